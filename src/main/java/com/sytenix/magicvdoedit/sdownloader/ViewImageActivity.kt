/*
 * Builds its screen in code: the title comes from the "type" extra, and one ImageView, the whole
 * content, receives the "url" extra through Glide.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.sytenix.magicvdoedit.R

/** A profile (type 2) or cover (type 1) picture, shown whole. */
class ViewImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 2, and any value other than 1, such as 0 or 3, also gives
        // the profile title.
        setTitle(if (intent.getIntExtra("type", 2) == 1) R.string.cover_picture else R.string.profile_picture)
        val image = ImageView(this)
        setContentView(image)
        Glide.with(this).load(intent.getStringExtra("url")).into(image)
    }
}
