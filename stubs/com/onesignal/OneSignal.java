/* Stand-in for the OneSignal push SDK: no device is subscribed, so there is no device state. */
package com.onesignal;

public class OneSignal {
    public static OSDeviceState getDeviceState() {
        return null;
    }
}
