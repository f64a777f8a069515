/*
 * Binds the activity sign-up detail screen's twelve views to their fields. Clicks on the back icon
 * and on the sign-up button both go to the target's onClick(View), which tells them apart by view
 * id. inject finds each view by its layout id, casts it to the field's type and stores it. reset
 * sets all twelve fields back to null, so nothing on the target may use them after that.
 */
package com.ixrivel.ui.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.ixrivel.R;

public class MessageHuodongActivity$$ViewInjector<T extends com.ixrivel.ui.message.MessageHuodongActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names both the field and the method in that error.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // The back icon's clicks pass through the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    // ripple1 and ripple2 are bound by their ids only, and no click is wired to them here.
    view = finder.findRequiredView(source, R.id.ripple1, "field 'ripple1'");
    target.ripple1 = finder.castView(view, R.id.ripple1, "field 'ripple1'");
    view = finder.findRequiredView(source, R.id.ripple2, "field 'ripple2'");
    target.ripple2 = finder.castView(view, R.id.ripple2, "field 'ripple2'");
    view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.gank_pb, "field 'gankPb'");
    target.gankPb = finder.castView(view, R.id.gank_pb, "field 'gankPb'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_bao_num, "field 'tvBaoNum'");
    target.tvBaoNum = finder.castView(view, R.id.tv_bao_num, "field 'tvBaoNum'");
    view = finder.findRequiredView(source, R.id.tv_jz_data, "field 'tvJzData'");
    target.tvJzData = finder.castView(view, R.id.tv_jz_data, "field 'tvJzData'");
    view = finder.findRequiredView(source, R.id.tv_bao, "field 'tvBao' and method 'onClick'");
    target.tvBao = finder.castView(view, R.id.tv_bao, "field 'tvBao'");
    // The sign-up button uses the same onClick as the back icon. Debouncing drops a second tap
    // that lands before clicks are re-enabled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'llButtom'");
    target.llButtom = finder.castView(view, R.id.ll_buttom, "field 'llButtom'");
  }

  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.ripple1 = null;
    target.ripple2 = null;
    target.rlTitleBar = null;
    target.gankPb = null;
    target.webview = null;
    target.tvBaoNum = null;
    target.tvJzData = null;
    target.tvBao = null;
    target.llButtom = null;
  }
}
