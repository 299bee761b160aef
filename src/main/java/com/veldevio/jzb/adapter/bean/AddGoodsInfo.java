package com.veldevio.jzb.adapter.bean;

/**
 * One row of the goods entry form: its name, the input hint and its type (1 for the name row).
 */
public class AddGoodsInfo {
    public String itemName;
    public String hint;
    public int type;

    public AddGoodsInfo(String itemName, String hint, int type) {
        this.itemName = itemName;
        this.hint = hint;
        this.type = type;
    }
}
