/*
 * Exercises the signed-in settings area: changing the password and logging in with the new one,
 * sharing, the about page, clearing the cache, logging out, and the about page's version check
 * against the backend. Tests sign in with Host.login where needed and press buttons through
 * RegisterJobTest.click; outcomes are read from toasts, dialogs, the saved login and started
 * intents. One test changes the static Contents.version_name, restores it in a finally block, and
 * only then stops the backend.
 */
package com.ixrivel.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.mine.AboutUsActivity;
import com.ixrivel.ui.mine.EditPassWordActivity;
import com.ixrivel.ui.mine.SettingActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.ixrivel.Host.type;
import static com.ixrivel.account.RegisterJobTest.click;
import static com.ixrivel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password, settings, about and update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Before
    public void backend() throws Exception {
        Host.startBackend();
    }

    @Test
    public void changesThePasswordThenLogsInAgain() throws Exception {
        Host.login("13800000002", "123456");
        SettingActivity settings = Host.open(SettingActivity.class);
        click(settings, R.id.stv_edit_password);
        EditPassWordActivity edit = Host.open(Host.nextStarted());
        assertEquals("修改密码", text(edit, R.id.tv_center_title));
        click(edit, R.id.tv_right_txt);
        // An empty old password is refused locally before the new passwords are compared.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_y_password, "111111");
        type(edit, R.id.et_new_password, "secret9");
        type(edit, R.id.et_new_new_a_password, "secret8");
        click(edit, R.id.tv_right_txt);
        // The new-password mismatch is reported at once, while the wrong old password needs a
        // server reply and is awaited below.
        assertEquals("两次密码输入不正确", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_new_new_a_password, "secret9");
        click(edit, R.id.tv_right_txt);
        Host.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(edit, R.id.et_y_password, "123456");
        click(edit, R.id.tv_right_txt);
        Host.idleUntil(edit::isFinishing);
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful change drops the saved login and starts the login screen, where the new
        // password is then proved.
        assertNull(SharedPreferencesUtil.getLogin(RuntimeEnvironment.getApplication()));
        LoginActivity login = Host.open(Host.nextStarted());
        type(login, R.id.et_login_username, "13800000002");
        type(login, R.id.et_login_password, "secret9");
        click(login, R.id.tv_login);
        Host.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesOpensAboutClearsTheCacheAndLogsOut() throws Exception {
        Host.login("13800000001", "123456");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes in the cache directory give a known size: 4096 / 1024 = 4, shown as
            // "4.00KB".
            out.write(new byte[4096]);
        }
        SettingActivity settings = Host.open(SettingActivity.class);
        assertEquals("设置", text(settings, R.id.tv_center_title));
        assertEquals("4.00KB", text(settings, R.id.tv_hc_num));
        Host.settle();
        click(settings, R.id.stv_share);
        // The share panel is a dialog fragment found by its tag; tapping the weixin target must
        // end in the share-succeeded toast.
        DialogFragment share = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        share.getDialog().findViewById(R.id.share_weixin).performClick();
        Host.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.stv_about);
        assertEquals(AboutUsActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        click(settings, R.id.ll_qlhc);
        // The cache confirmation is a support-library AlertDialog, while the update offer below is
        // the framework one, so each is read through its own class.
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // After confirming, the size reads "0KB" and the planted file has been deleted.
        assertEquals("0KB", text(settings, R.id.tv_hc_num));
        assertTrue(!cached.exists());

        click(settings, R.id.tv_out);
        assertTrue(settings.isFinishing());
        assertNull(SharedPreferencesUtil.getLogin(RuntimeEnvironment.getApplication()));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheTextAndOffersANewerVersion() throws Exception {
        AboutUsActivity about = Host.open(AboutUsActivity.class);
        // The update offer depends on a server reply, so the test waits for the dialog before
        // reading the page.
        Host.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertTrue(text(about, R.id.about_tv).startsWith("    本平台是面向商业地产经纪人的工作平台"));
        assertEquals("V 2.0.6    (有新版本)", text(about, R.id.about_version));
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("版本：2.1.0\n 更新内容：1. 新增楼盘对比"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Intent download = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Accepting the offer starts ACTION_VIEW on the address of the 2.1.0 package.
        assertTrue(download.getDataString().endsWith("/uploads/app/ixrivel-2.1.0.apk"));
    }

    @Test
    public void aboutSaysLatestForTheCurrentVersionAndReportsAFailedServer() throws Exception {
        String installed = Contents.version_name;
        // With the installed version equal to the offered one, the label must say up to date and
        // no dialog may appear.
        Contents.version_name = "2.1.0";
        try {
            AboutUsActivity about = Host.open(AboutUsActivity.class);
            Host.idleUntil(() -> text(about, R.id.about_version).endsWith("(已是最新版本)"));
            assertNull(ShadowAlertDialog.getLatestDialog());
        } finally {
            // Restored in finally because the field is static and would otherwise carry "2.1.0"
            // into later tests in the same JVM.
            Contents.version_name = installed;
        }
        // With the backend stopped, both requests fail, each with its own message: one in the
        // about text, one as a toast.
        Host.backend.stop();
        AboutUsActivity offline = Host.open(AboutUsActivity.class);
        Host.idleUntil(() -> "关于我们获取失败".equals(text(offline, R.id.about_tv)));
        Host.idleUntil(() -> "后台获取版本失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
