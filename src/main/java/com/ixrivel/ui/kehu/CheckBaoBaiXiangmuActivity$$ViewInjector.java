/*
 * Binds the seven views the report-project picker screen uses into the target's fields and routes
 * clicks on the back button to the target's onClick. reset clears the same seven fields.
 */
package com.ixrivel.ui.kehu;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;

public class CheckBaoBaiXiangmuActivity$$ViewInjector<T extends com.ixrivel.ui.kehu.CheckBaoBaiXiangmuActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // each of these ids must exist in the activity's layout before inject runs.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // The debouncing listener drops further clicks that arrive while one is being handled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'commonXRecyclerView'");
    target.commonXRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'commonXRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * Only the field references are nulled; the click listener stays attached to the view itself.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.rlTitleBar = null;
    target.commonXRecyclerView = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
