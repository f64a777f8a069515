/*
 * Binds the settings screen's nine views into a SettingActivity. inject looks up each view by id,
 * casts it to the declared widget type and stores it on the target. Six of them get a click
 * handler that forwards to target.onClick, which switches on the view id: the back icon,
 * edit-password, share, about, the cache row and the logout button. The title, the right-hand text
 * and the cache-size label are bound without handlers. reset nulls all nine fields.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;
import com.ixrivel.view.RoundButton;
import com.ixrivel.view.SuperTextView;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the quoted field if its id is absent, so
    // the inflated layout must contain all nine ids.
    view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, which keeps a double tap on back or logout from running onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view = (View) finder.findRequiredView(source, R.id.stv_edit_password, "field 'stvEditPassword' and method 'onClick'");
    target.stvEditPassword = (SuperTextView) finder.castView(view, R.id.stv_edit_password, "field 'stvEditPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.stv_share, "field 'stvShare' and method 'onClick'");
    target.stvShare = (SuperTextView) finder.castView(view, R.id.stv_share, "field 'stvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onClick'");
    target.stvAbout = (SuperTextView) finder.castView(view, R.id.stv_about, "field 'stvAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_hc_num, "field 'tvHcNum'");
    target.tvHcNum = (TextView) finder.castView(view, R.id.tv_hc_num, "field 'tvHcNum'");
    // The handler is on the whole cache row rather than on tvHcNum, so a tap anywhere in the row
    // opens the clear-cache prompt.
    view = (View) finder.findRequiredView(source, R.id.ll_qlhc, "field 'llQlhc' and method 'onClick'");
    target.llQlhc = (LinearLayout) finder.castView(view, R.id.ll_qlhc, "field 'llQlhc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    // castView fails if the view found under tv_out is not a RoundButton.
    target.tvOut = (RoundButton) finder.castView(view, R.id.tv_out, "field 'tvOut'");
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
   * Every field bound in inject is cleared here, including those without handlers.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.stvEditPassword = null;
    target.stvShare = null;
    target.stvAbout = null;
    target.tvHcNum = null;
    target.llQlhc = null;
    target.tvOut = null;
  }
}
