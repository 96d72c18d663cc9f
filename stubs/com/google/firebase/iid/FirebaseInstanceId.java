/*
 * Stand-in for Firebase instance id (firebase-iid): this build has no Firebase project, so asking
 * for the push token fails, as the real library does when Firebase is not set up.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(null, new IllegalStateException("no Firebase project in this build"));
    }
}
