/*
 * Draws a soft shadow along the top edge of a curved or flat navigation bar by stroking the same
 * outline many times in black with fading alpha. onDraw shifts the canvas down by shadowHeight and
 * draws one path for each pixel row of that height, with each row raised by its index.
 * createShadowPath builds a line along the bottom of the view. Unless flat is true, that line
 * bulges into a curve curveWidth wide and centred horizontally.
 */
package app.nav;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.sytenix.magicvdoedit.R;

@SuppressLint("ViewConstructor")
public class NavShadowView extends RelativeLayout {

    public Context context;

    public Paint paint;

    public int viewWidth;
    public int viewHeight;
    public final int shadowHeight = (int) Math.ceil(getResources().getDimension(R.dimen.space_navigation_shadow_width));
    public boolean flat = false;
    /**
     * This is the alpha for each row: row 0 is drawn at 11 and row 9 at 0, and rows from 10 onward
     * are also drawn at 0 in onDraw.
     */
    public int[] offsets = {11, 9, 7, 6, 5, 4, 3, 2, 1, 0};
    public int curveWidth;

    public NavShadowView(Context context) {
        super(context);
        this.context = context;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {

        canvas.translate(0, shadowHeight);

        for (int i = 0; i < shadowHeight; i++) {

            if (i >= offsets.length) {
                canvas.drawPath(createShadowPath(0, i), paint);
            } else {
                canvas.drawPath(createShadowPath(offsets[i], i), paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setBackgroundColor(ContextCompat.getColor(context, R.color.space_transparent));
    }

    /**
     * The method sets the shared paint's colour and alpha as a side effect, so it must be called
     * right before the drawPath that uses the paint, as onDraw does.
     */
    public final Path createShadowPath(int alpha, int yShift) {

        // Each row sits yShift pixels above the bottom edge, so the straight parts of the rows
        // stack upward as yShift grows.
        int shadowY = viewHeight - yShift;

        Path p = new Path();
        p.reset();
        paint.setColor(Color.BLACK);
        paint.setAlpha(alpha);

        p.moveTo(0, shadowY);

        // The curve starts at (viewWidth - curveWidth) / 2. For example, viewWidth 400 and
        // curveWidth 200 give a start at x 100, the peak at x 200 and the end at x 300.
        p.lineTo((viewWidth - curveWidth) / 2, shadowY);

        if (!flat) {

            // The peak y is -yShift, so the top of each row's curve also rises by yShift, and the
            // whole outline moves together.
            p.cubicTo((viewWidth - curveWidth) / 2 + curveWidth / 4, shadowY, (viewWidth - curveWidth) / 2 + curveWidth / 4, -yShift, (viewWidth - curveWidth) / 2 + curveWidth / 2, -yShift);

            p.cubicTo((viewWidth - curveWidth) / 2 + 3 * (curveWidth / 4), -yShift, (viewWidth - curveWidth) / 2 + 3 * (curveWidth / 4), shadowY, (viewWidth - curveWidth) / 2 + curveWidth, shadowY);

        }

        p.lineTo(viewWidth, shadowY);

        return p;
    }
}
