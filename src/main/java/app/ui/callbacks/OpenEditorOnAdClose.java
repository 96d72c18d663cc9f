/*
 * When the interstitial shown after a reverse job closes, opens the video editor on the reversed
 * output and finishes the reverse screen.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class OpenEditorOnAdClose implements AdCloseEvent {
    public final ReverseFFmpegTask holder;

    public OpenEditorOnAdClose(ReverseFFmpegTask holder) {
        this.holder = holder;
    }

    @Override
    public final void setAdmobCloseEvent() {
        ReverseFFmpegTask holder = this.holder;
        Intent intent = new Intent(holder.activity, VideoEditorActivity.class);
        intent.putExtra("VideoPath", holder.activity.outputPath);
        holder.activity.startActivity(intent);
        // Finishing after startActivity removes the reverse screen from the back stack, so
        // pressing back in the editor does not return to it.
        holder.activity.finish();
    }
}
