/*
 * Binds the diary form's views to an AddRiZhiActivity: the back icon, title, submit text, three
 * image slots and the content editor. Five of them forward clicks to the single onClick(View),
 * which tells them apart by view id, so the clicked view is passed through as p0; reset nulls all
 * seven fields.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

import lib.lhh.fiv.library.FrescoImageView;

public class AddRiZhiActivity$$ViewInjector<T extends com.ixrivel.ui.mine.AddRiZhiActivity> implements ButterKnife.Injector<T> {

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here rather than later
   * with a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    // The submit text is both bound and clickable; its clicks reach the same onClick as the back
    // icon.
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each image slot gets its own debouncing listener, so taps in quick succession are filtered
    // before reaching onClick.
    view = finder.findRequiredView(source, R.id.item_img1, "field 'itemImg1' and method 'onClick'");
    target.itemImg1 = finder.castView(view, R.id.item_img1, "field 'itemImg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_img2, "field 'itemImg2' and method 'onClick'");
    target.itemImg2 = finder.castView(view, R.id.item_img2, "field 'itemImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_img3, "field 'itemImg3' and method 'onClick'");
    target.itemImg3 = finder.castView(view, R.id.item_img3, "field 'itemImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content editor has no handler; it is only read on submit.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.itemImg1 = null;
    target.itemImg2 = null;
    target.itemImg3 = null;
    target.tvContent = null;
  }
}
