/*
 * Edits one photo through a static PhotoEditorView: its GL surface holds filters and adjustments,
 * and its sticker list holds stickers and text. Filter and adjust choices change that view
 * directly. Crop, beauty, mosaic and doodle go through openTool, which asks the view for its
 * current render and opens the tool with it on the UI thread. currentMode records the active tool,
 * and toolsPanel's visibility tells onBackPressed whether a panel is open. Saving runs two chained
 * tasks: PrepareImageTask fetches the render and paints the stickers onto it, then SaveImageTask
 * writes the JPEG and continues through an interstitial ad whose close callback navigates.
 */
package com.ixviro.videoeditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixviro.videoeditor.PhotoEditor.features.doodle.DoodleActivity;
import com.ixviro.videoeditor.PhotoEditor.photoeditor.PhotoEditorView;
import com.sytenix.magicvdoedit.R;

import org.wysaid.texUtils.TextureRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.beauty.dialog.BeautyDialog;
import app.beauty.dialog.MosaicFragment;
import app.beauty.photo.editor.tools.BitmapCallback;
import app.crop.ratio.CropDialogFragment;
import app.editor.main.image.sticker.picker.StickerFactory;
import app.photo.editor.filter.BlendTool;
import app.photo.editor.sticker.TextSticker;
import app.photo.editor.text.TextEditorDialog;
import app.photo.editor.text.TextInfo;
import app.photo.editor.ui.mode.ImageMode;
import app.photo.editor.ui.sticker.core.IconItem;
import app.photo.editor.ui.sticker.core.Sticker;
import app.photo.editor.ui.sticker.core.icon.IconEventHandler;
import app.photo.gl.FilterLayer;
import app.sticker.widget.model.callback.StickerCallback;
import app.ui.callbacks.BlendSeekBarListener;
import app.ui.callbacks.DeleteTempFilesListener;
import app.ui.callbacks.DismissDialogListener;
import app.ui.callbacks.EditImageBackClickListener;
import app.ui.callbacks.EditImageResultListener;
import app.ui.callbacks.EditImageSlideClick;
import app.ui.callbacks.EditImageSaveClickListener;
import app.ui.callbacks.FilterIntensitySeekBarListener;
import app.ui.callbacks.OpenSavedPhotoAction;
import app.ui.callbacks.SaveHandler;
import app.ui.callbacks.StickerEventListener;
import app.ui.callbacks.StickerOpacityListener;
import app.ui.callbacks.StickerPagerAdapter;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

/**
 * The photo editor. Opens the photo of extra "Single_Image_Select" (from arrange also
 * "selectedPos" and "isFromArrange"); the tool bar opens filters (with intensity), adjust, crop,
 * beauty, mosaic, doodle, stickers and text; Save writes the edited photo as a JPEG and opens it
 * in SavedPhotoActivity, or from arrange puts it in place of the arranged photo and returns OK.
 */
