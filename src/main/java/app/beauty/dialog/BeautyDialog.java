/*
 * Runs a full-screen reshaping editor as a dialog fragment over the bitmap given in sourceBitmap.
 * onCreateView wires four tool tabs, a two-way intensity ruler, a smoothing seek bar and the
 * editor view's touch callbacks. A tab click sets currentMode, swaps the marker stickers and
 * starts a ProcessTask, which reads the current rendered image back from the editor view and makes
 * it the new source. The ruler, drags and reset queue their work on the GL thread through glView,
 * and all of that work shares deformFilter. onDestroy queues its release. Save runs the same task
 * with saveAndExit set, which hands the result to EditImageActivity and dismisses.
 */
package app.beauty.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ixviro.videoeditor.Activity.EditImageActivity;
import com.ixviro.videoeditor.PhotoEditor.photoeditor.PhotoEditorView;
import com.ixviro.videoeditor.PhotoEditor.views.DegreeSeekBar;
import com.sytenix.magicvdoedit.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.helpers.ShapeHelper;
import app.data.ApiClient;
import app.photo.editor.ui.sticker.core.IconItem;
import app.photo.editor.ui.sticker.core.ImageSticker;
import app.photo.editor.ui.sticker.core.Sticker;
import app.photo.editor.ui.sticker.core.StickerListener;
import app.photo.editor.ui.sticker.core.icon.IconEventHandler;
import app.photo.editor.ui.mode.ImageMode;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.texUtils.TextureRenderer;
import org.wysaid.view.ImageGLSurfaceView;

public class BeautyDialog extends DialogFragment {


    // 7 = boobs, 3 = waist, 9 = hip, 4 = face
    public int currentMode = 7;
    /**
     * Index of the first tab in toolItems. The tab cases pass DEFAULT_INDEX plus 0 to 3, which
     * only matches because onCreateView adds the items in the order boobs, waist, seat, face.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled once in onCreateView; updateToolColors walks it by position, so the order of adds is
     * the tab order.
     */
    public List<ToolItem> toolItems;
    /**
     * ProcessTask casts this to EditImageActivity when saving, so it must refer to that activity
     * before the save button is pressed.
     */
    public EditorHost host;

    /**
     * Must be set before onCreateView runs. It is shown in the plain image view and loaded into
     * the GL view; if it is still null when the GL surface is created, only an error is logged.
     */
    public Bitmap sourceBitmap;

    public ImageGLSurfaceView glView;
    public PhotoEditorView photoEditorView;
    public RelativeLayout loadingView;
    public DegreeSeekBar intensitySeekBar;
    public SeekBar smoothSeekBar;

    public ImageView boobsIcon, waistIcon, seatIcon, faceIcon;
    public RelativeLayout boobsWrap, waistWrap, hipWrap, faceWrap, resetWaistLayout;
    public LinearLayout magicLayout;


    /**
     * Shared by every runnable queued on the GL thread. Each use checks it for null and onDestroy
     * nulls it after release, so a late event does nothing instead of touching a freed handle.
     */
    public CGEDeformFilterWrapper deformFilter;


    /**
     * Previous touch point. onTouchDown seeds it and onTouchMove moves it forward after each step,
     * so each queued deform covers only the latest segment of the drag.
     */
    public float lastTouchX, lastTouchY;

    public BeautyDialog() {


    }

