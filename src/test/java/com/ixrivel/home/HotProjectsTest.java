/*
 * Checks the hot-projects screen: one pager page per area of the saved city, each listing its
 * projects, an arrow that advances the pager, and the same lists after the activity is recreated.
 * The titles helper reads a page by having the adapter build it, then scrolling its list row by
 * row so every title gets bound and can be read; rows that never bind are left out, so size checks
 * also catch missing rows.
 */
package com.ixrivel.home;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.home.RemengActivity;
import com.ixrivel.view.swiperecyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The city's hot projects, one tab per area.
 */
@RunWith(RobolectricTestRunner.class)
public class HotProjectsTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Host.freshClicks();
        Host.chooseCity("1", "上海");
    }

    @Test
    public void hotProjectsByArea() throws Exception {
        RemengActivity hot = Host.open(RemengActivity.class);
        ViewPager pager = hot.findViewById(R.id.vp_main);
        // Four pages are expected: the all-areas page followed by three areas, in tab order.
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertTrue(Host.texts(hot.findViewById(R.id.tabs)).containsAll(Arrays.asList("全部", "浦东新区", "静安区", "徐汇区")));
        Host.idleUntil(() -> titles(pager, 0).size() == 4);
        assertEquals(Arrays.asList("陆家嘴中心广场", "张江科创里", "静安嘉里汇", "徐家汇商城"), titles(pager, 0));

        // the arrow moves on to the next area, which shows its own hot projects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        hot.findViewById(R.id.iv_right_move).performClick();
        Host.settle();
        hot.findViewById(R.id.iv_right_move).performClick();
        Host.settle();
        // Two arrow clicks, each settled, move the pager from page 0 to page 2.
        assertEquals(2, pager.getCurrentItem());
        Host.idleUntil(() -> !titles(pager, 2).isEmpty());
        // Page 2 holds only its own area's project, one of page 0's four.
        assertEquals(Arrays.asList("静安嘉里汇"), titles(pager, 2));

        // back on the first area its projects show once each
        pager.setCurrentItem(0);
        Host.settle();
        // Returning to page 0 must give the same four titles once each, not a second copy appended
        // to the list.
        assertEquals(Arrays.asList("陆家嘴中心广场", "张江科创里", "静安嘉里汇", "徐家汇商城"), titles(pager, 0));
    }

    @Test
    public void hotProjectsStayAfterTheScreenTurns() throws Exception {
        ActivityController<RemengActivity> c = Robolectric.buildActivity(RemengActivity.class).setup();
        Host.idleUntil(() -> titles(c.get().findViewById(R.id.vp_main), 0).size() == 4);
        // the system makes the screen and its pages again, the pages with no arguments given
        c.recreate();
        ViewPager pager = c.get().findViewById(R.id.vp_main);
        // The pager is looked up again after recreate, since the old one belongs to the destroyed
        // instance.
        Host.idleUntil(() -> pager.getAdapter() != null && titles(pager, 0).size() == 4);
        Host.settle();
        assertEquals(Arrays.asList("陆家嘴中心广场", "张江科创里", "静安嘉里汇", "徐家汇商城"), titles(pager, 0));
    }

    /** The project titles of one area page, every row scrolled into view in turn. */
    private static List<String> titles(ViewPager pager, int position) {
        // instantiateItem returns this position's page fragment, creating it if needed;
        // finishUpdate lets the adapter commit it so the fragment's view exists.
        Object page = pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        RecyclerView list = ((SwipeRecyclerView) ((android.support.v4.app.Fragment) page).getView()
                .findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows off screen are not bound, so each position is scrolled to and the looper idled
            // before its holder is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView title = row == null ? null : (TextView) row.itemView.findViewById(R.id.tv_xm_title);
            // A missing holder or title view skips the row instead of failing, leaving the result
            // shorter than the item count.
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }
}
