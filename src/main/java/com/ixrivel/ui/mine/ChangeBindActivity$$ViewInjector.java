/*
 * Binds ChangeBindActivity's layout views to its fields and sends clicks on the back icon, the
 * right-hand text and the code button to the activity's single onClick(View), which then switches
 * on the view id. inject must run after the content view exists, because every lookup goes through
 * findRequiredView. reset clears the same eight fields, so the activity no longer holds any view
 * after unbinding.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class ChangeBindActivity$$ViewInjector<T extends ChangeBindActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails loudly if the id is not under source, and the description names both
    // the field and the method, so that error says which binding broke.
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back runs onClick once. All three listeners pass the clicked view on, and onClick tells them
    // apart by its id.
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
    // The four EditText fields get no listener, because the activity reads them only when the
    // right-hand text is tapped.
    view = finder.findRequiredView(source, R.id.et_my_zf_way, "field 'etMyZfWay'");
    target.etMyZfWay = (EditText) finder.castView(view, R.id.et_my_zf_way, "field 'etMyZfWay'");
    view = finder.findRequiredView(source, R.id.et_my_zf_zhao, "field 'etMyZfZhao'");
    target.etMyZfZhao = (EditText) finder.castView(view, R.id.et_my_zf_zhao, "field 'etMyZfZhao'");
    view = finder.findRequiredView(source, R.id.et_my_zf_man, "field 'etMyZfMan'");
    target.etMyZfMan = (EditText) finder.castView(view, R.id.et_my_zf_man, "field 'etMyZfMan'");
    view = finder.findRequiredView(source, R.id.et_my_zf_code, "field 'etMyZfCode'");
    target.etMyZfCode = (EditText) finder.castView(view, R.id.et_my_zf_code, "field 'etMyZfCode'");
    view = finder.findRequiredView(source, R.id.tv_my_get_code, "field 'tvMyGetCode' and method 'onClick'");
    target.tvMyGetCode = (TextView) finder.castView(view, R.id.tv_my_get_code, "field 'tvMyGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.etMyZfWay = null;
    target.etMyZfZhao = null;
    target.etMyZfMan = null;
    target.etMyZfCode = null;
    target.tvMyGetCode = null;
  }
}
