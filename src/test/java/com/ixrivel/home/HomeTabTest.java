/*
 * Checks the home tab of MainActivity for the saved city: banner, price figures, recommended
 * projects, pull-to-refresh, the shortcut buttons, and the offer to switch to a located city.
 * setUp saves the first city before every test, so pages open on its data unless a test changes
 * it; tearDown clears the position properties set by the location test. Clicks go through a local
 * click that waits 600 ms first and settles afterwards, and a refresh is triggered through pull,
 * which calls the layout's listener by reflection.
 */
package com.ixrivel.home;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.home.QianDaoActivity;
import com.ixrivel.ui.home.RemengActivity;
import com.ixrivel.ui.home.SearchLouyuActivity;
import com.ixrivel.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab of the saved city - banner, average prices, recommended projects, refresh,
 * shortcuts - and the city the location suggests.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.chooseCity("1", "上海");
        Host.freshClicks();
    }

    @After
    public void tearDown() {
        System.clearProperty("ixrivel.lat");
        System.clearProperty("ixrivel.lng");
    }

    @Test
    public void homeShowsTheCityAndItsShortcutsLead() throws Exception {
        MainActivity main = Host.open(MainActivity.class);
        Host.idleUntil(() -> Host.texts(main).contains("大宁音乐广场"));
        List<String> texts = Host.texts(main);
        // averages of the city's priced projects, the three recommended ones, no empty note
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("上海", "47806", "10.8",
                "陆家嘴中心广场", "张江科创里", "大宁音乐广场")));
        assertFalse(texts.contains("暂无数据"));
        // A project of the same city that is not among the recommended three must be absent.
        assertFalse(texts.contains("静安嘉里汇"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.convenientBanner).getVisibility());

        // pull-to-refresh loads the page of the saved city again
        Host.chooseCity("2", "杭州");
        SwipeRefreshLayout swipe = main.findViewById(R.id.pull_to_refresh);
        // setRefreshing(true) shows the spinner without calling the listener; pull does that part.
        swipe.setRefreshing(true);
        pull(swipe);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Host.idleUntil(() -> Host.texts(main).contains("湖滨步行街商铺"));
        Host.settle();
        assertTrue(Host.texts(main).containsAll(Arrays.asList("杭州", "西湖文创园", "35500", "10.3")));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.common_xRecyclerView)).getAdapter().getItemCount());

        click(main, R.id.ll_zhixun);
        // This shortcut moves the main pager to page 3; page 0 is restored so the next shortcuts
        // are the visible ones.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(0);
        click(main, R.id.ll_remeng);
        assertEquals(RemengActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        click(main, R.id.r_search);
        assertEquals(SearchLouyuActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // sign-in asks to log in first, then opens
        click(main, R.id.ll_sign);
        // Not signed in, the sign-in shortcut only shows a dialog; after Host.login the same click
        // starts QianDaoActivity.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.dismiss();
        Host.login("13800000001", "123456");
        click(main, R.id.ll_sign);
        assertEquals(QianDaoActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void locatedCityIsOfferedAndFailedLocationKeepsTheSavedCity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // a fix where no city is open: the saved city's page still loads
        System.setProperty("ixrivel.lat", "39.9042");
        System.setProperty("ixrivel.lng", "116.4074");
        MainActivity main = Host.open(MainActivity.class);
        Host.idleUntil(() -> Host.texts(main).contains("大宁音乐广场"));
        // The first city's page still loads despite the fix; finishing the screen lets the second
        // step open a fresh one.
        main.finish();

        // a fix in Hangzhou: switching shows Hangzhou's page
        System.setProperty("ixrivel.lat", "30.27");
        System.setProperty("ixrivel.lng", "120.15");
        MainActivity second = Host.open(MainActivity.class);
        // The switch offer is a MaterialDialog shown once the location resolves, so the test waits
        // for one that is both latest and showing.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("定位当前城市为:杭州", offer.getContentView().getText().toString());
        // Accepting saves id "2", relabels the city and reloads the page with that city's
        // projects.
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        Host.idleUntil(() -> Host.texts(second).contains("湖滨步行街商铺"));
        assertEquals("杭州", ((TextView) second.findViewById(R.id.tv_city1)).getText().toString());
        assertEquals("2", SharedPreferencesUtil.getCity(second).getId());
        assertFalse(Host.texts(second).contains("大宁音乐广场"));
    }

    /**
     * Unlike RegisterJobTest.click, this calls Host.settle after the click, so started screens and
     * loads have had time to run.
     */
    private static void click(MainActivity main, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(id).performClick();
        Host.settle();
    }

    /** What a pull does once the spinner is let go: the layout's listener is told. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // mListener is private, so it is reached by reflection; if the library renames it,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }
}
