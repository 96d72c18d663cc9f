package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If the drawer is open, it closes it and opens MyDownloadActivity 200 ms
 * later. Otherwise it only opens the drawer.
 */
class MyDownloadDrawerItem(private val mainActivity: MainActivitys) : AdCloseEvent {
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.closeDrawer(GravityCompat.START)

            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                mainActivity.startActivity(Intent(mainActivity.activity, MyDownloadActivity::class.java))
            }
        } else {
            mainActivity.bd.drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
