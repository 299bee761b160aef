/*
 * Plain holder whose public fields carry a day summary, a month summary or a record.
 */
package com.veldevio.jzb.adapter.bean;

import com.veldevio.jzb.db.bean.Record;

/**
 * 这个类是为了返回一种类型的数据,该类型实际上是两种类型的混合.
 */
public class MoreRecordInfo {
    public int type;
    public RecordDay recordDay;
    public RecordMonth recordMonth;
    public Record record;
}
