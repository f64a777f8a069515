/*
 * Carries one customer report as twenty-three text fields with getters only. Every value, the
 * times and status included, stays text, so a screen must parse each time as seconds and compare
 * status as a string such as "2", not as a number. A field the reply leaves out reads as null.
 */
package com.ixrivel.bean;

/**
 * A customer's report and its progress. Times are seconds as text; status is "0".."4".
 */
public class KehuInfo {

    private String type;
    private String name;
    private String title;
    private String mobile;
    private String gender;
    private String duties;
    private String brand;
    /**
     * Compare status with equals: "0" to "4" are strings, and a missing status is null, not "0",
     * so "0".equals(status) is false for it.
     */
    private String status;
    private String audit;
    private String checkinfo;
    /**
     * check_time, create_time and the other time fields hold seconds, so a Date needs the value
     * parsed and multiplied by 1000; for example "60" becomes 60000 ms.
     */
    private String check_time;
    private String create_time;
    private String agentname;
    private String agenttel;
    private String reservation_time;
    private String reserveinfo;
    private String book_time;
    private String cbook_time;
    private String cbook_info;
    private String contact_time;
    private String ccontact_time;
    private String ccontact_info;
    private String charge_time;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDuties() {
        return duties;
    }

    public String getBrand() {
        return brand;
    }

    public String getStatus() {
        return status;
    }

    public String getAudit() {
        return audit;
    }

    public String getCheckinfo() {
        return checkinfo;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAgentname() {
        return agentname;
    }

    public String getAgenttel() {
        return agenttel;
    }

    public String getReservation_time() {
        return reservation_time;
    }

    public String getReserveinfo() {
        return reserveinfo;
    }

    public String getBook_time() {
        return book_time;
    }

    public String getCbook_time() {
        return cbook_time;
    }

    public String getCbook_info() {
        return cbook_info;
    }

    public String getContact_time() {
        return contact_time;
    }

    public String getCcontact_time() {
        return ccontact_time;
    }

    public String getCcontact_info() {
        return ccontact_info;
    }

    public String getCharge_time() {
        return charge_time;
    }
}
