/*
 * Drives a project's detail screen under Robolectric against the test backend, checking what it
 * shows, the favourite star, calling, sharing, the report button's gates and the screens its links
 * start. Each test opens a detail with detail(id) after logging in as the accounts it needs.
 * Clicks go through tap, which calls Host.settle afterwards, and screens started by a click are
 * read back with Host.nextStarted. The static helpers detail, tap and assertStarts are reused by
 * LinksJobTest.
 */
package com.ixrivel.loupan;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.home.MapActivity;
import com.ixrivel.ui.kehu.AddBaobeiActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.loupan.CalculatorBusinessActivity;
import com.ixrivel.ui.loupan.ImagePagerActivity;
import com.ixrivel.ui.loupan.InfoParameterActivity;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.ui.loupan.TenementActivity;
import com.ixrivel.ui.mine.RenzhengActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A project's detail as a row of the projects list opens it: pictures, prices, texts,
 * favourite on and off, call, share, the report gate and the links below (the tests of the
 * pages they open start from here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DetailJobTest {

    @Before
    public void setUp() throws Exception {
        // setUp logs no one in, so tests that need an account call Host.login themselves, and
        // reportingACustomerIsGatedByLoginGroupAndAudit relies on starting as a guest.
        Host.freshClicks();
        Host.startBackend();
        Host.chooseCity("1", "上海");
    }

    /** Opens a project's detail with the extra a list row passes, once its data is shown. */
    static LouPanMessageActivity detail(String id) throws Exception {
        // The id extra is the project id as a string, as a list row passes it; ProjectsJobTest
        // checks that a row passes "1".
        final LouPanMessageActivity a = Host.open(new Intent(RuntimeEnvironment.getApplication(), LouPanMessageActivity.class).putExtra("id", id));
        // Waits for either the top title to fill or any toast, so an id the server rejects, such
        // as "99", also returns once its toast shows.
        Host.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_top_lou_name)).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        Host.settle();
        return a;
    }

    static void tap(android.app.Activity a, int id) throws Exception {
        // Host.freshClicks runs before each click, as in setUp, and Host.settle after it, so
        // whatever the click shows or starts can be read right away.
        Host.freshClicks();
        a.findViewById(id).performClick();
        Host.settle();
    }

    static int star(LouPanMessageActivity a) {
        // Reads which drawable resource the favourite view's background came from:
        // ic_zhanshi_shoucang while the project is not a favourite and ic_zhanshi_shoucang1 while
        // it is, as the assertions below expect.
        return shadowOf(a.findViewById(R.id.tv_right_shoucang).getBackground()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheProjectAndFavouriteGoesOnAndOff() throws Exception {
        Host.login("13800000001", "123456");
        LouPanMessageActivity a = detail("1");
        List<String> t = Host.texts(a);
        // These are project 1's texts, including sale price per ㎡, rent per day per ㎡ and the
        // sales policy this logged-in account may see; t.toString() as the message prints every
        // text on failure.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("陆家嘴中心广场", "68000元/㎡", "18.5元/天/㎡",
                "类型：城市综合体", "地址：浦东新区世纪大道100号", "销售政策：成交佣金：成交总价 2%，签约后30天内结算", "项目视频")));
        // frescoimageview stays GONE for project 1, which has pictures; project 9, which has none,
        // shows it.
        assertEquals(View.GONE, a.findViewById(R.id.frescoimageview).getVisibility());
        assertEquals(R.mipmap.ic_zhanshi_shoucang, star(a));

        // tv_right_shoucang and tv_top_shoucang both toggle the same favourite, and the test uses
        // both.
        tap(a, R.id.tv_right_shoucang);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_zhanshi_shoucang1, star(a));
        // Shown again later, the project is still a favourite; a second tap takes it off.
        LouPanMessageActivity again = detail("1");
        assertEquals(R.mipmap.ic_zhanshi_shoucang1, star(again));
        tap(again, R.id.tv_top_shoucang);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_zhanshi_shoucang, star(again));
        // The first screen still thinks it is a favourite: taking it off twice is refused.
        tap(a, R.id.tv_right_shoucang);
        assertEquals("没有收藏该楼盘", ShadowToast.getTextOfLatestToast());
        // Favouring twice from a screen loaded before the first is refused too.
        LouPanMessageActivity stale = detail("1");
        // again now shows the star off and favours the project; stale, opened while it was off,
        // then tries the same and the server refuses.
        tap(again, R.id.tv_right_shoucang);
        tap(stale, R.id.tv_right_shoucang);
        assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());

        // Not logged in: the policies are hidden and favouring asks for a login.
        com.ixrivel.utils.SharedPreferencesUtil.clearLogin(a);
        // With the login cleared, project 4 opens as a guest; its price shows grouped with a comma
        // and two decimals, 41,250.50.
        LouPanMessageActivity guest = detail("4");
        assertTrue(Host.texts(guest).containsAll(java.util.Arrays.asList("41,250.50元/㎡", "9.5元/天/㎡", "销售政策：登录或认证之后查看！")));
        tap(guest, R.id.tv_right_shoucang);
        // A guest's star opens a dialog asking to log in.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请登录，在收藏"));
    }

    @Test
    public void projectWithNoPicturesAndNoVideo() throws Exception {
        // No login here: project 9 is opened as a guest.
        LouPanMessageActivity a = detail("9");
        assertTrue(Host.texts(a).containsAll(java.util.Arrays.asList("徐汇建材市场", "业态规划")));
        assertFalse(Host.texts(a).contains("项目优势"));
        // Project 9 has no pictures or video, so the placeholder image shows while the video,
        // floor-plan and trade rows are hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.frescoimageview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_player).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_mianji).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_yetai).getVisibility());
        // With no pictures, the more-pictures tap starts no screen, so nextStarted is null.
        tap(a, R.id.tv_top_more_img);
        assertNull(Host.nextStarted());

        // A project the server does not know is reported.
        detail("99");
        // The unknown id 99 ends in the server's 楼盘不存在 toast, which detail's wait also accepts.
        assertEquals("楼盘不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callShareAndTheLinksBelow() throws Exception {
        Host.login("13800000001", "123456");
        LouPanMessageActivity a = detail("1");
        tap(a, R.id.tv_lxkf);
        // The call button first asks for confirmation in a dialog quoting the project's phone
        // number.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(call.getWindow().getDecorView()).contains("确定要打这个021-6000-1001电话吗？"));
        // CALL_PHONE is granted before the positive button is pressed, and the confirmed call then
        // starts an ACTION_CALL intent with the tel: URI of that number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((android.support.v7.app.AlertDialog) call).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Intent dial = Host.nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:021-6000-1001", dial.getDataString());

        tap(a, R.id.tv_right_share);
        // Picking 微信 in the share dialog ends in a 分享成功 toast.
        ProjectsJobTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        Host.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Each link row starts its own screen; where an extra is named it is checked too: id 1 for
        // parameters and floor plan, latitude 31.2397 for the map.
        assertStarts(a, R.id.ll_can_message, InfoParameterActivity.class, "id", "1");
        assertStarts(a, R.id.ll_mianji, TenementActivity.class, "id", "1");
        assertStarts(a, R.id.ll_address, MapActivity.class, "lat", "31.2397");
        assertStarts(a, R.id.ll_jsq, CalculatorBusinessActivity.class, null, null);
        Intent pics = assertStarts(a, R.id.tv_top_more_img, ImagePagerActivity.class, null, null);
        // The more-pictures intent carries project 1's three picture URLs as a serializable list.
        assertEquals(3, ((List<?>) pics.getSerializableExtra(ImagePagerActivity.EXTRA_IMAGE_URLS)).size());
    }

    @Test
    public void reportingACustomerIsGatedByLoginGroupAndAudit() throws Exception {
        // No login yet: the report button asks for one, and the dialog's positive action starts
        // LoginActivity.
        LouPanMessageActivity a = detail("2");
        tap(a, R.id.tv_ljbb);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请登录，在报备"));
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Host.login("13800000001", "123456");
        a = detail("2");
        // Logged in as 13800000001, the report button opens AddBaobeiActivity with the project's
        // id, its title and a for_sale value of "1".
        Intent report = assertStarts(a, R.id.tv_ljbb, AddBaobeiActivity.class, "id", "2");
        assertEquals("张江科创里", report.getStringExtra("title"));
        assertEquals("1", report.getStringExtra("for_sale"));

        // A merchant not yet certified is offered the certification.
        Host.login("13800000003", "123456");
        a = detail("2");
        // This uncertified merchant sees the policy hidden, and the report button offers 去认证,
        // which starts RenzhengActivity.
        assertTrue(Host.texts(a).contains("销售政策：登录或认证之后查看！"));
        tap(a, R.id.tv_ljbb);
        ProjectsJobTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        Host.settle();
        assertEquals(RenzhengActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // The case-site assistant has no report bar.
        Host.login("13800000005", "123456");
        a = detail("2");
        // For account 13800000005 the whole bottom bar, report button included, is GONE.
        assertEquals(View.GONE, a.findViewById(R.id.ll_buttom_bar).getVisibility());
    }

    /**
     * Taps id, takes the next started intent and checks its target class. extra and value are
     * compared only when extra is non-null, and the intent is returned for further checks. A tap
     * that starts nothing leaves i null, so the class check throws a NullPointerException.
     */
    static Intent assertStarts(android.app.Activity a, int id, Class<?> screen, String extra, String value) throws Exception {
        tap(a, id);
        Intent i = Host.nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        if (extra != null) assertEquals(value, i.getStringExtra(extra));
        return i;
    }
}
