/*
 * Runs the assistant's side of the customer flow on the project customer lists. It moves a sales
 * customer through its stages with confirmed row actions, marks a merchant customer invalid with a
 * required reason, and repeats a stage action from search. Then it logs in as the reporting agent
 * and checks that the detail and statistics show the new stages. It reuses step, await, page, row
 * and right from CustomerJobTest. The tall screen keeps every row laid out, since row searches
 * only the list's children. state reads a row's stage label, and act taps a row action and then
 * the confirm dialog's positive button.
 */
package com.ixrivel.kehu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.home.MySearchKehuActivity;
import com.ixrivel.ui.kehu.KehuInfoActivity;
import com.ixrivel.ui.kehu.YeJiActivity;
import com.ixrivel.ui.mine.MyXiangMuActivity;
import com.ixrivel.ui.mine.WuXiaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.ixrivel.kehu.CustomerJobTest.await;
import static com.ixrivel.kehu.CustomerJobTest.page;
import static com.ixrivel.kehu.CustomerJobTest.right;
import static com.ixrivel.kehu.CustomerJobTest.row;
import static com.ixrivel.kehu.CustomerJobTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The case-site assistant 孙助理 (13800000005, projects 1, 2 and 4) marks customers valid or
 * invalid and moves them on; the reporting agent then sees the stage in the detail and statistics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h8000dp")
public class AssistantJobTest {

    @Before
    public void setUp() throws Exception {
        Host.freshClicks();
        Host.startBackend();
        Host.chooseCity("1", "上海");
        Host.login("13800000005", "123456");
    }

    @Test
    public void assistantMovesASalesCustomerAlongItsStages() throws Exception {
        FragmentActivity projects = Host.open(MyXiangMuActivity.class);
        // page sorts the fragments so that index 0 is the sales page and index 1 the merchant
        // page.
        RecyclerView sales = page(projects, 0).findViewById(R.id.common_xRecyclerView);
        await(() -> state(sales, "黄先生").equals("已报备"));
        assertEquals("已带看", state(sales, "林女士"));
        // Stage trace: 已报备, then textView1 gives 已带看, textView2 gives 已认购, and textView2 again
        // gives 已签约. After the last stage textView2 is hidden, so no further action is offered.
        act(row(sales, "黄先生"), R.id.textView1);
        await(() -> state(sales, "黄先生").equals("已带看"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        act(row(sales, "黄先生"), R.id.textView2);
        await(() -> state(sales, "黄先生").equals("已认购"));
        act(row(sales, "黄先生"), R.id.textView2);
        await(() -> state(sales, "黄先生").equals("已签约"));
        assertEquals(View.INVISIBLE, row(sales, "黄先生").findViewById(R.id.textView2).getVisibility());

        // Switching the login to the reporting agent. Customer "6" is the row moved above, as the
        // name check that follows shows.
        Host.login("13800000002", "123456");
        KehuInfoActivity info = Host.open(new Intent(RuntimeEnvironment.getApplication(), KehuInfoActivity.class)
                .putExtra("customer_id", "6"));
        await(() -> "黄先生".equals(((TextView) info.findViewById(R.id.tv_kehu_name)).getText().toString()));
        assertTrue(Host.texts(info).containsAll(Arrays.asList("销售类客户", "有效带看(案场)", "认购(案场)", "签约(案场)")));
        assertEquals(View.GONE, info.findViewById(R.id.ll_kehu_qianyue_cancle).getVisibility());
        Activity yeji = Host.open(YeJiActivity.class);
        step(600);
        yeji.findViewById(R.id.rb_ye_all).performClick();
        // With the all-time button pressed, the agent's counts include the stages set in this
        // test.
        await(() -> "3".equals(right(yeji, R.id.stv_bbs)));
        assertEquals("2", right(yeji, R.id.stv_yxds));
        assertEquals("1", right(yeji, R.id.stv_qys));
    }

    @Test
    public void invalidNeedsAReasonAndShowsInTheDetail() throws Exception {
        FragmentActivity projects = Host.open(MyXiangMuActivity.class);
        // Switches the pager to the merchant page, which page returns at index 1.
        projects.findViewById(R.id.rb_person_kind).performClick();
        RecyclerView merchants = page(projects, 1).findViewById(R.id.common_xRecyclerView);
        await(() -> state(merchants, "张先生").equals("已报备"));
        assertEquals("有意向", state(merchants, "陈总"));
        row(merchants, "张先生").findViewById(R.id.textView2).performClick();
        Intent open = Host.nextStarted();
        assertEquals("1", open.getStringExtra("customer_id"));
        // The invalid action opens the reason screen with audit "-1" for this customer.
        assertEquals("-1", open.getStringExtra("audit"));
        WuXiaoActivity why = Host.open(open);
        // With an empty reason the screen only shows a toast and stays open.
        why.findViewById(R.id.tv_sure).performClick();
        assertEquals("请写点什么吧", ShadowToast.getTextOfLatestToast());
        ((TextView) why.findViewById(R.id.et_content)).setText("客户未按约到场");
        step(100);
        why.findViewById(R.id.tv_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button, the screen finishing is the sign that the request
        // has completed.
        await(why::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        row(merchants, "张先生").performClick();
        Intent detail = Host.nextStarted();
        // A detail opened from the assistant's list carries this extra. In that view the phone is
        // shown masked and the tel view is hidden.
        assertEquals("zhuli", detail.getStringExtra("zhuli"));
        KehuInfoActivity info = Host.open(detail);
        await(() -> Host.texts(info).contains("客户未按约到场"));
        List<String> shown = Host.texts(info);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("无效到访(案场)", "1390000****")));
        assertEquals(View.GONE, info.findViewById(R.id.tv_kehu_tel).getVisibility());
    }

    @Test
    public void searchShowsARowsNewStageAfterAnAction() throws Exception {
        Activity projects = Host.open(MyXiangMuActivity.class);
        projects.findViewById(R.id.iv_kehu_search).performClick();
        // The search icon starts the intent that nextStarted returns, and opening it proves the
        // assistant gets MySearchKehuActivity.
        Activity search = Host.open(Host.nextStarted());
        assertEquals(MySearchKehuActivity.class, search.getClass());
        RecyclerView list = search.findViewById(R.id.common_xRecyclerView);
        ((TextView) search.findViewById(R.id.et_query)).setText("黄");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> row(list, "黄先生") != null);
        assertEquals("已报备", state(list, "黄先生"));
        act(row(list, "黄先生"), R.id.textView1);
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // No new search is made: the 1500 ms step lets the list update its row in place after the
        // action.
        step(1500);
        assertEquals("已带看", state(list, "黄先生"));
        assertEquals(View.VISIBLE, row(list, "黄先生").findViewById(R.id.textView2).getVisibility());
    }

    /** The stage a row shows for the customer, or "" while no row shows the name. */
    private static String state(RecyclerView list, String name) {
        View row = row(list, name);
        // Returning "" instead of failing lets await keep polling while the row is not yet laid
        // out.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_state)).getText().toString();
    }

    /** Taps a row's action and confirms it. */
    private static void act(View row, int action) throws Exception {
        row.findViewById(action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        step(100);
    }
}
