package com.sytenix.magicvdoedit.sdownloader

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R

/**
 * Sign-in stand-in (no Google or Facebook sign-in here): Sign in can sign no one in; it says so
 * and the screen closes without a result.
 */
class VideoLogin : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_bd)
        findViewById<android.widget.Button>(R.id.btnStart).apply {
            setText(R.string.sign_in)
            setOnClickListener {
                Toast.makeText(this@VideoLogin, R.string.sign_in_unavailable, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
