/*
 * Feeds one connection's callbacks into a shared ConnectionController, holding the controller's
 * lock for each update so its result fields and suspension flag change together. Success and
 * failure both store secondaryResult and then call onResultChanged. A suspension needs two calls:
 * the first sets the flag and forwards to the peer client, and the second reaches the parent
 * callbacks.
 */
package app.client.connect;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

public final class ConnectionListener implements ConnectionCallbacks {
    public final ConnectionController controller;

    public ConnectionListener(ConnectionController controller, ConnectionOptions options) {
        this.controller = controller;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The lock is taken before try and released in finally, so it is freed even if
        // onResultChanged throws.
        this.controller.lock.lock();
        try {
            controller.secondaryResult = result;
            ConnectionController.onResultChanged(controller);
        } finally {
            this.controller.lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.controller.lock.lock();
        try {
            // Success is stored as a ConnectionResult as well, so onResultChanged reads one field
            // for both outcomes.
            controller.secondaryResult = ConnectionResult.RESULT_SUCCESS;
            ConnectionController.onResultChanged(controller);
        } finally {
            this.controller.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean fromService) {
        this.controller.lock.lock();
        try {
            // The peer already reported a suspension: pass it on to the parent and reset both results.
            if (controller.suspendInProgress) {
                controller.suspendInProgress = false;
                controller.parentCallbacks.onConnectionSuspended(cause, fromService);
                controller.secondaryResult = null;
                controller.primaryResult = null;
                return;
            }

            // First suspension: remember it and suspend the peer client as well.
            controller.suspendInProgress = true;
            // The flag is already set when this runs, so the next suspension call takes the
            // forwarding branch above.
            controller.peerClient.onConnectionSuspended(cause);
        } finally {
            this.controller.lock.unlock();
        }
    }
}
