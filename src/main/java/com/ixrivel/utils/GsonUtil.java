package com.ixrivel.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixrivel.bean.CommonBean;

/**
 * Gson in the forms the app calls. Empty or unreadable text gives null (fromJson) or a failed
 * CommonBean (fromCommJson), never an exception.
 */
public class GsonUtil {

    /**
     * Status of the bean fromCommJson makes when the reply cannot be read.
     */
    public static final int STATUS_UNREADABLE = -1;

    private static final Gson gson = new Gson();

    public static CommonBean fromCommJson(String json) {
        CommonBean bean = fromJson(json, CommonBean.class);
        if (bean == null) {
            MyLogger.d("unreadable reply: " + json);
            bean = new CommonBean(STATUS_UNREADABLE, "数据解析失败");
        }
        return bean;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (EmptyUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            MyLogger.d(e.toString());
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        if (EmptyUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, token.getType());
        } catch (JsonParseException e) {
            MyLogger.d(e.toString());
            return null;
        }
    }
}
