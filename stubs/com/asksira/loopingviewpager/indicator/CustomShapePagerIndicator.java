/*
 * Stand-in for LoopingViewPager's page indicator (com.asksira:loopingviewpager, not served): a plain
 * FrameLayout; the app's bindings only hold it.
 */
package com.asksira.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomShapePagerIndicator extends FrameLayout {
    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
