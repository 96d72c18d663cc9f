package com.sytenix.magicvdoedit.erm.home.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytenix.magicvdoedit.erm.ermdb.AppDatabase;
import com.sytenix.magicvdoedit.retrofit.ApiInterface;

import app.ads.nativeview.AdConfig;
import app.core.common.utils.ConnectionDetector;

import q.a.a;

/**
 * Builds HomeScreenViewModel from six dependency fields. Every get() constructs a new instance;
 * nothing is cached here.
 */
public final class HomeScreenViewModel_Factory implements a<HomeScreenViewModel> {
  private final a<Context> contextProvider;

  private final a<SharedPreferences> sharedPreferencesProvider;

  private final a<ApiInterface> mAPIServiceProvider;

  private final a<ConnectionDetector> cdProvider;

  private final a<AppDatabase> ermAppDBProvider;

  private final a<AdConfig> prefenrencUtilsProvider;

  public HomeScreenViewModel_Factory(a<Context> contextProvider,
      a<SharedPreferences> sharedPreferencesProvider, a<ApiInterface> mAPIServiceProvider,
      a<ConnectionDetector> cdProvider, a<AppDatabase> ermAppDBProvider,
      a<AdConfig> prefenrencUtilsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mAPIServiceProvider = mAPIServiceProvider;
    this.cdProvider = cdProvider;
    this.ermAppDBProvider = ermAppDBProvider;
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // All six dependencies are fetched again on each call, in the same order as the constructor
    // parameters.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), mAPIServiceProvider.get(), cdProvider.get(), ermAppDBProvider.get(), prefenrencUtilsProvider.get());
  }

  public static HomeScreenViewModel_Factory create(a<Context> contextProvider,
      a<SharedPreferences> sharedPreferencesProvider, a<ApiInterface> mAPIServiceProvider,
      a<ConnectionDetector> cdProvider, a<AppDatabase> ermAppDBProvider,
      a<AdConfig> prefenrencUtilsProvider) {
    return new HomeScreenViewModel_Factory(contextProvider, sharedPreferencesProvider, mAPIServiceProvider, cdProvider, ermAppDBProvider, prefenrencUtilsProvider);
  }

  /**
   * Static path that skips the fields. Arguments go to the HomeScreenViewModel constructor
   * unchanged and in the same order.
   */
  public static HomeScreenViewModel newInstance(Context context,
      SharedPreferences sharedPreferences, ApiInterface mAPIService, ConnectionDetector cd,
      AppDatabase ermAppDB, AdConfig prefenrencUtils) {
    return new HomeScreenViewModel(context, sharedPreferences, mAPIService, cd, ermAppDB, prefenrencUtils);
  }
}
