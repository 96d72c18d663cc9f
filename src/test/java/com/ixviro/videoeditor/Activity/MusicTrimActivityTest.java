/*
 * Robolectric tests that take a device song from the music picker (MusicTabActivity) into the
 * trimmer (MusicTrimActivity) and check what the trimmer produces. When the extras carry a video
 * path, saving merges the trimmed song under that video and opens VideoEditorActivity. Without
 * one, the trimmer returns a result to the picker. setUp builds a 20-second song and registers it.
 * pick opens the picker, clicks the Offline row and captures the trimmer's intent, and it sets the
 * tab field that later asserts read. open starts the trimmer from that intent, so pick must run
 * first, and it waits until the sound file and player are ready.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import editor.utils.EditorHelper;
import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;
import testsupport.HostStorage;
import testsupport.MediaStoreProvider;
import web.api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MusicTrimActivityTest {
    /**
     * Made 20 seconds long in setUp, which is longer than the 15-second selection the first test
     * expects the trimmer to make.
     */
    final File song = new File(Environment.getExternalStorageDirectory(), "Music/long.mp3");
    /**
     * Each test writes its own video of a chosen length here; some tests never create it or never
     * register it.
     */
    final File clip = new File(StoragePaths.videoDir, "temp_1.mp4");
    /**
     * Set by pick, so it holds the picker of the last pick call.
     */
    MusicTabActivity tab;

    @Before
    public void setUp() {
        // Clears static state that an earlier test may have left in the EditorHelper and ApiClient
        // classes.
        EditorHelper.instance = null;
        ApiClient.retrofit = null;
        // Overrides the stored music API URL before any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("servers", 0).edit()
                .putString("musicApiUrl", "http://127.0.0.1:9/").apply();
        // Creates a 20-second audio file, then makes it known to the host media helpers and to the
        // media store provider, so it is listed as device media.
        HostMedia.audio(song, 20);
        HostMedia.register(song);
        MediaStoreProvider.install().add(song);
    }

    /** Picks the device song in the music screen opened with these extras; the trimmer's intent. */
    ShadowActivity.IntentForResult pick(Intent extras) {
        // The extras go to the picker unchanged; this is how the video path reaches the trimmer.
        tab = Robolectric.buildActivity(MusicTabActivity.class, extras).setup().get();
        // Waits until the layout holds a single tab, which is the Offline tab looked up next.
        Await.until(() -> tab.tabLayout.getTabCount() == 1);
        MusicTabActivityTest.row(MusicTabActivityTest.tab(tab, "Offline")).itemView.performClick();
        // Blocks until the row click has launched the trimmer.
        ShadowActivity.IntentForResult started = Await.until(() -> shadowOf(tab).getNextStartedActivityForResult());
        // Robolectric also queues that launch as a plain started activity. Consuming it here keeps
        // later checks on the picker's queue from seeing it again.
        shadowOf(tab).getNextStartedActivity();
        return started;
    }

    /**
     * Extras of the video flow: the video's path plus isFromGIF set to true.
     */
    Intent fromVideo(File video) {
        return new Intent().putExtra("VideoPath", video.getPath()).putExtra("isFromGIF", true);
    }

    /**
     * Returns the controller, not the activity, so a test can drive pause, stop and destroy.
     */
    static ActivityController<MusicTrimActivity> open(Intent intent) {
        ActivityController<MusicTrimActivity> controller = Robolectric.buildActivity(MusicTrimActivity.class, intent).setup();
        MusicTrimActivity activity = controller.get();
        // Waveform pixel reads and play clicks need a loaded sound file and a player, so both are
        // awaited.
        Await.until(() -> activity.soundFileReady && activity.mediaPlayer != null);
        return controller;
    }

    @Test
    public void savedTrimIsLoopedUnderTheVideoAndTheEditorOpens() throws Exception {
        // 16 seconds is longer than the 15-second trim, so the audio has to repeat to cover the
        // video.
        HostMedia.video(clip, 16, 64, 48, false);
        HostMedia.register(clip);
        MusicTrimActivity trim = open(pick(fromVideo(clip)).intent).get();
        // The selection spans 15 of the song's 20 seconds, converted from the pixel distance
        // between the markers.
        assertEquals(15, trim.waveformView.pixelsToSeconds(trim.endPixel - trim.startPixel), 0.05);
        // Play toggles: the first click starts playback and the second stops it.
        trim.findViewById(R.id.play).performClick();
        assertTrue(trim.isPlaying);
        trim.findViewById(R.id.play).performClick();
        assertFalse(trim.isPlaying);

        // Next triggers the merge; the editor start is awaited because the merge does not finish
        // on the click.
        trim.findViewById(R.id.imageNext).performClick();
        Intent editor = Await.until(() -> shadowOf(trim).getNextStartedActivity());
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        HostMedia.Probe merged = HostMedia.probe(new File(editor.getStringExtra("VideoPath")));
        assertTrue(merged.hasVideo && merged.hasAudio);
        // The merged file lasts the video's 16 s, while Video_music.mp3 holds only the 15 s trim.
        // The audio was therefore repeated to reach the video's end.
        assertEquals(16000, merged.durationMs, 300);
        assertEquals(15000, HostMedia.probe(new File(StoragePaths.musicDir, "Video_music.mp3")).durationMs, 300);
        // Both the trimmer and the picker close once the editor opens.
        assertTrue(trim.isFinishing());
        assertTrue(tab.isFinishing());
    }

    @Test
    public void videoShorterThanTheTrimGetsItWithoutLooping() {
        // A 2-second video is shorter than the 15-second trim, so the merge must cut the audio to
        // 2000 ms rather than loop it.
        HostMedia.video(clip, 2, 64, 48, false);
        HostMedia.register(clip);
        MusicTrimActivity trim = open(pick(fromVideo(clip)).intent).get();
        trim.findViewById(R.id.imageNext).performClick();
        Intent editor = Await.until(() -> shadowOf(trim).getNextStartedActivity());
        HostMedia.Probe merged = HostMedia.probe(new File(editor.getStringExtra("VideoPath")));
        assertTrue(merged.hasVideo && merged.hasAudio);
        assertEquals(2000, merged.durationMs, 300);
    }

    @Test
    public void songShorterThanFifteenSecondsAndTheVideoIsLoopedToTheVideosEnd() {
        // A 5-second song is added next to the 20-second one. The 5-second selection asserted
        // below shows that it is the row picked.
        File shortSong = HostMedia.audio(new File(song.getParentFile(), "short.mp3"), 5);
        HostMedia.register(shortSong);
        MediaStoreProvider.install().add(shortSong);
        HostMedia.video(clip, 8, 64, 48, false);
        HostMedia.register(clip);
        MusicTrimActivity trim = open(pick(fromVideo(clip)).intent).get();
        // For a song under 15 seconds, the selection covers the whole song.
        assertEquals(5, trim.waveformView.pixelsToSeconds(trim.endPixel - trim.startPixel), 0.1);
        trim.findViewById(R.id.imageNext).performClick();
        Intent editor = Await.until(() -> shadowOf(trim).getNextStartedActivity());
        File merged = new File(editor.getStringExtra("VideoPath"));
        // The container lasts 8 s. The audio stream is then read on its own with ffprobe, whose
        // csv=p=0 output prints the bare duration as the first line. An 8 s stream from a 5 s song
        // means it repeated about 1.6 times.
        assertEquals(8000, HostMedia.probe(merged).durationMs, 300);
        String audio = HostMedia.run(Arrays.asList("/usr/bin/ffprobe", "-v", "error", "-select_streams", "a",
                "-show_entries", "stream=duration", "-of", "csv=p=0", merged.getPath())).get(0);
        assertEquals(8, Double.parseDouble(audio), 0.3);
    }

    @Test
    public void videosWhosePathHasASpaceGetTheSongLoopedOrNot() {
        // 16 and 2 seconds take the looping and the non-looping paths, each with a space in the
        // file name.
        for (int seconds : new int[]{16, 2}) {
            File spaced = new File(StoragePaths.videoDir, "my clip " + seconds + ".mp4");
            HostMedia.video(spaced, seconds, 64, 48, false);
            HostMedia.register(spaced);
            MusicTrimActivity trim = open(pick(fromVideo(spaced)).intent).get();
            trim.findViewById(R.id.imageNext).performClick();
            Intent editor = Await.until(() -> shadowOf(trim).getNextStartedActivity());
            assertTrue(HostMedia.probe(new File(editor.getStringExtra("VideoPath"))).hasAudio);
        }
    }

    @Test
    public void outsideTheVideoFlowTheSongReturnsToTheCaller() {
        // Empty extras mean no VideoPath, so the trimmer returns its song instead of merging.
        ShadowActivity.IntentForResult started = pick(new Intent());
        MusicTrimActivity trim = open(started.intent).get();
        trim.findViewById(R.id.imageNext).performClick();
        Await.until(trim::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
        // Robolectric does not pass results between separately built activities, so the trimmer's
        // result is handed to the picker by hand. The picker then finishes with result=true.
        shadowOf(tab).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(trim).getResultIntent());
        assertTrue(tab.isFinishing());
        assertTrue(shadowOf(tab).getResultIntent().getBooleanExtra("result", false));
    }

    @Test
    public void closingTheTrimmerKeepsTheVideoFlow() {
        // A 1-second video is written but not registered; this test only checks how the trimmer is
        // launched.
        HostMedia.video(clip, 1, 64, 48, false);
        ShadowActivity.IntentForResult first = pick(fromVideo(clip));
        // A request code of -1 is what Robolectric records for a plain start, so in the video flow
        // the picker does not await a result.
        assertEquals(-1, first.requestCode);
        ActivityController<MusicTrimActivity> trim = open(first.intent);
        // Back, then a full teardown of the trimmer, before the picker is used again.
        trim.get().findViewById(R.id.imageBack).performClick();
        trim.pause().stop().destroy();
        MusicTabActivityTest.row(MusicTabActivityTest.tab(tab, "Offline")).itemView.performClick();
        // The second launch is still a plain start, so the picker kept its video-flow extras.
        assertEquals(-1, shadowOf(tab).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void selectionDraggedUnderOneSecondIsRefused() {
        HostStorage.pin();
        MusicTrimActivity trim = open(pick(fromVideo(clip)).intent).get();
        View end = trim.findViewById(R.id.endmarker);
        long now = SystemClock.uptimeMillis();
        // The marker moves by the finger's displacement. Moving by 20 - endPixel lands it at pixel
        // 20: for example, from 500 the finger goes from 600 to 120.
        end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 50, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 600 - trim.endPixel + 20, 50, 0));
        end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 600 - trim.endPixel + 20, 50, 0));
        assertEquals(20, trim.endPixel);

        trim.findViewById(R.id.imageNext).performClick();
        // A selection under one second is refused: the button stays shown and no trimmed file is
        // written.
        assertEquals("Select at least 1 second duration.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, trim.nextButton.getVisibility());
        assertFalse(new File(StoragePaths.musicDir, "Video_music.mp3").exists());
    }

    @Test
    public void failedMergeGivesTheSaveButtonBack() {
        // The video path points to a file that is never created, so the merge fails.
        MusicTrimActivity trim = open(pick(fromVideo(new File(StoragePaths.videoDir, "gone.mp4"))).intent).get();
        trim.findViewById(R.id.imageNext).performClick();
        // The save button comes back once the failure is handled. The progress dialog is closed
        // and the screen stays open.
        Await.until(() -> trim.nextButton.getVisibility() == View.VISIBLE);
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(trim.downloadDialog.isShowing());
        assertFalse(trim.isFinishing());
    }

    /**
     * Extras that open the trimmer directly with a song and an empty VideoPath, without the
     * picker.
     */
    Intent song() {
        return new Intent().putExtra("path", song.getPath()).putExtra("name", "long.mp3").putExtra("VideoPath", "");
    }

    @Test
    public void leavingTheScreenEndsItsRefreshLoop() {
        ActivityController<MusicTrimActivity> controller = open(song());
        MusicTrimActivity trim = controller.get();
        // The refresh runnable is posted while the screen is open and must be removed by the time
        // it is destroyed.
        assertTrue(trim.handler.hasCallbacks(trim.updateRunnable));
        controller.pause().stop().destroy();
        assertFalse(trim.handler.hasCallbacks(trim.updateRunnable));
    }

    @Test
    public void rewindAndForwardWhilePlayingAPartOfTheSongStayInsideThePart() {
        // the player plays any part of the song it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        MusicTrimActivity trim = open(song()).get();
        View start = trim.findViewById(R.id.startmarker);
        long now = SystemClock.uptimeMillis();
        // Dragging the start marker right by five seconds' worth of pixels makes the part begin at
        // about 5000 ms.
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + trim.waveformView.secondsToPixels(5), 50, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + trim.waveformView.secondsToPixels(5), 50, 0));
        trim.findViewById(R.id.play).performClick();
        assertEquals(5000, trim.playOffsetMs, 100);

        // After 2 s of playback, rewind puts the player at 0. Player positions count from the
        // part's start, not from the song's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        trim.findViewById(R.id.rew).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("back at the part's start", 0, trim.mediaPlayer.getCurrentPosition());
        // After 12 more seconds, fast-forward stops at the part's length. For example, a part from
        // 5000 to 20000 ms would leave the player at 15000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        trim.findViewById(R.id.ffwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("at the part's end", trim.playEndMs - trim.playOffsetMs, trim.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void unreadableSongShowsTheErrorAndOkCloses() throws Exception {
        File broken = new File(song.getParentFile(), "broken.mp3");
        // Text bytes under an mp3 name give a file the trimmer cannot read.
        Files.write(broken.toPath(), "not a song".getBytes());
        Intent intent = new Intent().putExtra("path", broken.getPath()).putExtra("name", "broken.mp3").putExtra("VideoPath", "");
        // Built directly rather than through open, because open waits for a loaded sound file.
        MusicTrimActivity trim = Robolectric.buildActivity(MusicTrimActivity.class, intent).setup().get();
        String readError = trim.getString(R.string.read_error);
        // Waits for an alert dialog whose message is the read_error string.
        AlertDialog error = Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && readError.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())
                ? ShadowAlertDialog.getLatestAlertDialog() : null);
        // The dialog's positive button finishes the trimmer.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(trim::isFinishing);
    }
}
