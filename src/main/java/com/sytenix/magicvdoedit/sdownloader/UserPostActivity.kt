/*
 * Shows one uploader's profile screen: a header with name, pictures, follow counts, follow button,
 * notification switch and social links, over a paged list of that uploader's posts. On start,
 * ProfileDataTask sends an encrypted profile request and then calls setLanguage, which clears the
 * list and asks filterInfo for page 1. Scrolling to the end calls loadMore for the next page.
 * Chips, the sort sheet and swipe-to-refresh change the ActionType and postType preferences and
 * reload from page 1. Every request body is built as JSON, encrypted with Crypto and sent through
 * Retrofit, and every answer is decrypted and handed to showProfile or showPosts.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.ads.AdView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.aes.Crypto
import com.sytenix.magicvdoedit.retrofit.ApiInterface
import com.sytenix.magicvdoedit.retrofit.ApiUtils
import com.sytenix.magicvdoedit.sdownloader.adapter.FromUserPostRedirectAdapter
import com.sytenix.magicvdoedit.sdownloader.model.ActionHelp

import app.video.core.ads.interstitial.AdCallbackListener
import app.ads.interstitial.AdsGlobalClass
import app.ui.binding.ActivityUserPostBdBinding
import app.video.core.dialog.ConfirmFollowDialog
import app.video.core.dialog.MessageDialog
import app.ads.nativeview.AdConfig
import app.video.core.util.AdLoadListener
import app.ads.nativeview.AdManager
import app.magic.main.utils.ConnectionDetector
import app.video.core.util.LoginHelper
import app.video.core.util.ViewStyler
import base.app.core.view.ViewUtils
import app.video.core.view.Visibility

import com.bumptech.glide.Glide
import com.onesignal.OneSignal
import com.sytenix.magicvdoedit.base.BaseActivityK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt injects prefenrencUtils before observeViewModel reads it. The request methods, their
 * callbacks and the scroll listener share one set of fields: call, index, morePages, getVideoList
 * and videoAdapter. Each callback is a nested class that holds this activity and calls back into
 * its public methods.
 */
@AndroidEntryPoint(BaseActivityK::class)
class UserPostActivity : Hilt_UserPostActivity(), SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {
    internal var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * Set by showProfile from the answer's isFollow. followButton uses it to choose between a
     * confirm dialog and a direct follow request.
     */
    var isFollow = false
    /**
     * Social links are filled by showProfile with optString, so a missing key leaves empty text.
     * setSocial then wires a warning dialog instead of opening a link.
     */
    var youtubeProfileUrl: String? = null
    var facebookProfileUrl: String? = null
    var instaProfileUrl: String? = null

    var admobObj: AdsGlobalClass? = null
    var admobObjE: AdManager? = null
    private var bannerAdView: AdView? = null
    private var appFailed = 0

    /**
     * Opened on pref_name in observeViewModel. Only onResume reads it here, for the stored
     * liked-item position.
     */
    internal lateinit var sharedPreferences: SharedPreferences
    internal lateinit var cd: ConnectionDetector
    /**
     * Id of the displayed profile. It stays 0 until a profile answer with userId arrives. follow
     * and isPushNotification send it as followerId.
     */
    private var userIdValue = 0
    /**
     * Name of the preference file that every read and write in this screen uses: ActionType,
     * postType, regIDVdo, localLanguageCode, banner and the liked-position marker.
     */
    internal var pref_name = "EASYMONEY"
    internal var displayad = 0
    internal var whichAdFirst = 0
    internal var adShowUp = 0
    /**
     * Holds only the latest request, because every enqueue overwrites it. onStop and onRefresh can
     * therefore cancel only the most recent call.
     */
    internal var call: Call<String>? = null
    private lateinit var mAPIService: ApiInterface
    /**
     * Page number sent as pageStart. setLanguage and onRefresh reset it to 1, and the scroll
     * listener raises it by one before each loadMore.
     */
    internal var index = 1
    /** The last page was full, so scrolling to the end loads the next one. */
    internal var morePages = false
    lateinit var llNodata: LinearLayoutCompat
    lateinit var nodata: TextView
    internal lateinit var layoutManager: LinearLayoutManager
    val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
    /**
     * Both bottom sheets are built once in initView and only shown afterwards; a lateinit field
     * throws if it is read before initView has run.
     */
    private lateinit var reportBottomSheetDialog: BottomSheetDialog
    private lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var topicToSubscribe: String
    lateinit var userName: String
    lateinit var userImage: String
    lateinit var bd: ActivityUserPostBdBinding

    /**
     * Records the ActionType last applied through the chips: 0 with no chip, 1 image, 2 gif, 3
     * text, 4 video.
     */
    var newActioType=0
    /**
     * Injected by Hilt. observeViewModel reads the display-ad and which-ad-first flags from it.
     */
    @Inject
    lateinit var prefenrencUtils: AdConfig
    /**
     * Filled asynchronously by the instance-id task in observeViewModel. A profile or follow
     * request sent before that task finishes carries null here.
     */
    var fcmToken: String? = null
    var oneSignalId: String? = null
    /**
     * Self reference, so that lambdas and nested callbacks pass the activity rather than the
     * listener object they run in.
     */
    internal var activity: UserPostActivity =this

    lateinit var videoAdapter: FromUserPostRedirectAdapter

    /**
     * This screen's own list and view. initView replaces getVideoList with a fresh list
     * and hands that instance to the adapter; LoadMoreCallback reads it from here.
     */
    internal lateinit var recyclerView: RecyclerView
    internal var getVideoList: ArrayList<Any> = ArrayList()

