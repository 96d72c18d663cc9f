/*
 * Click handler for a one-time prompt that closes the given AlertDialog and stores first_boob as
 * false in the PHOTO_EDITOR_PRO_2019 preferences, so code reading that flag can tell the prompt
 * was already seen.
 */
package app.beauty.dialog;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class BoobPromptDismissListener implements View.OnClickListener
{
    public final BeautyDialog fragment;
    public final AlertDialog dialog;

    public BoobPromptDismissListener(BeautyDialog fragment, AlertDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
        SharedPreferences mPrefs = this.fragment.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putBoolean("first_boob", false);
        // apply() writes asynchronously, so the click returns without waiting on disk.
        mEditor.apply();
    }
}
