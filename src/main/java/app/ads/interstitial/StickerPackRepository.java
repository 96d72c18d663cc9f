package app.ads.interstitial;

import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker packs downloaded in this run of the app.
 */
public final class StickerPackRepository {
    public static final List<StickerPack> packs = new ArrayList<>();

    /** The downloaded pack with this identifier, or null. */
    public static StickerPack getStickerPack(String identifier) {
        for (StickerPack pack : packs) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }
}
