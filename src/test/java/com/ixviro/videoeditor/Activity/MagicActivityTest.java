/*
 * Covers the Magic video flow end to end. Photos chosen through the gallery and arrange screens
 * become transition frames that FrameRenderTask renders off the main thread. A list file names
 * each frame folder, and export writes an mp4 and opens the save screen. renderThreePhotos builds
 * that state for every test, and assertFramesAndList checks the disk and the list for three
 * photos. The tests cover an export checked with ffprobe, a transition picked mid-render that
 * cancels and renders again, a frame that cannot be written, a single photo, and an export whose
 * output folder is unusable. Flags such as finished, cancelled, applyNow and listPath are read and
 * set directly to follow the render.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartHost.runUntil;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytenix.magicvdoedit.R;

import editor.utils.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.ui.callbacks.FrameRenderTask;
import testsupport.Await;
import testsupport.HostBitmaps;
import testsupport.HostMedia;
import testsupport.HostStorage;
import testsupport.MediaStoreProvider;

/** P3: photos in, transition frames rendered, an mp4 out; the cancel and failure paths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostBitmaps.class)
public class MagicActivityTest {

    /** Opens Magic from Home and adds three photos through its button, the gallery and arrange. */
    private MagicActivity renderThreePhotos() {
        HostStorage.pin();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        MediaStoreProvider store = MediaStoreProvider.install();
        // Each colour becomes a 320 by 240 photo of that colour in DCIM/Camera.
        String[] colours = {"red", "green", "blue"};
        for (int i = 0; i < colours.length; i++) {
            File photo = HostMedia.image(new File(camera, colours[i] + ".jpg"), 320, 240, colours[i]);
            // The modified times fall from 3 000 000 000 for red to 1 000 000 000 for blue. The
            // newest-first gallery therefore shows red, green, blue, and the taps below select
            // them in that order.
            photo.setLastModified(3_000_000_000L - i * 1_000_000_000L);
            store.add(photo);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnMagicVideo).performClick();
        Intent magic = shadowOf(home).getNextStartedActivity();
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, magic).setup().get();
        // The add button opens the gallery for a result with request code 100.
        activity.findViewById(R.id.textMagicAdd).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, picker.intent).setup().get();
        // Only Camera exists, so the folder list has one row.
        RecyclerView photos = GalleryActivityTest.openFolder(gallery, 0, 1);
        for (int i = 0; i < colours.length; i++) {
            photos.getChildAt(i).performClick();
        }
        gallery.nextButton.performClick();
        // Arrange is started for a result after the click returns, so the test polls for it.
        Intent arrange = Await.until(() -> shadowOf(gallery).getNextStartedActivityForResult()).intent;
        ArrangePhotosActivity arranged = Robolectric.buildActivity(ArrangePhotosActivity.class, arrange).setup().get();
        // Waits for all three rows before pressing next, which finishes arrange with a result
        // code.
        Await.until(() -> arranged.recyclerView.getChildCount() == colours.length);
        arranged.imageNext.performClick();
        Await.until(arranged::isFinishing);
        // Results are fed back by hand in stack order. Arrange's code goes to the gallery, which
        // then finishes, and the gallery's code goes to Magic with null data.
        shadowOf(gallery).receiveResult(arrange, shadowOf(arranged).getResultCode(), null);
        assertTrue(gallery.isFinishing());
        shadowOf(activity).receiveResult(picker.intent, shadowOf(gallery).getResultCode(), null);
        // Drops the intents started so far, so the export checks see only the save screen.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Three photos give two transitions, IMG_000 and IMG_001, and each folder holds 22 frames,
     * img00.jpg to img21.jpg. That makes 2 times 22, or 44, photo items.
     */
    private static void assertFramesAndList(MagicActivity activity) throws Exception {
        File[] folders = StoragePaths.framesDir.listFiles();
        Arrays.sort(folders);
        assertEquals(2, folders.length);
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            assertEquals(String.format("IMG_%03d", i), folders[i].getName());
            String[] frames = folders[i].list();
            Arrays.sort(frames);
            assertEquals(22, frames.length);
            assertEquals("img00.jpg", frames[0]);
            assertEquals("img21.jpg", frames[21]);
            // Each list line names one folder's frame pattern, so two folders give two lines, each
            // ending in a newline.
            expected.append("file '").append(folders[i].getAbsolutePath()).append("/img%02d.jpg'\n");
        }
        // The list is cn1.txt under concatDir, and its path is published as listPath.
        File list = new File(StoragePaths.concatDir, "cn1.txt");
        assertEquals(list.getAbsolutePath(), activity.listPath);
        assertEquals(expected.toString(), new String(Files.readAllBytes(list.toPath())));
        assertEquals(44, activity.photoItems.size());
    }

    @Test
    public void photosBecomeAnMp4WithAFrameForEachTransitionStep() throws Exception {
        MagicActivity activity = renderThreePhotos();
        // The render runs on another thread, so runUntil keeps going until finished and listPath
        // are both set.
        runUntil(() -> activity.finished && activity.listPath != null);
        assertFramesAndList(activity);

        activity.findViewById(R.id.textMagicExport).performClick();
        // Confirming the export dialog starts encoding. The test waits with peek, which leaves the
        // save intent in place for the next line to take.
        ShadowDialog.getLatestDialog().findViewById(R.id.textExportYes).performClick();
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), saved.getComponent().getClassName());
        String video = saved.getStringExtra("videoPath");
        assertTrue(video.startsWith(StoragePaths.outputDir.getAbsolutePath()));
        // The host's ffprobe decodes the first video stream and counts its frames. The first
        // output line must be 44, one for each rendered frame.
        assertEquals("44", HostMedia.run(Arrays.asList("/usr/bin/ffprobe", "-v", "error", "-count_frames", "-select_streams",
                "v:0", "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", video)).get(0));
        // Magic finishes once the save screen is opened.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTransitionPickedWhileRenderingCancelsAndRendersAgain() throws Exception {
        MagicActivity activity = renderThreePhotos();
        // applyNow is set while the first render is still running and finished is false, which the
        // next line confirms.
        runUntil(() -> activity.applyNow);
        assertFalse(activity.finished);
        RecyclerView tabs = activity.findViewById(R.id.recyclerMagicTabs);
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idles the main looper so the pager lays out the first tab's transition list before it is
        // read as child 0.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pagerMagic);
        RecyclerView transitions = (RecyclerView) pager.getChildAt(0);
        // Picking transition 3 mid-render sets cancelled. The render then runs again with effect 3
        // and randomEffect off, and produces the same two folders and 44 frames.
        transitions.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(activity.cancelled);
        runUntil(() -> activity.finished && activity.listPath != null);
        assertEquals(3, activity.effect);
        assertFalse(activity.randomEffect);
        assertTrue(activity.success);
        assertFramesAndList(activity);
    }

    @Test
    public void aRenderEndsWhenAFrameCannotBeWrittenOrOnlyOnePhotoIsLeft() throws Exception {
        MagicActivity activity = renderThreePhotos();
        runUntil(() -> activity.finished && activity.listPath != null);
        // A folder that cannot be removed stands where a frame goes.
        File frame = new File(StoragePaths.framesDir, "IMG_000/img05.jpg");
        // Both the delete and the mkdirs must succeed, leaving a non-empty directory under the
        // frame's own file name.
        assertTrue(frame.delete() && new File(frame, "kept").mkdirs());
        // A second render runs on its own thread, so a stuck write cannot hang the test. join
        // waits at most 60 seconds before finished is checked.
        Thread render = new Thread(new FrameRenderTask(activity));
        render.start();
        render.join(60_000);
        activity.cancelled = true; // stops a render still held on that frame
        assertTrue(activity.finished);

        // One photo makes no transition and no frames folder; the run still writes its list.
        activity.images = activity.images.subList(0, 1);
        // Clears the frames of earlier renders before the one-photo run, which is called directly
        // on the test thread.
        MagicActivity.deleteTree(StoragePaths.framesDir);
        new FrameRenderTask(activity).run();
        // With one photo there is no pair to render, yet finished and success are both set.
        assertTrue(activity.finished && activity.success);
    }

    @Test
    public void anExportThatFailsIsReportedAndStaysOnMagic() throws Exception {
        MagicActivity activity = renderThreePhotos();
        runUntil(() -> activity.finished && activity.listPath != null);
        // The storage refuses the video: a plain file stands where the creations folder goes.
        File creations = StoragePaths.outputDir;
        // The real output folder is moved aside and a plain file takes its path. The finally block
        // moves the folder back so later tests find it.
        File kept = new File(creations.getPath() + ".kept");
        creations.renameTo(kept);
        assertTrue(creations.createNewFile());
        try {
            activity.findViewById(R.id.textMagicExport).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.textExportYes).performClick();
            // Waits for whichever comes first, a toast or a started screen. getLatestToast stays
            // null until a toast is shown in this test.
            runUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The failure is reported only by this toast, the export dialog closes, and Magic
            // stays open.
            assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.exportDialog.isShowing());
            assertFalse(activity.isFinishing());
        } finally {
            creations.delete();
            kept.renameTo(creations);
        }
    }
}
