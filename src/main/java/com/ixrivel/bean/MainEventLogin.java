package com.ixrivel.bean;

/**
 * Posted after the profile is reloaded: lists whose rows depend on the login's state redraw.
 */
public class MainEventLogin {

    private boolean refresh;

    public MainEventLogin(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
