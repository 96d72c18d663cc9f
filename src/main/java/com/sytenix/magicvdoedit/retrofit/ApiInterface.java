package com.sytenix.magicvdoedit.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app's API. Answers are encrypted text (see Crypto).
 */
public interface ApiInterface {

    @GET("settings")
    Call<String> getSettings();
}
