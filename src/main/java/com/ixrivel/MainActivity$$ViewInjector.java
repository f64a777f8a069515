/*
 * Fills MainActivity's tabs and vpMain fields from the layout in inject, and nulls both in reset
 * so the views are not kept after the screen is torn down.
 */
package com.ixrivel;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds MainActivity's tab strip and pager.
 */
public class MainActivity$$ViewInjector<T extends com.ixrivel.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field text when the id is missing, instead of returning
    // null.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = finder.castView(view, R.id.vp_main, "field 'vpMain'");
  }

  @Override public void reset(T target) {
    target.tabs = null;
    target.vpMain = null;
  }
}
