/*
 * Each FooterViewListener callback sets both the spinner's visibility and the text, so the footer
 * shows only the latest state called.
 */
package com.ixrivel.view.swiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;

/**
 * The list footer of SwipeRecyclerView: a spinner with "正在加载..." while the next page loads,
 * otherwise the given text (no more data, an error, no network).
 */
public class SimpleFooterView extends LinearLayout implements FooterViewListener {

    private final View progress;
    private final TextView text;

    public SimpleFooterView(Context context) {
        this(context, null);
    }

    public SimpleFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Content is centred, with the same padding above and below.
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.simple_footer_padding);
        setPadding(0, padding, 0, padding);
        // Attaches the layout's views directly as children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.simple_footer_view, this, true);
        progress = findViewById(R.id.simple_footer_progress);
        text = (TextView) findViewById(R.id.simple_footer_text);
    }

    @Override
    public void onLoadingMore() {
        progress.setVisibility(VISIBLE);
        text.setText(R.string.simple_footer_loading);
    }

    @Override
    public void onError(CharSequence msg) {
        progress.setVisibility(GONE);
        // Errors and no-more look the same; only the caller's text tells them apart.
        text.setText(msg);
    }

    @Override
    public void onNoMore(CharSequence msg) {
        progress.setVisibility(GONE);
        text.setText(msg);
    }

    @Override
    public void onNetChange(boolean netChange) {
        progress.setVisibility(GONE);
        // true shows the network-back text and false the no-network text; the spinner is hidden
        // either way.
        text.setText(netChange ? R.string.simple_footer_net_back : R.string.simple_footer_no_net);
    }
}
