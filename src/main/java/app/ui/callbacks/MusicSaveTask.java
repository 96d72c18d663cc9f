/*
 * Finishes saving a trimmed music clip. It first builds media store style content values for the
 * output file, then branches on MusicTabActivity.isFromGif. In the video flow it shows the
 * download dialog and starts a background FFmpeg job. That job either loops the audio through a
 * concat list, when the video is longer than the clip, or merges the clip and the video directly.
 * Outside that flow it shows an interstitial ad. The constructor captures every field, and run
 * reads each one once.
 */
package app.ui.callbacks;

import android.content.ContentValues;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.helpers.ShapeHelper;
import editor.utils.StoragePaths;
import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class MusicSaveTask implements Runnable {
    public final MusicTrimmer holder;
    public final CharSequence title;
    public final String path;
    public final File file;
    public final int duration;

    public MusicSaveTask(MusicTrimmer holder, CharSequence title, String path, File file, int duration) {
        this.holder = holder;
        this.title = title;
        this.path = path;
        this.file = file;
        this.duration = duration;
    }

    @Override
    public final void run() {
        MusicTrimmer holder = this.holder;
        CharSequence title = this.title;
        String path = this.path;
        File file = this.file;
        int duration = this.duration;
        MusicTrimActivity activity = holder.activity;
        // File.length returns 0 for a file that does not exist, so a missing output still produces
        // values.
        long length = file.length();
        String artist = String.valueOf(activity.getResources().getText(R.string.artist_name));
        // The keys are MediaStore audio column names: size is in bytes and duration is as given by
        // the caller.
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("title", title.toString());
        values.put("_size", Long.valueOf(length));
        values.put("mime_type", "audio/mpeg");
        values.put("artist", artist);
        values.put("duration", Integer.valueOf(duration));
        values.put("is_music", Boolean.TRUE);
        if (MusicTabActivity.isFromGif) {
            // In the video flow the dialog stays up while MusicTrimFfmpegTask or
            // MusicTrimEncodeTask runs the command.
            activity.downloadDialog.show();
            File outputDir = StoragePaths.videoTempDir;
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            int videoDuration = activity.videoDurationMs;
            // Only a video strictly longer than the clip takes the looping path; equal lengths go
            // straight to the merge.
            if (videoDuration > duration) {
                // repeat the audio through a concat list so it covers the whole video
                int repeatCount = (int) Math.ceil((float) (videoDuration / 1000) / Math.max(1, duration / 1000));
                File listDir = StoragePaths.textDir;
                if (!listDir.exists()) {
                    listDir.mkdirs();
                }
                File listFile = new File(listDir, "cn1.txt");
                if (listFile.exists()) {
                    listFile.delete();
                }
                try {
                    FileWriter writer = new FileWriter(listFile);
                    // The loop runs repeatCount + 1 times, so the example above writes five
                    // entries. Each entry is a line of the form file '<path>' in FFmpeg concat
                    // list syntax.
                    for (int i = 0; i <= repeatCount; i++) {
                        String line = path + "'\n";
                        writer.append("file '" + line);
                    }
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File musicDir = StoragePaths.musicTempDir;
                if (!musicDir.exists()) {
                    musicDir.mkdirs();
                }
                File musicFile = new File(musicDir, "temp_video_music.mp3");
                // The command is split on single spaces, so paths must not contain spaces. It is
                // also stored in activity.concatCommand.
                String[] command = (activity.concatCommand = ShapeHelper.newBuilder("-f concat -safe 0 -i ").append(listFile.getAbsolutePath())
                        .append(" -c copy -preset ultrafast -ac 2 ").append(musicFile.getAbsolutePath()).toString())
                        .split(" ");
                String musicPath = musicFile.getAbsolutePath();
                // The thread object is not kept anywhere, so this code holds no handle to it.
                new Thread(new MusicTrimFfmpegTask(activity, command, musicPath)).start();
            } else {
                // The name includes the current time in milliseconds, so each save gets its own
                // temp_<millis>.mp4 in the video temp directory.
                activity.mergedVideoPath = new File(outputDir, ShapeHelper.newBuilder("temp_").append(System.currentTimeMillis()).append(".mp4").toString())
                        .getAbsolutePath();
                // The arguments are the original video, the trimmed clip and the output path, in
                // that order.
                String[] command = FfmpegCommandRunnable.mergeCommand(activity.videoPath, path, activity.mergedVideoPath);
                new Thread(new MusicTrimEncodeTask(activity, command)).start();
            }
        } else {
            // The ad manager and host activity come from the trim screen. The interstitial id is
            // read from a new AdConfig on each save.
            AdManager adManager = activity.adLoader;
            AppCompatActivity hostActivity = activity.selfActivity;
            // Outside the video flow, MusicTrimResultAction continues once the ad closes.
            adManager.showAd(hostActivity, new MusicTrimResultAction(activity), new AdConfig(hostActivity).getInterstitialAdId());
        }
    }
}
