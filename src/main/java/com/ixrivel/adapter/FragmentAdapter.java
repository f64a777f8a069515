/*
 * Supplies pages and tab icons for a pager with a sliding tab strip. Fragments come from the list
 * passed to setList and titles from the constructor array. The two icon callbacks give each of the
 * five positions a selected and an unselected image. getCount uses the title count while getItem
 * indexes the list, so setList must hold at least as many fragments as there are titles before the
 * pager asks for pages.
 */
package com.ixrivel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixrivel.R;
import com.ixrivel.lib.tab.AdvancedPagerSlidingTabStrip;
import com.ixrivel.ui.home.FirstFragment;
import com.ixrivel.ui.home.FiveNewFragment;
import com.ixrivel.ui.home.FourFragment;
import com.ixrivel.ui.home.SecondFragment;
import com.ixrivel.ui.home.ThirdFragment;

import java.util.ArrayList;
import java.util.List;

import lib.lhh.fiv.library.FrescoImageView;

public class FragmentAdapter extends FragmentStatePagerAdapter implements AdvancedPagerSlidingTabStrip.ViewTabProvider {
    /**
     * Tab positions matched in the icon switches.
     */
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;
    private static final int VIEW_FOURTH = 3;
    private static final int VIEW_FIVE = 4;
    private Context mContext;
    private FirstFragment mFirstFragment = null;
    private SecondFragment mSecondFragment = null;
    private ThirdFragment mThirdFragment = null;
    private FourFragment mFourthFragment = null;
    private FiveNewFragment mFiveFragment = null;
    private String[] mTitle;
    /**
     * Empty until setList is called, so getItem fails on an empty list before then.
     */
    private List<Fragment> list = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm, Context context, String[] title) {
        super(fm);
        mContext = context;
        mTitle = title;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show through
     * getItem.
     */
    public void setList(List<Fragment> list) {
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for the position; the pager's fragment manager decides when
        // to create or destroy its state.
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, not from the fragment list.
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    /**
     * Selected-tab icon. A view is created only when the strip passes none in; otherwise the given
     * view is reused and only its image changes.
     */
    @Override
    public View onSelectIconView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = new FrescoImageView(mContext);
            // 50 by 50 raw pixels with a 6px bottom margin, not scaled by density.
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(50, 50);
            layoutParam.setMargins(0, 0, 0, 6);
            view.setLayoutParams(layoutParam);
        }

        FrescoImageView draweeView = (FrescoImageView) view;
        // Each position loads the bundled "_pr" variant of its icon; a position above 4 keeps the
        // reused view's earlier image.
        switch (position) {
            case VIEW_FIRST:
                draweeView.loadView("", R.mipmap.common_btn_shouye_pr);
                break;
            case VIEW_SECOND:
                draweeView.loadView("", R.mipmap.common_btn_xiangmu_pr);
                break;
            case VIEW_THIRD:
                draweeView.loadView("", R.mipmap.common_btn_kehu_pr);
                break;
            case VIEW_FOURTH:
                draweeView.loadView("", R.mipmap.common_btn_xinxi_pr);
                break;
            case VIEW_FIVE:
                draweeView.loadView("", R.mipmap.common_btn_wode_pr);
                break;
        }
        return draweeView;
    }

    /**
     * Unselected-tab icon; same view reuse and sizing as onSelectIconView, loading the plain
     * variants.
     */
    @Override
    public View onIconView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = new FrescoImageView(mContext);
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(50, 50);
            layoutParam.setMargins(0, 0, 0, 6);
            view.setLayoutParams(layoutParam);
        }

        FrescoImageView draweeView = (FrescoImageView) view;
        switch (position) {
            case VIEW_FIRST:
                draweeView.loadView("", R.mipmap.common_btn_shouye);
                break;
            case VIEW_SECOND:
                draweeView.loadView("", R.mipmap.common_btn_xiangmu);
                break;
            case VIEW_THIRD:
                draweeView.loadView("", R.mipmap.common_btn_kehu);
                break;
            case VIEW_FOURTH:
                draweeView.loadView("", R.mipmap.common_btn_xinxi);
                break;
            case VIEW_FIVE:
                draweeView.loadView("", R.mipmap.common_btn_wode);
                break;
        }
        return draweeView;
    }
}
