// Stand-in for DropDownMenu's left-column variant of SimpleTextAdapter (com.baiiu.filter.adapter): the checked row turns white, the others take the list's background.
package com.baiiu.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.List;

public abstract class SimpleTextAdapter1<T> extends SimpleTextAdapter<T> {
    public SimpleTextAdapter1(List<T> list, Context context) {
        super(list, context);
    }

    @Override
    protected FilterCheckedTextView createRow() {
        FilterCheckedTextView view = super.createRow();
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(Color.WHITE));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
        return view;
    }
}
