/*
 * Binds the views of RenzhengActivity's layout to the activity's fields and routes their clicks to
 * its handlers. inject looks up each view by id, casts it into the matching field, and for the
 * back button, confirm text, both photo views and the agreement text attaches a click listener.
 * reset clears those eight fields again.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

import lib.lhh.fiv.library.FrescoImageView;

public class RenzhengActivity$$ViewInjector<T extends RenzhengActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method, so the error raised when the id is absent from
    // the layout says which binding failed.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's handling
    // has been released, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The confirm text calls the no-argument onClick overload, the submit handler; the back
        // button and the photo views pass the view to the switch-based onClick.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_shenfen_card, "field 'etShenfenCard'");
    target.etShenfenCard = finder.castView(view, R.id.et_shenfen_card, "field 'etShenfenCard'");
    view = finder.findRequiredView(source, R.id.iv_zheng_img, "field 'ivZhengImg' and method 'onClick'");
    target.ivZhengImg = finder.castView(view, R.id.iv_zheng_img, "field 'ivZhengImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fan_img, "field 'ivFanImg' and method 'onClick'");
    target.ivFanImg = finder.castView(view, R.id.iv_fan_img, "field 'ivFanImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_xieyi, "field 'cbXieyi'");
    target.cbXieyi = finder.castView(view, R.id.cb_xieyi, "field 'cbXieyi'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The agreement text is bound to onViewClicked, which opens the agreement page.
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls every field set in inject; after this the activity must not use any of these views.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.etShenfenCard = null;
    target.ivZhengImg = null;
    target.ivFanImg = null;
    target.cbXieyi = null;
    target.tvXieyi = null;
  }
}
