/*
 * Three text fields with getters only; the class never assigns them itself, so each reads null
 * until something fills the object.
 */
package com.ixrivel.bean;

/**
 * An available update (Public/check_update).
 */
public class Upload {

    private String version;
    private String remark;
    private String update_url;

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdate_url() {
        return update_url;
    }
}
