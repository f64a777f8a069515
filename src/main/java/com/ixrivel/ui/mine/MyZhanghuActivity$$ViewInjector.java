/*
 * Binds the views of MyZhanghuActivity's layout to its fields, wires four of them to its
 * onClick(View), and clears the fields again on reset. inject looks up each id in source through
 * the finder, casts the view to the field's type and stores it on target. The four clickable views
 * share one onClick, which tells them apart by view id.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;
import com.ixrivel.view.SuperTextView;

public class MyZhanghuActivity$$ViewInjector<T extends MyZhanghuActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source and names the field and method
        // in its message, so a layout lacking one of these ids fails here instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // run again, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        // zjmx, stv_sqtx and ll_banding follow the back arrow's pattern: the field is assigned,
        // then the same view gets a listener into the shared onClick.
        view = finder.findRequiredView(source, R.id.zjmx, "field 'zjmx' and method 'onClick'");
        target.zjmx = (SuperTextView) finder.castView(view, R.id.zjmx, "field 'zjmx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_sqtx, "field 'stvSqtx' and method 'onClick'");
        target.stvSqtx = (SuperTextView) finder.castView(view, R.id.stv_sqtx, "field 'stvSqtx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yinhan_ke, "field 'tvYinhanKe'");
        target.tvYinhanKe = (TextView) finder.castView(view, R.id.tv_yinhan_ke, "field 'tvYinhanKe'");
        view = finder.findRequiredView(source, R.id.ll_banding, "field 'llBanding' and method 'onClick'");
        target.llBanding = (LinearLayout) finder.castView(view, R.id.ll_banding, "field 'llBanding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    }

    @Override
    public void reset(T target) {
        // reset nulls all eight fields that inject set, so the activity holds no views afterwards;
        // the listeners stay on the views themselves.
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.zjmx = null;
        target.stvSqtx = null;
        target.tvYinhanKe = null;
        target.llBanding = null;
        target.tvMoney = null;
    }
}
