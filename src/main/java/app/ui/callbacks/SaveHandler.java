package app.ui.callbacks;

import android.app.Activity;

/**
 * The screen that saved a photo, handed to the action that opens the saved photo.
 */
public class SaveHandler {
    public final Activity activity;

    public SaveHandler(Activity activity) {
        this.activity = activity;
    }
}
