/*
 * Callback for the case where the user selects a tab that is already selected.
 */
package com.ixrivel.ui.ahome;

public interface OnTabReselectListener {
    /**
     * @Description: 再次选中一个标签时回调
     */
    void onTabReselect();
}
