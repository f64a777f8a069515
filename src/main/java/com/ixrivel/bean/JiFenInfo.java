package com.ixrivel.bean;

/**
 * One points record. create_time is seconds; type "1" is a gain.
 */
public class JiFenInfo {

    private String info;
    private String score;
    private String type;
    private String create_time;

    public String getInfo() {
        return info;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public String getCreate_time() {
        return create_time;
    }
}
