/*
 * After a bounce animation, opens a Play Store details page for the app at selectedPosition in the
 * static HomeActivity.apps list, or for a fixed package id when that list is empty.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixviro.videoeditor.Activity.HomeActivity;

import editor.utils.EditorHelper;

public final class RateAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        // When the list is not empty, selectedPosition must be a valid index into it, or get
        // throws IndexOutOfBoundsException.
        if (HomeActivity.apps.size() > 0) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + HomeActivity.apps.get(activity.selectedPosition).packageName)));
        } else {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
        }
    }
}
