/*
 * Drives the building search screen under Robolectric against a backend started before each test,
 * with city "1" chosen. Each search types a keyword, lets 600 ms of main-looper time pass, taps
 * search and settles. Results are read back through titles, which scrolls each row into view so it
 * gets a view holder. One test lowers the static MyApplication.PageNum to force paging, and
 * tearDown puts the value back so later tests don't inherit it. The last test checks that both
 * customer search screens leave no dialog showing when no one is logged in.
 */
package com.ixrivel.home;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.ui.home.MySearchKehuActivity;
import com.ixrivel.ui.home.SearchKehuActivity;
import com.ixrivel.ui.home.SearchLouyuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The project search of the city by keyword, a page at a time to the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectSearchTest {
    /**
     * JUnit builds a fresh instance for each test before the test body runs, so this captures the
     * page size before loadMoreReachesTheLastPage changes it, and tearDown restores it from here.
     */
    private final String pageNum = MyApplication.PageNum;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.freshClicks();
        Host.chooseCity("1", "上海");
    }

    @After
    public void tearDown() {
        MyApplication.PageNum = pageNum;
    }

    @Test
    public void searchByKeyword() throws Exception {
        SearchLouyuActivity search = Host.open(SearchLouyuActivity.class);
        search(search, "陆家嘴");
        // Results arrive asynchronously, so the test polls instead of asserting at once. titles
        // counts only rows that have a view holder, so a size of 2 means both rows are laid out.
        Host.idleUntil(() -> titles(search).size() == 2);
        assertEquals(Arrays.asList("陆家嘴中心广场", "陆家嘴滨江裙楼"), titles(search));
        // The latest dialog opened during the search must be closed once the results are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        search(search, "前门");
        // An empty result is shown by making ll_no_data visible, not only by leaving the list
        // empty.
        Host.idleUntil(() -> search.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, titles(search).size());
    }

    @Test
    public void loadMoreReachesTheLastPage() throws Exception {
        // With pages of 4, the city's eleven projects need load-more to run twice after the first
        // page (4 + 4 + 3). The field is a String, so the value is written as one.
        MyApplication.PageNum = "4";
        SearchLouyuActivity search = Host.open(SearchLouyuActivity.class);
        // a short search first (its last page stops load-more), then one by the keyboard's key
        search(search, "陆家嘴");
        EditText query = search.findViewById(R.id.et_query);
        query.setText("");
        // Submits an empty query as the keyboard's search key would, without the 600 ms wait that
        // search() adds before its tap.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.common_xRecyclerView);
        // A count of 4 is exactly one full page at PageNum "4".
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // a page that fails to come is asked for again on the next scroll to the end
        Host.backend.stop();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.idleUntil(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        Host.startBackend();
        // Scrolling back to the top makes the next scroll to the end a fresh load-more trigger.
        list.scrollToPosition(0);
        // the city's eleven projects: pages of 4, 4 and 3
        for (int pages = 1; pages < 5; pages++) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Host.settle();
        }
        assertEquals(11, list.getAdapter().getItemCount());
        // Index 10 is the last of the eleven titles.
        assertEquals("大宁社区商业街", titles(search).get(10));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customerSearchesWithoutALoginLeaveNoSpinner() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(SearchKehuActivity.class, MySearchKehuActivity.class)) {
            Activity search = Host.open(type);
            search(search, "张");
            // The simple name in the message tells which of the two screens left its dialog
            // showing.
            assertFalse(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * Every search in this class goes through here, so each search tap comes 600 ms of looper time
     * after the text is set.
     */
    private static void search(Activity search, String keyword) throws Exception {
        ((EditText) search.findViewById(R.id.et_query)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        search.findViewById(R.id.tv_search).performClick();
        Host.settle();
    }

    /** The titles of the result rows, every row scrolled into view in turn. */
    private static List<String> titles(Activity search) {
        RecyclerView list = search.findViewById(R.id.common_xRecyclerView);
        List<String> out = new ArrayList<>();
        // Result i is read at adapter position i + 1, so position 0 is never read. A position with
        // no view holder after the idle is skipped, which can make the list shorter than the item
        // count.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i + 1);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i + 1);
            if (row != null) out.add(((TextView) row.itemView.findViewById(R.id.tv_xm_title)).getText().toString());
        }
        return out;
    }
}
