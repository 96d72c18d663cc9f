package com.sytenix.magicvdoedit.sdownloader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database of the maker's other apps, as the settings list them.
 */
public class MainAppDatabase extends SQLiteOpenHelper {

    public MainAppDatabase(Context context) {
        super(context, "apps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (pkgName TEXT PRIMARY KEY, activityDestination TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
