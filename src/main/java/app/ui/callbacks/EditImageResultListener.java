/*
 * After the ad closes, sets result code -1, which is RESULT_OK, with an empty intent on the
 * editing activity in the holder, then finishes that activity so its caller receives the result.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.EditImageActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class EditImageResultListener implements AdCloseEvent {

    public final EditImageActivity.ResultHolder holder;

    public EditImageResultListener(EditImageActivity.ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void setAdmobCloseEvent() {
        holder.activity.setResult(-1, new Intent());
        holder.activity.finish();
    }

}
