/* Stand-in for Firebase instance id (push tokens): the result type of getInstanceId(). */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
