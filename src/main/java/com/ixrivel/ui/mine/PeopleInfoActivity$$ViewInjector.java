/*
 * Binds the people-info screen's layout views to PeopleInfoActivity's fields and click handling.
 * inject looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * declared type and assigns it. For the ids that react to taps, it also installs a listener that
 * passes the tapped view to the activity's single onClick, which tells them apart by id. reset
 * later nulls the same fields so the activity no longer points at its views.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;
import com.ixrivel.view.SuperTextView;

import lib.lhh.fiv.library.FrescoImageView;

/**
 * The bound on T lets inject write PeopleInfoActivity's package-private fields directly, which is
 * why this class lives in the same package as the activity.
 */
public class PeopleInfoActivity$$ViewInjector<T extends com.ixrivel.ui.mine.PeopleInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * source is the object the Finder searches, such as the activity itself. Each findRequiredView
     * fails with its quoted description when the id is absent. A layout that lacks any of these
     * ids therefore fails binding right away instead of leaving a null field behind.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One View reference serves both the cast and the listener, so the field and the click
        // source are the same widget.
        view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast
        // double tap on back or submit is not delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                // p0 is the clicked view, and onClick switches on its id. That is why every bound
                // id can share this same handler shape.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
        target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
        target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
        // The header view is cast to FrescoImageView. If the layout holds a different widget type
        // at this id, castView fails with this description.
        view = finder.findRequiredView(source, R.id.sdv_header, "field 'sdvHeader' and method 'onClick'");
        target.sdvHeader = finder.castView(view, R.id.sdv_header, "field 'sdvHeader'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        // tbNan and rbNv get click listeners so that each tap updates the activity's sex value.
        // The checked state itself is toggled by the RadioButtons.
        view = finder.findRequiredView(source, R.id.tb_nan, "field 'tbNan' and method 'onClick'");
        target.tbNan = finder.castView(view, R.id.tb_nan, "field 'tbNan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_nv, "field 'rbNv' and method 'onClick'");
        target.rbNv = finder.castView(view, R.id.rb_nv, "field 'rbNv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // stvTel is bound for display only and gets no listener, so tapping the phone row does
        // nothing.
        view = finder.findRequiredView(source, R.id.stv_tel, "field 'stvTel'");
        target.stvTel = finder.castView(view, R.id.stv_tel, "field 'stvTel'");
        view = finder.findRequiredView(source, R.id.ll_jien, "field 'llJien' and method 'onClick'");
        target.llJien = finder.castView(view, R.id.ll_jien, "field 'llJien'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng'");
        target.tvRenzheng = finder.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'");
        view = finder.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao'");
        target.tvZhanghao = finder.castView(view, R.id.tv_zhanghao, "field 'tvZhanghao'");
        view = finder.findRequiredView(source, R.id.et_my_pinpai, "field 'etMyPinpai'");
        target.etMyPinpai = finder.castView(view, R.id.et_my_pinpai, "field 'etMyPinpai'");
        view = finder.findRequiredView(source, R.id.et_my_compan, "field 'etMyCompan'");
        target.etMyCompan = finder.castView(view, R.id.et_my_compan, "field 'etMyCompan'");
        view = finder.findRequiredView(source, R.id.ll_renzheng, "field 'llRenzheng' and method 'onClick'");
        target.llRenzheng = finder.castView(view, R.id.ll_renzheng, "field 'llRenzheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bing_bank, "field 'llBingBank' and method 'onClick'");
        target.llBingBank = finder.castView(view, R.id.ll_bing_bank, "field 'llBingBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stv_citiy, "field 'stvCitiy'");
        target.stvCitiy = finder.castView(view, R.id.stv_citiy, "field 'stvCitiy'");
        view = finder.findRequiredView(source, R.id.ll_my_pinpai, "field 'llMyPinpai'");
        target.llMyPinpai = finder.castView(view, R.id.ll_my_pinpai, "field 'llMyPinpai'");
        view = finder.findRequiredView(source, R.id.ll_my_comp, "field 'llMyComp'");
        target.llMyComp = finder.castView(view, R.id.ll_my_comp, "field 'llMyComp'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.ll_email, "field 'llEmail'");
        target.llEmail = finder.castView(view, R.id.ll_email, "field 'llEmail'");
        view = finder.findRequiredView(source, R.id.et_my_yetai, "field 'etMyYetai'");
        target.etMyYetai = finder.castView(view, R.id.et_my_yetai, "field 'etMyYetai'");
        view = finder.findRequiredView(source, R.id.ll_my_yetai, "field 'llMyYetai'");
        target.llMyYetai = finder.castView(view, R.id.ll_my_yetai, "field 'llMyYetai'");
        // tv_edit has no field; only its click is bound. onClick sends it down the same save path
        // as tv_right_txt.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each injected field so the activity stops referencing its views. Listeners installed
     * in inject stay attached to the views. tv_edit is absent here because it never had a field.
     */
    @Override public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.tv_jifen = null;
        target.sdvHeader = null;
        target.etName = null;
        target.tbNan = null;
        target.rbNv = null;
        target.stvTel = null;
        target.llJien = null;
        target.tvRenzheng = null;
        target.tvZhanghao = null;
        target.etMyPinpai = null;
        target.etMyCompan = null;
        target.llRenzheng = null;
        target.llBingBank = null;
        target.stvCitiy = null;
        target.llMyPinpai = null;
        target.llMyComp = null;
        target.etEmail = null;
        target.llEmail = null;
        target.etMyYetai = null;
        target.llMyYetai = null;
    }
}
