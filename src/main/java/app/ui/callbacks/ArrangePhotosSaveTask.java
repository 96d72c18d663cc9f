/*
 * Rebuilds the editor's frame list from the selected images. It empties the shared EditorHelper
 * song list and the frame directory. Then, for each path in EditorHelper.songPaths, it loads a
 * scaled bitmap, writes it as a JPEG into the photo directory, copies that file into the frame
 * directory under a numbered name, and records the copy as a PhotoItem. After the loop, the frame
 * files go to the media scanner and showAd is called with FinishWithResultAction as its action.
 * All file work runs inside run(), on whatever thread executes this Runnable.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import editor.model.PhotoItem;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class ArrangePhotosSaveTask implements Runnable {

    public final ArrangePhotosActivity activity;

    public ArrangePhotosSaveTask(ArrangePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArrangePhotosActivity activity = this.activity;

        int i;
        Bitmap bitmap;
        File sourceFile;
        File destinationFile;
        FileOutputStream output = null;
        Locale locale = null;
        Calendar calendar = null;
        SimpleDateFormat formatter = null;
        File dir;
        String fileName = null;

        // Walks from the last index down so each removal leaves the lower indices in place; the
        // loop empties the list before new entries are added.
        for (i = EditorHelper.getInstance().songs.size() - 1; i >= 0; --i) {
            EditorHelper helper = EditorHelper.getInstance();
            if (i <= helper.songs.size()) {
                helper.songs.remove(i);
            }
        }
        // Old frame files are deleted so frames from an earlier save do not sit beside the new
        // numbered set; a missing directory is created instead.
        dir = StoragePaths.frameDir;
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            File[] files = dir.listFiles();
            if (files != null) {
                int fileIndex;
                for (fileIndex = 0; fileIndex < files.length; ++fileIndex) {
                    files[fileIndex].delete();
                }
            }
        }
        ArrayList<String> framePaths = new ArrayList<>();
        int len = 0;

        int imageIndex;
        for (imageIndex = 0; imageIndex < EditorHelper.songPaths.size(); ++imageIndex) {
            // len advances in step with imageIndex, so both select the same path.
            bitmap = EditorHelper.getInstance().loadScaledBitmap(EditorHelper.songPaths.get(len), activity);
            destinationFile = StoragePaths.photoDir;
            if (!destinationFile.exists()) {
                destinationFile.mkdirs();
            }

            locale = Locale.getDefault();
            // The pattern uses a 12-hour clock with an AM/PM marker and second precision; the
            // default locale decides the marker text.
            formatter = new SimpleDateFormat("yyyyMMddhhmmssa", locale);
            calendar = Calendar.getInstance();
            String destinationPath = new StringBuilder()
                    .append(destinationFile.getPath())
                    .append(File.separator)
                    .append(formatter.format(calendar.getTime()))
                    .append(".jpg")
                    .toString();
            try {
                output = new FileOutputStream(destinationPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.flush();
                output.close();
            } catch (FileNotFoundException exception) {
                exception.printStackTrace();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            // Recycled right after compression to free the pixel memory before the next image is
            // loaded.
            bitmap.recycle();

            sourceFile = new File(destinationPath);
            // Zero-pads to at least two digits: index 3 gives img03.jpg, index 12 gives img12.jpg,
            // index 100 gives img100.jpg.
            fileName = "img" + String.format("%02d", Integer.valueOf(imageIndex)) + ".jpg";
            destinationFile = new File(dir, fileName);
            // The frame path is recorded here and in songs before the copy below, so it is listed
            // even if the copy throws.
            framePaths.add(destinationFile.getAbsolutePath());

            PhotoItem songFile = new PhotoItem();
            String dir_path = destinationFile.getAbsolutePath();
            songFile.path = dir_path;
            EditorHelper editorHelper = EditorHelper.getInstance();
            editorHelper.songs.add(songFile);

            // Copies the saved JPEG into the numbered frame file
            try (InputStream input = new FileInputStream(sourceFile);
                 OutputStream copyOutput = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[1024];

                // read returns -1 at end of stream; a 2500-byte file is copied as writes of 1024,
                // 1024 and 452 bytes.
                while (true) {
                    int read;
                    if ((read = input.read(buffer)) <= 0) {
                        break;
                    }
                    copyOutput.write(buffer, 0, read);
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            ++len;
        }

        // A null MIME type array lets the scanner infer each type from the file extension; the
        // completion listener ignores results.
        MediaScannerConnection.scanFile(activity, (String[]) framePaths.toArray(new String[framePaths.size()]), null,
                MediaScanCompletionListener.INSTANCE);
        AdManager adManager = this.activity.adManager;
        // The ad is hosted by the static currentActivity, not by the activity this task holds.
        Activity currentActivity = ArrangePhotosActivity.currentActivity;
        FinishWithResultAction finishAction = new FinishWithResultAction(this.activity);

        AdConfig adConfig = new AdConfig(currentActivity);

        adManager.showAd(currentActivity, finishAction, adConfig.getInterstitialAdId());
    }
}
