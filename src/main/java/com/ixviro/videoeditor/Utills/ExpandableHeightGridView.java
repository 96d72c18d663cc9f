package com.ixviro.videoeditor.Utills;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Measures to the full height of all its rows instead of the height the parent offers, so every
 * item is laid out; the width spec passes through unchanged.
 */
public class ExpandableHeightGridView extends GridView
{

    public ExpandableHeightGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
            // Calculate entire height by providing a very large height hint.
            // But do not use the highest 2 bits of this integer; those are
            // reserved for the MeasureSpec mode.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
