package com.ixrivel.bean;

/**
 * Posted after the city or the login changed (and the cached filters were dropped): pages that
 * depend on them reload.
 */
public class MessageTexEvent {

    private boolean refresh;

    public MessageTexEvent(boolean refresh, String msg) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
