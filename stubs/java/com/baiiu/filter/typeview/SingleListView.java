// Stand-in for DropDownMenu's SingleListView (com.baiiu.filter.typeview): a single-choice list panel reporting the picked item.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleListView<T> extends ListView implements AdapterView.OnItemClickListener {
    private SimpleTextAdapter<T> adapter;
    private OnFilterItemClickListener<T> onItemClickListener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setDivider(null);
        setOnItemClickListener(this);
    }

    /** Generic so that a chain started on {@code new SingleListView<>(context)} takes the adapter's item type. */
    @SuppressWarnings("unchecked")
    public <D> SingleListView<D> adapter(SimpleTextAdapter<D> adapter) {
        SingleListView<D> self = (SingleListView<D>) this;
        self.adapter = adapter;
        setAdapter(adapter);
        return self;
    }

    public SingleListView<T> onItemClick(OnFilterItemClickListener<T> listener) {
        onItemClickListener = listener;
        return this;
    }

    public void setList(List<T> list, int checkedPosition) {
        adapter.setList(list);
        if (checkedPosition >= 0 && checkedPosition < adapter.getCount()) {
            setItemChecked(checkedPosition, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(adapter.getItem(position));
        }
    }
}
