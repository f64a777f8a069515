package com.ixrivel.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.mine.MyMessageActivity;
import com.ixrivel.ui.mine.SearchMessageActivity;
import com.ixrivel.view.swiperecyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My messages, newest first, and the message search, one hit and none.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageJobTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.chooseCity("1", "上海");
        Host.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Lets ButterKnife take clicks again in the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myMessagesNewestFirstThenSearch() throws Exception {
        // Started by the 我的 tab's 消息系统 row, with no extras.
        final MyMessageActivity mine = Host.open(MyMessageActivity.class);
        final View list = mine.findViewById(R.id.swipeRecyclerView);
        Host.idleUntil(() -> Host.texts(list).contains("系统升级通知"));
        assertEquals(Arrays.asList("国庆放假安排", "报备审核结果", "系统升级通知"),
                Arrays.asList(Host.texts(list).get(0), Host.texts(list).get(4), Host.texts(list).get(8)));
        // The oldest is below the fold.
        ((SwipeRecyclerView) list).getRecyclerView().scrollToPosition(3);
        Host.idleUntil(() -> Host.texts(list).containsAll(Arrays.asList("佣金到账提醒", "您的佣金12500.50元已结算到账户余额。", "财务中心")));
        assertFalse(Host.texts(list).contains("欢迎加入"));
        // Scrolled down to the end, the next page is empty and the footer says so.
        RecyclerView rows = ((SwipeRecyclerView) list).getRecyclerView();
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Host.idleUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Host.texts(list).contains(" -- 没有更多 -- ");
        });

        mine.findViewById(R.id.tv_right_search).performClick();
        Intent search = Host.nextStarted();
        assertEquals(SearchMessageActivity.class.getName(), search.getComponent().getClassName());
        final SearchMessageActivity s = Host.open(search);
        final View found = s.findViewById(R.id.common_xRecyclerView);
        ((EditText) s.findViewById(R.id.et_query)).setText("佣金");
        s.findViewById(R.id.tv_search).performClick();
        Host.idleUntil(() -> Host.texts(found).contains("佣金到账提醒"));
        assertEquals(4, Host.texts(found).size());

        // Another user's message is not found; a word in none shows the empty view.
        ((EditText) s.findViewById(R.id.et_query)).setText("欢迎");
        s.findViewById(R.id.tv_search).performClick();
        Host.idleUntil(() -> s.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertTrue(Host.texts(s).contains("没有找到相关结果"));
        assertTrue(Host.texts(found).isEmpty());
    }
}