    /**
     * One listener serves the four tool tabs and the reset button. Every tab first gets the
     * unselected background, then the clicked one is highlighted, so exactly one tab looks
     * selected after a tab click. Each tool case follows the same steps: tint the icons, maybe
     * show a first-use hint, snapshot the image, then set up the ruler and stickers for that mode.
     */
    @SuppressLint("NonConstantResourceId")
    public View.OnClickListener toolClickListener = view -> {
        boobsWrap.setBackgroundResource(R.drawable.custom_unselect_view);
        waistWrap.setBackgroundResource(R.drawable.custom_unselect_view);
        hipWrap.setBackgroundResource(R.drawable.custom_unselect_view);
        faceWrap.setBackgroundResource(R.drawable.custom_unselect_view);

        switch (view.getId()) {
            case R.id.wrapBoobs:
                boobsWrap.setBackgroundResource(R.drawable.custom_select_view);

                boobsIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.SRC_IN);
                waistIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                seatIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                faceIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                // The hint flag defaults to true, so the hint shows on every click until some
                // other code stores false under this key in the same preference file.
                SharedPreferences boobPrefs = getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE);
                boolean first_boob = boobPrefs.getBoolean("first_boob", true);
                if (first_boob) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View dialogue = inflater.inflate(R.layout.boobs_instruction, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Not cancelable, so the hint closes only through btnDone and the listener
                    // that is given this AlertDialog.
                    builder.setCancelable(false);
                    builder.setView(dialogue);
                    AlertDialog alertDialog = builder.create();
                    DegreeSeekBar degreeSeekBar = dialogue.findViewById(R.id.control);
                    degreeSeekBar.setTextColor(getResources().getColor(R.color.gray));
                    degreeSeekBar.setCenterTextColor(getResources().getColor(R.color.black));
                    dialogue.findViewById(R.id.btnDone).setOnClickListener(new BoobPromptDismissListener(BeautyDialog.this,alertDialog));
                    // A transparent window background lets the inflated hint layout draw its own
                    // shape without the default dialog frame.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();


                }

                // Bakes the edits made so far into a new source image before the mode changes.
                // While the task runs, the dialog window is not touchable.
                processImage();
                intensitySeekBar.setVisibility(View.VISIBLE);
                // Boobs and hip both use a range of -30 to 30; face uses the narrower -15 to 15.
                intensitySeekBar.setDegreeRange(-30, 30);
                resetWaistLayout.setVisibility(View.GONE);
                photoEditorView.setDrawCirclePoint(false);
                updateToolColors(DEFAULT_INDEX);

                magicLayout.setVisibility(View.GONE);
                currentMode = 7;
                // Resets the ruler to neutral so the first scroll in this mode starts from 0
                // instead of the last tool's value.
                intensitySeekBar.setCurrentDegrees(0);
                // Clears and refreshes, so no marker from the previous tool is left, then adds the
                // two circle markers that this mode deforms around.
                photoEditorView.getStickers().clear();
                photoEditorView.refreshStickers();
                photoEditorView.addSticker(new ImageSticker(getContext(), 0, getResources().getDrawable(R.drawable.circle)));
                photoEditorView.addSticker(new ImageSticker(getContext(), 1, getResources().getDrawable(R.drawable.circle)));

                break;

            case R.id.wrapWaist:
                waistWrap.setBackgroundResource(R.drawable.custom_select_view);

                boobsIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                waistIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.SRC_IN);
                seatIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                faceIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                SharedPreferences waistPrefs = getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE);
                boolean first_waise = waistPrefs.getBoolean("first_waise", true);
                if (first_waise) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View dialogue = inflater.inflate(R.layout.waist_instruction, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setView(dialogue);
                    AlertDialog alertDialog = builder.create();
                    dialogue.findViewById(R.id.btnDone).setOnClickListener(new WaisePromptDismissListener(BeautyDialog.this,alertDialog));
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();


                }
                // Waist mode hides the ruler and adds no stickers. Its reshaping comes from
                // dragging, which onTouchMove turns into forward deforms, and the reset button is
                // shown only in this mode.
                processImage();
                updateToolColors(DEFAULT_INDEX + 1);
                magicLayout.setVisibility(View.GONE);
                // Drops any sticker the user was holding before the sticker list is emptied.
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setDrawCirclePoint(true);
                resetWaistLayout.setVisibility(View.VISIBLE);
                intensitySeekBar.setVisibility(View.GONE);
                currentMode = 3;
                intensitySeekBar.setCurrentDegrees(0);
                // The circle radius is fixed at 20 dp and converted to pixels for the current
                // screen density, then truncated to int.
                float extend = ApiClient.dpToPx(getContext(), 20);
                photoEditorView.setCircleRadius((int) extend);
                photoEditorView.getStickers().clear();

                break;

            case R.id.wrapHip:
                hipWrap.setBackgroundResource(R.drawable.custom_select_view);

                boobsIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                waistIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                seatIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.SRC_IN);
                faceIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                SharedPreferences hipPrefs = getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE);
                boolean first_hip = hipPrefs.getBoolean("first_hip", true);
                if (first_hip) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View dialogue = inflater.inflate(R.layout.hip_instruction, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setView(dialogue);
                    AlertDialog alertDialog = builder.create();
                    dialogue.findViewById(R.id.btnDone).setOnClickListener(new HipPromptDismissListener(BeautyDialog.this,alertDialog));
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();


                }
                processImage();
                intensitySeekBar.setVisibility(View.VISIBLE);
                intensitySeekBar.setDegreeRange(-30, 30);
                resetWaistLayout.setVisibility(View.GONE);
                photoEditorView.setDrawCirclePoint(false);
                updateToolColors(DEFAULT_INDEX + 2);
                intensitySeekBar.setCurrentDegrees(0);
                // Hip mode uses a single marker sticker, unlike the two circles in boobs mode.
                currentMode = 9;
                photoEditorView.getStickers().clear();
                photoEditorView.refreshStickers();
                photoEditorView.addSticker(new ImageSticker(getContext(), 2, getResources().getDrawable(R.drawable.hip_1)));

                break;

            case R.id.wrapFace:
                faceWrap.setBackgroundResource(R.drawable.custom_select_view);
                boobsIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                waistIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                seatIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray), PorterDuff.Mode.SRC_IN);
                faceIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black), PorterDuff.Mode.SRC_IN);


                SharedPreferences facePrefs = getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE);
                boolean first_face = facePrefs.getBoolean("first_face", true);
                if (first_face) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View dialogue = inflater.inflate(R.layout.face_instruction, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setView(dialogue);
                    AlertDialog alertDialog = builder.create();
                    dialogue.findViewById(R.id.btnDone).setOnClickListener(new FacePromptDismissListener(BeautyDialog.this,alertDialog));
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();


                }
                processImage();
                intensitySeekBar.setVisibility(View.VISIBLE);
                // The face range is half of boobs and hip, and in face mode the ruler value
                // becomes each sticker's deformRadius instead of a strength.
                intensitySeekBar.setDegreeRange(-15, 15);
                resetWaistLayout.setVisibility(View.GONE);
                photoEditorView.setDrawCirclePoint(false);
                updateToolColors(DEFAULT_INDEX + 3);
                currentMode = 4;
                magicLayout.setVisibility(View.GONE);
                intensitySeekBar.setCurrentDegrees(0);
                photoEditorView.getStickers().clear();
                photoEditorView.refreshStickers();
                // The chin sticker is the only marker in face mode; StickerWarpRunnable warps
                // around it.
                photoEditorView.addSticker(new ImageSticker(getContext(), 4, getResources().getDrawable(R.drawable.chin)));


                break;

            case R.id.resetWaist:
                // Keeps the waist tab highlighted, since the first lines of this listener cleared
                // every tab and this button belongs to the waist tool.
                waistWrap.setBackgroundResource(R.drawable.custom_select_view);
                // The restore runs on the GL thread through glView's queue. It is skipped while
                // glView has no image handler.
                    glView.flush(true, new Runnable() {
                        @Override
                        public void run() {
                            if (deformFilter != null) {
                                deformFilter.nativeRestore(deformFilter.mNativeAddress);
                                // Redraws after the restore so the screen shows the undeformed
                                // image at once.
                                glView.requestRender();
                            }
                        }
                    });

                break;

        }
    };

    /**
     * A new task is needed each time because an AsyncTask instance can run only once.
     */
    public final void processImage() {
        new ProcessTask().execute();
    }

    /**
     * Example: index 1 sets the waist item to its selected drawable with a black label, and the
     * other three get their unselected drawable with gray labels. onCreateView passes the same
     * drawable for both states, so only the label color changes.
     */
    public final void updateToolColors(int index) {
        for (int i = 0; i < toolItems.size(); ++i) {
            if (i == index) {
                ToolItem item = toolItems.get(i);
                item.icon.setImageResource(item.selectedResId);
                item.label.setTextColor(getResources().getColor(R.color.black));
            } else {
                ToolItem item = toolItems.get(i);
                item.icon.setImageResource(item.unselectedResId);
                item.label.setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Holds one tab's icon and label with the drawables for its two states.
     */
    public static class ToolItem {

        public int unselectedResId;
        public int selectedResId;
        public ImageView icon;
        public TextView label;

        public ToolItem(ImageView icon, TextView label, int unselectedResId, int selectedResId) {
            this.unselectedResId = unselectedResId;
            this.selectedResId = selectedResId;
            this.icon = icon;
            this.label = label;
        }
    }

    /**
     * Declares no members. The only use shown is as the type of host, which is cast to
     * EditImageActivity on save.
     */
    public interface EditorHost {


    }

    /**
     * Deforms around the tool's stickers as the intensity ruler turns: boobs (7) bloat or
     * wrinkle, hip (9) pushes the sides, face (4) pulls the sides by the degree.
     */
    public class DegreeChangeListener implements DegreeSeekBar.ScrollingListener {
        public final BeautyDialog host = BeautyDialog.this;
        /**
         * StickerWarpRunnable and EdgeDeformRunnable get this listener but not the degree, so the
         * latest ruler value is stored here first.
         */
        public int degree;

        @Override
        public void onScroll(int degrees) {
            degree = degrees;
            // The render viewport size is passed so the deform works in the same coordinates the
            // GL view draws in.
            TextureRenderer.Viewport viewport = glView.getRenderViewport();
            if (currentMode == 7) {
                glView.flush(true, new StickerDeformRunnable(this, degrees, viewport.width, viewport.height));
            } else if (currentMode == 9) {
                glView.flush(true, new EdgeDeformRunnable(this, viewport.width, viewport.height));
            } else if (currentMode == 4) {
                for (Sticker sticker : photoEditorView.getStickers()) {
                    ((ImageSticker) sticker).deformRadius = degrees;
                }
                glView.flush(true, new StickerWarpRunnable(this));
            }
        }
    }

    /**
     * Only the release of the bar does work, so the filter is rebuilt once per gesture and not on
     * every progress step.
     */
    public SeekBar.OnSeekBarChangeListener smoothChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (smoothSeekBar.getProgress() == 0) {
                // Progress 0 sets an empty config, which removes the smoothing filter.
                glView.setFilterWithConfig("");
            } else {
                // The progress is passed as a string, so MessageFormat applies no number grouping.
                // Example: progress 35 gives "@beautify face 1 35 640".
                String config = MessageFormat.format("@beautify face 1 {0} 640", "" + smoothSeekBar.getProgress());
                glView.setFilterWithConfig(config);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the app theme with the normal style, so the fragment shows as a themed window and
        // not a framed dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        // The retained instance keeps fields such as sourceBitmap and host across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is only
        // resized when a dialog exists. When it does, it fills the screen on a black background.
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            ShapeHelper.setWindowBackground(Color.BLACK, dialog.getWindow());
        }

    }


    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released on the GL thread, after the deform and restore events queued before it, so
        // none of them can use a released handle.
        glView.queueEvent(() -> {
            if (deformFilter != null) {
                long handle = deformFilter.mNativeAddress;
                if (handle != 0L) {
                    deformFilter.nativeRelease(handle);
                    deformFilter.mNativeAddress = 0L;
                }
                deformFilter = null;
            }
        });
        // The queued cleanup runs only while glView has an image handler. glView.onPause() is
        // called either way.
        glView.release();
        glView.onPause();


    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up before any listener uses them, and toolItems is built before any tab
        // can be clicked.
        View view = inflater.inflate(R.layout.beauty_layout, container, false);

        intensitySeekBar = view.findViewById(R.id.intensityTwoDirection);
        // This starting range is temporary, since each tool tab sets its own range when selected.
        intensitySeekBar.setDegreeRange(-20, 20);
        intensitySeekBar.setTextColor(getResources().getColor(R.color.gray));
        intensitySeekBar.setCenterTextColor(getResources().getColor(R.color.black));
        photoEditorView = view.findViewById(R.id.photoEditorView);
        glView = photoEditorView.getGLSurfaceView();
        loadingView = view.findViewById(R.id.loadingView);


        boobsIcon = view.findViewById(R.id.boobs);
        boobsWrap = view.findViewById(R.id.wrapBoobs);
        boobsWrap.setOnClickListener(toolClickListener);
        TextView boobsLabel = view.findViewById(R.id.tvBoobs);

        waistIcon = view.findViewById(R.id.waist);
        waistWrap = view.findViewById(R.id.wrapWaist);
        waistWrap.setOnClickListener(toolClickListener);
        TextView tvWaist = view.findViewById(R.id.tvWaist);
        resetWaistLayout = view.findViewById(R.id.resetWaist);
        // The reset button shares the tab listener and is told apart by its view id.
        resetWaistLayout.setOnClickListener(toolClickListener);

        seatIcon = view.findViewById(R.id.seat);
        hipWrap = view.findViewById(R.id.wrapHip);
        hipWrap.setOnClickListener(toolClickListener);
        TextView tvSeat = view.findViewById(R.id.tvSeat);

        faceIcon = view.findViewById(R.id.face);
        faceWrap = view.findViewById(R.id.wrapFace);
        faceWrap.setOnClickListener(toolClickListener);
        TextView tvFace = view.findViewById(R.id.tvFace);

        magicLayout = view.findViewById(R.id.magicLayout);
        smoothSeekBar = view.findViewById(R.id.intensitySmooth);
        smoothSeekBar.setOnSeekBarChangeListener(smoothChangeListener);

        toolItems = new ArrayList<>();
        // Each tab passes the same drawable for the selected and unselected states.
        toolItems.add(new ToolItem(boobsIcon, boobsLabel, R.drawable.boobs, R.drawable.boobs));
        toolItems.add(new ToolItem(waistIcon, tvWaist, R.drawable.waist, R.drawable.waist));
        toolItems.add(new ToolItem(seatIcon, tvSeat, R.drawable.seat, R.drawable.seat));
        toolItems.add(new ToolItem(faceIcon, tvFace, R.drawable.beauty_face, R.drawable.beauty_face));


        intensitySeekBar.setScrollingListener(new DegreeChangeListener());

        // Two scale handles, each with a background item at the same position value; each
        // background is listed before its icon in setIcons.
        IconItem scaleIconRight = new IconItem(getContext().getDrawable(R.drawable.stic_scale), 3, "ZOOM");
        scaleIconRight.iconEvent = new IconEventHandler();
        IconItem scaleBackgroundRight = new IconItem(getContext().getDrawable(R.drawable.stic_icon_bg), 3, "ZOOM");
        scaleBackgroundRight.iconEvent = new IconEventHandler();

        IconItem scaleIconLeft = new IconItem(getContext().getDrawable(R.drawable.stic_scale), 2, "ZOOM");
        scaleIconLeft.iconEvent = new IconEventHandler();
        IconItem scaleBackgroundLeft = new IconItem(getContext().getDrawable(R.drawable.stic_icon_bg), 2, "ZOOM");
        scaleBackgroundLeft.iconEvent = new IconEventHandler();
        photoEditorView.setIcons(Arrays.asList(scaleBackgroundRight, scaleIconRight, scaleBackgroundLeft, scaleIconLeft));
        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.locked = false;
        photoEditorView.invalidate();
        photoEditorView.constrained = true;
        photoEditorView.postInvalidate();
        // onStickerAdded hides the loading view, and onTouchDown and onTouchMove feed the drag
        // deform. The other callbacks are empty.
        photoEditorView.stickerOperationListener = new StickerListener.StickerListenerAdapter() {
            @Override
            public void onStickerClicked(Sticker sticker) {


            }

            @Override
            public void onStickerCleared() {

            }

            @Override
            public void onStickerAdded(Sticker sticker) {
                loadingView.setVisibility(View.GONE);


            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onTouchDown(float x, float y) {

                lastTouchX = x;
                lastTouchY = y;


            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }

            @Override
            public void onTouchMove(final float x, final float y) {


                // The viewport and the start point are copied into final locals on the UI thread,
                // so the queued runnable uses the values from this move even after lastTouch
                // changes.
                final TextureRenderer.Viewport viewport = glView.getRenderViewport();
                final float widthViewport = viewport.width;
                final float heightViewport = viewport.height;
                final float startX = lastTouchX;
                final float startY = lastTouchY;


                // Deform the image along the drag from the previous touch point to the current one
                glView.lazyFlush(true, new Runnable() {
                    @Override
                    public void run() {

                        if (deformFilter != null) {
                            deformFilter.forwardDeform(startX, startY, x, y, widthViewport, heightViewport, 200.0f, 0.02f);
                        }


                    }
                });


                // Updated after queueing, so the next move continues from this point and segments
                // neither overlap nor leave gaps.
                lastTouchX = x;
                lastTouchY = y;


            }

            @Override
            public void onTouchUp(float x, float y) {
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(Sticker imageSticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker imageSticker) {

            }

        };
        view.findViewById(R.id.compare).setOnTouchListener( new TouchFadeListener(this));

        // Save runs the same snapshot task as a tab switch, but with saveAndExit set.
        view.findViewById(R.id.imgSave).setOnClickListener(v -> new ProcessTask(true).execute());
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());

        // Runs once the GL surface exists. The init task is queued after setImageBitmap so that it
        // comes later than the image load in the GL queue.
        ImageGLSurfaceView.OnSurfaceCreatedCallback surfaceCallback = () -> {
            if (sourceBitmap == null) {

                Log.e("bitmap", ShapeHelper.prefixClassName(BeautyDialog.class, new StringBuilder(), " 505 bitmap null"));
            } else {
                glView.setImageBitmap(sourceBitmap);
                glView.queueEvent(new DeformFilterInitTask(this));

            }
        };
        // Load the bitmap now if the GL surface is ready, otherwise once it has been created
        photoEditorView.sourceImageView.setImageBitmap(sourceBitmap);
        // If the surface already has an image handler, only the bitmap is set here;
        // DeformFilterInitTask is queued only from surfaceCallback.
        if (photoEditorView.glSurfaceView.getImageHandler() != null) {
            photoEditorView.glSurfaceView.setImageBitmap(sourceBitmap);
        } else {
            photoEditorView.glSurfaceView.setSurfaceCreatedCallback(surfaceCallback);
        }
        photoEditorView.sourceBitmap = sourceBitmap;
        // Until a tab is chosen, the ruler, reset button, smoothing panel and loading view are
        // hidden.
        intensitySeekBar.setVisibility(View.GONE);
        resetWaistLayout.setVisibility(View.GONE);
        magicLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);


        // Posted so it runs after layout, when the render viewport has its real size. The editor
        // view is then sized to the rendered image and centered, so its overlays line up with the
        // picture.
        photoEditorView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(glView.getRenderViewport().width, glView.getRenderViewport().height);
                rp.addRule(RelativeLayout.CENTER_IN_PARENT);
                photoEditorView.setLayoutParams(rp);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("StaticFieldLeak")
    public class ProcessTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * This field shadows the outer host; the save path reads the outer one through
         * BeautyDialog.this.
         */
        public final BeautyDialog host = BeautyDialog.this;

        /**
         * False by default, which is the snapshot path used by tab switches; the save button sets
         * it true.
         */
        public boolean saveAndExit;

        public ProcessTask() {
        }

        public ProcessTask(boolean saveAndExit) {
            this.saveAndExit = saveAndExit;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            // A one-element array lets the callback store its result from another thread. The loop
            // polls every 100 ms until that value is non-null.
            final Bitmap[] bm = new Bitmap[1];
            bm[0] = null;
            photoEditorView.requestBitmap(new BitmapHolderCallback(this, bm));
            // Wait until the editor view hands back the rendered bitmap
            while (bm[0] == null) {
                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


            return bm[0];
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The snapshot becomes the new source, so later deforms build on the edits already
            // made.
            photoEditorView.setImageSource(result);
            loadingView.setVisibility(View.GONE);
            try {
                // Clears the touch block set in onPreExecute. A failure here is only printed.
                Objects.requireNonNull(getDialog()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Queues a GL-side refresh after the source changes.
            glView.flush(true, new RenderRefreshRunnable(this));

            if (saveAndExit) {
                EditImageActivity editImageActivity = (EditImageActivity) BeautyDialog.this.host;
                // Writes into EditImageActivity's static editor view and resets the activity's
                // mode before dismissing, so the main editor shows the reshaped image.
                EditImageActivity.photoEditorView.setImageSource(result);
                editImageActivity.currentMode = ImageMode.NONE;
                dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            // Blocks touches on the dialog window until onPostExecute clears the flag.
            // requireNonNull throws if the fragment has no dialog.
            Objects.requireNonNull(getDialog()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
