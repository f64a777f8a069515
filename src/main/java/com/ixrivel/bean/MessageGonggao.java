/*
 * Holds one news or activity row: texts and coordinates as strings with getters only, plus
 * untile_etime as the only int field, so that field is 0 rather than null when it was never
 * filled.
 */
package com.ixrivel.bean;

/**
 * One news or activity row of MessageListActivity. in_time and end_time are seconds as
 * text; untile_etime is the hours left to sign up.
 */
public class MessageGonggao {

    private String id;
    private String name;
    private String author;
    private String description;
    private String in_time;
    private String end_time;
    private String actnum;
    private String postlat;
    /**
     * Two coordinate pairs are kept, postlat/postlng and lat/lng, all as text that must be parsed
     * before any numeric use.
     */
    private String postlng;
    private String lat;
    private String lng;
    private int untile_etime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getIn_time() {
        return in_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getActnum() {
        return actnum;
    }

    public String getPostlat() {
        return postlat;
    }

    public String getPostlng() {
        return postlng;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getUntile_etime() {
        return untile_etime;
    }
}
