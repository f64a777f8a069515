/*
 * Binds seven views of a CityActivity layout to its fields by resource id and attaches click
 * handlers to two of them. reset clears the same fields. inject needs the layout to be in place,
 * since each lookup is required. The description strings only appear in the error raised when a
 * view is missing.
 */
package com.ixrivel.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;
import com.ixrivel.view.DataLoadingLayout;
import com.ixrivel.view.SuperTextView;

public class CityActivity$$ViewInjector<T extends com.ixrivel.ui.home.CityActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view both fills tvLeftBack and passes the clicked view to target.onClick, so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    // Unlike the back view, clicks on the city-name view call onViewClicked with no argument.
    view = finder.findRequiredView(source, R.id.stv_city_name, "field 'superTextView' and method 'onViewClicked'");
    target.superTextView = finder.castView(view, R.id.stv_city_name, "field 'superTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_local, "field 'tv_local'");
    target.tv_local = finder.castView(view, R.id.tv_local, "field 'tv_local'");
    view = finder.findRequiredView(source, R.id.dataloadinglayout, "field 'dataloadinglayout'");
    target.dataloadinglayout = finder.castView(view, R.id.dataloadinglayout, "field 'dataloadinglayout'");
  }

  /**
   * Nulling the fields drops the target's references to the views; the click listeners set in
   * inject are left on the views.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.superTextView = null;
    target.recyclerview = null;
    target.tv_local = null;
    target.dataloadinglayout = null;
  }
}
