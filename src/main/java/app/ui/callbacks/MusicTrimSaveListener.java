/*
 * Converts the waveform's start and end markers into whole-second bounds and requires at least one
 * second between them. It then reloads the source as a SoundFile into the waveform and starts a
 * MusicTrimmer that writes Video_music plus the source's extension into StoragePaths.musicDir. The
 * next button is swapped for a progress bar first and restored on each early exit, so the user can
 * try again.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import com.sytenix.magicvdoedit.R;

import app.editor.main.audio.SoundFile;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

// Saves the trimmed music range selected in the waveform view.
public final class MusicTrimSaveListener implements View.OnClickListener {

    public final MusicTrimActivity activity;

    public MusicTrimSaveListener(MusicTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        activity.nextButton.setVisibility(View.GONE);
        activity.nextProgressBar.setVisibility(View.VISIBLE);
        if (activity.isPlaying) {
            activity.stopPlayback();
        }
        // With no source chosen, the button is restored and nothing else happens.
        if (activity.sourcePath == null) {
            Toast.makeText(activity.context, "Please Select Audio", Toast.LENGTH_SHORT).show();
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.nextProgressBar.setVisibility(View.GONE);
        } else {
            // Marker positions are in pixels and are converted to seconds by the waveform view.
            double startTime = activity.waveformView.pixelsToSeconds(activity.startPixel);
            double endTime = activity.waveformView.pixelsToSeconds(activity.endPixel);
            // Each time is formatted to two decimals in Locale.US so the decimal point parses
            // back, then floored to whole seconds and scaled to ms; 3.996 s formats to 4.00 and
            // gives 4000, while 3.456 s gives 3000.
            String rounded = String.format(Locale.US, "%.2f", Double.valueOf(startTime));
            String roundedEnd = String.format(Locale.US, "%.2f", Double.valueOf(endTime));
            Double startMillis = Math.floor(Double.parseDouble(rounded)) * 1000.0;
            Double endMillis = Math.floor(Double.parseDouble(roundedEnd)) * 1000.0;
            int startMsec = startMillis.intValue();
            int endMsec = endMillis.intValue();
            Log.e("czxvhjvbcxhjvb", "=====>>>>>" + startMsec + "::" + endMsec);
            // Because both ends are floored, markers at 2.9 s and 3.8 s give 2000 and 3000,
            // exactly 1000 ms, which is accepted.
            int duration = endMsec - startMsec;
            if (duration < 1000) {
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.nextProgressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), "Select at least 1 second duration.", Toast.LENGTH_LONG).show();
            } else {
                // Progress updates during decoding are ignored.
                IgnoreProgressListener progressListener = IgnoreProgressListener.INSTANCE;
                activity.filename = activity.sourcePath;
                File file = activity.file = new File(activity.filename);
                try {
                    // On an IOException only a log is written; activity.soundFile keeps its
                    // earlier value, and the waveform update below is skipped only if that value
                    // is null.
                    activity.soundFile = SoundFile.create(file.getAbsolutePath(), progressListener);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SoundFile soundFile = activity.soundFile;
                if (soundFile != null) {
                    activity.waveformView.setSoundFile(soundFile);
                }
                String filename = activity.filename;
                // The extension includes the dot, so /a/song.mp3 gives .mp3.
                String extension = filename.substring(filename.lastIndexOf('.'));
                File musicDir = StoragePaths.musicDir;
                if (!musicDir.exists()) {
                    musicDir.mkdirs();
                }
                // The output name is fixed, so every save for a given extension targets the same
                // path.
                StringBuilder builder = new StringBuilder().append("Video_music").append(extension);
                String outputPath = new File(musicDir, builder.toString()).getAbsolutePath();
                if (outputPath == null) {
                    activity.showError(new Exception(), R.string.no_unique_filename);
                } else {
                    // The rounded millisecond bounds go back through pixels and seconds to frame
                    // indices, so the frame range follows the floored bounds instead of the raw
                    // markers.
                    int startPixels = activity.waveformView.millisecsToPixels(startMsec);
                    int endPixels = activity.waveformView.millisecsToPixels(endMsec);
                    double startSeconds = activity.waveformView.pixelsToSeconds(startPixels);
                    double endSeconds = activity.waveformView.pixelsToSeconds(endPixels);
                    int startFrame = activity.waveformView.secondsToFrames(startSeconds);
                    int endFrame = activity.waveformView.secondsToFrames(endSeconds);
                    // The trimmer receives the whole-second duration in ms along with the frame
                    // range.
                    new MusicTrimmer(activity, outputPath, startFrame, endFrame, duration).start();
                }
            }
        }
    }
}
