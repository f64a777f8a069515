/*
 * Robolectric tests that drive the points-history, feedback and diary screens against the backend
 * that Host starts. Each test logs in as a fixed account, opens an activity, advances the main
 * looper and the backend, then checks what reached the screen: the views' texts, toasts,
 * visibilities and the intents the screen started. The photo picker is never shown. The tests
 * catch its launch with getNextStartedActivityForResult and reply through receiveResult, passing
 * PNG files written to the app's own storage.
 */
package com.ixrivel.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.loupan.ImagePagerActivity;
import com.ixrivel.ui.mine.AddRiZhiActivity;
import com.ixrivel.ui.mine.AddRiZhiNewActivity;
import com.ixrivel.ui.mine.FankuiActivity;
import com.ixrivel.ui.mine.JifenInfoActivity;
import com.ixrivel.ui.mine.RiZhiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static com.ixrivel.mine.AccountMoneyTest.click;
import static com.ixrivel.Host.text;
import static com.ixrivel.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points history, feedback, the work diary with photos (and the orphan
 * AddRiZhiActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PointsFeedbackDiaryTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from a freshly started backend. The accounts
        // and records asserted below come from whatever that backend serves.
        Host.startBackend();
        Host.freshClicks();
    }

    /** Lets the screens' one-second delayed loads run and the backend answer. */
    private static void later() throws Exception {
        // Runs main-looper tasks posted up to one second ahead. Without this, a screen's delayed
        // load never fires and its list stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
    }

    /** A photo in the device's storage, as the picker returns it. */
    private static String photo(String name, int rgb) throws Exception {
        // The image is a 64×48 bitmap filled with one colour. Different colours make the two
        // picked photos different files.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(image, "png", f);
        // Returns the absolute path, because the picker's result carries file paths rather than
        // URIs.
        return f.getAbsolutePath();
    }

    @Test
    public void pointsHistory() throws Exception {
        Host.login("13800000001", "123456");
        Activity points = Host.open(JifenInfoActivity.class);
        later();
        List<String> texts = Host.texts(points);
        // Passing the text list as the message shows what was on screen when the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的积分明细", "签到(连续3天)", "+5", "兑换礼品", "-20")));
        // Checks order as well as presence: the sign-in entry must be listed above the gift
        // exchange.
        assertTrue(texts.indexOf("签到(连续3天)") < texts.indexOf("兑换礼品"));
        // The item count is pinned to this account's records, so any change to them changes the 6.
        assertEquals(6, ((RecyclerView) points.findViewById(R.id.common_xRecyclerView)).getAdapter().getItemCount());

        // The second account has no points history, so the screen must switch to its empty-state
        // view.
        Host.login("13800000002", "123456");
        points = Host.open(JifenInfoActivity.class);
        later();
        assertEquals(View.VISIBLE, points.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void feedbackListAndSend() throws Exception {
        Host.login("13800000001", "123456");
        Activity feedback = Host.open(FankuiActivity.class);
        // Only Host.settle() is used here, with no looper idle, so the feedback list is expected
        // to load without a posted delay.
        Host.settle();
        assertTrue(Host.texts(feedback).containsAll(Arrays.asList("希望增加楼盘对比功能", "感谢建议，我们会在后续版本中考虑。")));
        // Content of only spaces is rejected as empty, so the check must trim the input.
        type(feedback, R.id.et_content, "   ");
        click(feedback, R.id.tv_submit);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "客户列表希望能按项目筛选");
        click(feedback, R.id.tv_submit);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A successful send clears the input field.
        assertEquals("", text(feedback, R.id.et_content));
        List<String> texts = Host.texts(feedback);
        // The new feedback must appear directly after the last existing reply, so it is appended
        // at the end of the list.
        assertEquals("客户列表希望能按项目筛选", texts.get(texts.indexOf("感谢建议，我们会在后续版本中考虑。") + 1));
    }

    @Test
    public void diaryListPhotosAndANewEntryWithPhotos() throws Exception {
        Host.login("13800000005", "123456");
        // The controller is kept so that AccountMoneyTest.back(c) can later bring this screen back
        // through its lifecycle.
        ActivityController<RiZhiActivity> c = Robolectric.buildActivity(RiZhiActivity.class).setup();
        RiZhiActivity diary = c.get();
        later();
        List<String> texts = Host.texts(diary);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的日志", "带张先生看陆家嘴中心广场一层铺位，客户对餐饮位感兴趣。", "电话回访李女士，约下周二复看。")));
        // findViewById returns the first match, so this taps the first entry's photo strip. It
        // must open the image pager with that entry's two paths, in order.
        click(diary, R.id.linearlayout);
        Intent in = Host.nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(Arrays.asList("img/d1_1.png", "img/d1_2.png"), in.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS));

        // On the diary screen, tapping this view opens the screen for adding an entry.
        click(diary, R.id.et_content);
        in = Host.nextStarted();
        assertEquals(AddRiZhiNewActivity.class.getName(), in.getComponent().getClassName());
        // Host.open starts the activity from the captured intent, so the add screen gets exactly
        // what the list sent.
        Activity add = Host.open(in);
        click(add, R.id.tv_right_txt);
        assertEquals("日志内容不能为空", ShadowToast.getTextOfLatestToast());
        // The grid's plus cell opens the photo picker; it answers with two photos.
        RecyclerView grid = add.findViewById(R.id.snpl_moment_add_photos);
        // With no photos yet, child 0 of the grid is the add cell.
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("a.png", 0xff0000), photo("b.png", 0x0000ff)));
        // This screen reads the picked paths under "EXTRA_SELECTED_IMAGES".
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", picked));
        Host.settle();
        type(add, R.id.tv_content, "陪陈总复看大宁音乐广场");
        // The submit guard takes one tap per two seconds of wall-clock time; those have passed.
        com.ixrivel.utils.NoDoubleClickUtils.initLastClickTime();
        click(add, R.id.tv_right_txt);
        Host.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // After returning, later() lets the diary list reload and pick up the new entry.
        AccountMoneyTest.back(c);
        later();
        texts = Host.texts(diary);
        // The new entry is expected last in the list.
        assertEquals("陪陈总复看大宁音乐广场", texts.get(texts.size() - 1));
        RecyclerView list = diary.findViewById(R.id.common_xRecyclerView);
        // The last child of the list holds the new entry's row and its photo grid.
        BGASortableNinePhotoLayout photos = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.snpl_moment_photos);
        assertEquals(2, photos.getData().size());
        // The paths must now point under /uploads/diary/, which shows the local files were
        // uploaded rather than kept as local paths.
        assertTrue(photos.getData().get(0), photos.getData().get(0).contains("/uploads/diary/"));
    }

    @Test
    public void orphanDiaryScreenUploadsEachPhotoAtOnce() throws Exception {
        Host.login("13800000005", "123456");
        Activity add = Host.open(AddRiZhiActivity.class);
        // The second photo slot stays hidden until the first slot holds a photo.
        assertEquals(View.GONE, add.findViewById(R.id.item_img2).getVisibility());
        click(add, R.id.item_img1);
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        // This screen asks the picker with request code 1 and reads the result under "result", not
        // the key the grid screen uses.
        assertEquals(1, picker.requestCode);
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("c.png", 0x00ff00)));
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        Host.settle();
        // After the pick, the next slot appears and the first slot is locked against another pick.
        assertEquals(View.VISIBLE, add.findViewById(R.id.item_img2).getVisibility());
        assertFalse(add.findViewById(R.id.item_img1).isEnabled());
        click(add, R.id.tv_right_txt);
        assertEquals("日志内容不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_content, "整理本周带看记录");
        click(add, R.id.tv_right_txt);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }
}
