/*
 * Exercises ObjMgr's DAOs under Robolectric: a Record round trip through insert, query, update and
 * delete, the order of queryAll, and refusal of a second goods with the same name. Each read-back
 * first detaches the DAO's cached entities. The query then builds a fresh object from the stored
 * row instead of returning the object just changed in memory.
 */
package com.veldevio.jzb.db;

import static com.veldevio.jzb.TestRecords.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldevio.jzb.JzbApplication;
import com.veldevio.jzb.TestRecords;
import com.veldevio.jzb.db.bean.Goods;
import com.veldevio.jzb.db.bean.Record;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjMgrTest {

    @Test
    public void recordIsReadBackUpdatedAndDeleted() {
        // insert returns the row id, which every later lookup in this test uses.
        long id = ObjMgr.getRecord().insert(new Record(null, 12.5, 3, "tea", at(2025, 6, 5, 9)));

        Record stored = reload(id);
        assertEquals("tea", stored.getDesc());
        assertEquals(12.5, stored.getIncome(), 0);
        assertEquals(3, stored.getCost(), 0);
        assertEquals(at(2025, 6, 5, 9), stored.getTime());

        stored.setIncome(20);
        stored.setDesc("cake");
        ObjMgr.getRecord().update(stored);
        assertEquals("cake", reload(id).getDesc());
        assertEquals(20, reload(id).getIncome(), 0);

        ObjMgr.getRecord().delete(id);
        assertNull(reload(id));
    }

    @Test
    public void queryAllListsRecordsOldestFirst() {
        TestRecords.add(2, 0, "second", at(2025, 6, 2, 9));
        TestRecords.add(3, 0, "third", at(2025, 6, 3, 9));
        TestRecords.add(1, 0, "first", at(2025, 6, 1, 9));

        // Records are inserted as second, third, first but come back in date order, 1 to 3 June.
        List<Record> all = ObjMgr.getRecord().queryAll();
        assertEquals(3, all.size());
        assertEquals("first", all.get(0).getDesc());
        assertEquals("second", all.get(1).getDesc());
        assertEquals("third", all.get(2).getDesc());
    }

    @Test
    public void secondGoodsOfTheSameNameIsRefused() {
        // Goods insert returns a status, not an id: 0 when the row is stored, non-zero when the
        // name already exists.
        assertEquals(0, ObjMgr.getGoods().insert(new Goods(null, "apple", true, true)));
        assertNotEquals(0, ObjMgr.getGoods().insert(new Goods(null, "apple", false, false)));

        JzbApplication.getDaoSession().getGoodsDao().detachAll();
        List<Goods> all = ObjMgr.getGoods().queryAll();
        assertEquals(1, all.size());
        // The surviving row is the first one, whose label flag was true, so the refused insert
        // changed nothing.
        assertTrue(all.get(0).getBLabel());
    }

    private static Record reload(long id) {
        JzbApplication.getDaoSession().getRecordDao().detachAll();
        return ObjMgr.getRecord().query(id);
    }
}
