package com.ge.daldemex.database.olddatabase.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ge.daldemex.database.olddatabase.DaoMaster;

/**
 * Opens the old database (daldemex-c1s.db) to read it for the move to daldemex2.db. An upgrade
 * keeps the stored rows and adds the tables the schema has.
 */
public class UpgradeHelper extends DaoMaster.OpenHelper {

    public static final String TAG = "UpgradeHelper";

    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "Upgrading old schema from version " + oldVersion + " to " + newVersion);
        DaoMaster.createAllTables(db, true);
    }
}
