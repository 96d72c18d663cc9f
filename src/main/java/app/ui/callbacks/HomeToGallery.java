/*
 * Ad close callback that records in USER_PREF that the edit flow was chosen, then opens the
 * gallery flagged as started from the home screen and not from the GIF maker.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixviro.videoeditor.Activity.GalleryActivity;
import com.ixviro.videoeditor.Activity.HomeActivity;

import java.util.Objects;

import app.ads.core.util.listener.AdCloseEvent;
import editor.utils.EditorHelper;

public final class HomeToGallery implements AdCloseEvent {

    public final HomeActivity activity;

    public HomeToGallery(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        EditorHelper editorHelper = EditorHelper.getInstance();
        HomeActivity homeActivity = this.activity;
        // Throws NullPointerException here if getInstance returned null, before any preference is
        // written.
        Objects.requireNonNull(editorHelper);
        SharedPreferences pref = homeActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("typeClick", "edit");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the value is readable as soon as the gallery starts.
        editor.apply();

        Intent galleryActivity = new Intent(this.activity, GalleryActivity.class);
        galleryActivity.putExtra("isFromStart", true);
        galleryActivity.putExtra("isFromGIFMaker", false);
        this.activity.startActivity(galleryActivity);

    }

}
