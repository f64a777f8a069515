// Stand-in for DropDownMenu's second two-column panel type (com.baiiu.filter.typeview.DoubleListView2), used for the price menu: the same behaviour as DoubleListView.
package com.baiiu.filter.typeview;

import android.content.Context;

public class DoubleListView2<L, R> extends DoubleListView<L, R> {
    public DoubleListView2(Context context) {
        super(context);
    }
}
