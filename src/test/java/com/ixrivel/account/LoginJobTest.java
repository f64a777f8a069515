package com.ixrivel.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.bean.Login;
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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void backend() throws Exception {
        Host.startBackend();
    }

    @Test
    public void logsInFromTheMeTabAndRemembersTheAccount() throws Exception {
        Host.chooseCity("1", "上海");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((android.support.v4.view.ViewPager) main.get().findViewById(R.id.vp_main)).setCurrentItem(4);
        Host.settle();
        TextView name = main.get().findViewById(R.id.tv_username);
        System.out.println(name.getText());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent toLogin = Host.nextStarted();
        main.pause().stop();
        LoginActivity a = Host.open(toLogin);
        type(a, "13800000001", "123456");
        a.findViewById(R.id.tv_login).performClick();
        Host.idleUntil(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        main.restart().start().resume();
        Host.idleUntil(() -> name.getText().toString().startsWith("王经纪"));
        System.out.println(name.getText());
        System.out.println(Host.texts(Host.open(LoginActivity.class)));
    }

    static void type(Activity a, String account, String password) {
        ((EditText) a.findViewById(R.id.et_login_username)).setText(account);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
    }
}
