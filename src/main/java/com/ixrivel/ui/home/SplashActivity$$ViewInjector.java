/*
 * Binds the splash image: inject looks up the required view by id, casts it and stores it in
 * frescoimageviewSplash, and reset sets that field back to null.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;

import lib.lhh.fiv.library.FrescoImageView;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frescoimageview_splash, "field 'frescoimageviewSplash'");
    target.frescoimageviewSplash = finder.<FrescoImageView>castView(view, R.id.frescoimageview_splash, "field 'frescoimageviewSplash'");
  }

  @Override public void reset(T target) {
    target.frescoimageviewSplash = null;
  }
}
