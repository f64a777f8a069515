/*
 * Binds ForgetPasswordActivity's eight view fields from the layout and sends clicks on back, the
 * right-hand text and the get-code view to its onClick. inject resolves each id through the finder
 * and casts the view to the field's type, and reset nulls the same fields afterwards.
 */
package com.ixrivel.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four text inputs get no listeners. Their contents are only read when a click on another
    // view reaches onClick.
    view = finder.findRequiredView(source, R.id.et_reg_tel, "field 'etRegTel'");
    target.etRegTel = finder.castView(view, R.id.et_reg_tel, "field 'etRegTel'");
    view = finder.findRequiredView(source, R.id.et_reg_cod, "field 'etRegCod'");
    target.etRegCod = finder.castView(view, R.id.et_reg_cod, "field 'etRegCod'");
    // rtvGetCode is typed as a TextView but still receives a click listener. That listener is what
    // lets onClick start SendCord.
    view = finder.findRequiredView(source, R.id.rtv_get_code, "field 'rtvGetCode' and method 'onClick'");
    target.rtvGetCode = finder.castView(view, R.id.rtv_get_code, "field 'rtvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password_eg, "field 'etPasswordEg'");
    target.etPasswordEg = finder.castView(view, R.id.et_password_eg, "field 'etPasswordEg'");
  }

  /**
   * Clears the fields only. Each listener stays on its view, so a later click would still call
   * target.onClick.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.etRegTel = null;
    target.etRegCod = null;
    target.rtvGetCode = null;
    target.etPassword = null;
    target.etPasswordEg = null;
  }
}
