/*
 * Binds the views of this activity's layout to its fields and routes clicks on five of them to the
 * activity's single onClick method. inject looks up each view by id, casts it into the matching
 * field, and attaches a click listener where a handler is declared. reset later clears every field
 * that inject set. The text passed with each lookup names the field and method involved, so a
 * failure message can point at them.
 */
package com.ixrivel.ui.kehu;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class MyManageKehuActivity$$ViewInjector<T extends MyManageKehuActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails on a missing id instead of returning null, so once inject returns
     * every one of the seven fields holds a view.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_kehu_back, "field 'tvKehuBack' and method 'onClick'");
        target.tvKehuBack = finder.castView(view, R.id.tv_kehu_back, "field 'tvKehuBack'");
        // The debouncing wrapper passes the clicked view to target.onClick and drops extra taps
        // that come too close together. Passing the view lets one switch on the id serve all five
        // clickable views.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rb_often_contact, "field 'rbOftenContact' and method 'onClick'");
        target.rbOftenContact = finder.castView(view, R.id.rb_often_contact, "field 'rbOftenContact'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rb_person_kind, "field 'rbPersonKind' and method 'onClick'");
        target.rbPersonKind = finder.castView(view, R.id.rb_person_kind, "field 'rbPersonKind'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // rgPerson only gets a field binding and no listener, because the activity's onClick id
        // list does not include it.
        view = finder.findRequiredView(source, R.id.rg_person, "field 'rgPerson'");
        target.rgPerson = finder.castView(view, R.id.rg_person, "field 'rgPerson'");
        view = finder.findRequiredView(source, R.id.iv_kehu_add, "field 'ivKehuAdd' and method 'onClick'");
        target.ivKehuAdd = finder.castView(view, R.id.iv_kehu_add, "field 'ivKehuAdd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_kehu_search, "field 'ivKehuSearch' and method 'onClick'");
        target.ivKehuSearch = finder.castView(view, R.id.iv_kehu_search, "field 'ivKehuSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // pagerContent is also bound without a listener; its adapter and page listener are set up
        // in the activity's init.
        view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
        target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
    }

    /**
     * This must clear the same seven fields that inject sets, so the activity keeps no view
     * references after unbinding. Any field added to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        target.tvKehuBack = null;
        target.rbOftenContact = null;
        target.rbPersonKind = null;
        target.rgPerson = null;
        target.ivKehuAdd = null;
        target.ivKehuSearch = null;
        target.pagerContent = null;
    }
}
