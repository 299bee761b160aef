package com.veldevio.jzb.db;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.veldevio.jzb.JzbApplication;

import java.io.File;

/**
 * The application's context with its databases on external storage, in the folder JZB, so that
 * the book outlives the app.
 */
public class GreenDaoContext extends ContextWrapper {

    private static final String DIR_NAME = "JZB";

    public GreenDaoContext() {
        super(JzbApplication.getContext());
    }

    /**
     * True when external storage is mounted and this app may write to it.
     */
    public static boolean checkExternalStorageCanWrite() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite();
    }

    @Override
    public File getDatabasePath(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Used by SQLiteOpenHelper before Android 8.1; later versions open getDatabasePath directly.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
