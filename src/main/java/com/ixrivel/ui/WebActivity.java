/*
 * init fills the title bar from the title extra, hides the right text, then sets up the WebView
 * with JavaScript, in-view navigation and a progress bar before loading the url extra. Back
 * presses walk the WebView's history through onKeyDown, while the back icon hands the activity to
 * the application's lifecycle helper to finish.
 */
package com.ixrivel.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.utils.EmptyUtils;

/**
 * A web page with the title and url given as extras; links open in the same view and back walks
 * its history first.
 */
public class WebActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.wb_content)
    WebView wbContent;
    @InjectView(R.id.gank_pb)
    ProgressBar gankPb;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText(getIntent().getStringExtra("title"));
        tvRightTxt.setVisibility(View.INVISIBLE);
        wbContent.getSettings().setJavaScriptEnabled(true);
        wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps each followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        wbContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (EmptyUtils.isNotEmpty(gankPb)) {
                    // The bar stays visible below 100 and disappears once the page reports 100.
                    gankPb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    gankPb.setProgress(newProgress);
                }
            }
        });
        // Loaded after both clients are set, so the first page's progress and links already go
        // through them.
        wbContent.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        // Unlike the hardware back key, this does not consult the WebView's history.
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no page to go back to, the key falls through to the activity's default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbContent.canGoBack()) {
            wbContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
