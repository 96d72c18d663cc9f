/*
 * After an ad closes, shows a full-screen export dialog with a native ad slot and progress views.
 * It then picks a timestamped GIF output path and starts an FFmpeg scale command on a background
 * thread. The dialog and its views are stored in the activity's fields, where ProgressTextUpdater
 * reads titleText and progressBar to show progress. A failure while building the dialog is only
 * logged, and the export still goes ahead.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.core.util.listener.AdCloseEvent;
import app.ads.nativeview.AdManager;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.sytenix.magicvdoedit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class GifExportCallback implements AdCloseEvent {
    
    /**
     * Owner gives access to the activity being exported; height is the output height, placed into
     * the scale filter as given.
     */
    public final VideoResolutionClickListener owner;
    public final String height;

    @Override
    public final void setAdmobCloseEvent() {
        VideoEditorActivity activity = owner.activity;
        try {
            activity.dialog = new Dialog(activity, R.style.AppTheme);
            // Feature 1 is Window.FEATURE_NO_TITLE; -1 by -1 is MATCH_PARENT in both directions,
            // and ColorDrawable(0) is fully transparent, so only the layout's own background
            // shows.
            activity.dialog.requestWindowFeature(1);
            activity.dialog.setContentView(R.layout.dialog_export_video);
            activity.dialog.getWindow().setLayout(-1, -1);
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            activity.dialog.setCanceledOnTouchOutside(false);
            // Neither outside touches nor the back key can close the dialog, so it stays up until
            // code dismisses it.
            activity.dialog.setCancelable(false);
            AdManager adManager = new AdManager();
            SharedPreferences prefs = activity.getSharedPreferences("EASYMONEY", 0);
            prefs.edit();
            List<String> installerPackages = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
            // The stored native ad id is only used for store installs
            adManager.loadNativeAd(activity, installer != null && installerPackages.contains(installer) && prefs.getString("nadId", null) != null ? prefs.getString("nadId", null) : null, (FrameLayout)activity.dialog.findViewById(R.id.banner_container3), true, 11, (ImageView)activity.dialog.findViewById(R.id.Image_overViewOne), new VideoEditorEmptyNativeAdListener(activity));
            // These lookups must follow setContentView, because findViewById on the dialog only
            // finds views in the inflated layout; each export replaces the activity's stored
            // views.
            activity.progressBar = (ProgressBar)activity.dialog.findViewById(R.id.seekBarProgress);
            activity.titleText = (TextView)activity.dialog.findViewById(R.id.txtvlu);
            activity.subtitleText = (TextView)activity.dialog.findViewById(R.id.txtTitle);
            activity.subtitleText.setText("while your GIF is ready...");
            activity.progressBar.setMax(100);
            activity.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mkdirs also creates missing parent directories; its boolean result is ignored.
        if (!StoragePaths.outputDir.exists()) {
            StoragePaths.outputDir.mkdirs();
        }
        // Throws NullPointerException if the helper instance is null, before any output path is
        // chosen.
        Objects.requireNonNull(EditorHelper.getInstance());
        SharedPreferences preferences = activity.getSharedPreferences("USER_PREF", 0);
        // A typePhoto value of "video" gives the Video_To_GIF_ prefix; any other value, including
        // the default "edit", gives Photo_To_GIF_, and the millisecond timestamp keeps successive
        // names apart.
        if (preferences.getString("typePhoto", "edit").equals("video")) {
            activity.pendingPath = StoragePaths.outputDir + "/Video_To_GIF_" + System.currentTimeMillis() + ".gif";
        } else {
            activity.pendingPath = StoragePaths.outputDir + "/Photo_To_GIF_" + System.currentTimeMillis() + ".gif";
        }
        try {
            // A width of -1 keeps the aspect ratio. For height "480" the filter is scale=-1:480.
            // Each path is one argument, so a space in it stays part of the path.
            String[] commandArray = {"-i", activity.videoPath, "-filter:v", "scale=-1:" + height, activity.pendingPath};
            if (commandArray.length != 0) {
                int duration = activity.videoDuration;
                // The command runs on a new thread, leaving the UI thread free to show the dialog;
                // the activity's video duration is passed along with the command.
                new Thread(new FfmpegExecuteRunnable(activity, duration, commandArray)).start();
            }
        } catch (Exception e) {
            // This catch only covers building the command and starting the thread; it closes the
            // export dialog and shows the message in a toast of duration 1, which is
            // Toast.LENGTH_LONG.
            e.printStackTrace();
            activity.dialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), e.getLocalizedMessage(), 1).show();
        }
    }

    public GifExportCallback(VideoResolutionClickListener owner, String height) {
        this.owner = owner;
        this.height = height;
    }
}
