package unnamed;

import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;
import android.view.ViewGroup;

import com.hamsterbeat.wallpapers.base.App;
import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Settings screen of a wallpaper: its preferences over a live preview of the wallpaper.
 */
public abstract class BaseWallpaperPreferences<RC extends WallpaperSettings> extends PreferenceActivity
        implements Preference.OnPreferenceChangeListener {

    /**
     * How long a preview runs before it restarts with the stored settings.
     */
    static final int PREVIEW_RESTART_DELAY = 1000;

    protected final WallpaperConfig config = App.getInstance().getConfig();
    protected Preference prefBatterySaving;
    /**
     * Changes of these preferences take effect without restarting the preview.
     */
    protected final HashSet<Preference> prefsWithoutRestart = new HashSet<Preference>();
    protected boolean previewRestartScheduled;
    protected Preview preview;

    private final ArrayList<Preference.OnPreferenceChangeListener> changeListeners =
            new ArrayList<Preference.OnPreferenceChangeListener>();

    private final Preference.OnPreferenceChangeListener changeDispatcher = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            for (Preference.OnPreferenceChangeListener listener : changeListeners) {
                if (!listener.onPreferenceChange(preference, newValue)) {
                    return false;
                }
            }
            return true;
        }
    };

    private final Runnable previewRestart = new Runnable() {
        @Override
        public void run() {
            previewRestartScheduled = false;
            applySettings(true, storedSettings());
        }
    };

    protected abstract WallpaperRenderer<RC> createRenderer();

    /**
     * Called when the preview is reset.
     */
    protected abstract void onRendererReset();

    @SuppressWarnings("unchecked")
    private RC storedSettings() {
        return (RC) config.createSettings(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentLayout content = findAnnotation(ContentLayout.class);
        if (content != null) {
            setContentView(ResourceUtils.resolve(this, content.layout()));
        }
        PreferencesXml xml = findAnnotation(PreferencesXml.class);
        getPreferenceManager().setSharedPreferencesName(xml.prefsName());
        addPreferencesFromResource(ResourceUtils.resolve(this, xml.xml()));
        injectPreferences();
        prefBatterySaving = findPreference(getString(R.string.cfg_battery_usage));

        preview = new Preview((ViewGroup) findViewById(R.id.preview));
        onLoadPreferences();
        forAll(getPreferenceScreen(), getPreferenceManager().getSharedPreferences(), true);
    }

    private <A extends java.lang.annotation.Annotation> A findAnnotation(Class<A> type) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            A a = c.getAnnotation(type);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    private void injectPreferences() {
        for (Class<?> c = getClass(); c != BaseWallpaperPreferences.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                InjectPreference inject = field.getAnnotation(InjectPreference.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        field.set(this, findPreference(getString(ResourceUtils.resolve(this, inject.key()))));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Called once the preferences are loaded, before they are bound.
     */
    protected void onLoadPreferences() {
    }

    /**
     * Binds, or only refreshes, every preference of the group.
     */
    private void forAll(PreferenceGroup group, SharedPreferences prefs, boolean bind) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                forAll((PreferenceGroup) preference, prefs, bind);
            } else if (bind) {
                bindPreference(preference, prefs);
            } else {
                syncPreference(preference, prefs);
            }
        }
    }

    /**
     * Shows the stored value and reports changes to the registered listeners.
     */
    protected void bindPreference(Preference preference, SharedPreferences prefs) {
        preference.setOnPreferenceChangeListener(changeDispatcher);
        syncPreference(preference, prefs);
    }

    /**
     * A key that is not stored leaves the preference showing its default.
     */
    private static void syncPreference(Preference preference, SharedPreferences prefs) {
        if (!prefs.contains(preference.getKey())) {
            return;
        }
        if (preference instanceof PrefsSyncable) {
            ((PrefsSyncable) preference).syncFromPreferences(prefs);
        } else if (preference instanceof TwoStatePreference) {
            TwoStatePreference state = (TwoStatePreference) preference;
            state.setChecked(prefs.getBoolean(preference.getKey(), state.isChecked()));
        }
    }

    protected final void registerChangeListener(Preference.OnPreferenceChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }

    /**
     * Shows the stored values in all preferences.
     */
    protected final void refreshPreferences() {
        forAll(getPreferenceScreen(), getPreferenceManager().getSharedPreferences(), false);
    }

    /**
     * Hands settings to the preview.
     *
     * @param transition Fades the preview in with them.
     */
    protected final void applySettings(boolean transition, RC settings) {
        preview.renderer.setSettings(settings);
        if (transition) {
            WallpaperUtils.startTransition(preview.renderer);
        }
    }

    /**
     * Restarts the preview with the stored settings after a while.
     */
    protected final void schedulePreviewRestart() {
        previewRestartScheduled = true;
        MainThread.postDelayed(previewRestart, PREVIEW_RESTART_DELAY);
    }

    /**
     * Shows the stored settings in the preview once the changing preference has stored its value.
     */
    protected final void updatePreview(final boolean imageChanged) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                applySettings(imageChanged, storedSettings());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.glView.onResume();
        preview.renderer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preview.renderer.onPause();
        preview.glView.onPause();
    }

    @Override
    protected void onDestroy() {
        MainThread.cancel(previewRestart);
        preview.renderer.destroy();
        super.onDestroy();
    }

    /**
     * The wallpaper running in the screen.
     */
    protected final class Preview implements RendererHost {
        public final WallpaperRenderer<RC> renderer;
        final GLSurfaceView glView;

        Preview(ViewGroup container) {
            renderer = createRenderer();
            glView = new GLSurfaceView(BaseWallpaperPreferences.this);
            if (DeviceCompat.supportsGles2) {
                glView.setEGLContextClientVersion(2);
            }
            glView.setRenderer(renderer);
            renderer.setHost(this);
            renderer.setSettings(storedSettings());
            container.addView(glView, LayoutDefaults.getInstance().fillParent);
            renderer.start();
        }

        /**
         * Starts the preview over.
         */
        public void reset() {
            onRendererReset();
            WallpaperUtils.startTransition(renderer);
        }

        @Override
        public int startTransition(float intervalInSeconds, Easing desiredEasing) {
            return WallpaperUtils.startTransition(renderer, intervalInSeconds, desiredEasing, -1);
        }

        @Override
        public int startTransition() {
            return WallpaperUtils.startTransition(renderer);
        }

        @Override
        public void stopContinuousRendering(int delay) {
        }

        @Override
        public void requestRender() {
            glView.requestRender();
        }

        @Override
        public void queueEvent(Runnable event) {
            glView.queueEvent(event);
        }

        @Override
        public boolean isPreview() {
            return true;
        }

        @Override
        public void setFpsDisplayMode(int mode) {
        }

        @Override
        public void performHapticFeedback(int feedbackCode) {
            glView.performHapticFeedback(feedbackCode);
        }
    }
}
