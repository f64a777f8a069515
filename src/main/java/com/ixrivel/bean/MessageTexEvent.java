package com.ixrivel.bean;

/**
 * Posted after the city or the login changed (and the cached filters were dropped): pages that
 * depend on them reload.
 */
public class MessageTexEvent {

    private boolean refresh;
    private String msg;

    public MessageTexEvent(boolean refresh, String msg) {
        this.refresh = refresh;
        this.msg = msg;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getMsg() {
        return msg;
    }
}
