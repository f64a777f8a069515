/*
 * Four text fields read through getters only; nothing here sets them, so an unfilled field stays
 * null.
 */
package com.ixrivel.bean;

/**
 * My broker company (User/mycompany).
 */
public class JinjinGongsi {

    private String company_code;
    private String company_name;
    private String addr;
    private String contact;

    public String getCompany_code() {
        return company_code;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getAddr() {
        return addr;
    }

    public String getContact() {
        return contact;
    }
}
