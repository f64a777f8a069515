/*
 * Binds EditPassWordActivity's six views to its fields and sends clicks on the back icon and the
 * right-hand text to its onClick(View). Only those two views get a debouncing listener, so rapid
 * repeat taps on them reach onClick once. reset nulls all six fields.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class EditPassWordActivity$$ViewInjector<T extends EditPassWordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if tv_left_back is missing from the inflated
    // layout, so the layout and the activity must use the same ids.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three password fields get no listener, because EditPassword reads them directly when the
    // right-hand text is tapped.
    view = finder.findRequiredView(source, R.id.et_y_password, "field 'etYPassword'");
    target.etYPassword = (EditText) finder.castView(view, R.id.et_y_password, "field 'etYPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = (EditText) finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_new_new_a_password, "field 'etNewNewAPassword'");
    target.etNewNewAPassword = (EditText) finder.castView(view, R.id.et_new_new_a_password, "field 'etNewNewAPassword'");
  }

  /**
   * Clears every field that inject set, so the activity no longer refers to its views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.etYPassword = null;
    target.etNewPassword = null;
    target.etNewNewAPassword = null;
  }
}
