/*
 * Shows a full-screen crop dialog for the image in the bitmap field, with a horizontal ratio list,
 * rotate and flip buttons, and save and close buttons. RatioAdapter reports taps through
 * onRatioSelected, which switches the crop view between free and fixed-ratio modes. Saving runs
 * CropSaveTask, which crops on a worker thread and hands the result to the hosting
 * EditImageActivity through the callback field before dismissing. Both bitmap and callback must be
 * set before the dialog is shown and before save is tapped.
 */
package app.crop.ratio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviro.videoeditor.Activity.EditImageActivity;
import com.ixviro.videoeditor.PhotoEditor.simplecropview.CropImageView;
import com.sytenix.magicvdoedit.R;

import java.util.Objects;

import app.helpers.ShapeHelper;
import app.photo.editor.ui.mode.ImageMode;
import app.ratio.model.BaseRatio;

public class CropDialogFragment extends DialogFragment implements RatioAdapter.OnRatioSelectedListener {
    /**
     * Source image, read only in onViewCreated, so it has to be assigned before the view is
     * created.
     */
    public Bitmap bitmap;
    public CropImageView cropView;
    /**
     * Must hold an EditImageActivity, because showLoading and CropSaveTask cast it to that class
     * and any other type fails with a ClassCastException.
     */
    public EditorCallback callback;
    public RelativeLayout loadingView;

    /**
     * Empty marker type: nothing is called through it, and it only lets an activity be stored in
     * callback.
     */
    public interface EditorCallback {
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app theme instead of a dialog theme, and onStart then stretches the window over
        // the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        // Keeps this instance across configuration changes, so the plain fields bitmap and
        // callback survive a rotation.
        setRetainInstance(true);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cropLayout = inflater.inflate(R.layout.crop_layout, container, false);
        // The no-argument adapter puts the free entry first, and this fragment receives its ratio
        // taps.
        RatioAdapter ratioAdapter = new RatioAdapter();
        ratioAdapter.listener = this;
        RecyclerView ratioList = cropLayout.findViewById(R.id.fixed_ratio_list);
        ratioList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);
        ratioList.setVisibility(View.VISIBLE);
        this.cropView = cropLayout.findViewById(R.id.crop_view);
        // Starts unconstrained to match the free entry, which the adapter highlights until a ratio
        // is picked.
        this.cropView.setCropMode(CropImageView.CropMode.FREE);
        cropLayout.findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                CropDialogFragment.this.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });
        cropLayout.findViewById(R.id.h_flip).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                // Negating the sign toggles the mirror, so a second tap undoes the first; the
                // transform is rebuilt before invalidate asks for a redraw.
                cropView.flipX *= -1;
                cropView.applyTransform();
                cropView.invalidate();
            }
        });
        cropLayout.findViewById(R.id.v_flip).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                // Same toggle on the vertical axis.
                cropView.flipY *= -1;
                cropView.applyTransform();
                cropView.invalidate();
            }
        });
        cropLayout.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                // A new task is made on each tap, since an AsyncTask instance can run only once.
                new CropSaveTask().execute();
            }
        });
        this.loadingView = cropLayout.findViewById(R.id.loadingView);
        // Hidden until showLoading(true) runs at the start of a save.
        this.loadingView.setVisibility(View.GONE);
        cropLayout.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                CropDialogFragment.this.dismiss();
            }
        });
        return cropLayout;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then the window calls
        // are skipped.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ShapeHelper.setWindowBackground(Color.BLACK, dialog.getWindow());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.cropView = view.findViewById(R.id.crop_view);
        // The image is loaded here, once the view tree built in onCreateView exists.
        this.cropView.setImageBitmap(this.bitmap);
    }

    @Override // app.crop.ratio.RatioAdapter.OnRatioSelectedListener
    public void onRatioSelected(BaseRatio ratio) {
        // The flag is static, so this clears the free row's default highlight in every
        // RatioAdapter, not just this one.
        RatioAdapter.ratioPicked = true;
        // a 10:10 ratio stands for the free crop mode
        if (ratio.width == 10 && ratio.height == 10) {
            this.cropView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            // Any other pair fixes the frame to width over height; 1:1 gives a square frame, while
            // 10:10 above frees it.
            this.cropView.setCustomRatio(ratio.width, ratio.height);
        }
    }

    /**
     * A non-static inner class, so it reaches the fragment's fields; onPreExecute and
     * onPostExecute run on the main thread and doInBackground on a worker thread.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class CropSaveTask extends AsyncTask<Void, Void, Bitmap> {

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            CropDialogFragment.this.showLoading(true);
        }

        @Override // android.os.AsyncTask
        public Bitmap doInBackground(Void... params) {
            // The cropped bitmap is built off the main thread so a large image does not stall the
            // UI.
            return CropDialogFragment.this.cropView.getCroppedBitmap();
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Bitmap croppedBitmap) {
            CropDialogFragment.this.showLoading(false);
            // callback is cast before the null check, so it must already hold an
            // EditImageActivity.
            EditImageActivity activity = (EditImageActivity) CropDialogFragment.this.callback;
            Objects.requireNonNull(activity);
            // photoEditorView is static on the activity class and is reached through the class,
            // not the instance.
            EditImageActivity.photoEditorView.setImageSource(croppedBitmap);
            // Resets the activity's mode to NONE before onModeChanged is told of the change.
            activity.currentMode = ImageMode.NONE;
            activity.onModeChanged();
            CropDialogFragment.this.dismiss();
        }
    }

    /**
     * true blocks touches on the activity window and shows the overlay, and false reverses both;
     * CropSaveTask pairs them, showing in onPreExecute and hiding in onPostExecute.
     */
    public void showLoading(boolean show) {
        if (show) {
            ((EditImageActivity) this.callback).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingView.setVisibility(View.VISIBLE);
            return;
        }
        ((EditImageActivity) this.callback).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loadingView.setVisibility(View.GONE);
    }
}
