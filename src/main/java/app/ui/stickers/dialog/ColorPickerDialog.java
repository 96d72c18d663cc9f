/*
 * Builds its whole content in the constructor: a GridLayout with four columns holding one square
 * swatch per colour in COLORS. With the twelve colours listed, that makes three rows. Each swatch
 * gets a click lambda that captures its own colour.
 */
package app.ui.stickers.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.sytenix.magicvdoedit.R;

/**
 * A dialog of colour swatches; a tap on one hands its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, 0xFFFF9800, 0xFF795548, 0xFFE91E63};

    public interface ColorSelectedListener {
        void onColorSelected(int selectedColor);
    }

    public ColorPickerDialog(Context context, ColorSelectedListener listener) {
        super(context);
        setTitle(R.string.sticker_pick_colour);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        // Swatch side in pixels, read from a dimension resource.
        int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_colour_swatch_size);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                listener.onColorSelected(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            // Each side gets a margin of a sixth of the swatch side: a 48 px swatch gets 8 px, so
            // neighbours are 16 px apart.
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            grid.addView(swatch, params);
        }
        setContentView(grid);
    }
}
