/*
 * Splits a pull-to-zoom gesture between intercepting and handling touches: onInterceptTouchEvent
 * starts a drag once a downward move from the top passes the touch slop, and onTouchEvent then
 * turns the distance from the first touch into a header size through pullHeaderToZoom. On release
 * or cancel an active zoom is undone through smoothScrollToTop and reported to the listener.
 * Subclasses build the root view and decide, through isReadyForPullStart, when a pull may begin.
 * Both handlers do nothing while there is no zoom view or the header is hidden.
 */
package com.ixrivel.lib.zoomscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.ixrivel.R;

/**
 * A container whose header grows while the user pulls down at the top of its scrolling content,
 * and springs back on release. Subclasses supply the scrolling root view and resize the header.
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout implements IPullToZoom<T> {

    /**
     * The header grows by the pulled distance divided by this.
     */
    private static final float FRICTION = 2.0f;

    public interface OnPullZoomListener {
        void onPullZooming(int newScrollValue);

        void onPullZoomEnd();
    }

    protected T mRootView;
    protected View mHeaderView;
    protected View mZoomView;

    private boolean isParallax = true;
    private boolean isZooming;
    private boolean isHideHeader;
    /**
     * Set only in onInterceptTouchEvent and cleared on up or cancel; onTouchEvent resizes the
     * header only while it is true.
     */
    private boolean isBeingDragged;
    private final int touchSlop;
    private float lastMotionY;
    private float lastMotionX;
    /**
     * The y of the touch down; the zoom is measured from here, not from the point where the drag
     * was recognised.
     */
    private float initialMotionY;
    private OnPullZoomListener onPullZoomListener;

    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // createRootView runs before handleStyledAttributes, so a subclass's attribute handling
        // can already use the containers built there. Fields a subclass assigns in these hooks
        // must not have initializers, because those run after this constructor and would overwrite
        // the values.
        mRootView = createRootView(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
        handleStyledAttributes(a);
        // The TypedArray is recycled right after reading, so handleStyledAttributes must not keep
        // it.
        a.recycle();
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRootView(Context context, AttributeSet attrs);

    /**
     * Resizes the header for a pull of newScrollValue pixels (negative while pulling down).
     */
    protected abstract void pullHeaderToZoom(int newScrollValue);

    /**
     * Brings the header back to its normal size.
     */
    protected abstract void smoothScrollToTop();

    /**
     * Whether a downward pull now should zoom the header rather than scroll.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Reads ptzParallax and ptzHideHeader; the layouts of the header, zoom and content views
     * (ptzHeaderView, ptzZoomView, ptzContentView) are read by the subclass.
     */
    @Override
    public void handleStyledAttributes(TypedArray a) {
        isParallax = a.getBoolean(R.styleable.PullToZoomView_ptzParallax, true);
        isHideHeader = a.getBoolean(R.styleable.PullToZoomView_ptzHideHeader, false);
    }

    public void setOnPullZoomListener(OnPullZoomListener onPullZoomListener) {
        this.onPullZoomListener = onPullZoomListener;
    }

    public void setParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    @Override
    public T getPullRootView() {
        return mRootView;
    }

    @Override
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public View getZoomView() {
        return mZoomView;
    }

    @Override
    public boolean isParallax() {
        return isParallax;
    }

    /**
     * Pulling zooms only once there is a zoom view.
     */
    @Override
    public boolean isPullToZoomEnabled() {
        return mZoomView != null;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public boolean isHideHeader() {
        return isHideHeader;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        int action = event.getActionMasked();
        // Up or cancel ends any drag and lets the event go on to the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            if (isReadyForPullStart()) {
                // Recorded only when the content is at the top; the drag flag is reset so each
                // gesture starts fresh.
                lastMotionY = initialMotionY = event.getY();
                lastMotionX = event.getX();
                isBeingDragged = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && isReadyForPullStart()) {
            float dy = event.getY() - lastMotionY;
            float dx = event.getX() - lastMotionX;
            // Intercepts only a downward move larger than the slop and steeper than sideways, so
            // horizontal swipes and upward scrolls stay with the child: with a slop of 16, dy 20
            // and dx 5 is taken, dy 20 and dx 30 is not.
            if (dy > touchSlop && dy > Math.abs(dx)) {
                lastMotionY = event.getY();
                isBeingDragged = true;
            }
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down while at the top keeps later moves coming here when no child
                // took the touch.
                if (isReadyForPullStart()) {
                    lastMotionY = initialMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    // Upward movement clamps to 0; a finger 200 px below its down point gives
                    // Math.round(-200 / 2) = -100, and the header grows by 100 px.
                    int newScrollValue = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
                    pullHeaderToZoom(newScrollValue);
                    isZooming = true;
                    if (onPullZoomListener != null) {
                        onPullZoomListener.onPullZooming(newScrollValue);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // A recognised drag released before any move reached onTouchEvent leaves
                    // isZooming false and ends without a spring-back or onPullZoomEnd.
                    if (isZooming) {
                        smoothScrollToTop();
                        isZooming = false;
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoomEnd();
                        }
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
