/*
 * Binds the views of MyKehuActivity's layout to that activity's fields through ButterKnife's
 * Finder. It also attaches click handlers: the back view calls the no-argument onClick(), and the
 * five status radio buttons call onClick(View) with the clicked view. inject must run before the
 * activity touches any of these fields, and reset nulls all twelve of them again.
 */
package com.ixrivel.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class MyKehuActivity$$ViewInjector<T extends com.ixrivel.ui.mine.MyKehuActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail at
   * once instead of leaving a null field. The quoted text only names the field and method in that
   * failure's message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before they reach doClick, so a fast
    // double tap on back asks the lifecycle helper to finish the activity only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view = finder.findRequiredView(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'");
    target.swipeRecyclerView = finder.castView(view, R.id.swipeRecyclerView, "field 'swipeRecyclerView'");
    view = finder.findRequiredView(source, R.id.dataloadinglayout, "field 'dataloadinglayout'");
    target.dataloadinglayout = finder.castView(view, R.id.dataloadinglayout, "field 'dataloadinglayout'");
    view = finder.findRequiredView(source, R.id.rb_kh_all, "field 'rbKhAll' and method 'onClick'");
    target.rbKhAll = finder.castView(view, R.id.rb_kh_all, "field 'rbKhAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is passed on, so the shared onClick(View) can switch on its id to
          // tell the five tabs apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_bb, "field 'rbKhBb' and method 'onClick'");
    target.rbKhBb = finder.castView(view, R.id.rb_kh_bb, "field 'rbKhBb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_dk, "field 'rbKhDk' and method 'onClick'");
    target.rbKhDk = finder.castView(view, R.id.rb_kh_dk, "field 'rbKhDk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_rg, "field 'rbKhRg' and method 'onClick'");
    target.rbKhRg = finder.castView(view, R.id.rb_kh_rg, "field 'rbKhRg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_qy, "field 'rbKhQy' and method 'onClick'");
    target.rbKhQy = finder.castView(view, R.id.rb_kh_qy, "field 'rbKhQy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rg_head, "field 'rgHead'");
    target.rgHead = finder.castView(view, R.id.rg_head, "field 'rgHead'");
    view = finder.findRequiredView(source, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    target.lineCompanyCursor = finder.castView(view, R.id.line_company_cursor, "field 'lineCompanyCursor'");
  }

  /**
   * Clears every field inject set, in the same order, so the activity holds no view references
   * after unbinding.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.swipeRecyclerView = null;
    target.dataloadinglayout = null;
    target.rbKhAll = null;
    target.rbKhBb = null;
    target.rbKhDk = null;
    target.rbKhRg = null;
    target.rbKhQy = null;
    target.rgHead = null;
    target.lineCompanyCursor = null;
  }
}
