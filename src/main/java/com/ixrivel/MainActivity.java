package com.ixrivel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.InjectView;

import com.ixrivel.adapter.FragmentAdapter;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.MainEvent;
import com.ixrivel.bean.MainEventLogin;
import com.ixrivel.bean.MessageTexEvent;
import com.ixrivel.lib.tab.AdvancedPagerSlidingTabStrip;
import com.ixrivel.ui.ahome.OnTabReselectListener;
import com.ixrivel.ui.home.CityActivity;
import com.ixrivel.ui.home.FirstFragment;
import com.ixrivel.ui.home.FiveNewFragment;
import com.ixrivel.ui.home.FourFragment;
import com.ixrivel.ui.home.SecondFragment;
import com.ixrivel.ui.home.ThirdFragment;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.APSTSViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: five tabs (首页 项目 报备 资讯 我的) over a pager that only the tab strip turns;
 * without a saved city the city list comes first.
 * MainEvent selects a tab; after a city or login change (MessageTexEvent) or a reloaded profile
 * (MainEventLogin) the other tabs are built again, so they load with the new state when shown.
 * Results of activities started by a tab go back to that tab through the fragment manager.
 */
public class MainActivity extends BaseActivity implements AdvancedPagerSlidingTabStrip.OnTabReselectedListener {

    private static final String[] TITLES = {"首页", "项目", "报备", "资讯", "我的"};

    @InjectView(R.id.tabs)
    AdvancedPagerSlidingTabStrip tabs;
    @InjectView(R.id.vp_main)
    APSTSViewPager vpMain;

    /**
     * The pages in tab order; the adapter reads this same list.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private FragmentAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(SharedPreferencesUtil.getCity(this))) {
            // The tabs load the saved city's data (the 项目 tab as soon as it is built). Without
            // one, CityActivity with "isReg" keeps the user until a city is chosen, then starts
            // this screen again.
            Intent intent = new Intent(this, CityActivity.class);
            intent.putExtra("isReg", "1");
            startActivity(intent);
            finish();
            return;
        }
        for (int i = 0; i < TITLES.length; i++) {
            pages.add(createPage(i));
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), this, TITLES) {
            @Override
            public int getItemPosition(Object object) {
                // A page that renewPages replaced is dropped and asked for again.
                return pages.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
            }
        };
        adapter.setList(pages);
        vpMain.setNoFocus(true);
        vpMain.setAdapter(adapter);
        tabs.setViewPager(vpMain);
        tabs.setOnTabReselectedListener(this);
        EventBus.getDefault().register(this);
    }

    private Fragment createPage(int position) {
        switch (position) {
            case 0:
                return FirstFragment.instance();
            case 1:
                return SecondFragment.instance();
            case 2:
                return ThirdFragment.instance();
            case 3:
                return FourFragment.instance();
            default:
                return FiveNewFragment.instance();
        }
    }

    /**
     * Builds every tab but the current one again.
     */
    private void renewPages() {
        int current = vpMain.getCurrentItem();
        for (int i = 0; i < pages.size(); i++) {
            if (i != current) {
                pages.set(i, createPage(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        vpMain.setCurrentItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTexEvent(MessageTexEvent event) {
        if (event.isRefresh()) {
            renewPages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventLogin(MainEventLogin event) {
        if (event.isRefresh()) {
            renewPages();
        }
    }

    @Override
    public void onTabReselected(int position) {
        Fragment page = pages.get(position);
        if (page instanceof OnTabReselectListener) {
            ((OnTabReselectListener) page).onTabReselect();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
