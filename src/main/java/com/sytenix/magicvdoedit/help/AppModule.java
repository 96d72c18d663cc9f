/*
 * Hilt module in the application-wide component. It gives out each database as one shared instance
 * and builds a fresh API client every time one is injected.
 */
package com.sytenix.magicvdoedit.help;

import android.content.Context;

import com.sytenix.magicvdoedit.erm.ermdb.AppDatabase;
import com.sytenix.magicvdoedit.retrofit.ApiInterface;
import com.sytenix.magicvdoedit.retrofit.ApiUtils;
import com.sytenix.magicvdoedit.sdownloader.db.MainAppDatabase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * What the screens have injected besides the classes with an @Inject constructor.
 */
@Module
@InstallIn(SingletonComponent.class)
public class AppModule {

    @Provides
    @Singleton
    static AppDatabase appDatabase(@ApplicationContext Context context) {
        return new AppDatabase(context);
    }

    @Provides
    @Singleton
    static MainAppDatabase mainAppDatabase(@ApplicationContext Context context) {
        return new MainAppDatabase(context);
    }

    @Provides
    static ApiInterface apiInterface(@ApplicationContext Context context) {
        return ApiUtils.getAPIService(context);
    }
}
