package com.ixrivel.bean;

/**
 * Asks MainActivity to show the tab at this index.
 */
public class MainEvent {

    private int position;

    public MainEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
