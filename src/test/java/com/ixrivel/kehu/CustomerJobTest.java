/*
 * Covers the agent's customer screens: the report tab counts, reporting a customer with a project
 * picked on another screen, the status tabs and paging of the manage list, keyword search, the
 * detail with its call flow, the statistics and the separate customer list. It also holds the
 * helpers that AssistantJobTest imports. step and await move the main looper in 50 ms slices while
 * real time passes for the backend's threads. tab and submit wrap clicks with the waits the
 * screens need. row, names, page, right and click find views by text, order or id. post seeds data
 * by calling the backend directly with the saved login's uid and token.
 */
package com.ixrivel.kehu;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.home.SearchKehuActivity;
import com.ixrivel.ui.kehu.AddBaobeiActivity;
import com.ixrivel.ui.kehu.CheckBaoBaiXiangmuActivity;
import com.ixrivel.ui.kehu.KehuInfoActivity;
import com.ixrivel.ui.kehu.ManageKehuActivity;
import com.ixrivel.ui.kehu.YeJiActivity;
import com.ixrivel.ui.kehu.ZhaoShangKehuFragment;
import com.ixrivel.ui.mine.MyKehuActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.view.swiperecyclerview.SimpleFooterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import static com.ixrivel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report tab, reporting a customer, the customer lists by tab, search, the detail
 * with its stage timeline, the statistics and the orphan list, as agent 王经纪 (13800000001, five
 * merchant customers at stages 0, 1, 1 invalid, 2 and 3) sees them. A tall screen lays out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h8000dp")
public class CustomerJobTest {

    @Before
    public void setUp() throws Exception {
        Host.freshClicks();
        Host.startBackend();
        Host.chooseCity("1", "上海");
    }

    @Test
    public void reportTabCountsAndReportsACustomerForAPickedProject() throws Exception {
        Host.login("13800000001", "123456");
        MainActivity main = Host.open(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tabs);
        // Tab 2 is the report tab. Its counts load asynchronously, so the total is awaited.
        tabs.getChildAt(2).performClick();
        await(() -> "5".equals(text(main, R.id.tv_all)));
        assertEquals("1", text(main, R.id.tv_bbcj));
        assertEquals("3", text(main, R.id.tv_bbdk));
        // This month's count is read instead of asserted, and the end checks that it grew by one
        // with the new report.
        int month = Integer.parseInt(text(main, R.id.tv_bybb));

        main.findViewById(R.id.rbt_xmbb).performClick();
        AddBaobeiActivity add = Host.open(Host.nextStarted());
        step(600);
        add.findViewById(R.id.tv_bbxm).performClick();
        Intent pick = Host.nextStarted();
        // The project picker is started with type "2".
        assertEquals("2", pick.getStringExtra("type"));
        CheckBaoBaiXiangmuActivity check = Host.open(pick);
        RecyclerView projects = check.findViewById(R.id.common_xRecyclerView);
        await(() -> row(projects, "静安嘉里汇") != null);
        row(projects, "静安嘉里汇").performClick();
        assertTrue(check.isFinishing());
        // Robolectric doesn't deliver a finished activity's result by itself. receiveResult hands
        // the picker's result code and intent to the report screen as its onActivityResult would
        // receive them.
        shadowOf(add).receiveResult(pick, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals("静安嘉里汇", text(add, R.id.tv_bbxm));

        // Validation order: with the name missing, then the phone missing, submitting shows a
        // toast for the first empty field.
        submit(add);
        assertEquals("请选择填写客户名称", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_username)).setText("周女士");
        submit(add);
        assertEquals("请填写客户电话", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_tel)).setText("13900000099");
        step(600);
        add.findViewById(R.id.tv_yysj).performClick();
        step(100);
        // Confirms the date dialog by finding its "确定" text, since no button id is used.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The chosen time is shown as yyyy-MM-dd HH:mm.
        assertTrue(text(add, R.id.tv_yysj).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        submit(add);
        await(add::isFinishing);
        assertEquals("报备成功", ShadowToast.getTextOfLatestToast());

        // Leaving the tab and coming back reloads the counts, so the total goes from 5 to 6.
        tabs.getChildAt(1).performClick();
        step(100);
        tabs.getChildAt(2).performClick();
        await(() -> "6".equals(text(main, R.id.tv_all)));
        assertEquals(String.valueOf(month + 1), text(main, R.id.tv_bybb));
    }

