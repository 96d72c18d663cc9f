package com.sytenix.magicvdoedit.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R

/** Shown when the settings ask for a newer version: the message and a button to the store page. */
class AppUpdateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update_bd)
        findViewById<TextView>(R.id.tvMessage).text = intent.getStringExtra("versionMessage")
        findViewById<TextView>(R.id.btnAction).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }
}
