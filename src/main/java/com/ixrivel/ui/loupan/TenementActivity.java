/*
 * Shows a floor-plan web page for the item whose id arrives in the intent. init sets the title
 * bar, configures the WebView and loads the page, then attaches clients that keep link clicks
 * inside the view and drive the progress bar. The back icon and the hardware back key both close
 * the screen through the application's activity lifecycle helper, but the back key first steps
 * back through the WebView's page history.
 */
package com.ixrivel.ui.loupan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;

/**
 * 楼层平面
 */

public class TenementActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.wb_content)
    WebView tvContent;
    @InjectView(R.id.gank_pb)
    ProgressBar gankPb;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected int getFragmentContentId() {
        // Zero is never a valid resource id, so this screen names no fragment container.
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("楼层平面");
        tvRightTxt.setVisibility(View.INVISIBLE);
        // A missing id extra gives null, and the concatenation below writes it into the query as
        // the text null.
        String id = getIntent().getStringExtra("id");
        initWebView();
        tvContent.loadUrl(Contents.H5XiangmuLoucen+"?id="+id);

        // 获取Web视图客户端
        tvContent.setWebViewClient(new WebViewClient(){
            // Loading the link into the same view and returning true keeps navigation inside this
            // WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });
        // 获取webview的进度
        tvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (EmptyUtils.isNotEmpty(gankPb)) {
                    // At 100 the bar is hidden. Any lower value, for example 35, makes the bar
                    // visible and sets its progress to 35.
                    if (newProgress == 100) {
                        gankPb.setVisibility(View.GONE);
                    } else {
                        gankPb.setVisibility(View.VISIBLE);
                        gankPb.setProgress(newProgress);
                    }
                }
            }
        });

    }

    private void initWebView() {
        WebSettings webSettings = tvContent.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //开启缩放
        webSettings.setBuiltInZoomControls(true);
        // Zoom needs both settings: setSupportZoom allows zooming, and setBuiltInZoomControls
        // turns on the built-in zoom gestures and controls.
        webSettings.setSupportZoom(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @OnClick(R.id.tv_left_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                // The screen closes through the lifecycle helper, the same path onKeyDown takes
                // when the page history runs out.
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(TenementActivity.this);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the page has history, the key goes back one page and is consumed. Otherwise the
            // screen is closed through the helper and the key still falls through to super, as
            // every other key does.
            if (tvContent.canGoBack()) {
                tvContent.goBack();
                return true;
            } else {
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(TenementActivity.this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
