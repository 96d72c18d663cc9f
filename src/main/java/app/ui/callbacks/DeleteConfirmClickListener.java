package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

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
        int pos = position;
        g.b.c.h_2.a builder = new g.b.c.h_2.a(photoAdapter.activity);
        builder.setTitle("Alert!");
        builder.a.f = "Are you sure want to delete this image?";
        builder.setPositiveButton(android.R.string.yes, new DeleteItemClickListener(photoAdapter, pos));
        builder.setNegativeButton(android.R.string.cancel, NegativeClickListener.INSTANCE);
        builder.create().show();
    }
}
