/*
 * Builds a ScrollView holding a vertical LinearLayout whose first child is a FrameLayout header
 * and whose next child is the content. The header frame stacks the zoom view under the header
 * view; mHeaderHeight is its resting height, taken from setHeaderLayoutParams or measured the
 * first time a pull or scroll needs it. A pull sets the frame's height to that rest height plus
 * the pull, and release animates it back over 200 ms.
 */
package com.ixrivel.lib.zoomscroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixrivel.R;

/**
 * A scroll view whose content starts with a header (a zoom view, usually a picture, under the
 * header view); pulling down at the top enlarges the header, and with parallax on the header
 * scrolls away at half speed.
 */
public class PullToZoomScrollViewEx extends PullToZoomBase<ScrollView> {

    private FrameLayout mHeaderContainer;
    private LinearLayout mRootContainer;
    private View mContentView;
    /**
     * 0 or less means not yet known, so it is measured from the frame on next use; a MATCH_PARENT
     * or WRAP_CONTENT height given to setHeaderLayoutParams is negative and gets measured the same
     * way.
     */
    private int mHeaderHeight;
    private ValueAnimator backAnimator;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRootView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Measured here too, so parallax works even before any pull.
                if (isParallax() && mHeaderContainer != null && mHeaderHeight <= 0) {
                    mHeaderHeight = mHeaderContainer.getHeight();
                }
                if (isParallax() && mHeaderContainer != null && mHeaderHeight > 0) {
                    // The header moves down half of the scroll, capped at half its height: a 400
                    // px header scrolled 100 px shifts 50 px, and from 400 px of scroll on it
                    // stays at 200.
                    mHeaderContainer.setTranslationY(Math.min(t, mHeaderHeight) / 2f);
                }
            }
        };
        scrollView.setId(R.id.ptz_scroll_view);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mRootContainer.addView(mHeaderContainer);
        scrollView.addView(mRootContainer);
        return scrollView;
    }

    @Override
    public void handleStyledAttributes(TypedArray a) {
        super.handleStyledAttributes(a);
        // The zoom view is read before the header, and setZoomView inserts at index 0 anyway, so
        // the zoom view ends up beneath the header view.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int zoom = a.getResourceId(R.styleable.PullToZoomView_ptzZoomView, 0);
        if (zoom != 0) {
            setZoomView(inflater.inflate(zoom, null, false));
        }
        int header = a.getResourceId(R.styleable.PullToZoomView_ptzHeaderView, 0);
        if (header != 0) {
            setHeaderView(inflater.inflate(header, null, false));
        }
        int content = a.getResourceId(R.styleable.PullToZoomView_ptzContentView, 0);
        if (content != 0) {
            setScrollContentView(inflater.inflate(content, null, false));
        }
    }

    /**
     * Fixes the header's normal size.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        mHeaderContainer.setLayoutParams(layoutParams);
        mHeaderHeight = layoutParams.height;
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        // Index 0 keeps the zoom view behind a header view that is already in the frame.
        mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderContainer.addView(headerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hiding the whole frame when ptzHideHeader is set leaves only the content, and the base
        // class then ignores pulls as well.
        mHeaderContainer.setVisibility(isHideHeader() ? GONE : VISIBLE);
    }

    public void setScrollContentView(View contentView) {
        if (mContentView != null) {
            mRootContainer.removeView(mContentView);
        }
        mContentView = contentView;
        mRootContainer.addView(contentView);
    }

    @Override
    protected void pullHeaderToZoom(int newScrollValue) {
        // A spring-back still running is cancelled so its updates do not fight the new pull.
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        if (mHeaderHeight <= 0) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        // newScrollValue is zero or negative, so a 400 px header pulled by -100 becomes 500 px.
        setHeaderHeight(mHeaderHeight + Math.abs(newScrollValue));
    }

    @Override
    protected void smoothScrollToTop() {
        // Starts from whatever height the last pull left and ends at the rest height.
        int from = mHeaderContainer.getLayoutParams().height;
        backAnimator = ValueAnimator.ofInt(from, mHeaderHeight);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        backAnimator.start();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        // The frame already has params, given by mRootContainer when it was added, so they are
        // changed in place.
        params.height = height;
        mHeaderContainer.setLayoutParams(params);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull may start zooming only at the very top of the scroll.
        return mRootView.getScrollY() == 0;
    }
}
