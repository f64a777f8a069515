/*
 * Follows the links of project 1's detail, opened as account 13800000001 in setUp, and checks each
 * page they start. follow taps a link on that detail, opens the intent the tap started and returns
 * the page. The FileImageDecoder shadow, registered in @Config, lets the picture pager's save step
 * decode under Robolectric. The floor-plan test also logs in as other accounts and reopens the
 * detail to check the gate.
 */
package com.ixrivel.loupan;

import android.graphics.ImageDecoder;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.loupan.ImagePagerActivity;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages a project's detail leads to: parameters, floor plan, pictures with
 * saving, map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = LinksJobTest.FileImageDecoder.class)
public class LinksJobTest {

    /**
     * The host's part: Robolectric's legacy graphics decode a picture from a stream but not from
     * the file descriptor MediaStore's insertImage hands ImageDecoder on this SDK.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces the native create-from-descriptor call: the picture is read from the same
         * descriptor as a stream and decoded through the stream path, with an 8192-byte scratch
         * buffer.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

    /**
     * The detail opened in setUp; the floor-plan test replaces it with details opened under other
     * logins.
     */
    private LouPanMessageActivity detail;

    @Before
    public void setUp() throws Exception {
        Host.freshClicks();
        Host.startBackend();
        Host.chooseCity("1", "上海");
        Host.login("13800000001", "123456");
        detail = DetailJobTest.detail("1");
    }

    /**
     * Generic in the page type so callers can assign the result directly; the cast is unchecked,
     * so a wrong type fails only where the caller uses it, and a tap that starts nothing passes
     * null to Host.open.
     */
    private <T extends android.app.Activity> T follow(int id) throws Exception {
        DetailJobTest.tap(detail, id);
        T page = Host.open(Host.nextStarted());
        Host.settle();
        return page;
    }

    @Test
    public void parametersComeFromTheShownDetail() throws Exception {
        List<String> t = Host.texts(follow(R.id.ll_can_message));
        // The parameters page repeats the detail's title and shows its description and its region,
        // 上海-浦东新区-陆家嘴.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("项目参数", "陆家嘴中心广场")));
        assertTrue(t.toString(), t.toString().contains("陆家嘴核心区城市综合体，商业面积12万㎡")
                && t.toString().contains("区域：上海-浦东新区-陆家嘴"));
    }

    @Test
    public void floorPlanPageOfTheProjectBehindItsGate() throws Exception {
        android.app.Activity page = follow(R.id.ll_mianji);
        assertTrue(Host.texts(page).contains("楼层平面"));
        String url = shadowOf((WebView) page.findViewById(R.id.wb_content)).getLastLoadedUrl();
        // The web view loads H5XiangmuLoucen with the shown project's id appended, here ?id=1.
        assertEquals(Contents.H5XiangmuLoucen + "?id=1", url);

        // A merchant not yet certified, and a guest, are told why instead.
        Host.login("13800000003", "123456");
        detail = DetailJobTest.detail("1");
        DetailJobTest.tap(detail, R.id.ll_mianji);
        // The uncertified merchant gets a toast instead of the page; after the login is cleared
        // the guest gets another, and neither tap starts a screen.
        assertEquals("请认证查看", ShadowToast.getTextOfLatestToast());
        SharedPreferencesUtil.clearLogin(detail);
        detail = DetailJobTest.detail("1");
        DetailJobTest.tap(detail, R.id.ll_mianji);
        assertEquals("请登录查看", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted());
    }

    @Test
    public void picturesSwipeWithACounterAndOneIsSaved() throws Exception {
        ImagePagerActivity pager = follow(R.id.tv_top_more_img);
        TextView counter = pager.findViewById(R.id.tv_show);
        // The counter reads position over total, starting at 1/3 for project 1's three pictures.
        assertEquals("1/3", counter.getText().toString());
        ViewPager vp = pager.findViewById(R.id.image_vp);
        vp.beginFakeDrag();
        // A fake drag leftwards by 60% of the pager's width moves toward the next page; the 1000
        // ms tick lets it settle, so the counter reads 2/3.
        vp.fakeDragBy(-vp.getWidth() * 0.6f);
        vp.endFakeDrag();
        ProjectsJobTest.tick(1000);
        assertEquals("2/3", counter.getText().toString());

        // Saving shows a toast made of 下载到 followed by the file path, which ends in _1.jpg here.
        pager.findViewById(R.id.tv_top_download).performClick();
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("下载到") && toast.endsWith("_1.jpg"));
        byte[] head = new byte[4];
        // substring(3) drops the three characters of 下载到 and keeps the path, so 下载到/a/b_1.jpg
        // gives /a/b_1.jpg.
        try (FileInputStream in = new FileInputStream(new File(toast.substring(3)))) {
            assertEquals(4, in.read(head));
        }
        // The first four bytes, read as ISO-8859-1 text, must equal the PNG signature, so the
        // saved file holds image data.
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
    }

    @Test
    public void mapShowsWhereTheProjectIs() throws Exception {
        // The map page shows project 1's latitude and longitude on two lines.
        assertTrue(Host.texts(follow(R.id.ll_address)).contains("纬度 31.2397\n经度 121.5055"));
    }
}
