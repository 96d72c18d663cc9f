/*
 * Runs the whole app start as a single test and reports the Home screen it ends on.
 * StartHost.serve starts the StandInServer on the data folder, and startToHome plays the launcher
 * through to Home, logging each screen. Home's view tree is then printed and rendered to a PNG.
 * The server is closed as soon as Home is reached, so only the screen already loaded is inspected.
 */
package com.sytenix.magicvdoedit;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixviro.videoeditor.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;
import testsupport.StartHost;

/**
 * Starts the app (the README's start command): the stand-in servers on 127.0.0.1 over a data
 * folder (-Dstandin.data, default src/test/resources/standin), the app's server settings pointed
 * at them, then the launcher, played through to Home like a first-time user. Prints Home's texts
 * and buttons and writes its picture to target/start/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data folder comes from the standin.data system property and falls back to
        // StartHost.SAMPLE when it is unset.
        File data = new File(System.getProperty("standin.data", StartHost.SAMPLE.getPath()));
        HomeActivity home;
        try (StandInServer server = StartHost.serve(data)) {
            System.out.println("stand-in server at " + server.url() + " serving " + data);
            home = StartHost.startToHome(screen -> System.out.println("screen: " + screen));
        }
        View root = home.getWindow().getDecorView();
        System.out.println("Home shows:");
        print(root);

        // Measuring and laying out the decor view at exactly 480x800 gives it the same size as the
        // bitmap, and the NATIVE graphics mode makes draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File shot = new File("target/start/home.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot.getAbsolutePath());
        // A non-empty PNG file is the only check; the printed text is there for the reader.
        assertTrue(shot.length() > 0);
    }

    /**
     * Walks the view tree depth first in child order; a view that is not VISIBLE is skipped
     * together with all of its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Clickable views are marked as buttons. Text views print their text only when it is
        // non-empty, and clickable images print their content description instead, since they have
        // no text.
        String button = view.isClickable() ? "[button] " : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + button + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.isClickable()) {
            System.out.println("  " + button + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
