// Stand-in for DropDownMenu's OnFilterDoneListener (com.baiiu.filter.interfaces), in the four-value form the app's menu reports.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(String areaId, String trade, String type, String priceId);
}
