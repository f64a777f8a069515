/*
 * Binds the points-detail screen's five views to the activity's fields and sends back-view clicks
 * to the no-argument onClick(). reset nulls the same five fields, and the activity's delayed and
 * network callbacks check for that null before touching the list.
 */
package com.ixrivel.ui.mine;

import android.view.View;

import com.ixrivel.R;

public class JifenInfoActivity$$ViewInjector<T extends com.ixrivel.ui.mine.JifenInfoActivity> implements butterknife.ButterKnife.Injector<T> {

  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    // Stored as a plain View, so no cast is needed.
    target.ll_no_data = view;
    view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'mRecyclerView'");
    // castView checks the found view against the XRecyclerView field type, so an id bound to
    // another view type fails here.
    target.mRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.ll_no_data = null;
    target.mRecyclerView = null;
  }
}
