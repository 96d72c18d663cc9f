package com.sytenix.magicvdoedit.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R

/** Shown while the service is under maintenance, with the settings' message. */
class MaintenanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance_bd)
        findViewById<TextView>(R.id.tvMessage).text = intent.getStringExtra("maintainceMessage")
    }
}
