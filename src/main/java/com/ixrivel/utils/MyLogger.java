package com.ixrivel.utils;

import android.util.Log;

/**
 * Debug log of the app under one tag. A null message is logged as "null".
 */
public class MyLogger {

    private static final String TAG = "ixrivel";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
