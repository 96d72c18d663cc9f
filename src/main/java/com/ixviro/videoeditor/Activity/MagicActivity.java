/*
 * Runs the Magic slideshow editor. Photos come back from the gallery through onActivityResult, and
 * startProcessing clears the frames folder and starts FrameRenderTask on a background thread. A
 * main-thread handler then flips the preview through photoItems at FPS frames per second. Picking
 * a transition sets the effect and either starts a new render or, while one runs, only sets
 * cancelled; onItemsReady applies a choice left pending. Export shows a confirm dialog, then
 * VideoExportTask runs ffmpeg's concat demuxer on listPath and reports a percentage through a
 * statistics callback. Most state is in public fields that the callback classes read and write.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.sytenix.magicvdoedit.R;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.gallery.adapter.TransitionAdapter;
import app.ui.callbacks.MagicCancelDialogListener;
import app.ui.callbacks.FrameRenderTask;
import app.ui.callbacks.MagicActivityHolder;
import app.ui.callbacks.MagicDeleteFailureRunnable;
import app.ui.callbacks.MagicDialogDismissListener;
import app.ui.callbacks.MagicExitListener;
import app.ui.callbacks.MagicExportClickListener;
import app.ui.callbacks.MagicGalleryAdListener;
import app.ui.callbacks.MagicActivityShowTask;
import app.ui.callbacks.MagicTabClickListener;
import app.ui.callbacks.ProgressPoller;
import app.ui.callbacks.MagicExportProgressTask;
import app.ui.callbacks.ScanAndShowTask;
import app.ui.callbacks.ShowPreviewRunnable;
import editor.effects.RenderConfig;
import editor.model.PhotoItem;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Magic slideshow: the picked photos become transition frames (FrameRenderTask), shown as a
 * preview; the chosen transition re-renders them, and Export encodes the frames into an mp4.
 */
public class MagicActivity extends AppCompatActivity {

    /**
     * onActivityResult only accepts results that carry this code. It is static so other classes
     * can start the gallery with the same value.
     */
    public static int requestCode = 100;
    /** Frames per second of the image sequences in the exported video (ffmpeg's default). */
    static final int FPS = 25;

    public AdManager adManager;
    public AppCompatActivity hostActivity;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pollRunnable, previewRunnable;
    public MediaPlayer mediaPlayer;

    public List<PhotoItem> images = new ArrayList<>();
    /**
     * A synchronized list, and the preview locks it while reading. items is the same list object
     * under another name, so a change through either name shows in both.
     */
    public List<PhotoItem> photoItems = Collections.synchronizedList(new ArrayList<>());
    public List<PhotoItem> items = photoItems;

    public int effect, transitionType;
    /**
     * 27 entries, one per transitionArt tile, filled with 0 to 26 in onCreate.
     */
    public int[] randomEffects = new int[27];
    /**
     * finished starts as true, so the first applyTransition starts a render at once instead of
     * only setting cancelled.
     */
    public boolean randomEffect = true, cancelled, finished = true, success, writeConcatList = true;
    public boolean isPreviewing, transitionBusy, applyNow, pendingApply, useDefaultTransition = true;
    public boolean listShown = true, pagerShown, isExporting, isBusy, isVideoExport = true;

