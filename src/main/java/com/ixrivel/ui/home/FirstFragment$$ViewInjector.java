/*
 * Looks up each of the fragment's views by resource id in the given source and stores it in the
 * matching field of the target fragment. It also puts a debounced click listener on ten of those
 * views, and each listener calls the fragment's single onClick(View). inject must run after the
 * layout exists and before any field is read, because a missing id makes the required lookup fail
 * at once. reset clears the same nineteen fields so the fragment no longer holds views that have
 * gone away.
 */
package com.ixrivel.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrivel.R;
import com.ixrivel.view.MyScrollview;
import com.ixrivel.view.NumberAnimTextView;

import lib.lhh.fiv.library.FrescoImageView;

/**
 * T is bounded to FirstFragment so the code can assign its package-visible fields directly, with
 * no reflection; a field made private in FirstFragment would stop this class from compiling.
 */
public class FirstFragment$$ViewInjector<T extends com.ixrivel.ui.home.FirstFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached to view before
        // the next findRequiredView call replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'swipeRefreshLayout'");
        // castView casts the found view to the field's declared type; for example, a
        // pull_to_refresh view that is not a SwipeRefreshLayout fails here with the field name in
        // the message.
        target.swipeRefreshLayout = finder.castView(view, R.id.pull_to_refresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.ll_remeng, "field 'llRemeng' and method 'onClick'");
        target.llRemeng = finder.castView(view, R.id.ll_remeng, "field 'llRemeng'");
        // Butter Knife's DebouncingOnClickListener ignores a second click that arrives before its
        // re-enable, which it posts to the main thread, has run.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Every listener in this method forwards to the same target.onClick, which
                        // tells the views apart by view.getId().
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_zhixun, "field 'llZhixun' and method 'onClick'");
        target.llZhixun = finder.castView(view, R.id.ll_zhixun, "field 'llZhixun'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_jisuanqi, "field 'llJisuanqi' and method 'onClick'");
        target.llJisuanqi = finder.castView(view, R.id.ll_jisuanqi, "field 'llJisuanqi'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
        target.llSign = finder.castView(view, R.id.ll_sign, "field 'llSign'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_kuaisu_bb, "field 'llKuaisuBb' and method 'onClick'");
        target.llKuaisuBb = finder.castView(view, R.id.ll_kuaisu_bb, "field 'llKuaisuBb'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_yp_leyuan, "field 'llYpLeyuan' and method 'onClick'");
        target.llYpLeyuan = finder.castView(view, R.id.ll_yp_leyuan, "field 'llYpLeyuan'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.sv_main, "field 'svMain'");
        target.svMain = finder.castView(view, R.id.sv_main, "field 'svMain'");
        view = finder.findRequiredView(source, R.id.ll_show_top_bar, "field 'llShowTopBar'");
        target.llShowTopBar = finder.castView(view, R.id.ll_show_top_bar, "field 'llShowTopBar'");
        view = finder.findRequiredView(source, R.id.tv_city1, "field 'tvCity1' and method 'onClick'");
        target.tvCity1 = finder.castView(view, R.id.tv_city1, "field 'tvCity1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // The et_query view is stored in the field tvQuery1 and cast to EditText, and tapping it
        // runs the same onClick as the search button.
        view = finder.findRequiredView(source, R.id.et_query, "field 'tvQuery1' and method 'onClick'");
        target.tvQuery1 = finder.castView(view, R.id.et_query, "field 'tvQuery1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_seachbar, "field 'll_seachbar'");
        target.ll_seachbar = finder.castView(view, R.id.ll_seachbar, "field 'll_seachbar'");
        view = finder.findRequiredView(source, R.id.frist_bprice, "field 'bprice'");
        target.bprice = finder.castView(view, R.id.frist_bprice, "field 'bprice'");
        view = finder.findRequiredView(source, R.id.frist_price, "field 'price'");
        target.price = finder.castView(view, R.id.frist_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_move_top, "field 'tvMoveTop' and method 'onClick'");
        target.tvMoveTop = finder.castView(view, R.id.tv_move_top, "field 'tvMoveTop'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.common_xRecyclerView, "field 'xRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.ll_no_data, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.frescoimageview, "field 'frescoimageview'");
        target.frescoimageview = finder.castView(view, R.id.frescoimageview, "field 'frescoimageview'");
        // r_search gets a click listener but no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.r_search, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Sets to null the same nineteen fields that inject fills; the click listeners stay on the
     * views and are not removed here.
     */
    @Override
    public void reset(T target) {
        target.swipeRefreshLayout = null;
        target.convenientBanner = null;
        target.llRemeng = null;
        target.llZhixun = null;
        target.llJisuanqi = null;
        target.llSign = null;
        target.llKuaisuBb = null;
        target.llYpLeyuan = null;
        target.svMain = null;
        target.llShowTopBar = null;
        target.tvCity1 = null;
        target.tvQuery1 = null;
        target.ll_seachbar = null;
        target.bprice = null;
        target.price = null;
        target.tvMoveTop = null;
        target.xRecyclerView = null;
        target.mEmptyView = null;
        target.frescoimageview = null;
    }
}
