/*
 * Decides, on launch, which screen the app opens next by decrypting a stored settings response and
 * checking it in a fixed order. onCreate reads the encrypted string saved under "sResponse" in the
 * injected AdConfig preferences and hands it to redirect. redirect parses it twice: as a raw
 * JSONObject for the version, maintenance, move and language flags, and through Gson into Settings
 * for languages and blocktype. The first matching check starts its target activity and finishes
 * this one, and some branches first write language choices or ad toggles to preferences. The wait
 * flag, set by showProgressbar and cleared by hideprogressbar, makes onBackPressed ignore Back
 * while it is true.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import base.app.core.dialog.CommonDialog
import app.ads.nativeview.AdConfig
import app.magic.main.utils.WarningDialogListener
import com.google.gson.Gson
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.activities.AppUpdateActivity
import com.sytenix.magicvdoedit.activities.MaintenanceActivity
import com.sytenix.magicvdoedit.activities.WeMovedActivity
import com.sytenix.magicvdoedit.aes.Crypto
import com.sytenix.magicvdoedit.bads.AppOpenManager
import com.sytenix.magicvdoedit.erm.others.Erm_dialog_clkofre_warning
import com.sytenix.magicvdoedit.help.AppController
import com.sytenix.magicvdoedit.model.Settings
import com.sytenix.magicvdoedit.sdownloader.ssaver.constants.AppConstants
import com.sytenix.magicvdoedit.sdownloader.utils.LanguageChange
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class EnterActivity : Hilt_EnterActivity() {
    internal var APIEnd = false
    internal var call: Call<String>? = null

    /**
     * Starts false, and the methods here only ever assign true or false to it; onBackPressed reads
     * it with !!.
     */
    internal var wait: Boolean? = false

    /**
     * Captures this activity as the Context used for Crypto.decrypt, the intents, the dialogs and
     * getSharedPreferences below.
     */
    internal var activity: EnterActivity = this@EnterActivity


    /**
     * Filled by Hilt during super.onCreate, so it is ready when onCreate calls redirect; redirect
     * reads its preferences and writes ad toggles through it.
     */
    @Inject
    lateinit var prefenrencUtils: AdConfig


    lateinit var res: String


    /**
     * Builds the path from the external storage root plus AppConstants.WA_STATUS_SAVER_APP_FOLDER
     * and creates it with any missing parents; when it already exists it only logs a warning.
     */
    private fun checkFolder() {
        val storageDirectory: String = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
        val directoryName: String = storageDirectory + AppConstants.WA_STATUS_SAVER_APP_FOLDER + File.separator

        val file = File(directoryName)
        if (file.exists()) {
            Log.w("Storage", "Directory '" + directoryName + "' already exists")
        } else {
            file.mkdirs()
        }
    }


    /**
     * Launches in GlobalScope on the main dispatcher, so the coroutine is not tied to this
     * activity's lifecycle; it builds an AppOpenManager on the application instance and asks it to
     * fetch an ad.
     */
    private fun loadAds() {
        GlobalScope.launch(Dispatchers.Main) {
            val appOpenManager = AppOpenManager(AppController.getInstance())
            appOpenManager.fetchAd()

        }
    }

    public fun hideprogressbar() {
        wait = false
    }

    public fun showProgressbar() {
        wait = true
    }

    /**
     * While wait is true, Back is swallowed; otherwise the default handling runs.
     */
    override fun onBackPressed() {
        if (!wait!!) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The value is null when the key was never saved. If redirect raises any exception, it
        // catches and prints it, and in that case no other screen is started.
        redirect(prefenrencUtils.preferences.getString("sResponse", null))

    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Only the first matching check acts, in this order: newer version, maintenance, moved,
     * language not selectable, language not yet chosen, then the phone-number flag and blocktype.
     * For example, version 12 in the JSON against an installed 11 opens AppUpdateActivity even
     * when isMaintaince is true.
     */
    fun redirect(response: String?) {
        try {
            // Decrypts the response for raw field access; the Gson call below decrypts it a second
            // time into Settings.
            val json = JSONObject(Crypto.decrypt(response, activity))

            val settings = Gson().fromJson(
                Crypto.decrypt(response!!, activity),
                Settings::class.java
            )


            // longVersionCode exists only from API 28 (P), so older devices fall back to the int
            // versionCode.
            val appVersionNumber: Long
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionNumber =
                    packageManager.getPackageInfo(packageName, 0).longVersionCode
            } else {
                appVersionNumber =
                    packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
            }

            //App Version
            val jsonVersionCode =
                if (json.has("version")) json.getInt("version") else appVersionNumber.toInt()


            // A missing "version" key falls back to the installed code, which makes this test
            // false. getBoolean on isMaintaince, isMoved or isLanguageSelectable throws
            // JSONException when the key is absent, and that ends redirect in the catch.
            if (jsonVersionCode > appVersionNumber) {
                val intent =
                    Intent(activity, AppUpdateActivity::class.java)
                intent.putExtra("versionMessage", json.getString("versionMessage"))
                startActivity(intent)
                finish()
            } else if (json.getBoolean("isMaintaince")) {
                val intent =
                    Intent(activity, MaintenanceActivity::class.java)
                intent.putExtra(
                    "maintainceMessage",
                    json.getString("maintainceMessage")
                )
                startActivity(intent)
                finish()
            } else if (json.getBoolean("isMoved")) {
                val intent =
                    Intent(activity, WeMovedActivity::class.java)
                // The URL and description extras are added only for a non-empty movedURL;
                // otherwise WeMovedActivity starts without them.
                if (json.getString("movedURL") != null) {
                    if (json.getString("movedURL").isNotEmpty()) {
                        intent.putExtra("movedURL", json.getString("movedURL"))
                        intent.putExtra(
                            "movedDescription",
                            json.getString("movedDescription")
                        )
                    }
                }
                startActivity(intent)
                finish()
            } else if (json.getBoolean("isLanguageSelectable") == false) {
                // We will set default language
                run {
                    // Takes the first entry of settings.languages as the default. An empty list
                    // throws here, before any activity starts, and the catch below handles it.
                    var t =
                        activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                    t.edit()
                    var s = settings.languages[0].locale
                    var e = t.edit()
                    e.putString("languageCode", s)
                    // commit finishes writing languageCode before storeUserLanguage is called.
                    e.commit()
                    LanguageChange().storeUserLanguage(activity)
                    t =
                        activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                    t.edit()
                    s = settings.languages[0].loacalLanguage
                    e = t.edit()
                    e.putString("localLanguage", s)
                    e.apply()
                    t =
                        activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                    t.edit()
                    val i = settings.languages[0].languageCode
                    e = t.edit()
                    e.putInt("localLanguageCode", i)
                    e.apply()
                    startActivity(Intent(this, MainActivitys::class.java))
                    this.finish()
                    // Leaves redirect at once; the finally block still clears wait.
                    return
                }
            } else if (prefenrencUtils.preferences.getBoolean(
                    prefenrencUtils.languageSelectedKey,
                    false
                ) == false
            ) {
                // Reached when the language is selectable but the AdConfig flag under
                // languageSelectedKey is still false.
                startActivity(Intent(this, LanguageSelectionActivity::class.java))
                finish()
            } else {
                val t =
                    activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                t.edit()
                // Unless isPhoneNumber is true, blocktype is never consulted and the main screen
                // opens.
                val value: Boolean = t.getBoolean("isPhoneNumber", false)
                if (value == false) {
                    startActivity(Intent(activity, MainActivitys::class.java))
                    finish()
                    return
                }


                val newBlocktype = settings.blocktype

                // blocktype 1 through 4 turns off rewarded, native, interstitial and banner ads,
                // then opens StartActivity. A value of 5 turns them off and stays here showing a
                // warning dialog. A value of 0 turns all four on and opens StartActivity. Any
                // other value, such as 6 or -1, changes nothing and starts no screen.
                if (newBlocktype in 1..4) {
                    prefenrencUtils.setShowRewarded(false)
                    prefenrencUtils.setShowNative(false)
                    prefenrencUtils.setShowInterstitial(false)
                    prefenrencUtils.putBoolean(
                        prefenrencUtils.showBannerAdsKey,
                        false
                    )
                    startActivity(
                        Intent(
                            this,
                            StartActivity::class.java
                        )
                    );
                    finish()
                } else if (newBlocktype == 5) {
                    val s = prefenrencUtils.getWarningUrl()
                    // With no warning URL stored, no dialog is shown, but ads are still turned off
                    // below.
                    if (s != null) {
                        val dialog = Erm_dialog_clkofre_warning(activity, s)

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        dialog.setListener(
                            WarningDialogListener(
                                true,
                                dialog
                            )
                        )

                        // Set the background to transparent to allow rounded corners
                        val window = dialog.window
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        // The dialog is not shown on a finishing activity, and any exception from
                        // show is printed rather than thrown, so the ad toggles below are still
                        // written.
                        if (!activity.isFinishing()) {
                            try {
                                dialog.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    prefenrencUtils.setShowRewarded(false)
                    prefenrencUtils.setShowNative(false)
                    prefenrencUtils.setShowInterstitial(false)
                    prefenrencUtils.putBoolean(
                        prefenrencUtils.showBannerAdsKey,
                        false
                    )
                } else if (newBlocktype == 0) {
                    prefenrencUtils.setShowRewarded(true)
                    prefenrencUtils.setShowNative(true)
                    prefenrencUtils.setShowInterstitial(true)
                    prefenrencUtils.putBoolean(prefenrencUtils.showBannerAdsKey, true)
                    startActivity(
                        Intent(
                            this,
                            StartActivity::class.java
                        )
                    );
                    finish()
                }
            }
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit from redirect, including the early returns, so Back is handled
            // again afterwards.
            hideprogressbar()
        }
    }




    /**
     * Builds a dialog titled with R.string.nointernet and a try-again button. The positive button
     * only dismisses the dialog and finishes this activity; it does not retry redirect.
     */
    fun showDialog(message: String) {
        val dialog = CommonDialog(
            activity,
            getString(R.string.nointernet),
            message,
            getString(R.string.tryagain),
            null,
            false,
            false,
            true
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)

        dialog.listener = object : CommonDialog.Listener {
            public override fun onPositiveButtonClick() {
                dialog.dismiss()

                this@EnterActivity.finish()
            }

            public override fun onNegativeButtonClick() {
                dialog.dismiss()
            }
        }

        // Set the background to transparent to allow rounded corners
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Skips showing the dialog when the activity is already finishing.
        if (!isFinishing()) {
            dialog.show()
        }
    }

}
