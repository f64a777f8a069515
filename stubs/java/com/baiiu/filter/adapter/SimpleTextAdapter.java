// Stand-in for DropDownMenu's SimpleTextAdapter (com.baiiu.filter.adapter): a ListView adapter of checkable text rows.
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    protected final Context context;
    private List<T> list;

    public SimpleTextAdapter(List<T> list, Context context) {
        this.list = list == null ? new ArrayList<T>() : list;
        this.context = context;
    }

    public abstract String provideText(T item);

    /** Styles a newly made row. */
    protected abstract void initCheckedTextView(FilterCheckedTextView checkedTextView);

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView view = (FilterCheckedTextView) convertView;
        if (view == null) {
            view = createRow();
            initCheckedTextView(view);
        }
        view.setText(provideText(list.get(position)));
        return view;
    }

    protected FilterCheckedTextView createRow() {
        // This stub builds rows in code, whereas the library's adapter inflates them from its own
        // item layout.
        FilterCheckedTextView view = new FilterCheckedTextView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
