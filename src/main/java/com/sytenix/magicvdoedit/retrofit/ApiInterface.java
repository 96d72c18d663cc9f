/*
 * Retrofit endpoints relative to the client's base address. Each returns its raw response body as
 * a String call for the caller to decrypt.
 */
package com.sytenix.magicvdoedit.retrofit;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's API. Answers are encrypted text (see Crypto).
 */
public interface ApiInterface {

    @GET("settings")
    Call<String> getSettings();

    /**
     * The POST endpoints send the caller's RequestBody unchanged.
     */
    @POST("filterInfo")
    Call<String> filterInfo(@Body RequestBody body);

    @POST("followPushNotification")
    Call<String> followPushNotification(@Body RequestBody body);

    @POST("profile")
    Call<String> profile(@Body RequestBody body);

    @POST("AddFollow")
    Call<String> AddFollow(@Body RequestBody body);
}
