package com.sytenix.magicvdoedit.sdownloader

import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If the drawer is open, it closes it and shows a dialog 200 ms later.
 * Otherwise it only opens the drawer.
 */
class ComingSoonDrawerItem(private val mainActivity: MainActivitys) : AdCloseEvent {
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.closeDrawer(GravityCompat.START)

            GlobalScope.launch {
                delay(200)
                // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the dialog
                // is posted back to the UI thread.
                mainActivity.runOnUiThread {
                    mainActivity.showAlertDialog("", "Coming soon")
                }
            }
        } else {
            mainActivity.bd.drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
