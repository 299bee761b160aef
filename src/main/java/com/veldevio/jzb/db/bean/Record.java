/*
 * A greenDAO entity with one table row per ledger entry. ObjMgr.RecordMgr sorts the rows by time.
 * Income and cost are stored apart, and the tests expect the screens to show profit as income
 * minus cost: for example, 100 and 30 give 70.
 */
package com.veldevio.jzb.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One entry of the book: its income, its cost, what it was and when (epoch milliseconds).
 */
@Entity
public class Record {
    /**
     * This is null until insert fills it, and update and delete then find the row by it.
     */
    @Id(autoincrement = true)
    private Long id;
    private double income;
    private double cost;
    private String desc;
    private long time;

    public Record(Long id, double income, double cost, String desc, long time) {
        this.id = id;
        this.income = income;
        this.cost = cost;
        this.desc = desc;
        this.time = time;
    }

    public Record() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getIncome() {
        return this.income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getCost() {
        return this.cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
