/*
 * Carries twenty-three text fields, each returned unchanged by a getter named after the field with
 * its underscores kept (getAudit_flag, getCompany_id); the class has no setters and never assigns
 * a field itself.
 */
package com.ixrivel.bean;

/**
 * The user's profile and counters (User/userinfo). Every value is text, numbers included.
 */
public class UserInfo {

    private String account;
    private String name;
    private String sex;
    private String face;
    private String email;
    private String brand;
    private String specialty;
    private String bank;
    /**
     * score and charge are text, so arithmetic needs parsing first, and Integer.parseInt throws
     * NumberFormatException on anything but an optional sign and digits, an empty string included.
     */
    private String score;
    private String charge;
    private String audit;
    private String audit_flag;
    private String group;
    private String type;
    private String is_assistant;
    private String company_id;
    private String company_name;
    /**
     * Compared as strings these counters sort "10" before "9", so parse them before sorting or
     * comparing.
     */
    private String reservation;
    private String effective;
    private String un_effective;
    private String deal;
    private String building;
    private String unread;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getFace() {
        return face;
    }

    public String getEmail() {
        return email;
    }

    public String getBrand() {
        return brand;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getBank() {
        return bank;
    }

    public String getScore() {
        return score;
    }

    public String getCharge() {
        return charge;
    }

    public String getAudit() {
        return audit;
    }

    public String getAudit_flag() {
        return audit_flag;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public String getIs_assistant() {
        return is_assistant;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getReservation() {
        return reservation;
    }

    public String getEffective() {
        return effective;
    }

    public String getUn_effective() {
        return un_effective;
    }

    public String getDeal() {
        return deal;
    }

    public String getBuilding() {
        return building;
    }

    public String getUnread() {
        return unread;
    }
}
