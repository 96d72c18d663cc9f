package com.sytenix.magicvdoedit.sdownloader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.video.core.util.LoginHelper
import com.sytenix.magicvdoedit.R

/**
 * Sign-in stand-in (no Google or Facebook sign-in here): Sign in stores the local user as
 * signed in through Google (regIDVdo 1, isFBOrGOOgly 1) and returns LoginHelper's result code.
 */
class VideoLogin : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_bd)
        findViewById<android.widget.Button>(R.id.btnStart).apply {
            setText(R.string.sign_in)
            setOnClickListener {
                getSharedPreferences("EASYMONEY", MODE_PRIVATE).edit()
                    .putInt("regIDVdo", 1).putInt("isFBOrGOOgly", 1).apply()
                setResult(LoginHelper.getRequestCode())
                finish()
            }
        }
    }
}
