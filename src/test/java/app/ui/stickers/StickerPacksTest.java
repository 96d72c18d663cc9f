/*
 * Drives the sticker pack screens end to end against a local HTTP server that serves a data folder
 * and a pack listing. setUp writes two packs to that folder, points the list screen's preference
 * at the server and empties the static repository. openList and openDetails then walk the screens
 * the way a user taps them, while waitFor pumps the main looper until background work finishes.
 * The tests cover the list row, downloading a pack into app storage, handing it to WhatsApp
 * through the content provider, offline retry and server files that disappear.
 */
package app.ui.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.MainActivitys;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackDetailsActivity;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackListActivity;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.ads.interstitial.StickerPackRepository;
import standin.server.StandInServer;
import standin.server.StickerApi;

/** D7: the sticker packs, from the downloader's drawer and the stand-in sticker server, downloaded and added to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {
    /**
     * Holds the server's data folder; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private StandInServer server;
    private File cats;

    @Before
    public void setUp() throws Exception {
        File data = temp.newFolder("data");
        // cats gets a tray, three stickers and a publisher file reading Tom; dogs, below, gets a
        // tray and one sticker but no publisher file.
        cats = new File(data, "stickers/cats");
        image(new File(cats, "tray.png"), 0xff0000ff);
        for (String name : new String[]{"1.png", "2.png", "3.png"}) {
            image(new File(cats, name), 0xff00ff00);
        }
        Files.write(new File(cats, "publisher.txt").toPath(), "Tom".getBytes());
        image(new File(data, "stickers/dogs/tray.png"), 0xff0000ff);
        image(new File(data, "stickers/dogs/1.png"), 0xffff0000);
        server = new StandInServer(data);
        // StickerApi answers /stickerpacks from the same data folder the server reads, so files a
        // test deletes there disappear from the server.
        server.handle("/stickerpacks", new StickerApi(data));
        // The list screen reads this key from the "servers" preferences, so it fetches from the
        // local server; commit writes before any activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("servers", Context.MODE_PRIVATE).edit()
                .putString(StickerPackListActivity.STICKER_API_URL_KEY, server.url() + "stickerpacks").commit();
        // The repository's packs list is static, so it is cleared to keep packs downloaded in one
        // test from carrying into the next.
        StickerPackRepository.packs.clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Writes a 32 by 32 PNG filled with one ARGB colour, creating its folders; index i fills
     * column i % 32 of row i / 32, so i = 33 is pixel (1, 1).
     */
    private static void image(File file, int argb) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 32 * 32; i++) {
            image.setRGB(i % 32, i / 32, argb);
        }
        ImageIO.write(image, "png", file);
    }

    /**
     * Polls the condition every 10 ms, idling the main looper between checks so runOnUiThread
     * posts from worker threads run, and fails once 10 seconds pass without the condition holding.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The downloader's drawer → WhatsApp Stickers → Packs, as the user taps it; the list once the server has answered. */
    private StickerPackListActivity openList() throws InterruptedException {
        MainActivitys main = Robolectric.buildActivity(MainActivitys.class).setup().get();
        // The home tap stands for the drawer button; the stickers entry is then fired straight
        // from the drawer's menu.
        shadowOf(main).clickMenuItem(android.R.id.home);
        main.bd.navView.getMenu().performIdentifierAction(R.id.nav_stickers, 0);
        // Robolectric does not launch started activities, so each next screen is built from the
        // intent the previous one tried to start.
        WaStickerActivity home = Robolectric.buildActivity(WaStickerActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.sticker_bottom_nav);
        navigation.setSelectedItemId(R.id.sticker_nav_packs);
        // Choosing Packs starts the list, but the bar is expected to stay on its home item.
        assertEquals(R.id.sticker_nav_home, navigation.getSelectedItemId());
        Intent next = shadowOf(home).getNextStartedActivity();
        StickerPackListActivity list = Robolectric.buildActivity(StickerPackListActivity.class, next).setup().get();
        // Waits until both packs have arrived from the background thread and the adapter's
        // numColumns has become positive.
        waitFor(() -> list.adapter.getItemCount() == 2 && list.adapter.numColumns > 0);
        return list;
    }

    private StickerPackDetailsActivity openDetails(StickerPackListActivity list, int row) {
        // Row n is the pack at adapter position n; the intent from the tap opens the details
        // screen.
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(StickerPackDetailsActivity.class, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean addVisible(Activity activity) {
        // A PopupMenu only supplies an empty Menu; the activity's own options-menu callbacks fill
        // and prepare it, as the action bar would.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.sticker_list)).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu.findItem(R.id.sticker_add_to_whatsapp).isVisible();
    }

    @Test
    public void listShowsThePacksWithAsManyPreviewsAsFit() throws Exception {
        StickerPackListActivity list = openList();
        RecyclerView.ViewHolder row = list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("cats", ((TextView) row.itemView.findViewById(R.id.sticker_pack_title)).getText().toString());
        assertEquals("Tom", ((TextView) row.itemView.findViewById(R.id.sticker_pack_publisher)).getText().toString());
        int width = row.itemView.findViewById(R.id.sticker_packs_list_item_image_list).getMeasuredWidth();
        int preview = list.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Expected columns are the row width divided by the preview size, kept between 1 and 5. A
        // 250 px row with 60 px previews gives 4, and cats' three stickers then fill 3 preview
        // slots.
        assertEquals(Math.min(5, Math.max(width / preview, 1)), list.adapter.numColumns);
        assertEquals(Math.min(list.adapter.numColumns, 3),
                ((ViewGroup) row.itemView.findViewById(R.id.sticker_packs_list_item_image_list)).getChildCount());
    }

    @Test
    public void detailsShowThePackAndItsDownloadCopiesItWithProgress() throws Exception {
        StickerPackListActivity list = openList();
        StickerPackDetailsActivity details = openDetails(list, 0);
        assertEquals("cats", text(details, R.id.sticker_pack_title));
        assertEquals("Tom", text(details, R.id.sticker_pack_publisher));
        assertEquals(3, details.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.downloadButton.getVisibility());
        assertFalse(addVisible(details));

        // The dialog shows while copying; once the button has gone, the dialog must be closed and
        // its last message must end in ": 100%".
        details.downloadButton.performClick();
        ProgressDialog progress = details.progressDialog;
        assertTrue(progress.isShowing());
        waitFor(() -> details.downloadButton.getVisibility() == View.GONE);
        assertFalse(progress.isShowing());
        assertTrue(shadowOf(progress).getMessage().toString().endsWith(": 100%"));
        // The repository now holds the pack under its identifier, equal to the one the screen
        // shows.
        StickerPack pack = StickerPackRepository.getStickerPack("cats");
        assertEquals(pack, details.stickerPack);
        // Files land in the app's files folder under stickers/<identifier>, with stickers renamed
        // by their index 0 to 2 instead of keeping the server's 1.png to 3.png.
        File folder = new File(details.getFilesDir(), "stickers/cats");
        assertEquals(Uri.fromFile(new File(folder, "tray.png")), pack.trayImageUri);
        for (int i = 0; i < 3; i++) {
            assertEquals(Uri.fromFile(new File(folder, i + ".png")).toString(), pack.getSticker(i).getUrlPath());
            assertTrue(new File(folder, i + ".png").isFile());
        }
        // The temporary sticker_temp folder in the cache must be gone once the download ends.
        assertFalse(new File(details.getCacheDir(), "sticker_temp").exists());
        assertTrue(addVisible(details));

        // Reopening the row finds the downloaded pack and hides the download button.
        StickerPackDetailsActivity again = openDetails(list, 0);
        assertEquals(pack, again.stickerPack);
        assertEquals(View.GONE, again.downloadButton.getVisibility());
    }

    @Test
    public void addSendsWhatsAppItsIntentAndItsProviderServesThePack() throws Exception {
        // Row 1 is dogs, the pack with one sticker.
        StickerPackDetailsActivity details = openDetails(openList(), 1);
        details.downloadButton.performClick();
        waitFor(() -> details.downloadButton.getVisibility() == View.GONE);
        assertTrue(shadowOf(details).clickMenuItem(R.id.sticker_add_to_whatsapp));
        Intent intent = shadowOf(details).getNextStartedActivity();
        // The intent carries WhatsApp's enable action with the pack id, the pack name and the
        // provider authority WhatsApp will query.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("dogs", intent.getStringExtra("sticker_pack_id"));
        assertEquals("dogs", intent.getStringExtra("sticker_pack_name"));
        assertEquals("com.sytenix.magicvdoedit.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"));

        // Queries the provider as WhatsApp would: the pack's metadata, its sticker list, then the
        // first sticker's bytes, which must match the server's dogs/1.png exactly.
        ContentResolver resolver = details.getContentResolver();
        Uri provider = Uri.parse("content://" + intent.getStringExtra("sticker_pack_authority"));
        try (Cursor pack = resolver.query(Uri.withAppendedPath(provider, "metadata/dogs"), null, null, null, null);
             Cursor stickers = resolver.query(Uri.withAppendedPath(provider, "stickers/dogs"), null, null, null, null)) {
            assertTrue(pack.moveToFirst());
            assertEquals("dogs", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals(1, stickers.getCount());
            assertTrue(stickers.moveToFirst());
            Uri file = Uri.withAppendedPath(provider, "stickers_asset/dogs/" + stickers.getString(0));
            try (InputStream in = resolver.openInputStream(file)) {
                assertArrayEquals(Files.readAllBytes(new File(cats.getParentFile(), "dogs/1.png").toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void offlineDownloadWaitsForRetry() throws Exception {
        StickerPackDetailsActivity details = openDetails(openList(), 0);
        ConnectivityManager connectivity = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the screen see itself as offline; the original network
        // is kept so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        details.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, no progress dialog is created and a snackbar offers Retry; a second tap on
        // download stays offline too.
        assertNull(details.progressDialog);
        View retry = details.findViewById(R.id.snackbar_action);
        assertEquals("Retry", ((TextView) retry).getText().toString());
        details.downloadButton.performClick();
        assertNull(details.progressDialog);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, Retry alone starts the download and all three stickers arrive.
        retry.performClick();
        waitFor(() -> details.downloadButton.getVisibility() == View.GONE);
        assertEquals(3, StickerPackRepository.getStickerPack("cats").getStickers().size());
    }

    @Test
    public void aStickerTheServerLostIsLeftOut() throws Exception {
        StickerPackDetailsActivity details = openDetails(openList(), 0);
        // Deleting 2.png on the server after the list has loaded makes that one sticker fail. The
        // download still ends with the other two, in both the repository and the grid.
        assertTrue(new File(cats, "2.png").delete());
        details.downloadButton.performClick();
        waitFor(() -> details.downloadButton.getVisibility() == View.GONE);
        StickerPack pack = StickerPackRepository.getStickerPack("cats");
        assertEquals(2, pack.getStickers().size());
        assertEquals(2, details.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theLastStickerLostStillEndsTheDownload() throws Exception {
        StickerPackDetailsActivity details = openDetails(openList(), 0);
        // Here the last sticker fails, so the test waits on the dialog closing rather than on the
        // button, checking that a failure at the end still finishes the download.
        assertTrue(new File(cats, "3.png").delete());
        details.downloadButton.performClick();
        waitFor(() -> !details.progressDialog.isShowing());
        assertEquals(View.GONE, details.downloadButton.getVisibility());
        assertEquals(2, details.stickerPack.getStickers().size());
    }

    @Test
    public void aTrayThatFailsToDownloadOffersARetry() throws Exception {
        StickerPackDetailsActivity details = openDetails(openList(), 0);
        byte[] tray = Files.readAllBytes(new File(cats, "tray.png").toPath());
        // A missing tray closes the dialog with a Retry snackbar; restoring its bytes and tapping
        // Retry completes the whole pack.
        assertTrue(new File(cats, "tray.png").delete());
        details.downloadButton.performClick();
        waitFor(() -> !details.progressDialog.isShowing());
        View retry = details.findViewById(R.id.snackbar_action);
        assertEquals("Retry", ((TextView) retry).getText().toString());
        Files.write(new File(cats, "tray.png").toPath(), tray);
        retry.performClick();
        waitFor(() -> details.downloadButton.getVisibility() == View.GONE);
        assertEquals(3, StickerPackRepository.getStickerPack("cats").getStickers().size());
    }
}
