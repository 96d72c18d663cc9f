/* Stand-in for the OneSignal push SDK: a subscribed device's state. */
package com.onesignal;

public class OSDeviceState {
    public String getUserId() {
        return null;
    }
}
