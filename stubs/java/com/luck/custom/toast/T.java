// Stand-in for the com.luck.custom library's toast helper (com.luck.custom.toast.T): every variant shows the message as an Android Toast.
package com.luck.custom.toast;

import android.content.Context;
import android.widget.Toast;

public class T {
    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showAnimToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showAnimSuccessToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showAnimErrorToast(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
