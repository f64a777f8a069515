/*
 * Shows a swipeable guide screen made of three image pages. init records the first-launch flag,
 * inflates the same page layout three times, and gives each copy a different background image. It
 * then hands the page list to the inner PagerAdapter and to a ViewPagerIndicator page listener
 * that also receives the last page. The ViewPager and indicator container must already be injected
 * before init runs, because init uses them directly.
 */
package com.ixrivel.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import lib.lhh.fiv.library.FrescoImageView;

/**
 * @ClassName: GuidActivity
 * @Description: 引导页
 */
public class GuidActivity extends BaseActivity {
    @InjectView(R.id.guide_view_group)
    ViewPager guide_view_group;
    @InjectView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    private List<View> mListViews;
    private PagerAdapter mPagerAdapter;
    /**
     * Kept as a field rather than a local because the last page is passed to ViewPagerIndicator
     * along with the pager.
     */
    View view3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guid;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //标识首次登陆
        SharedPreferencesUtil.saveFrist(getApplicationContext(),true);
        mListViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // Each page is inflated with a null parent so the adapter can attach it to the pager
        // later; view1, view2 and view3 are separate instances of guid_view1.
        View view1 = inflater.inflate(R.layout.guid_view1, null);
        FrescoImageView frescoImageView = (FrescoImageView) view1.findViewById(R.id.frescoimageview);
        frescoImageView.setBackgroundResource(R.mipmap.guid_view1);
        View view2 = inflater.inflate(R.layout.guid_view1, null);
        FrescoImageView frescoImageView2 = (FrescoImageView) view2.findViewById(R.id.frescoimageview);
        frescoImageView2.setBackgroundResource(R.mipmap.guid_view2);
         view3 = inflater.inflate(R.layout.guid_view1, null);
        FrescoImageView frescoImageView3 = (FrescoImageView) view3.findViewById(R.id.frescoimageview);
        frescoImageView3.setBackgroundResource(R.mipmap.guid_view3);
        mListViews.add(view1);
        mListViews.add(view2);
        mListViews.add(view3);//添加页卡

        // The adapter keeps this same list, so its size (3) is both the page count and the count
        // given to the indicator.
        mPagerAdapter = new PagerAdapter(mListViews);
        guide_view_group.setAdapter(mPagerAdapter);
        guide_view_group.setOnPageChangeListener(new ViewPagerIndicator(this, guide_view_group, ll_indicator, mListViews.size(), view3));

    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * ViewPager适配器
     */
    private class PagerAdapter extends android.support.v4.view.PagerAdapter {
        private List<View> mViews;

        public PagerAdapter(List<View> views) {
            this.mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the View itself as the page key, so a plain
            // identity comparison finds the page.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position), 0);
            return mViews.get(position);
        }
    }
}
