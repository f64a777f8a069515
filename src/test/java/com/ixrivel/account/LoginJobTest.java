/*
 * Robolectric tests of the login screen, each against a new backend. The first logs in from the me
 * tab's dialog, returns to the main screen showing the user's name and finds the account filled in
 * next time. The second checks refusals for an empty password, a wrong password and a closed
 * account, with no login saved. The third checks that only the back key is consumed. The type
 * helper fills both fields, and Host.idleUntil waits for backend answers that come on other
 * threads.
 */
package com.ixrivel.account;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/** Log in: from the me tab, the account remembered; empty fields, wrong password, closed account. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void backend() throws Exception {
        Host.startBackend();
    }

    @Test
    public void logsInFromTheMeTabAndRemembersTheAccount() throws Exception {
        Host.chooseCity("1", "上海");
        // A saved city keeps the main screen up instead of sending it to the city picker; the
        // pager is then moved straight to index 4, the fifth tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((android.support.v4.view.ViewPager) main.get().findViewById(R.id.vp_main)).setCurrentItem(4);
        Host.settle();
        TextView name = main.get().findViewById(R.id.tv_username);
        assertEquals("请登录(未认证)", name.getText().toString());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The dialog's positive button is expected to have asked for the login screen; main is
        // paused and stopped as it would be when covered.
        Intent toLogin = Host.nextStarted();
        main.pause().stop();
        LoginActivity a = Host.open(toLogin);
        type(a, "13800000001", "123456");
        a.findViewById(R.id.tv_login).performClick();
        Host.idleUntil(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The name is awaited only after main resumes, the point at which the test expects the me
        // tab to show the logged-in user.
        main.restart().start().resume();
        Host.idleUntil(() -> name.getText().toString().startsWith("王经纪"));
        // A new login screen is expected to show the account that just logged in.
        assertEquals("13800000001", ((EditText) Host.open(LoginActivity.class).findViewById(R.id.et_login_username)).getText().toString());
    }

    @Test
    public void refusesEmptyFieldsAWrongPasswordAndAClosedAccount() throws Exception {
        LoginActivity a = Host.open(LoginActivity.class);
        // With an empty password the toast is read with no settle, so this refusal comes before
        // any request.
        type(a, "13800000001", "");
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入用户名或密码", ShadowToast.getTextOfLatestToast());
        type(a, "13800000001", "654321");
        // settle before each click lets the text change and the earlier request finish; idleUntil
        // then waits for the backend's refusal toast.
        Host.settle();
        a.findViewById(R.id.tv_login).performClick();
        Host.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, "13800000006", "123456");
        Host.settle();
        a.findViewById(R.id.tv_login).performClick();
        Host.idleUntil(() -> "账户已删除或关闭".equals(ShadowToast.getTextOfLatestToast()));
        // After both backend refusals no login is saved and the screen stays open.
        assertNull(SharedPreferencesUtil.getLogin(RuntimeEnvironment.getApplication()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void onlyBackIsTakenByTheLoginScreen() {
        LoginActivity a = Host.open(LoginActivity.class);
        // dispatchKeyEvent returns false for keys the screen lets through and true for back, which
        // also finishes it.
        assertFalse(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(a.isFinishing());
        assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.isFinishing());
    }

    /**
     * Sets both login fields; an empty string leaves a field empty for the refusal checks.
     */
    static void type(Activity a, String account, String password) {
        ((EditText) a.findViewById(R.id.et_login_username)).setText(account);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
    }
}
