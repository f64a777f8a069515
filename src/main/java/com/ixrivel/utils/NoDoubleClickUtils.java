/*
 * Rejects repeated clicks by remembering the last click time in a static field shared by all
 * callers.
 */
package com.ixrivel.utils;

/**
 * <p>
 * 快速点击的Util
 * </p>
 */

public class NoDoubleClickUtils {

    // 两次点击按钮之间的点击间隔不能少于2000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static long lastClickTime;

    /**
     * 刷新上次的点击时间
     */
    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    /**
     * 判断当前是否重复点击<br></><b>必须加 synchronized </b>
     * @return true 重复 false 没有重复
     */
    public static synchronized boolean isDoubleClick() {
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        // A gap of up to and including 2000 ms counts as a repeat. The time is recorded either
        // way, so tapping once a second stays blocked.
        if ((curClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;

        } else {
            flag = false;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
