/*
 * Robolectric tests cover the account screen, binding a bank card with an SMS code, the fund
 * details list, withdrawing and the withdrawal records, all against the Host backend. account logs
 * in and builds the account screen with the "account" extra it expects. click moves the looper
 * clock a second forward before each tap and settles after it. back replays the lifecycle of a
 * screen coming to the front again so it reloads, and dialogMessage reads the newest AlertDialog.
 * click, back and dialogMessage are package-visible, and the other test classes in this package
 * import them.
 */
package com.ixrivel.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.mine.ApplyTixianActivity;
import com.ixrivel.ui.mine.ChangeBindActivity;
import com.ixrivel.ui.mine.MyZhanghuActivity;
import com.ixrivel.ui.mine.PresentRecordActivity;
import com.ixrivel.ui.mine.ZijinMingXiActivity;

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
import java.util.List;

import static com.ixrivel.Host.type;
import static com.ixrivel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My account and the bank card, fund details, withdrawing commission, the
 * withdrawal records.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMoneyTest {

    /**
     * The backend is started in every test before anything logs in or loads.
     */
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.freshClicks();
    }

    /** My account as the me tab and the profile open it: the "account" extra. */
    private static ActivityController<MyZhanghuActivity> account(String account) throws Exception {
        // Logging in before the build means the screen's first load already sees the user.
        Host.login(account, "123456");
        ActivityController<MyZhanghuActivity> c = Robolectric.buildActivity(MyZhanghuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyZhanghuActivity.class).putExtra("account", account)).setup();
        Host.settle();
        return c;
    }

    /** A tap as a person makes it, some time after the last one. */
    static void click(Activity a, int id) throws Exception {
        // Advancing the clock a full second first puts the tap well after the previous one; the
        // settle afterwards lets the work the tap posts finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        Host.settle();
    }

    static String dialogMessage() {
        // The cast assumes the newest dialog is a support AlertDialog; any other dialog type would
        // throw ClassCastException here.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Comes back to a screen, as after the one started above it closes. */
    static void back(ActivityController<?> c) throws Exception {
        // restart sits between stop and start as on a real return, so the screen's restart and
        // resume paths both run.
        c.pause().stop().restart().start().resume();
        Host.settle();
    }

    @Test
    public void bindTheCardWithAnSmsCode() throws Exception {
        // This account has a balance but no card: the card text is empty and withdrawing is
        // refused with a dialog.
        ActivityController<MyZhanghuActivity> c = account("13800000004");
        MyZhanghuActivity zh = c.get();
        assertEquals("10000.00", text(zh, R.id.tv_money));
        assertEquals("", text(zh, R.id.tv_yinhan_ke));
        click(zh, R.id.stv_sqtx);
        assertEquals("未绑定银行卡,不能提现", dialogMessage());
        click(zh, R.id.ll_banding);
        Intent in = Host.nextStarted();
        assertEquals(ChangeBindActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("13800000004", in.getStringExtra("account"));

        Activity bind = Host.open(in);
        // The form checks the bank fields first and the SMS code after them.
        click(bind, R.id.tv_right_txt);
        assertEquals("请输入支付方式和开户行", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_my_zf_way, "工商银行");
        type(bind, R.id.et_my_zf_zhao, "6222020200112233445");
        type(bind, R.id.et_my_zf_man, "钱地产");
        click(bind, R.id.tv_right_txt);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.tv_my_get_code);
        // lastCode gives the code the backend issued; the wrong code is derived from it so the two
        // always differ (000000 becomes 111111, anything else becomes 000000).
        String code = Host.backend.lastCode("13800000004");
        assertTrue(text(bind, R.id.tv_my_get_code).endsWith("秒后重新获取"));
        type(bind, R.id.et_my_zf_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_right_txt);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the form open so it can be corrected.
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_my_zf_code, code);
        click(bind, R.id.tv_right_txt);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        back(c);
        // The card line joins bank, card number and holder with three spaces each.
        assertEquals("工商银行   6222020200112233445   钱地产", text(zh, R.id.tv_yinhan_ke));
        click(zh, R.id.ll_banding);
        assertEquals("已经绑定了银行卡,是否修改？", dialogMessage());
        // button1 is the dialog's positive button; it opens the change screen with the current
        // card in its extras.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Host.settle();
        in = Host.nextStarted();
        assertEquals("6222020200112233445", in.getStringExtra("card"));
        // The "zhanghao" extra carries the bank name here.
        assertEquals("工商银行", in.getStringExtra("zhanghao"));
    }

    @Test
    public void fundDetailsShowWithdrawalsAndCommissions() throws Exception {
        ActivityController<MyZhanghuActivity> c = account("13800000001");
        click(c.get(), R.id.zjmx);
        Intent in = Host.nextStarted();
        assertEquals(ZijinMingXiActivity.class.getName(), in.getComponent().getClassName());
        Activity details = Host.open(in);
        // The details screen waits a second before it loads, so the clock must pass that before
        // the settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        List<String> texts = Host.texts(details);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("资金明细", "用户提现", "-3000.00", "佣金结算", "+12500.50", "+8000.00")));
        // The withdrawal is listed before the commission that follows it in the checks.
        assertTrue(texts.indexOf("-3000.00") < texts.indexOf("+12500.50"));
    }

    @Test
    public void fundDetailsClosedBeforeTheirListArrives() throws Exception {
        Host.login("13800000001", "123456");
        // closed within the second its load waits, then once more while the answer is on its way
        Robolectric.buildActivity(ZijinMingXiActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<ZijinMingXiActivity> c = Robolectric.buildActivity(ZijinMingXiActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        c.pause().stop().destroy();
        Host.settle();
    }

    @Test
    public void withdrawNoMoreThanTheBalance() throws Exception {
        ActivityController<MyZhanghuActivity> c = account("13800000001");
        MyZhanghuActivity zh = c.get();
        // The balance is 17500.50, so 17500.51 below is over it by one cent.
        assertEquals("17500.50", text(zh, R.id.tv_money));
        click(zh, R.id.stv_sqtx);
        Intent in = Host.nextStarted();
        assertEquals(ApplyTixianActivity.class.getName(), in.getComponent().getClassName());
        Activity apply = Host.open(in);
        assertEquals("17500.50", text(apply, R.id.tv_tixian_money));
        assertEquals("招商银行   6225880012345678   王经纪", text(apply, R.id.tv_tixian_card));

        type(apply, R.id.et_tixian_money, "17500.51");
        type(apply, R.id.et_tixian_code, "123456");
        click(apply, R.id.tv_right_txt);
        assertEquals("提现金额不能大于账户余额", ShadowToast.getTextOfLatestToast());
        // 500 fits the balance, but no code has been issued yet, so 123456 is rejected.
        type(apply, R.id.et_tixian_money, "500");
        click(apply, R.id.tv_right_txt);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.tv_tixian_get_code);
        type(apply, R.id.et_tixian_code, Host.backend.lastCode("13800000001"));
        click(apply, R.id.tv_right_txt);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());

        back(c);
        // 17500.50 minus the 500 withdrawn leaves 17000.50.
        assertEquals("17000.50", text(zh, R.id.tv_money));
    }

    @Test
    public void withdrawalRecordsOfTheOrphanScreen() throws Exception {
        Host.login("13800000001", "123456");
        // the first load fails; a pull down loads again
        Host.backend.stop();
        Activity records = Host.open(PresentRecordActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.idleUntil(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        Host.startBackend();
        // After the backend is restarted, the user logs in again before the retry.
        Host.login("13800000001", "123456");
        View list = records.findViewById(R.id.common_xRecyclerView);
        // A touch drag down by half the list's height is the pull that makes the list load again.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10 + list.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.idleUntil(() -> Host.texts(records).contains("申请提现￥3000.00"));
        List<String> texts = Host.texts(records);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("提现记录", "申请提现￥3000.00", "成功",
                "申请提现￥1500.00", "已拒绝", "招商银行 尾号5678")));

        // This account has no withdrawals, so the no-data placeholder must be visible.
        Host.login("13800000004", "123456");
        Activity none = Host.open(PresentRecordActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_no_data).getVisibility());
    }
}
