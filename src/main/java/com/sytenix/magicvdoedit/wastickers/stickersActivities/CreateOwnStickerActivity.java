/*
 * The text field's background is the ColorDrawable held in colorPicker, and saving draws the field
 * itself into a bitmap, so the colour that drawable holds and the typed text both end up in the
 * PNG. The colour button opens ColorPickerDialog with a ColorChangeListener given this activity.
 */
package com.sytenix.magicvdoedit.wastickers.stickersActivities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.ui.stickers.dialog.ColorPickerDialog;
import app.ui.stickers.listeners.ColorChangeListener;
import editor.utils.StoragePaths;

/**
 * Makes a text sticker: the text typed on a backdrop of the colour picked, saved as a 512 x 512
 * PNG in "MagicVideoEditor/Stickers".
 */
public class CreateOwnStickerActivity extends AppCompatActivity {
    public ColorDrawable colorPicker;
    private EditText sticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_own_sticker);
        sticker = findViewById(R.id.own_sticker_text);
        // White until another colour is picked.
        colorPicker = new ColorDrawable(Color.WHITE);
        sticker.setBackground(colorPicker);
        findViewById(R.id.own_sticker_colour).setOnClickListener(
                v -> new ColorPickerDialog(this, new ColorChangeListener(this)).show());
        findViewById(R.id.own_sticker_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Clearing focus first keeps the cursor out of the drawing.
        sticker.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Maps the field's size onto 512 x 512: a 1024 x 256 field scales by 0.5 across and 2
        // down, so a non-square field is stretched.
        canvas.scale(512f / sticker.getWidth(), 512f / sticker.getHeight());
        // Undoes the field's scroll so the visible part of the text is what gets drawn.
        canvas.translate(-sticker.getScrollX(), -sticker.getScrollY());
        sticker.draw(canvas);
        // The millisecond timestamp gives each save its own file name.
        File file = new File(StoragePaths.root, "Stickers/sticker_" + System.currentTimeMillis() + ".png");
        // If the folder cannot be made, opening the stream throws FileNotFoundException, an
        // IOException, and the failure toast shows.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, getString(R.string.own_sticker_saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.own_sticker_failed, Toast.LENGTH_LONG).show();
        }
    }
}
