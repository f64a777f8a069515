/*
 * Five text fields with getters only; with no setters or constructor, every value stays as the
 * object was filled and may be null.
 */
package com.ixrivel.bean;

/**
 * My bank card and balance (User/bankinfo).
 */
public class Account {

    private String account;
    private String bank;
    private String bankaccount;
    private String personal;
    private String charge;

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public String getPersonal() {
        return personal;
    }

    public String getCharge() {
        return charge;
    }
}
