/*
 * Binds the search screen's views into fields of a SearchLouyuActivity and routes clicks on two of
 * them to its onClick method; reset later drops those field references. inject looks up each view
 * by id in the given source, casts it to the field's type and stores it on the target. It passes
 * each description string to the finder along with the lookup. Both the search text and the clear
 * button feed one shared onClick, so the target has to branch on the clicked view's id.
 */
package com.ixrivel.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class SearchLouyuActivity$$ViewInjector<T extends SearchLouyuActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // then forwards the view to doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'commonXRecyclerView'");
    target.commonXRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'commonXRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * Sets every field that inject filled back to null so the target no longer holds the views; the
   * click listeners attached to the views are left in place.
   */
  @Override public void reset(T target) {
    target.etQuery = null;
    target.tvSearch = null;
    target.searchClear = null;
    target.commonXRecyclerView = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
