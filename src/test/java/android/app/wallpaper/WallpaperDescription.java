package android.app.wallpaper;

/**
 * Host fix: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method
 * signatures, which the SDK 35 android-all lacks, so WallpaperManager fails to load. Nothing uses it.
 */
public final class WallpaperDescription {
}
