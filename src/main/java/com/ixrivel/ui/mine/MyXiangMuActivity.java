/*
 * Shows two fragments in a ViewPager with two radio buttons acting as tabs, and keeps the two in
 * step in both directions. Tapping a radio moves the pager, and a page change checks the matching
 * radio. Page 0 pairs MyXiangMuXsFragment with rbOftenContact, and page 1 pairs
 * MyXiangMuZsFragment with rbPersonKind. The search icon opens MySearchKehuActivity, and back
 * closes the screen through the application's lifecycle helper.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.adapter.AllFragmentPagerAdapter;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.home.MySearchKehuActivity;

import java.util.ArrayList;

public class MyXiangMuActivity extends BaseActivity {


    @InjectView(R.id.rb_often_contact)
    RadioButton rbOftenContact;
    @InjectView(R.id.rb_person_kind)
    RadioButton rbPersonKind;
    @InjectView(R.id.iv_kehu_search)
    ImageView ivKehuSearch;
    @InjectView(R.id.pager_content)
    ViewPager pagerContent;
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    private AllFragmentPagerAdapter allFragmentPagerAdapter;
    /**
     * The insertion order in init fixes the page indices, and onClick and onPageSelected both rely
     * on 0 and 1.
     */
    private ArrayList<Fragment> list = new ArrayList<Fragment>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_xiangmu;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        list.add(MyXiangMuXsFragment.instance());
        list.add(MyXiangMuZsFragment.instance());
        allFragmentPagerAdapter = new AllFragmentPagerAdapter(getSupportFragmentManager(), list);
        pagerContent.setAdapter(allFragmentPagerAdapter);
        pagerContent.setCurrentItem(0);
        pagerContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                pagerContent.setCurrentItem(i, false);
                // Any index other than 0 checks rbPersonKind. With two pages, that means index 1.
                if (i == 0) {
                    rbOftenContact.setChecked(true);
                    rbPersonKind.setChecked(false);
                } else {
                    rbOftenContact.setChecked(false);
                    rbPersonKind.setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    @OnClick({R.id.rb_often_contact, R.id.rb_person_kind, R.id.iv_kehu_search})
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.rb_often_contact:
                // Changing the page fires onPageSelected, which updates the radio states, so the
                // click handler does not set them itself.
                pagerContent.setCurrentItem(0);
                break;
            case R.id.rb_person_kind:
                pagerContent.setCurrentItem(1);
                break;
            case R.id.iv_kehu_search:
                startActivity(new Intent(this, MySearchKehuActivity.class));
                break;
        }

    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }
}
