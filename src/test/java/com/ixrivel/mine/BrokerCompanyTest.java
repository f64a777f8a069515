/*
 * Robolectric tests cover the me tab's broker company row: binding a company with its code and an
 * SMS code, viewing the bound company and asking to unbind, and tapping unbind when the company
 * failed to load. meTab logs in, builds the main screen and taps the fifth tab; the screens it
 * leads to are then opened from the intents that taps start. click and back come from
 * AccountMoneyTest, so every tap waits a second and settles after it.
 */
package com.ixrivel.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.home.AddBanCompanyActivity;
import com.ixrivel.ui.mine.MyJinjinGongsiActivity;
import com.ixrivel.ui.mine.UnbundlingCompanyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.ixrivel.mine.AccountMoneyTest.click;
import static com.ixrivel.Host.text;
import static com.ixrivel.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The broker company: bind one with its code and an SMS code from the me tab, view it, ask
 * to unbind.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerCompanyTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.chooseCity("1", "上海");
        Host.freshClicks();
    }

    /**
     * Logging in before the build lets the tab's header load with this user.
     */
    private static ActivityController<MainActivity> meTab(String account) throws Exception {
        Host.login(account, "123456");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        ((ViewGroup) c.get().findViewById(R.id.tabs)).getChildAt(4).performClick();
        Host.settle();
        return c;
    }

    @Test
    public void bindACompanyWithItsCodeAndAnSmsCode() throws Exception {
        ActivityController<MainActivity> c = meTab("13800000007");
        MainActivity main = c.get();
        // This account shows as unbound, and its company row invites binding.
        assertEquals("吴新人(已解绑)", text(main, R.id.tv_username));
        assertEquals("现在绑定", text(main, R.id.tv_jjgs));
        click(main, R.id.ll_my_jjgs);
        Intent in = Host.nextStarted();
        assertEquals(AddBanCompanyActivity.class.getName(), in.getComponent().getClassName());

        Activity add = Host.open(in);
        assertEquals("13800000007", text(add, R.id.et_zhanghao));
        // The checks come in order: company code, then SMS code, then the backend rejects an
        // unknown company before it looks at the code.
        click(add, R.id.tv_right_txt);
        assertEquals("请输入公司代码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_company, "JJ9999");
        click(add, R.id.tv_right_txt);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rtv_get_code);
        String code = Host.backend.lastCode("13800000007");
        type(add, R.id.et_reg_cod, code);
        click(add, R.id.tv_right_txt);
        assertEquals("公司编码不存在", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_company, "JJ1001");
        // The wrong code is derived from the issued one so the two always differ.
        type(add, R.id.et_reg_cod, code.equals("000000") ? "111111" : "000000");
        click(add, R.id.tv_right_txt);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_reg_cod, code);
        click(add, R.id.tv_right_txt);
        assertEquals("提交成功,等待公司审核", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        AccountMoneyTest.back(c);
        // Back on the tab, the company now shows while its approval is pending.
        assertEquals("上海安居房产经纪有限公司", text(main, R.id.tv_jjgs));
        click(main, R.id.ll_my_jjgs);
        assertEquals("绑定经纪公司审核中", ShadowToast.getTextOfLatestToast());
        // While approval is pending, the row only shows a toast and starts no screen.
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void viewMyCompanyAndAskToUnbind() throws Exception {
        MainActivity main = meTab("13800000001").get();
        click(main, R.id.ll_my_jjgs);
        Intent in = Host.nextStarted();
        assertEquals(MyJinjinGongsiActivity.class.getName(), in.getComponent().getClassName());
        Activity mine = Host.open(in);
        Host.settle();
        assertEquals("上海安居房产经纪有限公司", text(mine, R.id.tv_my_gongsi));
        assertEquals("上海市浦东新区东方路800号12楼", text(mine, R.id.tv_my_adress));
        assertEquals("陈经理 021-5888-1001", text(mine, R.id.tv_my_man));
        assertEquals("审核通过", text(mine, R.id.tv_my_zhuantia));

        // The right-hand title button opens the unbind form, filled from the loaded company.
        click(mine, R.id.tv_right_txt);
        in = Host.nextStarted();
        assertEquals(UnbundlingCompanyActivity.class.getName(), in.getComponent().getClassName());
        Activity unbind = Host.open(in);
        assertEquals("13800000001", text(unbind, R.id.et_zhanghao));
        assertEquals("JJ1001", text(unbind, R.id.et_company));
        // The reason is checked before the SMS code.
        click(unbind, R.id.tv_right_txt);
        assertEquals("请输入解绑理由", ShadowToast.getTextOfLatestToast());
        type(unbind, R.id.et_liyou, "已离职");
        click(unbind, R.id.tv_right_txt);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(unbind, R.id.rtv_get_code);
        type(unbind, R.id.et_reg_cod, Host.backend.lastCode("13800000001"));
        click(unbind, R.id.tv_right_txt);
        assertEquals("提交成功,等待审核", ShadowToast.getTextOfLatestToast());
        // A successful request finishes both the unbind form and the company screen beneath it.
        assertTrue(unbind.isFinishing() && mine.isFinishing());
        // The backend records the request by setting the user's audit field to "4".
        assertEquals("4", Host.backend.user("13800000001").get("audit").getAsString());
    }

    @Test
    public void unbindTappedBeforeTheCompanyLoaded() throws Exception {
        Host.login("13800000001", "123456");
        // With the backend down, the company never loads.
        Host.backend.stop();
        Activity mine = Host.open(new Intent(app(), MyJinjinGongsiActivity.class)
                .putExtra("company_id", "1").putExtra("account", "13800000001"));
        Host.settle();
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        // With no company loaded, tapping unbind starts nothing and leaves the screen open.
        click(mine, R.id.tv_right_txt);
        assertEquals(null, Host.nextStarted());
        assertFalse(mine.isFinishing());
    }

    private static android.content.Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
