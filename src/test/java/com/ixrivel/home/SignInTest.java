/*
 * Checks the daily sign-in page for a logged-in user against the test backend. It covers the rules
 * and points loaded on open, one sign-in that adds 5 points (115 to 120) and extends yesterday's
 * 3-day streak to 4, and a second sign-in the same day, refused first by the page and then by the
 * server. Two instances of the page are opened so that one is stale when the other has signed in.
 * tap spaces each click by 600 ms of looper time and settles afterwards.
 */
package com.ixrivel.home;

import android.os.Looper;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.home.QianDaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ixrivel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily sign-in - its rules, the streak kept from yesterday, points added once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.freshClicks();
        Host.chooseCity("1", "上海");
        Host.login("13800000001", "123456");
    }

    @Test
    public void signInOnceADay() throws Exception {
        QianDaoActivity page = Host.open(QianDaoActivity.class);
        // This second page loads before the sign-in and keeps its not-yet-signed state. It is used
        // at the end to make the request reach the server.
        QianDaoActivity other = Host.open(QianDaoActivity.class);
        Host.idleUntil(() -> Host.texts(other).contains("已经连续签到3天"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("签到", text(page, R.id.tv_qd));
        assertEquals("115", text(page, R.id.tv_jifen));
        assertEquals("1、每日签到5积分 \n2、连续签到满7天额外奖励20积分 \n", text(page, R.id.tv_guizhe));

        // yesterday's streak goes on: four days, five points
        tap(page);
        Host.idleUntil(() -> text(page, R.id.tv_qd).equals("今天已签到"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("已经连续签到4天", text(page, R.id.tv_lxqdjt));
        assertEquals("120", text(page, R.id.tv_jifen));
        // Reads the score stored by the backend, not only the page, so the added points are known
        // to be saved.
        assertEquals("120", Host.backend.user("13800000001").get("score").getAsString());

        // a second time on the same day: the page refuses, and so does the server for a stale page
        tap(page);
        // This message ends in "。" and the server's message below does not, so each assert shows
        // which side refused.
        assertEquals("今天已经签到了。", ShadowToast.getTextOfLatestToast());
        tap(other);
        Host.idleUntil(() -> "今天已经签到了".equals(ShadowToast.getTextOfLatestToast()));
        // The stored score is still 120, so the server's refusal added no points.
        assertEquals("120", Host.backend.user("13800000001").get("score").getAsString());
        assertTrue(Host.texts(page).contains("已经连续签到4天"));
    }

    private static void tap(QianDaoActivity page) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.findViewById(R.id.tv_qd).performClick();
        Host.settle();
    }
}
