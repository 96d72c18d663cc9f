/*
 * Stand-in for ExpansionPanel's header (com.github.florent37:expansionpanel, not served): a plain
 * FrameLayout; the app's bindings only hold it.
 */
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {
    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
