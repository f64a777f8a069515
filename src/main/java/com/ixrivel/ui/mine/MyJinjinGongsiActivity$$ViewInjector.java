/*
 * Binds the broker company screen's views to the fields of MyJinjinGongsiActivity, and sends taps
 * on the back icon and the right-hand text to its onClick. inject looks up each view by id in the
 * given source and casts it to the field's type. A missing id or a wrong view type stops the
 * binding with an error that quotes the description string. reset sets every field that inject
 * filled back to null.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class MyJinjinGongsiActivity$$ViewInjector<T extends MyJinjinGongsiActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the onClick method, so an error for a missing
        // view points to both bindings.
        view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        // The debouncing listener drops a second tap that comes in the same burst, so onClick does
        // not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
        target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onClick'");
        target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_my_gongsi, "field 'tv_my_gongsi'");
        target.tv_my_gongsi = (TextView) finder.castView(view, R.id.tv_my_gongsi, "field 'tv_my_gongsi'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_adress, "field 'tv_my_adress'");
        target.tv_my_adress = (TextView) finder.castView(view, R.id.tv_my_adress, "field 'tv_my_adress'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_man, "field 'tv_my_man'");
        target.tv_my_man = (TextView) finder.castView(view, R.id.tv_my_man, "field 'tv_my_man'");
        view = (View) finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = (XRecyclerView) finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_zhuantia, "field 'tvMyZhuantia'");
        target.tvMyZhuantia = (TextView) finder.castView(view, R.id.tv_my_zhuantia, "field 'tvMyZhuantia'");
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views.
     */
    @Override public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.tv_my_gongsi = null;
        target.tv_my_adress = null;
        target.tv_my_man = null;
        target.xRecyclerView = null;
        target.tvMyZhuantia = null;
    }
}
