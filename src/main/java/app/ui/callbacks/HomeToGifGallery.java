/*
 * Ad close callback that opens the gallery in GIF-maker mode, with isFromGIFMaker true and
 * isFromStart false, the reverse of the flags HomeToGallery sets.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.GalleryActivity;
import com.ixviro.videoeditor.Activity.HomeActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class HomeToGifGallery implements AdCloseEvent {

    public final HomeActivity activity;

    public HomeToGifGallery(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        Intent intent = new Intent(this.activity, GalleryActivity.class);
        intent.putExtra("isFromStart", false);
        intent.putExtra("isFromGIFMaker", true);
        this.activity.startActivity(intent);

    }

}
