/*
 * Checks the favourites screen against the test backend for account 13800000001, logged in by
 * setUp. Projects are favoured and removed by posting straight to the favourite endpoints with the
 * Login's uid and token, so the list reflects only what the server keeps. The list is read through
 * ProjectsJobTest's helpers, which wait for an exact row count and read row titles. A second test
 * puts an older saved login back in place to see how the screen reacts to a token that no longer
 * holds.
 */
package com.ixrivel.loupan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.bean.Login;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.ui.mine.MyShouCangActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My favourites, listed, removed and opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FavouritesJobTest {

    /**
     * The Login returned by setUp's Host.login; favour and favourOff take uid and token from it,
     * so they work only after setUp.
     */
    private Login login;

    @Before
    public void setUp() throws Exception {
        Host.freshClicks();
        Host.startBackend();
        Host.chooseCity("1", "上海");
        login = Host.login("13800000001", "123456");
    }

    /** Favours a project as its detail's star does. */
    private void favour(String id) throws Exception {
        // Posts uid, token and id to Contents.SetFavorite synchronously and closes the response
        // unread, so a refused request does not fail here.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(com.ixrivel.utils.Contents.SetFavorite)
                .post(new okhttp3.FormBody.Builder().add("uid", login.getUid()).add("token", login.getToken()).add("id", id).build())
                .build()).execute().close();
    }

    @Test
    public void favouritesAreListedRemovedAndOpened() throws Exception {
        favour("1");
        favour("4");
        favour("9");
        // Three favourites give three rows; comparing as sets ignores the order the server returns
        // them in.
        MyShouCangActivity mine = Host.open(MyShouCangActivity.class);
        RecyclerView list = mine.findViewById(R.id.common_xRecyclerView);
        ProjectsJobTest.waitRows(list, 3);
        assertTrue(Host.texts(mine).contains("我的收藏"));
        assertEquals(new HashSet<>(Arrays.asList("陆家嘴中心广场", "大宁音乐广场", "徐汇建材市场")), new HashSet<>(ProjectsJobTest.titles(list)));

        // A row's 取消收藏 takes that project off on the server.
        String second = ProjectsJobTest.titles(list).get(1);
        // Clicks 取消收藏 on child 2, the row the test takes as the one titled second, then waits for
        // the adapter to drop to two items.
        list.getChildAt(2).findViewById(R.id.stv_quxiasou).performClick();
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        Host.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!ProjectsJobTest.titles(list).contains(second)); // that row leaves the screen

        // A remaining row starts the detail; the test opens it by hand and waits until its texts
        // include the first listed title.
        list.getChildAt(1).performClick();
        Intent open = Host.nextStarted();
        assertEquals(LouPanMessageActivity.class.getName(), open.getComponent().getClassName());
        LouPanMessageActivity detail = Host.open(open);
        Host.idleUntil(() -> Host.texts(detail).contains(ProjectsJobTest.titles(list).get(0)));

        // Shown again, the list has what the server keeps; taking the rest off leaves it empty.
        MyShouCangActivity again = Host.open(MyShouCangActivity.class);
        RecyclerView rows = again.findViewById(R.id.common_xRecyclerView);
        // A fresh screen loads from the server again and shows two rows, without the removed
        // title.
        ProjectsJobTest.waitRows(rows, 2);
        assertTrue(!ProjectsJobTest.titles(rows).contains(second));
        for (String title : ProjectsJobTest.titles(rows)) {
            // Each remaining title is removed directly on the server.
            favourOff(title);
        }
        again = Host.open(MyShouCangActivity.class);
        // After 1100 ms on the main looper, the newly opened screen has loaded an empty list and
        // shows ll_no_data.
        ProjectsJobTest.tick(1100);
        Host.settle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Takes a project off as its detail's star does. */
    private void favourOff(String title) throws Exception {
        // Maps a shown title back to its project id: 陆家嘴中心广场 is 1, 大宁音乐广场 is 4, and any other
        // title falls to 9, which covers the three projects favoured here.
        String id = title.equals("陆家嘴中心广场") ? "1" : title.equals("大宁音乐广场") ? "4" : "9";
        // The cancel endpoint takes the project id under the key bid, where SetFavorite uses id.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(com.ixrivel.utils.Contents.CancelFavorite)
                .post(new okhttp3.FormBody.Builder().add("uid", login.getUid()).add("token", login.getToken()).add("bid", id).build())
                .build()).execute().close();
    }

    @Test
    public void anExpiredLoginIsAskedToLogInAgain() throws Exception {
        // The account logged in again elsewhere: the token this phone keeps is no longer valid.
        String stale = (String) com.ixrivel.utils.SharedPreferencesUtil.getData(org.robolectric.RuntimeEnvironment.getApplication(), "login");
        Host.login("13800000001", "123456");
        // Writing the older value back leaves the app holding the first token while the server
        // knows the second.
        com.ixrivel.utils.SharedPreferencesUtil.saveLogin(org.robolectric.RuntimeEnvironment.getApplication(), stale);
        MyShouCangActivity mine = Host.open(MyShouCangActivity.class);
        ProjectsJobTest.tick(1100);
        // The list request runs after the tick, and its failure shows as a dialog asking the user
        // to log in again.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("身份验证失败,请重新登录"));
    }
}
