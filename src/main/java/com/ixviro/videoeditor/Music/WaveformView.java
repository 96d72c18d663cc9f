/*
 * Draws a sound file's frame gains as vertical bars, one bar per pixel column, and converts
 * between pixels, frames, seconds and milliseconds at the file's frame rate. Calls must come in
 * order: setSoundFile, then recomputeHeights. Until heights exist, onDraw draws nothing. The
 * caller writes offset, the selection bounds and the playback pixel directly. None of these writes
 * redraws the view, so the caller must invalidate it.
 */
package com.ixviro.videoeditor.Music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.editor.main.audio.SoundFile;

/**
 * The waveform of a SoundFile, one frame per pixel, scrolled left by offset. The selection
 * (selectionStart..selectionEnd) is drawn bright, the rest grey, and the playback position as a
 * line.
 */
public class WaveformView extends View {

    /** The trim screen listens to the waveform; it needs no calls from it. */
    public interface WaveformListener {
    }

    /**
     * After setSoundFile this holds a single entry, the total frame count, which zoomLevel 0
     * indexes.
     */
    public int[] lenByZoomLevel;
    public int zoomLevel;
    public boolean initialized;
    /**
     * Selection bounds in frames, start inclusive and end exclusive, as onDraw tests them.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * Frame drawn at pixel column 0. Because one frame is one pixel, this is also a scroll in
     * pixels.
     */
    public int offset;
    public WaveformListener listener;
    private SoundFile soundFile;
    private float[] heights;
    /**
     * -1 matches no frame index, so no playback line is drawn.
     */
    private int playback = -1;
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(20, 250, 226));
        unselectedPaint.setColor(Color.GRAY);
        playbackPaint.setColor(Color.WHITE);
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        lenByZoomLevel = new int[]{soundFile.getNumFrames()};
        zoomLevel = 0;
    }

    /** Scales the frame gains to 0..1 of half the height; density sets the line width. */
    public void recomputeHeights(float density) {
        int[] gains = soundFile.getFrameGains();
        // Starting at 1 keeps the division below from dividing by zero when the list is empty or
        // every gain is 0; all heights are then 0.
        int max = 1;
        for (int gain : gains) {
            max = Math.max(max, gain);
        }
        heights = new float[gains.length];
        for (int i = 0; i < gains.length; i++) {
            // Example: gains {10, 40, 20} give max 40 and heights {0.25, 1, 0.5}.
            heights[i] = (float) gains[i] / max;
        }
        selectedPaint.setStrokeWidth(density);
        unselectedPaint.setStrokeWidth(density);
        playbackPaint.setStrokeWidth(2 * density);
        initialized = true;
    }

    private double framesPerSecond() {
        // Example: 44100 Hz at 1024 samples per frame gives about 43.07 frames per second, so one
        // pixel is about 23.2 ms.
        return (double) soundFile.getSampleRate() / soundFile.getSamplesPerFrame();
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / framesPerSecond();
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values. At
        // 43.07 frames per second, 2 s gives 86.13 + 0.5, which casts to 86.
        return (int) (seconds * framesPerSecond() + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * 1000.0 / framesPerSecond() + 0.5);
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * framesPerSecond() / 1000.0 + 0.5);
    }

    public int secondsToFrames(double seconds) {
        // A pixel is one frame, so the pixel conversion is the frame conversion.
        return secondsToPixels(seconds);
    }

    /** The pixel being played, or -1 for none. */
    public void setPlayback(int pixel) {
        playback = pixel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (heights == null) {
            return;
        }
        int height = getMeasuredHeight();
        float center = height / 2f;
        // Stops at the right edge or at the last frame, whichever comes first, so a short file
        // leaves the rest of the view empty.
        for (int x = 0; x < getMeasuredWidth() && offset + x < heights.length; x++) {
            int frame = offset + x;
            // Bars reach at least 1 px above and below the centre so silent frames still show. A
            // height of 1 spans the whole view.
            float half = Math.max(1f, heights[frame] * center);
            Paint paint = frame >= selectionStart && frame < selectionEnd ? selectedPaint : unselectedPaint;
            canvas.drawLine(x, center - half, x, center + half, paint);
            // The playback line is drawn after the bar in the same column, so it covers that bar.
            if (frame == playback) {
                canvas.drawLine(x, 0, x, height, playbackPaint);
            }
        }
    }
}
