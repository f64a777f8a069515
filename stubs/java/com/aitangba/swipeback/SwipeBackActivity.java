// Stand-in for SwipeBack's SwipeBackActivity (com.aitangba.swipeback): while supportSlideBack() is true, a drag from the left edge across a third of the screen slides the page away and finishes the activity.
package com.aitangba.swipeback;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeBackActivity extends AppCompatActivity {
    private static final int EDGE_DP = 20;
    private float downX = -1;
    private boolean dragging;

    /** Whether the slide-back gesture is on for this activity; protected so subclasses may override it as such. */
    protected boolean supportSlideBack() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!supportSlideBack()) {
            return super.dispatchTouchEvent(ev);
        }
        View page = findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getRawX() <= EDGE_DP * getResources().getDisplayMetrics().density ? ev.getRawX() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downX >= 0 && !dragging && ev.getRawX() - downX > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    dragging = true;
                    // The page's views lose the gesture they saw begin.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    page.setTranslationX(Math.max(0, ev.getRawX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                boolean away = wasDragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && ev.getRawX() - downX > page.getWidth() / 3f;
                dragging = false;
                downX = -1;
                if (wasDragging) {
                    if (away) {
                        finish();
                    } else {
                        page.setTranslationX(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
