package unnamed;

import android.os.Bundle;
import android.widget.Button;

import com.hamsterbeat.wallpapers.base.WallpaperRenderer;

/**
 * The launcher: a preview of the wallpaper with its stored settings.
 */
public final class MetaballsPreviewActivity extends BaseWallpaperActivity<MetaballsSettings> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsButton = (Button) findViewById(R.id.settings);
        settingsButton.setOnClickListener(this);
    }

    /**
     * Back from the settings screen, the preview takes the stored settings.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        renderer.setSettings(MetaballsSettings.create(true));
    }

    @Override
    public Class<?> getSettingsActivityClass() {
        return MetaballsSettingsActivity.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    public WallpaperRenderer<MetaballsSettings> createRenderer() {
        return new MetaballsRenderer(MetaballsSettings.create(true));
    }

    /**
     * The theme shown.
     */
    @Override
    public String getStatusText() {
        return renderer.getSettings().themeKey;
    }
}
