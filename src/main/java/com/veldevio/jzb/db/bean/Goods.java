/*
 * A greenDAO entity with one table row per goods name. The key is generated on insert and the name
 * is kept unique, which is what lets ObjMgr.GoodsMgr.insert tell a duplicate apart.
 */
package com.veldevio.jzb.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A goods name; bLabel shows it as a label in AddActivity, enable marks it in goods management.
 */
@Entity
public class Goods {
    /**
     * This stays null on new objects, so the database assigns the key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Inserting a second goods with an equal name fails with SQLiteConstraintException, which
     * GoodsMgr turns into 1.
     */
    @Unique
    private String name;
    private boolean bLabel;
    private boolean enable;

    public Goods(Long id, String name, boolean bLabel, boolean enable) {
        this.id = id;
        this.name = name;
        this.bLabel = bLabel;
        this.enable = enable;
    }

    public Goods() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getBLabel() {
        return this.bLabel;
    }

    public void setBLabel(boolean bLabel) {
        this.bLabel = bLabel;
    }

    public boolean getEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
