/*
 * Shows a screen with two pages of customer lists, which the user switches by swiping the
 * ViewPager or by tapping one of two radio buttons. init builds the two-fragment list and its
 * adapter, and keeps the buttons' checked state in step with the page being shown. onClick maps
 * the button ids to page indices 0 and 1 and also handles back, search and add. The views come
 * from the injected fields, so they must be bound before init runs.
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

public class MyManageKehuActivity extends BaseActivity {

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
    /**
     * The order of this list sets the page order: index 0 holds the XiaoShoukehuFragment page and
     * index 1 the ZhaoShangKehuFragment page. Both onPageSelected and onClick rely on that order.
     */
    private AllFragmentPagerAdapter allFragmentPagerAdapter;
    private ArrayList<Fragment> list = new ArrayList<>();


    private XiaoShoukehuFragment xiaoShoukehuFragment;
    private ZhaoShangKehuFragment zhaoShangKehuFragment;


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
        list.add(xiaoShoukehuFragment.instance());
        list.add(zhaoShangKehuFragment.instance());
        // The adapter is given the fragment list, so both fragments must be added before this call
        // for the pager to have two pages.
        allFragmentPagerAdapter = new AllFragmentPagerAdapter(getSupportFragmentManager(), list);
        pagerContent.setAdapter(allFragmentPagerAdapter);
        pagerContent.setCurrentItem(0);
        pagerContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            // A swipe to page i checks the matching radio button and unchecks the other one. For
            // example, i = 1 checks rbPersonKind. Any index other than 0 is treated as the second
            // tab, which holds only while the list has exactly two entries.
            @Override
            public void onPageSelected(int i) {
                pagerContent.setCurrentItem(i, false);
                //viewPage的滑动改变tab的选中状态
                if (i == 0) {
                    rbOftenContact.setChecked(true);
                    rbPersonKind.setChecked(false);
                } else {
                    rbOftenContact.setChecked(false);
                    rbPersonKind.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The two radio buttons select pages 0 and 1, and onPageSelected then updates their checked
     * state. Back closes the screen through the application's lifecycle helper. Search opens
     * SearchKehuActivity, and add hands the login value from BaseActivity to
     * OtherUtils.ShowBaoBei.
     */
    @OnClick({R.id.tv_kehu_back, R.id.rb_often_contact, R.id.rb_person_kind, R.id.iv_kehu_add, R.id.iv_kehu_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kehu_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.rb_often_contact:
                pagerContent.setCurrentItem(0);
                break;
            case R.id.rb_person_kind:
                pagerContent.setCurrentItem(1);
                break;
            case R.id.iv_kehu_search:
                startActivity(new Intent(MyManageKehuActivity.this, SearchKehuActivity.class));
                break;
            case R.id.iv_kehu_add:
                OtherUtils.ShowBaoBei(login, this);
                break;
        }
    }

    /**
     * BaseActivity requires these network callbacks, and this screen takes no action on connect or
     * disconnect.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }
}
