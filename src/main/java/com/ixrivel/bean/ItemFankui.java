package com.ixrivel.bean;

/**
 * One feedback message. type "0" is the user's own, any other number the reply.
 */
public class ItemFankui {

    private String type;
    private String info;

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
