/*
 * Starts a trim on click. It pauses playback, reads the video's duration through the context and
 * URI, and reads its width and height through a file path. A selection shorter than one second is
 * stretched to one second. The file then goes to a TrackCountTask on the background executor,
 * which posts the trim on the UI thread.
 */
package editor.trimmer.listeners;

import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

import java.io.File;
import java.io.IOException;

import editor.utils.BackgroundExecutor;

/**
 * Trimmer Trim Listener
 */

public class TrimmerTrimClickListener implements View.OnClickListener {
    public final K4LVideoTrimmerNew trimmer;

    public TrimmerTrimClickListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onClick(View view) {
        trimmer.videoView.pause();
        trimmer.playButton.setVisibility(View.VISIBLE);
        Log.e("K4LVideoTrimmerNew", "Trim");

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(trimmer.getContext(), trimmer.videoUri);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Long.parseLong throws if the duration entry is missing, and nothing here catches it, so
        // the click ends before any trim starts.
        long timeInMillisec = Long.parseLong(time);

        // The URI's path is used as a file path, so this only works for URIs whose path names a
        // readable file, such as file URIs.
        File inFile = new File(trimmer.videoUri.getPath());

        String filePath = inFile.getPath();
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(filePath);
            // Height goes into videoHeight and width into videoWidth. Missing size metadata makes
            // parseInt throw inside the catch, leaving both unchanged.
            trimmer.videoHeight = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            trimmer.videoWidth = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            Log.e("K4LVideoTrimmerNew", "Video Width:" + trimmer.videoWidth + " Video Height:" + trimmer.videoHeight);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
                metaRetriever.release();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // stretch a selection shorter than one second to one second
        if (trimmer.selectedDuration < 1000) {
            // Room after the end is tried first, then room before the start. For example, with
            // duration 10000 and selection 2000–2400 (400 ms), 600 more is needed and the end
            // becomes 3000. With selection 9600–10000 the start becomes 9000. If neither side has
            // more than 600 ms, nothing changes.
            if ((timeInMillisec - K4LVideoTrimmerNew.endTime) > 1000 - trimmer.selectedDuration) {
                K4LVideoTrimmerNew.endTime += 1000 - trimmer.selectedDuration;
            } else if (K4LVideoTrimmerNew.startTime > 1000 - trimmer.selectedDuration) {
                K4LVideoTrimmerNew.startTime -= 1000 - trimmer.selectedDuration;
            }
        }
        if (trimmer.onTrimListener != null) {
            Log.e("xczbzxhjczvcxhv", "====>>>onTrimStarted");
        }
        // Task ids are empty and the retry delay is zero. The task counts the tracks and then
        // posts the trim itself, so this method returns before trimming begins.
        BackgroundExecutor.execute(new TrackCountTask(trimmer, "", 0, "", inFile));
        Log.e("K4LVideoTrimmerNew", "Cuting Position:Start:" + K4LVideoTrimmerNew.startTime + " End:" + K4LVideoTrimmerNew.endTime);
    }
}
