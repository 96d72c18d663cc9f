package app.ui.editor.views.dialogs.text;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;

import com.sytenix.magicvdoedit.R;

import app.ui.sticker.StickerItem;
import app.ui.sticker.listener.StickerLoadListener;

/**
 * The text dialog of the text screen: the typed text is drawn into a bitmap and handed to the
 * listener as a sticker; cancelling tells the listener it was closed.
 */
public class OverlayManager {
    public StickerLoadListener listener;

    public static OverlayManager create(Activity activity) {
        OverlayManager manager = new OverlayManager();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_text_sticker);
        EditText input = dialog.findViewById(R.id.textStickerInput);
        dialog.findViewById(R.id.textStickerDone).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            dialog.dismiss();
            manager.listener.onStickerSelected(new StickerItem(text), render(text, activity.getResources().getDisplayMetrics().density));
        });
        dialog.findViewById(R.id.textStickerCancel).setOnClickListener(v -> {
            dialog.dismiss();
            manager.listener.onClosed();
        });
        dialog.show();
        return manager;
    }

    /** White text with a dark outline on a transparent bitmap just large enough for it. */
    static Bitmap render(String text, float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(32 * density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int pad = (int) (4 * density);
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 2 * pad,
                (int) (metrics.descent - metrics.ascent) + 2 * pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.BLACK);
        canvas.drawText(text, pad, pad - metrics.ascent, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, pad, pad - metrics.ascent, paint);
        return bitmap;
    }
}
