package com.ixrivel.bean;

/**
 * One home banner. group "1" links an activity, "2" a project (link_id); end_time is in
 * seconds.
 */
public class Banner {

    private String pic;
    private String group;
    private String type;
    private String link_id;
    private String actnum;
    private String end_time;

    public String getPic() {
        return pic;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public String getLink_id() {
        return link_id;
    }

    public String getActnum() {
        return actnum;
    }

    public String getEnd_time() {
        return end_time;
    }
}
