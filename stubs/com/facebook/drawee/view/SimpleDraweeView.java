/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco), whose image pipeline needs its
 * native libraries: here a plain ImageView, the callers load its image with Glide.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SimpleDraweeView extends AppCompatImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
