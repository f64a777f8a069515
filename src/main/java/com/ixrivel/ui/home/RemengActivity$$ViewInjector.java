/*
 * Binds RemengActivity's five view fields by id and sends taps on three of them (iv_right_move,
 * tv_left_back and tv_right_search) to the target's onClick(View); tabs and vpMain are only looked
 * up and cast. reset nulls all five, and RemengActivity.initVaper checks vpMain for that null
 * state.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class RemengActivity$$ViewInjector<T extends RemengActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. castView fails, naming the
    // field, if the view's type differs from the field's; for example, tabs must be a
    // CustomPagerSlidingTabStrip and vpMain an APSTSViewPager.
    view = finder.findRequiredView(source, R.id.iv_right_move, "field 'ivRightMove' and method 'onClick'");
    target.ivRightMove = finder.castView(view, R.id.iv_right_move, "field 'ivRightMove'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Taps that the debouncing lets through reach the target, which dispatches on the view id.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onClick'");
    target.tvRightSearch = finder.castView(view, R.id.tv_right_search, "field 'tvRightSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the fields only; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.ivRightMove = null;
    target.tabs = null;
    target.vpMain = null;
    target.tvLeftBack = null;
    target.tvRightSearch = null;
  }
}
