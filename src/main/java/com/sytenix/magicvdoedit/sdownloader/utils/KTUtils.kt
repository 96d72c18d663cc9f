package com.sytenix.magicvdoedit.sdownloader.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/** Small view helpers of the downloader screens. */
class KTUtils {
    /** Tab background: blue when selected, light grey otherwise. */
    fun setImageButtonStateNew(context: Context): Drawable {
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(Color.rgb(25, 118, 210)))
        states.addState(intArrayOf(), ColorDrawable(Color.rgb(224, 224, 224)))
        return states
    }
}
