package unnamed;

/**
 * Version config of a wallpaper: its prefs, its settings and the edits pending for them.
 */
public abstract class WallpaperConfig {

    /**
     * Posted with the new settings when apply() runs; the running wallpapers take them.
     */
    public static final String EVENT_SETTINGS_APPLIED = "hb.wp.settings";

    private BasePrefs.Editor pending;

    public abstract BasePrefs getPrefs();

    public abstract WallpaperSettings createSettings(boolean setAsWallpapers);

    public abstract String getKeyPackage();

    public abstract boolean supportsThemes();

    public abstract boolean supportsParallax();

    /**
     * Edits kept until apply().
     */
    public final synchronized BasePrefs.Editor edit() {
        if (pending == null) {
            pending = getPrefs().edit();
        }
        return pending;
    }

    /**
     * Writes the pending edits and hands the stored settings to what runs them. A preference
     * stores its new value after its change listener returns, so they are read after that.
     *
     * @return True when a wallpaper runs to take the settings.
     */
    public final boolean apply() {
        synchronized (this) {
            if (pending != null) {
                pending.apply();
                pending = null;
            }
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                Events.post(EVENT_SETTINGS_APPLIED, createSettings(true));
            }
        });
        return Events.hasListeners(EVENT_SETTINGS_APPLIED);
    }
}
