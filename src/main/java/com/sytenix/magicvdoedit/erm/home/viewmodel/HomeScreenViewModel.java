/*
 * A view model that takes its dependencies through the constructor but keeps none of them, so it
 * holds no state.
 */
package com.sytenix.magicvdoedit.erm.home.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.sytenix.magicvdoedit.erm.ermdb.AppDatabase;
import com.sytenix.magicvdoedit.retrofit.ApiInterface;

import app.ads.nativeview.AdConfig;
import app.magic.main.utils.ConnectionDetector;

/**
 * The view model its factory builds; no screen uses it.
 */
public class HomeScreenViewModel extends ViewModel {

    /**
     * Every argument is dropped, and callers can pass anything of the right types.
     */
    public HomeScreenViewModel(Context context, SharedPreferences sharedPreferences, ApiInterface mAPIService,
              ConnectionDetector cd, AppDatabase ermAppDB, AdConfig prefenrencUtils) {
    }
}
