/*
 * Runs the splash screen: it asks SplashVModel for the settings and hands a successful response to
 * redirect, which decrypts it and copies its values into the injected AdConfig and the app
 * databases. redirect then starts ad loading and picks a path from blocktype. 0 turns every ad
 * format on and goes home, 1 to 4 turn them off and go home, and 5 turns them off and shows a
 * warning dialog without navigating. goHome waits 2 or 3 seconds, then opens the permission
 * screen, the intro or goMain. goMain shows a welcome dialog when an interstitial is already
 * loaded and opens HomeActivity otherwise. The wait flag is set on LoadingState and cleared at the
 * end of redirect, and it blocks the back button while it is true. A failure at any step shows a
 * dialog whose retry calls loadSettings again.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import editor.utils.EditorHelper
import editor.utils.StoragePaths
import app.ads.interstitial.AdsGlobalClass
import app.ads.core.util.listener.AdCloseEvent
import app.magic.main.appopen.AppOpenAdListener
import app.magic.main.appopen.AppOpenAdLoader
import app.ui.binding.ActivitySplashMianBinding
import base.app.core.dialog.CommonDialog
import app.magic.main.state.SplashState
import app.ads.nativeview.AdConfig
import app.ads.nativeview.AdManager
import app.magic.main.utils.ConnectionDetector
import app.magic.main.utils.WarningDialogListener
import com.google.gson.Gson
import com.ixviro.videoeditor.Activity.HomeActivity
import com.ixviro.videoeditor.Activity.IntroActivity
import com.ixviro.videoeditor.Activity.StoragePermissionActivity
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.aes.Crypto
import com.sytenix.magicvdoedit.base.BaseActivityK
import com.sytenix.magicvdoedit.bads.AppOpenManager
import com.sytenix.magicvdoedit.erm.ermdb.AppDatabase
import com.sytenix.magicvdoedit.erm.ermdb.CommonDbCalls
import com.sytenix.magicvdoedit.erm.others.Erm_dialog_clkofre_warning
import com.sytenix.magicvdoedit.help.AppController
import com.sytenix.magicvdoedit.model.Settings
import com.sytenix.magicvdoedit.retrofit.ApiInterface
import com.sytenix.magicvdoedit.sdownloader.db.MainAppDatabase
import com.sytenix.magicvdoedit.sdownloader.db.MyDbcalls
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener
import com.sytenix.magicvdoedit.sdownloader.ssaver.constants.AppConstants
import com.sytenix.magicvdoedit.viewmodels.SplashVModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject


@AndroidEntryPoint(BaseActivityK::class)
class MagicSplashActivity : Hilt_MagicSplashActivity() {

    /**
     * Created on first access, which is in observeViewModel, through the activity-scoped provider,
     * so every access returns the same view model.
     */
    private val splashVM: SplashVModel by lazy { ViewModelProvider(this)[SplashVModel::class.java] }
    /**
     * Assigned only in observeViewModel. The welcome dialog's buttons dereference it with !!, so
     * observeViewModel must run before showWelcomeDialog can be reached.
     */
    var admobObjEvery: AdManager? = null

    /**
     * Every setting parsed in redirect is stored through this injected instance. Interstitial ids,
     * however, are read through new AdConfig(activity) objects built on the spot.
     */
    @Inject
    lateinit var prefenrencUtils: AdConfig
    @Inject
    lateinit var ermAppDB: AppDatabase
    @Inject
    lateinit var myAppDB: MainAppDatabase
    @Inject
    internal lateinit var cd: ConnectionDetector

    lateinit var res: String

    private lateinit var bd: ActivitySplashMianBinding

    /**
     * Besides inflating the layout, this points the StoragePaths cache directory at this context's
     * cache dir.
     */
    override fun geViewBinding(): View {
        bd = ActivitySplashMianBinding.inflate(layoutInflater)
        StoragePaths.cacheDir = baseContext.getCacheDir()
        return bd.root
    }


    @Inject
    lateinit var mAPIService: ApiInterface
    internal var call: Call<String>? = null
    /**
     * Alias of this, so the lambdas and anonymous listeners below can name the activity without a
     * qualified this.
     */
    internal var activity: MagicSplashActivity = this@MagicSplashActivity
    /**
     * Nullable, but it only ever holds true or false. onBackPressed unwraps it with !!, so it must
     * never be set to null.
     */
    internal var wait: Boolean? = false
    internal var APIEnd: Boolean = false

    /**
     * The observer is attached before the first loadSettings call, so the state that call produces
     * reaches the when below.
     */
    override fun observeViewModel() {
        admobObjEvery = AdManager()

        // The when has no else branch, so Completed and any other state do nothing here.
        splashVM.splashState.observe(this, { state ->
            when (state) {
                is SplashState.ErrorState -> {
                    showDialog(state.message)
                }
                is SplashState.LoadingState -> {
                    showProgressbar()
                }
                is SplashState.SuccessState -> {
                    // The encrypted response is stored before redirect parses it, so it is saved
                    // even when parsing later fails.
                    prefenrencUtils.setResponse(state.response)
                    redirect(state.response)
                    // After redirect the value becomes Completed, so when LiveData delivers its
                    // current value again, for example to a new observer, redirect does not run a
                    // second time.
                    splashVM.splashState.value = SplashState.Completed
                }
            }
        })
        splashVM.loadSettings()
    }

    override fun onBackPressed() {
        // Back presses are swallowed from LoadingState until redirect calls hideprogressbar.
        if (this.wait!!) return
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun GetKeyHash() {
        try {
            val info: PackageInfo =
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                String(Base64.encode(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }

    }


    /**
     * Only clears the back-press lock. No view is touched.
     */
    fun hideprogressbar() {
        this.wait = false
    }

    /**
     * Builds the external storage root, a separator, AppConstants.WA_STATUS_SAVER_APP_FOLDER and a
     * trailing separator. An existing folder is only logged, and a missing one is created with any
     * missing parents by mkdirs.
     */
    private fun checkFolder() {
        val string = ("${Environment.getExternalStorageDirectory().absolutePath}${File.separator}"
                + AppConstants.WA_STATUS_SAVER_APP_FOLDER + File.separator)
        val file = File(string)
        if (file.exists()) {
            Log.w("Storage", "Directory '$string' already exists")
        } else {
            file.mkdirs()
        }
    }


    /**
     * Starts a copy of the given intent and closes the splash. SplashAppOpenAdLoaderListener calls
     * it when an app-open ad is dismissed or fails.
     */
    fun launchActivity(intent: Intent) {
        startActivity(Intent(intent))
        finish()
    }


    /**
     * The whole body sits in one try. Any exception stops the remaining settings writes, ad setup
     * and navigation, and shows the server-error dialog instead. hideprogressbar runs after the
     * try in every case.
     */
    fun redirect(
        retresponse: String?
    ) {
        try {
            checkFolder()

            // The decrypted text is read twice. As a JSONObject it gives the key-presence checks
            // below, and as Settings through Gson it gives the typed fields.
            val jsonObject = JSONObject(Crypto.decrypt(retresponse, activity))

            val gson = Gson()
            val settings = gson.fromJson(
                Crypto.decrypt(retresponse!!, activity),
                Settings::class.java
            )
            // Passes the server's shownVedios list to CommonDbCalls.deleteList against the
            // injected AppDatabase.
            CommonDbCalls().deleteList(ermAppDB, settings.shownVedios)

            var codeList = ArrayList<String>()
            // Trailing empty pieces are dropped but inner ones are kept. "a,b,," gives [a, b],
            // "a,,b" gives [a, "", b], and "" gives an empty list.
            codeList.addAll(settings.emusercode.split(",".toRegex()).dropLastWhile { it.isEmpty() })
            prefenrencUtils.setEmUserCodes(codeList)
            prefenrencUtils.setNotAllowed(settings.notAllowed)


            // Each entry in ourApsList adds one row, with its package name and activity
            // destination, to MainAppDatabase.
            for (url in settings.ourApsList) {
                MyDbcalls().insertAppsDetail(
                    myAppDB,
                    url.pkgName,
                    url.activityDestination,
                    activity
                )
            }

            // Same rule for each string id below: store the value only when the key exists and its
            // text is not "null". An explicit JSON null also reads back as "null" through
            // getString. Otherwise null is stored, which clears the previous value.
            if (jsonObject.has("googleBannerMitron") && jsonObject.getString("googleBannerMitron") != "null") {
                prefenrencUtils.setGoogleBannerMitron(
                    jsonObject.getString("googleBannerMitron")
                )
            } else {
                prefenrencUtils.setGoogleBannerMitron(null)
            }


            if (jsonObject.has("googleBannerMitron_player") && jsonObject.getString("googleBannerMitron_player") != "null") {
                prefenrencUtils.setGoogleBannerMitronPlayer(
                    jsonObject.getString("googleBannerMitron_player")
                )
            } else {
                prefenrencUtils.setGoogleBannerMitronPlayer(null)
            }

            if (jsonObject.has("fbBannerMitron") && jsonObject.getString("fbBannerMitron") != "null") {
                prefenrencUtils.setFbBannerMitron(
                    jsonObject.getString("fbBannerMitron")
                )
            } else {
                prefenrencUtils.setFbBannerMitron(null)
            }

            if (jsonObject.has("googleInterstitialMitron") && jsonObject.getString("googleInterstitialMitron") != "null") {
                prefenrencUtils.setGoogleInterstitialMitron(
                    jsonObject.getString("googleInterstitialMitron")
                )
            } else {
                prefenrencUtils.setGoogleInterstitialMitron(null)
            }

            if (jsonObject.has("googleInterstitialMitron_tagdetails") && jsonObject.getString("googleInterstitialMitron_tagdetails") != "null") {
                prefenrencUtils.setGoogleInterstitialTagDetails(
                    jsonObject.getString("googleInterstitialMitron_tagdetails")
                )
            } else {
                prefenrencUtils.setGoogleInterstitialTagDetails(null)
            }

            if (jsonObject.has("googleInterstitialMitron_userdetails") && jsonObject.getString("googleInterstitialMitron_userdetails") != "null") {
                prefenrencUtils.setGoogleInterstitialUserDetails(
                    jsonObject.getString("googleInterstitialMitron_userdetails")
                )
            } else {
                prefenrencUtils.setGoogleInterstitialUserDetails(null)
            }


            if (jsonObject.has("googleRewarded") && jsonObject.getString("googleRewarded") != "null") {
                prefenrencUtils.setGoogleRewarded(
                    jsonObject.getString("googleRewarded")
                )
            } else {
                prefenrencUtils.setGoogleRewarded(null)
            }

            if (jsonObject.has("unityId_Mitron") && jsonObject.getString("unityId_Mitron") != "null") {
                prefenrencUtils.setUnityIdMitron(
                    jsonObject.getString("unityId_Mitron")
                )
            } else {
                prefenrencUtils.setUnityIdMitron(null)
            }

            if (jsonObject.has("googleNativeMitron") && jsonObject.getString("googleNativeMitron") != "null") {
                prefenrencUtils.setGoogleNativeMitron(
                    jsonObject.getString("googleNativeMitron")
                )
            } else {
                prefenrencUtils.setGoogleNativeMitron(null)
            }


            if (jsonObject.has("googleNativeMitron_player") && jsonObject.getString("googleNativeMitron_player") != "null") {
                prefenrencUtils.setGoogleNativeMitronPlayer(
                    jsonObject.getString("googleNativeMitron_player")
                )
            } else {
                prefenrencUtils.setGoogleNativeMitronPlayer(null)
            }

            if (jsonObject.has("fbInterstitialMitronNew") && jsonObject.getString("fbInterstitialMitronNew") != "null") {
                prefenrencUtils.setFbInterstitialMitronNew(
                    jsonObject.getString("fbInterstitialMitronNew")
                )
            } else {
                prefenrencUtils.setFbInterstitialMitronNew(null)
            }

            if (jsonObject.has("fbInterstitialMitronGameNew") && jsonObject.getString("fbInterstitialMitronGameNew") != "null") {
                prefenrencUtils.setFbInterstitialMitronGameNew(
                    jsonObject.getString("fbInterstitialMitronGameNew")
                )
            } else {
                prefenrencUtils.setFbInterstitialMitronGameNew(null)
            }

            if (jsonObject.has("fbInterstitialMitronLoadMoreNew") && jsonObject.getString("fbInterstitialMitronLoadMoreNew") != "null") {
                prefenrencUtils.setFbInterstitialMitronLoadMoreNew(
                    jsonObject.getString("fbInterstitialMitronLoadMoreNew")
                )
            } else {
                prefenrencUtils.setFbInterstitialMitronLoadMoreNew(null)
            }


            if (jsonObject.has("fbNativeMitron") && jsonObject.getString("fbNativeMitron") != "null") {
                prefenrencUtils.setFbNativeMitron(
                    jsonObject.getString("fbNativeMitron")
                )
            } else {
                prefenrencUtils.setFbNativeMitron(null)
            }


            // The player native slot reads the same fbNativeMitron key, so it is set or cleared
            // together with the one above.
            if (jsonObject.has("fbNativeMitron") && jsonObject.getString("fbNativeMitron") != "null") {
                prefenrencUtils.setFbNativeMitronPlayer(
                    jsonObject.getString("fbNativeMitron")
                )
            } else {
                prefenrencUtils.setFbNativeMitronPlayer(null)
            }

            // The article native slot also follows fbNativeMitron.
            if (jsonObject.has("fbNativeMitron") && jsonObject.getString("fbNativeMitron") != "null") {
                prefenrencUtils.setFbNativeMitronArticle(
                    jsonObject.getString("fbNativeMitron")
                )
            } else {
                prefenrencUtils.setFbNativeMitronArticle(null)
            }


            if (jsonObject.has("fbRewardMitron") && jsonObject.getString("fbRewardMitron") != "null") {
                prefenrencUtils.setFbRewardMitron(
                    jsonObject.getString("fbRewardMitron")
                )
            } else {
                prefenrencUtils.setFbRewardMitron(null)
            }

            // Non-string values are only written when their key is present. When the key is absent
            // the stored value stays as it was, unlike the string ids above, which are reset to
            // null.
            if (jsonObject.has("showAdAtDownload")) {
                prefenrencUtils.setShowAdAtDownload(jsonObject.getBoolean("showAdAtDownload"))
            }


            if (jsonObject.has("googleBannerArticle") && jsonObject.getString("googleBannerArticle") != "null") {
                prefenrencUtils.setGoogleBannerArticle(
                    jsonObject.getString("googleBannerArticle")
                )
            } else {
                prefenrencUtils.setGoogleBannerArticle(null)
            }


            if (jsonObject.has("googleInterstitialArticle") && jsonObject.getString("googleInterstitialArticle") != "null") {
                prefenrencUtils.setGoogleInterstitialArticle(
                    jsonObject.getString("googleInterstitialArticle")
                )
            } else {
                prefenrencUtils.setGoogleInterstitialArticle(null)
            }


            if (jsonObject.has("googleNativeArticle") && jsonObject.getString("googleNativeArticle") != "null") {
                prefenrencUtils.setGoogleNativeArticle(
                    jsonObject.getString("googleNativeArticle")
                )
            } else {
                prefenrencUtils.setGoogleNativeArticle(null)
            }

            if (jsonObject.has("anNativedId") && jsonObject.getString("anNativedId") != "null") {
                prefenrencUtils.setAnNativeId(
                    jsonObject.getString("anNativedId")
                )
            } else {
                prefenrencUtils.setAnNativeId(null)
            }

            // The player and article native ids below reuse anNativedId and change together with
            // it.
            if (jsonObject.has("anNativedId") && jsonObject.getString("anNativedId") != "null") {
                prefenrencUtils.setAnNativeIdPlayer(
                    jsonObject.getString("anNativedId")
                )
            } else {
                prefenrencUtils.setAnNativeIdPlayer(null)
            }

            if (jsonObject.has("anNativedId") && jsonObject.getString("anNativedId") != "null") {
                prefenrencUtils.setAnNativeIdArticle(
                    jsonObject.getString("anNativedId")
                )
            } else {
                prefenrencUtils.setAnNativeIdArticle(null)
            }


            // A missing interval keeps the previously stored one. A non-numeric value throws and
            // ends redirect in the catch.
            if (jsonObject.has("interval")) {
                prefenrencUtils.setInterval(jsonObject.getLong("interval"))
            }


            if (jsonObject.has("googleOpenAdId") && jsonObject.getString("googleOpenAdId") != "null") {
                prefenrencUtils.setGoogleOpenAdId(
                    jsonObject.getString("googleOpenAdId")
                )
            } else {
                prefenrencUtils.setGoogleOpenAdId(null)
            }


            // The coroutine is dispatched on Main, so it runs after this method returns and not in
            // the middle of the writes that follow.
            loadAds()


            prefenrencUtils.setRandomErm(settings.randomErm)
            prefenrencUtils.setRandomOther(settings.randomOther)

            // These reads have no has() guard. A missing or mistyped key throws JSONException,
            // which skips every later step, including the blockType handling and any navigation.
            // The catch shows the server error with its try again instead. The unguarded getString
            // calls below behave the same way.
            prefenrencUtils.setDisplayAd(jsonObject.getInt("displayAd"))
            prefenrencUtils.setWhichAdFirst(jsonObject.getInt("whichAdFirst"))
            prefenrencUtils.setShowWebView(jsonObject.getBoolean("showWebView"))
            prefenrencUtils.setAdEveryTimeStart(settings.isAdEveryTimeStart)
            prefenrencUtils.setLanguageSelectable(settings.isLanguageSelectable!!)
            prefenrencUtils.setLanguages(gson.toJson(settings.languages))
            prefenrencUtils.setUploadTermsAndCondition(
                jsonObject.getString("uploadTermsAndCondition")
            )
            prefenrencUtils.setTermsAndConditionsUplpas(
                jsonObject.getString("terms_and_conditions_uplpas")
            )
            // The secondary setting takes the same uploadTermsAndCondition key as the first one.
            prefenrencUtils.setUploadTermsAndConditionSecondary(
                jsonObject.getString("uploadTermsAndCondition")
            )
            prefenrencUtils.setUrlOffer1(settings.url_offar1)
            prefenrencUtils.setUrlOffer2(settings.url_offar2)
            prefenrencUtils.setHashCodeWeb(settings.hashcodeweb)
            if (jsonObject.has("baseDomain")) {
                prefenrencUtils.setBaseDomain(jsonObject.getString("baseDomain"))
            }

            if (jsonObject.has("baseAPI")) {
                prefenrencUtils.setBaseApi(jsonObject.getString("baseAPI"))
            }
            // The newer commonVideoTagsNew field wins when its key is present. Otherwise the older
            // commonVideoTags field is stored.
            if (jsonObject.has("commonVideoTagsNew")) {
                prefenrencUtils.setCommonVideoTags(settings.commonVideoTagsNew)
            } else {
                prefenrencUtils.setCommonVideoTags(settings.commonVideoTags)

            }
            // Without the key, the trending tag stays as last stored.
            if (jsonObject.has("commonSearchTrendingTag")) {
                prefenrencUtils.setCommonSearchTrendingTag(settings.commonSearchTrendingTag)
            }
            prefenrencUtils.setArticleCategory(settings.articleCategory)

            if (jsonObject.has("festivalText")) {
                prefenrencUtils.setFestivalText(jsonObject.getString("festivalText"))
            }
            prefenrencUtils.setFestivalWebPageUrl(jsonObject.getString("festivalWebPageUrl"))

            prefenrencUtils.setShowFestivalPage(jsonObject.getBoolean("showFestivalPage"))
            if (jsonObject.has("optional_versionMessage")) {
                prefenrencUtils.setOptionalVersionMessage(jsonObject.getString("optional_versionMessage"))
            }
            if (jsonObject.has("optional_version")) {
                prefenrencUtils.setOptionalVersion(jsonObject.getInt("optional_version"))
            }
            if (jsonObject.has("isNewSticker")) {
                prefenrencUtils.setNewSticker(jsonObject.getInt("isNewSticker"))
            }
            if (jsonObject.has("packageforsticker")) {
                prefenrencUtils.setPackageForSticker(jsonObject.getString("packageforsticker"))
            }
            if (jsonObject.has("sharingurl")) {
                prefenrencUtils.setSharingUrl(jsonObject.getString("sharingurl"))
            }

            prefenrencUtils.setHomeBanner(jsonObject.getString("homebanner"))
            prefenrencUtils.setHomeBannerRedirect(jsonObject.getString("homebannerredirect"))


            if (jsonObject.has("bannerDataURL_startsceen")) {
                prefenrencUtils.setBannerDataUrlStartScreen(
                    jsonObject.getString("bannerDataURL_startsceen")
                )
            }
            if (jsonObject.has("RedirectURL_startscreen")) {
                prefenrencUtils.setRedirectUrlStartScreen(
                    jsonObject.getString("RedirectURL_startscreen")
                )
            }
            if (jsonObject.has("showExitScreen")) {
                prefenrencUtils.setShowExitScreen(jsonObject.getBoolean("showExitScreen"))
            }


            if (jsonObject.has("wtsapHelp")) {
                prefenrencUtils.setWhatsappHelp(jsonObject.getString("wtsapHelp"))
            }
            if (jsonObject.has("emailHelp")) {
                prefenrencUtils.setEmailHelp(jsonObject.getString("emailHelp"))
            }
            prefenrencUtils.setUrlBlockUser(settings.url_blockUser)
            prefenrencUtils.setUrlNextTakReminder(settings.url_nexttakreminder)
            prefenrencUtils.setUrlFirstTimeDialog(settings.url_firsttimeDialog)


            prefenrencUtils.getBannerAdId()
            prefenrencUtils.getInterstitialAdId()
            prefenrencUtils.getNativeAdId()
            prefenrencUtils.getRewardedAdId()
            prefenrencUtils.getFbBannerId()


            prefenrencUtils.getFbInterstitialId()
            prefenrencUtils.getFbNativeId()
            prefenrencUtils.getFbRewardId()

            // Stored ad ids are only used for installs coming from the Play Store
            val bannerPrefs = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
            bannerPrefs.edit()
            val bannerInstallers = ArrayList<String>()
            bannerInstallers.add("com.android.vending")
            bannerInstallers.add("com.google.android.feedback")
            // The installer is null for installs that no store recorded. That case falls into the
            // null branch, so loadBanner gets null instead of the stored id.
            val bannerInstaller = activity.packageManager.getInstallerPackageName(activity.packageName)
            AdManager.loadBanner(
                activity,
                if (bannerInstaller != null && bannerInstallers.contains(bannerInstaller)
                    && bannerPrefs.getString("banner", null) != null
                ) bannerPrefs.getString("banner", null) else null
            )

            // Same installer rule, applied to the player banner stored under
            // "googleBannerMitron_player" in the same preferences file.
            val playerPrefs = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
            playerPrefs.edit()
            val playerInstallers = ArrayList<String>()
            playerInstallers.add("com.android.vending")
            playerInstallers.add("com.google.android.feedback")
            val playerInstaller = activity.packageManager.getInstallerPackageName(activity.packageName)
            AdManager.loadPlayerBanner(
                activity,
                if (playerInstaller != null && playerInstallers.contains(playerInstaller)
                    && playerPrefs.getString("googleBannerMitron_player", null) != null
                ) playerPrefs.getString("googleBannerMitron_player", null) else null
            )

            // The native id comes from the injected AdConfig. The interstitial id is read through
            // a new AdConfig built from the activity.
            AdManager.preloadNative(activity, prefenrencUtils.getNativeAdId(), null)
            AdManager.loadInterstitialAd(activity, AdConfig(activity).getInterstitialAdId())
            AdManager.initAds(activity)

            // Runs after the ad ids above are stored, so these calls read the values just written.
            AdsGlobalClass.loadAdIfDue(activity, AdConfig(activity).getInterstitialAdId())
            AdsGlobalClass.createAdDialog(activity)

            // Example: 0 enables all four formats and goes home, 3 disables them and goes home,
            // and 5 disables them and stays on the splash with the warning. Any other value, such
            // as 6 or -1, changes no flag and never navigates.
            val blockType = settings.blocktype
            if (blockType in 1..4) {
                prefenrencUtils.setShowBanner(false)
                prefenrencUtils.setShowInterstitial(false)
                prefenrencUtils.setShowNative(false)
                prefenrencUtils.setShowRewarded(false)
                goHome()
            }

                // The dialog needs a stored warning URL, but the ad flags are turned off whether
                // or not it is shown. Nothing in this branch navigates away.
                if (blockType == 5) {
                    val warningUrl = prefenrencUtils.getWarningUrl()
                    if (warningUrl != null) {
                        val warningDialog = Erm_dialog_clkofre_warning(
                            activity,
                            warningUrl
                        )
                        // The dialog cannot be cancelled by back or an outside touch, so the
                        // listener passed on the next line is its only way out.
                        warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        warningDialog.setCanceledOnTouchOutside(false)
                        warningDialog.setCancelable(false)
                        warningDialog.setListener(WarningDialogListener(true, warningDialog   ))
                        warningDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
                        // Showing a dialog on a finishing activity can throw. The isFinishing
                        // check and the try both guard the show call.
                        if (!activity.isFinishing) {
                            try {
                                warningDialog.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                    prefenrencUtils.setShowBanner(false)
                    prefenrencUtils.setShowInterstitial(false)
                    prefenrencUtils.setShowNative(false)
                    prefenrencUtils.setShowRewarded(false)
                }

                // Only 0 turns the formats back on, so a device that was blocked before gets its
                // ads again here.
                if (blockType == 0) {

                    prefenrencUtils.setShowBanner(true)
                    prefenrencUtils.setShowInterstitial(true)
                    prefenrencUtils.setShowNative(true)
                    prefenrencUtils.setShowRewarded(true)
                    goHome()
                }


        } catch (e: JSONException) {
            e.printStackTrace()
            showDialog(getString(R.string.servererror))

        } catch (e: Exception) {
            e.printStackTrace()
            showDialog(getString(R.string.servererror))
        }

        // Reached after success and after failure alike, so back works again while the error
        // dialog is up.
        hideprogressbar()
    }

    /**
     * From API 23 both storage permissions must be granted at runtime. If either is missing,
     * StoragePermissionActivity opens after 2000 ms. Older versions skip the check and take the
     * 3000 ms intro or main path.
     */
    private fun goHome() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // The no-argument Handler posts to the calling thread's looper, which is the main
                // thread here, so the delayed block runs on the UI thread.
                Handler().postDelayed({
                    // isOpenIntro true leads to goMain. Otherwise IntroActivity opens and the
                    // splash finishes.
                    if (EditorHelper.getInstance().isOpenIntro(activity)) {
                        goMain()
                    } else {
                        startActivity(Intent(activity, IntroActivity::class.java))
                        finish()
                    }
                }, 3000)
            } else {
                Handler().postDelayed({
                    startActivity(Intent(activity, StoragePermissionActivity::class.java))
                    finish()
                }, 2000)
            }
        } else {
            Handler().postDelayed({
                if (EditorHelper.getInstance().isOpenIntro(activity)) {
                    goMain()
                } else {
                    startActivity(Intent(activity, IntroActivity::class.java))
                    finish()
                }
            }, 3000)
        }
    }

    /**
     * A loaded interstitial keeps the user on the splash with the welcome dialog. Without one, the
     * intro is marked as shown and HomeActivity opens at once.
     */
    private fun goMain() {
        val interstitialAd = AdManager.interstitialAd
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            hideprogressbar()
            showWelcomeDialog()
        } else {
            EditorHelper.getInstance().setIntroShown(activity, true)
            startActivity(Intent(activity, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * Builds a full-width, non-cancellable dialog with a native ad and two buttons. The native id
     * comes from the "nadId" preference, under the same installer rule redirect uses for banners.
     */
    private fun showWelcomeDialog() {
        val inflate = layoutInflater.inflate(R.layout.dialog_welcome, null)
        val apDialog =
            Dialog(activity, R.style.FullWidth_Dialog)
        apDialog.setContentView(inflate)
        apDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        apDialog.setCanceledOnTouchOutside(false)

        apDialog.setCancelable(false)

        val tv_cancel = apDialog.findViewById<TextView>(R.id.txtCancel)!!
        val tv_start = apDialog.findViewById<TextView>(R.id.txtStart)!!
        val bannerContainer = apDialog.findViewById<FrameLayout>(R.id.banner_container)
        val cLImageView = apDialog.findViewById<ImageView>(R.id.Image_overViewOne)
        val manager = AdManager()
        val sharedPreferences = getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val MyInstaller = ArrayList<String>()
        MyInstaller.add("com.android.vending")
        MyInstaller.add("com.google.android.feedback")
        val installer = this.packageManager.getInstallerPackageName(this.packageName)
        var nadId: String? = null
        if (installer != null && MyInstaller.contains(installer) && sharedPreferences.getString(
                "nadId",
                null
            ) != null
        ) {
            nadId = sharedPreferences.getString("nadId", null)
        }
        val nativeAdListener =
            object : NativeAdListener {
                // Both callbacks are empty, so the dialog behaves the same whether the native ad
                // loads or fails.
                override fun setNativeSuccess() {}

                override fun setNativeFailed() {}
            }
        // The ad goes into banner_container together with the Image_overViewOne view. The false
        // flag and the 11 are passed on to AdManager unchanged.
        manager.loadNativeAd(
            this@MagicSplashActivity, nadId, bannerContainer, false,
            11, cLImageView, nativeAdListener
        )
        // Dismisses the dialog, then shows an interstitial. HomeActivity starts only from the
        // ad-close callback.
        tv_cancel.setOnClickListener {
            apDialog.dismiss()
            admobObjEvery!!.showAd(
                activity,
                object : AdCloseEvent {
                    override fun setAdmobCloseEvent() {
                        val intent = Intent(activity, HomeActivity::class.java)
                        startActivity(intent)
                    }
                }, AdConfig(activity).getInterstitialAdId()
            )
        }
        // Does exactly what the cancel button does, so both choices lead to HomeActivity.
        tv_start.setOnClickListener {
            apDialog.dismiss()
            admobObjEvery!!.showAd(
                activity,
                object : AdCloseEvent {
                    override fun setAdmobCloseEvent() {
                        val intent =
                            Intent(activity, HomeActivity::class.java)
                        startActivity(intent)
                    }
                }, AdConfig(activity).getInterstitialAdId()
            )
        }
        apDialog.show()
    }

    /**
     * Builds the loader on Main with a weak activity reference. The listener then opens the given
     * intent however the ad ends.
     */
    private fun loadAppOpenAds(intent: Intent) {
        GlobalScope.launch(Dispatchers.Main) {
            val adLoader = AppOpenAdLoader.Builder(activity)
            adLoader.activityRef = WeakReference(activity)
            adLoader.listener = SplashAppOpenAdLoaderListener(activity, intent)
            adLoader.build().load()
        }
    }


    /**
     * AppOpenManager is built from the application singleton, not from the activity, so the fetch
     * is tied to the application.
     */
    private fun loadAds() {
        GlobalScope.launch(Dispatchers.Main) {
            WeakReference(activity)
            val appOpenManager = AppOpenManager(AppController.getInstance())
            appOpenManager.fetchAd()
        }
    }

    /**
     * Holds the splash only weakly, so a pending ad does not keep a destroyed activity in memory.
     * When the reference is cleared, nothing is launched.
     */
    class SplashAppOpenAdLoaderListener(
        activity: MagicSplashActivity?,
        intent: Intent
    ) :
        AppOpenAdListener {
        private val enterScreenActivityWeakReference = WeakReference(activity)
        private val intent = intent

        /**
         * Loading alone does nothing. Navigation waits for the ad to be dismissed or to fail.
         */
        fun onAdLoaded() {

        }

        override fun onAdDismissed() {
            if (enterScreenActivityWeakReference.get() != null) {
                enterScreenActivityWeakReference.get()?.launchActivity(intent)
            }
        }

        /**
         * Failure continues the same way as dismissal, so the user is not left on the splash when
         * no ad arrives.
         */
        override fun onAdFailed() {
            if (enterScreenActivityWeakReference.get() != null) {
                enterScreenActivityWeakReference.get()?.launchActivity(intent)
            }
        }

    }


    /**
     * The positive button ("try again", the only one shown) dismisses the dialog and requests the
     * settings again, which feeds the same observer. The negative one closes the splash. The dialog is not shown while the
     * activity is finishing.
     */
    fun showDialog(
        message: String
    ) {
        // The title is always the no-internet string, even when the message is the server error
        // from redirect.
        val commonDialog = CommonDialog(
            activity, getString(R.string.nointernet), message, getString(R.string.tryagain),
            null, false, false, true
        )
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.listener = object : CommonDialog.Listener {
            override fun onPositiveButtonClick() {
                commonDialog.dismiss()
                splashVM.loadSettings()
            }

            override fun onNegativeButtonClick() {
                commonDialog.dismiss()
                finish()
            }
        }
        // A color of 0 is fully transparent, so only the dialog's own layout is drawn.
        commonDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        if (!isFinishing)
            commonDialog.show()
    }


    /**
     * Only sets the back-press lock. No progress view is shown.
     */
    fun showProgressbar() {
        this.wait = true
    }
}
