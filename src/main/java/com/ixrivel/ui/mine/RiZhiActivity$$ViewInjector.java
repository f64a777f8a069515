/*
 * Binds the views of RiZhiActivity's layout to its fields and sends clicks on the back icon and
 * the submit text to the activity's onClick. inject looks up each id in the source, casts it to
 * the field's declared type and stores it on the target. reset sets the same eight fields back to
 * null, so inject must run before the activity reads any of them.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class RiZhiActivity$$ViewInjector<T extends RiZhiActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent, so every id bound here must exist in the inflated layout.
        View view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = ((ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'"));
        // The debouncing listener ignores clicks that follow the first one in quick succession, so
        // a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = ((TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'"));
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = ((TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'"));
        view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = ((XRecyclerView) finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'"));
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = ((EditText) finder.castView(view, R.id.et_content, "field 'etContent'"));
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = ((TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = ((TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'"));
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = ((LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'"));
    }

    @Override
    public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.xRecyclerView = null;
        target.etContent = null;
        target.tvSubmit = null;
        target.tvNoData = null;
        target.llNoData = null;
    }
}
