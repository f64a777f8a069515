package com.ixrivel.bean;

/**
 * My identity certification (User/queryauthorization). audit is text: "0" none, "1" pending,
 * "2" refused (auditinfo says why), any other value the certified state.
 */
public class Authorization {

    private String identification;
    private String pic1;
    private String pic2;
    private String audit;
    private String auditinfo;

    public String getIdentification() {
        return identification;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getAudit() {
        return audit;
    }

    public String getAuditinfo() {
        return auditinfo;
    }
}
