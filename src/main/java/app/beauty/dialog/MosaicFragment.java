/*
 * Full-screen dialog where the user paints mosaic strokes over a photo that sits above a blurred
 * copy, then bakes the result into a new bitmap for the editor. The caller must set sourceBitmap
 * before the view is created, and host must be an EditImageActivity because saving casts it.
 * onCreateView wires MosaicView, the blurred backdrop, the brush-size bar, undo/redo and save.
 * SaveMosaicTask composites off the UI thread and hands the bitmap to the editor before
 * dismissing, after which onDestroy recycles both working bitmaps.
 */
package app.beauty.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviro.videoeditor.Activity.EditImageActivity;
import com.ixviro.videoeditor.PhotoEditor.views.MosaicView;
import com.sytenix.magicvdoedit.R;

import app.beauty.photo.editor.adapter.MosaicAdapter;
import app.beauty.photo.editor.adapter.mosaic.MosaicItem;
import app.beauty.photo.editor.adapter.mosaic.MosaicItemListener;
import app.beauty.photo.editor.adapter.mosaic.MosaicMode;
import app.photo.editor.ui.mode.ImageMode;
import app.beauty.photo.editor.tools.brush.BrushPath;
import app.beauty.photo.editor.utils.BitmapUtils;
import app.helpers.ShapeHelper;

public class MosaicFragment extends DialogFragment implements MosaicItemListener {

    public Bitmap blurredBitmap;
    public Bitmap sourceBitmap;
    public ImageView backgroundView;
    public RelativeLayout loadingView;
    public MosaicHost host;
    public MosaicView mosaicView;

    /**
     * Blocks touches on the activity's window while the spinner shows, so no edits arrive during a
     * save; each true call must be followed by false or the window stays untouchable.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMosaicItemSelected(MosaicItem item) {
        mosaicView.setMosaicItem(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        // A retained instance keeps its fields, including the externally set sourceBitmap and
        // host, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mosaic_layout, container, false);

        mosaicView = v.findViewById(R.id.mosaicView);
        mosaicView.setImageBitmap(sourceBitmap);
        // Starts in blur mode until the user picks another item from the list.
        mosaicView.setMosaicItem(new MosaicItem(R.drawable.blue_mosoic, 0, MosaicMode.BLUR));
        loadingView = v.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);
        backgroundView = v.findViewById(R.id.backgroundView);
        // The blurred result is kept both as the visible backdrop and as the bottom layer used
        // when saving.
        blurredBitmap = BitmapUtils.blur(sourceBitmap);
        backgroundView.setImageBitmap(blurredBitmap);

        final SeekBar erase = v.findViewById(R.id.eraseSize);
        erase.setVisibility(View.GONE);
        final SeekBar mosaicSize = v.findViewById(R.id.mosaicSize);

        RecyclerView rvMosaic = v.findViewById(R.id.rvMosaic);
        rvMosaic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMosaic.setAdapter(new MosaicAdapter(getContext(), this));

        v.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveMosaicTask().execute();
            }
        });

        v.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mosaicSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the bar onto brush sizes starting at 25, so progress 0 gives 25 and
                // progress 75 gives 100.
                mosaicView.setBrushBitmapSize(progress + 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Start a fresh path and set up the eraser and drawing paints for the new brush size
                MosaicView view = mosaicView;
                view.drawPath = new Path();
                view.erasing = false;
                view.erasePaint.setAntiAlias(true);
                view.erasePaint.setDither(true);
                view.erasePaint.setStyle(Paint.Style.FILL);
                view.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                view.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                view.erasePaint.setStrokeWidth(view.brushSize);
                // The 15 px blur mask feathers the eraser edge, and DST_OUT makes eraser strokes
                // remove pixels instead of painting them.
                view.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                view.erasePaint.setStrokeWidth(view.brushSize);
                view.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                view.erasePaint.setStyle(Paint.Style.STROKE);
                view.drawPaint.setAntiAlias(true);
                view.drawPaint.setDither(true);
                view.drawPaint.setStyle(Paint.Style.FILL);
                view.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                view.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                view.drawPaint.setStrokeWidth(view.brushSize);
                // SRC_OVER makes drawing strokes paint normally over what lies below.
                view.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                view.drawPaint.setStyle(Paint.Style.STROKE);
                view.drawPaint.setStrokeWidth(view.brushSize);
                view.invalidate();
            }
        });

        v.findViewById(R.id.undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MosaicView view = mosaicView;
                // Undo moves the last path onto the redo stack and out of paths, the collection
                // that gets drawn; an empty stack is ignored.
                if (!view.undoStack.empty()) {
                    BrushPath path = view.undoStack.pop();
                    view.redoStack.push(path);
                    view.paths.remove(path);
                    view.invalidate();
                }
            }
        });

        v.findViewById(R.id.redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MosaicView view = mosaicView;
                // Redo reverses that move, putting the path back into paths and onto the undo
                // stack.
                if (!view.redoStack.empty()) {
                    BrushPath path = view.redoStack.pop();
                    view.paths.push(path);
                    view.undoStack.push(path);
                    view.invalidate();
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both working bitmaps are recycled here, so the bitmap handed to the editor must be a
        // separate one, which SaveMosaicTask creates.
        sourceBitmap.recycle();
        sourceBitmap = null;
        blurredBitmap.recycle();
        blurredBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen on a black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ShapeHelper.setWindowBackground(Color.BLACK, dialog.getWindow());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @SuppressLint("StaticFieldLeak")
    public class SaveMosaicTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            MosaicView view = mosaicView;
            Bitmap bitmap = sourceBitmap,
                    blurred = blurredBitmap;
            // Paths are in view coordinates, so the painted layer is built at the view's size
            // first.
            int width = view.getWidth();
            int height = view.getHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap mutableBitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(mutableBitmap);
            // The source is stretched over the whole view, then each path is drawn with its own
            // paint; strokes whose paint clears pixels leave holes in this layer.
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), null);
            for (BrushPath f : view.paths) {
                canvas.drawPath(f.path, f.paint);
            }
            // The result has the source's size: the blurred copy goes in first, then the
            // view-sized layer is scaled over it. A stroke at (100,100) in a 1080x1080 view lands
            // at (50,50) in a 540x540 source, and the blurred copy shows wherever the layer was
            // cleared.
            Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
            Canvas sourceCanvas = new Canvas(temp);
            sourceCanvas.drawBitmap(blurred, null,
                    new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            sourceCanvas.drawBitmap(mutableBitmap, null, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            return temp;
        }

        @Override
        public void onPostExecute(Bitmap temp) {
            setLoading(false);
            // host is cast here, so it must be an EditImageActivity; photoEditorView is reached
            // through the class, not the instance.
            EditImageActivity activity = (EditImageActivity) host;
            EditImageActivity.photoEditorView.setImageSource(temp);
            activity.currentMode = ImageMode.NONE;
            // Dismissing leads to onDestroy, which recycles the working bitmaps but not temp.
            dismiss();
        }
    }

    /**
     * Has no methods; the code shown only casts a host to EditImageActivity.
     */
    public interface MosaicHost {
    }
}
