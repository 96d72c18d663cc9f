/*
 * Stand-in for ExpansionPanel's expanding body (com.github.florent37:expansionpanel, not served): a
 * plain FrameLayout; the app's bindings only hold it.
 */
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpansionLayout extends FrameLayout {
    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
