/*
 * Opens the store page of the app at a fixed adapter position, building a Play Store details URL
 * from that app's package name and starting a VIEW intent from the adapter's activity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixviro.videoeditor.Activity.MoreAppActivity;

public final class MoreAppOpenClickListener implements View.OnClickListener {
    public final MoreAppActivity.AppAdapter adapter;
    public final int position;

    public MoreAppOpenClickListener(MoreAppActivity.AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any exception, such as an index outside the list or no app able to open the URL, is
        // printed and ignored, so the click then does nothing.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.apps.get(position).packageName));
            adapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
