/*
 * Inflates the downloader's text layout and puts the no-notifications string into its tvText view;
 * the screen shows nothing else.
 */
package com.sytenix.magicvdoedit.sdownloader.viewpager

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R

/** The downloader's notifications; none are sent in this build. */
class NotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloader_text)
        findViewById<TextView>(R.id.tvText).setText(R.string.no_notifications)
    }
}
