/*
 * Binds the views of ZijinMingXiActivity's layout into its fields and hooks the back button to its
 * onClick method. inject looks up each id in the source, casts it to the field's type and assigns
 * it. reset sets the same five fields back to null. The activity's delayed and network callbacks
 * test xRecyclerView for null, which is the state reset leaves.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class ZijinMingXiActivity$$ViewInjector<T extends com.ixrivel.ui.mine.ZijinMingXiActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is absent, so a layout
        // without any of these ids fails at injection instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // The debouncing listener drops extra taps that arrive before the first one has been
        // handled, so a quick double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        // The empty-state view is used only as a plain View, so no cast is needed.
        target.llNoData = view;
        view = (View) finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = (XRecyclerView) finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'");
    }

    @Override
    public void reset(T target) {
        // Each field set by inject is cleared here, so no view reference outlives the unbinding.
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.llNoData = null;
        target.xRecyclerView = null;
    }
}
