/*
 * Tests the 项目 tab of the main screen: its paged project list, its four drop-down filters and the
 * per-city filter data that DBHelper caches. Each test opens MainActivity, switches to the tab by
 * its text, finds the page through projectsPage and drives it with waitRows and pick, both of
 * which advance the main looper by 1100 ms before reading. The static helpers below, chiefly find
 * and click, are shared by the other tests of this package, which use them on dialogs and lists
 * alike.
 */
package com.ixrivel.loupan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baiiu.filter.DropDownMenu;
import com.ixrivel.Host;
import com.ixrivel.MainActivity;
import com.ixrivel.R;
import com.ixrivel.ui.home.CityActivity;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.utils.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 项目 tab of the main screen, its paged list and its four drop-down filters, with the
 * filter data cached in SQLite. Also holds the small screen helpers the other tests here use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ProjectsJobTest {

    @Before
    public void setUp() throws Exception {
        Host.freshClicks();
        Host.startBackend();
        Host.chooseCity("1", "上海");
    }

    @Test
    public void projectsTabListsAndEachFilterNarrowsTheList() throws Exception {
        MainActivity main = Host.open(MainActivity.class);
        Host.settle();
        click(main.findViewById(R.id.tabs), "项目");
        View tab = projectsPage(main);
        RecyclerView list = tab.findViewById(R.id.common_xRecyclerView);
        waitRows(list, 10);
        // Once the list has loaded, the cached filter data holds the city's areas, here 浦东新区.
        assertTrue(new DBHelper(main).ItemFind().contains("浦东新区"));

        // Load-more at the end of page 1 brings the 11th project of the city.
        list.scrollToPosition(9);
        Host.settle();
        // Scrolling to the 10th row and then passing an idle scroll state to the list's listeners
        // by hand triggers load-more, which adds the 11th row.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitRows(list, 11);

        // Picks area 静安区 in the left column, then sub-area 大宁, which narrows the list to two
        // projects.
        pick(tab, "区域", "静安区", "大宁");
        assertEquals(Arrays.asList("大宁音乐广场", "大宁社区商业街"), titles(list));
        // Row prices show with a space before 元/㎡, unlike the detail page.
        assertTrue(Host.texts(list).contains("41,250.50 元/㎡"));
        pick(tab, "类型", "社区商业");
        assertEquals(Arrays.asList("大宁社区商业街"), titles(list));
        // 全部 lifts the type filter, bringing back both 大宁 projects.
        pick(tab, "类型", "全部");
        assertEquals(2, titles(list).size());
        pick(tab, "业态", "休闲娱乐");
        assertEquals(Arrays.asList("大宁音乐广场"), titles(list));
        // For price, the left column picks 售价 and the right a range; a range with no match shows
        // 暂无数据.
        pick(tab, "价格", "售价", "4-6万元/㎡");
        assertEquals(Arrays.asList("大宁音乐广场"), titles(list));
        pick(tab, "价格", "售价", "2-4万元/㎡");
        assertTrue(Host.texts(tab).contains("暂无数据"));
        // Each tab title shows its last pick, except 类型, which returns to its label after 全部.
        assertEquals(Arrays.asList("大宁", "类型", "休闲娱乐", "2-4万元/㎡"), tabTitles(tab));

        // Back to the tab later: the list and the tab titles start unfiltered again.
        click(main.findViewById(R.id.tabs), "首页");
        click(main.findViewById(R.id.tabs), "项目");
        // Coming back reloads the ten rows of page 1 and resets the titles to the four labels.
        waitRows(list, 10);
        assertEquals(Arrays.asList("区域", "类型", "业态", "价格"), tabTitles(tab));

        // A row opens the project's detail.
        list.getChildAt(1).performClick();
        Intent detail = Host.nextStarted();
        assertEquals(LouPanMessageActivity.class.getName(), detail.getComponent().getClassName());
        // The row at child index 1 passes id "1", the same form DetailJobTest.detail sends.
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void anotherCityBringsItsOwnAreas() throws Exception {
        MainActivity main = Host.open(MainActivity.class);
        Host.settle();
        // The city label opens CityActivity, and picking 杭州 there switches the city for the main
        // screen.
        main.findViewById(R.id.tv_city1).performClick();
        Intent city = Host.nextStarted();
        assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
        Activity chooser = Host.open(city);
        Host.idleUntil(() -> find(chooser.getWindow().getDecorView(), "杭州") != null);
        click(chooser.getWindow().getDecorView(), "杭州");
        Host.settle();

        click(main.findViewById(R.id.tabs), "项目");
        View tab = projectsPage(main);
        // Hangzhou lists two projects; opening 区域 with no entries shows only its areas, and the
        // cache now holds them.
        waitRows(tab.findViewById(R.id.common_xRecyclerView), 2);
        pick(tab, "区域");
        assertTrue(Host.texts(tab).containsAll(Arrays.asList("西湖区", "上城区")));
        assertTrue(!Host.texts(tab).contains("浦东新区"));
        assertTrue(new DBHelper(main).ItemFind().contains("西湖区"));
    }

    /** With no filter data (a cached condition that holds none) the type and trade panels fall back to fixed labels. */
    @Test
    public void fallbackLabelsFilterByTypeAndTrade() throws Exception {
        // Storing the condition {} in the cache before MainActivity opens leaves the panels with
        // no filter data.
        new DBHelper(RuntimeEnvironment.getApplication()).ItemCanAdd("{}");
        MainActivity main = Host.open(MainActivity.class);
        Host.settle();
        click(main.findViewById(R.id.tabs), "项目");
        View tab = projectsPage(main);
        RecyclerView list = tab.findViewById(R.id.common_xRecyclerView);
        waitRows(list, 10);
        // The fixed labels still filter: 商业街 leaves two projects, and 生活配套 narrows them to one.
        pick(tab, "类型", "商业街");
        assertEquals(Arrays.asList("张江科创里", "滨江艺术街区"), titles(list));
        pick(tab, "业态", "生活配套");
        assertEquals(Arrays.asList("张江科创里"), titles(list));
    }

    // ---- helpers shared by the tests of this package ----

    static void tick(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due within it;
        // waitRows and pick pass 1100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The shown view of the main screen's 项目 page. */
    static View projectsPage(MainActivity main) {
        // Only fragments that are added and have a view count, so the 项目 page returned is the one
        // on screen; when there is none, the test fails.
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.ixrivel.ui.home.SecondFragment && page.isAdded() && page.getView() != null) return page.getView();
        }
        throw new AssertionError("no 项目 page");
    }

    /**
     * After the 1100 ms tick, waits until the adapter count equals rows exactly, not merely at
     * least rows.
     */
    static void waitRows(final RecyclerView list, final int rows) throws Exception {
        tick(1100);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        Host.settle();
    }

    /** Opens a filter tab (区域 类型 业态 价格, by place) and picks the entries, left column first. */
    static void pick(View root, String tab, String... entries) throws Exception {
        DropDownMenu menu = root.findViewById(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(Arrays.asList("区域", "类型", "业态", "价格").indexOf(tab)).performClick();
        Host.settle();
        for (String e : entries) {
            click(menu, e);
            Host.settle();
        }
        // The final 1100 ms tick is the wait callers rely on before they read the filtered list.
        tick(1100);
        Host.settle();
    }

    static List<String> tabTitles(View root) {
        // Tab titles are the TextViews under the drop-down menu's first child, read in place
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.dropDownMenu)).getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) out.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return out;
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only attached children that have tv_xm_title count, so other children are skipped and
        // rows scrolled out of view are not read.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_xm_title);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static View find(View v, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree; the first exact text
        // match in depth-first order wins, and null means no match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the shown text: a list entry through its list, anything else through its clickable view. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + Host.texts(root));
        // Walks up from the match; if an ancestor sits directly in an AdapterView, the click goes
        // through that list at the ancestor's position, so the list's item listener runs rather
        // than the view's own click.
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> a = (AdapterView<?>) c.getParent();
                int pos = a.getPositionForView(c);
                a.performItemClick(c, pos, a.getItemIdAtPosition(pos));
                return;
            }
        }
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
    }
}
