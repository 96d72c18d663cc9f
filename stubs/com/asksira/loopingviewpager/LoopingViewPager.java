/*
 * Stand-in for LoopingViewPager (com.asksira:loopingviewpager, not served): a plain ViewPager; the
 * app's bindings only hold it.
 */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
