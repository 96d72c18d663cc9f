/*
 * Hosts the downloader's home screen: a list of every ServiceEnum value and a navigation drawer. A
 * service tap starts GalleryActivity with the chosen value as the "SERVICEENUM" extra. A drawer
 * tap picks an AdCloseEvent for the item, and AdManager shows the interstitial with it, so the
 * item's action is handed to the ad flow instead of running directly. The up button opens the
 * drawer, and signOut wipes the shared "EASYMONEY" preferences and restarts from the splash
 * screen.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import app.ads.core.util.listener.AdCloseEvent
import app.ads.nativeview.AdConfig
import app.ads.nativeview.AdManager
import app.ui.binding.ActivityMainDownloaderbdBinding
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.videodownloader.GalleryActivity
import com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity
import media.saver.app.ui.model.ServiceEnum

/**
 * The downloader's main screen: the services (a tap opens the service tabs on that service) and
 * the drawer menu, whose items run their *DrawerItem (WhatsApp Stickers: WaStickerActivity) after
 * the interstitial.
 */
class MainActivitys : AppCompatActivity() {
    lateinit var bd: ActivityMainDownloaderbdBinding
    var activity: Activity? = this
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMainDownloaderbdBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // The same "EASYMONEY" file that the followers and language screens read for the user id
        // and language.
        sharedPreferences = getSharedPreferences("EASYMONEY", MODE_PRIVATE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val services = ServiceEnum.values()
        // Rows show each value's toString in declaration order, so position indexes services
        // directly.
        bd.serviceList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, services)
        bd.serviceList.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, GalleryActivity::class.java).putExtra("SERVICEENUM", services[position]))
        }
        // Any id without its own branch falls to LogoutDrawerItem.
        bd.navView.setNavigationItemSelectedListener { item ->
            val closeEvent = when (item.itemId) {
                R.id.nav_about -> AboutUsDrawerItem(this)
                R.id.nav_help -> HelpDrawerItem(this)
                R.id.nav_downloads -> MyDownloadDrawerItem(this)
                R.id.nav_notifications -> NotificationDrawerItem(this)
                R.id.nav_stickers -> AdCloseEvent {
                    bd.drawerLayout.closeDrawer(GravityCompat.START)
                    startActivity(Intent(this, WaStickerActivity::class.java))
                }
                R.id.nav_privacy -> PrivacyPolicyDrawerItem(this)
                R.id.nav_whats_new -> ComingSoonDrawerItem(this)
                else -> LogoutDrawerItem(this)
            }
            // Returning true marks the tapped item as selected in the drawer.
            AdManager().showAd(this, closeEvent, AdConfig(this).interstitialAdId)
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button is repurposed to open the drawer instead of navigating up.
        if (item.itemId == android.R.id.home) {
            bd.drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showAlertDialog(title: String, message: String) {
        // A null listener on OK just dismisses the dialog.
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Google sign-out (no sign-in SDK here): the preferences are cleared and the app starts over. */
    fun signOut() {
        sharedPreferences.edit().clear().apply()
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back cannot return to an
        // earlier screen.
        startActivity(Intent(this, MagicSplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
