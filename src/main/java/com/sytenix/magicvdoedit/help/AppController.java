package com.sytenix.magicvdoedit.help;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The app's Application: the root of the Hilt injection, reachable from anywhere by getInstance.
 */
@HiltAndroidApp(Application.class)
public class AppController extends Hilt_AppController {
    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
