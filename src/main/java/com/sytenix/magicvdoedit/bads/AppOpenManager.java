package com.sytenix.magicvdoedit.bads;

import android.app.Application;

/**
 * Plain ad stand-in for the app-open ad manager: fetches nothing.
 */
public class AppOpenManager {

    public AppOpenManager(Application application) {
    }

    public void fetchAd() {
    }
}
