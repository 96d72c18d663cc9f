/*
 * Fills the strip with square frames read from the video. A size change or setVideo starts
 * loadFrames on a new thread, which posts the finished list to the UI thread, where onDraw lays
 * the frames left to right.
 */
package com.ixviro.videoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The trimmer's strip of frames: square thumbnails taken at equal steps through the video, read on
 * a background thread once the view has its size.
 */
public class TimeLineView extends View {
    private Uri videoUri;
    private List<Bitmap> frames = new ArrayList<>();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri uri) {
        videoUri = uri;
        // Before layout the width is 0, so loading waits for onSizeChanged.
        if (getWidth() > 0) {
            loadFrames(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Changes in height alone keep the current frames.
        if (videoUri != null && w != oldw) {
            loadFrames(w, h);
        }
    }

    private void loadFrames(int width, int height) {
        // The URI is captured so that a later setVideo does not change a load already running.
        Uri uri = videoUri;
        new Thread(() -> {
            List<Bitmap> loaded = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getContext(), uri);
                // The duration metadata is in milliseconds, while getFrameAtTime takes
                // microseconds.
                long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                // Enough squares to cover the width: 1000×120 gives ceil(8.33) = 9, with the last
                // one partly past the edge.
                int count = (int) Math.ceil((double) width / height);
                for (int i = 0; i < count; i++) {
                    // Frames are taken at i/count of the duration, starting at 0; a frame that
                    // comes back null is skipped, which shortens the strip.
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        loaded.add(Bitmap.createScaledBitmap(frame, height, height, false));
                    }
                }
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after a failure, posting whatever frames were read before it, and replaces
            // the old list.
            post(() -> {
                frames = loaded;
                invalidate();
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = 0;
        for (Bitmap frame : frames) {
            canvas.drawBitmap(frame, x, 0, null);
            x += frame.getWidth();
        }
    }
}
