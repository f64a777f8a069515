/*
 * Shows the user agreement page in a WebView on a screen with a title bar. init sets the title
 * from the app name plus a fixed suffix, configures the WebView and loads Contents.RulesIndex. It
 * also installs a client that keeps link navigation inside the same WebView, and a chrome client
 * that drives the progress bar. The back image, the confirm text and the hardware back key all end
 * in finishing the activity through the application's lifecycle helper, except that the back key
 * first steps back through WebView history.
 */
package com.ixrivel.ui.login;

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

public class XieYiActivity extends BaseActivity {
    // 标题
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    // 左侧返回
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    // 右侧确定
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    // 内容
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
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText(getResources().getText(R.string.app_name) + "用户协议");
        tvRightTxt.setText("确定");

        initWebView();
        tvContent.loadUrl(Contents.RulesIndex);
        tvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link in this
                // WebView instead of handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });

        tvContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 这块可以设置一个ProgressBar来提示加载进度
                if (EmptyUtils.isNotEmpty(gankPb)) {
                    // Progress runs 0 to 100; for example 40 shows the bar at 40, and only exactly
                    // 100 hides it.
                    if (newProgress == 100) {               //加载完毕后隐藏加载圈
                        gankPb.setVisibility(View.GONE);
                    } else {
                        gankPb.setVisibility(View.VISIBLE); //开始加载后显示进度圈
                        gankPb.setProgress(newProgress);    //更新进度圈
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 初始化Web设置
     */
    private void initWebView() {
        WebSettings webSettings = tvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);
        // 设置不使用缩放
        webSettings.setSupportZoom(false);

    }

    @OnClick({R.id.tv_left_back, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
            // Both buttons fall through to the same finish call.
            case R.id.tv_right_txt:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the page has history, the back key pops one page and the event is consumed.
            // Only at the first page does the activity finish, and the key still goes on to the
            // superclass.
            if (tvContent.canGoBack()) {
                tvContent.goBack();
                return true;
            }
            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

}
