package com.veldevio.jzb.adapter.bean;

/**
 * Totals of one day in the ledger; time is a moment of that day.
 */
public class RecordDay {
    private long time;
    private double income;
    private double cost;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
