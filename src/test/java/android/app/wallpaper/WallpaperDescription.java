// Test-side stand-in: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, absent on SDK 35.
package android.app.wallpaper;

public class WallpaperDescription {}
