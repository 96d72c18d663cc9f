/*
 * Keeps its texts and button flags from the constructor and applies them in onCreate. Visibility
 * only hides a button; its text and click handler are set either way. Both buttons go straight to
 * the listener, and neither button dismisses the dialog.
 */
package base.app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytenix.magicvdoedit.R;

/**
 * A message dialog with a title and up to two buttons; the listener gets the clicks.
 */
public class CommonDialog extends Dialog {
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    /**
     * False hides the negative button with GONE, so it takes no space.
     */
    private final boolean showNegative;
    private final boolean showPositive;
    /**
     * Must be set before a visible button is tapped, or the click throws a NullPointerException.
     */
    public Listener listener;

    public CommonDialog(Context context, String title, String message, String positiveText, String negativeText,
                        boolean cancelable, boolean showNegative, boolean showPositive) {
        super(context);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.showNegative = showNegative;
        this.showPositive = showPositive;
        // False ignores back presses and outside touches, leaving only the buttons to close the
        // dialog through the listener.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.textDialogTitle)).setText(title);
        ((TextView) findViewById(R.id.textDialogMessage)).setText(message);
        TextView positive = findViewById(R.id.textPositive);
        TextView negative = findViewById(R.id.textNegative);
        positive.setText(positiveText);
        negative.setText(negativeText);
        positive.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        negative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        // The dialog stays open unless the listener dismisses it.
        positive.setOnClickListener(v -> listener.onPositiveButtonClick());
        negative.setOnClickListener(v -> listener.onNegativeButtonClick());
    }

    public interface Listener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }
}
