/*
 * Binds InfoParameterActivity's title bar and three text fields. inject looks each id up in the
 * source, casts it to the field's type and stores it on the target, failing with the quoted field
 * name if the layout lacks an id. Only the back image gets a click listener, and it calls the
 * no-argument onClick, so the clicked view is not passed on. reset nulls all six fields.
 */
package com.ixrivel.ui.loupan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class InfoParameterActivity$$ViewInjector<T extends InfoParameterActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // The debouncing listener filters out taps that follow another too closely before they
        // reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view = (View) finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'");
        target.tv_description = (TextView) finder.castView(view, R.id.tv_description, "field 'tv_description'");
        view = (View) finder.findRequiredView(source, R.id.tv_estateinfo, "field 'tv_estateinfo'");
        target.tv_estateinfo = (TextView) finder.castView(view, R.id.tv_estateinfo, "field 'tv_estateinfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_briefinfo, "field 'tv_briefinfo'");
        target.tv_briefinfo = (TextView) finder.castView(view, R.id.tv_briefinfo, "field 'tv_briefinfo'");
    }

    public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.tv_description = null;
        target.tv_estateinfo = null;
        target.tv_briefinfo = null;
    }
}
