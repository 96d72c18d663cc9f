package org.wysaid.nativePort;

/**
 * Stand-in for CGE's deform filter (android-gpuimage-plus, native, not served): created with an
 * address so the callers go on; the deform calls leave the picture as it is.
 */
public class CGEDeformFilterWrapper {
    public long mNativeAddress;

    public CGEDeformFilterWrapper(int width, int height, float stride) {
        mNativeAddress = 1;
    }

    public void forwardDeform(float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
    }

    public void nativeBloatDeform(long holder, float x, float y, float w, float h, float radius, float intensity) {
    }

    public void nativeWrinkleDeform(long holder, float x, float y, float w, float h, float radius, float intensity) {
    }

    public void nativeRestore(long holder) {
    }

    public void nativeSetUndoSteps(long holder, int steps) {
    }

    public void nativeRelease(long holder) {
    }
}
