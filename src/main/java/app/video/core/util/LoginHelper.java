package app.video.core.util;

/**
 * The result code a completed sign-in returns to the screen that opened it; the sign-in stand-in
 * (VideoLogin) completes none, so the code is not kept.
 */
public final class LoginHelper {
    public static void setRequestCode(int code) {
    }
}
