/*
 * onScrollChanged forwards each scroll change to two optional listeners. It sends the raw
 * positions first, then top and bottom flags computed from the first child's measured height.
 */
package com.ixrivel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll position, and whether the top or the bottom is reached.
 */
public class MyScrollview extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    public interface ScrollBottomListener {
        void onBottom(boolean isBottom);

        void onTop(boolean isTop);
    }

    /**
     * Either listener may be null; that report is then skipped.
     */
    private ScrollViewListener scrollViewListener;
    private ScrollBottomListener scrollBottomListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnScrollBottom(ScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        if (scrollBottomListener != null) {
            View content = getChildAt(0);
            // Both flags are sent on every scroll change, not only when they flip.
            scrollBottomListener.onTop(y <= 0);
            // For example, with content 2000 px tall in an 800 px view, the bottom counts as
            // reached from y = 1200. With no child, the bottom is never reached.
            scrollBottomListener.onBottom(content != null && y + getHeight() >= content.getMeasuredHeight());
        }
    }
}
