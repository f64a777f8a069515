/*
 * Binds PresentRecordActivity's header views, the XRecyclerView and the no-data view to its
 * fields, and routes back-arrow clicks to the activity's no-argument onClick; reset clears the
 * same five fields.
 */
package com.ixrivel.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;

public class PresentRecordActivity$$ViewInjector<T extends PresentRecordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the layout lacks the id; the debounced listener calls
        // onClick without passing the view, since the activity has a single click target.
        view = finder.findRequiredView(source, R.id.tv_left_back, "field 'tvLeftBack' and method 'onClick'");
        target.tvLeftBack = (ImageView) finder.castView(view, R.id.tv_left_back, "field 'tvLeftBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // ll_no_data is stored as the found View with no castView, because the field is declared
        // as a plain View.
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        target.ll_no_data = view;
    }

    @Override
    public void reset(T target) {
        target.tvLeftBack = null;
        target.tvCenterTitle = null;
        target.tvRightTxt = null;
        target.xRecyclerView = null;
        target.ll_no_data = null;
    }
}