    /** The render progress panel; it also covers the preview while frames are made. */
    public View loadingView, overlayView, progressDialog;
    public View previewView, mainLayout, exportLayout, listLayout, pagerLayout;
    public TextView titleText, titleView, progressText, percentText, messageText;
    public ProgressBar exportProgress, progressBar;
    public Dialog exportDialog;
    /**
     * TabAdapter makes one row per title, and the pager is given one page. A tab's position
     * selects the page, so the two counts must match.
     */
    public String[] titles = {"Transition"};
    /** The frame list the last render wrote. */
    public String listPath;
    /**
     * Grows with every flip and is reduced modulo the list size when read, so it wraps around the
     * photos.
     */
    int previewIndex;
    /**
     * One shared instance, so removeCallbacks in startPreview and stopPlayback can find the posted
     * flip.
     */
    final Runnable flipRunnable = this::showNextFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic);
        adManager = new AdManager();
        hostActivity = this;
        for (int i = 0; i < randomEffects.length; i++) {
            randomEffects[i] = i;
        }
        pollRunnable = new ProgressPoller(this);
        titleText = findViewById(R.id.textMagicTitle);
        previewView = findViewById(R.id.imageMagicPreview);
        // Three field names for the same loading panel, so writes through any of them affect the
        // same view.
        progressDialog = overlayView = loadingView = findViewById(R.id.layoutMagicLoading);
        messageText = findViewById(R.id.textMagicMessage);
        percentText = findViewById(R.id.textMagicPercent);
        progressBar = findViewById(R.id.progressMagic);
        mainLayout = findViewById(R.id.layoutMagicMain);
        exportLayout = findViewById(R.id.textMagicExporting);
        listLayout = findViewById(R.id.recyclerMagicTabs);
        pagerLayout = findViewById(R.id.layoutMagicPager);
        titleView = findViewById(R.id.textMagicTab);

        // Built in code and given to the pager as its only page.
        RecyclerView transitions = new RecyclerView(this);
        transitions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        transitions.setAdapter(new TransitionAdapter(transitionArt(), new MagicActivityHolder(this)));
        ViewPager viewPager = findViewById(R.id.pagerMagic);
        viewPager.setAdapter(new PagesAdapter(transitions));
        // The cast requires the tabs view in the layout to be a RecyclerView.
        RecyclerView tabs = (RecyclerView) listLayout;
        tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(new TabAdapter(this, viewPager));

        findViewById(R.id.textMagicBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.textMagicAdd).setOnClickListener(v ->
                adManager.showAd(this, new MagicGalleryAdListener(this), new AdConfig(this).getInterstitialAdId()));
        findViewById(R.id.textMagicExport).setOnClickListener(v -> showExportDialog());
        // The exporting panel is clickable too, so tapping it reopens the confirm dialog.
        exportLayout.setOnClickListener(v -> showExportDialog());
    }

    /** One tile per effect; tile 0 is the default, a random effect for each pair of photos. */
    static int[] transitionArt() {
        // Its 27 entries match randomEffects.length.
        return new int[]{
            R.drawable.transition_00, R.drawable.transition_01, R.drawable.transition_02,
            R.drawable.transition_03, R.drawable.transition_04, R.drawable.transition_05,
            R.drawable.transition_06, R.drawable.transition_07, R.drawable.transition_08,
            R.drawable.transition_09, R.drawable.transition_10, R.drawable.transition_11,
            R.drawable.transition_12, R.drawable.transition_13, R.drawable.transition_14,
            R.drawable.transition_15, R.drawable.transition_16, R.drawable.transition_17,
            R.drawable.transition_18, R.drawable.transition_19, R.drawable.transition_20,
            R.drawable.transition_21, R.drawable.transition_22, R.drawable.transition_23,
            R.drawable.transition_24, R.drawable.transition_25, R.drawable.transition_26};
    }

    void showExportDialog() {
        // Export is refused while a render is still running or when there are no frames. finished
        // is false from startProcessing until the render reports back.
        if (!finished || photoItems.isEmpty()) {
            Toast.makeText(this, "Add photos and wait until they are ready", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_magic_export);
        dialog.findViewById(R.id.textExportYes).setOnClickListener(new MagicExportClickListener(this, dialog));
        dialog.findViewById(R.id.textExportNo).setOnClickListener(new MagicDialogDismissListener(this, dialog));
        // Hides the editor and shows the exporting panel before the dialog opens.
        mainLayout.setVisibility(View.INVISIBLE);
        exportLayout.setVisibility(View.VISIBLE);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MagicActivity.requestCode && resultCode == RESULT_OK) {
            // Takes a copy, so later changes to the helper's list do not alter images.
            images = new ArrayList<>(EditorHelper.getInstance().songs);
            // onActivityResult already runs on the main thread, so this task runs straight away.
            runOnUiThread(new MagicActivityShowTask(this));
        }
    }

    /** Starts a fresh render of every frame; the preview waits for its first frames. */
    public void startProcessing() {
        // Avoids starting a render thread for a screen that is closing.
        if (isFinishing()) {
            return;
        }
        // Stops the flip before the clear below, so the preview does not read frames while the
        // list and folder are being wiped.
        stopPlayback();
        finished = false;
        photoItems.clear();
        // deleteTree removes the frames folder itself as well as its contents.
        deleteTree(StoragePaths.framesDir);
        new Thread(new FrameRenderTask(this)).start();
        // Posted, so the preview task runs after startProcessing returns and the render thread has
        // started.
        handler.post(new ShowPreviewRunnable(this));
    }

    public void loadFile(String listPath) {
        this.listPath = listPath;
    }

    /**
     * Clears the busy flag. If a transition was picked while busy, it is applied now and applyNow
     * goes back to false; otherwise applyNow stays true.
     */
    public void onItemsReady() {
        transitionBusy = false;
        applyNow = true;
        if (pendingApply) {
            applyNow = false;
            applyTransition();
        }
    }

    public void startPreview() {
        // Removing before posting keeps a single flip chain, so calling this twice does not double
        // the flip speed.
        previewIndex = 0;
        handler.removeCallbacks(flipRunnable);
        handler.post(flipRunnable);
    }

    void showNextFrame() {
        String path = null;
        synchronized (photoItems) {
            if (!photoItems.isEmpty()) {
                // With three photos and previewIndex 4, this shows photo 1 and leaves previewIndex
                // at 5.
                path = photoItems.get(previewIndex++ % photoItems.size()).path;
            }
        }
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, one sixteenth of the pixels, because
            // the decode runs on the main thread every flip.
            options.inSampleSize = 4;
            ((ImageView) previewView).setImageBitmap(BitmapFactory.decodeFile(path, options));
        }
        // Reschedules even when the list is empty, so the chain keeps polling until stopPlayback.
        // 1000 / 25 gives a 40 ms delay.
        handler.postDelayed(flipRunnable, 1000 / FPS);
    }

    public String buildTitle(int index) {
        // Index 0 with useDefaultTransition false and transitionType 5 gives "Transition: 5".
        return titles[index] + (useDefaultTransition ? ": random" : ": " + transitionType);
    }

    public void dismissLoading() {
        loadingView.setVisibility(View.GONE);
        // exportDialog is null until another class assigns it.
        if (exportDialog != null) {
            exportDialog.dismiss();
        }
    }

    public void stopPlayback() {
        isPreviewing = false;
        handler.removeCallbacks(flipRunnable);
        handler.removeCallbacks(pollRunnable);
        if (previewRunnable != null) {
            handler.removeCallbacks(previewRunnable);
        }
    }

    /** Renders again with the picked transition; a render under way is cancelled and restarts. */
    public void applyTransition() {
        // The pending flag is cleared first, so onItemsReady will not apply the same choice again.
        pendingApply = false;
        randomEffect = useDefaultTransition;
        // The default choice is effect 0 with randomEffect true. Any other choice uses
        // transitionType as the effect.
        effect = useDefaultTransition ? 0 : transitionType;
        if (finished) {
            loadingView.setVisibility(View.VISIBLE);
            startProcessing();
        } else {
            // While a render is running, this only sets cancelled; this method starts nothing
            // more.
            cancelled = true;
        }
    }

    public void updateState() {
        listLayout.setVisibility(listShown ? View.VISIBLE : View.GONE);
        pagerLayout.setVisibility(pagerShown ? View.VISIBLE : View.GONE);
    }

    public void cleanUp() {
        // Sets cancelled before deleting, so a render still running sees the flag along with its
        // folders being removed.
        cancelled = true;
        stopPlayback();
        deleteTree(StoragePaths.framesDir);
        deleteTree(StoragePaths.concatDir);
    }

    static void deleteTree(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        // Results of delete are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Encodes the frame folders named in the list into an mp4 in the creations folder. */
    public void exportVideo(String listPath) {
        StoragePaths.outputDir.mkdirs();
        // The timestamp makes each export's file name distinct.
        String out = new File(StoragePaths.outputDir, "Magic_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The concat demuxer reads the list file. -safe 0 lets that list use absolute paths. The
        // mpeg4 encoder runs at quality 3, where ffmpeg counts lower as better, and yuv420p is the
        // pixel format common players expect.
        String[] command = {"-f", "concat", "-safe", "0", "-i", listPath, "-c:v", "mpeg4", "-q:v", "3",
                "-pix_fmt", "yuv420p", out};
        // Multiplying before dividing keeps integer precision: 50 frames give 50 * 1000 / 25 =
        // 2000 ms.
        new Thread(new VideoExportTask(this, command, out, photoItems.size() * 1000 / FPS)).start();
    }

    public Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Scales the bitmap to fit inside w by h, keeping its aspect. */
    public Bitmap ScaledBitmap(Bitmap bitmap, int w, int h) {
        // A 4000 by 3000 photo into 720 by 1280 gives min(0.18, 0.43) = 0.18, so 720 by 540.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        // Math.max keeps each side at least 1 pixel, because createScaledBitmap rejects zero
        // sizes.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Centres the scaled photo on a black w by h frame. */
    public Bitmap fitImage(Bitmap source, Bitmap scaled, int w, int h, float scale, float offset) {
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        // With w 720, h 1280 and a 720 by 540 photo, the photo is drawn at x 0, y 370.
        canvas.drawBitmap(scaled, (w - scaled.getWidth()) / 2f, (h - scaled.getHeight()) / 2f, null);
        return frame;
    }

    static Bitmap blackMask(int w, int h) {
        // A new ARGB_8888 bitmap starts fully transparent, so only the areas that callers fill or
        // draw over become black.
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    /** Black whose opacity grows with the frame: the next photo fades in. */
    public Bitmap createFadeMask(int w, int h, int frame) {
        Bitmap mask = blackMask(w, h);
        // Alpha is multiplied before dividing so integer division does not round it to zero. With
        // frameCount 20, frame 10 gives 127.
        mask.eraseColor(Color.argb(255 * frame / RenderConfig.frameCount, 0, 0, 0));
        return mask;
    }

    /** A black band that wipes in from the left. */
    public Bitmap createRevealMask(int w, int h, int frame) {
        Bitmap mask = blackMask(w, h);
        // Dividing by frameCount - 1 makes the last frame cover the full width. With frameCount
        // 20, frame 19 reaches w.
        new Canvas(mask).drawRect(0, 0, (float) w * frame / (RenderConfig.frameCount - 1), h, RenderConfig.sharedPaint);
        return mask;
    }

    /** Two black bands that open from the middle to the top and bottom. */
    public Bitmap createSplitMask(int w, int h, int frame) {
        Bitmap mask = blackMask(w, h);
        // half is 0 at frame 0 and h/2 on the last frame, where the two bands cover the whole
        // height.
        float half = h / 2f * frame / (RenderConfig.frameCount - 1);
        new Canvas(mask).drawRect(0, h / 2f - half, w, h / 2f + half, RenderConfig.sharedPaint);
        return mask;
    }

    /** Block dissolve: each call covers some more random cells of RenderConfig.grid. */
    public Bitmap createSlideMask(int w, int h) {
        int cells = RenderConfig.grid.length;
        List<int[]> open = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            for (int j = 0; j < cells; j++) {
                if (RenderConfig.grid[i][j] == 0) {
                    open.add(new int[]{i, j});
                }
            }
        }
        Collections.shuffle(open, new Random());
        // A ceiling division, so frameCount - 1 calls cover every cell. With 8 by 8 cells and
        // frameCount 20, (64 + 18) / 19 = 4 cells per call.
        int perFrame = (cells * cells + RenderConfig.frameCount - 2) / (RenderConfig.frameCount - 1);
        // Math.min stops at the cells that are still open. grid is shared static state, so cells
        // marked here stay marked for the next call.
        for (int k = 0; k < Math.min(perFrame, open.size()); k++) {
            RenderConfig.grid[open.get(k)[0]][open.get(k)[1]] = 1;
        }
        Bitmap mask = blackMask(w, h);
        Canvas canvas = new Canvas(mask);
        float cw = (float) w / cells, ch = (float) h / cells;
        Paint paint = RenderConfig.sharedPaint;
        for (int i = 0; i < cells; i++) {
            for (int j = 0; j < cells; j++) {
                if (RenderConfig.grid[i][j] == 1) {
                    // i runs along x and j along y, so each marked cell is painted as one
                    // rectangle.
                    canvas.drawRect(i * cw, j * ch, (i + 1) * cw, (j + 1) * ch, paint);
                }
            }
        }
        return mask;
    }

    public void refreshLayer() {
    }

    @Override
    public void onBackPressed() {
        // With the pager open, back returns to the tab list instead of asking to leave.
        if (pagerShown) {
            pagerShown = false;
            listShown = true;
            updateState();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Leave without saving your video?")
                .setPositiveButton("Exit", new MagicExitListener(this))
                .setNegativeButton("Cancel", MagicCancelDialogListener.instance)
                .show();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message, which stops the flip and poll chains
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The bottom menu: one row per tool; a tap opens the tool's page of the pager. */
    public static class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MagicActivity activity;
        public final ViewPager viewPager;

        public TabAdapter(MagicActivity activity, ViewPager viewPager) {
            this.activity = activity;
            this.viewPager = viewPager;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_magic_tab, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(activity.titles[position]);
            // The listener is given the row's position, which selects the matching pager page.
            holder.itemView.setOnClickListener(new MagicTabClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return activity.titles.length;
        }
    }

    /** The pager's pages, one view per tab. */
    static class PagesAdapter extends PagerAdapter {
        final View[] pages;

        PagesAdapter(View... pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same page views are added again on each instantiate, so destroyItem must remove
            // them first.
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity works because instantiateItem returns the page view itself as the key.
            return view == object;
        }
    }

    /** Runs the export command; success opens the video, failure deletes what was written. */
    public static class VideoExportTask implements Runnable {
        public final MagicActivity activity;
        public final String[] command;
        public final String outputPath;
        public final int durationMs;

        public VideoExportTask(MagicActivity activity, String[] command, String outputPath, int durationMs) {
            this.activity = activity;
            this.command = command;
            this.outputPath = outputPath;
            this.durationMs = durationMs;
        }

        @Override
        public void run() {
            // Resets statistics so the percentage does not start from an earlier run's time.
            Config.resetStatistics();
            // Registered before execute, so progress is reported during the run.
            Config.enableStatisticsCallback(new ExportProgressCallback(this));
            // FFmpeg.execute blocks until ffmpeg ends, which is why this task runs on its own
            // thread.
            if (FFmpeg.execute(command) == FFmpeg.RETURN_CODE_SUCCESS) {
                activity.runOnUiThread(new ScanAndShowTask(this, outputPath));
            } else {
                activity.runOnUiThread(new MagicDeleteFailureRunnable(this, outputPath));
            }
        }

        /** Turns ffmpeg's position into a percentage of the video's length. */
        public static class ExportProgressCallback implements StatisticsCallback {
            public final VideoExportTask callback;

            public ExportProgressCallback(VideoExportTask callback) {
                this.callback = callback;
            }

            @Override
            public void apply(Statistics statistics) {
                // At 1500 ms of a 2000 ms video this gives 75. Math.max avoids dividing by zero
                // when there are no frames, and Math.min caps the value at 100.
                int percent = Math.min(100, statistics.getTime() * 100 / Math.max(1, callback.durationMs));
                // The callback arrives off the main thread, so the progress update is posted to
                // the UI thread.
                callback.activity.runOnUiThread(new MagicExportProgressTask(this, percent));
            }
        }
    }
}
