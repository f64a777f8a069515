/*
 * Binds ImagePagerActivity's pager, top bar and page counter. inject finds each id in the source,
 * casts it to the field's type and stores it on the target; a missing id makes findRequiredView
 * fail with the quoted field name. The back, download and share views each get a debouncing
 * listener that forwards the clicked view to target.onClick, where the view id picks the action.
 * reset nulls all six fields, so the activity holds no view references afterwards.
 */
package com.ixrivel.ui.loupan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivel.R;

public class ImagePagerActivity$$ViewInjector<T extends ImagePagerActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.image_vp, "field 'imageVp'");
        target.imageVp = (ViewPager) finder.castView(view, R.id.image_vp, "field 'imageVp'");
        view = (View) finder.findRequiredView(source, R.id.tv_top_back, "field 'tvTopBack' and method 'onClick'");
        target.tvTopBack = (ImageView) finder.castView(view, R.id.tv_top_back, "field 'tvTopBack'");
        // The debouncing listener drops taps that follow another too closely; onClick applies its
        // own double-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_top_download, "field 'tvTopDownload' and method 'onClick'");
        target.tvTopDownload = (ImageView) finder.castView(view, R.id.tv_top_download, "field 'tvTopDownload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_top_share, "field 'tvTopShare' and method 'onClick'");
        target.tvTopShare = (TextView) finder.castView(view, R.id.tv_top_share, "field 'tvTopShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.main_action_bar, "field 'mainActionBar'");
        target.mainActionBar = (LinearLayout) finder.castView(view, R.id.main_action_bar, "field 'mainActionBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
        target.tvShow = (TextView) finder.castView(view, R.id.tv_show, "field 'tvShow'");
    }

    /**
     * Reset must cover every field set in inject, so a field added there needs a matching null
     * here.
     */
    public void reset(T target) {
        target.imageVp = null;
        target.tvTopBack = null;
        target.tvTopDownload = null;
        target.tvTopShare = null;
        target.mainActionBar = null;
        target.tvShow = null;
    }
}
