package app.media.ui;

import android.view.View;

import java.util.Objects;

/**
 * Click handler for a folder row. It switches the fragment from the folder list to the video grid
 * for the folder at position.
 */
public final class AdapterSwitchListener implements View.OnClickListener {
    public final VideoFolderFragment.FolderAdapter owner;

    public final int position;

    public AdapterSwitchListener(VideoFolderFragment.FolderAdapter folderAdapter, int i) {
        this.owner = folderAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        VideoFolderFragment.FolderAdapter folderAdapter = this.owner;
        int i = this.position;
        Objects.requireNonNull(folderAdapter);
        try {
            // selectedFolder is read later to resolve the tapped video's path, so it is set before
            // the grid is built.
            folderAdapter.fragment.selectedFolder = i;
            folderAdapter.fragment.adapter = folderAdapter.fragment.new VideoGridAdapter(i);
            folderAdapter.fragment.gridView.setAdapter(folderAdapter.fragment.adapter);
            // 8 and 0 are View.GONE and View.VISIBLE: the folder list hides and the grid shows.
            folderAdapter.fragment.recyclerView.setVisibility(8);
            folderAdapter.fragment.gridView.setVisibility(0);
            folderAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
