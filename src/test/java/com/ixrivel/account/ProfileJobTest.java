/*
 * Robolectric tests of the profile and identity certification screens, each against a new backend
 * and starting from Host.login. They edit fields, answer picture taps through pick, and save, then
 * check both the toast and the backend's stored user through Host.backend.user, plus an HTTP get
 * of the uploaded file. Reopening a screen must show what was saved. A login replaced by a later
 * one must send the user back to the login screen. The certification test walks one submission
 * through a refusal and an approval set with Host.backend.review.
 */
package com.ixrivel.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.bean.Login;
import com.ixrivel.ui.WebActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.mine.PeopleInfoActivity;
import com.ixrivel.ui.mine.RenzhengActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static com.ixrivel.Host.type;
import static com.ixrivel.account.RegisterJobTest.click;
import static com.ixrivel.account.RegisterJobTest.get;
import static com.ixrivel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile with a face picture, identity certification; an expired login sent back to log in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * A new backend for each test, so one test's logins and uploads are not seen by the next.
     */
    @Before
    public void backend() throws Exception {
        Host.startBackend();
    }

    @Test
    public void editsTheProfileAndSavesAFacePicture() throws Exception {
        Host.login("13800000001", "123456");
        PeopleInfoActivity info = Host.open(PeopleInfoActivity.class);
        // Waits until the backend's profile fills the name field before the other fields are read.
        Host.idleUntil(() -> "王经纪".equals(text(info, R.id.et_name)));
        assertEquals("上海安居房产经纪有限公司", text(info, R.id.et_my_compan));
        assertEquals("已绑定", text(info, R.id.tv_zhanghao));
        assertTrue(((RadioButton) info.findViewById(R.id.tb_nan)).isChecked());
        // A name of one space is refused like an empty one.
        type(info, R.id.et_name, " ");
        click(info, R.id.tv_right_txt);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_name, "王大经纪");
        click(info, R.id.rb_nv);
        pick(info, R.id.sdv_header);
        click(info, R.id.tv_right_txt);
        Host.idleUntil(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = Host.backend.user("13800000001");
        // Picking rb_nv is stored as sex "2". The face path is relative, so it is joined to the
        // backend base URL and must return a non-empty body.
        assertEquals("2", user.get("sex").getAsString());
        assertFalse(get(Host.backend.base() + user.get("face").getAsString()).isEmpty());

        PeopleInfoActivity again = Host.open(PeopleInfoActivity.class);
        Host.idleUntil(() -> "王大经纪".equals(text(again, R.id.et_name)));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_nv)).isChecked());
    }

    @Test
    public void anExpiredLoginGoesBackToLogIn() throws Exception {
        // Logs the same account in twice, then saves the first login back. The screen then
        // presents an older login that the test expects the backend to refuse, so the screen must
        // finish and ask for the login screen.
        Login old = Host.login("13800000001", "123456");
        Host.login("13800000001", "123456");
        SharedPreferencesUtil.saveLogin(RuntimeEnvironment.getApplication(), new Gson().toJson(old));
        PeopleInfoActivity info = Host.open(PeopleInfoActivity.class);
        Host.idleUntil(info::isFinishing);
        assertEquals("身份验证失败,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void certifiesWithBothIdPhotosThenEditsAfterARefusal() throws Exception {
        Host.login("13800000003", "123456");
        RenzhengActivity form = Host.open(RenzhengActivity.class);
        Host.settle();
        assertEquals("身份认证", text(form, R.id.tv_center_title));
        // The agreement box starts checked, so the first refusal comes from the empty id number.
        assertTrue(((CheckBox) form.findViewById(R.id.cb_xieyi)).isChecked());
        click(form, R.id.tv_right_txt);
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        // Enters an id number ending in X, then picks both id photos before submitting.
        type(form, R.id.et_shenfen_card, "31010119900101123X");
        pick(form, R.id.iv_zheng_img);
        pick(form, R.id.iv_fan_img);
        click(form, R.id.tv_right_txt);
        Host.idleUntil(form::isFinishing);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject user = Host.backend.user("13800000003");
        // After the submission the backend's audit field reads "1" and the uploaded pic2 file is
        // served.
        assertEquals("1", user.get("audit").getAsString());
        assertFalse(get(Host.backend.base() + user.get("pic2").getAsString()).isEmpty());

        RenzhengActivity pending = Host.open(RenzhengActivity.class);
        Host.idleUntil(() -> "31010119900101123X".equals(text(pending, R.id.et_shenfen_card)));
        // Reopening while the review is pending fills in the submitted number and shows the
        // pending toast.
        assertEquals("审核中，请等待", ShadowToast.getTextOfLatestToast());

        // A refusal with a reason: the reopened form shows that reason in a toast and takes a new
        // number without new photos.
        Host.backend.review("13800000003", false, "照片不清晰");
        RenzhengActivity refused = Host.open(RenzhengActivity.class);
        Host.idleUntil(() -> "审核已拒绝原因：照片不清晰,请重新提交".equals(ShadowToast.getTextOfLatestToast()));
        type(refused, R.id.et_shenfen_card, "310101199001011234");
        click(refused, R.id.tv_right_txt);
        Host.idleUntil(refused::isFinishing);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("310101199001011234", Host.backend.user("13800000003").get("identification").getAsString());

        Host.backend.review("13800000003", true, "");
        RenzhengActivity passed = Host.open(RenzhengActivity.class);
        // After approval, the reopened screen is awaited until the saved login's audit reads 3.
        Host.idleUntil(() -> SharedPreferencesUtil.getLogin(RuntimeEnvironment.getApplication()).getAudit() == 3);
        // The agreement link opens WebActivity on Contents.RenzhiXieyi, and the page at that URL
        // must hold the expected text.
        click(passed, R.id.tv_xieyi);
        WebActivity notice = Host.open(Host.nextStarted());
        assertEquals("认证协议", text(notice, R.id.tv_center_title));
        String url = shadowOf((WebView) notice.findViewById(R.id.wb_content)).getLastLoadedUrl();
        assertEquals(Contents.RenzhiXieyi, url);
        assertTrue(get(url).contains("请上传本人身份证正反面照片"));
    }

    /** Taps a picture view and answers the picker with a photo, as the picker does. */
    private static void pick(Activity a, int id) throws Exception {
        // The click must ask for a picker; the helper then answers that request itself instead of
        // opening it.
        click(a, id);
        Intent picker = Host.nextStarted();
        // The file name includes the view id, so the two id photos become separate files; the
        // image is a 40 by 30 JPEG in one colour.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + id + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3196f5);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the photo path as a one-item string list under "result", and
        // Activity.RESULT_OK marks the pick as made.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }
}
