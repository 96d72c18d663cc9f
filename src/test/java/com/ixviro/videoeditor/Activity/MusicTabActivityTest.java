/*
 * Tests the music picker that the video editor opens. A device song from the media store appears
 * in an Offline tab, and a song from the test's server appears in a Pop tab. setUp points the
 * app's saved server URLs at that server and clears the EditorHelper and ApiClient singletons so
 * each test fetches again. openFromEditor reaches the screen the way the editor's Music button
 * does and waits for both tabs. Downloads run as AsyncTasks, and startDownload diverts them into a
 * list so a test can cancel, stop the server or destroy the screen before running them.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.media.ui.MusicFragment;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;
import standin.server.MusicApi;
import standin.server.StandInServer;
import testsupport.Await;
import testsupport.HostMedia;
import testsupport.MediaStoreProvider;
import web.api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MusicTabActivityTest {
    /**
     * The server's data root in the app's cache. The served song sits in a Pop folder, matching
     * the Pop tab the tests expect.
     */
    final File data = new File(RuntimeEnvironment.getApplication().getCacheDir(), "server");
    final File served = new File(data, "music/Pop/beat.mp3");
    /**
     * The device song, registered in the media store and listed under the Offline tab.
     */
    final File deviceSong = new File(Environment.getExternalStorageDirectory(), "Music/walk.mp3");
    /**
     * The clip handed to the editor. Its path must come back as VideoPath in every trim intent.
     */
    final File clip = new File(StoragePaths.videoDir, "temp_1.mp4");
    StandInServer server;
    ActivityController<MusicTabActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Static singletons survive between tests in one process, so clearing them makes this
        // test's server URLs take effect.
        EditorHelper.instance = null;
        ApiClient.retrofit = null;
        HostMedia.audio(served, 2);
        HostMedia.audio(deviceSong, 3);
        MediaStoreProvider.install().add(deviceSong);
        server = new StandInServer(data);
        MusicApi.register(server);
        // Both URLs point at this test's server, with the download URL under its music/ path.
        RuntimeEnvironment.getApplication().getSharedPreferences("servers", 0).edit()
                .putString("musicApiUrl", server.url()).putString("musicDownloadUrl", server.url() + "music/").apply();
    }

    @After
    public void tearDown() {
        // Undoes any executor override set by startDownload, then closes the server.
        ShadowPausedAsyncTask.reset();
        server.close();
    }

    /** The music screen as the editor's Music button opens it. */
    MusicTabActivity openFromEditor() throws Exception {
        // Creates and registers the clip so the editor can open it by path.
        HostMedia.video(clip, 1, 160, 120, true);
        HostMedia.register(clip);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class).putExtra("VideoPath", clip.getPath());
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        HostMedia.prepare(editor.videoView, clip);
        editor.findViewById(R.id.btn_musicVideo).performClick();
        // The controller is kept in screen so a test can destroy the activity later.
        screen = Robolectric.buildActivity(MusicTabActivity.class, shadowOf(editor).getNextStartedActivity()).setup();
        MusicTabActivity activity = screen.get();
        // The screen is ready once both tabs exist and the song resource name has been fetched
        // into EditorHelper.
        Await.until(() -> activity.tabLayout.getTabCount() == 2
                && !EditorHelper.getInstance().getSongResName(activity).isEmpty());
        return activity;
    }

    /**
     * Finds a category's fragment by its categoryTitle, and fails the test when no tab has that
     * title.
     */
    static MusicFragment tab(MusicTabActivity activity, String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (title.equals(((MusicFragment) fragment).categoryTitle)) {
                return (MusicFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static RecyclerView.ViewHolder row(MusicFragment fragment) {
        // Waits for the first row of the list to be bound.
        return Await.until(() -> fragment.recyclerView.findViewHolderForAdapterPosition(0));
    }

    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceSongAndServedSongOpenTheTrimmer() throws Exception {
        MusicTabActivity activity = openFromEditor();
        // Tab 0 is Offline and tab 1 is Pop, read from each tab's custom view.
        for (int i = 0; i < 2; i++) {
            TextView title = activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textCategoryName);
            assertEquals(i == 0 ? "Offline" : "Pop", title.getText().toString());
        }

        RecyclerView.ViewHolder offline = row(tab(activity, "Offline"));
        assertEquals("walk.mp3", text(offline, R.id.textMusicName));
        // Device songs show Use and open the trimmer at once with the device path.
        assertEquals("Use", text(offline, R.id.textAdd));
        offline.itemView.performClick();
        Intent trim = Await.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MusicTrimActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(deviceSong.getAbsolutePath(), trim.getStringExtra("path"));
        assertEquals(clip.getPath(), trim.getStringExtra("VideoPath"));

        MusicFragment pop = tab(activity, "Pop");
        RecyclerView.ViewHolder online = row(pop);
        assertEquals("beat.mp3", text(online, R.id.textMusicName));
        assertEquals("Add", text(online, R.id.textAdd));
        // Served songs show Add. A tap first shows a dialog, its watch button starts the download,
        // and the trimmer then opens on the downloaded copy.
        online.itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textWatchNow).performClick();
        trim = Await.until(() -> shadowOf(activity).getNextStartedActivity());
        File downloaded = new File(pop.getSongDirectory(), "beat.mp3");
        assertEquals(downloaded.getPath(), trim.getStringExtra("path"));
        assertEquals("beat.mp3", trim.getStringExtra("name"));
        assertEquals(clip.getPath(), trim.getStringExtra("VideoPath"));
        // The downloaded copy must match the served bytes, and the progress dialog must be closed.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(downloaded.toPath()));
        assertFalse(pop.musicAdapter.progressDialog.isShowing());
    }

    /** Taps Pop's song and watches the ad; the download waits in background until the test runs it. */
    static MusicFragment startDownload(MusicTabActivity activity, List<Runnable> background) {
        // AsyncTask work is added to the list instead of run, so nothing downloads until the
        // caller executes it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        MusicFragment pop = tab(activity, "Pop");
        row(pop).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textWatchNow).performClick();
        return pop;
    }

    @Test
    public void cancelledDownloadLeavesNoFile() throws Exception {
        MusicTabActivity activity = openFromEditor();
        List<Runnable> background = new ArrayList<>();
        MusicFragment pop = startDownload(activity, background);
        Dialog progress = pop.musicAdapter.progressDialog;
        assertTrue(progress.isShowing());

        // Cancel is pressed before the download task has run at all.
        progress.findViewById(R.id.textCancel).performClick();
        // The method reference evaluates newSingleThreadExecutor once, so all queued tasks run in
        // order on one new thread.
        background.forEach(Executors.newSingleThreadExecutor()::execute);
        // Once downloadActive is set and the dialog has closed, there must be no song file and no
        // trimmer.
        Await.until(() -> pop.downloadActive && !progress.isShowing());
        assertFalse(new File(pop.getSongDirectory(), "beat.mp3").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A download that cannot reach the server closes its dialog the same way.
        server.close();
        background.clear();
        // The second download runs against the closed server and must close its dialog without
        // writing anything.
        Dialog failed = startDownload(activity, background).musicAdapter.progressDialog;
        background.forEach(Executors.newSingleThreadExecutor()::execute);
        Await.until(() -> !failed.isShowing());
        assertFalse(new File(pop.getSongDirectory(), "beat.mp3").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDownloadThatOutlivesItsScreenKeepsTheSong() throws Exception {
        List<Runnable> background = new ArrayList<>();
        MusicFragment pop = startDownload(openFromEditor(), background);
        File song = new File(pop.getSongDirectory(), "beat.mp3");
        // The screen is paused, stopped and destroyed before the queued download runs.
        screen.pause().stop().destroy();
        ExecutorService download = Executors.newSingleThreadExecutor();
        background.forEach(download::execute);
        download.shutdown();
        // Waits up to 30 seconds for the download thread, then idles the main looper so any
        // completion posted there runs too. The song must still be complete on disk.
        assertTrue(download.awaitTermination(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(song.toPath()));
    }

    @Test
    public void tabsHoldWhileTheDeviceSongsAreReadAgainForANewList() throws Exception {
        MusicTabActivity activity = openFromEditor();
        MusicTabActivity.CategoryPagerAdapter before = activity.pagerAdapter;
        List<Runnable> background = new ArrayList<>();
        // The device-song read that reloadTabs starts is queued, so the screen is used while that
        // read is still pending.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        EditorHelper.getInstance().parseMusicData(EditorHelper.getInstance().getSongResName(activity));
        activity.reloadTabs();
        // Switching pages while the read is pending must leave the current adapter working.
        activity.viewPager.setCurrentItem(1);
        background.forEach(Executors.newSingleThreadExecutor()::execute);
        // Once the read runs, a new pager adapter replaces the old one and keeps the same two
        // titles.
        Await.until(() -> activity.pagerAdapter != before);
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Offline", activity.pagerAdapter.getPageTitle(0));
        assertEquals("Pop", activity.pagerAdapter.getPageTitle(1));
    }

    @Test
    public void listIsKeptForTheDayWhenTheServerIsGone() throws Exception {
        openFromEditor();
        // The first open loaded the list. With the server closed and the singletons cleared, the
        // new screen must still show both tabs and the served song from what that open kept.
        server.close();
        EditorHelper.instance = null;
        ApiClient.retrofit = null;
        // Built without an intent, unlike openFromEditor.
        MusicTabActivity again = Robolectric.buildActivity(MusicTabActivity.class).setup().get();
        Await.until(() -> again.tabLayout.getTabCount() == 2);
        assertEquals("beat.mp3", text(row(tab(again, "Pop")), R.id.textMusicName));
    }
}
