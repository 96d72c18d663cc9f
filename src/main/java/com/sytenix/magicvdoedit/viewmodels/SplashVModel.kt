/*
 * loadSettings publishes LoadingState at once and enqueues the settings request; its callback then
 * replaces the state with one SuccessState or ErrorState. Each call starts a new request.
 */
package com.sytenix.magicvdoedit.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.magic.main.state.SplashState
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.retrofit.ApiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Loads the settings for the splash: LoadingState, then SuccessState with the encrypted answer,
 * or ErrorState when the server cannot be reached or fails.
 */
@HiltViewModel
class SplashVModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {
    val splashState = MutableLiveData<SplashState>()

    fun loadSettings() {
        // setValue must run on the main thread, so loadSettings must be called from it; Retrofit
        // on Android delivers the callbacks on that thread too.
        splashState.value = SplashState.LoadingState
        ApiUtils.getAPIService(context).getSettings().enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val body = response.body()
                // A non-2xx code and an empty body both count as a server error.
                splashState.value = if (response.isSuccessful && body != null) SplashState.SuccessState(body)
                else SplashState.ErrorState(context.getString(R.string.servererror))
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // Reached when no usable response arrives, for example with no connection.
                splashState.value = SplashState.ErrorState(context.getString(R.string.checkinternet))
            }
        })
    }
}
