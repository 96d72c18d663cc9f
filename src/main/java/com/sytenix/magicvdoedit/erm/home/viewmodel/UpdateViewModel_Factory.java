/*
 * Creates UpdateViewModel objects, wiring in a context, shared preferences, the API interface, the
 * InstaApsDatabase and two more dependencies taken from providers. The constructor stores the
 * providers, and they are read only inside get(). get() calls each provider once, in constructor
 * order, and forwards the results to newInstance. create() wraps the constructor, and newInstance
 * builds the view model straight from values that are already resolved.
 */
package com.sytenix.magicvdoedit.erm.home.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytenix.magicvdoedit.erm.ermdb.InstaApsDatabase;
import com.sytenix.magicvdoedit.retrofit.ApiInterface;

import app.ads.nativeview.AdConfig;
import app.magic.main.utils.ConnectionDetector;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Provider<UpdateViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApiInterface> mAPIServiceProvider;

  private final Provider<ConnectionDetector> cdProvider;

  private final Provider<InstaApsDatabase> instDbProvider;

  private final Provider<AdConfig> prefenrencUtilsProvider;

  public UpdateViewModel_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ApiInterface> mAPIServiceProvider,
      Provider<ConnectionDetector> cdProvider, Provider<InstaApsDatabase> instDbProvider,
      Provider<AdConfig> prefenrencUtilsProvider) {
    // These lines only assign fields. No provider is called here, so a provider that fails shows
    // up later, in get().
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mAPIServiceProvider = mAPIServiceProvider;
    this.cdProvider = cdProvider;
    this.instDbProvider = instDbProvider;
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Each call makes one new UpdateViewModel. If a provider is scoped, the same dependency
    // instance can be shared across calls.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), mAPIServiceProvider.get(), cdProvider.get(), instDbProvider.get(), prefenrencUtilsProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ApiInterface> mAPIServiceProvider,
      Provider<ConnectionDetector> cdProvider, Provider<InstaApsDatabase> instDbProvider,
      Provider<AdConfig> prefenrencUtilsProvider) {
    return new UpdateViewModel_Factory(contextProvider, sharedPreferencesProvider, mAPIServiceProvider, cdProvider, instDbProvider, prefenrencUtilsProvider);
  }

  public static UpdateViewModel newInstance(Context context, SharedPreferences sharedPreferences,
      ApiInterface mAPIService, ConnectionDetector cd, InstaApsDatabase instDb, AdConfig prefenrencUtils) {
    // Takes InstaApsDatabase where the home screen factory takes AppDatabase. The other five
    // parameters match.
    return new UpdateViewModel(context, sharedPreferences, mAPIService, cd, instDb, prefenrencUtils);
  }
}
