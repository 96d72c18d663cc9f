/*
 * Walks the create-own-sticker flow from the sticker home's bottom navigation to
 * CreateOwnStickerActivity, through the colour picker, to the saved file. It checks that a swatch
 * tap closes the picker and sets the colour. It also checks that the saved PNG is 512 pixels wide
 * and carries the picked colour at pixel (5, 5).
 */
package app.ui.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.CreateOwnStickerActivity;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.ui.stickers.dialog.ColorPickerDialog;
import editor.utils.StoragePaths;

/** D7: create own sticker, its backdrop colour picked in the colour picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateOwnStickerTest {
    /**
     * Native graphics mode lets the sticker bitmap really be drawn and encoded, so its pixels can
     * be read back.
     */
    @Test
    public void pickedColourIsTheSavedStickersBackdrop() throws Exception {
        WaStickerActivity home = Robolectric.buildActivity(WaStickerActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.sticker_bottom_nav)).setSelectedItemId(R.id.sticker_nav_create);
        // Selecting the create item only starts an activity, so its intent is taken from the
        // shadow and launched by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        CreateOwnStickerActivity create = Robolectric.buildActivity(CreateOwnStickerActivity.class, next).setup().get();

        create.findViewById(R.id.own_sticker_colour).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(ColorPickerDialog.class, picker.getClass());
        // The swatches sit in the first child of the dialog's content view; the one at position 3
        // is expected to be red.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        swatches.getChildAt(3).performClick();
        assertFalse(picker.isShowing());
        assertEquals(Color.RED, create.colorPicker.getColor());

        ((EditText) create.findViewById(R.id.own_sticker_text)).setText("Hi");
        create.findViewById(R.id.own_sticker_save).performClick();
        // The save is expected to finish through posted main-thread work, so the looper is idled
        // before the folder is read.
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(StoragePaths.root, "Stickers").listFiles();
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        Bitmap sticker = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(512, sticker.getWidth());
        assertEquals(Color.RED, sticker.getPixel(5, 5));
    }
}
