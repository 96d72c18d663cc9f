/*
 * Draws one line of TextInfo text as a sticker at 32dp, measuring with the same paint it draws
 * with, so its bounds match the drawn text.
 */
package app.photo.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.photo.editor.text.TextInfo;
import app.photo.editor.ui.sticker.core.Sticker;

/**
 * A sticker that draws one line of text in textColor.
 */
public class TextSticker extends Sticker {
    public final TextInfo info;
    public int textColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(Context context, TextInfo info) {
        this.info = info;
        // The colour is copied once; later colour changes go through textColor, not info.color.
        this.textColor = info.color;
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getWidth() {
        return (int) Math.ceil(paint.measureText(info.text));
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        paint.setColor(textColor);
        paint.setAlpha(opacity);
        // Putting the baseline at -ascent places the text's top at y = 0, which matches the
        // 0..getHeight box.
        canvas.drawText(info.text, 0, -paint.ascent(), paint);
        canvas.restore();
    }
}
