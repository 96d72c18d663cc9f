/*
 * Exercises GalleryActivity, whose view pager holds one download tab per ServiceEnum value,
 * against a StandInServer with VideoPages registered to serve pages that lead to clip_720.mp4.
 * setUp renders that clip with ffmpeg, keeps its bytes, and stores server URLs under the "servers"
 * preferences for the services that post to an API. Each test opens the activity on one service,
 * switches tabs with select and pastes a link with paste, then uses waitFor to wait for either a
 * downloaded file or the error toast. Success means the single .mp4 in VideoDownloader/<folder>
 * equals the clip byte for byte.
 */
package com.sytenix.magicvdoedit.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;


import com.sytenix.magicvdoedit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import media.saver.app.ui.model.ServiceEnum;
import standin.server.StandInServer;
import standin.server.VideoPages;

/** D3: a pasted link on a service tab is read by the service's task and the video is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    /**
     * The expected bytes that every successful download must equal.
     */
    private byte[] clip;
    private GalleryActivity activity;

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        File video = new File(data, "clip_720.mp4");
        // A one-second 32x32 test pattern at 5 frames per second keeps the clip small but real.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=32x32:rate=5", "-t", "1", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        clip = Files.readAllBytes(video.toPath());
        server = new StandInServer(data);
        VideoPages.register(server);
        Context context = RuntimeEnvironment.getApplication();
        // twitterDownloaderUrl and mxTakatakApiUrl get their own server paths, and imgurVideoUrl
        // gets the bare root, so those services call this server.
        context.getSharedPreferences("servers", 0).edit()
                .putString("twitterDownloaderUrl", server.url() + "twitter")
                .putString("mxTakatakApiUrl", server.url() + "mx")
                .putString("imgurVideoUrl", server.url()).commit();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The SERVICEENUM extra picks the tab the activity starts on.
     */
    private void open(ServiceEnum service) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("SERVICEENUM", service);
        activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    /** Pastes the link on the current tab and presses Download. */
    private EditText paste(String link) {
        // Uses whichever tab is current, so paste acts on the tab select last showed; the box is
        // returned so a test can check that it was cleared.
        Fragment page = activity.getAdapter().getItem(activity.getViewPager().getCurrentItem());
        EditText box = page.requireView().findViewById(R.id.etLink);
        box.setText(link);
        page.requireView().findViewById(R.id.btnDownload).performClick();
        return box;
    }

    private void select(ServiceEnum service) {
        // The tab index equals the enum ordinal; idling runs the page change so the new fragment's
        // view exists before paste looks it up.
        activity.getViewPager().setCurrentItem(service.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds, idling the main looper each
     * round so results posted from background work run. It returns the final check, so a timeout
     * yields false instead of throwing.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private static File folder(String name) {
        return new File(Environment.getExternalStorageDirectory(), "VideoDownloader/" + name);
    }

    /** The one finished .mp4 in the folder, after waiting for it. */
    private File downloaded(String name) throws InterruptedException {
        File dir = folder(name);
        // Requires exactly one .mp4, so a duplicate download fails as surely as none; listFiles
        // returns null until the folder exists.
        assertTrue("no download in " + name, waitFor(() -> {
            File[] files = dir.listFiles((d, n) -> n.endsWith(".mp4"));
            return files != null && files.length == 1;
        }));
        return dir.listFiles((d, n) -> n.endsWith(".mp4"))[0];
    }

    /**
     * Reads the page over a plain URL connection, giving the HTML the WebView would have loaded.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void pageLinkOnItsServiceTabDownloadsTheVideo() throws Exception {
        open(ServiceEnum.ROPOSO);
        assertEquals(ServiceEnum.ROPOSO.ordinal(), activity.getViewPager().getCurrentItem());
        // The path names the page shape to serve and the file that page refers to.
        EditText box = paste(server.url() + "page/roposo/clip_720.mp4");
        File file = downloaded("Roposo");
        // The saved name is the folder name, an underscore and digits.
        assertTrue(file.getName().matches("Roposo_\\d+\\.mp4"));
        assertArrayEquals(clip, Files.readAllBytes(file.toPath()));
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        // The link box is cleared once the download starts.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void apiServicesPostTheLinkAndDownloadTheAnswer() throws Exception {
        open(ServiceEnum.MXTAKATAK);
        // The trailing newline must not stop the link from being posted.
        paste("https://www.mxtakatak.com/video/clip_720.mp4\n");
        assertArrayEquals(clip, Files.readAllBytes(downloaded("MXTakatak").toPath()));
        // A second service works in the same activity after switching tabs.
        select(ServiceEnum.TWITTER);
        paste("https://twitter.com/someone/status/clip_720.mp4");
        assertArrayEquals(clip, Files.readAllBytes(downloaded("Twitter").toPath()));
    }

    @Test
    public void webViewServicesReadThePageTheWebViewLogs() throws Exception {
        open(ServiceEnum.IMDB);
        WebView web = activity.findViewById(R.id.webview);
        // Each row holds the enum name, the page path segment and the download folder, whose case
        // can differ, as ZILI saves to Zili.
        String[][] cases = {{"IMDB", "imdb", "IMDB"}, {"Flickr", "flickr", "Flickr"}, {"ZILI", "zili", "Zili"}};
        for (String[] c : cases) {
            select(ServiceEnum.valueOf(c[0]));
            String link = server.url() + "page/" + c[1] + "/clip_720.mp4";
            paste(link);
            // Robolectric's WebView runs no page script, so after the load the test calls the
            // WebChromeClient's onConsoleMessage itself.
            assertTrue(waitFor(() -> link.equals(shadowOf(web).getLastLoadedUrl())));
            // a log from before the video is in the page is an error, not a crash
            shadowOf(web).getWebChromeClient().onConsoleMessage(
                    new ConsoleMessage("MAGIC<p>Loading</p>", link, 1, ConsoleMessage.MessageLevel.LOG));
            // A MAGIC-marked message without the video gives the error toast instead of a
            // download.
            assertEquals(c[0], "Unable to download this video", ShadowToast.getTextOfLatestToast());
            // the host's part: the page's script would log its HTML behind the marker
            String html = fetch(link);
            // The full page HTML behind the MAGIC marker lets the app find the video and save it.
            shadowOf(web).getWebChromeClient().onConsoleMessage(
                    new ConsoleMessage("MAGIC" + html, link, 1, ConsoleMessage.MessageLevel.LOG));
            assertArrayEquals(c[0], clip, Files.readAllBytes(downloaded(c[2]).toPath()));
        }
    }

    @Test
    public void eachServiceFindsItsVideoInItsPageShape() throws Exception {
        // Rows hold the enum name, the link and the folder; IMGUR pastes a gallery link, not a
        // server page, and relies on imgurVideoUrl pointing at the server root.
        String page = server.url() + "page/";
        String[][] cases = {{"TIKTOK", page + "tiktok/clip_720.mp4", "TikTok"}, {"JOSH", page + "josh/clip_720.mp4", "Josh"},
                {"CHINGARI", page + "chingari/clip_720.mp4", "chingari"}, {"BYTE", page + "byte/clip_720.mp4", "Byte"},
                {"FUNIMATE", page + "funimate/clip_720.mp4", "Funimate"}, {"RAASK", page + "raask/clip_720.mp4", "raask"},
                {"Dubsmash", page + "dubsmash/clip_720.mp4", "Dubsmash"}, {"FACEBOOK", page + "facebook/clip_720.mp4", "Facebook"},
                {"IMGUR", "https://imgur.com/gallery/clip_720", "IMGUR"}};
        // One activity serves all rows; select switches tabs between them.
        open(ServiceEnum.TIKTOK);
        for (String[] c : cases) {
            select(ServiceEnum.valueOf(c[0]));
            paste(c[1]);
            assertArrayEquals(c[0], clip, Files.readAllBytes(downloaded(c[2]).toPath()));
        }
    }

    @Test
    public void aPageWithoutAVideoEndsInTheErrorMessage() throws Exception {
        open(ServiceEnum.TIKTOK);
        String[][] cases = {{"TIKTOK", "tiktok"}, {"ROPOSO", "roposo"}, {"TWITTER", "x"}, {"JOSH", "josh"}, {"MXTAKATAK", "x"}};
        for (String[] c : cases) {
            // Resetting toasts keeps an earlier error from satisfying the next wait.
            ShadowToast.reset();
            select(ServiceEnum.valueOf(c[0]));
            // missing.mp4 is a file the data folder does not hold, so every service must end in
            // the error toast.
            paste(server.url() + "page/" + c[1] + "/missing.mp4");
            assertTrue(c[0], waitFor(() -> "Unable to download this video".equals(ShadowToast.getTextOfLatestToast())));
        }
        // Failed attempts must leave no download folders behind.
        assertTrue(!folder("TikTok").exists() && !folder("Roposo").exists() && !folder("Twitter").exists());
    }

    @Test
    public void aPageThatCannotBeReadOrHasAnEmptyVideoLinkEndsInTheErrorMessage() throws Exception {
        // The tiktok path gets an empty __NEXT_DATA__ script; the others get a video tag, an
        // og:video meta and an mp4_url that are all empty.
        server.handle("/empty/", exchange -> StandInServer.send(exchange, 200, exchange.getRequestURI().getPath().endsWith("tiktok")
                ? "<script id=\"__NEXT_DATA__\"></script>" : "<video src=\"\"></video><meta property=\"og:video\" content=\"\">"
                + "<script id=\"__NEXT_DATA__\">{\"props\":{\"pageProps\":{\"detail\":{\"data\":{\"mp4_url\":\"\"}}}}}</script>", "text/html"));
        // The API URL now points at gone/, so the API request fails as well.
        RuntimeEnvironment.getApplication().getSharedPreferences("servers", 0).edit()
                .putString("twitterDownloaderUrl", server.url() + "gone").commit();
        // gone/ links are pages the server cannot give; empty/ links are pages whose video link is
        // empty.
        String gone = server.url() + "gone/clip_720.mp4", empty = server.url() + "empty/";
        String[][] cases = {{"TIKTOK", gone}, {"JOSH", gone}, {"ROPOSO", gone}, {"FUNIMATE", gone}, {"TWITTER", gone},
                {"TIKTOK", empty + "tiktok"}, {"JOSH", empty + "josh"}, {"Dubsmash", empty + "dubsmash"}, {"FACEBOOK", empty + "facebook"}};
        open(ServiceEnum.TIKTOK);
        for (String[] c : cases) {
            ShadowToast.reset();
            select(ServiceEnum.valueOf(c[0]));
            paste(c[1]);
            assertTrue(c[0] + " " + c[1], waitFor(() -> "Unable to download this video".equals(ShadowToast.getTextOfLatestToast())));
        }
        // Facebook's page that cannot be fetched is loaded in the WebView instead
        WebView web = activity.findViewById(R.id.webview);
        // The last row left the FACEBOOK tab selected, so this paste hands the unfetchable link to
        // the WebView.
        paste(gone);
        assertTrue(waitFor(() -> gone.equals(shadowOf(web).getLastLoadedUrl())));
    }
}
