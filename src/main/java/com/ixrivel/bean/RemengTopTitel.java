/*
 * Serializable so a tab can be put into a Bundle or Intent as an extra; id, name and pid have
 * setters, but only id and name can be read back.
 */
package com.ixrivel.bean;

import java.io.Serializable;

/**
 * One area tab of the hot projects screen.
 */
public class RemengTopTitel implements Serializable {

    private String id;
    private String name;
    private String pid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
