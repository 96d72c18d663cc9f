/*
 * Signs the user out from the navigation drawer after an ad closes, picking the path by the
 * integer stored under "isFBOrGOOgly" in the "EASYMONEY" preferences. Value 1 hands off to
 * MainActivitys.signOut. Any other value clears mainActivity.sharedPreferences and restarts at
 * MagicSplashActivity, and value 2 also logs out of the Facebook LoginManager first.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import com.facebook.login.LoginManager
import app.ads.core.util.listener.AdCloseEvent
import androidx.core.view.GravityCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad-close callback. If the drawer is open, it closes it and runs the sign-out 200 ms later.
 * Otherwise it only opens the drawer.
 */
class LogoutDrawerItem(private val mainActivity: MainActivitys) : AdCloseEvent {
    override fun setAdmobCloseEvent() {
        if (mainActivity.bd.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainActivity.bd.drawerLayout.closeDrawer(GravityCompat.START)

            // Runs on the main dispatcher, so the activity and preference calls below happen on
            // the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                val pref = mainActivity.activity!!.getSharedPreferences("EASYMONEY", 0)
                pref.edit()
                // A missing key reads as 0, which falls through to the plain clear-and-restart
                // branch.
                if (pref.getInt("isFBOrGOOgly", 0) == 1) {
                    mainActivity.signOut()
                } else {
                    val pref = mainActivity.activity!!.getSharedPreferences("EASYMONEY", 0)
                    pref.edit()
                    if (pref.getInt("isFBOrGOOgly", 0) == 2) {
                        LoginManager.getInstance().logOut()
                        val editor = mainActivity.sharedPreferences.edit()
                        // clear() wipes every key in mainActivity.sharedPreferences, and apply()
                        // writes the change without blocking.
                        editor.clear()
                        editor.apply()
                        val intent = Intent(
                            mainActivity.activity,
                            MagicSplashActivity::class.java
                        )
                        // CLEAR_TASK with NEW_TASK drops the whole back stack, so Back from the
                        // splash screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        mainActivity.startActivity(intent)
                        mainActivity.finish()
                    } else {
                        // Any value other than 1 or 2 skips the Facebook logout but otherwise
                        // matches the branch above.
                        val editor = mainActivity.sharedPreferences.edit()
                        editor.clear()
                        editor.apply()
                        val intent = Intent(
                            mainActivity.activity,
                            MagicSplashActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        mainActivity.startActivity(intent)
                        mainActivity.finish()
                    }
                }
            }
        } else {
            mainActivity.bd.drawerLayout.openDrawer(GravityCompat.START)
        }
    }
}
