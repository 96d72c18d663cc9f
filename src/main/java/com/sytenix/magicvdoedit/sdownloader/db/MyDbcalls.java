package com.sytenix.magicvdoedit.sdownloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes to the app's database.
 */
public class MyDbcalls {

    /** Stores one app; a package already stored gets the new destination. */
    public void insertAppsDetail(MainAppDatabase db, String pkgName, String activityDestination, Context context) {
        ContentValues values = new ContentValues();
        values.put("pkgName", pkgName);
        values.put("activityDestination", activityDestination);
        db.getWritableDatabase().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
