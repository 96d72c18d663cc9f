/*
 * Share click on the saved-photo screen: asks the media scanner to index the saved file at path,
 * and WhatsAppShareScanListener continues once the scan has run.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.view.View;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

    public final class SavedPhotoWhatsAppClick implements View.OnClickListener {

        public final SavedPhotoActivity activity;

        public final String path;

        public SavedPhotoWhatsAppClick(SavedPhotoActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        public final void onClick(final View view) {

                // scanFile returns at once; the listener is called later, after the scanner
                // connects and scans the file.
                try {
                    // A single-path array is passed with no MIME type. WhatsAppShareScanListener
                    // receives the result.
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, new WhatsAppShareScanListener(activity));
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException is caught; it is printed and the click does
                    // nothing more.
                    e.printStackTrace();
                }

        }

    }
