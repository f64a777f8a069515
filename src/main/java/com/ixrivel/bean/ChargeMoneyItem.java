/*
 * Plain data holder with four string fields, each with a getter and setter that store and return
 * the value unchanged. Nothing is validated or converted, and every field stays null until it is
 * set.
 */
package com.ixrivel.bean;

public class ChargeMoneyItem {

    private String id;
    private String is_forcash;
    private String charge;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_forcash() {
        return is_forcash;
    }

    public void setIs_forcash(String is_forcash) {
        this.is_forcash = is_forcash;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
