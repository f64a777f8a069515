/*
 * A plain holder of two text fields, info and desc, each with a getter and a setter; both start as
 * null.
 */
package com.ixrivel.bean;

/**
 * One row of DBHelper's item table.
 */
public class ItemDb {

    private String info;
    private String desc;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
