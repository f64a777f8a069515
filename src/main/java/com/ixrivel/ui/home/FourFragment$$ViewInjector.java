/*
 * Connects a FourFragment to its inflated views. inject looks up each required view in source by
 * id, casts it and stores it in one of the four fields. It gives each of the six list rows a
 * debouncing listener that calls target.onClick with the clicked view. reset nulls the four fields
 * again, so they are null both before inject runs and after reset.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

/**
 * Binds FourFragment's title bar and unread box, and routes the six list rows to onClick.
 */
public class FourFragment$$ViewInjector<T extends com.ixrivel.ui.home.FourFragment> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with an error naming the field or method in its third argument when the
   * id is not in source, so a layout that lacks any of these ten ids stops injection instead of
   * leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack'");
    // castView casts to the field's declared type, here ImageView; a view of another type fails
    // here instead of at first use.
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view = finder.findRequiredView(source, R.id.cb_four_unread, "field 'cbFourUnread'");
    target.cbFourUnread = finder.castView(view, R.id.cb_four_unread, "field 'cbFourUnread'");
    view = finder.findRequiredView(source, R.id.stv_four_news, "method 'onClick'");
    // The debouncing listener drops a tap that follows another too quickly, so a double tap on a
    // row opens its list once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so that the single onClick can tell the six rows apart
          // by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stv_four_huodong, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stv_four_zhengce, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stv_four_jinrong, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stv_four_xushang, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stv_four_fujin, "method 'onClick'");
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
   * Only the view fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.cbFourUnread = null;
  }
}
