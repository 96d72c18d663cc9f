package com.sytenix.magicvdoedit.sdownloader.interfac;

/**
 * Told whether a native ad could be placed in its container.
 */
public interface NativeAdListener {
    void setNativeSuccess();

    void setNativeFailed();
}
