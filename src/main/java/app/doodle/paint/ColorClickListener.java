/*
 * Handles a tap on one color swatch by turning the entry at its position into a ShaderPaint and
 * giving it to the DoodleActivity's doodle view. Tokens "1" to "5" decode the matching shader
 * drawable into a bitmap, and other entries are parsed as colors. The adapter is then rebound so
 * the marker moves.
 */
package app.doodle.paint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixviro.videoeditor.PhotoEditor.features.doodle.DoodleActivity;
import com.sytenix.magicvdoedit.R;

import java.util.Objects;

import app.editor.photo.features.tools.doodle.callback.ColorListener;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // While a shape is being chosen, color changes are refused and the selection stays as it
        // was.
        if (DoodleActivity.selectingShape) {
            Toast.makeText(this.adapter.context, "Please select shape", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.selectedPosition = position;
        ColorListener listener = adapter.listener;
        String color = adapter.colors.get(position);
        // The adapter's listener must be the DoodleActivity, because the cast fails for any other
        // ColorListener.
        DoodleActivity activity = (DoodleActivity) listener;
        Objects.requireNonNull(activity);
        Log.e("colorChange", color);
        // "1" to "5" select a shader image, anything else is a color value
        if (color.equalsIgnoreCase("1")) {
            // The drawable is decoded again on every tap, since nothing here keeps the bitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.doodle_shader1);
            activity.doodleView.setColor(new ShaderPaint(bitmap));
        } else if (color.equalsIgnoreCase("2")) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.doodle_shader2);
            activity.doodleView.setColor(new ShaderPaint(bitmap));
        } else if (color.equalsIgnoreCase("3")) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.doodle_shader3);
            activity.doodleView.setColor(new ShaderPaint(bitmap));
        } else if (color.equalsIgnoreCase("4")) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.doodle_shader4);
            activity.doodleView.setColor(new ShaderPaint(bitmap));
        } else if (color.equalsIgnoreCase("5")) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.doodle_shader5);
            activity.doodleView.setColor(new ShaderPaint(bitmap));
        } else {
            // A plain color such as "#FF0000" becomes a COLOR-type ShaderPaint.
            activity.doodleView.setColor(new ShaderPaint(Color.parseColor(color)));
        }
        // Rebinds every row so the previous row drops its marker and this one shows it.
        this.adapter.notifyDataSetChanged();
    }
}
