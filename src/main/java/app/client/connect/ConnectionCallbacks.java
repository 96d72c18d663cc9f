/*
 * Callbacks through which a client reports that it connected, failed or was suspended, as
 * ConnectionController does toward its parent.
 */
package app.client.connect;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told how a client's connection goes.
 */
public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult result);

    void onConnectionSuspended(int cause, boolean fromService);
}
