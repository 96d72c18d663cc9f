/*
 * Click handler for a one-time prompt that closes the given AlertDialog and records first_waise as
 * false in the PHOTO_EDITOR_PRO_2019 preferences, so code reading that flag can tell the prompt
 * was already shown.
 */
package app.beauty.dialog;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public class WaisePromptDismissListener implements View.OnClickListener
{
    public final BeautyDialog fragment;
    public final AlertDialog dialog;

    public WaisePromptDismissListener(BeautyDialog fragment, AlertDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        AppCompatDialog dismiss = this.dialog;
        dismiss.dismiss();
        // Mode 0 is Context.MODE_PRIVATE; apply() then writes asynchronously.
        SharedPreferences mPrefs = this.fragment.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putBoolean("first_waise", false);
        mEditor.apply();
    }
}
