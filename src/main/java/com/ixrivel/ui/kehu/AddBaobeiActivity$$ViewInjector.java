/*
 * Binds the report screen's layout views into the fields of an AddBaobeiActivity for ButterKnife.
 * inject looks up each view by resource id through the Finder and casts it to the field's declared
 * type before assigning it. For the ids that the activity handles in onClick, inject also attaches
 * a DebouncingOnClickListener that forwards the click to target.onClick. reset sets to null each
 * of the twenty fields that inject assigns, so the pair brackets the lifetime of the bound views.
 * The fields are assigned directly, so they must stay non-private in the same package.
 */
package com.ixrivel.ui.kehu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

/**
 * The bound on T lets one injector serve AddBaobeiActivity and any subclass, since every
 * assignment goes through the declared fields.
 */
public class AddBaobeiActivity$$ViewInjector<T extends AddBaobeiActivity>
        implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // A single local is reused for every lookup; each step overwrites it, so a listener must
        // be attached right after its own lookup and before the next one.
        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // absent from the source, so a layout missing any of these ids breaks injection instead of
        // leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // ButterKnife's debouncing listener drops a repeat click delivered before the previous one
        // has finished dispatching, which sits on top of the activity's own fast-double-click
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        // The title only gets a field and no listener, because its id is not in the activity's
        // click list.
        view = (View) finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.rp_rb_sh, "field 'rpRbSh' and method 'onClick'");
        target.rpRbSh = (RadioButton) finder.castView(view, R.id.rp_rb_sh, "field 'rpRbSh'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.rp_rb_zs, "field 'rpRbZs' and method 'onClick'");
        target.rpRbZs = (RadioButton) finder.castView(view, R.id.rp_rb_zs, "field 'rpRbZs'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        // The radio group is bound for layout access only; clicks reach onClick through its two
        // buttons, which carry their own listeners.
        view = (View) finder.findRequiredView(source, R.id.rp_bblx, "field 'rpBblx'");
        target.rpBblx = (RadioGroup) finder.castView(view, R.id.rp_bblx, "field 'rpBblx'");
        view = (View) finder.findRequiredView(source, R.id.tv_bbxm, "field 'tvBbxm' and method 'onClick'");
        target.tvBbxm = (TextView) finder.castView(view, R.id.tv_bbxm, "field 'tvBbxm'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        // Text inputs take no listener; their contents are read only when the form is submitted.
        view = (View) finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
        target.etUsername = (EditText) finder.castView(view, R.id.et_username, "field 'etUsername'");
        view = (View) finder.findRequiredView(source, R.id.rb_sex_m, "field 'rbSexM' and method 'onClick'");
        target.rbSexM = (RadioButton) finder.castView(view, R.id.rb_sex_m, "field 'rbSexM'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.rb_sex_v, "field 'rbSexV' and method 'onClick'");
        target.rbSexV = (RadioButton) finder.castView(view, R.id.rb_sex_v, "field 'rbSexV'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        // The gender group has no listener either; the choice is tracked by the clicks on its two
        // buttons.
        view = (View) finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
        target.rgSex = (RadioGroup) finder.castView(view, R.id.rg_sex, "field 'rgSex'");
        view = (View) finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
        target.etTel = (EditText) finder.castView(view, R.id.et_tel, "field 'etTel'");
        view = (View) finder.findRequiredView(source, R.id.tv_yysj, "field 'tvYysj' and method 'onClick'");
        target.tvYysj = (TextView) finder.castView(view, R.id.tv_yysj, "field 'tvYysj'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.et_bz, "field 'etBz'");
        target.etBz = (EditText) finder.castView(view, R.id.et_bz, "field 'etBz'");
        view = (View) finder.findRequiredView(source, R.id.et_pp, "field 'etPp'");
        target.etPp = (EditText) finder.castView(view, R.id.et_pp, "field 'etPp'");
        view = (View) finder.findRequiredView(source, R.id.et_zw, "field 'etZw'");
        target.etZw = (EditText) finder.castView(view, R.id.et_zw, "field 'etZw'");
        // The three LinearLayout rows are bound so their visibility can be toggled together with
        // the report type.
        view = (View) finder.findRequiredView(source, R.id.ll_pp, "field 'llPp'");
        target.llPp = (LinearLayout) finder.castView(view, R.id.ll_pp, "field 'llPp'");
        view = (View) finder.findRequiredView(source, R.id.ll_zw, "field 'llZw'");
        target.llZw = (LinearLayout) finder.castView(view, R.id.ll_zw, "field 'llZw'");
        view = (View) finder.findRequiredView(source, R.id.et_gs, "field 'etGs'");
        target.etGs = (EditText) finder.castView(view, R.id.et_gs, "field 'etGs'");
        view = (View) finder.findRequiredView(source, R.id.ll_gs, "field 'llGs'");
        target.llGs = (LinearLayout) finder.castView(view, R.id.ll_gs, "field 'llGs'");
    }

    /**
     * Clears every reference set by inject so the views can be released; after this, using any
     * bound field in the target throws a NullPointerException.
     */
    @Override
    public void reset(T target)
    {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.rpRbSh = null;
        target.rpRbZs = null;
        target.rpBblx = null;
        target.tvBbxm = null;
        target.etUsername = null;
        target.rbSexM = null;
        target.rbSexV = null;
        target.rgSex = null;
        target.etTel = null;
        target.tvYysj = null;
        target.etBz = null;
        target.etPp = null;
        target.etZw = null;
        target.llPp = null;
        target.llZw = null;
        target.etGs = null;
        target.llGs = null;
    }

}
