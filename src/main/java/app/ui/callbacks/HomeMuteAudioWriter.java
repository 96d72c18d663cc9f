/*
 * Copies the raw resource mute_audio into StoragePaths.audioDir as mute_audio.mp3, creating the
 * directory first if it is absent. When that file already exists, nothing is written. Any
 * exception is printed and swallowed, so the caller gets no signal of failure.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import editor.utils.StoragePaths;

public final class HomeMuteAudioWriter implements Runnable {
    public final HomeActivity activity;

    @Override
    public final void run() {
        AppCompatActivity appCompatActivity = this.activity;
        try {
            File file = StoragePaths.audioDir;
            if (!file.exists()) {
                file.mkdirs();
            }
            File muteFile = new File(file, "mute_audio.mp3");
            // Existence is the only check, so repeated runs copy the resource at most once while
            // the file remains.
            if (!muteFile.exists()) {
                InputStream openRawResource = appCompatActivity.getResources().openRawResource(R.raw.mute_audio);
                FileOutputStream fileOutputStream = new FileOutputStream(muteFile);
                byte[] buffer = new byte[1024];
                // The loop copies in 1024-byte chunks, and read returns -1 at end of stream, which
                // closes both streams and returns.
                while (true) {
                    int read = openRawResource.read(buffer);
                    if (read > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        openRawResource.close();
                        fileOutputStream.close();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HomeMuteAudioWriter(HomeActivity activity) {
        this.activity = activity;
    }
}
