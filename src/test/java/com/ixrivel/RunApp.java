package com.ixrivel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivel.ui.GuidActivity;
import com.ixrivel.ui.home.CityActivity;
import com.ixrivel.ui.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -q test -Dtest=RunApp`. Starts the backend replacement, points the app at it,
 * launches the launcher activity as the Android host does, runs the main looper and follows each
 * started activity, printing its class and texts; a person's taps move on where a screen waits for
 * one (the last guide page, a city). A first launch, then a later one.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Host.startBackend();
        launch("first launch");
        launch("later launch");
    }

    private void launch(String which) throws Exception {
        System.out.println("##### " + which);
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        show(Robolectric.buildActivity(SplashActivity.class).setup());
        for (int screens = 0; screens < 8; screens++) {
            Activity top = stack.peek().get();
            Intent next = null;
            for (long waited = 0; next == null && waited < 4000; waited += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = Host.nextStarted();
                if (next != null && next.getComponent() == null) {
                    System.out.println("  (asks the system) " + next);
                    next = null;
                }
            }
            if (next == null) next = tap(top);
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(type, next).setup());
            } else if (top.isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().start().resume();
                Host.settle();
                print(stack.peek().get());
            } else {
                return;
            }
        }
    }

    private void show(ActivityController<? extends Activity> c) throws Exception {
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null && !below.get().isFinishing()) below.pause().stop();
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) stack.pop().destroy();
        stack.push(c);
        Host.settle();
        print(c.get());
    }

    /** What a person taps on a screen that waits for it: the last guide page, the first city. */
    private Intent tap(Activity a) throws Exception {
        if (a instanceof GuidActivity) {
            ViewPager pager = a.findViewById(R.id.guide_view_group);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            Host.settle();
            print(a);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() == pager.getScrollX()) page.performClick(); // the page on screen
            }
        } else if (a instanceof CityActivity && !a.isFinishing()) {
            RecyclerView list = a.findViewById(R.id.recyclerview);
            Host.idleUntil(() -> list.getChildCount() > 0);
            System.out.println("  (tap) " + Host.texts(list.getChildAt(0)));
            list.getChildAt(0).performClick();
        } else {
            return null;
        }
        Host.settle();
        return Host.nextStarted();
    }

    private static void print(Activity a) {
        System.out.println("=== " + a.getClass().getName());
        for (String t : Host.texts(a)) System.out.println("  " + t);
    }
}
