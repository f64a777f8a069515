// Stand-in for DropDownMenu's OnFilterItemClickListener (com.baiiu.filter.interfaces): an item picked in a single list.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
