package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import app.helpers.ShapeHelper;

import editor.utils.StoragePaths;

import java.io.File;

public final class FfmpegCommandRunnable implements Runnable {
    public final MusicTrimFfmpegTask host;
    public final String inputPath;

    public FfmpegCommandRunnable(MusicTrimFfmpegTask host, String inputPath) {
        this.host = host;
        this.inputPath = inputPath;
    }

    @Override
    public final void run() {
        host.activity.downloadDialog.dismiss();
        // Output name comes from the clock, for example temp_123.mp4 in videoTempDir (made by
        // MusicSaveTask, as for the direct merge); mergedVideoPath keeps that path.
        host.activity.mergedVideoPath = new File(StoragePaths.videoTempDir, ShapeHelper.newBuilder("temp_").append(System.currentTimeMillis()).append(".mp4").toString()).getAbsolutePath();
        MusicTrimActivity activity = host.activity;
        String[] commandArgs = mergeCommand(host.activity.videoPath, inputPath, activity.mergedVideoPath);
        new Thread(new MusicTrimEncodeTask(activity, commandArgs)).start();
    }

    /**
     * Video comes from the first input and audio from the second; -shortest ends at the shorter
     * one. Each path is one argument, so a space in it stays part of the path.
     */
    static String[] mergeCommand(String videoPath, String audioPath, String outputPath) {
        return new String[]{"-i", videoPath, "-i", audioPath, "-strict", "experimental", "-vcodec", "mpeg4", "-b", "2097152",
                "-c", "copy", "-map", "0:v:0", "-map", "1:a:0", "-shortest", outputPath};
    }
}
