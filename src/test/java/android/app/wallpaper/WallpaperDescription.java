package android.app.wallpaper;

/** Robolectric 4.18.1 needs this class at sdk 35. */
public class WallpaperDescription {
}
