package com.ixrivel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrivel.R;

/**
 * Shows one of three states over a list: loading (a spinner), the data view, or a message such as
 * "没有数据 \n 点击屏幕 重新加载". While a message shows, a tap is reported to the listener so the
 * screen can load again.
 */
public class DataLoadingLayout extends FrameLayout {

    public interface OnViewTouchListener {
        void onTouchUp();
    }

    private final View loadingView;
    private final TextView messageView;
    private View dataView;
    private OnViewTouchListener onViewTouchListener;

    public DataLoadingLayout(Context context) {
        this(context, null);
    }

    public DataLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.data_loading_layout, this, true);
        loadingView = findViewById(R.id.data_loading_progress);
        messageView = (TextView) findViewById(R.id.data_loading_message);
    }

    /**
     * The view that holds the data; it is hidden while loading or while a message shows.
     */
    public void setDataView(View dataView) {
        this.dataView = dataView;
    }

    public void setOnMyViewTouchListener(OnViewTouchListener onViewTouchListener) {
        this.onViewTouchListener = onViewTouchListener;
    }

    public void loading() {
        show(false, true, null);
    }

    public void loadSuccess() {
        show(true, false, null);
    }

    /**
     * Shows the message instead of the data; a tap then calls onTouchUp.
     */
    public void loadSuccess(String message) {
        show(false, false, message);
    }

    private void show(boolean data, boolean loading, String message) {
        if (dataView != null) {
            dataView.setVisibility(data ? VISIBLE : GONE);
        }
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        messageView.setVisibility(message != null ? VISIBLE : GONE);
        messageView.setText(message);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (messageView.getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (messageView.getVisibility() == VISIBLE && onViewTouchListener != null) {
            onViewTouchListener.onTouchUp();
            return true;
        }
        return handled;
    }
}
