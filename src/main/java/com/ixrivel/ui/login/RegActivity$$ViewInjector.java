/*
 * Binds a RegActivity's views to its fields and its click handler. inject looks up each view by
 * resource id in source, casts it to the field's type and stores it on the target. For seven of
 * the views it also sets a debouncing click listener that forwards to target.onClick. reset is the
 * counterpart and clears all 21 fields to null. inject must run once the layout is in place,
 * because every lookup is required and fails when its id is absent.
 */
package com.ixrivel.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

/**
 * Generic over T, so the same injector serves RegActivity and any subclass of it. The fields it
 * writes have no access modifier on RegActivity, so code in this package can assign them.
 */
public class RegActivity$$ViewInjector<T extends com.ixrivel.ui.login.RegActivity> implements ButterKnife.Injector<T> {

  /**
   * finder decides how ids are resolved against source, so one method covers each kind of host
   * ButterKnife supports. The single local view is reused for every lookup, so each listener must
   * be attached before the next lookup overwrites it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method being bound. ButterKnife puts it into the
    // exception it throws when the view is missing or the cast fails, which is why it also names
    // onClick where a listener follows.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one. doClick
    // passes the clicked view, so the single onClick can branch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Views with no handler, such as this title, are only stored on the target.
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
    view = finder.findRequiredView(source, R.id.et_reg_tel, "field 'etRegTel'");
    target.etRegTel = finder.castView(view, R.id.et_reg_tel, "field 'etRegTel'");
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
    view = finder.findRequiredView(source, R.id.et_pan_code, "field 'etPanCode'");
    target.etPanCode = finder.castView(view, R.id.et_pan_code, "field 'etPanCode'");
    view = finder.findRequiredView(source, R.id.tv_company_code, "field 'tv_company_code'");
    target.tv_company_code = finder.castView(view, R.id.tv_company_code, "field 'tv_company_code'");
    view = finder.findRequiredView(source, R.id.et_reg_username, "field 'etRegUsername'");
    target.etRegUsername = finder.castView(view, R.id.et_reg_username, "field 'etRegUsername'");
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.tv_reg, "field 'tvReg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ty, "field 'tvTy' and method 'onClick'");
    target.tvTy = finder.castView(view, R.id.tv_ty, "field 'tvTy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Layout containers are bound as well, so RegActivity.init can hide whole groups of inputs at
    // once.
    view = finder.findRequiredView(source, R.id.ll_reg_yetai, "field 'll_reg_yetai'");
    target.ll_reg_yetai = finder.castView(view, R.id.ll_reg_yetai, "field 'll_reg_yetai'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'll_company'");
    target.ll_company = finder.castView(view, R.id.ll_company, "field 'll_company'");
    view = finder.findRequiredView(source, R.id.et_reg_email, "field 'etRegEmail'");
    target.etRegEmail = finder.castView(view, R.id.et_reg_email, "field 'etRegEmail'");
    view = finder.findRequiredView(source, R.id.et_reg_yetai, "field 'etRegYetai'");
    target.etRegYetai = finder.castView(view, R.id.et_reg_yetai, "field 'etRegYetai'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_hezuo, "field 'tv_hezuo' and method 'onClick'");
    target.tv_hezuo = finder.castView(view, R.id.tv_hezuo, "field 'tv_hezuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi'");
    target.ll_xieyi = finder.castView(view, R.id.ll_xieyi, "field 'll_xieyi'");
  }

  /**
   * Nulls the same 21 fields that inject set, in the same order. Listeners already attached stay
   * on the views; only the activity's references are dropped.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.etRegTel = null;
    target.etRegCod = null;
    target.rtvGetCode = null;
    target.etPanCode = null;
    target.tv_company_code = null;
    target.etRegUsername = null;
    target.tvReg = null;
    target.tvTy = null;
    target.ll_reg_yetai = null;
    target.ll_company = null;
    target.etRegEmail = null;
    target.etRegYetai = null;
    target.tvXieyi = null;
    target.etPassword = null;
    target.llPassword = null;
    target.cbAgree = null;
    target.tv_hezuo = null;
    target.ll_xieyi = null;
  }
}
