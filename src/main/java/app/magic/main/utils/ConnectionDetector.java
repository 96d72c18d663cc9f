/*
 * Reports whether the active network, as ConnectivityManager sees it, is connected, using the
 * application context Hilt injects.
 */
package app.magic.main.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {
    private final Context context;

    @Inject
    public ConnectionDetector(@ApplicationContext Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null and so false; a network that is present but not connected
        // also gives false.
        return info != null && info.isConnected();
    }
}
