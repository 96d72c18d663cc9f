package app.client.connect;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Joins a primary and a secondary client into one connection for its parent: connected once both
 * are, failed once either fails.
 */
public class ConnectionController {
    /** The other client, suspended along with this one. */
    public interface PeerClient {
        void onConnectionSuspended(int cause);
    }

    public final Lock lock = new ReentrantLock();
    public final ConnectionCallbacks parentCallbacks;
    public final PeerClient peerClient;
    public ConnectionResult primaryResult;
    public ConnectionResult secondaryResult;
    public boolean suspendInProgress;

    public ConnectionController(ConnectionCallbacks parentCallbacks, PeerClient peerClient) {
        this.parentCallbacks = parentCallbacks;
        this.peerClient = peerClient;
    }

    /** Reports to the parent once both results are in. Runs under the lock. */
    public static void onResultChanged(ConnectionController controller) {
        if (controller.primaryResult == null || controller.secondaryResult == null) {
            return;
        }
        if (!controller.primaryResult.isSuccess()) {
            controller.parentCallbacks.onConnectionFailed(controller.primaryResult);
        } else if (!controller.secondaryResult.isSuccess()) {
            controller.parentCallbacks.onConnectionFailed(controller.secondaryResult);
        } else {
            controller.parentCallbacks.onConnected(null);
        }
    }
}
