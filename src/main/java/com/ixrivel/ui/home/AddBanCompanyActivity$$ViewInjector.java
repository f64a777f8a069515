/*
 * Wires the views of the bind-company screen into an AddBanCompanyActivity. inject finds each
 * required view by id in source and casts it into its field. For the back button, the right-hand
 * text and the get-code button, it also attaches a click listener that forwards to target.onClick.
 * reset nulls every bound field.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class AddBanCompanyActivity$$ViewInjector<T extends com.ixrivel.ui.home.AddBanCompanyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs. All three listeners
    // feed the single onClick, which branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The target field etZhanghao is declared as a TextView, so castView returns a TextView here
    // even though its neighbours are EditTexts.
    view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'etZhanghao'");
    target.etZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'etZhanghao'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.et_reg_cod, "field 'etRegCod'");
    target.etRegCod = finder.castView(view, R.id.et_reg_cod, "field 'etRegCod'");
    view = finder.findRequiredView(source, R.id.rtv_get_code, "field 'rtvGetCode' and method 'onClick'");
    target.rtvGetCode = finder.castView(view, R.id.rtv_get_code, "field 'rtvGetCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.etZhanghao = null;
    target.etCompany = null;
    target.etRegCod = null;
    target.rtvGetCode = null;
  }
}
