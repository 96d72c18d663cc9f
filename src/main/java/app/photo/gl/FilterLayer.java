package app.photo.gl;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * The engine view the adjust tool's values are sent to.
 */
public class FilterLayer {
    public final ImageGLSurfaceView imageView;

    public FilterLayer(ImageGLSurfaceView imageView) {
        this.imageView = imageView;
    }
}
