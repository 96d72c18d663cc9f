package org.wysaid.nativePort;

/**
 * Stand-in for CGE's native image handler (android-gpuimage-plus, native, not served): it has an
 * address so the callers go on; attaching and running filters change nothing.
 */
public class CGEImageHandler {
    public long mNativeAddress = 1;

    public void nativeSetFilterWithAddress(long holder, long filter) {
    }

    public void nativeProcessingFilters(long holder) {
    }
}
