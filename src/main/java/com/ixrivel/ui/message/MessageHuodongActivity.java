/*
 * Shows the detail page of an activity message in a WebView. When the intent carries a type, it
 * also shows a bottom bar with the sign-up count, the deadline and a sign-up button. init reads
 * the id, type and related extras, fills the bar, then loads the page and attaches the link and
 * progress clients. Tapping the button calls Baoming, which either asks the user to log in or
 * posts the sign-up and refreshes the count and deadline from the reply. The back key steps back
 * through the page history before it closes the screen through the application's lifecycle helper.
 */
package com.ixrivel.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialripple.MaterialRippleLayout;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 活动报名详情
 */

public class MessageHuodongActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.ripple1)
    MaterialRippleLayout ripple1;
    @InjectView(R.id.ripple2)
    MaterialRippleLayout ripple2;
    @InjectView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @InjectView(R.id.gank_pb)
    ProgressBar gankPb;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.tv_bao_num)
    TextView tvBaoNum;
    @InjectView(R.id.tv_jz_data)
    TextView tvJzData;
    @InjectView(R.id.tv_bao)
    TextView tvBao;
    @InjectView(R.id.ll_buttom)
    LinearLayout llButtom;

    /**
     * Set from the intent in init and read later when the sign-up button is tapped, so it holds
     * the message id for the screen's whole life.
     */
    String id = null;
    /**
     * The bottom sign-up bar is filled and shown only when this is non-empty.
     */
    String type = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_huodong_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tvCenterTitle.setText("消息详情");
        tvRightTxt.setVisibility(View.INVISIBLE);
        if (EmptyUtils.isNotEmpty(type)) {
            String actnum = getIntent().getStringExtra("actnum");
            // time defaults to 0 when the extra is absent, so a missing value shows the sign-up as
            // closed.
            int time = getIntent().getIntExtra("time", 0);
            String end_time = getIntent().getStringExtra("end_time");
            // The count and deadline extras are shown exactly as passed, and a missing extra
            // prints as the text null.
            tvBaoNum.setText(actnum + "人已经报名");
            tvJzData.setText("报名截止:" + end_time);
            llButtom.setVisibility(View.VISIBLE);
            //判断是否已经结束
            if (time < 1) {
                // Any value below 1, for example 0 or -5, replaces the button text and disables
                // the button, so its clicks never reach Baoming.
                tvBao.setText("报名截止");
                tvBao.setEnabled(false);
            }
        }

        initWebView();
        // The id is appended directly after the base string with nothing between them.
        webview.loadUrl(Contents.Rulesarticle + id);
        // 获取Web视图客户端
        webview.setWebViewClient(new WebViewClient() {



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked address into this view and returning true keeps every link
                // inside the WebView.
                view.loadUrl(url);
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });
        // 获取webview的进度
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (EmptyUtils.isNotEmpty(gankPb)) {
                    if (newProgress == 100) {
                        gankPb.setVisibility(View.GONE);
                    } else {
                        // Visibility changes only when the bar is gone, so ordinary updates just
                        // move the progress. For example, 60 sets the progress to 60 on a bar that
                        // is already visible.
                        if (gankPb.getVisibility() == View.GONE)
                            gankPb.setVisibility(View.VISIBLE);
                        gankPb.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
    }

    @OnClick({R.id.tv_left_back, R.id.tv_bao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(MessageHuodongActivity.this);
                break;
            case R.id.tv_bao:
                // The id field saved in init is what gets sent, not anything read from the button.
                Baoming(id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void Baoming(String id) {
        // login is inherited from BaseActivity. When EmptyUtils reports it empty, a dialog appears
        // whose confirm button opens LoginActivity with a slide-up transition, and no request is
        // sent.
        if (EmptyUtils.isEmpty(login)) {
            new MaterialDialog.Builder(this).title("提示").content("目前没有登录，请登录").autoDismiss(true).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                }
            }).negativeText("取消").show();
        } else {
            // The sign-up POST sends the logged-in uid and token together with the message id to
            // Contents.NewsActive.
            OkHttpUtils
                    .post()
                    .url(Contents.NewsActive)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Any failure of the request shows the same failure toast, and nothing
                            // on the screen changes.
                            com.luck.custom.toast.T.showAnimErrorToast(getApplicationContext(), "报名失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MyLogger.d(response);
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            // Only status 200 counts as success. Any other status shows the
                            // server's message as a toast.
                            if (commonBean.getStatus() == 200) {
                                // The data part goes through OtherUtils.JieString before it is
                                // parsed into Data. If that parse gives null, the success toast
                                // still shows but the count and deadline keep their old text.
                                String d = OtherUtils.JieString(commonBean.getData());
                                Data data = GsonUtil.fromJson(d, Data.class);
                                if (data != null) {
                                    tvBaoNum.setText(data.getActnum() + "人已经报名");
                                    // Here the reply's end_time is formatted by
                                    // TimeUtils.getStringTime, whereas init shows the end_time
                                    // extra exactly as given.
                                    tvJzData.setText("报名截止:" + TimeUtils.getStringTime(data.getEnd_time()));
                                }
                                com.luck.custom.toast.T.showAnimSuccessToast(getApplicationContext(), "报名成功");
                            } else {
                                com.luck.custom.toast.T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * Gson fills these fields from the sign-up reply by matching JSON keys to the field names.
     * Only actnum and end_time are read afterwards.
     */
    public class Data {
        private String id;
        private String type;
        private String name;
        private String actnum;
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getActnum() {
            return actnum;
        }

        public void setActnum(String actnum) {
            this.actnum = actnum;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the page has history, the key goes back one page and is consumed. Otherwise the
            // screen is closed through the helper and the key still reaches super, as all other
            // keys do.
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(MessageHuodongActivity.this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
