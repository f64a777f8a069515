/*
 * Hosts two customer fragments in a ViewPager and keeps the two radio buttons in step with the
 * visible page in both directions. A button click sets the pager's page. A swipe checks the
 * matching button through the page-change listener. The header icons open customer search, start
 * the report flow, or close the screen.
 */
package com.ixrivel.ui.kehu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.adapter.AllFragmentPagerAdapter;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.home.SearchKehuActivity;
import com.ixrivel.utils.OtherUtils;

import java.util.ArrayList;

public class ManageKehuActivity extends BaseActivity {
    @InjectView(R.id.tv_kehu_back)
    ImageView tvKehuBack;
    @InjectView(R.id.rb_often_contact)
    RadioButton rbOftenContact;
    @InjectView(R.id.rb_person_kind)
    RadioButton rbPersonKind;
    @InjectView(R.id.rg_person)
    RadioGroup rgPerson;
    @InjectView(R.id.iv_kehu_add)
    ImageView ivKehuAdd;
    @InjectView(R.id.iv_kehu_search)
    ImageView ivKehuSearch;
    @InjectView(R.id.pager_content)
    ViewPager pagerContent;
    private AllFragmentPagerAdapter allFragmentPagerAdapter;
    /**
     * The order of insertion fixes the page index: 0 is the sales fragment, 1 the investment
     * fragment. onPageSelected and onClick both rely on this order.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_manage_kehu;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list.add(XiaoShoukehuFragment.instance());
        list.add(ZhaoShangKehuFragment.instance());
        // The adapter is built after both fragments are added, so the pager sees two pages from
        // the start.
        allFragmentPagerAdapter = new AllFragmentPagerAdapter(getSupportFragmentManager(), list);
        pagerContent.setAdapter(allFragmentPagerAdapter);
        pagerContent.setCurrentItem(0);
        pagerContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This re-selects the page that is already current, without animation.
                pagerContent.setCurrentItem(position, false);
                // Any position other than 0 checks the second button, which matches the two pages
                // in the list.
                if (position == 0) {
                    rbOftenContact.setChecked(true);
                    rbPersonKind.setChecked(false);
                } else {
                    rbOftenContact.setChecked(false);
                    rbPersonKind.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * One handler serves all five bound click targets, chosen by view id.
     */
    @OnClick({R.id.tv_kehu_back, R.id.iv_kehu_search, R.id.iv_kehu_add,
            R.id.rb_person_kind, R.id.rb_often_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kehu_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.rb_often_contact:
                // Selecting page 0 here triggers onPageSelected, which then sets the radio
                // buttons' checked state.
                pagerContent.setCurrentItem(0);
                break;
            case R.id.rb_person_kind:
                pagerContent.setCurrentItem(1);
                break;
            case R.id.iv_kehu_search:
                startActivity(new Intent(ManageKehuActivity.this, SearchKehuActivity.class));
                break;
            case R.id.iv_kehu_add:
                //跳转到报备页面
                OtherUtils.ShowBaoBei(login, ManageKehuActivity.this);
                break;
        }
    }

    /**
     * Network state changes are ignored on this screen.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType netType) {

    }

    @Override
    public void onDisConnect() {

    }
}
