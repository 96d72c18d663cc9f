/*
 * Robolectric tests for the screen shown after a photo is saved. open writes a red JPEG to the
 * images folder and starts the screen with its path as saveImagePath. The HostScanner shadow
 * replaces media scanning and records each URI it hands out. That lets the tests match each
 * share's EXTRA_STREAM against the recorded list. The share buttons send ACTION_SEND to fixed app
 * packages or through a chooser, and the home and back buttons leave the screen.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;
import testsupport.HostStorage;
import testsupport.HostScanner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostScanner.class)
public class SavedPhotoActivityTest {
    @Before
    public void emptyDevice() {
        HostStorage.pin();
    }

    static SavedPhotoActivity open() {
        File photo = HostMedia.image(new File(StoragePaths.imagesDir, "saved.jpg"), 64, 48, "red");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPhotoActivity.class);
        intent.putExtra("saveImagePath", photo.getPath());
        return Robolectric.buildActivity(SavedPhotoActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePhotoSharesItToAnAppOrTheChooserAndGoesHome() {
        SavedPhotoActivity activity = open();
        ImageView image = activity.findViewById(R.id.ivSavedImage);
        // The image loads after setup, so its drawable is awaited.
        Await.until(() -> image.getDrawable() != null);

        activity.findViewById(R.id.ivWhatsApp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // Each share scans the photo once, so the first share uses entry 0.
        assertEquals(HostScanner.scanned.get(0), share.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.ivFacebook).performClick();
        assertEquals("com.facebook.katana", shadowOf(activity).getNextStartedActivity().getPackage());

        activity.findViewById(R.id.ivMoreShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The third share uses entry 2, after the two app-specific shares.
        assertEquals(HostScanner.scanned.get(2), any.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.ivHome).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledSaysSo() {
        SavedPhotoActivity activity = open();
        // Robolectric now fails any start that no installed activity can handle, so the
        // app-specific package counts as not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ivInstagram).performClick();
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        // After the toast, nothing has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
