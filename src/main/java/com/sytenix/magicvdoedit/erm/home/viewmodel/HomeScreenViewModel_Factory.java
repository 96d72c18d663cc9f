/*
 * Builds HomeScreenViewModel objects from six dependency providers. The constructor only stores
 * the providers, so nothing is resolved until get() is called. get() then pulls one value from
 * each provider and hands them to newInstance, which calls the view model's constructor in the
 * same argument order. create() is a static alias for the constructor, and newInstance can be
 * called directly when the six dependencies are already at hand.
 */
package com.sytenix.magicvdoedit.erm.home.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytenix.magicvdoedit.erm.ermdb.AppDatabase;
import com.sytenix.magicvdoedit.retrofit.ApiInterface;

import app.ads.nativeview.AdConfig;
import app.magic.main.utils.ConnectionDetector;

import javax.inject.Provider;

public final class HomeScreenViewModel_Factory implements Provider<HomeScreenViewModel> {
  /**
   * Providers rather than values are held so that each get() resolves its dependencies at the
   * moment it is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApiInterface> mAPIServiceProvider;

  private final Provider<ConnectionDetector> cdProvider;

  private final Provider<AppDatabase> ermAppDBProvider;

  private final Provider<AdConfig> prefenrencUtilsProvider;

  public HomeScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ApiInterface> mAPIServiceProvider,
      Provider<ConnectionDetector> cdProvider, Provider<AppDatabase> ermAppDBProvider,
      Provider<AdConfig> prefenrencUtilsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mAPIServiceProvider = mAPIServiceProvider;
    this.cdProvider = cdProvider;
    this.ermAppDBProvider = ermAppDBProvider;
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // Every call returns a new view model. Whether its six dependencies are new or shared depends
    // on how each provider is scoped, not on this class.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), mAPIServiceProvider.get(), cdProvider.get(), ermAppDBProvider.get(), prefenrencUtilsProvider.get());
  }

  public static HomeScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ApiInterface> mAPIServiceProvider,
      Provider<ConnectionDetector> cdProvider, Provider<AppDatabase> ermAppDBProvider,
      Provider<AdConfig> prefenrencUtilsProvider) {
    return new HomeScreenViewModel_Factory(contextProvider, sharedPreferencesProvider, mAPIServiceProvider, cdProvider, ermAppDBProvider, prefenrencUtilsProvider);
  }

  public static HomeScreenViewModel newInstance(Context context,
      SharedPreferences sharedPreferences, ApiInterface mAPIService, ConnectionDetector cd,
      AppDatabase ermAppDB, AdConfig prefenrencUtils) {
    return new HomeScreenViewModel(context, sharedPreferences, mAPIService, cd, ermAppDB, prefenrencUtils);
  }
}
