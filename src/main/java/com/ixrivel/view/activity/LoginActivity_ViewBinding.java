/*
 * Assigns the five view fields of a LoginActivity from views found by id in a source view, and
 * sets them back to null on unbind. Each lookup fails if its id is missing or the view is of
 * another class. unbind may run only once per binding.
 */
package com.ixrivel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is absent or of the wrong
    // class.
    target.rl_login_close = Utils.findRequiredViewAsType(source, R.id.rl_login_close, "field 'rl_login_close'", RelativeLayout.class);
    target.tv_login_yzm = Utils.findRequiredViewAsType(source, R.id.tv_login_yzm, "field 'tv_login_yzm'", TextView.class);
    target.et_activity_login_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'et_activity_login_phone'", EditText.class);
    target.et_activity_login_code = Utils.findRequiredViewAsType(source, R.id.et_activity_login_code, "field 'et_activity_login_code'", EditText.class);
    target.btn_activity_login_login = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login, "field 'btn_activity_login_login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.rl_login_close = null;
    target.tv_login_yzm = null;
    target.et_activity_login_phone = null;
    target.et_activity_login_code = null;
    target.btn_activity_login_login = null;
  }
}
