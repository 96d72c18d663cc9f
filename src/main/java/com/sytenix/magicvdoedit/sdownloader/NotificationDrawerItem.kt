package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import com.sytenix.magicvdoedit.sdownloader.viewpager.NotificationActivity
import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If the drawer is open, it closes it and opens NotificationActivity, from
 * the viewpager package, 200 ms later. Otherwise it only opens the drawer.
 */
class NotificationDrawerItem(private val mainActivity: MainActivitys) : AdCloseEvent {
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.closeDrawer(GravityCompat.START)

            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                val intent = Intent(mainActivity.activity, NotificationActivity::class.java)
                mainActivity.startActivity(intent)
            }
        } else {
            mainActivity.bd.drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
