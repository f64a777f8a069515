/*
 * Binds the views of YeJiActivity's layout to its fields and wires its click handlers. inject
 * looks up each required view in source by resource id, casts it to the field's type and assigns
 * it on target, and reset sets the same fields back to null. The four radio buttons each forward
 * clicks to target.onClick. The back image forwards to onClicks and then to onClick, so both
 * handlers run for one tap.
 */
package com.ixrivel.ui.kehu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;
import com.ixrivel.view.SuperTextView;

/**
 * ButterKnife locates this class by the activity's class name plus the $$ViewInjector suffix and
 * runs it against that activity.
 */
public class YeJiActivity$$ViewInjector<T extends com.ixrivel.ui.kehu.YeJiActivity>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout lacking any of these ids stops injection at that view.
        view = (View)finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack', method 'onClicks', and method 'onClick'");
        target.tvLeftBack = (ImageView)finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // The listener closes over the final target. DebouncingOnClickListener ignores a repeat
        // click that arrives before the previous one has been handled, so each accepted tap runs
        // onClicks and then onClick, in that order.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClicks(view);
                target.onClick(view);
            }

        });
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView)finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
        target.tvRightTxt = (TextView)finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view = finder.findRequiredView(source, R.id.line_company_cursor, "field 'lineCompanyCursor'");
        target.lineCompanyCursor = (ImageView)finder.castView(view, R.id.line_company_cursor, "field 'lineCompanyCursor'");
        view = finder.findRequiredView(source, R.id.rb_ye_yj, "field 'rbYeYj' and method 'onClick'");
        target.rbYeYj = (RadioButton)finder.castView(view, R.id.rb_ye_yj, "field 'rbYeYj'");
        // Each radio button gets its own listener object, but all of them call the same onClick,
        // which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view1)
            {
                target.onClick(view1);
            }

        });
        view = finder.findRequiredView(source, R.id.rb_ye_jd, "field 'rbYeJd' and method 'onClick'");
        target.rbYeJd = (RadioButton)finder.castView(view, R.id.rb_ye_jd, "field 'rbYeJd'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view1)
            {
                target.onClick(view1);
            }

        });
        view = finder.findRequiredView(source, R.id.rb_ye_nd, "field 'rbYeNd' and method 'onClick'");
        target.rbYeNd = (RadioButton)finder.castView(view, R.id.rb_ye_nd, "field 'rbYeNd'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view1)
            {
                target.onClick(view1);
            }

        });
        view = finder.findRequiredView(source, R.id.rb_ye_all, "field 'rbYeAll' and method 'onClick'");
        target.rbYeAll = (RadioButton)finder.castView(view, R.id.rb_ye_all, "field 'rbYeAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view1)
            {
                target.onClick(view1);
            }

        });
        // The remaining views are bound without listeners; the activity fills in their text after
        // each data request.
        view = finder.findRequiredView(source, R.id.stv_bbs, "field 'stvBbs'");
        target.stvBbs = (SuperTextView)finder.castView(view, R.id.stv_bbs, "field 'stvBbs'");
        view = finder.findRequiredView(source, R.id.stv_yxds, "field 'stvYxds'");
        target.stvYxds = (SuperTextView)finder.castView(view, R.id.stv_yxds, "field 'stvYxds'");
        view = finder.findRequiredView(source, R.id.stv_wxds, "field 'stvWxds'");
        target.stvWxds = (SuperTextView)finder.castView(view, R.id.stv_wxds, "field 'stvWxds'");
        view = finder.findRequiredView(source, R.id.stv_qys, "field 'stvQys'");
        target.stvQys = (SuperTextView)finder.castView(view, R.id.stv_qys, "field 'stvQys'");
        view = finder.findRequiredView(source, R.id.tv_ye_yxdk, "field 'tvYeYxdk'");
        target.tvYeYxdk = (TextView)finder.castView(view, R.id.tv_ye_yxdk, "field 'tvYeYxdk'");
        view = finder.findRequiredView(source, R.id.tv_ye_qy, "field 'tvYeQy'");
        target.tvYeQy = (TextView)finder.castView(view, R.id.tv_ye_qy, "field 'tvYeQy'");
    }

    /**
     * Nulls every field that inject assigned, so the activity keeps no view references after
     * unbinding; a field added to inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.lineCompanyCursor = null;
        target.rbYeYj = null;
        target.rbYeJd = null;
        target.rbYeNd = null;
        target.rbYeAll = null;
        target.stvBbs = null;
        target.stvYxds = null;
        target.stvWxds = null;
        target.stvQys = null;
        target.tvYeYxdk = null;
        target.tvYeQy = null;


    }
}
