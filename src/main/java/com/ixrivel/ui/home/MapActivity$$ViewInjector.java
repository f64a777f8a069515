/*
 * Connects a MapActivity to activity_map. inject finds, casts and stores the four views and makes
 * the back image call onClick, which takes no view. reset nulls those four fields.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

/**
 * Binds MapActivity's views of activity_map; back goes to onClick.
 */
public class MapActivity$$ViewInjector<T extends com.ixrivel.ui.home.MapActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click, and the listener drops the clicked view
    // because MapActivity.onClick takes no parameter.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    // tvMapPosition must be a TextView in the layout, or castView fails here.
    view = finder.findRequiredView(source, R.id.tv_map_position, "field 'tvMapPosition'");
    target.tvMapPosition = finder.castView(view, R.id.tv_map_position, "field 'tvMapPosition'");
  }

  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.tvMapPosition = null;
  }
}
