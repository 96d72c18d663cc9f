package com.sytenix.magicvdoedit.sdownloader

import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If m(START) is true, it calls b(START) and shows a dialog 200 ms later.
 * Otherwise it only calls q(START).
 */
class ComingSoonDrawerItem(private val mainActivity: MainActivitys) : AdCloseEvent {
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.m(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.b(GravityCompat.START)

            GlobalScope.launch {
                delay(200)
                // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the dialog
                // is posted back to the UI thread.
                mainActivity.runOnUiThread {
                    mainActivity.showAlertDialog("", "Coming soon")
                }
            }
        } else {
            mainActivity.bd.drawerLayout.q(GravityCompat.START)
        }
    }
}
