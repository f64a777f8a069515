/*
 * Binds five fields of MessageListActivity to views from its layout by resource id and sends taps
 * on the back view to the activity's onClick. inject must run after the layout is set and before
 * the fields are read, and reset clears the same five fields.
 */
package com.ixrivel.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class MessageListActivity$$ViewInjector<T extends MessageListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, so the layout must contain every id
        // looked up here.
        view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // The debouncing listener ignores taps that follow each other too quickly, so onClick does
        // not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        // The empty-state view needs no cast because its field is a plain View.
        target.ll_no_data = view;
    }

    @Override public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.xRecyclerView = null;
        target.ll_no_data = null;
    }
}
