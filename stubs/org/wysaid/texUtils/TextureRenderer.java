package org.wysaid.texUtils;

/**
 * Stand-in for CGE's TextureRenderer (android-gpuimage-plus, not served): only its Viewport, the
 * rectangle the picture is drawn in.
 */
public class TextureRenderer {
    public static class Viewport {
        public int x, y, width, height;
    }
}
