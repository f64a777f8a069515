/*
 * Binds MyXiangMuActivity's two tab radio buttons, search icon, ViewPager and back button to its
 * fields. The two radios and the search icon share one listener path into onClick(View), which
 * passes the clicked view so the activity can branch on its id. The back button goes to the
 * no-argument onClick overload. The pager gets no listener here. reset nulls all five fields.
 */
package com.ixrivel.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class MyXiangMuActivity$$ViewInjector<T extends com.ixrivel.ui.mine.MyXiangMuActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each tappable view is both stored in its field and given a debouncing listener, so quick
		// double taps produce one call.
		view = finder.findRequiredView(source, R.id.rb_often_contact, "field 'rbOftenContact' and method 'onClick'");
		target.rbOftenContact = (RadioButton) finder.castView(view, R.id.rb_often_contact, "field 'rbOftenContact'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.rb_person_kind, "field 'rbPersonKind' and method 'onClick'");
		target.rbPersonKind = (RadioButton) finder.castView(view, R.id.rb_person_kind, "field 'rbPersonKind'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.iv_kehu_search, "field 'ivKehuSearch' and method 'onClick'");
		target.ivKehuSearch = (ImageView) finder.castView(view, R.id.iv_kehu_search, "field 'ivKehuSearch'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick(p0);
				}
			});
		// Only the field is set for pagerContent. The activity attaches its own page-change
		// listener to it.
		view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
		target.pagerContent = (ViewPager) finder.castView(view, R.id.pager_content, "field 'pagerContent'");
		// The back button is bound last and calls the separate no-argument onClick, not the id
		// switch.
		view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
		target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick();
				}
			});
	}

	@Override public void reset(T target) {
		target.rbOftenContact = null;
		target.rbPersonKind = null;
		target.ivKehuSearch = null;
		target.pagerContent = null;
		target.tvLeftBack = null;
	}
}
