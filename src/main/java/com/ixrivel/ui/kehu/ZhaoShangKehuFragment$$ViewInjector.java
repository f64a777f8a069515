/*
 * Binds the fragment's five filter tabs, cursor image, list and empty view to their layout ids,
 * and routes clicks on each tab to the fragment's single onClick. inject runs once the fragment's
 * view exists and fills the fields that ZhaoShangKehuFragment reads. reset clears them again, so
 * fragment code that runs after the view is gone finds null and can check for it.
 */
package com.ixrivel.ui.kehu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class ZhaoShangKehuFragment$$ViewInjector<T extends com.ixrivel.ui.kehu.ZhaoShangKehuFragment> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails with the given description if the id is absent from the layout. A
   * failure here stops binding, so later fields stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is reused for the field and the listener, so the tab is found only once for
    // both purposes.
    view = finder.findRequiredView(source, R.id.rb_kh_all, "field 'rbKhAll' and method 'onClick'");
    target.rbKhAll = finder.castView(view, R.id.rb_kh_all, "field 'rbKhAll'");
    // The debouncing wrapper filters repeated rapid clicks before they reach target.onClick. All
    // five tabs share one handler, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_bb, "field 'rbKhBb' and method 'onClick'");
    target.rbKhBb = finder.castView(view, R.id.rb_kh_bb, "field 'rbKhBb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_dk, "field 'rbKhDk' and method 'onClick'");
    target.rbKhDk = finder.castView(view, R.id.rb_kh_dk, "field 'rbKhDk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_rg, "field 'rbKhRg' and method 'onClick'");
    target.rbKhRg = finder.castView(view, R.id.rb_kh_rg, "field 'rbKhRg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_qy, "field 'rbKhQy' and method 'onClick'");
    target.rbKhQy = finder.castView(view, R.id.rb_kh_qy, "field 'rbKhQy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The cursor, list and empty view only need fields, so no listener is attached to them.
    view = finder.findRequiredView(source, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    target.lineCompanyCursor = finder.castView(view, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'textEmpty'");
    // textEmpty is declared as a plain View, so no cast is needed.
    target.textEmpty = view;
  }

  /**
   * Nulling every bound field lets the fragment's delayed tasks and network callbacks detect a
   * destroyed view through their null checks on mRecyclerView.
   */
  @Override public void reset(T target) {
    target.rbKhAll = null;
    target.rbKhBb = null;
    target.rbKhDk = null;
    target.rbKhRg = null;
    target.rbKhQy = null;
    target.lineCompanyCursor = null;
    target.mRecyclerView = null;
    target.textEmpty = null;
  }
}
