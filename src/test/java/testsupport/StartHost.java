package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.ixviro.videoeditor.Activity.IntroActivity;
import com.ixviro.videoeditor.Activity.StoragePermissionActivity;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.MagicSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.server.SettingsApi;
import standin.server.StandInServer;

/**
 * The host's part of starting the app: the stand-in settings server on a data folder, the app's
 * server setting ("apiUrl") pointed at it, and the main looper run while the app waits for it.
 */
public final class StartHost {
    /** The sample data folder the start command serves. */
    public static final File SAMPLE = new File("src/test/resources/standin");

    public static StandInServer serve(File data) throws IOException {
        StandInServer server = new StandInServer(data);
        server.handle("/settings", new SettingsApi(data, RuntimeEnvironment.getApplication()));
        pointAppAt(server);
        return server;
    }

    public static void pointAppAt(StandInServer server) {
        RuntimeEnvironment.getApplication().getSharedPreferences("servers", Context.MODE_PRIVATE)
                .edit().putString("apiUrl", server.url()).commit();
    }

    /** A data folder holding the sample settings with one text replaced. */
    public static File sampleWith(File folder, String from, String to) throws IOException {
        String json = new String(Files.readAllBytes(new File(SAMPLE, "settings.json").toPath()), "UTF-8");
        if (!json.contains(from)) {
            throw new IllegalArgumentException(from);
        }
        Files.write(new File(folder, "settings.json").toPath(), json.replace(from, to).getBytes("UTF-8"));
        return folder;
    }

    /** Lets the main looper and its clock run (100 ms steps) until done holds, for at most 2 min of real time. */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher as Android does and runs it until it opens its next screen. */
    public static MagicSplashActivity runSplash() {
        MagicSplashActivity splash = Robolectric.buildActivity(MagicSplashActivity.class).setup().get();
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return splash;
    }

    /** The next screen the app started, taken off the list (the system's permission dialog is passed over). */
    public static Intent nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Plays the user from the launcher to Home, telling each screen passed: allows storage (the host
     * grants it), starts the intro's welcome dialog. Returns Home, created.
     */
    public static HomeActivity startToHome(Consumer<String> screens) {
        screens.accept(runSplash().getClass().getSimpleName());
        for (Intent next = nextScreen(); ; next = nextScreen()) {
            String screen = next.getComponent().getClassName();
            screens.accept(screen.substring(screen.lastIndexOf('.') + 1));
            if (screen.equals(StoragePermissionActivity.class.getName())) {
                StoragePermissionActivity permission = Robolectric.buildActivity(StoragePermissionActivity.class, next).setup().get();
                permission.findViewById(R.id.textAllow).performClick();
                ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
                grantStorage();
                permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
            } else if (screen.equals(IntroActivity.class.getName())) {
                Robolectric.buildActivity(IntroActivity.class, next).setup().get().findViewById(R.id.textIntroStart).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.txtStart).performClick();
            } else {
                return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            }
        }
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }
}
