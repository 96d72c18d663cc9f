package com.sytenix.magicvdoedit.erm.ermdb;

/**
 * Queries on the earn section's database.
 */
public class CommonDbCalls {

    /** Keeps the newest shownVedios entries of the shown-videos list and deletes the older ones. */
    public void deleteList(AppDatabase db, int shownVedios) {
        db.getWritableDatabase().execSQL(
                "DELETE FROM shown_videos WHERE id NOT IN (SELECT id FROM shown_videos ORDER BY id DESC LIMIT ?)",
                new Object[]{shownVedios});
    }
}
