/*
 * Five text fields with getters only; nothing here sets them, so an unfilled field stays null.
 */
package com.ixrivel.bean;

/**
 * One withdrawal record. audit "0" pending, "-1" refused, else paid; times in seconds.
 */
public class PersentRecord {

    private String charge;
    private String bank;
    private String audit;
    /**
     * create_time and audit_time must be parsed and multiplied by 1000 for milliseconds; for
     * example "90" gives 90000 ms.
     */
    private String create_time;
    private String audit_time;

    public String getCharge() {
        return charge;
    }

    public String getBank() {
        return bank;
    }

    public String getAudit() {
        return audit;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAudit_time() {
        return audit_time;
    }
}