    @Test
    public void reportTabEntriesFollowTheRole() throws Exception {
        // With no login, the tab shows zero, a login toast and a dialog.
        MainActivity out = Host.open(MainActivity.class);
        ((ViewGroup) out.findViewById(R.id.tabs)).getChildAt(2).performClick();
        step(100);
        assertEquals("0", text(out, R.id.tv_all));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Host.login("13800000001", "123456");
        MainActivity main = Host.open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        step(100);
        main.findViewById(R.id.stv_kehguanli).performClick();
        assertEquals(ManageKehuActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        step(600);
        main.findViewById(R.id.ll_all).performClick();
        assertEquals(YeJiActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Host.login("13800000005", "123456");
        MainActivity assistant = Host.open(MainActivity.class);
        ((ViewGroup) assistant.findViewById(R.id.tabs)).getChildAt(2).performClick();
        step(600);
        assistant.findViewById(R.id.stv_kehguanli).performClick();
        assertEquals("该功能只有经纪人才能使用！", ShadowToast.getTextOfLatestToast());
        step(600);
        assistant.findViewById(R.id.rbt_xmbb).performClick();
        assertEquals("案场助理不能报备", ShadowToast.getTextOfLatestToast());
        // For the assistant neither entry starts an activity, only the role toasts.
        assertNull(Host.nextStarted());
    }

    @Test
    public void manageListsEachStatusTabAndPagesWithoutRepeats() throws Exception {
        Host.login("13800000001", "123456");
        // Seeds 8 merchant reports (type "1") for project "7", each with its own phone number and
        // a reservation one hour ahead, in Unix seconds. With the 5 existing customers, the
        // merchant list holds 13.
        for (int i = 0; i < 8; i++) {
            post(Contents.ReservationCustomer, "type", "1", "bid", "7", "name", "客户" + i, "gender", "1",
                    "mobile", "1390000010" + i, "reservation_time", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        }
        FragmentActivity manage = Host.open(ManageKehuActivity.class);
        View sales = page(manage, 0), merchant = page(manage, 1);
        // This agent has no sales customers, so the sales page shows its empty view.
        await(() -> sales.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        manage.findViewById(R.id.rb_person_kind).performClick();
        RecyclerView list = merchant.findViewById(R.id.common_xRecyclerView);
        step(1500);
        // The first page holds 10 rows, and scrollToEnd loads the remaining 3.
        await(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() >= 13);
        step(1500);
        List<String> names = names(list);
        assertEquals(13, names.size());
        // A set of the same size shows that no customer repeats across the two pages.
        assertEquals(13, new HashSet<>(names).size());

        tab(merchant, R.id.rb_kh_bb);
        // The reported tab holds the 8 seeded customers plus the one existing customer at stage 0.
        assertEquals(names(list).toString(), 9, names(list).size());
        // The viewing tab lists both the valid and the invalid visit, each row labelled by its
        // outcome.
        tab(merchant, R.id.rb_kh_dk);
        assertEquals("[李女士, 刘先生]", names(list).toString());
        assertTrue(String.join(" ", Host.texts(row(list, "刘先生"))).contains("无效到访"));
        assertTrue(String.join(" ", Host.texts(row(list, "李女士"))).contains("有效到访:"));
        tab(merchant, R.id.rb_kh_rg);
        assertEquals("[陈总]", names(list).toString());
        tab(merchant, R.id.rb_kh_qy);
        assertEquals("[马先生]", names(list).toString());
        assertTrue(String.join(" ", Host.texts(row(list, "马先生"))).contains("已签约"));

        manage.findViewById(R.id.iv_kehu_search).performClick();
        assertEquals(SearchKehuActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchFindsMyCustomersByKeyword() throws Exception {
        Host.login("13800000001", "123456");
        Activity search = Host.open(SearchKehuActivity.class);
        RecyclerView list = search.findViewById(R.id.common_xRecyclerView);
        ((TextView) search.findViewById(R.id.et_query)).setText("大宁");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("[陈总]", names(list).toString());
        step(600);
        ((TextView) search.findViewById(R.id.et_query)).setText("吴");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> search.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheTimelineAndCallsOnlyOnceLoaded() throws Exception {
        Host.login("13800000001", "123456");
        FragmentActivity manage = Host.open(ManageKehuActivity.class);
        RecyclerView list = page(manage, 1).findViewById(R.id.common_xRecyclerView);
        await(() -> row(list, "刘先生") != null);
        row(list, "刘先生").performClick();
        Intent open = Host.nextStarted();
        assertEquals("4", open.getStringExtra("customer_id"));
        KehuInfoActivity info = Host.open(open);
        await(() -> "刘先生".equals(text(info, R.id.tv_kehu_name)));
        List<String> shown = Host.texts(info);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("招商类客户", "陆家嘴中心广场", "王经纪",
                "报备(经纪人)", "无效到访(案场)", "客户未按约到场")));
        assertEquals(View.GONE, info.findViewById(R.id.ll_kehu_anchang).getVisibility());
        // Granting CALL_PHONE lets the call go ahead without a permission prompt. The call intent
        // is started only after the confirm dialog's positive button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        info.findViewById(R.id.tv_kehu_tel).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        step(100);
        Intent call = Host.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000014", call.getDataString());

        // Customer "6" isn't visible to this agent. The detail stays unloaded, so tapping either
        // phone view opens no dialog and starts nothing.
        KehuInfoActivity other = Host.open(new Intent(RuntimeEnvironment.getApplication(), KehuInfoActivity.class)
                .putExtra("customer_id", "6"));
        await(() -> "客户不存在或无权查看".equals(ShadowToast.getTextOfLatestToast()));
        Dialog before = ShadowDialog.getLatestDialog();
        other.findViewById(R.id.tv_kehu_tel).performClick();
        step(600);
        other.findViewById(R.id.tv_kehu_tel1).performClick();
        // Compares dialog identity: the latest dialog is still the one from before the taps.
        assertTrue(before == ShadowDialog.getLatestDialog() && Host.nextStarted() == null);
    }

    @Test
    public void statisticsCountEachPeriodFromTheRows() throws Exception {
        Host.login("13800000001", "123456");
        Activity yeji = Host.open(YeJiActivity.class);
        await(() -> !right(yeji, R.id.stv_bbs).isEmpty());
        int month = Integer.parseInt(right(yeji, R.id.stv_bbs));
        yeji.findViewById(R.id.rb_ye_nd).performClick();
        step(1000);
        int year = Integer.parseInt(right(yeji, R.id.stv_bbs));
        // Periods nest, so month ≤ year ≤ the all-time total of 5.
        assertTrue(month + " " + year, year >= month && year <= 5);
        yeji.findViewById(R.id.rb_ye_all).performClick();
        await(() -> "5".equals(right(yeji, R.id.stv_bbs)));
        assertEquals("3", right(yeji, R.id.stv_yxds));
        assertEquals("1", right(yeji, R.id.stv_wxds));
        assertEquals("1", right(yeji, R.id.stv_qys));
        assertEquals("60", text(yeji, R.id.tv_ye_yxdk));
        assertEquals("20", text(yeji, R.id.tv_ye_qy));
    }

    @Test
    public void myCustomersOrphanFiltersByItsFiveTabs() throws Exception {
        Host.login("13800000001", "123456");
        Activity mine = Host.open(new Intent(RuntimeEnvironment.getApplication(), MyKehuActivity.class));
        // This screen wraps its list in a SwipeRecyclerView, and getRecyclerView reaches the inner
        // list.
        RecyclerView list = ((com.ixrivel.view.swiperecyclerview.SwipeRecyclerView) mine.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        // five rows, and the footer: a first page that short is the last one
        await(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(Host.texts(mine).containsAll(java.util.Arrays.asList("已到访", "有意向", "没有更多了")));
        // Each tab filters the same five customers. The all tab at the end brings back all 5.
        tab(mine.getWindow().getDecorView(), R.id.rb_kh_bb);
        assertEquals("[张先生]", names(list).toString());
        tab(mine.getWindow().getDecorView(), R.id.rb_kh_dk);
        assertEquals("[李女士, 刘先生]", names(list).toString());
        tab(mine.getWindow().getDecorView(), R.id.rb_kh_rg);
        assertEquals("[陈总]", names(list).toString());
        tab(mine.getWindow().getDecorView(), R.id.rb_kh_qy);
        assertEquals("[马先生]", names(list).toString());
        tab(mine.getWindow().getDecorView(), R.id.rb_kh_all);
        assertEquals(5, names(list).size());
    }

    // ---- steps shared with AssistantJobTest

    /** Runs the main looper's clock forward while the backend answers on its own threads. */
    static void step(long ms) throws Exception {
        // Runs ceil(ms / 50) slices. For example, step(600) is 12 slices: 600 ms of looper time,
        // with 10 ms of real sleep in each slice so the backend threads can answer.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall-clock time, not looper time. The condition is checked before each
        // step, so a condition that is already true returns at once, and an exception from the
        // condition passes through.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            step(50);
        }
    }

    /** Taps a status tab and waits out the list's delayed reload. */
    static void tab(View root, int id) throws Exception {
        // The 600 ms step comes before the tap. After it, 1100 ms covers the delayed reload, and
        // the settle and the final step let the new rows lay out.
        step(600);
        root.findViewById(id).performClick();
        step(1100);
        Host.settle();
        step(100);
    }

    static void submit(Activity a) throws Exception {
        // The submit button is the title bar's right text. The 100 ms step lets its validation
        // toast or request start.
        step(600);
        a.findViewById(R.id.tv_right_txt).performClick();
        step(100);
    }

    static String right(Activity a, int id) {
        // The id names a compound row view, and the value is its super_text_right child.
        return ((TextView) a.findViewById(id).findViewById(R.id.super_text_right)).getText().toString();
    }

    /** The pager page at an index of a two-page customer screen. */
    static View page(FragmentActivity a, int index) {
        // The manager's list is copied before sorting. Boolean.compare puts false first, so pages
        // that are neither ZhaoShangKehuFragment nor named with "Zs" come at index 0, and the
        // others follow. The sort is stable, so pages of the same kind keep the manager's order.
        List<Fragment> pages = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        pages.sort((x, y) -> Boolean.compare(x instanceof ZhaoShangKehuFragment || x.getClass().getSimpleName().contains("Zs"),
                y instanceof ZhaoShangKehuFragment || y.getClass().getSimpleName().contains("Zs")));
        return pages.get(index).getView();
    }

    static void scrollToEnd(RecyclerView list) throws Exception {
        // Jumps to the last row, then calls the list's own onScrollStateChanged hook with the idle
        // state directly, and waits 1100 ms for the load it starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        step(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        step(1100);
    }

    /** The row showing the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, hence the tall screen. The first child that shows
        // the exact text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The customer names the rows show, in order. */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // the list's refresh header, or its load-more footer
            if (!(list.getChildAt(i) instanceof ViewGroup) || list.getChildAt(i) instanceof SimpleFooterView) continue;
            View name = list.getChildAt(i).findViewById(R.id.tv_bb_name);
            // Rows use either tv_bb_name or tv_name. The second is read when the first is absent,
            // hidden or empty.
            if (name == null || name.getVisibility() != View.VISIBLE || ((TextView) name).length() == 0)
                name = list.getChildAt(i).findViewById(R.id.tv_name);
            out.add(((TextView) name).getText().toString());
        }
        return out;
    }

    static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            // Every TextView in the tree whose text matches is clicked, not just the first.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** A request as the app makes it, signed with the saved login, for data a test starts from. */
    static void post(String url, String... kv) throws Exception {
        // Reads the login saved by Host.login, so this must run after a login.
        com.ixrivel.bean.Login login = com.ixrivel.utils.SharedPreferencesUtil.getLogin(RuntimeEnvironment.getApplication());
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("uid", login.getUid()).add("token", login.getToken());
        // The arguments are read as name, value pairs, and an odd count throws.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        String body = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).post(form.build()).build())
                .execute().body().string();
        // The response body is the failure message, so a rejected request shows why.
        assertTrue(body, body.contains("\"status\":200"));
    }
}
