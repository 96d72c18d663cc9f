package app.beauty.photo.editor.tools.brush;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished brush stroke and the paint it was drawn with.
 */
public class BrushPath {
    public final Path path;
    public final Paint paint;

    public BrushPath(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
