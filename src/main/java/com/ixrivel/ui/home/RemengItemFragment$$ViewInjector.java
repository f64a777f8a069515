/*
 * Binds the list page's two views into RemengItemFragment's fields: inject looks up each id in the
 * source through the ButterKnife finder, whose required lookup fails when the view is absent, and
 * casts it into the field. reset sets both fields back to null.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.view.DataLoadingLayout;
import com.ixrivel.view.swiperecyclerview.SwipeRecyclerView;

public class RemengItemFragment$$ViewInjector<T extends RemengItemFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'");
    target.swipeRecyclerView = finder.castView(view, R.id.swipeRecyclerView, "field 'swipeRecyclerView'");
    view = finder.findRequiredView(source, R.id.dataloadinglayout, "field 'dataloadinglayout'");
    target.dataloadinglayout = finder.castView(view, R.id.dataloadinglayout, "field 'dataloadinglayout'");
  }

  @Override public void reset(T target) {
    target.swipeRecyclerView = null;
    target.dataloadinglayout = null;
  }
}
