/*
 * Shows a bitmap, fitted into a centred viewport, with no filtering. Work queued by queueEvent
 * runs in order on one background thread. Pictures are handed to the view on the main thread
 * through post.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.texUtils.TextureRenderer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for CGE's ImageGLSurfaceView (android-gpuimage-plus: GL and native code, not served).
 * Plain: it shows the picture as it is and hands it back as it is; the filter config and
 * intensities are kept but change no pixel. As with the engine, the "surface" (the handler) exists
 * once the view has a size, and events run in order on one "GL" thread.
 */
public class ImageGLSurfaceView extends ImageView {
    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public String mFilterConfig = "";
    public float mFilterIntensity = 1f;
    protected CGEImageHandler mImageHandler;
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();
    private final TextureRenderer.Viewport viewport = new TextureRenderer.Viewport();
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private volatile Bitmap image;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitViewport();
        if (mImageHandler == null && w > 0 && h > 0) {
            mImageHandler = new CGEImageHandler();
            if (surfaceCreatedCallback != null) {
                queueEvent(surfaceCreatedCallback::surfaceCreated);
            }
        }
    }

    /** The picture's rectangle fitted in the view; the whole view while there is no picture. */
    private void fitViewport() {
        Bitmap bmp = image;
        if (bmp == null) {
            viewport.width = getWidth();
            viewport.height = getHeight();
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bmp.getWidth(), getHeight() / (float) bmp.getHeight());
        viewport.width = Math.round(bmp.getWidth() * scale);
        viewport.height = Math.round(bmp.getHeight() * scale);
        viewport.x = (getWidth() - viewport.width) / 2;
        viewport.y = (getHeight() - viewport.height) / 2;
    }

    public CGEImageHandler getImageHandler() {
        return mImageHandler;
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    public TextureRenderer.Viewport getRenderViewport() {
        return viewport;
    }

    public void queueEvent(Runnable event) {
        glThread.execute(event);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        if (mImageHandler == null) {
            return;
        }
        queueEvent(() -> {
            image = bmp;
            fitViewport();
            requestRender();
        });
    }

    public void requestRender() {
        Bitmap bmp = image;
        post(() -> super.setImageBitmap(bmp));
    }

    public void flush(boolean applyFilter, Runnable runnable) {
        if (mImageHandler == null) {
            return;
        }
        queueEvent(() -> {
            if (runnable != null) {
                runnable.run();
            }
            requestRender();
        });
    }

    public void lazyFlush(boolean applyFilter, Runnable runnable) {
        flush(applyFilter, runnable);
    }

    /**
     * The config is only stored in this stub and no filter is ever drawn, unlike
     * android-gpuimage-plus, which parses the config and renders it.
     */
    public void setFilterWithConfig(String config) {
        mFilterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        mFilterIntensity = intensity;
    }

    public void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        if (mImageHandler != null) {
            mFilterIntensity = intensity;
        }
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        queueEvent(() -> callback.get(image.copy(Bitmap.Config.ARGB_8888, true)));
    }

    /**
     * This is empty in this stub, unlike the library's GLSurfaceView, where onPause pauses its GL
     * thread.
     */
    public void onPause() {
    }

    public void release() {
        if (mImageHandler != null) {
            queueEvent(() -> mImageHandler = null);
        }
    }
}
