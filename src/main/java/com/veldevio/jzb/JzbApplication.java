/*
 * Sets up process-wide services when the app starts: crash reporting, analytics with automatic
 * page collection, and then a greenDAO database named JZB_DATA.db. The single DaoSession and the
 * application context are kept in static fields, and other code reaches them through the static
 * getters. Both getters return null until onCreate has run. When external storage is writable, the
 * database is opened through a GreenDaoContext; otherwise the application itself is used as the
 * context.
 */
package com.veldevio.jzb;

import android.app.Application;
import android.content.Context;

import com.veldevio.jzb.db.GreenDaoContext;
import com.veldevio.jzb.db.MyOpenHelper;
import com.veldevio.jzb.db.greendao.DaoMaster;
import com.veldevio.jzb.db.greendao.DaoSession;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.greendao.database.Database;

public class JzbApplication extends Application {

    private static Context context;

    /**
     * Starts true for each application instance and is changed only through the setter below.
     */
    private boolean bFirstForCreateLabel = true;

    public boolean isbFirstForCreateLabel() {
        return bFirstForCreateLabel;
    }

    public void setbFirstForCreateLabel(boolean bFirstForCreateLabel) {
        this.bFirstForCreateLabel = bFirstForCreateLabel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JzbApplication.context = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        umeng_init();
        // The database is set up last, so getDaoSession stays null until the two SDK
        // initialisations have returned.
        setupDatabase(this);
    }
    void umeng_init(){

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

          //全局页面数据
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }
    private static final String DATABASE_NAME = "JZB_DATA.db";

    /**
     * One session is shared by every caller of getDaoSession, and it is replaced each time
     * setupDatabase runs.
     */
    private static DaoSession mDaoSession;

    void setupDatabase(Context context){
        GreenDaoContext greenDaoContext = null;
        //挂在 sd 卡读取数据库
        if (GreenDaoContext.checkExternalStorageCanWrite()) {
            greenDaoContext = new GreenDaoContext();
        }
        // A null greenDaoContext means storage was not writable, so the helper falls back to the
        // plain context passed in.
        Context cxt = greenDaoContext == null ? context : greenDaoContext;
        MyOpenHelper helper = new MyOpenHelper(cxt, DATABASE_NAME, null);
        // Requesting the writable database opens it here, during application start-up.
        Database db = helper.getWritableDb();
        //获取数据库对象
        mDaoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return mDaoSession;
    }
    public static Context getContext() {
        return context;
    }

}
