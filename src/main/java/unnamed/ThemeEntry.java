package unnamed;

/**
 * Theme entry for available wallpaper theme.
 */
public final class ThemeEntry {

	public final String themeKey;

	public final int titleResId;
	public final int iconResId;
	public boolean premium = false;
    public boolean newInPremium = false;
    public boolean newInFree = false;

	protected MetaballsSettings settings;

	public ThemeEntry(String theme, int title, int iconResId) {
		this.themeKey =  theme;
		this.titleResId = title;
		this.iconResId = iconResId;
		// Built without loading a theme, so creating entries does not read the stored theme
		// selection.
		this.settings = new MetaballsSettings(false, false);
		this.settings.themeKey = theme;
	}

	/**
	 * Gets the settings for the theme.
	 * @return The settings.
	 */
	public final MetaballsSettings getSettings() {
		// Returns the same instance every time, and loadTheme copies from it.
		return settings;
	}
}
