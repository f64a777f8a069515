package com.ixrivel.bean;

import com.google.gson.JsonElement;

/**
 * The envelope of every reply: {"status":..,"message":..,"data":..,"extra":..}. data and extra are
 * handed out as JSON text for the callers to parse further: an object or array as its JSON, a
 * string as its content, an absent or null member as null.
 */
public class CommonBean {

    private int status;
    private String message;
    private JsonElement data;
    private JsonElement extra;

    public CommonBean() {
    }

    public CommonBean(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return text(data);
    }

    public String getExtra() {
        return text(extra);
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return element.toString();
    }
}
