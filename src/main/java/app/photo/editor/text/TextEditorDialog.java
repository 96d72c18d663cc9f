/*
 * Dialog that collects a text and one of six swatch colours. The caller sets textInfo before
 * showing to prefill it and sets listener. Cancel, or Done with empty text, calls onCancel;
 * otherwise Done calls onDone with a new TextInfo. The dialog dismisses itself before calling
 * either.
 */
package app.photo.editor.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.sytenix.magicvdoedit.R;

/**
 * Asks for a text and its colour; Done hands them to listener.onDone, Cancel to onCancel. An
 * existing textInfo is shown for editing.
 */
public class TextEditorDialog extends DialogFragment {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN};

    public TextInfo textInfo;
    public TextEditorListener listener;
    /**
     * Starts white, is replaced by textInfo's colour when editing, then by each swatch tap.
     */
    private int color = Color.WHITE;

    public interface TextEditorListener {
        void onCancel();

        void onDone(TextInfo textInfo, Bitmap bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_editor_dialog, container, false);
        EditText input = view.findViewById(R.id.textInput);
        if (textInfo != null) {
            input.setText(textInfo.text);
            color = textInfo.color;
        }
        input.setTextColor(color);
        LinearLayout row = view.findViewById(R.id.textColors);
        for (int c : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> {
                // The tapped colour is kept for Done and previewed on the input's text.
                color = c;
                input.setTextColor(c);
            });
            // Width 0 with weight 1 gives each swatch an equal share of the row.
            row.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        view.findViewById(R.id.textCancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        view.findViewById(R.id.textDone).setOnClickListener(v -> {
            dismiss();
            String text = input.getText().toString();
            if (text.isEmpty()) {
                listener.onCancel();
            } else {
                // The bitmap argument is always null from this dialog, and a new TextInfo is built
                // rather than updating textInfo.
                listener.onDone(new TextInfo(text, color), null);
            }
        });
        return view;
    }
}
