/*
 * Dialog list click listener that takes the item at the tapped row index from its list and hands
 * it to ModelSelector.selectModel.
 */
package app.download.task;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.model.ModelItem;

public final class ModelClickListener implements DialogInterface.OnClickListener {
    public final ModelSelector owner;
    public final ArrayList model;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModelSelector selector = this.owner;
        ArrayList model = this.model;
        // The list is raw, so every entry must be a ModelItem and which must be below its size;
        // otherwise the cast or get throws.
        selector.selectModel((ModelItem) model.get(which));
    }

    public ModelClickListener(
            ModelSelector owner,
            ArrayList model) {

        this.owner = owner;
        this.model = model;
    }
}
