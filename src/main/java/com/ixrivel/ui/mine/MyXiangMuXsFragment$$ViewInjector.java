/*
 * Binds MyXiangMuXsFragment's view fields to views found by id in an inflated layout, and routes
 * clicks on six of them to the fragment's single onClick handler. inject must run before the
 * fragment touches any of these fields. reset clears the same nine fields so the fragment no
 * longer holds the views.
 */
package com.ixrivel.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivel.R;

public class MyXiangMuXsFragment$$ViewInjector<T extends com.ixrivel.ui.mine.MyXiangMuXsFragment>
implements ButterKnife.Injector<T> {
  /**
   * Each required lookup throws, quoting the given field and method description, when the id is
   * missing from source, so a layout without one of these nine ids stops injection before the
   * later fields are set. castView converts the found view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_kh_all, "field 'rbKhAll' and method 'onClick'");
    target.rbKhAll = finder.castView(view, R.id.rb_kh_all, "field 'rbKhAll'");
    // All six listeners forward to the same target.onClick, which tells the buttons apart by view
    // id. The debouncing base class ignores a second tap that arrives in quick succession.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_bb, "field 'rbKhBb' and method 'onClick'");
    target.rbKhBb = finder.castView(view, R.id.rb_kh_bb, "field 'rbKhBb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_dk, "field 'rbKhDk' and method 'onClick'");
    target.rbKhDk = finder.castView(view, R.id.rb_kh_dk, "field 'rbKhDk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_rg, "field 'rbKhRg' and method 'onClick'");
    target.rbKhRg = finder.castView(view, R.id.rb_kh_rg, "field 'rbKhRg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_kh_qy, "field 'rbKhQy' and method 'onClick'");
    target.rbKhQy = finder.castView(view, R.id.rb_kh_qy, "field 'rbKhQy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rg_head, "field 'rgHead' and method 'onClick'");
    target.rgHead = finder.castView(view, R.id.rg_head, "field 'rgHead'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    target.lineCompanyCursor = finder.castView(view, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'mRecyclerView'");
    // ll_no_data is stored as a plain View without a cast, matching the field's type; the fragment
    // hands it to the recycler as its empty view.
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'textEmpty'");
    target.textEmpty = view;
  }

  /**
   * Nulls exactly the fields inject assigned. Afterwards mRecyclerView is null, and the fragment's
   * delayed runnables and network callbacks test for that before touching the list.
   */
  @Override public void reset(T target) {
    target.rbKhAll = null;
    target.rbKhBb = null;
    target.rbKhDk = null;
    target.rbKhRg = null;
    target.rbKhQy = null;
    target.rgHead = null;
    target.lineCompanyCursor = null;
    target.mRecyclerView = null;
    target.textEmpty = null;
  }
}
