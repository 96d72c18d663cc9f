/*
 * Shows the description from the launching intent and, when a "movedURL" extra exists, a button
 * that opens that address with a view intent.
 */
package com.sytenix.magicvdoedit.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R

/** Shown when the app has moved: the description and a button to the new address, when given. */
class WeMovedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_we_moved_bd)
        val url = intent.getStringExtra("movedURL")
        findViewById<TextView>(R.id.tvMessage).text = intent.getStringExtra("movedDescription")
        val button = findViewById<TextView>(R.id.btnAction)
        // A missing URL hides the button with GONE, so the listener set below can never fire with
        // a null address.
        if (url == null) {
            button.visibility = View.GONE
        }
        // The URL is captured when the screen is created; a value that doesn't parse as an address
        // leaves the view intent with no app to handle it.
        button.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
