/*
 * Draws a thin bar as two white rectangles: the selected range between the trim thumbs, and the
 * played part from the range's left edge to the current percent. Range events from
 * RangeSeekBarView reshape the range rectangle. Progress updates from the trimmer reshape the
 * played rectangle. Both use the width that onMeasure stores in viewWidth.
 */
package com.ixviro.videoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sytenix.magicvdoedit.R;

import app.trimmer.core.callbacks.ProgressCallback;
import app.trimmer.core.callbacks.RangeSeekCallback;

public class ProgressBarView extends View implements RangeSeekCallback, ProgressCallback {

    public final Paint rangePaint = new Paint();
    public final Paint progressPaint = new Paint();

    /**
     * Set in onMeasure; it is 0 before the first measure, so any edge computed earlier lands at x
     * = 0.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Stays null until the first range event. updateProgress reads it, so a range event must
     * arrive before any progress update.
     */
    public Rect rangeRect;
    public Rect progressRect;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final int progressColor = ContextCompat.getColor(getContext(), R.color.white);
        final int rangeColor = ContextCompat.getColor(getContext(), R.color.white);

        viewHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.progress_video_line_height);

        rangePaint.setAntiAlias(true);
        rangePaint.setColor( rangeColor );

        progressPaint.setAntiAlias(true);
        progressPaint.setColor( progressColor );
    }

    @Override
    public void onRangeCreate( RangeSeekBarView rangeSeekBarView, int index, float value) {
        updateRangeRect(index, value);
    }

    @Override
    public void onRangeSeek( RangeSeekBarView rangeSeekBarView, int index, float value) {
        updateRangeRect(index, value);
    }

    @Override
    public void onRangeSeekStart( RangeSeekBarView rangeSeekBarView, int index, float value) {
        updateRangeRect(index, value);
    }

    @Override
    public void onRangeSeekStop( RangeSeekBarView rangeSeekBarView, int index, float value) {
        updateRangeRect(index, value);
    }

    /**
     * value is a percent of the width, for example 20 on a 500 px view gives x = 100. Index 0
     * moves the left edge and any other index moves the right edge. The played rectangle is then
     * reset to empty and redrawn.
     */
    public final void updateRangeRect( int index, float value ){

        if( rangeRect == null )
        {
            rangeRect = new Rect( 0, 0, viewWidth, viewHeight );
        }

        int x = (int)((float)viewWidth * value /100);

        if( index == 0 )
        {
            rangeRect = new Rect( x, rangeRect.top, rangeRect.right, rangeRect.bottom );
        }
        else
        {
            rangeRect = new Rect( rangeRect.left, rangeRect.top, x, rangeRect.bottom );
        }

        updateProgress(0,0,0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if( rangeRect != null )
            canvas.drawRect(rangeRect, rangePaint);

        if( progressRect != null )
            canvas.drawRect(progressRect, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        viewWidth = resolveSizeAndState(width, widthMeasureSpec, 1);

        // The height comes from the line-height dimension plus vertical padding.
        int height = getPaddingBottom() + getPaddingTop() + viewHeight;
        setMeasuredDimension(viewWidth, resolveSizeAndState(height, heightMeasureSpec, 1));
    }



    /**
     * Only scale, a percent, is used. A scale of 0 gives an empty rectangle at x = 0. Otherwise,
     * for example, 40 on a 500 px view with the range starting at 100 gives a rectangle from 100
     * to 200.
     */
    @Override
    public void updateProgress(int time, int max, float scale) {

        if( scale == 0 )
        {
            progressRect = new Rect( 0, rangeRect.top, 0, rangeRect.bottom );
        }
        else
        {
            int x = (int)((float)viewWidth * scale /100);
            progressRect = new Rect( rangeRect.left, rangeRect.top, x, rangeRect.bottom );
        }

        invalidate();
    }
}
