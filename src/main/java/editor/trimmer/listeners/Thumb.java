package editor.trimmer.listeners;

import android.graphics.Bitmap;

public class Thumb {
    public Bitmap bitmap;
    public float lastTouchX;
    public int index;
    public float pos;
    public float value;
    public int width;

    /**
     * pos and value start at zero; the other fields keep Java defaults until set.
     */
    public Thumb(){
        this.pos = 0;
        this.value = 0;
    }
}
