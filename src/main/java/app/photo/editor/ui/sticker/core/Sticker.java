package app.photo.editor.ui.sticker.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * An item placed on the photo: drawn through its matrix (view coordinates) with an opacity of
 * 0..255, which is also the value the opacity bar shows.
 */
public abstract class Sticker {
    public Matrix matrix = new Matrix();
    public boolean handling;
    public boolean flippedVertically;
    public boolean flippedHorizontally;
    protected int opacity = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public int getProgress() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public RectF getBound() {
        return new RectF(0, 0, getWidth(), getHeight());
    }
}
