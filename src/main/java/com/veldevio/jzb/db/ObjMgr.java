/*
 * Two static managers give the screens their queries on records and goods. Each call fetches its
 * DAO from the application's DaoSession again, so the session must be set up before the first
 * call, and a session set up later is used without rebuilding the managers. A goods insert reports
 * a repeated name as 1 instead of throwing.
 */
package com.veldevio.jzb.db;

import android.database.sqlite.SQLiteConstraintException;

import com.veldevio.jzb.JzbApplication;
import com.veldevio.jzb.db.bean.Goods;
import com.veldevio.jzb.db.bean.Record;
import com.veldevio.jzb.db.greendao.GoodsDao;
import com.veldevio.jzb.db.greendao.RecordDao;

import java.util.List;

/**
 * The screens' way to the stored records and goods, through the application's DaoSession.
 */
public class ObjMgr {

    private static final RecordMgr RECORD = new RecordMgr();
    private static final GoodsMgr GOODS = new GoodsMgr();

    public static RecordMgr getRecord() {
        return RECORD;
    }

    public static GoodsMgr getGoods() {
        return GOODS;
    }

    public static class RecordMgr {

        /**
         * The DAO is looked up on every call rather than kept, so it belongs to the session that
         * is current at the time of the call.
         */
        private RecordDao dao() {
            return JzbApplication.getDaoSession().getRecordDao();
        }

        public Record query(long id) {
            return dao().load(id);
        }

        /**
         * All records, oldest first.
         */
        public List<Record> queryAll() {
            return dao().queryBuilder().orderAsc(RecordDao.Properties.Time).list();
        }

        public long insert(Record record) {
            // Returns the new row id, and greenDAO also writes that key into record, which is how
            // TestRecords.add callers can read getId() afterwards.
            return dao().insert(record);
        }

        public void update(Record record) {
            dao().update(record);
        }

        public void delete(Long id) {
            dao().deleteByKey(id);
        }
    }

    public static class GoodsMgr {

        private GoodsDao dao() {
            return JzbApplication.getDaoSession().getGoodsDao();
        }

        /**
         * Returns 0 when stored, 1 when a goods of the same name is stored already.
         */
        public int insert(Goods goods) {
            try {
                dao().insert(goods);
                return 0;
            } catch (SQLiteConstraintException e) {
                return 1;
            }
        }

        /**
         * All goods in the order they were added.
         */
        public List<Goods> queryAll() {
            return dao().loadAll();
        }

        public void delete(Long id) {
            dao().deleteByKey(id);
        }
    }
}
