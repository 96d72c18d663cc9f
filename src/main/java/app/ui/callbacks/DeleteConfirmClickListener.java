/*
 * On a click, asks in a yes/cancel alert whether to delete the photo at one adapter position. The
 * removal itself is left to DeleteItemClickListener, which gets the same adapter and position;
 * cancel uses a shared listener that only closes the dialog.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import app.media.ui.CancelDialogClickListener;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final ArrangePhotosActivity.PhotoAdapter adapter;
    public final int position;

    public DeleteConfirmClickListener(ArrangePhotosActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ArrangePhotosActivity.PhotoAdapter photoAdapter = adapter;
        // The index is the one fixed when this listener was built, not looked up again at click
        // time.
        int pos = position;
        // The dialog is built on the adapter's activity, so it shows over that screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(photoAdapter.activity);
        builder.setTitle("Alert!");
        builder.setMessage("Are you sure want to delete this image?");
        builder.setPositiveButton(android.R.string.yes, new DeleteItemClickListener(photoAdapter, pos));
        builder.setNegativeButton(android.R.string.cancel, CancelDialogClickListener.INSTANCE);
        builder.create().show();
    }
}
