/*
 * Binds the eight view fields of an UnbundlingCompanyActivity to views found by id, and wires
 * three of those views to its onClick. reset undoes inject by setting the same eight fields back
 * to null, which releases the references once the views are no longer needed.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class UnbundlingCompanyActivity$$ViewInjector<T extends UnbundlingCompanyActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so a view that needs a click handler must get it
        // before the next lookup overwrites view.
        View view;
        // findRequiredView fails with the quoted description if the id is not found in source, so
        // every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // The debouncing wrapper filters repeated taps before forwarding them to target.onClick,
        // which also runs its own fast-click check.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
        target.tvRightTxt = finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'etZhanghao'");
        target.etZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'etZhanghao'");
        view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
        target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
        view = finder.findRequiredView(source, R.id.et_liyou, "field 'etLiyou'");
        target.etLiyou = finder.castView(view, R.id.et_liyou, "field 'etLiyou'");
        view = finder.findRequiredView(source, R.id.et_reg_cod, "field 'etRegCod'");
        target.etRegCod = finder.castView(view, R.id.et_reg_cod, "field 'etRegCod'");
        // rtv_get_code is both stored as a field and made clickable; the activity later passes
        // this same view to its countdown timer.
        view = finder.findRequiredView(source, R.id.rtv_get_code, "field 'rtvGetCode' and method 'onClick'");
        target.rtvGetCode = finder.castView(view, R.id.rtv_get_code, "field 'rtvGetCode'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared here; the click listeners set in inject stay attached to the
        // views.
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.etZhanghao = null;
        target.etCompany = null;
        target.etLiyou = null;
        target.etRegCod = null;
        target.rtvGetCode = null;
    }
}
