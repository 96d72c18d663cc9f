package app.video.core.util;

/** The result code the sign-in screen finishes with, set by the screen that opens it. */
public final class LoginHelper {
    private static int requestCode;

    public static void setRequestCode(int code) {
        requestCode = code;
    }

    public static int getRequestCode() {
        return requestCode;
    }
}
