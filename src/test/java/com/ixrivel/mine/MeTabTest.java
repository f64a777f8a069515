/*
 * Robolectric tests cover the me tab for several roles and for a logged-out user: header texts,
 * counters, the unread dot, which rows are visible, the city's service phone dialog and the
 * screens the entry rows start. meTab builds the main screen and reaches the me tab by switching
 * to it from the fourth tab. Each role check logs in before building, and the screen is destroyed
 * before the next login so the next build starts fresh.
 */
package com.ixrivel.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.mine.FankuiActivity;
import com.ixrivel.ui.mine.JifenInfoActivity;
import com.ixrivel.ui.mine.MyZhanghuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.ixrivel.mine.AccountMoneyTest.click;
import static com.ixrivel.mine.AccountMoneyTest.dialogMessage;
import static com.ixrivel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The me tab: the profile header and counters, the rows each role sees, the city's service
 * phone and the entry rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.chooseCity("1", "上海");
        Host.freshClicks();
    }

    /** The main screen with the 我的 tab tapped. */
    private static ActivityController<MainActivity> meTab() throws Exception {
        // The fourth tab is tapped before the fifth, so the me tab is reached by switching to it
        // from another tab.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        ((ViewGroup) c.get().findViewById(R.id.tabs)).getChildAt(3).performClick();
        Host.settle();
        ((ViewGroup) c.get().findViewById(R.id.tabs)).getChildAt(4).performClick();
        Host.settle();
        return c;
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void profileStatsServicePhoneAndEntries() throws Exception {
        Host.login("13800000001", "123456");
        MainActivity main = meTab().get();
        List<String> texts = Host.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王经纪(已绑定)", "115", "上海安居房产经纪有限公司", "400-820-1001")));
        // The four counters come from this user's customer records on the backend.
        assertEquals("5", text(main, R.id.tv_bybb));
        assertEquals("3", text(main, R.id.tv_yxdk));
        assertEquals("1", text(main, R.id.tv_wxdk));
        assertEquals("1", text(main, R.id.tv_zcj));
        assertTrue(shown(main, R.id.nav_tv_dot));

        click(main, R.id.ll_my_kefu);
        // The service phone dialog names the chosen city's number; dismissing it makes sure the
        // next dialog read is a new one.
        assertEquals("确定要拨打400-820-1001电话吗？", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        click(main, R.id.ll_my_jifeng);
        assertEquals(JifenInfoActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        click(main, R.id.stv_my_fanku);
        assertEquals(FankuiActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void rowsByRoleAndLoggedOut() throws Exception {
        // An independent agent (group 3): the account row, no broker company.
        Host.login("13800000004", "123456");
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        assertEquals("钱地产(认证通过)", text(main, R.id.tv_username));
        assertEquals("￥10000.00", text(main, R.id.tv_my_money));
        // The account row shows for this role; the company and diary rows are hidden.
        assertTrue(shown(main, R.id.ll_my_zh) && !shown(main, R.id.ll_my_jjgs) && !shown(main, R.id.stv_wy_rizhi));
        click(main, R.id.ll_my_zh);
        Intent in = Host.nextStarted();
        assertEquals(MyZhanghuActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("13800000004", in.getStringExtra("account"));
        // The screen is destroyed before the next login so the next meTab builds a fresh screen.
        c.pause().stop().destroy();

        // An assistant: diary and projects, no customers, feedback or account.
        Host.login("13800000005", "123456");
        c = meTab();
        main = c.get();
        assertEquals("孙助理", text(main, R.id.tv_username));
        // The assistant's projects are joined with the Chinese enumeration comma.
        assertEquals("陆家嘴中心广场、张江科创里、大宁音乐广场", text(main, R.id.tv_myxiangmu));
        assertTrue(shown(main, R.id.stv_wy_rizhi) && shown(main, R.id.ll_my_xiangmu));
        assertTrue(!shown(main, R.id.stv_my_kehu) && !shown(main, R.id.stv_my_fanku) && !shown(main, R.id.ll_my_zh));
        c.pause().stop().destroy();

        // Logged out: placeholders, and every row asks to log in.
        com.ixrivel.utils.SharedPreferencesUtil.clearLogin(main);
        c = meTab();
        main = c.get();
        assertEquals("请登录(未认证)", text(main, R.id.tv_username));
        assertEquals("￥0.00", text(main, R.id.tv_my_money));
        click(main, R.id.ll_my_jifeng);
        // A logged-out tap starts nothing and opens the login prompt instead.
        assertEquals(null, Host.nextStarted());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("目前没有登录，请登录"));
        // Back from logging in, the tab shows the user.
        Host.login("13800000001", "123456");
        // back replays the return to the front, which reloads the header for the user who just
        // logged in.
        AccountMoneyTest.back(c);
        assertEquals("王经纪(已绑定)", text(main, R.id.tv_username));
    }
}
