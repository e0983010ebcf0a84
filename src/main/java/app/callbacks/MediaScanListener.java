/*
 * Callback for Android media-scanner completion tied to a ReceiveService; when a scan finishes it
 * only reads the service's tag field.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.gartatra.clone.module.trans.ReceiveService;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ReceiveService service;

    public MediaScanListener(ReceiveService service) {

        this.service = service;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

        String tag = service.tag;
    }
}
