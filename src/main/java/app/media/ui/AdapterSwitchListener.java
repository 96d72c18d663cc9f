/*
 * Switches the folder screen from the folder list to the video grid when a folder row is tapped,
 * by storing the folder index on the fragment and building a new VideoGridAdapter for it.
 */
package app.media.ui;

import android.view.View;

public final class AdapterSwitchListener implements View.OnClickListener {
    public final VideoFolderFragment.FolderAdapter owner;

    public final int position;

    public AdapterSwitchListener(VideoFolderFragment.FolderAdapter folderAdapter, int i) {
        this.owner = folderAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        try {
            // This is set before the grid is built because VideoTrimmerLauncher later finds the
            // tapped video through selectedFolder.
            owner.fragment.selectedFolder = position;
            owner.fragment.adapter = owner.fragment.new VideoGridAdapter(position);
            owner.fragment.gridView.setAdapter(owner.fragment.adapter);
            // The folder list hides and the grid shows.
            owner.fragment.recyclerView.setVisibility(View.GONE);
            owner.fragment.gridView.setVisibility(View.VISIBLE);
            owner.notifyDataSetChanged();
        } catch (Exception e) {
            // A failure is only printed, so the views stay as they were up to the step that threw.
            e.printStackTrace();
        }
    }
}
