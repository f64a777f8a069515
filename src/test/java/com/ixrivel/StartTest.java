/*
 * Robolectric tests of the launch flow against a backend replacement started once for the class.
 * They cover splash, guide, main screen and city picker on a first launch; a splash timer that
 * lasts through a stop and restart; and the three-second splash followed by the five-tab main
 * screen. Each test builds activities itself, moves the main looper forward with Host.settle or
 * idleFor, and reads each activity the app asks for from Host.nextStarted, then builds it with
 * Host.open.
 */
package com.ixrivel;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivel.bean.MainEvent;
import com.ixrivel.lib.tab.AdvancedPagerSlidingTabStrip;
import com.ixrivel.ui.GuidActivity;
import com.ixrivel.ui.home.CityActivity;
import com.ixrivel.ui.home.SplashActivity;
import com.ixrivel.ui.home.ThirdFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once for the class, so all three tests share one backend and its state, unlike the
     * per-test start in the account tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.startBackend();
    }

    @Test
    public void firstLaunchShowsGuideThenMainScreenWhichAsksForACity() throws Exception {
        // With no first-launch flag saved, the splash is expected to ask for the guide, not the
        // main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.settle();
        Intent guide = Host.nextStarted();
        assertEquals(GuidActivity.class.getName(), guide.getComponent().getClassName());

        GuidActivity g = Host.open(guide);
        ViewPager pager = g.findViewById(R.id.guide_view_group);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) g.findViewById(R.id.ll_indicator)).getChildCount());
        // Jumps to the last of the three pages without animation. The loop then clicks only the
        // page whose left edge equals the pager's scroll offset, the page on screen, because
        // neighbouring pages are children too.
        pager.setCurrentItem(2, false);
        Host.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) page.performClick();
        }
        Intent main = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The guide is expected to finish itself as it starts the main screen.
        assertTrue(g.isFinishing());

        MainActivity first = Host.open(main);
        Intent city = Host.nextStarted(); // no city saved yet: chosen first
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        // The main screen finishes when it sends the user to pick a city, so picking a city starts
        // a new main screen.
        assertTrue(first.isFinishing());
        CityActivity c = Host.open(city);
        android.support.v7.widget.RecyclerView list = c.findViewById(R.id.recyclerview);
        Host.idleUntil(() -> list.getChildCount() > 0);
        // Tapping the first row picks that city; the assertion below reads the city it saved.
        list.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("上海", com.ixrivel.utils.SharedPreferencesUtil.getCity(c).getName());
    }

    @Test
    public void splashLeftForAWhileStillMovesOnWhenBack() throws Exception {
        // With the first-launch flag and a city saved, the splash goes straight to the main
        // screen. Here it is stopped after 1 s and left for 5 s: nothing starts while it is
        // stopped, and after a resume 3 s more is enough.
        com.ixrivel.utils.SharedPreferencesUtil.saveFrist(org.robolectric.RuntimeEnvironment.getApplication(), true);
        Host.chooseCity("1", "上海");
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(Host.nextStarted());
        c.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterLaunchShowsSplashThreeSecondsThenTabs() throws Exception {
        com.ixrivel.utils.SharedPreferencesUtil.saveFrist(org.robolectric.RuntimeEnvironment.getApplication(), true);
        Host.chooseCity("1", "上海");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2.9 s of looper time starts nothing, and 0.2 s more, 3.1 s in all, starts the main
        // screen, which puts the splash delay between those two bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(Host.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity m = Host.open(main);
        Host.settle();
        AdvancedPagerSlidingTabStrip tabs = m.findViewById(R.id.tabs);
        assertEquals("[首页, 项目, 报备, 资讯, 我的]", Host.texts(tabs).toString());
        ViewPager pager = m.findViewById(R.id.vp_main);

        // Clicks the tabs from last to first, so each page becomes current through a tab click;
        // after each click the pager index and the tab's selected state must agree.
        for (int tab = 4; tab >= 0; tab--) { // each page opens against the backend
            tabs.getChildAt(tab).performClick();
            Host.settle();
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(tab).isSelected());
        }

        // A MainEvent posted on the default EventBus moves the pager; index 2 must leave a
        // ThirdFragment as the user-visible fragment.
        EventBus.getDefault().post(new MainEvent(2));
        Host.settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(m.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ThirdFragment && f.getUserVisibleHint()));
    }
}
