/*
 * Share-button handler. It passes the view to EditorHelper's bounceView and then opens the system
 * chooser for a plain-text ACTION_SEND intent. The intent's subject is the app name from resources
 * and its text is a recommendation line with a store link. Failures while building or starting the
 * intent are printed and ignored.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.sytenix.magicvdoedit.R;
import com.ixviro.videoeditor.Activity.HomeActivity;

import editor.utils.EditorHelper;
import kotlin.text.StringsKt;

public final class HomeShareClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
            // trimIndent removes the blank first and last lines of this string before it is sent.
            intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n                    " + "\nLet me recommend you this application\n" + "https://play.google.com/store/apps/details?id=com.example.clipapp\n                    \n                    "));
            activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HomeShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
