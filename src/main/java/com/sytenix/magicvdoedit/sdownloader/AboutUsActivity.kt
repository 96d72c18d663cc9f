/*
 * Fills the shared downloader text layout with the about text.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R

/** About the downloader. */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloader_text)
        // setText with a resource id looks up the string in the current locale.
        findViewById<TextView>(R.id.tvText).setText(R.string.about_text)
    }
}
