/*
 * Image view whose touch handling clears the pressed state whenever the default handling does not
 * consume the event. When that unconsumed event is ACTION_UP, it also cancels any pending long
 * press.
 */
package app.nav;

import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class NavImageButton extends AppCompatImageView {

    public NavImageButton(Context context) {
        super(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = super.onTouchEvent(event);

        if (!result) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelLongPress();
            }

            setPressed(false);
        }

        return result;
    }
}
