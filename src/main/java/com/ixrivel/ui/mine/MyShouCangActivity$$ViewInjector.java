/*
 * Binds the favourites screen's views into MyShouCangActivity fields and wires its back button.
 * inject finds each view by id in the source, casts it to the field's type and stores it on the
 * target; reset nulls the same five fields. The quoted descriptions name the field, and the method
 * where there is one, for the error ButterKnife raises when a required view is absent.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class MyShouCangActivity$$ViewInjector<T extends com.ixrivel.ui.mine.MyShouCangActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
		target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
		// Clicks go through ButterKnife's debouncing listener, so rapid repeat taps on the back
		// button collapse into one onClick call.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.onClick();
				}
			});
		view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'");
		target.tvCenterTitle = (TextView) finder.castView(view, R.id.tv_center_title, "field 'tvCenterTitle'");
		view = finder.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt'");
		target.tvRightTxt = (TextView) finder.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'");
		view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
		target.xRecyclerView = (XRecyclerView) finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'");
		// ll_no_data is kept as a plain View, so no cast is needed.
		view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
		target.ll_no_data = view;
	}

	/**
	 * After reset, the activity's delayed and network callbacks that test xRecyclerView for null
	 * return early instead of touching the released views.
	 */
	@Override public void reset(T target) {
		target.tvLeftBack = null;
		target.tvCenterTitle = null;
		target.tvRightTxt = null;
		target.xRecyclerView = null;
		target.ll_no_data = null;
	}
}
