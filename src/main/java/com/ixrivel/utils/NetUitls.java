package com.ixrivel.utils;

import android.content.Context;

import com.ixrivel.network.TANetWorkUtil;

/**
 * Network checks for code that holds only a Context.
 */
public class NetUitls {

    /** Whether a connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        return TANetWorkUtil.isNetworkAvailable(context);
    }
}
