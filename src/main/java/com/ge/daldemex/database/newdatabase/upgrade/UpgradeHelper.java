package com.ge.daldemex.database.newdatabase.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daldemex.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens daldemex2.db. An upgrade keeps the stored rows and adds the tables a newer schema has.
 */
public class UpgradeHelper extends DaoMaster.OpenHelper {

    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