public class EditImageActivity extends AppCompatActivity implements CropDialogFragment.EditorCallback,
        BeautyDialog.EditorHost, MosaicFragment.MosaicHost {
    /**
     * Request code for DoodleActivity; onActivityResult acts only on results that carry it.
     */
    private static final int DOODLE = 7;
    /** Filter names and their engine configs. */
    private static final String[][] FILTERS = {{"None", ""}, {"Mono", "@adjust saturation 0"},
            {"Vivid", "@adjust saturation 1.6 @adjust contrast 1.2"}, {"Bright", "@adjust brightness 0.2"},
            {"Soft", "@adjust contrast 0.8 @adjust brightness 0.1"}, {"Sharp", "@adjust sharpen 3"}};

    /**
     * Static, so all instances share one view; a later onCreate replaces it for earlier ones too.
     */
    public static PhotoEditorView photoEditorView;
    /**
     * Set by openTool and openPanel. Reset to NONE by back and by any doodle result.
     */
    public ImageMode currentMode = ImageMode.NONE;
    /**
     * overlayLayout and loadingLayout are assigned the same view in onCreate.
     */
    public View contentLayout, overlayLayout, controlsLayout, loadingLayout;
    public View toolsPanel, stickerPanel, filterPanel, adjustPanel;
    public SeekBar progressBar, intensityBar, adjustBar;
    public StickerFactory stickerManager;
    public StickerCallback stickerListener;
    public TextEditorDialog textDialog;
    public TextEditorDialog.TextEditorListener textListener;
    /**
     * Null until openAdjust first runs, and the adjust choices read it.
     */
    public BlendTool blendTool;
    public FilterLayer filterLayer;
    /**
     * The doodle round trip: written before DoodleActivity starts, then read back in
     * onActivityResult.
     */
    public File tempFile;
    public AdManager adManager = new AdManager();
    public AppCompatActivity activity = this;
    /**
     * Index in EditorHelper.songPaths that the saved photo replaces when isFromArrange; it
     * defaults to 0.
     */
    public int selectedPos;
    public boolean isFromArrange;
    /** The picture PrepareImageTask made for SaveImageTask. */
    public Bitmap preparedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        selectedPos = getIntent().getIntExtra("selectedPos", 0);
        isFromArrange = getIntent().getBooleanExtra("isFromArrange", false);
        photoEditorView = findViewById(R.id.photoEditorView);
        // decodeFile gives null for a missing or undecodable file, and that null is passed
        // straight to the view.
        photoEditorView.setImageSource(BitmapFactory.decodeFile(getIntent().getStringExtra("Single_Image_Select")));
        IconItem zoomIcon = new IconItem(getDrawable(R.drawable.editor_icon_zoom), 3, "ZOOM");
        zoomIcon.iconEvent = new IconEventHandler();
        photoEditorView.setIcons(Arrays.asList(new IconItem(getDrawable(R.drawable.editor_icon_delete), 0, "DELETE"), zoomIcon));
        photoEditorView.stickerOperationListener = new StickerEventListener(this);

        contentLayout = findViewById(R.id.contentLayout);
        // Chained assignment, so showing the overlay and showing the loading layout are the same
        // act.
        overlayLayout = loadingLayout = findViewById(R.id.loadingLayout);
        controlsLayout = findViewById(R.id.controlsLayout);
        toolsPanel = findViewById(R.id.toolsPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        filterPanel = findViewById(R.id.filterPanel);
        adjustPanel = findViewById(R.id.adjustPanel);
        // The bar with id opacityBar is kept in progressBar and drives sticker opacity.
        progressBar = findViewById(R.id.opacityBar);
        progressBar.setOnSeekBarChangeListener(new StickerOpacityListener(this));
        intensityBar = findViewById(R.id.filterIntensity);
        intensityBar.setOnSeekBarChangeListener(new FilterIntensitySeekBarListener(this));
        adjustBar = findViewById(R.id.adjustBar);
        adjustBar.setOnSeekBarChangeListener(new BlendSeekBarListener(this));
        ((ViewPager) findViewById(R.id.stickerPager)).setAdapter(new StickerPagerAdapter(this));

        findViewById(R.id.imgBack).setOnClickListener(new EditImageBackClickListener(this));
        findViewById(R.id.imgSave).setOnClickListener(new EditImageSaveClickListener(this));
        findViewById(R.id.toolSticker).setOnClickListener(new EditImageSlideClick(this));
        findViewById(R.id.toolFilter).setOnClickListener(v -> openPanel(ImageMode.FILTER, filterPanel));
        findViewById(R.id.toolAdjust).setOnClickListener(v -> openAdjust());
        findViewById(R.id.toolText).setOnClickListener(v -> openTextEditor());
        // These four tools start from the picture as it now renders, filters included. Their
        // lambdas run on the UI thread, because openTool posts them there.
        findViewById(R.id.toolCrop).setOnClickListener(v -> openTool(ImageMode.CROP, bitmap -> {
            CropDialogFragment crop = new CropDialogFragment();
            crop.bitmap = bitmap;
            // The activity implements EditorCallback, so crop results come back here.
            crop.callback = this;
            crop.show(getSupportFragmentManager(), "crop");
        }));
        findViewById(R.id.toolBeauty).setOnClickListener(v -> openTool(ImageMode.BEAUTY, bitmap -> {
            BeautyDialog beauty = new BeautyDialog();
            beauty.sourceBitmap = bitmap;
            beauty.host = this;
            beauty.show(getSupportFragmentManager(), "beauty");
        }));
        findViewById(R.id.toolMosaic).setOnClickListener(v -> openTool(ImageMode.MOSAIC, bitmap -> {
            MosaicFragment mosaic = new MosaicFragment();
            mosaic.sourceBitmap = bitmap;
            mosaic.host = this;
            mosaic.show(getSupportFragmentManager(), "mosaic");
        }));
        findViewById(R.id.toolDoodle).setOnClickListener(v -> openTool(ImageMode.DOODLE, bitmap -> {
            // mkdirs returns false when the folder already exists. A real failure only shows when
            // the stream fails to open.
            StoragePaths.tempDir.mkdirs();
            // Fixed name, so each doodle overwrites the previous file.
            tempFile = new File(StoragePaths.tempDir, "doodle.png");
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
                // DoodleActivity is not started on a write failure, and currentMode stays DOODLE.
                return;
            }
            startActivityForResult(new Intent(this, DoodleActivity.class).putExtra("path", tempFile.getPath()), DOODLE);
        }));

        LinearLayout filterList = findViewById(R.id.filterList);
        // Each lambda captures its own row of FILTERS.
        for (String[] filter : FILTERS) {
            addChoice(filterList, filter[0], v -> {
                photoEditorView.getGLSurfaceView().setFilterWithConfig(filter[1]);
                // Every new filter choice starts at full intensity, the bar's max.
                intensityBar.setProgress(intensityBar.getMax());
            });
        }
        LinearLayout adjustList = findViewById(R.id.adjustList);
        // This temporary BlendTool supplies only names and indexes. Clicks act on the blendTool
        // field that openAdjust creates.
        for (BlendTool.Param param : new BlendTool().paramList) {
            addChoice(adjustList, param.name, v -> {
                blendTool.selectedIndex = param.index;
                // The stored progress is scaled by the bar's max: 0.25 with a max of 100 puts the
                // bar at 25.
                adjustBar.setProgress(Math.round(blendTool.paramList.get(param.index).progress * adjustBar.getMax()));
            });
        }
    }

    private void addChoice(LinearLayout list, String label, View.OnClickListener listener) {
        // The list is passed only for layout params; addView attaches the choice.
        TextView choice = (TextView) getLayoutInflater().inflate(R.layout.editor_choice, list, false);
        choice.setText(label);
        choice.setOnClickListener(listener);
        list.addView(choice);
    }

    /** Opens a tool on a copy of the edited picture (the engine's result). */
    private void openTool(ImageMode mode, BitmapCallback open) {
        // Set before the asynchronous request, so the mode already names the tool while the
        // picture is being made.
        currentMode = mode;
        // Posted with runOnUiThread, so the tool is shown on the main thread whichever thread
        // requestBitmap answers on.
        photoEditorView.requestBitmap(bitmap -> runOnUiThread(() -> open.onBitmapReady(bitmap)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any doodle result ends doodle mode; only RESULT_OK reloads the picture from tempFile.
        if (requestCode == DOODLE) {
            if (resultCode == RESULT_OK) {
                photoEditorView.setImageSource(BitmapFactory.decodeFile(tempFile.getPath()));
            }
            currentMode = ImageMode.NONE;
        }
    }

    private void openPanel(ImageMode mode, View panel) {
        currentMode = mode;
        // Hiding the tool bar is what onBackPressed reads as "a panel is open".
        toolsPanel.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
        slideUp(panel);
    }

    /** The adjust tool starts from every value at its default. */
    private void openAdjust() {
        // A fresh BlendTool each time drops earlier adjust values.
        blendTool = new BlendTool();
        filterLayer = new FilterLayer(photoEditorView.getGLSurfaceView());
        filterLayer.imageView.setFilterWithConfig(blendTool.config());
        // The bar starts at its middle: a max of 100 gives 50.
        adjustBar.setProgress(adjustBar.getMax() / 2);
        openPanel(ImageMode.ADJUST, adjustPanel);
    }

    private void openTextEditor() {
        TextEditorDialog dialog = new TextEditorDialog();
        dialog.listener = new TextEditorDialog.TextEditorListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDone(TextInfo textInfo, Bitmap bitmap) {
                // Built from textInfo alone. It becomes part of the saved picture when
                // PrepareImageTask draws the stickers.
                photoEditorView.addSticker(new TextSticker(EditImageActivity.this, textInfo));
            }
        };
        dialog.show(getSupportFragmentManager(), "TextEditorDialogFragment");
    }

    public void slideUp(View view) {
        // Slides up from one view height below. Before the first layout the height is 0, so 200 px
        // is used instead.
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight() > 0 ? view.getHeight() : 200, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /** Back to the tool bar, every tool panel closed. */
    public void onModeChanged() {
        toolsPanel.setVisibility(View.VISIBLE);
        filterPanel.setVisibility(View.GONE);
        adjustPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
    }

    /** An open tool panel closes; otherwise the user is asked before the edit is discarded. */
    @Override
    public void onBackPressed() {
        // Closes an open panel instead of asking to discard.
        if (toolsPanel.getVisibility() != View.VISIBLE) {
            currentMode = ImageMode.NONE;
            onModeChanged();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.editor_discard_title)
                .setPositiveButton(R.string.editor_discard, new DeleteTempFilesListener(this))
                .setNegativeButton(R.string.editor_keep, new DismissDialogListener(this))
                .show();
    }

    /**
     * Wraps the activity to pass it to EditImageResultListener.
     */
    public static class ResultHolder {
        public final EditImageActivity activity;

        public ResultHolder(EditImageActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Draws the stickers onto the engine's result, at the picture's own size, then starts
     * SaveImageTask.
     */
    public class PrepareImageTask extends AsyncTask<Void, Void, Bitmap> {
        // The picture's place in the view where the stickers were put: read now, as hiding the
        // top bar lays the view out again before onPostExecute.
        final TextureRenderer.Viewport shown = photoEditorView.getGLSurfaceView().getRenderViewport();
        /**
         * x and y are the picture's offset inside the view, and width and height are its shown
         * size; onPostExecute uses them to map sticker coordinates.
         */
        final int x = shown.x, y = shown.y, width = shown.width, height = shown.height;

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Capacity one carries requestBitmap's single answer from its thread to this
            // background thread.
            ArrayBlockingQueue<Bitmap> result = new ArrayBlockingQueue<>(1);
            photoEditorView.requestBitmap(result::add);
            try {
                // Blocks until the callback has added the picture.
                return result.take();
            } catch (InterruptedException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Draws straight into the picture that will be saved. A Canvas needs the bitmap to be
            // mutable.
            Canvas canvas = new Canvas(bitmap);
            // Scale, then translate, maps a view point p to (p minus offset) times scale. Example:
            // a 2000x1500 picture shown 1000x750 at (0,60) gives scale 2, so a sticker at view
            // point (500,435) lands at (1000,750).
            canvas.scale(bitmap.getWidth() / (float) width, bitmap.getHeight() / (float) height);
            canvas.translate(-x, -y);
            for (Sticker sticker : photoEditorView.getStickers()) {
                sticker.draw(canvas);
            }
            // Kept in a field because SaveImageTask takes no parameters.
            preparedBitmap = bitmap;
            // Started here, so the save begins only after every sticker is drawn.
            new SaveImageTask().execute();
        }
    }

    /** Writes the JPEG, then through the interstitial opens it, or from arrange returns it. */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            File dir = isFromArrange ? StoragePaths.dir : StoragePaths.imagesDir;
            dir.mkdirs();
            // Named from currentTimeMillis, so each save gets its own file name.
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                preparedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                // Null tells onPostExecute that the write failed.
                return null;
            }
            return file.getPath();
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs before the branch, so a failed save also gets its controls back.
            loadingLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.VISIBLE);
            if (path == null) {
                Toast.makeText(activity, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            String adId = new AdConfig(activity).getInterstitialAdId();
            if (isFromArrange) {
                // The arranged list points at the new JPEG before the ad closes and the result
                // returns.
                EditorHelper.songPaths.set(selectedPos, path);
                adManager.showAd(activity, new EditImageResultListener(new ResultHolder(EditImageActivity.this)), adId);
            } else {
                // Navigation to the saved photo waits for the ad's close callback.
                adManager.showAd(activity, new OpenSavedPhotoAction(new SaveHandler(activity), path), adId);
            }
        }
    }
}
