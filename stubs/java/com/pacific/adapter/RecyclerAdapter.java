// Stand-in for the pacific adapter library's RecyclerAdapter (1.x API): the list given to the constructor is the backing list; every mutator notifies.
package com.pacific.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapterHelper> {
    protected final Context context;
    protected final List<T> data;
    protected final int[] layoutResIds;

    public RecyclerAdapter(Context context, List<T> data, int... layoutResIds) {
        this.context = context;
        this.data = data;
        this.layoutResIds = layoutResIds;
    }

    protected abstract void convert(RecyclerAdapterHelper helper, T item);

    @Override
    public RecyclerAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResIds[viewType], parent, false);
        return new RecyclerAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterHelper helper, int position) {
        convert(helper, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public int getSize() {
        return data.size();
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addAll(List<T> items) {
        int start = data.size();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addAllAt(int location, List<T> items) {
        data.addAll(location, items);
        notifyItemRangeInserted(location, items.size());
    }

    public void removeAt(int index) {
        data.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
