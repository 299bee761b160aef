package com.veldevio.jzb.adapter.bean;

/**
 * Totals of one month in the ledger; time is a moment of that month.
 */
public class RecordMonth extends RecordDay {
}
