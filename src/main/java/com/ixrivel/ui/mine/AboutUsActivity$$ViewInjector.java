/*
 * Binds the about screen's views to the matching fields of an AboutUsActivity and wires its two
 * click handlers; inject does the lookups in layout order and reset drops the references again.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class AboutUsActivity$$ViewInjector<T extends com.ixrivel.ui.mine.AboutUsActivity> implements ButterKnife.Injector<T> {

  /**
   * Each id is looked up as required and cast to the field's type; the description string names
   * the field, and the handler if there is one, for the library's message when a view is absent.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // Back icon clicks reach onClick through a debouncing listener, so taps arriving in quick
    // succession are filtered first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'aboutVersion' and method 'onViewClicked'");
    target.aboutVersion = finder.castView(view, R.id.about_version, "field 'aboutVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.about_tv, "field 'aboutWebview'");
    target.aboutWebview = finder.castView(view, R.id.about_tv, "field 'aboutWebview'");
  }

  /**
   * Clears every bound view so the activity stops referencing them after unbinding.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.aboutVersion = null;
    target.aboutWebview = null;
  }
}
