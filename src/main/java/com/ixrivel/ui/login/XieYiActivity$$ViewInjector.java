/*
 * Binds XieYiActivity's views after its layout is inflated: inject looks up each view id in the
 * source, casts it to the field's type and stores it on the target, and reset clears those fields
 * again. The back image and the right-hand text both get a debouncing click listener that forwards
 * to target.onClick, so one handler serves both. findRequiredView fails with an error naming the
 * field when an id is absent from the layout, which is why each call carries a description string.
 */
package com.ixrivel.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class XieYiActivity$$ViewInjector<T extends XieYiActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // DebouncingOnClickListener filters out taps that follow another too closely before they
        // reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.wb_content, "field 'tvContent'");
        target.tvContent = (WebView) finder.castView(view, R.id.wb_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.gank_pb, "field 'gankPb'");
        target.gankPb = (ProgressBar) finder.castView(view, R.id.gank_pb, "field 'gankPb'");
    }

    /**
     * Nulls every injected field so the activity no longer holds references to its views; any
     * later use of these fields meets null.
     */
    public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.tvContent = null;
        target.gankPb = null;
    }
}
