/*
 * Previews an edited video and sends the user on to further edits or to export. onCreate reads the
 * file path from the launching intent, sets up playback, sizes the VideoView to the clip once it
 * is prepared, and makes this activity the click handler for the toolbar. Most edit buttons pause
 * playback and then hand off through an interstitial ad to an opener callback that receives this
 * activity. Video export copies the file into the output folder, has it scanned, finishes earlier
 * screens held in static instance fields, and empties the working folders. The lifecycle methods
 * pause playback, reload a banner on resume, and clear the temp folder on destroy.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.editor.core.callbacks.BannerAdCallback;
import app.ui.callbacks.CancelDialogListener;
import app.ui.callbacks.DeleteFilesDialogListener;
import app.ui.callbacks.DismissDialogClickListener;
import app.editor.core.callbacks.FilterVideoOpener;
import app.editor.core.callbacks.MusicVideoOpener;
import app.ui.callbacks.OpenTextActivityAction;
import app.ui.callbacks.ResolutionClickListener360;
import app.ui.callbacks.ResolutionClickListener480;
import app.ui.callbacks.ResolutionClickListener720;
import app.ui.callbacks.SaveVideoOpener;
import app.ui.callbacks.VideoResolutionClickListener;
import app.ui.callbacks.VideoReverseOpener;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

/**
 * The activity is also its own click listener: every toolbar view registered in onCreate lands in
 * onClick, which tells the views apart by id.
 */
