/*
 * Binds the six views a SearchKehuActivity uses to its fields by resource id, and sends clicks on
 * the clear button and on the search label to the activity's onClick. inject looks up each view
 * through the Finder, which fails with the given description if a required view is missing, then
 * casts it to the field's type. reset nulls the same six fields, and the activity's delayed and
 * network callbacks check for that null before touching the list. Both click listeners are
 * DebouncingOnClickListener instances, which drop a repeat click that arrives right after another.
 */
package com.ixrivel.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class SearchKehuActivity$$ViewInjector<T extends SearchKehuActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
        target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
        // The description names both the field and the method, so a missing view reports that the
        // click binding failed too.
        view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
        target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
        // Both listeners forward to the single onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    /**
     * Must clear exactly the fields inject set, or the target keeps references to views it no
     * longer shows.
     */
    @Override public void reset(T target) {
        target.etQuery = null;
        target.searchClear = null;
        target.tvSearch = null;
        target.xRecyclerView = null;
        target.tvNoData = null;
        target.llNoData = null;
    }
}
