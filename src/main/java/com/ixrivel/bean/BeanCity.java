package com.ixrivel.bean;

import com.google.gson.Gson;

/**
 * A city (City/lists, Data/position). toString gives the JSON it is saved as, which
 * SharedPreferencesUtil.getCity reads back. closed "1" means the city is not opened yet.
 */
public class BeanCity {

    private String id;
    private String name;
    private String pid;
    private String servicephone;
    private String sort;
    private String closed;

    public BeanCity(String id, String name, String pid, String servicephone, String sort, String closed) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.servicephone = servicephone;
        this.sort = sort;
        this.closed = closed;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServicephone() {
        return servicephone;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
