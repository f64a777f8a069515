/*
 * Connects each annotated field of WebViewActivity to its view in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up each id and checks its type through
 * ButterKnife's Utils, which fails for any required view that is missing, so the layout must
 * contain all nine ids. unbind sets every field to null and drops the target, and calling it a
 * second time throws IllegalStateException. Field names in the messages match the activity's
 * fields, so renaming a field there means updating it here too.
 */
package com.ixrivel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.diy.progress.HProgressBarLoading;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.iv_app_title_right = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'iv_app_title_right'", ImageView.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.wv_activity_webview = Utils.findRequiredViewAsType(source, R.id.wv_activity_webview, "field 'wv_activity_webview'", WebView.class);
    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.top_progress, "field 'mTopProgress'", HProgressBarLoading.class);
    target.mTvCenterBadnet = Utils.findRequiredViewAsType(source, R.id.tv_center_badnet, "field 'mTvCenterBadnet'", TextView.class);
    target.btnBm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btnBm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.iv_app_title_right = null;
    target.rl_app_title_right = null;
    target.wv_activity_webview = null;
    target.mTopProgress = null;
    target.mTvCenterBadnet = null;
    target.btnBm = null;

    // Cleared last, so the exception check above guards every later call.
    this.target = null;
  }
}
