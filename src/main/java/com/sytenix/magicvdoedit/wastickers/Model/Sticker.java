package com.sytenix.magicvdoedit.wastickers.Model;

/**
 * One sticker of a pack: the address of its image, on the sticker server or, once the pack is
 * downloaded, a file of the app.
 */
public class Sticker {
    private final String urlPath;

    public Sticker(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getUrlPath() {
        return urlPath;
    }
}
