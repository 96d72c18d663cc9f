/*
 * Plays a chosen video, shows a horizontal list of thirty frame images, and renders the chosen
 * image over the video with FFmpeg. onCreate reads the input path from the intent and sets up the
 * preview, the list and its listener. It then reads the frame size and rotation from metadata and
 * builds the progress dialog. The Next click checks that an image index is chosen and that
 * metadata was read. It then writes the image, scaled to the frame size, as a PNG in the temp
 * folder and hands an argument array to FilterFFmpegTask on a new thread. Several fields are
 * static, so code outside the class that reads them sees the most recently created screen.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.nativeview.AdManager;
import app.helpers.ShapeHelper;
import web.api.ApiClient;
import app.ui.callbacks.VideoFilterNoOpCloseListener;
import app.ui.callbacks.FilterFFmpegTask;
import app.gallery.adapter.FilterAdapter;
import app.ui.filter.FilterCallback;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

public class VideoFilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Path from the "VideoPath" intent extra; used for the preview, the list adapter and metadata,
     * and as the first FFmpeg input.
     */
    public String inputPath = null;
    public ImageView playIcon;
    public ImageView backButton;
    public ImageView nextButton;
    public VideoView videoView;
    public RelativeLayout videoLayout;
    /**
     * Index into filterDrawables of the chosen frame; -1 means none is chosen, and onClick refuses
     * to export while it is -1.
     */
    public static int selectedFilter = -1;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Static, like filterAdapter and overlayImageView, so each onCreate replaces the reference
     * held by the class for every instance.
     */
    public static RecyclerView filterRecyclerView;
    public static FilterAdapter filterAdapter;
    /**
     * Thirty drawable ids in list order; selectedFilter indexes this array when the overlay bitmap
     * is decoded.
     */
    public Integer[] filterDrawables;
    /**
     * Reset to -1 in onCreate together with selectedFilter.
     */
    public static int noFilterIndex = -1;

    /**
     * A new "temp_<millis>.mp4" path in the video folder, built on each export.
     */
    public String outputPath = null;
    /**
     * Preview image over the video; onPrepared gives it the same layout params as the VideoView so
     * both cover the same area.
     */
    public static ImageView overlayImageView;

    /**
     * Rotation metadata as text, compared with "90" and "270" to decide whether width and height
     * swap for the overlay.
     */
    public String videoRotation;
    /**
     * Width and height come from metadata in stored orientation; the overlay bitmap is scaled to
     * these, swapped when rotated.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Absolute path of temp_overlay.png, passed as the second FFmpeg input.
     */
    public String overlayPath = null;
    /**
     * Full-screen progress dialog that back presses and outside touches cannot dismiss; built once
     * in onCreate and shown by onClick.
     */
    public Dialog downloadDialog;
    public ProgressBar downloadProgressBar;
    public TextView progressText;
    public TextView progressEndText;
    public TextView titleText;
    public TextView cancelText;
    public AppCompatActivity activity;
    /**
     * Created in onCreate; onResume calls loadBanner on it, so it depends on onCreate having run
     * first.
     */
    public AdManager adHelper = null;
    public long videoDuration;

    /**
     * Builds the progress dialog and stores its views in the progress fields. It leaves the dialog
     * at 0% and "0/100" with an empty bar and the cancel text hidden. A separate AdManager loads a
     * native ad into the dialog's banner_container. The dialog is not shown here; onClick shows
     * it.
     */
    private void Download_Dialog() {
        this.downloadDialog = new Dialog(this);
        this.downloadDialog.requestWindowFeature(1);
        this.downloadDialog.setContentView(R.layout.dialog_download);
        this.downloadDialog.getWindow().setLayout(-1, -1);
        ShapeHelper.setWindowBackground(0, this.downloadDialog.getWindow());
        this.downloadDialog.setCanceledOnTouchOutside(false);
        this.downloadDialog.setCancelable(false);
        AdManager nativeDisplay = new AdManager();
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", 0);
        // The editor returned by edit() is discarded; these preferences are only read.
        sharedPreferences.edit();
        // Ad ids are only used when the app was installed from the store
        List asList = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String nativeAdId = null;
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // A null installer name makes this false before contains is called, so nativeAdId stays
        // null.
        boolean fromStore = installerPackageName != null && asList.contains(installerPackageName);
        if (fromStore && sharedPreferences.getString("nadId", null) != null) {
            nativeAdId = sharedPreferences.getString("nadId", null);
        }
        // Both listener callbacks are empty, so the dialog looks the same whether or not the ad
        // loads.
        nativeDisplay.loadNativeAd(this, nativeAdId, (FrameLayout) this.downloadDialog.findViewById(R.id.banner_container), true, 11, (ImageView) this.downloadDialog.findViewById(R.id.Image_overViewOne), new NativeAdListener() {
            @Override // com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener
            public void setNativeFailed() {
            }

            @Override // com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener
            public void setNativeSuccess() {
            }
        });
        this.progressText = (TextView) this.downloadDialog.findViewById(R.id.textProgress);
        this.downloadProgressBar = (ProgressBar) this.downloadDialog.findViewById(R.id.progressBarDownload);
        this.progressEndText = (TextView) this.downloadDialog.findViewById(R.id.textProgressEnd);
        this.cancelText = (TextView) this.downloadDialog.findViewById(R.id.textCancel);
        this.cancelText.setVisibility(View.GONE);
        this.titleText = (TextView) this.downloadDialog.findViewById(R.id.textTitle);
        this.titleText.setText("Please Wait....");
        this.progressText.setText("0%");
        this.progressEndText.setText("0" + "/" + 100);
        this.downloadProgressBar.setProgress(0);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back only closes the screen; nothing from an export is kept or cancelled here.
        finish();
    }

    /** The frame list's listener: a tapped tile reaches this screen through activity. */
    public static class FilterListenerImpl implements FilterCallback<Boolean, Integer, Integer> {
        /**
         * Screen that this listener forwards tile taps to.
         */
        public final VideoFilterActivity activity;

        public FilterListenerImpl(VideoFilterActivity activity) {
            this.activity = activity;
        }
    }

    public VideoFilterActivity()
    {
        this.activity = this;
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Pausing shows the play icon so the user can restart playback with one tap.
            videoView.pause();
            this.playIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // resume() reopens the video, so onPrepared runs again, resizes the views and starts
            // playback; that is why the play icon is hidden here.
            videoView.resume();
            this.playIcon.setVisibility(View.GONE);
        }
        AdManager adManager = this.adHelper;
        VideoFilterNoOpCloseListener bannerCloseListener = VideoFilterNoOpCloseListener.INSTANCE;
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", 0);
        sharedPreferences.edit();
        List asList = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String bannerId = null;
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // The banner id is read only when the installer is one of the two listed packages.
        // Otherwise bannerId is still null when it is passed to loadBanner.
        boolean fromStore = installerPackageName != null && asList.contains(installerPackageName);
        if (fromStore && sharedPreferences.getString("banner", null) != null) {
            bannerId = sharedPreferences.getString("banner", null);
        }
        // The banner is reloaded on every resume into this screen's banner_container.
        adManager.loadBanner(this, bannerCloseListener, bannerId, (LinearLayout) findViewById(R.id.banner_container), (ImageView) findViewById(R.id.Image_overlayadview));
        // Any exception from preloading is swallowed, so an ad problem cannot break resuming.
        try {
            AdManager.preloadAd(this);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onClick(View view) {
        // Only the Back and Next ids act; any other view falls through to a return.
        int id = view.getId();
        if (id != R.id.imageBack) {
            if (id == R.id.imageNext) {
                // The dialog is shown before validation and dismissed again on each early return
                // below.
                this.downloadDialog.show();
                if (videoView != null) {
                    videoView.pause();
                    this.playIcon.setVisibility(View.VISIBLE);
                }
                if (selectedFilter == -1) {
                    this.downloadDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Please select atleast one filter effect", Toast.LENGTH_SHORT).show();
                    return;
                }
                // videoRotation is set last in onCreate's metadata lookup, so null means the size
                // could not be read and there is no frame size to scale the overlay to.
                if (this.videoRotation == null) {
                    this.downloadDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap createScaledBitmap;
                // At 90 or 270 degrees the displayed frame is height by width, so the bitmap swaps
                // them: metadata 1920x1080 with rotation "90" gives an overlay 1080 wide and 1920
                // high.
                if (this.videoRotation.equals("90") || this.videoRotation.equals("270")) {
                    createScaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), this.filterDrawables[selectedFilter].intValue()), this.videoHeight, this.videoWidth, false);
                } else {
                    createScaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), this.filterDrawables[selectedFilter].intValue()), this.videoWidth, this.videoHeight, false);
                }
                // Same file name each time, so each export overwrites the previous overlay.
                File outputFile = new File(StoragePaths.tempDir, "temp_overlay.png");
                if (!StoragePaths.tempDir.exists()) {
                    StoragePaths.tempDir.mkdirs();
                }
                // A write error is only logged; overlayPath is still set and the task still starts
                // with whatever file is on disk.
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    createScaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.overlayPath = outputFile.getAbsolutePath();
                // mkdirs leaves an existing folder unchanged.
                StoragePaths.videoDir.mkdirs();
                this.outputPath = new File(StoragePaths.videoDir, "temp_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
                // "-y" lets FFmpeg overwrite an existing output. The overlay sits at
                // main_w-overlay_w, main_h-overlay_h, which is 0,0 when it matches the frame, e.g.
                // 1080-1080 and 1920-1920. The output is set to 25 fps, a fixed 5000k video rate,
                // 48000 audio bitrate, two channels at 22050 Hz, and the superfast preset.
                String[] split = new String[]{"-y", "-i", this.inputPath, "-i", this.overlayPath, "-filter_complex", "overlay=main_w-overlay_w:main_h-overlay_h", "-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", this.outputPath};
                if (split.length != 0) {
                    // Encoding runs off the UI thread; FilterFFmpegTask receives this screen and
                    // the argument array.
                    new Thread(new FilterFFmpegTask(this, split)).start();
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the id is imageBack.
        onBackPressed();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(128);
        setContentView(R.layout.activity_video_filter);
        this.adHelper = new AdManager();
        // These fields are static, so they are reset here each time the screen is created.
        noFilterIndex = -1;
        selectedFilter = -1;
        Intent intent = getIntent();
        if (intent != null) {
            inputPath = intent.getStringExtra("VideoPath");
            ThumbnailUtils.createVideoThumbnail(inputPath, MediaStore.Video.Thumbnails.MINI_KIND);
            videoDuration = ApiClient.getVideoDuration(this, Uri.parse(inputPath));
        }
        filterDrawables = new Integer[]
                {
                        R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
                        R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8,
                        R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12,
                        R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16,
                        R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20,
                        R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24,
                        R.drawable.image25, R.drawable.image26, R.drawable.image27, R.drawable.image28,
                        R.drawable.image29, R.drawable.image30
                };
        TextView titleTextView = (TextView) findViewById(R.id.textTitle);
        // A gradient shader built for the title view is set on its text paint.
        Shader textShader = EditorHelper.getInstance().createTextGradient(titleTextView);
        titleTextView.getPaint().setShader(textShader);
        this.playIcon = (ImageView) findViewById(R.id.icon_video_play_trim);
        this.backButton = (ImageView) findViewById(R.id.imageBack);
        this.nextButton = (ImageView) findViewById(R.id.imageNext);
        this.videoView = (VideoView) findViewById(R.id.videoview);
        this.overlayImageView = (ImageView) findViewById(R.id.overlay_iv);
        this.videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        // The video is prepared asynchronously; the onPrepared listener below then sizes the views
        // and starts playback.
        videoView.setVideoPath(inputPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Get the video dimensions
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();

                // Calculate the aspect ratio of the video
                float videoRatio = (float) videoWidth / videoHeight;

                // Get the dimensions of the RelativeLayout
                int layoutWidth = videoLayout.getWidth();
                int layoutHeight = videoLayout.getHeight();

                // Calculate the aspect ratio of the RelativeLayout
                float layoutRatio = (float) layoutWidth / layoutHeight;

                // Resize the VideoView to fit the RelativeLayout while preserving the aspect ratio
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                // Aspect fit: a 1920x1080 video (ratio 1.78) in a 1080x1500 layout (ratio 0.72) is
                // relatively wider, so it takes the full 1080 width and a height of 1080 / 1.78 =
                // 607; a relatively taller video takes the full height instead.
                if (videoRatio > layoutRatio) {
                    layoutParams.width = layoutWidth;
                    layoutParams.height = (int) (layoutWidth / videoRatio);
                } else {
                    layoutParams.width = (int) (videoRatio * layoutHeight);
                    layoutParams.height = layoutHeight;
                }
                videoView.setLayoutParams(layoutParams);
                // The overlay receives the same params object, so it matches the video's size
                // exactly.
                overlayImageView.setLayoutParams(layoutParams);

                // Start playing the video
                videoView.start();
                playIcon.setVisibility(View.GONE);
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Pausing at the end keeps the last frame on screen and shows the play icon for a
                // restart.
                mp.pause();
                playIcon.setVisibility(View.VISIBLE);
            }
        });
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                Log.e("VideoFilterActivity", " videoView setOnErrorListener(: "+i);
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called.
                return true;
            }
        });
        this.backButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);

        this.filterRecyclerView = (RecyclerView) findViewById(R.id.font_recycler_view);
        this.filterRecyclerView.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.filterRecyclerView.setLayoutManager(this.layoutManager);
        // The adapter gets the same drawable array that selectedFilter indexes, plus the input
        // path.
        this.filterAdapter = new FilterAdapter(this, this.filterDrawables, this.inputPath);
        this.filterRecyclerView.setAdapter(this.filterAdapter);

        // Replaces any earlier listener on the adapter with one bound to this screen.
        this.filterAdapter.listener = new FilterListenerImpl(this);


        String path = inputPath;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // Height is read first, then width, then rotation. A missing or non-numeric size
            // throws NumberFormatException, which is an IllegalArgumentException. The catch then
            // skips the remaining reads.
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoRotation = String.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        // Must run before any Next click, because onClick shows downloadDialog without a null
        // check.
        Download_Dialog();
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video toggles playback and the play icon together.
                if (videoView.isPlaying())
                {
                    videoView.pause();
                    playIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    videoView.start();
                    playIcon.setVisibility(View.GONE);
                }
            }
        });
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play icon only starts playback; it stays hidden until a pause, completion or
                // onPause shows it again.
                videoView.start();
                playIcon.setVisibility(View.GONE);
            }
        });
    }



}
