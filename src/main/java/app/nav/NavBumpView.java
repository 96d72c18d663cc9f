/*
 * Draws a filled bump in one colour. The path starts at the left edge at height depth, rises in
 * two cubic curves to a peak at the top centre, and falls back to the right edge. width, depth,
 * flat and color are public fields that are read on every draw.
 */
package app.nav;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.sytenix.magicvdoedit.R;

@SuppressLint("ViewConstructor")
public class NavBumpView extends RelativeLayout {

    public Context context;

    public Paint paint;
    public Path path;

    public int width;
    public int depth;
    public boolean flat = false;
    public int color;

    public NavBumpView(Context context, int color) {
        super(context);
        this.context = context;
        this.color = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {

        paint.setColor(color);


        path.reset();
        path.moveTo(0, depth);

        // With flat true the path holds only a moveTo, so nothing visible is filled.
        if (!flat) {

                // Integer division sets the control points, so width 200 gives control x 50 and
                // peak x 100, and odd widths round down.
                path.cubicTo(width / 4, depth, width / 4, 0, width / 2, 0);

                path.cubicTo(3 * (width / 4), 0, 3 * (width / 4), depth, width, depth);
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The background is set to the space_transparent colour on every measure pass.
        setBackgroundColor(ContextCompat.getColor(context, R.color.space_transparent));
    }
}
