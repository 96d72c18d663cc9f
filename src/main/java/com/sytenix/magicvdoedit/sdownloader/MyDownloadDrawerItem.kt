package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If m(START) is true, it calls b(START) and opens MyDownloadActivity 200 ms
 * later. Otherwise it only calls q(START).
 */
class MyDownloadDrawerItem(private val mainActivity: MainActivitys) : AdCloseEvent {
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.m(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.b(GravityCompat.START)

            GlobalScope.launch {
                delay(200)
                mainActivity.startActivity(Intent(mainActivity.activity, MyDownloadActivity::class.java))
            }
        } else {
            mainActivity.bd.drawerLayout.q(GravityCompat.START)
        }
    }
}
