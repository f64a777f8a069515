/*
 * Binds the views of SqliteActivity's layout to its annotated fields and connects its three login
 * buttons to its onClick method. On reset it clears those same fields again. ButterKnife calls
 * inject with a Finder and a source to search. Each id is looked up with findRequiredView, cast to
 * the field's declared type with castView, and stored directly into the target's package-visible
 * field. The quoted strings only describe each binding in error messages. reset sets all sixteen
 * fields to null so the target no longer holds the views.
 */
package com.ixrivel;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SqliteActivity$$ViewInjector<T extends SqliteActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup throws when its id is absent from source, so a layout missing any of
   * these sixteen ids fails here rather than leaving a null field. A view of the wrong type makes
   * castView fail the same way.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused throughout, so the listener must be set on the view
    // just found before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.btnWXLogin, "field 'btnWXLogin' and method 'onClick'");
    target.btnWXLogin = finder.castView(view, R.id.btnWXLogin, "field 'btnWXLogin'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once. All three buttons share the target's single
    // onClick, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnQQLogin, "field 'btnQQLogin' and method 'onClick'");
    target.btnQQLogin = finder.castView(view, R.id.btnQQLogin, "field 'btnQQLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSinaWBLogin, "field 'btnSinaWBLogin' and method 'onClick'");
    target.btnSinaWBLogin = finder.castView(view, R.id.btnSinaWBLogin, "field 'btnSinaWBLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here on the views are only stored in fields and get no listener, so btnShare has no
    // click handling from this injector.
    view = finder.findRequiredView(source, R.id.radioShareText, "field 'radioShareText'");
    target.radioShareText = finder.castView(view, R.id.radioShareText, "field 'radioShareText'");
    view = finder.findRequiredView(source, R.id.radioShareImage, "field 'radioShareImage'");
    target.radioShareImage = finder.castView(view, R.id.radioShareImage, "field 'radioShareImage'");
    view = finder.findRequiredView(source, R.id.radioShareMusic, "field 'radioShareMusic'");
    target.radioShareMusic = finder.castView(view, R.id.radioShareMusic, "field 'radioShareMusic'");
    view = finder.findRequiredView(source, R.id.radioShareVideo, "field 'radioShareVideo'");
    target.radioShareVideo = finder.castView(view, R.id.radioShareVideo, "field 'radioShareVideo'");
    view = finder.findRequiredView(source, R.id.radioShareWeb, "field 'radioShareWeb'");
    target.radioShareWeb = finder.castView(view, R.id.radioShareWeb, "field 'radioShareWeb'");
    view = finder.findRequiredView(source, R.id.radioGShareMedia, "field 'radioGShareMedia'");
    target.radioGShareMedia = finder.castView(view, R.id.radioGShareMedia, "field 'radioGShareMedia'");
    view = finder.findRequiredView(source, R.id.radioShareWX, "field 'radioShareWX'");
    target.radioShareWX = finder.castView(view, R.id.radioShareWX, "field 'radioShareWX'");
    view = finder.findRequiredView(source, R.id.radioShareWXCircle, "field 'radioShareWXCircle'");
    target.radioShareWXCircle = finder.castView(view, R.id.radioShareWXCircle, "field 'radioShareWXCircle'");
    view = finder.findRequiredView(source, R.id.radioShareQQ, "field 'radioShareQQ'");
    target.radioShareQQ = finder.castView(view, R.id.radioShareQQ, "field 'radioShareQQ'");
    view = finder.findRequiredView(source, R.id.radioShareQZone, "field 'radioShareQZone'");
    target.radioShareQZone = finder.castView(view, R.id.radioShareQZone, "field 'radioShareQZone'");
    view = finder.findRequiredView(source, R.id.radioShareSinaWB, "field 'radioShareSinaWB'");
    target.radioShareSinaWB = finder.castView(view, R.id.radioShareSinaWB, "field 'radioShareSinaWB'");
    view = finder.findRequiredView(source, R.id.radioGSharePlatform, "field 'radioGSharePlatform'");
    target.radioGSharePlatform = finder.castView(view, R.id.radioGSharePlatform, "field 'radioGSharePlatform'");
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
  }

  /**
   * Only the target's references are cleared. Listeners already set on the views stay attached to
   * them.
   */
  @Override public void reset(T target) {
    target.btnWXLogin = null;
    target.btnQQLogin = null;
    target.btnSinaWBLogin = null;
    target.radioShareText = null;
    target.radioShareImage = null;
    target.radioShareMusic = null;
    target.radioShareVideo = null;
    target.radioShareWeb = null;
    target.radioGShareMedia = null;
    target.radioShareWX = null;
    target.radioShareWXCircle = null;
    target.radioShareQQ = null;
    target.radioShareQZone = null;
    target.radioShareSinaWB = null;
    target.radioGSharePlatform = null;
    target.btnShare = null;
  }
}
