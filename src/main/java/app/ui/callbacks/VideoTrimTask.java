/*
 * Prepares and launches an FFmpeg trim of the activity's video between startMs and endMs. It shows
 * the activity's dialog, creates the temp video directory if needed, and stores the output path in
 * activity.trimmedPath. It builds a command with or without the silent audio file as a second
 * input and starts TrimFfmpegTask on a new thread. run shows a dialog, so it belongs on the UI
 * thread; the encode itself does not block it.
 */
package app.ui.callbacks;

import android.util.Log;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

import java.io.File;

import editor.utils.StoragePaths;

public class VideoTrimTask implements Runnable {

    public final VideoTrimmerActivity activity;
    public final int startMs;
    public final int endMs;
    public final boolean withAudio;

    public VideoTrimTask(VideoTrimmerActivity activity, int startMs, int endMs, boolean withAudio) {
        this.activity = activity;
        this.startMs = startMs;
        this.endMs = endMs;
        this.withAudio = withAudio;
    }

    @Override
    public void run() {
        VideoTrimmerActivity.formatDuration(startMs);
        VideoTrimmerActivity.formatDuration(endMs);

        Log.e(
                "xczbzxhjczvcxhv",
                "====>>>getPosition::" + (activity.duration / 1000) + "::" +
                        ((endMs - startMs) / 1000) + "::" + withAudio + "::"
        );

        activity.dialog.show();

        VideoTrimmerActivity activity = this.activity;
        int start = startMs;
        int end = endMs;
        boolean keepAudio = withAudio;

        File outputDir = StoragePaths.tempVideoDir;
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // The timestamp gives each trim its own temp file. trimmedPath holds the path for later steps.
        File outputFile = new File(outputDir, "temp_" + System.currentTimeMillis() + ".mp4");
        activity.trimmedPath = outputFile.getAbsolutePath();

        File audioDir = StoragePaths.audioDir;
        File audioFile = new File(audioDir, "mute_audio.mp3");
        String muteAudioPath = audioFile.getAbsolutePath();

        String[] command;
        if (keepAudio) {
            // Both commands seek with -ss before -i and overwrite with -y. They scale to width 480
            // with an even height that keeps the aspect ratio, and encode MPEG-4 video at 2097152
            // bit/s with 48000 bit/s, two-channel, 22050 Hz audio. Millisecond bounds become whole
            // seconds by integer division: startMs 12750 and endMs 45300 give -ss 12 and -t 32,
            // the length coming from the unrounded difference 32550.
            command = new String[]{
                    "-ss", "" + (start / 1000),
                    "-y",
                    "-i", activity.videoPath,
                    "-t", "" + ((end - start) / 1000),
                    "-filter:v", "scale=480:-2",
                    "-vcodec", "mpeg4",
                    "-b:v", "2097152",
                    "-b:a", "48000",
                    "-ac", "2",
                    "-ar", "22050",
                    activity.trimmedPath
            };
        } else {
            // Adds the silent track as a second input
            command = new String[]{
                    "-ss", "" + (start / 1000),
                    "-y",
                    "-i", activity.videoPath,
                    "-i", muteAudioPath,
                    "-t", "" + ((end - start) / 1000),
                    "-filter:v", "scale=480:-2",
                    "-vcodec", "mpeg4",
                    "-b:v", "2097152",
                    "-b:a", "48000",
                    "-ac", "2",
                    "-ar", "22050",
                    activity.trimmedPath
            };
        }
        // TrimFfmpegTask gets the clip length in milliseconds, end - start, rather than the full
        // video's duration.
        TrimFfmpegTask thread = new TrimFfmpegTask(activity, end - start, command);
        new Thread(thread).start();
    }
}