    /**
     * Inflates the binding and stores it in bd. Every view access in this class goes through bd,
     * so this must run before observeViewModel touches any view.
     */
    override fun geViewBinding(): View {
        bd = ActivityUserPostBdBinding.inflate(layoutInflater)
        return bd.root
    }

    /**
     * Wires ads, the API service, the connectivity check, preferences, the banner and the push
     * ids, then calls initView last. initView starts ProfileDataTask, which needs cd and
     * mAPIService to be set already.
     */
    override fun observeViewModel() {
        AdsGlobalClass.createAdDialog(activity)
        admobObj = AdsGlobalClass()
        admobObjE = AdManager()
        mAPIService = ApiUtils.getAPIService(activity)
        cd = ConnectionDetector(activity)
        sharedPreferences = this@UserPostActivity.getSharedPreferences(pref_name, Context.MODE_PRIVATE)
        displayad = prefenrencUtils.displayAdFlag()
        whichAdFirst = prefenrencUtils.whichAdFirstFlag()
        bd.bannerAdView.setOnClickListener(View.OnClickListener {
        })
        showHideG()

        bd.actionBar.headerLayout.setOnClickListener(View.OnClickListener {

        })
        bd.actionBar.profileInfoLayout.setOnClickListener(View.OnClickListener {

        })
        // getDeviceState may return null, and then oneSignalId stays null. Any exception is caught
        // and logged so the screen still opens.
        try {
            val status = OneSignal.getDeviceState()
            oneSignalId = status?.userId
            Log.d("UserPostActivity", "oneSignalId->$oneSignalId")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The token arrives later on the task's listener. A failed task leaves fcmToken null and
        // returns early.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
                if (!task.isSuccessful) {
                    fcmToken = null
                    Log.e("sdsd", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }
                val token = task.result?.token
                fcmToken = token
                Log.e("token---->", fcmToken)
            })
        initView()


    }

    /**
     * The toolbar home arrow is handled like the back key. Other menu items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Closes this screen directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        adShowUp = 0
        super.onDestroy()
    }

    /**
     * Resets to page 1. A new ProfileDataTask starts only when a previous call exists and has been
     * executed; that call is cancelled first. Otherwise nothing reloads.
     */
    override fun onRefresh() {
        index = 1
        adShowUp=0
        if (call!=null){
        if (call!!.isExecuted) {
            call!!.cancel()
            ProfileDataTask().execute()
        }
        }
    }

    /**
     * Only the notification switch is routed here. swithcDo detaches this listener while it sets
     * the switch, so only a user toggle sends isPushNotification.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        when (buttonView!!.id) {
            R.id.switch_notify -> isPushNotification(userIdValue)
        }
    }

    /**
     * Reloads the list from page 1 using whatever ActionType and postType are stored at that
     * moment. filter, filterPost, the users button and ProfileDataTask all funnel through here.
     */
    fun setLanguage(){
        index=1
        getCategory(index)
    }


