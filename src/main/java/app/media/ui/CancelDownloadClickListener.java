/*
 * Click handler for the cancel text in the download progress dialog: it clears the fragment's
 * downloadActive flag, then cancels the adapter's progress dialog.
 */
package app.media.ui;

import android.view.View;

public final class CancelDownloadClickListener implements View.OnClickListener {
    public final MusicFragment.MusicAdapter owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        owner.fragment.downloadActive = false;
        owner.progressDialog.cancel();
    }

    public CancelDownloadClickListener(MusicFragment.MusicAdapter musicAdapter) {
        this.owner = musicAdapter;
    }
}
