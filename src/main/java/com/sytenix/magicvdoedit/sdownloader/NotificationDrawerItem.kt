package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import com.sytenix.magicvdoedit.sdownloader.viewpager.NotificationActivity
import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If m(START) is true, it calls b(START) and opens NotificationActivity, from
 * the viewpager package, 200 ms later. Otherwise it only calls q(START).
 */
class NotificationDrawerItem(private val mainActivity: MainActivitys) : AdCloseEvent {
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.m(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.b(GravityCompat.START)

            GlobalScope.launch {
                delay(200)
                val intent = Intent(mainActivity.activity, NotificationActivity::class.java)
                mainActivity.startActivity(intent)
            }
        } else {
            mainActivity.bd.drawerLayout.q(GravityCompat.START)
        }
    }
}
