package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import android.net.Uri
import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If the drawer is open, it closes it and opens the policy page 200 ms
 * later. Otherwise it only opens the drawer.
 */
class PrivacyPolicyDrawerItem (private val mainActivity: MainActivitys) : AdCloseEvent{
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.closeDrawer(GravityCompat.START)

            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                // ACTION_VIEW with an https URI leaves the page to whichever installed app handles
                // web links.
                val i = Intent(Intent.ACTION_VIEW)
                i.data =
                    Uri.parse("https://policy.example/privacy.html")
                mainActivity.startActivity(i)
            }
        } else {
            mainActivity.bd.drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
