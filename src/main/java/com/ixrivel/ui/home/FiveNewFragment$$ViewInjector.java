/*
 * Copies the view with id R.id.scroll_view from the given source into the target fragment's
 * scrollView field on inject, and sets that field back to null on reset.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.lib.zoomscroll.PullToZoomScrollViewEx;

public class FiveNewFragment$$ViewInjector<T extends FiveNewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override public void reset(T target) {
    target.scrollView = null;
  }
}
