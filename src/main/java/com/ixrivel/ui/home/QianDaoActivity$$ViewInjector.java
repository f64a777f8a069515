/*
 * Binds QianDaoActivity's eleven view fields to the views with matching ids in the source, and
 * sends taps on four of them (tv_left_back, tv_right_txt, tv_qd, ll_jifen_all) to the target's
 * single onClick(View), which switches on the view id. inject looks up each id with
 * findRequiredView, casts the view to the field's type with castView and stores it. reset nulls
 * the same eleven fields so the activity no longer holds the views.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class QianDaoActivity$$ViewInjector<T extends QianDaoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the inflated layout, and the quoted
    // text names the field and method in that error. A layout change that drops an id therefore
    // breaks injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, which is
    // why doClick is overridden and not onClick. The target gets the tapped view and dispatches on
    // its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Fields without a click handler are only looked up and cast. castView reports the field name
    // if the view is not of the declared type, for example if tv_jifen were not a
    // NumberAnimTextView.
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'pbProgressbar'");
    target.pbProgressbar = finder.castView(view, R.id.pb_progressbar, "field 'pbProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_lxqdjt, "field 'tvLxqdjt'");
    target.tvLxqdjt = finder.castView(view, R.id.tv_lxqdjt, "field 'tvLxqdjt'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_qd, "field 'tvQd' and method 'onClick'");
    target.tvQd = finder.castView(view, R.id.tv_qd, "field 'tvQd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_guizhe, "field 'tv_guizhe'");
    target.tv_guizhe = finder.castView(view, R.id.tv_guizhe, "field 'tv_guizhe'");
    view = finder.findRequiredView(source, R.id.ll_jifen_all, "field 'll_jifen_all' and method 'onClick'");
    target.ll_jifen_all = finder.castView(view, R.id.ll_jifen_all, "field 'll_jifen_all'");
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
   * Clears every field that inject set, in any order. The listeners already attached to the views
   * are left in place.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.tvTime = null;
    target.tvJifen = null;
    target.pbProgressbar = null;
    target.tvLxqdjt = null;
    target.tv_num = null;
    target.tvQd = null;
    target.tv_guizhe = null;
    target.ll_jifen_all = null;

  }
}
