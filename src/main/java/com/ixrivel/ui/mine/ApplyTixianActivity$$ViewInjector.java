/*
 * Connects an ApplyTixianActivity to its views. inject finds each required view, casts it and
 * stores it in one of eight fields. The back image, the right title text and the get-code text
 * each get a debouncing listener that calls target.onClick with the clicked view, so onClick tells
 * them apart by id. reset nulls all eight fields.
 */
package com.ixrivel.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

/**
 * Binds ApplyTixianActivity's views of activity_apply_tixian. Back, submit and get-code clicks go
 * to onClick.
 */
public class ApplyTixianActivity$$ViewInjector<T extends ApplyTixianActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The debouncing listener drops a quick second tap, so one press does not run the handler
    // twice.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    // The right title text doubles as the submit button; its click reaches apply through onClick.
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixian_money, "field 'tvTixianMoney'");
    target.tvTixianMoney = finder.castView(view, R.id.tv_tixian_money, "field 'tvTixianMoney'");
    view = finder.findRequiredView(source, R.id.tv_tixian_card, "field 'tvTixianCard'");
    target.tvTixianCard = finder.castView(view, R.id.tv_tixian_card, "field 'tvTixianCard'");
    view = finder.findRequiredView(source, R.id.et_tixian_money, "field 'etTixianMoney'");
    target.etTixianMoney = finder.castView(view, R.id.et_tixian_money, "field 'etTixianMoney'");
    view = finder.findRequiredView(source, R.id.et_tixian_code, "field 'etTixianCode'");
    target.etTixianCode = finder.castView(view, R.id.et_tixian_code, "field 'etTixianCode'");
    // The get-code text is a field as well as a click source because the countdown rewrites its
    // text and turns its clicks off and back on.
    view = finder.findRequiredView(source, R.id.tv_tixian_get_code, "field 'tvTixianGetCode' and method 'onClick'");
    target.tvTixianGetCode = finder.castView(view, R.id.tv_tixian_get_code, "field 'tvTixianGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in inject stay on the views; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.tvTixianMoney = null;
    target.tvTixianCard = null;
    target.etTixianMoney = null;
    target.etTixianCode = null;
    target.tvTixianGetCode = null;
  }
}
