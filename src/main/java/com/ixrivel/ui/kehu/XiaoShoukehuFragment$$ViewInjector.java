/*
 * Binds the fragment's layout views to its fields and wires up click handling. inject looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. For the five tab buttons and the radio group, it also attaches a listener that forwards
 * the click to the fragment's single onClick. reset clears every injected field again, and the
 * fragment's null checks on mRecyclerView rely on that to tell that its views are gone.
 */
package com.ixrivel.ui.kehu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class XiaoShoukehuFragment$$ViewInjector<T extends XiaoShoukehuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rb_kh_all, "field 'rbKhAll' and method 'onClick'");
    target.rbKhAll = finder.castView(view, R.id.rb_kh_all, "field 'rbKhAll'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled; the fragment's own fast double click check comes on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_kh_bb, "field 'rbKhBb' and method 'onClick'");
    target.rbKhBb = finder.castView(view, R.id.rb_kh_bb, "field 'rbKhBb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_kh_dk, "field 'rbKhDk' and method 'onClick'");
    target.rbKhDk = finder.castView(view, R.id.rb_kh_dk, "field 'rbKhDk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_kh_rg, "field 'rbKhRg' and method 'onClick'");
    target.rbKhRg = finder.castView(view, R.id.rb_kh_rg, "field 'rbKhRg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_kh_qy, "field 'rbKhQy' and method 'onClick'");
    target.rbKhQy = finder.castView(view, R.id.rb_kh_qy, "field 'rbKhQy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The group itself also gets the listener, but the fragment's onClick falls to its default
    // case for this id, so only a cursor animation with equal start and end runs.
    view = finder.findRequiredView(source, R.id.rg_head, "field 'rgHead' and method 'onClick'");
    target.rgHead = finder.castView(view, R.id.rg_head, "field 'rgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    target.lineCompanyCursor = finder.castView(view, R.id.line_company_cursor, "field 'lineCompanyCursor'");
    view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'mRecyclerView'");
    // The field is typed as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = view;
  }

  /**
   * Called after the views are dropped; afterwards the fragment's pending delayed runnables and
   * request callbacks see a null mRecyclerView and stop.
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
    target.ll_no_data = null;
  }
}
