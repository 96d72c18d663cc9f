package editor.trimmer.listeners;

import android.media.MediaExtractor;
import android.util.Log;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;
import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

import java.io.File;
import java.io.IOException;

import app.ui.callbacks.VideoTrimTask;
import editor.utils.BackgroundExecutor;

/**
 * Track Count Task
 */

public class TrackCountTask extends BackgroundExecutor.Task {
    public final K4LVideoTrimmerNew trimmer;
    public final File file;

    /**
     * Runs on the background executor. It stores the file's track count in trimmer.trackCount,
     * then posts a VideoTrimTask on the activity's UI thread.
     */
    public TrackCountTask(K4LVideoTrimmerNew trimmer, String taskId, long retryDelay, String rescheduledTaskId, File file) {
        super(taskId, retryDelay, rescheduledTaskId);
        this.trimmer = trimmer;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            // An IOException is rethrown as RuntimeException. A NullPointerException is only
            // printed, and the run continues with trackCount as it was.
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(file.toString());
            trimmer.trackCount = extractor.getTrackCount();
        } catch (IOException e) {
            Log.e("K4LVideoTrimmerNew", "Unable to set MediaExtractor source.", e);

            throw new RuntimeException("Unable to set source.");
        } catch (NullPointerException e) {
            try {
                e.printStackTrace();
            } catch (Throwable printError) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), printError);
            }
        }
        // exactly two tracks: a video and an audio track, so the trim keeps the audio
        if (trimmer.trackCount == 2) {
            // onTrimListener must be a VideoTrimmerActivity, or this cast fails.
            VideoTrimmerActivity activity = (VideoTrimmerActivity) trimmer.onTrimListener;
            activity.runOnUiThread(new VideoTrimTask(activity, K4LVideoTrimmerNew.startTime, K4LVideoTrimmerNew.endTime, true));
        } else {
            VideoTrimmerActivity activity = (VideoTrimmerActivity) trimmer.onTrimListener;
            activity.runOnUiThread(new VideoTrimTask(activity, K4LVideoTrimmerNew.startTime, K4LVideoTrimmerNew.endTime, false));
        }
    }
}
