/*
 * Tap handler that opens a policy page in an external viewer, reading the page address from the
 * app's preferences.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.ixviro.videoeditor.Activity.HomeActivity;

public final class HomePrivacyClick implements View.OnClickListener {

    public final HomeActivity activity;

    public HomePrivacyClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        String term = "https://www.google.com/";

            SharedPreferences prefs = this.activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            // A stored privacyPolicy value wins; if absent, baseDomain with TermsandCondition
            // appended is used, and if baseDomain is also absent, the hard-coded default above
            // gets that suffix.
            term = prefs.getString("privacyPolicy", prefs.getString("baseDomain", term) + "TermsandCondition");
            // ACTION_VIEW with the parsed URI lets the system choose the app that opens it.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(term));
            this.activity.startActivity(browserIntent);

    }

}
