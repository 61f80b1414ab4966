/*
 * Receives media scanner completion callbacks and ignores them; WallpaperAdapter passes it when it
 * registers saved files.
 */
package app.zenvibex;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    ScanCompletedListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

    }
}
