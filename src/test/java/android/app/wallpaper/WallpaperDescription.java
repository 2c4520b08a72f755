package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class of a newer SDK
 * than 35, and fails without it. It is empty and the app never uses it.
 */
public final class WallpaperDescription {
}
