/*
 * A pack is built in one of two ways. The public constructor plus one addSticker call per sticker
 * builds it; when downloaded is true, copy writes each file into the pack's folder and the stored
 * URI points at that copy. writeToParcel and the Parcel constructor carry identifier, name,
 * publisher, tray URI and sticker URLs in one shared order, but not the downloaded flag, so a pack
 * read back from a parcel has downloaded false and later addSticker calls keep their URIs without
 * copying.
 */
package com.sytenix.magicvdoedit.wastickers.Model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.interstitial.FileHelper;

/**
 * A WhatsApp sticker pack: as the sticker server lists it, or downloaded, when its tray and
 * stickers are copied into the app's files ("stickers/" + identifier).
 */
public class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    private final String publisher;
    public final Uri trayImageUri;
    private final boolean downloaded;
    private final List<Sticker> stickers = new ArrayList<>();

    /** The four texts (publisher e-mail, website, privacy policy, licence) are not kept. */
    public StickerPack(String identifier, String name, String publisher, Uri trayImageUri, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite,
                       Context context, boolean downloaded) throws IOException {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.downloaded = downloaded;
        // identifier is assigned before this line because copy builds the target folder from it.
        this.trayImageUri = downloaded ? copy(trayImageUri, context, "tray") : trayImageUri;
    }

    public String getPublisher() {
        return publisher;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getSticker(int index) {
        return stickers.get(index);
    }

    public void addSticker(Uri uri, Context context, int index) throws IOException {
        // The index becomes the file name: index 3 with a source "a.webp" gives "3.webp" in the
        // pack folder.
        stickers.add(new Sticker((downloaded ? copy(uri, context, String.valueOf(index)) : uri).toString()));
    }

    /** Copies a downloaded file into the pack's folder under the given name (its extension kept). */
    private Uri copy(Uri uri, Context context, String fileName) throws IOException {
        // Only the URI's path is read, so the URI must name a local file.
        File source = new File(uri.getPath());
        String name = source.getName();
        // The extension is everything from the last dot: "img.png" gives ".png", so the tray
        // becomes "tray.png"; with no dot, lastIndexOf is -1, Math.max makes it 0 and the whole
        // name is appended, as in "trayimg".
        File target = new File(new File(context.getFilesDir(), "stickers/" + identifier),
                fileName + name.substring(Math.max(name.lastIndexOf('.'), 0)));
        // try-with-resources closes the source stream even when the copy throws, and the
        // IOException reaches the caller.
        try (InputStream in = new FileInputStream(source)) {
            FileHelper.copy(in, target);
        }
        return Uri.fromFile(target);
    }

    private StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        // Reads must follow writeToParcel's order exactly; changing one side needs the same change
        // on the other.
        trayImageUri = Uri.parse(in.readString());
        // The flag is not in the parcel, so a pack read from one is treated as not downloaded.
        downloaded = false;
        // Sticker URLs come back in the order they were written.
        for (String url : in.createStringArrayList()) {
            stickers.add(new Sticker(url));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageUri.toString());
        List<String> urls = new ArrayList<>();
        for (Sticker sticker : stickers) {
            urls.add(sticker.getUrlPath());
        }
        dest.writeStringList(urls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild packs passed in intents, such as the details screen's
     * sticker_pack extra.
     */
    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
