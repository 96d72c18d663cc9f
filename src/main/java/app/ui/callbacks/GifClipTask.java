package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.ixviro.videoeditor.Activity.GalleryActivity;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import java.io.File;

import editor.utils.StoragePaths;

/**
 * GIF maker: makes the arranged frames (img00.jpg, img01.jpg, ...) one clip, each photo held a
 * second on a 720 by 720 frame, and opens the video editor on it for its Export GIF.
 */
public final class GifClipTask implements Runnable {
    public final GalleryActivity activity;

    public GifClipTask(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StoragePaths.videoDir.mkdirs();
        String out = new File(StoragePaths.videoDir, "temp_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        String[] command = {"-framerate", "1", "-i", new File(StoragePaths.frameDir, "img%02d.jpg").getAbsolutePath(),
                "-vf", "scale=720:720:force_original_aspect_ratio=decrease,pad=720:720:(ow-iw)/2:(oh-ih)/2",
                "-c:v", "mpeg4", "-q:v", "3", "-pix_fmt", "yuv420p", out};
        Config.enableStatisticsCallback(null);
        if (FFmpeg.execute(command) == FFmpeg.RETURN_CODE_SUCCESS) {
            activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, VideoEditorActivity.class).putExtra("VideoPath", out)));
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity, "Something went to be wrong, Please try again!", Toast.LENGTH_SHORT).show());
        }
    }
}
