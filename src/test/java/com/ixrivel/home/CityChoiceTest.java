/*
 * Covers the city chooser: MainActivity starts it when no city is saved, the home page's city
 * label reopens it, and the located position can pick a city from its header. The tests set the
 * system properties ixrivel.lat and ixrivel.lng as the position the chooser works from, and
 * tearDown clears both so no test inherits another's position. The choice returns either by the
 * chooser starting MainActivity again or, when the main screen asked for a result, through
 * receiveResult delivered by hand.
 */
package com.ixrivel.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.home.CityActivity;
import com.ixrivel.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the city from the list or by location; the choice reloads the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.freshClicks();
    }

    @After
    public void tearDown() {
        System.clearProperty("ixrivel.lat");
        System.clearProperty("ixrivel.lng");
    }

    @Test
    public void withoutASavedCityTheListIsChosenFirst() throws Exception {
        // setup takes MainActivity through create, start and resume; with no saved city it starts
        // CityActivity straight away.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent asked = Host.nextStarted();
        assertEquals(CityActivity.class.getName(), asked.getComponent().getClassName());
        // The main screen is sent to the background, as it would be while the chooser is in front.
        main.pause().stop();
        CityActivity city = Host.open(asked);
        RecyclerView list = city.findViewById(R.id.recyclerview);
        // The list is filled from the server, so the test waits for all four rows.
        Host.idleUntil(() -> list.getChildCount() == 4);
        assertTrue(Host.texts(list).containsAll(Arrays.asList("上海", "杭州", "苏州", "南京")));
        // no leaving before a choice
        city.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(city.isFinishing());

        // Row 1 is saved with id "2", and the chooser starts MainActivity again rather than
        // returning a result.
        list.getChildAt(1).performClick();
        assertEquals("2", SharedPreferencesUtil.getCity(city).getId());
        MainActivity again = Host.open(Host.nextStarted()); // the chooser starts the main screen again
        Host.idleUntil(() -> Host.texts(again).contains("湖滨步行街商铺"));
        assertTrue(Host.texts(again).containsAll(Arrays.asList("杭州", "西湖文创园")));
        Host.settle();
        // Two recommended projects for this city, against three for the first city in HomeTabTest.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.common_xRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theCityLabelChangesTheHomePage() throws Exception {
        Host.chooseCity("1", "上海");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idleUntil(() -> Host.texts(main.get()).contains("大宁音乐广场"));
        // 600 ms lets the city label accept a click, as in RegisterJobTest.click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.get().findViewById(R.id.tv_city1).performClick();
        Intent asked = Host.nextStarted();
        main.pause().stop();
        CityActivity city = Host.open(asked);
        RecyclerView list = city.findViewById(R.id.recyclerview);
        Host.idleUntil(() -> list.getChildCount() == 4);
        list.getChildAt(2).performClick();
        // The result the chooser set is handed to main by hand with the intent main started; main
        // is then brought back through restart, start and resume.
        shadowOf(main.get()).receiveResult(asked, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Host.idleUntil(() -> Host.texts(main.get()).contains("园区邻里广场"));
        Host.settle();
        // Label, projects and recommendation count all follow row 2's city: one recommended
        // project instead of three.
        assertEquals("苏州", ((TextView) main.get().findViewById(R.id.tv_city1)).getText().toString());
        assertFalse(Host.texts(main.get()).contains("大宁音乐广场"));
        assertEquals(1, ((RecyclerView) main.get().findViewById(R.id.common_xRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theLocatedCityIsPickedAndAFailedLocationSaysSo() throws Exception {
        // location granted earlier: nothing more is asked of the system
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        System.setProperty("ixrivel.lat", "31.30");
        System.setProperty("ixrivel.lng", "120.58");
        CityActivity city = Host.open(CityActivity.class);
        View header = city.findViewById(R.id.stv_city_name);
        Host.idleUntil(() -> header.getVisibility() == View.VISIBLE);
        // With permission granted and a fix near a listed city, no screen is started and no toast
        // shown.
        assertNull(Host.nextStarted());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(header).contains("苏州"));
        header.performClick();
        assertTrue(city.isFinishing());
        // Tapping the located city finishes the chooser with RESULT_OK and saves id "3".
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("3", SharedPreferencesUtil.getCity(city).getId());

        // far from every open city: the header says the location failed, the list still serves
        System.setProperty("ixrivel.lat", "39.90");
        System.setProperty("ixrivel.lng", "116.40");
        CityActivity again = Host.open(CityActivity.class);
        View failed = again.findViewById(R.id.stv_city_name);
        Host.idleUntil(() -> failed.getVisibility() == View.VISIBLE);
        // A position far from every listed city puts the failure text in the header, yet row 0
        // still works and saves id "1".
        assertTrue(Host.texts(failed).contains("定位失败"));
        RecyclerView list = again.findViewById(R.id.recyclerview);
        Host.idleUntil(() -> list.getChildCount() == 4);
        list.getChildAt(0).performClick();
        assertEquals("1", SharedPreferencesUtil.getCity(again).getId());
    }
}
