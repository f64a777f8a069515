package com.ixrivel.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's current connection, as the type handed to TANetChangeObserver.onConnect.
 */
public class TANetWorkUtil {

    public enum netType {
        wifi, mobile, other, noneNet
    }

    /**
     * The type of the active connection, or noneNet when nothing is connected.
     */
    public static netType getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return netType.noneNet;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return netType.wifi;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return netType.mobile;
        }
        return netType.other;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getAPNType(context) != netType.noneNet;
    }
}
