package com.sytenix.magicvdoedit.retrofit;

import android.content.Context;

import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the API client. Its address is the setting "apiUrl" (preferences "servers"), read on
 * every call. Answers are handed back on the main thread.
 */
public class ApiUtils {
    public static final String BASE_URL = "http://api.example/";

    public static ApiInterface getAPIService(Context context) {
        String url = context.getSharedPreferences("servers", Context.MODE_PRIVATE).getString("apiUrl", BASE_URL);
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(ApiInterface.class);
    }
}
