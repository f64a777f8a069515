/*
 * Binds the two views of the guide screen into a GuidActivity. inject looks up guide_view_group
 * and ll_indicator by id in source, requires each to exist, and casts it into the matching field.
 * reset sets both fields back to null.
 */
package com.ixrivel.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;

public class GuidActivity$$ViewInjector<T extends com.ixrivel.ui.GuidActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_view_group, "field 'guide_view_group'");
    target.guide_view_group = finder.castView(view, R.id.guide_view_group, "field 'guide_view_group'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
  }

  @Override public void reset(T target) {
    target.guide_view_group = null;
    target.ll_indicator = null;
  }
}
