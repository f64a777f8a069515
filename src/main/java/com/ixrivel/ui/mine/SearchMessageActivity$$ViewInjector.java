/*
 * Binds the search screen's views into a SearchMessageActivity. inject looks up each view by
 * resource id in the given source, casts it to the field's widget type and stores it on the
 * target. For the clear button and the search label it also installs a click handler that forwards
 * to target.onClick. reset sets the same six fields back to null, and the activity's null checks
 * on xRecyclerView later detect that.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class SearchMessageActivity$$ViewInjector<T extends SearchMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description if the id is missing,
    // so every id used here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = (EditText) finder.castView(view, R.id.et_query, "field 'etQuery'");
    view = (View) finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = (ImageButton) finder.castView(view, R.id.search_clear, "field 'searchClear'");
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = (XRecyclerView) finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * All six bound fields are cleared, including the ones without click handlers.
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
