package unnamed;

/**
 * The wallpaper's settings screen.
 */
public final class MetaballsSettingsActivity extends MetaballsPreferenceActivity {
}
