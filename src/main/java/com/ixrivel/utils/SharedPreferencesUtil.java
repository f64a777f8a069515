/*
 * Stores app settings and session data in the shared preferences file "ixrivel". saveData and
 * getData choose the typed put or get from the runtime class of the value or the default, and the
 * key-specific helpers wrap them. Login, user and city are saved as strings and read back as beans
 * through GsonUtil.fromJson. clearAll removes the authentication, login, city and user keys but
 * leaves the frist and tishi flags.
 */
package com.ixrivel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivel.bean.BeanCity;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.UserInfo;

public class SharedPreferencesUtil {

    private static final String FILE_NAME = "ixrivel";

    /**
     * Only Integer, Boolean, String, Float and Long are written; any other type changes nothing
     * but is still committed. A null object throws when getClass is called. commit writes
     * synchronously and blocks the caller until it finishes.
     */
    public static void saveData(Context context, String key, Object object) {
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, context.MODE_APPEND);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public static Object getData(Context context, String key, Object defaultObject) {
        // The default's class decides which getter is used. Reading a key with a default of a
        // different type than was saved throws ClassCastException from SharedPreferences, for
        // example getData(ctx, "frist", 0) after saving true. A default of an unsupported type
        // returns null.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = getSharedPreferences(context);

        if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /**
     * Uses a String default, so it must only be used for keys saved as strings.
     */
    public static Object getData(Context context, String key) {
        return getData(context, key, "");
    }

    //保存登录信息
    public static void saveLogin(Context context, Object object) {
        // Callers must pass the login as a JSON String. Other supported types are stored, but they
        // break the String cast in getLogin.
        saveData(context, "login", object);
    }

    //获取登录信息
    public static Login getLogin(Context context) {
        String response = (String) getData(context, "login");
        // The result for an absent key depends on GsonUtil; LoginHelper.Error treats a null result
        // as not logged in.
        return GsonUtil.fromJson(response, Login.class);
    }

    //清空登录信息
    public static void clearLogin(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().remove("login").commit();
    }

    //保存是否进入过应用
    public static void saveFrist(Context context, Object object) {
        saveData(context, "frist", object);
    }

    //是否进入过应用
    public static boolean getFrist(Context context) {
        // Returns false until a Boolean has been saved under frist.
        return (boolean) getData(context, "frist", false);
    }

    //保存用户信息
    public static void saveUser(Context context, Object object) {
        saveData(context, "user", object);
    }

    //获取用户信息
    public static UserInfo getUser(Context context) {
        String res = (String) getData(context, "user");
        return GsonUtil.fromJson(res, UserInfo.class);
    }

    //清空用户信息
    public static void clearUser(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().remove("user").commit();
    }

    //保存认证信息
    public static void saveAuthentication(Context context, Object object) {
        saveData(context, "authentication", object);
    }

    //获取认证信息
    public static Integer getAuthentication(Context context) {
        // Expects an Integer under authentication; an absent key gives 0.
        return (int) getData(context, "authentication", 0);
    }

    //清空认证信息
    public static void clearAuthentication(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().remove("authentication").commit();
    }

    //保存城市信息
    public static void saveCity(Context context, Object object) {
        saveData(context, "city", object);
    }

    //获取城市信息
    public static BeanCity getCity(Context context) {
        String res = (String) getData(context, "city");
        return GsonUtil.fromJson(res, BeanCity.class);
    }

    //清空城市信息
    public static void clearCity(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().remove("city").commit();
    }

    //保存提示状态
    public static void saveTishi(Context context, Object object) {
        saveData(context, "tishi", object);
    }

    //获取提示状态
    public static boolean getTishi(Context context) {
        return (boolean) getData(context, "tishi", false);
    }

    //清空所有用户信息
    public static void clearAll(Context context) {
        clearAuthentication(context);
        clearLogin(context);
        clearCity(context);
        clearUser(context);
    }
}
