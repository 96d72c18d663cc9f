/*
 * query answers from StickerPackRepository at each call: a first segment of "stickers" returns one
 * pack's sticker rows, and any other first segment returns pack rows. openFile maps a URI onto the
 * app's files folder. A sticker's file name is the last segment of its stored URL, which for a
 * copied pack is the name copy gave it, such as "3.webp", and openFile resolves that same name
 * inside files/stickers/<id>/. Writes are not supported.
 */
package com.sytenix.magicvdoedit.wastickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.sytenix.magicvdoedit.wastickers.Model.Sticker;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import app.ads.interstitial.StickerPackRepository;

/**
 * The downloaded sticker packs as WhatsApp reads them when one is added ("<package>.stickercontentprovider",
 * WhatsApp's contract for sticker apps): metadata, metadata/<id>, stickers/<id>, and each file of a
 * pack's folder (files/stickers/<id>/) at stickers_asset/<id>/<file>.
 */
public class StickerContentProvider extends ContentProvider {
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};

    @Override
    public boolean onCreate() {
        // Nothing is set up here; the repository is read at each query.
        return true;
    }

    /** metadata (every pack), metadata/<id> (that pack) or stickers/<id> (its stickers, no emoji kept). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // The URI needs at least one path segment, and stickers/<id> needs two.
        if (path.get(0).equals("stickers")) {
            MatrixCursor stickers = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (Sticker sticker : StickerPackRepository.getStickerPack(path.get(1)).getStickers()) {
                // Each sticker's emoji column is left empty.
                stickers.addRow(new Object[]{Uri.parse(sticker.getUrlPath()).getLastPathSegment(), ""});
            }
            return stickers;
        }
        MatrixCursor packs = new MatrixCursor(PACK_COLUMNS);
        for (StickerPack pack : StickerPackRepository.packs) {
            // One segment (metadata) lists every pack; with two, metadata/abc gives only the pack
            // whose identifier is "abc".
            if (path.size() == 1 || pack.identifier.equals(path.get(1))) {
                // Values follow PACK_COLUMNS' order: the icon is the tray's file name, such as
                // "tray.png", the links and contact fields are empty, image_data_version is "1"
                // and the last two flags are 0.
                packs.addRow(new Object[]{pack.identifier, pack.name, pack.getPublisher(),
                        pack.trayImageUri.getLastPathSegment(), "", "", "", "", "", "", "1", 0, 0});
            }
        }
        return packs;
    }

    /** stickers_asset/<id>/<file>: the tray or a sticker of the pack. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        // stickers_asset/abc/tray.png maps to files/stickers/abc/tray.png; segment 1 is the pack
        // id and segment 2 the file.
        File file = new File(getContext().getFilesDir(), "stickers/" + path.get(1) + "/" + path.get(2));
        // Opened read-only whatever mode the caller asks for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only: insert returns no URI, and delete and update report 0 rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
