package app.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Rescan callback after a deleted photo; nothing more to do once the media store has dropped it.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Path and uri are ignored, so a failed scan with a null uri needs no handling.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