public class VideoEditorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to the running editor in onCreate so other code can reach it statically.
     */
    public static VideoEditorActivity instance;
    public AdManager adManager = null;
    /**
     * Same object as this, kept as a field so ad calls and the anonymous listeners can pass it
     * where an AppCompatActivity is expected.
     */
    public AppCompatActivity activity = this;
    public ImageView backButton;
    public TextView exportGifButton;
    public TextView exportVideoButton;
    public ImageView filterButton;
    public ImageView inputTextButton;
    public ImageView musicButton;
    public ImageView playIcon;
    /**
     * Filesystem path from the VideoPath intent extra; it is the playback source, the metadata
     * source and the file copied on export.
     */
    public String videoPath;
    public ImageView reverseButton;
    /**
     * Clip length in milliseconds, read in onCreate; it stays 0 when the metadata cannot be read
     * or parsed.
     */
    public int videoDuration;
    public RelativeLayout videoLayout;
    public VideoView videoView;
    public Dialog dialog;
    public ProgressBar progressBar;
    public TextView titleText;
    public TextView subtitleText;
    public String pendingPath;

    /**
     * Builds the same full-width reward prompt as video export, but with GIF wording. The action
     * string is passed unchanged to VideoResolutionClickListener, which also gets the dialog and
     * handles the Watch tap; Cancel goes to DismissDialogClickListener. Because the method is
     * static, the activity must be passed in for inflation and as the dialog's context.
     */
    public static void showRewardDialog(VideoEditorActivity activity, String action) {

        View rewardView = activity.getLayoutInflater().inflate(R.layout.dialog_reward, null);
        Dialog rewardDialog = new Dialog(activity, R.style.FullWidth_Dialog);
        rewardDialog.setContentView(rewardView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // only as tall as its content.
        rewardDialog.getWindow().setLayout(-1, -2);
        rewardDialog.setCanceledOnTouchOutside(false);
        // Neither an outside tap nor Back can close it, so the prompt ends only through Cancel or
        // Watch.
        rewardDialog.setCancelable(false);
        TextView cancelText = (TextView) rewardDialog.findViewById(R.id.txtCancel);
        TextView watchText = (TextView) rewardDialog.findViewById(R.id.txtWatch);
        TextView titleView = (TextView) rewardDialog.findViewById(R.id.txtTitle);
        TextView subtitleView = (TextView) rewardDialog.findViewById(R.id.txtSubTitle);
        titleView.setText("GIF Maker Pro");
        subtitleView.setText("Please Watch a Full Video Ad To Export This GIF");
        cancelText.setOnClickListener(new DismissDialogClickListener(activity, rewardDialog));
        watchText.setOnClickListener(new VideoResolutionClickListener(activity, rewardDialog, action));
        rewardDialog.show();
    }

    /**
     * Replaces the default Back behaviour with a confirmation. super is not called, so Back alone
     * never finishes the screen; what happens on Yes is left to DeleteFilesDialogListener, which
     * receives this activity.
     */
    @Override
    public void onBackPressed() {
        // Pauses first so the clip does not keep playing behind the alert.
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert!");
        builder.setMessage("If you leave this page your video will be lost.\n\nAre you sure want to Exit ?");
        // Back or an outside tap cannot dismiss the alert, so the user must choose one of its two
        // buttons.
        builder.setCancelable(false);
        DeleteFilesDialogListener yesListener = new DeleteFilesDialogListener(this);

        builder.setPositiveButton("Yes", yesListener);
        // One shared listener instance handles Cancel.
        CancelDialogListener cancelListener = CancelDialogListener.INSTANCE;

        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

    /**
     * Routes by view id. The back arrow reuses onBackPressed, music, reverse, filter and text each
     * show an interstitial with an opener holding this activity, and the two export buttons open a
     * dialog first. An id not listed falls through the switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId != R.id.imageBack) {
            if (viewId != R.id.btn_musicVideo) {
                if (viewId != R.id.btn_reverseVideo) {
                    switch(viewId) {
                        case R.id.btn_exportGIF:
                            VideoView gifVideoView = this.videoView;
                            // Pausing also shows the play icon, so the user can resume with a tap
                            // when they come back to the preview.
                            if (gifVideoView != null) {
                                gifVideoView.pause();
                                this.playIcon.setVisibility(View.VISIBLE);
                            }

                            // GIF export asks for an output size first. Each of the 360, 480 and
                            // 720 entries gets its own listener holding this activity and the
                            // dialog. An outside tap cannot close this dialog, but unlike the
                            // reward prompt it stays cancelable with Back.
                            View resolutionView = this.getLayoutInflater().inflate(R.layout.resolution_dialog, null);
                            Dialog resolutionDialog = new Dialog(this, R.style.FullWidth_Dialog);
                            resolutionDialog.setContentView(resolutionView);
                            resolutionDialog.getWindow().setLayout(-1, -2);
                            resolutionDialog.setCanceledOnTouchOutside(false);
                            ((TextView)resolutionDialog.findViewById(R.id.resolution360)).setOnClickListener(new ResolutionClickListener360(this, resolutionDialog));
                            ((TextView)resolutionDialog.findViewById(R.id.resolution480)).setOnClickListener(new ResolutionClickListener480(this, resolutionDialog));
                            ((TextView)resolutionDialog.findViewById(R.id.resolution720)).setOnClickListener(new ResolutionClickListener720(this, resolutionDialog));
                            resolutionDialog.show();
                            break;
                        case R.id.btn_exportVideo:
                            VideoView exportVideoView = this.videoView;
                            if (exportVideoView != null) {
                                exportVideoView.pause();
                                this.playIcon.setVisibility(View.VISIBLE);
                            }

                            // Video export is gated by a reward prompt. Nothing is written until
                            // Watch is tapped, and Cancel only dismisses the prompt.
                            View rewardView = this.getLayoutInflater().inflate(R.layout.dialog_reward, null);
                            // Declared final so the two anonymous listeners below can capture it.
                            final Dialog rewardDialog = new Dialog(this, R.style.FullWidth_Dialog);
                            rewardDialog.setContentView(rewardView);
                            rewardDialog.getWindow().setLayout(-1, -2);
                            rewardDialog.setCanceledOnTouchOutside(false);
                            rewardDialog.setCancelable(false);
                            TextView cancelText = (TextView)rewardDialog.findViewById(R.id.txtCancel);
                            TextView watchText = (TextView)rewardDialog.findViewById(R.id.txtWatch);
                            TextView rewardTitle = (TextView)rewardDialog.findViewById(R.id.txtTitle);
                            TextView rewardSubtitle = (TextView)rewardDialog.findViewById(R.id.txtSubTitle);
                            rewardTitle.setText("Video Maker Pro");
                            rewardSubtitle.setText("Please Watch a Full Video Ad To Export This Video In HD.");
                            cancelText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View clicked) {
                                    rewardDialog.dismiss();
                                }
                            });
                            watchText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View clicked) {
                                    // Dismisses the prompt before the copy, which runs right here
                                    // in the click callback.
                                    rewardDialog.dismiss();
                                    File sourceFile = new File(videoPath);
                                    Activity context = VideoEditorActivity.this;
                                    // The stamp runs from year down to seconds. hh is the 12-hour
                                    // clock and a appends the AM/PM marker, so morning and evening
                                    // times differ; the default locale decides the marker text.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault());
                                    String timeStamp = dateFormat.format(Calendar.getInstance().getTime());
                                    StringBuilder pathBuilder = new StringBuilder();
                                    File outputDir = StoragePaths.outputDir;
                                    // The folder is created before the path is built so
                                    // FileOutputStream can open a file in it. If creation fails,
                                    // opening the stream throws an IOException that the catch
                                    // below handles.
                                    if (!outputDir.exists()) {
                                        outputDir.mkdirs();
                                    }

                                    pathBuilder.append(outputDir.getAbsolutePath() + File.separator);
                                    // Mode 0 is MODE_PRIVATE. A typePhoto value of video gives the
                                    // Video_To_GIF_ prefix; any other value, including the default
                                    // edit when the key is missing, gives Photo_To_GIF_. Both
                                    // cases get the .mp4 extension.
                                    String photoType = context.getSharedPreferences("USER_PREF", 0).getString("typePhoto", "edit");
                                    if (photoType.equals("video")) {
                                        pathBuilder.append("Video_To_GIF_" + timeStamp);
                                    } else {
                                        pathBuilder.append("Photo_To_GIF_" + timeStamp);
                                    }

                                    pathBuilder.append(".mp4");
                                    File outputFile = new File(pathBuilder.toString());
                                    // copy the edited video into the output folder
                                    try {
                                        // Each stream is closed on every path. A failure while
                                        // copying closes the output, then the outer handler closes
                                        // the input and rethrows, so an IOException from opening,
                                        // reading or writing reaches the catch below with both
                                        // streams released. Exceptions that are not IOException
                                        // are closed the same way and then propagate out of
                                        // onClick.
                                        FileInputStream input = new FileInputStream(sourceFile);

                                        try {
                                            FileOutputStream output = new FileOutputStream(outputFile);

                                            try {
                                                // 1 KB chunks. read returns how many bytes it filled
                                                // and returns -1 at end of file, which ends the
                                                // loop. Only that many bytes are written, so a short
                                                // last chunk is not padded.
                                                byte[] buffer = new byte[1024];

                                                int read;
                                                while((read = input.read(buffer)) > 0) {
                                                    output.write(buffer, 0, read);
                                                }
                                            } catch (Throwable copyError) {
                                                output.close();
                                                throw copyError;
                                            }

                                            output.close();
                                        } catch (Throwable streamError) {
                                            input.close();
                                            throw streamError;
                                        }

                                        input.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // Nothing whole was saved: no save screen, and the cache
                                        // and temp files stay for another try.
                                        outputFile.delete();
                                        Toast.makeText(getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // Asks the media scanner to index the new file so galleries
                                    // and other apps can find it. The null MIME array lets the
                                    // scanner infer the type from the extension. The callback only
                                    // logs the scanned path and the resulting content URI.
                                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.i("ExternalStorage", "Scanned " + path + ":");
                                            Log.i("ExternalStorage", "-> uri=" + uri);
                                        }
                                    });

                                    AdManager saveAds = adManager;
                                    AppCompatActivity saveActivity = activity;
                                    // The interstitial call gets a SaveVideoOpener holding the
                                    // copied file, plus the ad unit id from AdConfig.
                                    saveAds.showAd(saveActivity, new SaveVideoOpener(VideoEditorActivity.this, outputFile), (new AdConfig(saveActivity)).getInterstitialAdId());

                                    // Earlier screens of the flow are closed through their static
                                    // instance fields; each one is skipped when its field is null.
                                    Activity galleryActivity = GalleryActivity.instance;
                                    if (galleryActivity != null) {
                                        galleryActivity.finish();
                                    }

                                    Activity selectActivity = SelectVideoActivity.instance;
                                    if (selectActivity != null) {
                                        selectActivity.finish();
                                    }

                                    Activity trimmerActivity = VideoTrimmerActivity.instance;
                                    if (trimmerActivity != null) {
                                        trimmerActivity.finish();
                                    }

                                    Activity speedActivity = VideoSpeedActivity.instance;
                                    if (speedActivity != null) {
                                        speedActivity.finish();
                                    }

                                    // listFiles returns null when the folder cannot be read, hence
                                    // the checks. Only direct entries are deleted, and File.delete
                                    // does not remove a subfolder that still has entries.
                                    File cacheDir = StoragePaths.cacheDir;
                                    if (cacheDir.exists()) {
                                        File[] cacheFiles = cacheDir.listFiles();
                                        if (cacheFiles != null) {
                                            for(int index = 0; index < cacheFiles.length; ++index) {
                                                cacheFiles[index].delete();
                                            }
                                        }
                                    }

                                    File tempDir = StoragePaths.tempDir;
                                    if (tempDir.exists()) {
                                        File[] tempFiles = tempDir.listFiles();
                                        if (tempFiles != null) {
                                            for(int index = 0; index < tempFiles.length; ++index) {
                                                tempFiles[index].delete();
                                            }
                                        }
                                    }

                                }
                            });
                            rewardDialog.show();
                            break;
                        // Filter, text and reverse follow one pattern: pause the preview, then
                        // show an interstitial whose opener callback receives this activity.
                        case R.id.btn_filterVideo:
                            VideoView filterVideoView = this.videoView;
                            if (filterVideoView != null) {
                                filterVideoView.pause();
                                this.playIcon.setVisibility(View.VISIBLE);
                            }

                            AdManager filterAds = this.adManager;
                            AppCompatActivity filterActivity = this.activity;
                            filterAds.showAd(filterActivity, new FilterVideoOpener(this), (new AdConfig(filterActivity)).getInterstitialAdId());

                            break;
                        // This is the last case, so it needs no break.
                        case R.id.btn_inputText:
                            VideoView textVideoView = this.videoView;
                            if (textVideoView != null) {
                                textVideoView.pause();
                                this.playIcon.setVisibility(View.VISIBLE);
                            }

                            AdManager textAds = this.adManager;
                            AppCompatActivity textActivity = this.activity;
                            textAds.showAd(textActivity, new OpenTextActivityAction(this), (new AdConfig(textActivity)).getInterstitialAdId());
                    }
                } else {
                    VideoView reverseVideoView = this.videoView;
                    if (reverseVideoView != null) {
                        reverseVideoView.pause();
                        this.playIcon.setVisibility(View.VISIBLE);
                    }

                    AdManager reverseAds = this.adManager;
                    AppCompatActivity reverseActivity = this.activity;
                    reverseAds.showAd(reverseActivity, new VideoReverseOpener(this), (new AdConfig(reverseActivity)).getInterstitialAdId());
                }
            } else {
                // The music branch goes straight to the ad and leaves the preview playing as it
                // is.
                AdManager musicAds = this.adManager;
                AppCompatActivity musicActivity = this.activity;
                musicAds.showAd(musicActivity, new MusicVideoOpener(this), (new AdConfig(musicActivity)).getInterstitialAdId());
            }
        } else {
            // The on-screen back arrow uses the same confirmation as the system Back key.
            this.onBackPressed();
        }

    }

    /**
     * Order matters here. instance and adManager are set before any listener can fire, videoPath
     * is read before it goes to the VideoView and the metadata retriever, and views are looked up
     * only after setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep the screen on
        this.getWindow().addFlags(128);
        this.setContentView(R.layout.activity_video_editor);
        this.adManager = new AdManager();
        instance = this;

        // A missing VideoPath extra leaves videoPath null. A null UriVideoPath makes Uri.parse
        // throw, and the catch absorbs that.
        Intent intent = this.getIntent();
        if (intent != null) {
            this.videoPath = intent.getStringExtra("VideoPath");

            try {
                String uriExtra = intent.getStringExtra("UriVideoPath");
                Uri videoUri = Uri.parse(uriExtra);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringBuilder message = new StringBuilder("received Video Path: ");
            message.append(this.videoPath);
            Log.e("VideoEditorActivity", message.toString());
        }

        TextView titleView = this.findViewById(R.id.textTitle);
        EditorHelper helper = EditorHelper.getInstance();
        // The title text is painted through a gradient shader that EditorHelper builds for this
        // view.
        titleView.getPaint().setShader(helper.createTextGradient(titleView));

        this.videoView = (VideoView)this.findViewById(R.id.videoview);
        this.playIcon = (ImageView)this.findViewById(R.id.icon_video_play_trim);
        this.videoLayout = (RelativeLayout)this.findViewById(R.id.videoLayout);
        this.videoView.setVideoPath(this.videoPath);
        this.videoView.setVideoURI(Uri.parse(this.videoPath));
        // Fires once the source is ready. The view is resized to the clip, the play icon is
        // hidden, and playback starts on its own.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                VideoEditorActivity.this.playIcon.setVisibility(View.GONE);
                int videoWidth = player.getVideoWidth();
                int videoHeight = player.getVideoHeight();
                // Worked example: a 1920x1080 clip has a ratio of 1.78, and a 1080x1500 layout has
                // a ratio of 0.72. The clip is relatively wider, so the width stays 1080 and the
                // height becomes 1080 / 1.78 = 607. A relatively taller clip instead keeps the
                // layout height and scales its width.
                float aspectRatio = (float)videoWidth / (float)videoHeight;
                int layoutWidth = VideoEditorActivity.this.videoLayout.getWidth();
                int layoutHeight = VideoEditorActivity.this.videoLayout.getHeight();
                float layoutWidthF = (float)layoutWidth;
                float layoutHeightF = (float)layoutHeight;
                ViewGroup.LayoutParams layoutParams = VideoEditorActivity.this.videoView.getLayoutParams();
                // fit the video inside the layout while keeping its aspect ratio
                if (aspectRatio > layoutWidthF / layoutHeightF) {
                    layoutParams.width = layoutWidth;
                    layoutParams.height = (int)(layoutWidthF / aspectRatio);
                } else {
                    layoutParams.width = (int)(aspectRatio * layoutHeightF);
                    layoutParams.height = layoutHeight;
                }

                VideoEditorActivity.this.videoView.setLayoutParams(layoutParams);
                player.start();
            }
        });

        // At the end of the clip the play icon is shown again so the user can start playback once
        // more.
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                VideoEditorActivity.this.playIcon.setVisibility(View.VISIBLE);
                player.pause();
            }
        });

        // Tapping the video toggles playback and keeps the play icon in step with it; tapping the
        // icon only ever starts playback.
        this.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (VideoEditorActivity.this.videoView.isPlaying()) {
                    VideoEditorActivity.this.videoView.pause();
                    VideoEditorActivity.this.playIcon.setVisibility(View.VISIBLE);
                } else {
                    VideoEditorActivity.this.videoView.start();
                    VideoEditorActivity.this.playIcon.setVisibility(View.GONE);
                }

            }
        });
        this.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                VideoEditorActivity.this.videoView.start();
                VideoEditorActivity.this.playIcon.setVisibility(View.GONE);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and VideoView shows no error dialog. Only the what code is logged.
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                StringBuilder message = new StringBuilder(" videoView setOnErrorListener(: ");
                message.append(what);
                Log.e("VideoEditorActivity", message.toString());
                return true;
            }
        });


        this.backButton = (ImageView)this.findViewById(R.id.imageBack);
        this.inputTextButton = (ImageView)this.findViewById(R.id.btn_inputText);
        this.reverseButton = (ImageView)this.findViewById(R.id.btn_reverseVideo);
        this.filterButton = (ImageView)this.findViewById(R.id.btn_filterVideo);
        this.musicButton = (ImageView)this.findViewById(R.id.btn_musicVideo);
        this.exportGifButton = (TextView)this.findViewById(R.id.btn_exportGIF);
        this.exportVideoButton = (TextView)this.findViewById(R.id.btn_exportVideo);
        // All seven toolbar views share onClick, which branches on their ids.
        this.backButton.setOnClickListener(this);
        this.inputTextButton.setOnClickListener(this);
        this.reverseButton.setOnClickListener(this);
        this.filterButton.setOnClickListener(this);
        this.musicButton.setOnClickListener(this);
        this.exportGifButton.setOnClickListener(this);
        this.exportVideoButton.setOnClickListener(this);



        // The duration comes from the file's metadata, separately from the VideoView. A missing
        // value makes parseInt throw, and the catch leaves videoDuration unchanged.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(this.videoPath);
            // 9 is the duration key, in milliseconds
            String duration = retriever.extractMetadata(9);
            this.videoDuration = Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the temp folder whenever the editor is destroyed, whether or not an export happened.
     * The cache folder is left alone here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        File tempDir = StoragePaths.tempDir;
        if (tempDir.exists()) {
            File[] tempFiles = tempDir.listFiles();
            if (tempFiles != null) {
                for(int index = 0; index < tempFiles.length; ++index) {
                    tempFiles[index].delete();
                }
            }
        }

    }

    /**
     * Keeps the clip from playing in the background, and the visible icon lets the user resume
     * with a tap.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoView pausedView = this.videoView;
        if (pausedView != null) {
            pausedView.pause();
            this.playIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reloads the banner into its container, with an overlay image view, on every resume, and then
     * asks AdManager to preload an ad.
     */
    @Override
    public void onResume() {
        super.onResume();

        AdManager manager = this.adManager;
        BannerAdCallback callback = BannerAdCallback.INSTANCE;
        SharedPreferences tempData = getSharedPreferences("EASYMONEY", MODE_PRIVATE);
        tempData.edit();

        List validInstallerIds = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // A null installer name fails the check below, so null is passed as the banner id in that
        // case.
        String installer = getPackageManager().getInstallerPackageName(getPackageName());

        // the stored banner id is only passed on for installs from a known store
        manager.loadBanner(this, callback, installer != null && validInstallerIds.contains(installer) && tempData.getString("banner", null) != null ? tempData.getString("banner", null) : null, (LinearLayout)this.findViewById(R.id.banner_container), (ImageView)this.findViewById(R.id.Image_overlayadview));
        try {
            // Any exception from preloading is swallowed, so a failed preload does not stop the
            // screen from resuming.
            AdManager.preloadAd(activity);
        } catch (Exception e) {

        }
    }
}
