package editor.effects;

import android.graphics.Paint;

/**
 * Shared settings of the slideshow transitions: frames per transition, the cell grid of the block
 * dissolve and the black fill paint of the masks.
 */
public class RenderConfig {
    public static int frameCount = 22;
    /** Cells of the block dissolve already covered, reset before each transition. */
    public static int[][] grid;
    public static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        sharedPaint.setColor(0xFF000000);
        sharedPaint.setStyle(Paint.Style.FILL);
    }

    /** Half the diagonal of a w by h frame: a circle of this radius about the centre covers it. */
    public static float scaleFor(int w, int h) {
        return (float) Math.sqrt((double) w * w + (double) h * h) / 2.0f;
    }
}
