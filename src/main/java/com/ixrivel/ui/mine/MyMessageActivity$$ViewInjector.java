/*
 * Binds the message list screen's views to the fields of MyMessageActivity, and sends taps on the
 * back and search icons to its onClick. A missing id or a wrong view type stops the binding with
 * an error. reset clears all four fields.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;
import com.ixrivel.view.DataLoadingLayout;
import com.ixrivel.view.swiperecyclerview.SwipeRecyclerView;

public class MyMessageActivity$$ViewInjector<T extends MyMessageActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search icon's id is bound to the field named tvRightTxt, which has the type
        // ImageView.
        view = (View) finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightTxt' and method 'onClick'");
        target.tvRightTxt = (ImageView) finder.castView(view, R.id.tv_right_search, "field 'tvRightTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and the loading layout only receive field references here;
        // MyMessageActivity.init then links them with setDataView.
        view = (View) finder.findRequiredView(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'");
        target.swipeRecyclerView = (SwipeRecyclerView) finder.castView(view, R.id.swipeRecyclerView, "field 'swipeRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.dataloadinglayout, "field 'dataloadinglayout'");
        target.dataloadinglayout = (DataLoadingLayout) finder.castView(view, R.id.dataloadinglayout, "field 'dataloadinglayout'");
    }

    /**
     * Clearing these fields is what makes the activity's delayed tasks and callbacks, which check
     * for null, return early.
     */
    @Override public void reset(T target) {
        target.tvLeftBack = null;
        target.tvRightTxt = null;
        target.swipeRecyclerView = null;
        target.dataloadinglayout = null;
    }
}
