/*
 * Binds the views of MyXiangMuZsFragment and wires its tab clicks. inject looks up each required
 * view by id and stores it in the matching field of the target. The five radio buttons also get a
 * click listener that forwards to target.onClick. reset clears every field that inject set. inject
 * must therefore run before the fragment touches any of these fields.
 */
package com.ixrivel.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class MyXiangMuZsFragment$$ViewInjector<T extends MyXiangMuZsFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call fails with the quoted description if the id is missing from the
     * inflated layout, so a layout without any of these ids cannot be bound.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_kh_all, "field 'rbKhAll' and method 'onClick'");
        target.rbKhAll = finder.castView(view, R.id.rb_kh_all, "field 'rbKhAll'");
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap on a tab
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_kh_bb, "field 'rbKhBb' and method 'onClick'");
        target.rbKhBb = finder.castView(view, R.id.rb_kh_bb, "field 'rbKhBb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_kh_dk, "field 'rbKhDk' and method 'onClick'");
        target.rbKhDk = finder.castView(view, R.id.rb_kh_dk, "field 'rbKhDk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_kh_rg, "field 'rbKhRg' and method 'onClick'");
        target.rbKhRg = finder.castView(view, R.id.rb_kh_rg, "field 'rbKhRg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_kh_qy, "field 'rbKhQy' and method 'onClick'");
        target.rbKhQy = finder.castView(view, R.id.rb_kh_qy, "field 'rbKhQy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.line_company_cursor, "field 'lineCompanyCursor'");
        target.lineCompanyCursor = finder.castView(view, R.id.line_company_cursor, "field 'lineCompanyCursor'");
        view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'mRecyclerView'");
        // textEmpty is declared as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'textEmpty'");
        target.textEmpty = view;
    }

    /**
     * Nulling the fields lets the fragment's delayed runnables and network callbacks detect
     * released views by checking mRecyclerView for null.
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
