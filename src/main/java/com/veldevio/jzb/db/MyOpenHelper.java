package com.veldevio.jzb.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.veldevio.jzb.db.greendao.DaoMaster;

/**
 * Opens the app's database; the tables are created on first open.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
