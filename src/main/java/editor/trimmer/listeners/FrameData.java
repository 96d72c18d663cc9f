package editor.trimmer.listeners;

import android.graphics.Bitmap;

public class FrameData {
    public Bitmap bitmap;
    public float time;
    public int index;
    public float scale;
    public float offset;
    public int duration;

    /**
     * scale and offset start at zero; the other fields keep Java defaults until set.
     */
    public FrameData(){
        this.scale = 0;
        this.offset = 0;
    }
}
