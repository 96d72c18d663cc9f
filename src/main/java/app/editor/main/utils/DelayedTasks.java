package app.editor.main.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Callbacks delayed on the UI thread, each posted with the token kept under its id, so a screen can
 * drop them by id.
 */
public final class DelayedTasks {
    public static final Map<String, Token> tokens = new HashMap<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Marks the callbacks posted under one id. */
    public static final class Token {
    }
}
