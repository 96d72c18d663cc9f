/*
 * Hosts the doodle screen. It loads the image file named by the "path" extra into DoodleView,
 * wires the size bar, colour list and tool buttons to that view, and on save overwrites the same
 * file with the painted result as a PNG. The static selectingShape flag is shared with DoodleView,
 * which reads it on each touch to decide whether to select a stroke or draw one.
 */
package com.ixviro.videoeditor.PhotoEditor.features.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import java.io.FileOutputStream;
import java.io.IOException;

import app.doodle.paint.ClearScreenLongClickListener;
import app.doodle.paint.ColorAdapter;
import app.doodle.paint.OpacityResetLongClickListener;
import app.doodle.paint.SizeSeekBarListener;
import app.editor.photo.features.tools.doodle.callback.ColorListener;

/**
 * Paints on the photo of extra "path": colours and patterns, brush size, a long press on Clear
 * clears (after asking), Select picks a stroke to resize (a long press on it resets the stroke's
 * opacity). Apply writes the painted photo back to the path and returns RESULT_OK.
 */
public class DoodleActivity extends AppCompatActivity implements ColorListener {
    /**
     * Static so that DoodleView can read it without a reference to this activity. onCreate resets
     * it, because a static outlives the previous screen.
     */
    public static boolean selectingShape;
    public DoodleView doodleView;
    public SeekBar sizeSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doodle_activity);
        selectingShape = false;
        String path = getIntent().getStringExtra("path");
        doodleView = findViewById(R.id.doodleView);
        doodleView.setImage(BitmapFactory.decodeFile(path));
        sizeSeekBar = findViewById(R.id.doodleSize);
        // The bar starts at the view's current brush size, truncated to an int.
        sizeSeekBar.setProgress((int) doodleView.getSize());
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        RecyclerView colors = findViewById(R.id.doodleColors);
        colors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(new ColorAdapter(this, this));
        findViewById(R.id.doodleClear).setOnLongClickListener(new ClearScreenLongClickListener(this));
        // Each toggle clears the selection, so a stroke picked in an earlier select session is not
        // left outlined. The button's selected state mirrors the flag.
        findViewById(R.id.doodleSelect).setOnClickListener(v -> {
            selectingShape = !selectingShape;
            v.setSelected(selectingShape);
            doodleView.selectedItem = null;
            doodleView.invalidate();
        });
        findViewById(R.id.doodleSelect).setOnLongClickListener(new OpacityResetLongClickListener(this));
        findViewById(R.id.doodleClose).setOnClickListener(v -> finish());
        findViewById(R.id.doodleSave).setOnClickListener(v -> {
            // Writes over the source file. Try-with-resources closes the stream whether the write
            // succeeds or fails.
            try (FileOutputStream out = new FileOutputStream(path)) {
                doodleView.getResult().compress(Bitmap.CompressFormat.PNG, 100, out);
                // RESULT_OK is set only when compress returns and the stream closes without an
                // IOException. On failure the result stays unset and a toast is shown.
                setResult(RESULT_OK);
            } catch (IOException e) {
                Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            }
            // Runs in both cases, so a failed save still leaves the screen.
            finish();
        });
    }
}