    /**
     * Builds the list, adapter, scroll paging, bottom sheets, chip filter and header buttons. It
     * then schedules the first profile and post load.
     */
    private fun initView() {
        recyclerView = bd.recyclerView
        llNodata = bd.llNodata
        nodata = bd.nodata
        setBottomSheet()
        setReportBottomSheet()
        // A fresh list is created before the adapter, so the adapter and this field refer to the
        // same instance that showPosts and the loaders change.
        getVideoList = ArrayList()
        videoAdapter = FromUserPostRedirectAdapter(activity, getVideoList,2)
        layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = videoAdapter
        // Paging trigger: canScrollVertically(1) is false once the list cannot scroll further
        // down, which is the end.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // the next page once the end is reached, if the last one was full
                if (morePages && !view.canScrollVertically(1)) {
                    // Cleared before loading, so further scroll events during the request cannot
                    // start a second page. showPosts sets it again from the size of the page it
                    // receives.
                    morePages = false
                    index++
                    loadMore(index)
                }
            }
        })
        bd.swipeRefreshLayout.setOnRefreshListener(this)
        // post defers the first load until this method has returned. The ActionType and postType
        // resets below are therefore written before getCategory reads them.
        bd.swipeRefreshLayout.post {
            bd.swipeRefreshLayout.isRefreshing = true
            ProfileDataTask().execute()
        }


        // Each time the screen is built, the content-type filter goes back to 0 (all types).
        val preferences =
            activity.getSharedPreferences(pref_name, 0).edit()
        preferences.putInt("ActionType", 0).apply()


        // Each time the screen is built, sorting goes back to 3, the value filterPost also writes
        // when a sort option is deselected.
        val preferencesIfFirstRun =
            activity.getSharedPreferences(pref_name, 0).edit()
        preferencesIfFirstRun.putInt("postType" , 3).apply()

        val chipGroup = findViewById<ChipGroup>(R.id.chipGroup)
        // The chip is matched by its shown text against string resources. Each type first shows an
        // interstitial, and its callback applies the filter once the ad closes or is dismissed.
        chipGroup.setOnCheckedChangeListener { _, i ->
            val chip: Chip?=chipGroup.findViewById(i)
            if (chip!=null){
                if (chip.text==resources.getString(R.string.Image)){
                   admobObj!!.showAd(activity,ImageAdCallback(activity),AdConfig(activity).getInterstitialAdId())
                }else if (chip.text==resources.getString(R.string.Gif)){
                    admobObj!!.showAd(activity,GifAdCallback(activity),AdConfig(activity).getInterstitialAdId())
                }else if (chip.text==resources.getString(R.string.Video)){
                   admobObj!!.showAd(activity,VideoAdCallback(activity),AdConfig(activity).getInterstitialAdId())
                }else if (chip.text==resources.getString(R.string.Text)){
                   admobObj!!.showAd(activity,TextAdCallback(activity),AdConfig(activity).getInterstitialAdId())
                }
            }else{
                // findViewById returns null when the checked id no longer matches a chip, as when
                // the selection is cleared. The filter then drops back to 0 at once, with no ad.
                filter(0)
                newActioType = 0
            }
        }

        bd.users.setOnClickListener(View.OnClickListener {
            setLanguage()
        })
        bd.actionBar.btnFollow.setOnClickListener(View.OnClickListener {
            followButton()

        })
        // The followers and followings screens receive the uploadedBy id from this screen's
        // intent, not userIdValue from the profile answer.
        bd.actionBar.followersLayout.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, FollowersActivity::class.java)
            intent.putExtra("riddd", getIntent().getIntExtra("uploadedBy", 0))
           startActivity(intent)
        })

        bd.actionBar.followingsLayout.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, FollowingsActivity::class.java)
            intent.putExtra("riddd", getIntent().getIntExtra("uploadedBy", 0))
           startActivity(intent)
        })
        // Sort, message and more buttons only open sheets or dialogs. The message button and the
        // report-sheet options show a fixed "Coming soon" dialog.
        bd.actionBar.btnSortBy.setOnClickListener(View.OnClickListener {
            sortByBottomSheet()
        })
        bd.actionBar.btnMessage.setOnClickListener(View.OnClickListener {
            showAlert_Dialog(this, "Message", "Coming soon")
        })
        bd.actionBar.btnMore.setOnClickListener(View.OnClickListener {
            showReportBottomSheet()
        })
    }

    /**
     * Sets the switch without firing onCheckedChanged. The listener is removed first and attached
     * again after setChecked, so a server answer cannot echo back as a new request.
     */
    fun swithcDo(isOn:Boolean){
        bd.actionBar.switchNotify.setOnCheckedChangeListener(null)
        bd.actionBar.switchNotify.setChecked(isOn)
        bd.actionBar.switchNotify.setOnCheckedChangeListener(this)
    }

    /**
     * Loads page index from scratch. The list is emptied, the recycled views dropped and the
     * adapter notified before the request, so the old posts disappear at once. The answer goes to
     * CategoryCallback and then showPosts.
     */
    private fun getCategory(index: Int) {
        showProgressbar()
        getVideoList.clear()
            recyclerView.recycledViewPool.clear()
        videoAdapter.notifyDataSetChanged()
        if (cd.isConnected()) {
            val jRequest = JSONObject()
            try {
                // Filter values come from the launching intent (tagId, categoryId, uploadedBy) and
                // from preferences (ActionType, postType, language, the viewer's regIDVdo). A
                // missing value falls back to the default given here.
                jRequest.put("tagId",intent.getIntExtra("tagId",0))
                jRequest.put("categoryId",intent.getIntExtra("categoryId",0))
                jRequest.put(
                        "actionType",
                        this@UserPostActivity.getSharedPreferences(
                                pref_name,
                                Context.MODE_PRIVATE
                        ).getInt("ActionType", 0)
                )
                jRequest.put(
                        "sortingType",
                        this@UserPostActivity.getSharedPreferences(
                                pref_name,
                                Context.MODE_PRIVATE
                        ).getInt("postType",3)
                )
                jRequest.put(
                    "languageId",
                    this@UserPostActivity.getSharedPreferences(
                        pref_name,
                        Context.MODE_PRIVATE
                    ).getInt("localLanguageCode", 1)
                )
                jRequest.put(
                    "regId",
                    this@UserPostActivity.getSharedPreferences(
                        pref_name,
                        Context.MODE_PRIVATE
                    ).getInt("regIDVdo", 0)
                )
                jRequest.put("uploadedBy", getIntent().getIntExtra("uploadedBy", 0))
                jRequest.put("isRandom", false)
                // pageSize 40 must match the 40 that showPosts compares against. Otherwise
                // morePages would never be set, or would be set wrongly.
                jRequest.put("pageStart", index)
                jRequest.put("pageSize", 40)
                // In org.json, put with a null value removes the key, so groupId does not appear
                // in the encrypted body.
                jRequest.put("groupId", null)
                jRequest.put(
                    "appId",
                    getResources().getString(R.string.app_id)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // If Crypto.Encrypt throws, body stays null, and that null is what gets passed to
            // filterInfo.
            var body: RequestBody? = null
            try {
                body = Crypto.Encrypt(jRequest.toString(),activity).toRequestBody("application/json; charset=utf-8".toMediaType())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = mAPIService.filterInfo(body)
            call!!.enqueue(CategoryCallback(this))
        }else{
            hideprogressbar()
            Visibility.gone(recyclerView)
            Visibility.visible(llNodata)
            nodata.text = (getString(R.string.internet_error))
        }
    }

    /**
     * Both sheets are shown only while the activity is not finishing.
     */
    private fun showReportBottomSheet(){
        if (!isFinishing) reportBottomSheetDialog.show()
    }
    private fun sortByBottomSheet(){
        if (!isFinishing) bottomSheetDialog.show()
    }
    /**
     * When another screen has stored a liked item's position, that row is redrawn. The marker is
     * then reset to -1 so it is handled once. For example, a stored 5 gives notifyItemChanged(5)
     * and notifyItemRangeChanged(5, 5), which covers items 5 to 9.
     */
    override fun onResume() {
        super.onResume()
        AdsGlobalClass.createAdDialog(activity)
        if (getVideoList.isNotEmpty()) {
            if (sharedPreferences.getInt("setLastLikePositionUserPostActivity", -1) != -1) {
                videoAdapter.notifyItemChanged(sharedPreferences.getInt("setLastLikePositionUserPostActivity", -1))
                videoAdapter.notifyItemRangeChanged(sharedPreferences.getInt("setLastLikePositionUserPostActivity", -1), sharedPreferences.getInt("setLastLikePositionUserPostActivity", -1))
                sharedPreferences.edit().putInt("setLastLikePositionUserPostActivity",-1).apply()
            }
        }
    }

    /**
     * Wires the three social icons. An empty link shows a warning dialog. Otherwise the link opens
     * in the package set on the intent, then in any app that can view it, and the warning appears
     * only when both fail.
     */
    fun setSocial(){
        Visibility.visible(bd.actionBar.socialLayout)
        Visibility.visible(bd.actionBar.socialLayout)

        val ims = instaProfileUrl
        if (ims.isNullOrEmpty()) {
            bd.actionBar.ivInstagram.setOnClickListener {
                val title = resources.getString(R.string.warning)
                val message=resources.getString(R.string.insta_warning)
                showAlert_Dialoge(title,message)
            }
        } else {
            bd.actionBar.ivInstagram.setOnClickListener {
                val appUri: Uri = Uri.parse(instaProfileUrl)
                val appIntent = Intent(Intent.ACTION_VIEW, appUri)
                appIntent.setPackage("com.instagram.android")
                val uri: Uri = Uri.parse(instaProfileUrl)
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(appIntent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(webIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val title = resources.getString(R.string.warning)
                        val message=resources.getString(R.string.insta_warning)
                        showAlert_Dialoge(title,message)
                    }
                }
            }
        }

        val fbs = facebookProfileUrl
        if (fbs.isNullOrEmpty()) {
            bd.actionBar.ivFacebook.setOnClickListener {
                val title = resources.getString(R.string.warning)
                val message=resources.getString(R.string.fb_warning)
                showAlert_Dialoge(title,message)
            }
        } else {
            bd.actionBar.ivFacebook.setOnClickListener {
                val appUri: Uri = Uri.parse(facebookProfileUrl)
                val appIntent = Intent(Intent.ACTION_VIEW, appUri)
                appIntent.setPackage("com.facebook.katana")

                val uri: Uri = Uri.parse(facebookProfileUrl)
                val webIntent = Intent(Intent.ACTION_VIEW, uri)

                try {
                    startActivity(appIntent)
                } catch (e: Exception) {
                    try {
                        startActivity(webIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val title = resources.getString(R.string.warning)
                        val message=resources.getString(R.string.fb_warning)
                        showAlert_Dialoge(title,message)
                    }
                }
            }
        }

        val yts = youtubeProfileUrl
        if (yts.isNullOrEmpty()) {
            bd.actionBar.ivYoutube.setOnClickListener {
                val title = resources.getString(R.string.warning)
                val message= resources.getString(R.string.yt_warning)
                showAlert_Dialoge(title,message)
            }
        } else {
            bd.actionBar.ivYoutube.setOnClickListener {
                val appUri: Uri = Uri.parse(youtubeProfileUrl)
                val appIntent = Intent(Intent.ACTION_VIEW, appUri)
                appIntent.setPackage("com.google.android.youtube")
                val uri: Uri = Uri.parse(youtubeProfileUrl)
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(appIntent)
                } catch (e: Exception) {
                    try {
                        startActivity(webIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val title = resources.getString(R.string.warning)
                        val message=resources.getString(R.string.yt_warning)
                        showAlert_Dialoge(title,message)
                    }
                }
            }
        }
    }

    /**
     * Stores the displayed profile's id for the later follow and notification requests;
     * showProfile calls it.
     */
    fun setUserId(userId: Int) {
        userIdValue = userId
    }

    fun getProfileUserId(): Int {
        return userIdValue
    }

    /**
     * Shows a title and message with only an OK button on a transparent window (color 0). The
     * dialog is skipped while the activity is finishing. MessageDialogListener dismisses it on OK.
     */
    fun showAlert_Dialog(context: Context?, title: String, message: String) {
        val dialog = MessageDialog(
                activity, title, message,
                null,  getString(R.string.okay), true
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.listener = MessageDialogListener(dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Same dialog as showAlert_Dialog, used by the social icons.
     */
    fun showAlert_Dialoge(title: String, message: String) {
        val dialog = MessageDialog(
            activity, title, message,
            null,  getString(R.string.okay), true
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.listener = MessageDialogListener(dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * The refresh spinner doubles as the list's loading indicator. The list is hidden while
     * loading and shown again by hideprogressbar.
     */
    fun showProgressbar() {
        bd.swipeRefreshLayout.isRefreshing = true
        Visibility.gone(recyclerView)
    }

    fun hideprogressbar() {
        Visibility.visible(recyclerView)
        bd.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * While a notification request runs, the switch area is swapped for its progress view.
     * hideprogressbarNotify swaps them back.
     */
    fun showProgressbarNotify() {
        Visibility.gone(bd.actionBar.notificationLayoutSub)
        Visibility.visible(bd.actionBar.progressNotify)
    }

    fun hideprogressbarNotify() {
        Visibility.visible(bd.actionBar.notificationLayoutSub)
        Visibility.gone(bd.actionBar.progressNotify)
    }

    /**
     * Stores the content-type filter and reloads from page 1. The chip callbacks pass 1 to 4, and
     * a cleared chip passes 0.
     */
    fun filter(type: Int) {
        val preference = activity.getSharedPreferences(pref_name, 0).edit()
        preference.putInt("ActionType", type).apply()
        setLanguage()
    }
    /**
     * Stores the sort type and reloads from page 1. The sort sheet passes 1 for new posts, 2 for
     * popular posts and 3 when a choice is cleared.
     */
    fun filterPost(type: Int) {
        val preferencesIfFirstRun = activity.getSharedPreferences(pref_name, 0).edit()
        preferencesIfFirstRun.putInt("postType",type).apply()
        setLanguage()
    }

    /**
     * Sends the viewer's regIDVdo as userId and the profile's id as followerId to
     * followPushNotification. The answer goes through showProfile, which sets the switch from
     * isNotify when present.
     */
    private fun isPushNotification(userId: Int) {
        showProgressbarNotify()
        if (cd.isConnected()) {
            val jRequest = JSONObject()
            try {
                jRequest.put(
                        "userId",
                        this@UserPostActivity.getSharedPreferences(
                                pref_name,
                                Context.MODE_PRIVATE
                        ).getInt("regIDVdo", 0)
                )
                jRequest.put("followerId",userId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            var body: RequestBody? = null
            try {
                body = Crypto.Encrypt(jRequest.toString(),activity).toRequestBody("application/json; charset=utf-8".toMediaType())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = mAPIService.followPushNotification(body)
            call!!.enqueue(PushNotificationCallback(this))
        } else {
            hideprogressbarNotify()
            val internet = getString(R.string.internet_error)
            showAlert_Dialog(activity, "", internet)
        }
    }

    /**
     * Opens the profile picture full screen; type 2 marks it as the profile picture, and
     * profileCoverImageCLick passes 1 for the cover.
     */
    fun profileImageCLick(url: String) {
        bd.actionBar.ivProfileImage.setOnClickListener {
            val imageIntent = Intent(activity, ViewImageActivity::class.java)
            imageIntent.putExtra("type", 2)
            imageIntent.putExtra("url", url)
            startActivity(imageIntent)
        }
    }

    fun profileCoverImageCLick(url: String) {
        bd.actionBar.ivCoverImage.setOnClickListener {
            val imageIntent = Intent(activity, ViewImageActivity::class.java)
            imageIntent.putExtra("type", 1)
            imageIntent.putExtra("url", url)
            startActivity(imageIntent)
        }
    }

    /**
     * Appends a placeholder entry so the adapter can show a loading row, then requests page index
     * with the same filters as getCategory. LoadMoreCallback removes the placeholder before adding
     * the new posts.
     */
    fun loadMore(index: Int) {
        getVideoList.add(ActionHelp("load"))
        videoAdapter.notifyItemInserted(getVideoList.size - 1)
        if (cd.isConnected()) {
            val jRequest = JSONObject()
            try {
                jRequest.put("tagId",intent.getIntExtra("tagId",0))
                jRequest.put("categoryId",intent.getIntExtra("categoryId",0))
                jRequest.put(
                    "actionType",
                    this@UserPostActivity.getSharedPreferences(
                        pref_name,
                        Context.MODE_PRIVATE
                    ).getInt("ActionType", 0)
                )
                jRequest.put(
                    "sortingType",
                    this@UserPostActivity.getSharedPreferences(
                        pref_name,
                        Context.MODE_PRIVATE
                    ).getInt("postType", 3)
                )
                jRequest.put(
                    "languageId",
                    this@UserPostActivity.getSharedPreferences(
                        pref_name,
                        Context.MODE_PRIVATE
                    ).getInt("localLanguageCode", 1)
                )
                jRequest.put(
                    "regId",
                    this@UserPostActivity.getSharedPreferences(
                        pref_name,
                        Context.MODE_PRIVATE
                    ).getInt("regIDVdo", 0)
                )
                jRequest.put("uploadedBy", getIntent().getIntExtra("uploadedBy", 0))
                jRequest.put("isRandom", false)
                jRequest.put("pageStart", index)
                jRequest.put("pageSize", 40)
                jRequest.put("groupId", null)
                jRequest.put(
                        "appId",
                        getResources().getString(R.string.app_id)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            var body: RequestBody? = null
            try {
                    body = Crypto.Encrypt(jRequest.toString(), activity).toRequestBody("application/json; charset=utf-8".toMediaType())
            } catch (e: Exception) {
            }
            call = mAPIService.filterInfo(body)
            call!!.enqueue(LoadMoreCallback(this@UserPostActivity))
        } else {
            // Offline no callback comes to remove the placeholder, so it goes at once.
            getVideoList.removeAt(getVideoList.size - 1)
            // After removal, size equals the old last position. With 41 entries, the placeholder
            // at 40 is removed and notifyItemRemoved(40) is sent.
            videoAdapter.notifyItemRemoved(getVideoList.size)
        }
    }

    /**
     * Starts the profile load and, when online, chains the first post load in onPostExecute.
     * Connectivity is read once, when the task is constructed.
     */
    inner class ProfileDataTask :
        AsyncTask<Int?, Void?, Boolean>() {
        var isInternetPresent: Boolean = cd.isConnected()

        override fun onPreExecute() {
            showProgressbarF()
        }

        /**
         * Runs off the main thread but only builds and enqueues the request; Retrofit delivers
         * ProfileCallback later. The result only says whether a request was sent.
         */
        override fun doInBackground(vararg params: Int?): Boolean {
            if (isInternetPresent) {
                val jRequest = JSONObject()
                try {
                    val preferences = activity.getSharedPreferences(pref_name, 0)
                    jRequest.put("userId", preferences.getInt("regIDVdo", 0))
                    jRequest.put("followerId", getIntent().getIntExtra("uploadedBy", 0))
                    jRequest.put("appId", resources.getString(R.string.app_id))
                    jRequest.put("fcmToken", fcmToken)
                    jRequest.put("oneSignalId", oneSignalId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var body: RequestBody? = null
                try {
                    body = Crypto.Encrypt(jRequest.toString(), activity).toRequestBody("application/json; charset=utf-8".toMediaType())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // call holds this profile request only briefly. setLanguage in onPostExecute
                // replaces it with the post request.
                call = mAPIService.profile(body)
                call!!.enqueue(ProfileCallback(this@UserPostActivity))
            } else {
                // hideprogressbarF wraps its own view changes in runOnUiThread, so it can be
                // called from this background thread.
                hideprogressbarF()
                // Views may only be changed on the main thread.
                runOnUiThread {
                    Visibility.gone(bd.actionBar.followMainLayout)
                    Visibility.gone(recyclerView)
                    Visibility.visible(llNodata)
                    nodata.text = getString(R.string.internet_error)
                }
                return false
            }
            return true
        }

        /**
         * Runs on the main thread. The post list loads only when a profile request was sent;
         * offline it stays on the error view.
         */
        override fun onPostExecute(result: Boolean) {
            if (result) {
                setLanguage()
            }
        }

    }

    /**
     * Spinner on, header follow area hidden until the profile answer or the offline branch calls
     * hideprogressbarF.
     */
    fun showProgressbarF() {
        runOnUiThread {
            bd.swipeRefreshLayout.isRefreshing = true
            Visibility.gone(bd.actionBar.followMainLayout)
        }
    }

    /**
     * During a follow request the button stays visible and its progress view appears.
     * hideprogressbarFOLLW hides only the progress view.
     */
    fun showProgressbarFOLLW() {
        Visibility.visible(bd.actionBar.btnFollow)
        Visibility.visible(bd.actionBar.progress)
    }

    fun hideprogressbarF() {
        runOnUiThread {
            bd.swipeRefreshLayout.isRefreshing = false
            Visibility.visible(bd.actionBar.followMainLayout)
        }
    }

    fun hideprogressbarFOLLW() {
        Visibility.visible(bd.actionBar.btnFollow)
        Visibility.gone(bd.actionBar.progress)
    }


    /**
     * A regIDVdo of 0 means no signed-in viewer. The login screen starts for result 97, and
     * onActivityResult calls followButton again when that result code returns. A signed-in viewer
     * who already follows must confirm in a dialog; otherwise follow is sent at once.
     */
    private fun followButton() {
        if (activity.getSharedPreferences(
                pref_name,
                Context.MODE_PRIVATE
            ).getInt("regIDVdo", 0) == 0
        ) {
            LoginHelper.setRequestCode(97)
            val intent =Intent(this, VideoLogin::class.java)
            startActivityForResult(intent,97)
        } else {
            // The confirm text is built by formatting the unfollow_user string with userName.
            // userName and userImage are lateinit and are set only by a profile answer.
            if (isFollow) {
                val dialog = ConfirmFollowDialog(
                        activity,  String.format(
                        getString(R.string.unfollow_user),
                    userName
                ),userImage)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(false)
                dialog.listener = ConfirmFollowDialogListener(dialog)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                if (!isFinishing) {
                    dialog.show()
                }
            } else {
                follow(userIdValue)
            }
        }
    }

    /**
     * Only OK does anything: it closes the dialog. Try-again, dismiss and connection-setting
     * events are ignored.
     */
    private class MessageDialogListener(private val dialog: MessageDialog) :
        MessageDialog.Listener {
        override fun onTryAgain() {}
        override fun onDismiss() {}
        override fun onConnectionSetting() {}
        override fun onOk() {
            dialog.dismiss()
        }

    }

    /**
     * An inner class, so it can reach follow and userIdValue. Confirming closes the dialog and
     * sends the same follow request as a first follow.
     */
    private inner class ConfirmFollowDialogListener(private val dialog: ConfirmFollowDialog) :
        ConfirmFollowDialog.Listener {
        override fun onConfirmFollow() {
            dialog.dismiss()
            follow(userIdValue)
        }

    }

    // Interstitial callbacks for the content-type chips

    private class VideoAdCallback(private val context: UserPostActivity) : AdCallbackListener {

        /**
         * Closing and dismissing both apply type 4, so the list reloads filtered to video
         * whichever way the interstitial ends.
         */
        override fun adClosed() {
            context.filter(4)
            context.newActioType = 4
        }

        override fun adDismiss() {
            context.filter(4)
            context.newActioType = 4
        }
    }

    private class ImageAdCallback(private val context: UserPostActivity) : AdCallbackListener {

        /**
         * Type 1 for the image chip, applied the same way as the video callback.
         */
        override fun adClosed() {
            context.filter(1)
            context.newActioType = 1
        }

        override fun adDismiss() {
            context.filter(1)
            context.newActioType = 1
        }
    }

    private class GifAdCallback(private val context: UserPostActivity) : AdCallbackListener {

        /**
         * Type 2 for the gif chip, applied when the ad closes or is dismissed.
         */
        override fun adClosed() {
            context.filter(2)
            context.newActioType = 2
        }

        override fun adDismiss() {
            context.filter(2)
            context.newActioType = 2
        }

    }

    private class TextAdCallback(private val context: UserPostActivity) : AdCallbackListener {

        /**
         * Type 3 for the text chip, applied when the ad closes or is dismissed.
         */
        override fun adClosed() {
            context.filter(3)
            context.newActioType = 3
        }

        override fun adDismiss() {
            context.filter(3)
            context.newActioType = 3
        }

    }

    // Banner ad callback

    private class ShowHideGCallback : AdLoadListener {

        override fun adLoaded(v: View) {
        }

        override fun adFailed(allAD: String?) {
        }
    }

    /**
     * The follow answer goes through showProfile, whose isFollow branch updates the button label
     * and the follower count.
     */
    private class FollowCallback(private val context: UserPostActivity) : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            context.hideprogressbarFOLLW()
            context.showProfile(response.body())
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            context.hideprogressbarFOLLW()
        }
    }

    /**
     * Ends the first-page load. On failure the list is shown again empty, with no error text.
     */
    private class CategoryCallback(private val context: UserPostActivity) : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            context.hideprogressbar()
            context.showPosts(response.body())
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            context.hideprogressbar()
        }
    }

    /**
     * On failure only the progress view is removed, and the switch keeps the position the user
     * set.
     */
    private class PushNotificationCallback(private val context: UserPostActivity) : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            context.hideprogressbarNotify()
            context.showProfile(response.body())
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            context.hideprogressbarNotify()
        }
    }

    /**
     * hideprogressbarF shows the header follow area again on both outcomes.
     */
    private class ProfileCallback(private val context: UserPostActivity) : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            context.hideprogressbarF()
            context.showProfile(response.body())
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            context.hideprogressbarF()
        }
    }

    private class LoadMoreCallback(private val context: UserPostActivity) : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            // The placeholder is removed before showPosts appends, so new posts follow the last
            // real item.
            removeLoader()
            context.showPosts(response.body())
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            removeLoader()
        }

        // Removes the "load" placeholder added by loadMore
        private fun removeLoader() {
            // Assumes the last entry is the placeholder that loadMore added. The guard only
            // prevents removing from an empty list.
            if (context.getVideoList.isNotEmpty()) {
                context.getVideoList.removeAt(context.getVideoList.size - 1)
                context.videoAdapter.notifyItemRemoved(context.getVideoList.size)
            }
        }
    }

    /**
     * Adds the posts of a filterInfo answer to the list; with no post at all the no-data text shows.
     */
    fun showPosts(body: String?) {
        try {
            // A null or undecryptable body, or a missing data array, throws. The catch then leaves
            // the list and morePages as they were.
            val posts = JSONObject(Crypto.decrypt(body, activity)).getJSONArray("data")
            for (i in 0 until posts.length()) {
                getVideoList.add(posts.getJSONObject(i))
            }
            // A full page means more may follow. For example, 40 posts set morePages to true,
            // while 25 set it to false and stop paging until the next reload.
            morePages = posts.length() == 40
            videoAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This check also runs after a failed parse, so an empty list still shows the no-posts
        // text.
        if (getVideoList.isEmpty()) {
            Visibility.gone(recyclerView)
            Visibility.visible(llNodata)
            nodata.text = getString(R.string.no_posts)
        } else {
            Visibility.gone(llNodata)
        }
    }

    /**
     * Reads a profile answer (or the follow / notification fields of one) into the header: name,
     * pictures, counts, follow button, social links and the notification switch.
     */
    fun showProfile(body: String?) {
        try {
            val answer = JSONObject(Crypto.decrypt(body, activity))
            // Answers either wrap the fields in data or carry them at the top level; both forms
            // are read through profile.
            val profile = answer.optJSONObject("data") ?: answer
            // Each group is applied only when its key is present. A missing required field such as
            // followings throws, and fields set before it stay set.
            if (profile.has("userId")) {
                setUserId(profile.getInt("userId"))
                userName = profile.getString("userName")
                userImage = profile.getString("userImage")
                instaProfileUrl = profile.optString("instagram")
                facebookProfileUrl = profile.optString("facebook")
                youtubeProfileUrl = profile.optString("youtube")
                bd.actionBar.tvUserName.text = userName
                bd.actionBar.tvFollowingsCount.text = profile.getInt("followings").toString()
                Glide.with(activity).load(userImage).into(bd.actionBar.ivProfileImage)
                Glide.with(activity).load(profile.getString("coverImage")).into(bd.actionBar.ivCoverImage)
                profileImageCLick(userImage)
                profileCoverImageCLick(profile.getString("coverImage"))
                setSocial()
            }
            // Follow and notification answers may carry only these keys, so they update the button
            // and counts without touching the rest of the header.
            if (profile.has("isFollow")) {
                isFollow = profile.getBoolean("isFollow")
                bd.actionBar.btnFollow.setText(if (isFollow) R.string.unfollow else R.string.follow)
                bd.actionBar.tvFollowersCount.text = profile.getInt("followers").toString()
            }
            if (profile.has("isNotify")) {
                swithcDo(profile.getBoolean("isNotify"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the banner into the two banner views. The stored banner id is passed only when the
     * installer package is one of the two listed and a banner preference exists; otherwise null is
     * passed.
     */
    internal fun showHideG() {
        if (admobObjE!=null) {
            val preferences = activity.getSharedPreferences(pref_name, 0)
            // The banner id is only used for installs from the Play Store
            val validInstallers = listOf("com.android.vending", "com.google.android.feedback")
            val installerPackageName = activity.packageManager.getInstallerPackageName(activity.packageName)
            val bannerId = if (installerPackageName != null && validInstallers.contains(installerPackageName)
                && preferences.getString("banner", null) != null) preferences.getString("banner", null) else null
            admobObjE!!.loadBanner(activity, ShowHideGCallback(), bannerId, bd.adView, bd.bannerAdView)
        }
    }

    /**
     * Cancels the latest request when the screen stops, so its callback does not update views that
     * are no longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (call!=null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        adShowUp=0
    }

    /**
     * Branches on the result code the returning screen set, not on requestCode. 97 repeats the
     * follow attempt after login, and 303 and 304 are forwarded to the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            97 -> {
                followButton()
            }
            303 -> {
                videoAdapter.onActivityResult(requestCode, resultCode, data)
            }
            304 -> {
                videoAdapter.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    /**
     * The two selection flags are locals captured by both click lambdas, so they persist for the
     * sheet's lifetime. Tapping the selected option again clears both and goes back to sort type
     * 3. Each tap closes the sheet.
     */
    private fun setBottomSheet() {
        var isPopulerPostSelected = false
        var isNewPostSelected = false
        bottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.bottom_dialog_sortby_profile)

        val  p = bottomSheetDialog.findViewById<TextView>(R.id.populerPost)!!
        val  w = bottomSheetDialog.findViewById<TextView>(R.id.newPost)!!
        bottomSheetDialog.findViewById<TextView>(R.id.populerPost)!!.setOnClickListener {
            if (!isPopulerPostSelected){
                isPopulerPostSelected=true
                isNewPostSelected=false
                // Choosing popular writes 2 and reloads, then resets both options' styling before
                // highlighting this one.
                filterPost(2)
                ViewStyler.resetStyle(p, w)
                ViewStyler.highlight(bottomSheetDialog.findViewById<TextView>(R.id.populerPost)!!, activity)
            }else{
                isPopulerPostSelected=false
                isNewPostSelected=false
                // Clear the selection styling of both options
                for (view in arrayOf(p, w)) {
                    view.setCompoundDrawables(null, null, null, null)
                    for (drawable in view.compoundDrawables.filterNotNull()) {
                        drawable.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(view.context, R.color.black),
                            PorterDuff.Mode.SRC_IN))
                    }
                    ViewUtils.setTextColorRes(view, R.color.black)
                }
                filterPost(3)
            }
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<TextView>(R.id.newPost)!!.setOnClickListener {
            if (!isNewPostSelected){
                isNewPostSelected=true
                isPopulerPostSelected=false
                // Choosing new writes 1 and reloads, with the same restyling as the popular
                // option.
                filterPost(1)
                ViewStyler.resetStyle(p, w)
                ViewStyler.highlight(bottomSheetDialog.findViewById<TextView>(R.id.newPost)!!, activity)
            }else{
                isNewPostSelected=false
                isPopulerPostSelected=false
                filterPost(3)
                // Clear the selection styling of both options
                for (view in arrayOf(p, w)) {
                    view.setCompoundDrawables(null, null, null, null)
                    for (drawable in view.compoundDrawables.filterNotNull()) {
                        drawable.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(view.context, R.color.black),
                            PorterDuff.Mode.SRC_IN))
                    }
                    ViewUtils.setTextColorRes(view, R.color.black)
                }
            }
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

    }

    /**
     * Each option shows the "Coming soon" dialog and closes the sheet; none sends a request.
     */
    private fun setReportBottomSheet() {
        reportBottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
        reportBottomSheetDialog.setContentView(R.layout.bottom_dialog_report_profile)


        reportBottomSheetDialog.findViewById<TextView>(R.id.tvReport)!!.setOnClickListener {
           showAlert_Dialog(this, "Message", "Coming soon")
            reportBottomSheetDialog.dismiss()
        }
        reportBottomSheetDialog.findViewById<TextView>(R.id.tvReportAndSpam)!!.setOnClickListener {
            showAlert_Dialog(this, "Message", "Coming soon")
            reportBottomSheetDialog.dismiss()

        }
        reportBottomSheetDialog.findViewById<TextView>(R.id.tvBlock)!!.setOnClickListener {
            showAlert_Dialog(this, "Message", "Coming soon")
            reportBottomSheetDialog.dismiss()
        }
        reportBottomSheetDialog.findViewById<TextView>(R.id.tvShareProfile)!!.setOnClickListener {
            showAlert_Dialog(this, "Message", "Coming soon")
            reportBottomSheetDialog.dismiss()
        }

        reportBottomSheetDialog.setCancelable(true)
        reportBottomSheetDialog.setCanceledOnTouchOutside(true)

    }

    /**
     * Sends the viewer's regIDVdo as userId and the profile's id as followerId. A null fcmToken
     * drops that key from the body. Offline, the progress view is hidden and an internet error
     * dialog shows.
     */
    fun follow(userId: Int) {
        showProgressbarFOLLW()
        if (cd.isConnected()) {
            val jRequest = JSONObject()
            try {

                jRequest.put(
                        "userId",
                        this@UserPostActivity.getSharedPreferences(
                                pref_name,
                                Context.MODE_PRIVATE
                        ).getInt("regIDVdo", 0)
                )
                jRequest.put("followerId",userId)
                jRequest.put("appId", resources.getString(R.string.app_id))
                jRequest.put("fcmToken", fcmToken)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            var body: RequestBody? = null
            try {
                body = Crypto.Encrypt(jRequest.toString(),activity).toRequestBody("application/json; charset=utf-8".toMediaType())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = mAPIService.AddFollow(body)
            call!!.enqueue(FollowCallback(this))
        } else {
            hideprogressbarFOLLW()
            val internet = getString(R.string.internet_error)
            showAlert_Dialog(activity, "", internet)
        }
    }



}
