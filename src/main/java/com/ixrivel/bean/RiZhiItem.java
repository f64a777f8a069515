package com.ixrivel.bean;

import java.util.ArrayList;

/**
 * One diary entry. create_time is seconds; week is the weekday name of a local entry.
 */
public class RiZhiItem {

    private String content;
    private String create_time;
    private String week;
    private ArrayList<String> pics;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public ArrayList<String> getPics() {
        return pics;
    }
}
