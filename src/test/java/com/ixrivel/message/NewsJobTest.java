/*
 * Robolectric tests drive the news screens against the backend that Host starts before each test,
 * with Shanghai chosen as the city. Each test opens a screen through Host.open or an
 * ActivityController, waits in load for the list's delayed fetch and its reply, and then checks
 * the visible texts and the intents that taps start. Two kinds of process-wide state are changed
 * by single tests and put back in tearDown: the static MyApplication.PageNum, lowered to force
 * paging, and the lat/lng system properties, set to fix the user's position.
 */
package com.ixrivel.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.message.MessageHuodongActivity;
import com.ixrivel.ui.message.MessageInfoActivity;
import com.ixrivel.ui.message.MessageListActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 资讯 tab, the city's news lists by type, paged, the article page with activity
 * sign-up, and the orphan message info screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    /**
     * Read when the instance is built, before any test body runs, so tearDown can restore the page
     * size that the paging test lowers; JUnit builds a fresh instance for each test.
     */
    private final String pageNum = MyApplication.PageNum;

    /**
     * The backend is started before the city is chosen, and every list check below expects only
     * this city's items.
     */
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.chooseCity("1", "上海");
    }

    @After
    public void tearDown() {
        // Lets ButterKnife take clicks again in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // PageNum is static, so without this reset the tests that run later would page one item at
        // a time.
        MyApplication.PageNum = pageNum;
        // Clearing both properties keeps later tests from inheriting the fixed position; clearing
        // a property that was never set does nothing.
        System.clearProperty("ixrivel.lat");
        System.clearProperty("ixrivel.lng");
    }

    /** Lets the list's one-second delay pass, then the backend answer arrive. */
    private static void load(final View root, final String text) throws Exception {
        // 1100 ms is just past the one-second delay, so the delayed request has gone out;
        // idleUntil then waits until text appears among root's texts, and that text marks that the
        // reply has been drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Host.idleUntil(() -> Host.texts(root).contains(text));
    }

    /**
     * The list screen takes its heading from "title" and what it fetches from the numeric "type";
     * the tests use types 1 to 7.
     */
    private static Intent list(String title, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("title", title).putExtra("type", type);
    }

    /**
     * Texts come back in display order, and the tests compare positions in this list, so both the
     * order and the count matter.
     */
    private static List<String> rows(MessageListActivity a) {
        return Host.texts(a.findViewById(R.id.common_xRecyclerView));
    }

    /** The user scrolls to the list's end and lets go. */
    private static void scrollToEnd(MessageListActivity a) {
        ((RecyclerView) a.findViewById(R.id.common_xRecyclerView)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Page index 3 of the main pager is the info tab; each of its six rows must start the list
     * screen with the title at the same index and type i + 1.
     */
    @Test
    public void infoTabLeadsToEachListAndUnreadOnly() throws Exception {
        Host.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        // Settling after each start keeps one click's work from leaking into the next row's click.
        Host.settle();
        int[] rows = {R.id.stv_four_news, R.id.stv_four_huodong, R.id.stv_four_zhengce, R.id.stv_four_jinrong,
                R.id.stv_four_xushang, R.id.stv_four_fujin};
        List<String> titles = Arrays.asList("新闻", "活动", "政策", "金融", "须上", "附近须上");
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent next = Host.nextStarted();
            assertEquals(titles.get(i), next.getStringExtra("title"));
            // Types follow row order, so the news row is 1 and the nearby row is 6.
            assertEquals(i + 1, next.getIntExtra("type", 0));
            // An absent extra reads as null, so this checks that the unread flag is only added
            // once the checkbox is ticked.
            assertEquals(null, next.getStringExtra("unread"));
            Host.settle();
        }
        // After the checkbox is ticked, the next row tap carries unread="1".
        main.findViewById(R.id.cb_four_unread).performClick();
        main.findViewById(R.id.stv_four_news).performClick();
        Intent unread = Host.nextStarted();
        assertEquals("1", unread.getStringExtra("unread"));
        MessageListActivity news = Host.open(unread);
        load(news.getWindow().getDecorView(), "陆家嘴商圈租金稳中有升");
        // Each item shows its title followed by a second text, so the first two rows are the first
        // unread item's title and that second text.
        assertEquals(Arrays.asList("上海商业地产三季度报告出炉", "研究中心"), rows(news).subList(0, 2));
        // Listed once, the two are read: the unread-only list is empty now.
        MessageListActivity again = Host.open(unread);
        // Reopening the same unread intent waits for the empty-list text, because the items listed
        // the first time now count as read.
        load(again.getWindow().getDecorView(), "暂无信息");
        assertTrue(rows(again).isEmpty());
    }

    @Test
    public void eachTypeListsTheCitysItemsNearestFirstForNearby() throws Exception {
        // One entry per type 1 to 7, each listing titles in the order they must appear; types 5
        // and 6 share items because both show demands, and type 6 also sorts them by distance.
        String[][] expected = {
                {"上海商业地产三季度报告出炉", "陆家嘴商圈租金稳中有升"},
                {"经纪人联谊沙龙报名", "大宁音乐广场开放日"},
                {"商铺交易税费政策解读"},
                {"商业贷款利率调整说明"},
                {"求租：静安区餐饮铺面200㎡", "求购：浦东社区底商"},
                {"求租：静安区餐饮铺面200㎡", "求购：浦东社区底商"},
                {"乐园：经纪人成长课堂", "乐园：月度之星评选"}};
        // Standing in 静安, about 1 km from the first demand and 11 km from the second.
        System.setProperty("ixrivel.lat", "31.2300");
        System.setProperty("ixrivel.lng", "121.4650");
        // Type 7 has no row on the info tab, so it is reached only through the intent built here.
        for (int type = 1; type <= 7; type++) {
            MessageListActivity a = Host.open(list("T" + type, type));
            String[] titles = expected[type - 1];
            // Waiting for the last expected title means every earlier one has also had time to
            // arrive.
            load(a.getWindow().getDecorView(), titles[titles.length - 1]);
            List<String> shown = rows(a);
            // at starts at -1, so the first title only has to be present; each later title must
            // come after the one before it, which checks order but not adjacency.
            int at = -1;
            for (String t : titles) {
                assertTrue(type + ": " + shown, shown.indexOf(t) > at);
                at = shown.indexOf(t);
            }
            // Items from another city must not leak into the chosen city's lists.
            assertFalse(shown.toString(), shown.toString().contains("杭州") || shown.toString().contains("西湖"));
            if (type == 6) {
                // With the position set above, the nearer demand's 1.16 km label has to come
                // before the 10.53 km one.
                assertTrue(shown.toString(), shown.contains("1.16公里") && shown.indexOf("1.16公里") < shown.indexOf("10.53公里"));
            }
        }
    }

    @Test
    public void pagingRunsToTheEndWithoutRepeatsAfterOpeningARow() throws Exception {
        // A page size of one means each scroll to the end fetches exactly one more item.
        MyApplication.PageNum = "1";
        ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class, list("新闻", 1)).setup();
        MessageListActivity a = c.get();
        load(a.getWindow().getDecorView(), "上海商业地产三季度报告出炉");
        scrollToEnd(a);
        load(a.getWindow().getDecorView(), "陆家嘴商圈租金稳中有升");
        // Read the second article and come back, then scroll on: the list has reached its end.
        ((RecyclerView) a.findViewById(R.id.common_xRecyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Adapter position 2 holds the second article here, as the id "2" in the started intent
        // confirms.
        assertEquals("2", Host.nextStarted().getStringExtra("id"));
        // Replaying the lifecycle stands for coming back from the article, which the list might
        // answer by loading again.
        c.pause().stop().start().resume();
        // Two more scrolls past the end each wait out the delay; neither may add an item or repeat
        // one.
        scrollToEnd(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Host.settle();
        scrollToEnd(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Host.settle();
        // Each item shows three texts, so indexes 0–1 and 3–4 are the titles and second texts of
        // the two items, and the unchecked indexes 2 and 5 are each item's third text.
        assertEquals(Arrays.asList("上海商业地产三季度报告出炉", "研究中心", "陆家嘴商圈租金稳中有升", "研究中心"),
                Arrays.asList(rows(a).get(0), rows(a).get(1), rows(a).get(3), rows(a).get(4)));
        // Six texts means exactly two items: the list reached its end without repeating a page.
        assertEquals(6, rows(a).size());
    }

    @Test
    public void articleAndSignUpOnceBeforeTheDeadline() throws Exception {
        Host.login("13800000001", "123456");
        // The user is logged in first, because sign-up requires it, as the end of this test shows.
        ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class, list("活动", 2)).setup();
        MessageListActivity a = c.get();
        load(a.getWindow().getDecorView(), "大宁音乐广场开放日");
        RecyclerView rv = a.findViewById(R.id.common_xRecyclerView);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent is kept so the same article can be reopened after logging out.
        Intent open = Host.nextStarted();
        // The list is paused and stopped as if the article covered it, so it can be resumed after
        // Back.
        c.pause().stop();
        MessageHuodongActivity h = Host.open(open);
        String url = shadowOf((WebView) h.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(Contents.Rulesarticle + "3", url);
        // Fetching the URL directly with OkHttp checks that the backend serves the article page
        // for id 3 with a sign-up count of zero.
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("经纪人联谊沙龙报名") && page.contains("已报名0人"));
        assertTrue(Host.texts(h).containsAll(Arrays.asList("0人已经报名", "立即报名")));
        // The first tap signs up and raises the count to 1; the second is refused and leaves the
        // count at 1.
        h.findViewById(R.id.tv_bao).performClick();
        Host.idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Host.texts(h).contains("1人已经报名"));
        h.findViewById(R.id.tv_bao).performClick();
        Host.idleUntil(() -> "您已经报名过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Host.texts(h).contains("1人已经报名"));
        // Back leaves the article and only it.
        h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(h.isFinishing());
        assertFalse(a.isFinishing());
        c.start().resume();
        // Resuming the list and waiting for a text reading exactly "1" lets the reloaded list
        // settle before the next row is tapped.
        load(a.getWindow().getDecorView(), "1");

        // The ended activity shows its deadline passed; the backend refuses a late sign-up.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        MessageHuodongActivity ended = Host.open(Host.nextStarted());
        assertTrue(Host.texts(ended).contains("报名截止"));
        ended.findViewById(R.id.tv_bao).performClick();
        Host.idleUntil(() -> "报名已截止".equals(ShadowToast.getTextOfLatestToast()));
        // The refused sign-up leaves the count at zero.
        assertTrue(Host.texts(ended).contains("0人已经报名"));

        // Logged out, sign-up asks to log in first.
        SharedPreferencesUtil.clearLogin(RuntimeEnvironment.getApplication());
        // The same article intent is reopened, now with the stored login cleared.
        MessageHuodongActivity out = Host.open(open);
        out.findViewById(R.id.tv_bao).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("目前没有登录，请登录", ask.getContentView().getText().toString());
        // Confirming the dialog starts the login screen.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void orphanMessageInfoShowsItsTitleBarAndCloses() throws Exception {
        // Only a title extra is given; the screen shows its own fixed heading, and the back arrow
        // finishes it.
        MessageInfoActivity info = Host.open(new Intent(RuntimeEnvironment.getApplication(), MessageInfoActivity.class)
                .putExtra("title", "系统通知"));
        assertTrue(Host.texts(info).contains("消息详情"));
        info.findViewById(R.id.tv_left_back).performClick();
        assertTrue(info.isFinishing());
    }
}
