/*
 * Marks the intro as shown through EditorHelper, then opens the home screen from the owner's
 * activity, the same steps WelcomeStartHomeRedirect runs for Start. Neither the owner's activity
 * nor the dialog is finished here.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;

import app.ads.core.util.listener.AdCloseEvent;
import editor.utils.EditorHelper;

/**
 * Close callback after the welcome dialog's Cancel button.
 */
public final class WelcomeCancelHomeRedirect implements AdCloseEvent {

    public final WelcomeCancelClickListener owner;

    public WelcomeCancelHomeRedirect(WelcomeCancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void setAdmobCloseEvent() {

            EditorHelper.getInstance().setIntroShown(owner.activity, Boolean.TRUE);
            final Intent intent = new Intent(owner.activity, HomeActivity.class);
            owner.activity.startActivity(intent);

    }

}
