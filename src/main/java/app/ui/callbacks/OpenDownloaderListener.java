/*
 * Click handler that starts EnterActivity from the home activity with an explicit intent that
 * carries no extras, leaving the home activity below it on the back stack.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.sytenix.magicvdoedit.sdownloader.EnterActivity;

public final class OpenDownloaderListener implements View.OnClickListener {
    
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, EnterActivity.class));
    }

    public OpenDownloaderListener(HomeActivity activity) {
        this.activity = activity;
    }
}
