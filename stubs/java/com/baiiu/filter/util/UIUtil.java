// Stand-in for DropDownMenu's UIUtil (com.baiiu.filter.util): dp to pixels.
package com.baiiu.filter.util;

import android.content.Context;

public class UIUtil {
    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
