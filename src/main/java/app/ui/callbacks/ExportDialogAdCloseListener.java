/*
 * Runs as the ad-close step of the export flow begun by MagicExportClickListener, which passes
 * itself in so the MagicActivity can be reached. It flags the activity as exporting and busy,
 * builds a full-screen, non-cancelable dialog with a native ad slot, and stores the dialog's
 * progress views back on the activity. It then writes a text list naming each frame folder in
 * sorted order. Only when isVideoExport is set does it hand that list's path to exportVideo;
 * otherwise the list is written but no export starts here.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.core.util.listener.AdCloseEvent;
import app.ads.nativeview.AdManager;

import com.ixviro.videoeditor.Activity.MagicActivity;
import com.sytenix.magicvdoedit.R;

import editor.utils.StoragePaths;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

// After the ad is closed, shows the export progress dialog, writes the list of
// frame folders for the encoder and starts the video export.
public final class ExportDialogAdCloseListener implements AdCloseEvent {

    /**
     * Gives access to the MagicActivity whose export is being started.
     */
    public final MagicExportClickListener owner;

    public ExportDialogAdCloseListener(MagicExportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void setAdmobCloseEvent() {
        MagicActivity activity = owner.activity;
        // Both flags are set before the dialog is built, so they hold even if dialog setup throws.
        activity.isExporting = true;
        activity.isBusy = true;
        try {
            (activity.exportDialog = new Dialog(activity, R.style.AppTheme)).requestWindowFeature(1);
            activity.exportDialog.setContentView(R.layout.dialog_export_video);
            // The requested feature id 1 is Window.FEATURE_NO_TITLE, -1 is MATCH_PARENT on both
            // sides, and ColorDrawable(0) is transparent, which together give a full-screen dialog
            // without a title bar.
            activity.exportDialog.getWindow().setLayout(-1, -1);
            activity.exportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            activity.exportDialog.setCanceledOnTouchOutside(false);
            // Neither an outside touch nor back closes the dialog, so it stays until code
            // dismisses it, as MagicDeleteFailureRunnable does on failure.
            activity.exportDialog.setCancelable(false);
            AdManager adManager = new AdManager();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("EASYMONEY", 0);
            sharedPreferences.edit();
            ArrayList list = new ArrayList<>(Arrays.asList(new String[]{"com.android.vending",
                    "com.google.android.feedback"}));
            String installerPackageName = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
            // the stored ad id is only used for installs from the store
            boolean installedFromStore = installerPackageName != null && list.contains(installerPackageName);
            // For any other installer, or when no id is stored, adId stays null and loadNativeAd
            // receives null.
            String adId = installedFromStore && sharedPreferences.getString("nadId", null) != null
                    ? sharedPreferences.getString("nadId", null) : null;
            adManager.loadNativeAd(activity, adId, (FrameLayout) activity.exportDialog.findViewById(R.id.banner_container3), true, 11,
                    (ImageView) activity.exportDialog.findViewById(R.id.Image_overViewOne), new NoOpNativeAdListener(activity));
            // These views are kept on the activity so that later progress callbacks update this
            // same dialog.
            activity.exportProgress = (ProgressBar) activity.exportDialog.findViewById(R.id.seekBarProgress);
            activity.progressText = (TextView) activity.exportDialog.findViewById(R.id.txtvlu);
            activity.titleText = (TextView) activity.exportDialog.findViewById(R.id.txtTitle);
            // Progress is a percentage from 0 to 100.
            activity.exportProgress.setMax(100);
            activity.exportDialog.show();
        } catch (Exception e) {
            // A setup failure is only logged, and the frame list below is still written.
            e.printStackTrace();
        }
        if (!activity.isVideoExport) {
            activity.titleText.setText("while your video photos are ready...");
        } else {
            activity.titleText.setText("while your video is ready...");
        }
        // File comparison is by path string, so the list lines follow the folder paths in lexical
        // order, for example .../a before .../b.
        File[] frameDirs = StoragePaths.framesDir.listFiles();
        Arrays.sort(frameDirs);
        try {
            File listDir = StoragePaths.listDir;
            if (!listDir.exists()) {
                listDir.mkdirs();
            }
            // A list left from an earlier export is removed first, so only the current folders are
            // listed.
            File file = new File(listDir, "cn1.txt");
            if (file.exists()) {
                file.delete();
            }
            FileWriter writer = new FileWriter(file);
            for (File frameDir : frameDirs) {
                String absolutePath = frameDir.getAbsolutePath();
                Log.e("sdasdkjshad", " ==== " + frameDir.getAbsolutePath());
                // Each folder adds one line, so folder /x/f1 gives the line file
                // '/x/f1/img%02d.jpg'.
                writer.append("file '" + absolutePath + "/img%02d.jpg'\n");
            }
            writer.flush();
            writer.close();
            // The list path is the only argument passed to exportVideo.
            if (activity.isVideoExport) {
                activity.exportVideo(file.getAbsolutePath());
            }
        } catch (IOException e) {
            // On a write failure the error is only logged and no export is started.
            e.printStackTrace();
        }
    }
}
