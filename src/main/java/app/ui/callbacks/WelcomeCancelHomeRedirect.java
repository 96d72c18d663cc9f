package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;

import java.util.Objects;

import app.ads.core.util.listener.AdCloseEvent;
import editor.utils.EditorHelper;

/**
 * Close callback after the sign-in dialog on the trim flow.
 */
public final class WelcomeCancelHomeRedirect implements AdCloseEvent {

    public final WelcomeCancelClickListener owner;

    public WelcomeCancelHomeRedirect(WelcomeCancelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void setAdmobCloseEvent() {

            final WelcomeCancelClickListener dismissAndSignInClickListener = this.owner;
            Objects.requireNonNull(dismissAndSignInClickListener);
            // The intro is marked as shown before home starts. The dialog's activity is not
            // finished here.
            EditorHelper.getInstance().setIntroShown(dismissAndSignInClickListener.activity, Boolean.TRUE);
            final Intent intent = new Intent(dismissAndSignInClickListener.activity, HomeActivity.class);
            dismissAndSignInClickListener.activity.startActivity(intent);

    }

}
