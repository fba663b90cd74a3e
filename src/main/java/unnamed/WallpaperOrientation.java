package unnamed;

/**
 * Screen orientations a wallpaper background is made for.
 */
public enum WallpaperOrientation {
    Universal, Portrait, Landscape
}
