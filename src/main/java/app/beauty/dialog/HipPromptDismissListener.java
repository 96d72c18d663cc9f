package app.beauty.dialog;

import android.content.SharedPreferences;
import android.view.View;

import g.b.c.h_2;
import g.b.c.p_2;

/**
 * Closes the hip prompt and sets "first_hip" to false in the PHOTO_EDITOR_PRO_2019 private
 * preferences. apply() writes in the background.
 */
public class HipPromptDismissListener implements View.OnClickListener
{
    public final BeautyDialog fragment;
    public final h_2 dialog;

    public HipPromptDismissListener(BeautyDialog fragment, h_2 dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        p_2 dismiss = this.dialog;
        dismiss.dismiss();
        SharedPreferences mPrefs = this.fragment.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putBoolean("first_hip", false);
        mEditor.apply();
    }
}
