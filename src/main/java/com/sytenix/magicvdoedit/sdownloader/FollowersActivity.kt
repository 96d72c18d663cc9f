/*
 * Loads a list of user names from the profile endpoint and shows them in a list. onCreate builds a
 * JSON request from the stored user id, the "riddd" extra and the app id, encrypts it with Crypto
 * and posts it. The reply is decrypted, and the array named by listKey under "data" fills the
 * adapter. FollowingsActivity reuses the whole flow and changes only listKey.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.aes.Crypto
import com.sytenix.magicvdoedit.retrofit.ApiUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The names of the users who follow the user "riddd", read from the creator's profile. */
open class FollowersActivity : AppCompatActivity() {
    /**
     * Read only inside onResponse, after construction, so a subclass override such as
     * FollowingsActivity's is the value used.
     */
    open val listKey = "followersList"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_download)
        val list = findViewById<ListView>(R.id.downloadList)
        list.emptyView = findViewById(R.id.emptyView)
        findViewById<android.widget.TextView>(R.id.emptyView).setText(R.string.nobody_yet)
        // Both ids fall back to 0 when the preference or the extra is absent.
        val request = JSONObject().put("userId", getSharedPreferences("EASYMONEY", MODE_PRIVATE).getInt("regIDVdo", 0))
            .put("followerId", intent.getIntExtra("riddd", 0)).put("appId", getString(R.string.app_id))
        val body = Crypto.Encrypt(request.toString(), this).toRequestBody("application/json; charset=utf-8".toMediaType())
        ApiUtils.getAPIService(this).profile(body).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val names = JSONObject(Crypto.decrypt(response.body(), this@FollowersActivity))
                    .getJSONObject("data").getJSONArray(listKey)
                list.adapter = ArrayAdapter(this@FollowersActivity, android.R.layout.simple_list_item_1,
                    (0 until names.length()).map { names.getString(it) })
            }

            // Replaces the "nobody yet" text, so an empty list after a network failure reads as an
            // error instead.
            override fun onFailure(call: Call<String>, t: Throwable) {
                findViewById<android.widget.TextView>(R.id.emptyView).setText(R.string.internet_error)
            }
        })
    }
}

/** The names of the users the user "riddd" follows. */
class FollowingsActivity : FollowersActivity() {
    override val listKey = "followingsList"
}
