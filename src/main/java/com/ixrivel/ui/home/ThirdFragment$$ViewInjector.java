/*
 * Binds the fourteen view fields of ThirdFragment to views found by id in the given source, and
 * routes clicks on seven of them to the fragment's single onClick. inject looks up and casts each
 * view in turn, reusing one local for each lookup. The seven clickable views get their own
 * listener object, and each listener forwards the clicked view so onClick can switch on its id.
 * reset nulls every field that inject assigned, so the fragment stops referencing its views.
 */
package com.ixrivel.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class ThirdFragment$$ViewInjector<T extends com.ixrivel.ui.home.ThirdFragment> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails if the id is absent from the source, and castView fails if the view is
   * not of the field's declared type. The quoted string names the field, and where relevant the
   * click method, in that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack'");
    target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
    target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
    // The view found here is used twice: once cast into rbtXmbb, then as the target of
    // setOnClickListener. The next lookup must not overwrite it before the listener is set.
    view = finder.findRequiredView(source, R.id.rbt_xmbb, "field 'rbtXmbb' and method 'onClick'");
    target.rbtXmbb = finder.castView(view, R.id.rbt_xmbb, "field 'rbtXmbb'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    // ThirdFragment.onClick adds its own isFastDoubleClick check on top of this.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The tv_* counters are display-only and get no listener, while their ll_* containers are
    // clickable.
    view = finder.findRequiredView(source, R.id.tv_bybb, "field 'tvBybb'");
    target.tvBybb = finder.castView(view, R.id.tv_bybb, "field 'tvBybb'");
    view = finder.findRequiredView(source, R.id.ll_bybb, "field 'llBybb' and method 'onClick'");
    target.llBybb = finder.castView(view, R.id.ll_bybb, "field 'llBybb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bbdk, "field 'tvBbdk'");
    target.tvBbdk = finder.castView(view, R.id.tv_bbdk, "field 'tvBbdk'");
    view = finder.findRequiredView(source, R.id.ll_bbdk, "field 'llBbdk' and method 'onClick'");
    target.llBbdk = finder.castView(view, R.id.ll_bbdk, "field 'llBbdk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bbcj, "field 'tvBbcj'");
    target.tvBbcj = finder.castView(view, R.id.tv_bbcj, "field 'tvBbcj'");
    view = finder.findRequiredView(source, R.id.ll_bbcj, "field 'llBbcj' and method 'onClick'");
    target.llBbcj = finder.castView(view, R.id.ll_bbcj, "field 'llBbcj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both SuperTextView rows forward to the same onClick as the layouts. The view id is what
    // separates them there.
    view = finder.findRequiredView(source, R.id.stv_kehguanli, "field 'stvKehguanli' and method 'onClick'");
    target.stvKehguanli = finder.castView(view, R.id.stv_kehguanli, "field 'stvKehguanli'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stv_yeji, "field 'stvYeji' and method 'onClick'");
    target.stvYeji = finder.castView(view, R.id.stv_yeji, "field 'stvYeji'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvAll is bound last and gets no listener. The clickable area for the total is llAll, bound
    // above.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
  }

  /**
   * The order of nulling does not matter, but it must cover every field set in inject. Listeners
   * stay attached to the views themselves; only the fragment's references are dropped.
   */
  @Override public void reset(T target) {
    target.tvLeftBack = null;
    target.tvCenterTitle = null;
    target.tvRightTxt = null;
    target.rbtXmbb = null;
    target.tvBybb = null;
    target.llBybb = null;
    target.tvBbdk = null;
    target.llBbdk = null;
    target.tvBbcj = null;
    target.llBbcj = null;
    target.llAll = null;
    target.stvKehguanli = null;
    target.stvYeji = null;
    target.tvAll = null;
  }
}
