package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.view.View;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

import java.util.Objects;

    /**
     * Click handler that asks the media scanner to index the saved file.
     */
    public final class SavedPhotoWhatsAppClick implements View.OnClickListener {

        public final SavedPhotoActivity activity;

        public final String path;

        public SavedPhotoWhatsAppClick(SavedPhotoActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        public final void onClick(final View view) {

                final SavedPhotoActivity savedPhotoActivity = this.activity;
                final String newPath = this.path;
                // Throws before the scan starts if the activity is null.
                Objects.requireNonNull(savedPhotoActivity);
                try {
                    // A single-path array is passed with no MIME type. WhatsAppShareScanListener
                    // receives the result.
                    MediaScannerConnection.scanFile(savedPhotoActivity.getApplicationContext(), new String[]{newPath}, null, new WhatsAppShareScanListener(savedPhotoActivity));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

        }

    }
