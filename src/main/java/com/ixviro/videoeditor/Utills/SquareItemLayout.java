/*
 * Forces a RelativeLayout to be square: it first takes its default width and height, then measures
 * itself and its children again using that width as an exact size in both directions.
 */
package com.ixviro.videoeditor.Utills;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareItemLayout
        extends RelativeLayout
{
    public SquareItemLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Passing the measured width as the height spec as well makes the final height equal the
        // width.
        int newSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(newSpec, newSpec);
    }

}
