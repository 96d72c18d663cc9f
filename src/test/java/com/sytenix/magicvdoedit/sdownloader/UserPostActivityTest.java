/*
 * Exercises UserPostActivity, a creator's profile and post list, against a StandInServer whose
 * data folder holds creators/7 with a profile and three posts, with CreatorApi registered on that
 * server. setUp builds the media with the ffmpeg command line, points the app at the server and
 * opens the screen for uploadedBy 7. It then waits until the first load has finished and filled
 * the list; every test starts from that state, and tearDown closes the server. Tests click through
 * the activity's binding bd and read the intents and dialogs Robolectric records.
 */
package com.sytenix.magicvdoedit.sdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartHost.pointAppAt;
import static testsupport.StartHost.runUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.CreatorApi;
import standin.server.StandInServer;

/** D4: a creator's profile and posts from the creator API, filters, sort, follow and notifications. */
@RunWith(RobolectricTestRunner.class)
public class UserPostActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The Robolectric application context, also handed to CreatorApi and used for the preference
     * writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Created fresh in setUp for each test and closed in tearDown.
     */
    private StandInServer server;
    private UserPostActivity screen;

    /**
     * Prefixes the four fixed arguments (overwrite, error-only logging) to the given ones, so
     * ffmpeg("-i", "x") builds a six-element command; a non-zero exit fails the test, so ffmpeg
     * must be on the PATH.
     */
    private static void ffmpeg(String... args) throws Exception {
        String[] command = new String[args.length + 4];
        command[0] = "ffmpeg";
        command[1] = "-y";
        command[2] = "-loglevel";
        command[3] = "error";
        System.arraycopy(args, 0, command, 4, args.length);
        // inheritIO routes ffmpeg's error output to the test output.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Before
    public void setUp() throws Exception {
        // The creator's files go under data/creators/7, where 7 matches the uploadedBy extra used
        // below.
        File creator = new File(tmp.newFolder("data"), "creators/7");
        creator.mkdirs();
        Files.write(new File(creator, "profile.json").toPath(), ("{\"name\": \"Asha\", \"image\": \"me.png\", "
                + "\"cover\": \"cover.png\", \"instagram\": \"https://instagram.com/asha\"}").getBytes("UTF-8"));
        // A one-second 32x32 test pattern at 5 frames per second gives a real video post; yuv420p
        // is a common pixel format for players.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=32x32:rate=5", "-t", "1", "-pix_fmt", "yuv420p",
                new File(creator, "river_walk.mp4").getPath());
        // Single frames yield the image post and the profile picture named in profile.json.
        ffmpeg("-f", "lavfi", "-i", "color=c=orange:size=64x64", "-frames:v", "1", new File(creator, "sunset.jpg").getPath());
        ffmpeg("-f", "lavfi", "-i", "color=c=gray:size=16x16", "-frames:v", "1", new File(creator, "me.png").getPath());
        Files.write(new File(creator, "hello.txt").toPath(), "Hello friends".getBytes("UTF-8"));
        // Moving the image's modification time a minute ahead makes it the newest post, which the
        // new-post sort relies on to put sunset first.
        new File(creator, "sunset.jpg").setLastModified(System.currentTimeMillis() + 60000);
        // The server serves data, two levels above creators/7, so file URLs take the form
        // server.url() + "creators/7/...".
        server = new StandInServer(creator.getParentFile().getParentFile());
        CreatorApi.register(server, app);
        // The app must point at the server before the activity is built, because the screen starts
        // loading during setup.
        pointAppAt(server);
        screen = Robolectric.buildActivity(UserPostActivity.class,
                new Intent(app, UserPostActivity.class).putExtra("uploadedBy", 7)).setup().get();
        // Waits for the refresh spinner to stop and at least one post to appear, so no test reads
        // a half-loaded list.
        runUntil(() -> !screen.bd.swipeRefreshLayout.isRefreshing() && screen.bd.recyclerView.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the following one.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The captions of the listed posts, in order. */
    private String captions() {
        // Binds every position into a freshly created holder instead of reading the list's child
        // views, so positions that were never laid out are captured too.
        RecyclerView list = screen.bd.recyclerView;
        runUntil(() -> !screen.bd.swipeRefreshLayout.isRefreshing());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            out.append(((TextView) holder.itemView.findViewById(R.id.tvCaption)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void showsTheProfileAndThePostsAndOpensAPost() {
        assertEquals("Asha", screen.bd.actionBar.tvUserName.getText().toString());
        assertEquals("0", screen.bd.actionBar.tvFollowersCount.getText().toString());
        // The text post's caption is its content, folded to "hello" here; the file river_walk.mp4
        // is listed as "river walk".
        assertEquals("hello;river walk;sunset;", captions().replace("Hello friends", "hello"));
        RecyclerView list = screen.bd.recyclerView;
        // Position 1 is the video post in the default order, so tapping it must open the video
        // preview.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();
        Intent preview = next();
        assertEquals(MyUploadPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the full file URL and the post type.
        assertEquals(server.url() + "creators/7/river_walk.mp4", preview.getStringExtra("videoUrl"));
        assertEquals("video", preview.getStringExtra("type"));

        screen.bd.actionBar.ivProfileImage.performClick();
        Intent image = next();
        // Tapping the profile picture opens a viewer for the me.png URL named in profile.json.
        assertEquals(server.url() + "creators/7/me.png", image.getStringExtra("url"));
        screen.bd.actionBar.ivInstagram.performClick();
        // The profile's instagram link is handed to the Instagram app's package.
        assertEquals("com.instagram.android", next().getPackage());
        // profile.json has no YouTube entry, so a message dialog shows instead of an intent.
        screen.bd.actionBar.ivYoutube.performClick();
        assertEquals("This user has not added a YouTube channel.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).getText().toString());
    }

    @Test
    public void typeChipsAndSortOrderFilterTheList() {
        ((Chip) screen.findViewById(R.id.chipVideo)).performClick();
        // The video chip narrows the list to the one video; clicking it again clears the filter.
        assertEquals("river walk;", captions());
        ((Chip) screen.findViewById(R.id.chipVideo)).performClick();
        assertEquals("Hello friends;river walk;sunset;", captions());
        // The sort dialog's newPost option orders by newest, so sunset, dated a minute ahead,
        // leads.
        screen.bd.actionBar.btnSortBy.performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.newPost).performClick();
        assertTrue(captions().startsWith("sunset;"));
        ((Chip) screen.findViewById(R.id.chipText)).performClick();
        // The text chip shows only the text post, whatever sort is active.
        assertEquals("Hello friends;", captions());
    }

    @Test
    public void followNeedsASignedInUserThenFollowsAndUnfollowsAfterAsking() {
        // With no signed-in user, Follow opens VideoLogin instead of following.
        screen.bd.actionBar.btnFollow.performClick();
        Intent login = next();
        assertEquals(VideoLogin.class.getName(), login.getComponent().getClassName());
        VideoLogin signIn = Robolectric.buildActivity(VideoLogin.class, login).setup().get();
        // Pressing btnStart finishes the login with RESULT_CANCELED, and the follower count stays
        // 0.
        signIn.findViewById(R.id.btnStart).performClick();
        assertTrue(signIn.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).getResultCode());
        assertEquals("0", screen.bd.actionBar.tvFollowersCount.getText().toString());

        // a user signed in earlier (the sign-in stand-in signs no one in)
        app.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE).edit().putInt("regIDVdo", 1).commit();
        // With regIDVdo stored as 1, Follow goes to the server; the count becomes 1 and the button
        // turns into Unfollow.
        screen.bd.actionBar.btnFollow.performClick();
        runUntil(() -> "1".contentEquals(screen.bd.actionBar.tvFollowersCount.getText()));
        assertEquals("Unfollow", screen.bd.actionBar.btnFollow.getText().toString());

        screen.bd.actionBar.followersLayout.performClick();
        // The followers screen is built from the intent the tap started, and it lists follower 1
        // as "User 1".
        FollowersActivity followers = Robolectric.buildActivity(FollowersActivity.class, next()).setup().get();
        ListView names = followers.findViewById(R.id.downloadList);
        runUntil(() -> names.getAdapter() != null);
        assertEquals("User 1", names.getAdapter().getItem(0));

        // Unfollowing asks first; only confirming brings the count back to 0.
        screen.bd.actionBar.btnFollow.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Unfollow Asha?", ((TextView) confirm.findViewById(R.id.tvDialogMessage)).getText().toString());
        confirm.findViewById(R.id.btnOk).performClick();
        runUntil(() -> "0".contentEquals(screen.bd.actionBar.tvFollowersCount.getText()));
        assertEquals("Follow", screen.bd.actionBar.btnFollow.getText().toString());
    }

    @Test
    public void theNotificationSwitchFollowsTheServer() {
        CompoundButton notify = screen.bd.actionBar.switchNotify;
        // The switch shows progress while the server answers; its checked state is asserted only
        // after the progress is hidden.
        notify.performClick();
        runUntil(() -> screen.bd.actionBar.progressNotify.getVisibility() != android.view.View.VISIBLE);
        assertTrue(notify.isChecked());
        notify.performClick();
        runUntil(() -> !notify.isChecked() && screen.bd.actionBar.progressNotify.getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void aCreatorWithoutPostsShowsTheNoDataText() throws Exception {
        // server.data is the served folder, so a creator folder added here is visible without
        // restarting the server.
        File empty = new File(server.data, "creators/8");
        empty.mkdirs();
        Files.write(new File(empty, "profile.json").toPath(), "{\"name\": \"Ravi\"}".getBytes("UTF-8"));
        UserPostActivity other = Robolectric.buildActivity(UserPostActivity.class,
                new Intent(app, UserPostActivity.class).putExtra("uploadedBy", 8)).setup().get();
        // The test waits for both the name and the empty view, since the profile and the posts
        // arrive separately.
        runUntil(() -> "Ravi".contentEquals(other.bd.actionBar.tvUserName.getText()) && other.bd.llNodata.isShown());
        assertEquals(0, other.bd.recyclerView.getAdapter().getItemCount());
        assertEquals("No posts yet", other.bd.nodata.getText().toString());
        // the first creator's screen, still open below, reloads its own list and leaves the other's alone
        ((Chip) screen.findViewById(R.id.chipVideo)).performClick();
        // The first screen, still open, reloads only its own list, and the second screen's list
        // stays empty.
        assertEquals("river walk;", captions());
        assertEquals(0, other.bd.recyclerView.getAdapter().getItemCount());
    }
}
