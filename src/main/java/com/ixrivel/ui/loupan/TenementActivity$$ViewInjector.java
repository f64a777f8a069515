/*
 * Binds the floor-plan screen's views to its fields: inject looks up each view by id in the
 * source, casts it to the field's type and stores it on the target, and also sends back-icon
 * clicks to onClick. reset sets the same five fields back to null, so the target may only use them
 * between the two calls.
 */
package com.ixrivel.ui.loupan;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class TenementActivity$$ViewInjector<T extends com.ixrivel.ui.loupan.TenementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, and the description string names the
    // field and the method in that error.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // The debouncing listener ignores a click that arrives before ButterKnife has re-enabled
    // clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    // The layout id wb_content is bound to the WebView field tvContent, so the id and the field
    // name differ.
    view = finder.findRequiredView(source, R.id.wb_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.wb_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gank_pb, "field 'gankPb'");
    target.gankPb = finder.castView(view, R.id.gank_pb, "field 'gankPb'");
  }

  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.tvContent = null;
    target.gankPb = null;
  }
}
