/*
 * Binds the login screen's views to fields of a LoginActivity and wires its clicks. inject looks
 * up each required view by resource id in source through finder, casts it into the matching target
 * field, and adds a listener to eight of the thirteen views. The listeners on tv_left_back,
 * tv_right_txt, tv_login, tv_login_re_password, search_clear, search_pass_clear, ripple1 and
 * ripple2 all forward to the single target.onClick. reset nulls the same thirteen fields, so it
 * pairs with an earlier inject to drop the activity's view references.
 */
package com.ixrivel.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.ixrivel.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step reuses the local view for the next id. findRequiredView throws with the given
   * description if the id is missing from source, and castView throws if the view is not of the
   * field's type. A failure partway stops injection and leaves the fields set so far assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    // The listener goes on the found view, not on the cast field. DebouncingOnClickListener drops
    // repeated clicks that arrive in quick succession before it calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view, so onClick can tell the sources apart by switching on its id.
          target.onClick(p0);
        }
      });
    // The title view is bound only as a field and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login_logo, "field 'tvLoginLogo'");
    target.tvLoginLogo = finder.castView(view, R.id.tv_login_logo, "field 'tvLoginLogo'");
    // Both text fields get no listener here; the activity adds focus listeners to them in init and
    // reads their text in Login.
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_login_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login_re_password, "field 'tvLoginRePassword' and method 'onClick'");
    target.tvLoginRePassword = finder.castView(view, R.id.tv_login_re_password, "field 'tvLoginRePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_pass_clear, "field 'searchPassClear' and method 'onClick'");
    target.searchPassClear = finder.castView(view, R.id.search_pass_clear, "field 'searchPassClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // ripple1 is a MaterialRippleLayout wired to the same handler; onClick treats it exactly like
    // the back button.
    view = finder.findRequiredView(source, R.id.ripple1, "field 'ripple1' and method 'onClick'");
    target.ripple1 = finder.castView(view, R.id.ripple1, "field 'ripple1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ripple2, "field 'ripple2' and method 'onClick'");
    target.ripple2 = finder.castView(view, R.id.ripple2, "field 'ripple2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title bar layout is bound last, as a field only.
    view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
  }

  /**
   * Assigns only nulls, so calling it twice, or before inject, leaves the fields null without any
   * error.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.tvLoginLogo = null;
    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.tvLogin = null;
    target.tvLoginRePassword = null;
    target.searchClear = null;
    target.searchPassClear = null;
    target.ripple1 = null;
    target.ripple2 = null;
    target.rlTitleBar = null;
  }
}
