/*
 * Inflates the start layout and wires its Start button to open MainActivitys; finish() right after
 * the launch takes this screen off the back stack, so Back from the main screen does not return to
 * it.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R

/** The downloader's start screen: Start opens the downloader's main screen. */
class StartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_bd)
        findViewById<android.view.View>(R.id.btnStart).setOnClickListener {
            startActivity(Intent(this, MainActivitys::class.java))
            finish()
        }
    }
}
