/*
 * Drives the account screens under Robolectric: registration from the login screen through the
 * chooser of account kinds to the form, the form's own checks, password reset by SMS code, and the
 * agreement links. Each test presses real views through click, types through fill or Host.type,
 * then waits with Host.idleUntil for a toast or for the screen to finish, because server replies
 * arrive after the click has returned. The test never guesses an SMS code: it reads the last one
 * issued from Host.backend, and derives a surely wrong code from it when a rejection is wanted.
 * SettingsJobTest reuses click.
 */
package com.ixrivel.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.WebActivity;
import com.ixrivel.ui.login.BaseRegActivity;
import com.ixrivel.ui.login.ForgetPasswordActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.login.RegActivity;
import com.ixrivel.ui.login.XieYiActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixrivel.Host.type;
import static com.ixrivel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, forgotten password, the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    @Before
    public void backend() throws Exception {
        // Runs before every test; the reset test relies on the user 13800000002 already being
        // known to this backend, since it never registers that phone.
        Host.startBackend();
        Host.freshClicks();
    }

    @Test
    public void registersAnIndependentAgentAndLandsOnTheMainScreen() throws Exception {
        // A city is saved first because the registration ends on MainActivity, which starts the
        // city chooser when none is saved (see CityChoiceTest).
        Host.chooseCity("1", "上海");
        LoginActivity login = Host.open(LoginActivity.class);
        click(login, R.id.tv_right_txt);
        BaseRegActivity kinds = Host.open(Host.nextStarted());
        assertTrue(Host.texts(kinds).contains("独立经纪人"));
        click(kinds, R.id.tv_two);
        // tv_two is the independent-agent entry, and its form must hide the company block.
        RegActivity reg = Host.open(Host.nextStarted());
        assertEquals("独立经纪人注册", text(reg, R.id.tv_center_title));
        assertEquals(View.GONE, reg.findViewById(R.id.ll_company).getVisibility());
        // The code stays null here because one exists only after rtv_get_code; fill skips every
        // null field.
        fill(reg, "13900000123", null, "abc123", "新用户");
        click(reg, R.id.rtv_get_code);
        Host.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        fill(reg, null, Host.backend.lastCode("13900000123"), null, null);
        click(reg, R.id.tv_reg);
        // Registration answers asynchronously, so the test waits for the form to finish before it
        // reads the toast and the started intent.
        Host.idleUntil(reg::isFinishing);
        assertEquals("注册并登陆成功", ShadowToast.getTextOfLatestToast());
        Intent next = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The backend stores the group of the chosen kind, "3", the same value the next test
        // passes as the group extra.
        assertEquals("3", Host.backend.user("13900000123").get("group").getAsString());
        assertNotNull(SharedPreferencesUtil.getLogin(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void registerChecksItsFieldsTheCodeAndTheAgreement() throws Exception {
        // Opened directly with the extras of the independent-agent form, skipping the chooser.
        RegActivity reg = Host.open(new Intent(RuntimeEnvironment.getApplication(), RegActivity.class)
                .putExtra("title", "独立经纪人注册").putExtra("tag", 2).putExtra("type", "2").putExtra("group", "3"));
        click(reg, R.id.tv_reg);
        // Read straight after the click with no wait, so empty-field errors are raised before any
        // request, the phone first.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // An empty string, unlike null, does overwrite the code field and leaves it blank while
        // the others are filled.
        fill(reg, "13900000124", "", "abc123", "新用户");
        click(reg, R.id.tv_reg);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.rtv_get_code);
        Host.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A code that cannot match: if the last issued code is "000000" the test types "111111",
        // otherwise "000000".
        fill(reg, null, "000000".equals(Host.backend.lastCode("13900000124")) ? "111111" : "000000", null, null);
        click(reg, R.id.tv_reg);
        Host.idleUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // An unticked agreement stays unticked and is sent as declined.
        CheckBox agree = reg.findViewById(R.id.cb_agree);
        // The box starts ticked, so one click unticks it.
        agree.performClick();
        assertFalse(agree.isChecked());
        fill(reg, null, Host.backend.lastCode("13900000124"), null, null);
        click(reg, R.id.tv_reg);
        Host.idleUntil(() -> "请先阅读并同意用户协议".equals(ShadowToast.getTextOfLatestToast()));
        agree.performClick();
        click(reg, R.id.tv_reg);
        Host.idleUntil(reg::isFinishing);
        assertEquals("注册并登陆成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() throws Exception {
        LoginActivity login = Host.open(LoginActivity.class);
        click(login, R.id.tv_login_re_password);
        ForgetPasswordActivity f = Host.open(Host.nextStarted());
        assertEquals("找回密码", text(f, R.id.tv_center_title));
        click(f, R.id.tv_right_txt);
        assertEquals("请输入注册账号", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_reg_tel, "13800000002");
        click(f, R.id.rtv_get_code);
        Host.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = Host.backend.lastCode("13800000002");
        // Same wrong-code choice as in the register test: whichever of "000000" and "111111"
        // differs from the real code.
        type(f, R.id.et_reg_cod, code.equals("000000") ? "111111" : "000000");
        type(f, R.id.et_password, "newpass1");
        type(f, R.id.et_password_eg, "newpass2");
        click(f, R.id.tv_right_txt);
        // The mismatch between the two new passwords is caught locally, so its toast is asserted
        // with no wait; only after they match does the wrong code reach the server.
        assertEquals("新密码和确定密码不一致", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_password_eg, "newpass1");
        click(f, R.id.tv_right_txt);
        Host.idleUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        type(f, R.id.et_reg_cod, code);
        click(f, R.id.tv_right_txt);
        Host.idleUntil(f::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", Host.backend.user("13800000002").get("password").getAsString());
    }

    @Test
    public void agreementPagesLoadFromTheServer() throws Exception {
        RegActivity reg = Host.open(new Intent(RuntimeEnvironment.getApplication(), RegActivity.class)
                .putExtra("title", "品牌人注册").putExtra("tag", 5).putExtra("type", "1").putExtra("group", "2"));
        click(reg, R.id.tv_xieyi);
        XieYiActivity xieyi = Host.open(Host.nextStarted());
        assertTrue(text(xieyi, R.id.tv_center_title).endsWith("用户协议"));
        String url = shadowOf((WebView) xieyi.findViewById(R.id.wb_content)).getLastLoadedUrl();
        // The web view loads the rules address unchanged, and fetching it separately shows the
        // server serves the agreement text there.
        assertEquals(Contents.RulesIndex, url);
        assertTrue(get(url).contains("用户应提供真实"));
        click(xieyi, R.id.tv_right_txt);
        assertTrue(xieyi.isFinishing());

        RegActivity company = Host.open(new Intent(RuntimeEnvironment.getApplication(), RegActivity.class)
                .putExtra("title", "商管公司注册").putExtra("tag", 3).putExtra("type", "1").putExtra("group", "1"));
        // The company form has no agreement box; its cooperation link starts a WebActivity
        // carrying the apply-for-cooperation title.
        assertEquals(View.GONE, company.findViewById(R.id.cb_agree).getVisibility());
        click(company, R.id.tv_hezuo);
        Intent coop = Host.nextStarted();
        assertEquals(WebActivity.class.getName(), coop.getComponent().getClassName());
        assertEquals("申请合作", coop.getStringExtra("title"));
    }

    /**
     * Blocking OkHttp call on the test thread that returns the whole response body as a string.
     */
    static String get(String url) throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }

    /**
     * A click as a person makes it: apart from the last one, and the looper idled after it, since
     * ButterKnife takes no click until its re-enabling post has run (a static flag across tests).
     */
    static void click(Activity a, int id) {
        // idle() runs only tasks already due; advancing the clock by 600 ms also runs posts
        // scheduled for later, such as a delayed re-enable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(id).performClick();
        // Running what the click posted makes local checks and their toasts visible when click
        // returns; server replies still need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void fill(Activity reg, String phone, String code, String password, String name) {
        if (phone != null) type(reg, R.id.et_reg_tel, phone);
        if (code != null) type(reg, R.id.et_reg_cod, code);
        if (password != null) type(reg, R.id.et_password, password);
        if (name != null) type(reg, R.id.et_reg_username, name);
    }
}
