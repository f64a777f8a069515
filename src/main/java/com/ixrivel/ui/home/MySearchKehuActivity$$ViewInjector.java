/*
 * Binds MySearchKehuActivity's six view fields from the source view by id, casting each to its
 * field's type. It also routes clicks on the clear and search views to target.onClick through
 * debouncing listeners, and reset nulls the same fields so the activity stops holding its views.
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

public class MySearchKehuActivity$$ViewInjector<T extends com.ixrivel.ui.home.MySearchKehuActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, so the layout must contain all
   * six ids; the description strings only feed that error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables it, so a quick double tap fires onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
   * After reset the fields read null, which is what the activity's callbacks test on xRecyclerView
   * before touching views.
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
