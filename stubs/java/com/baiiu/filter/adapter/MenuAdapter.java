// Stand-in for DropDownMenu's MenuAdapter (com.baiiu.filter.adapter): the titles and panel views of a drop-down filter menu.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space left below the open panel, in pixels. */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
