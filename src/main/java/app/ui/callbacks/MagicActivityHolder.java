/*
 * Holds one MagicActivity reference so other objects can reach that activity through it.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MagicActivity;

public final class MagicActivityHolder {
    public final MagicActivity activity;

    public MagicActivityHolder(MagicActivity activity) {
        this.activity = activity;
    }
}
