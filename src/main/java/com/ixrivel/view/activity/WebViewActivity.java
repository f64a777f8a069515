/*
 * Shows a web page in an embedded WebView with a title bar, an optional share or log-out action
 * and an optional sign-up button, all configured from Intent extras. initEvent reads the extras
 * into fields, adjusts the load and share URLs, and then calls initView, which installs the
 * progress and error clients, exposes a JavaScript bridge and loads the page. Load progress and
 * load errors both end in finishOperation, which fades the top progress bar out and either reveals
 * the page or shows a tap-to-reload message. Page scripts call back through JavaScriptInterface,
 * and the sign-up button asks the presenter, whose answer arrives in response.
 */
package com.ixrivel.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrivel.R;
import com.ixrivel.api.Constants;
import com.ixrivel.api.manager.RetrofitHelper;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.presenter.impl.WebViewAPresenterImpl;
import com.ixrivel.presenter.inter.IWebViewAPresenter;
import com.ixrivel.util.MyUtils;
import com.ixrivel.util.ToastUtils;
import com.ixrivel.util.Tool;
import com.ixrivel.view.diy.progress.HProgressBarLoading;
import com.ixrivel.view.inter.IWebViewAView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for the sign-up presenter, and handles clicks on the title bar and on the
 * sign-up button.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, IWebViewAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;

    @BindView(R.id.iv_app_title_right)
    ImageView iv_app_title_right;

    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;

    @BindView(R.id.wv_activity_webview)
    WebView wv_activity_webview;

    @BindView(R.id.top_progress)
    HProgressBarLoading mTopProgress;

    @BindView(R.id.tv_center_badnet)
    TextView mTvCenterBadnet;

    @BindView(R.id.btn_bm)
    Button btnBm;
    /**
     * Thumbnail attached to the two supported share platforms. Glide fills it asynchronously, so
     * onShare uses whatever value is set when a platform is chosen.
     */
    Bitmap wxBitMap;
    private IWebViewAPresenter mIWebViewAPresenter;
    /**
     * Reused by every purchase call from the page bridge, so extras from an earlier call stay on
     * it unless they are overwritten.
     */
    Intent intent;
    /**
     * Ensures the final 3000 ms animation to 100 starts only once per load, because
     * onProgressChanged keeps reporting values of 80 and above.
     */
    boolean isContinue = false;
    String type = "";
    String showShare = "";
    String title = "";
    /**
     * The URL that is loaded. It may carry an added "&move=android" suffix that shareUrl leaves
     * out.
     */
    String baseUrl;
    String teamId = "";
    String shareUrl = "";
    /**
     * Activity id taken from the "id" extra and sent to isSignUp and to the sign-up screen. It
     * stays empty when the extra is absent.
     */
    String pushId = "";
    String shareImg = "";
    /**
     * Text used in share cards. shareNameAndUrl may replace it after the dialog opens, which still
     * takes effect because onShare reads it only when a platform is picked.
     */
    String shareMsg = "好店资讯";

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    /**
     * Must run after the views are bound and before any page loads. initView depends on baseUrl
     * and showShare having been set by the earlier steps.
     */
    @Override
    protected void initEvent() {
       // Registers this activity as the default handler. An ended activity replaces it below with
       // a listener that only shows a toast, so isSignUp is never reached.
       btnBm.setOnClickListener(this);
        mIWebViewAPresenter = new WebViewAPresenterImpl(this);
        if(getIntent().getStringExtra("id")!=null){
            pushId = getIntent().getStringExtra("id");
            Log.e("huodongId","----------WebView---------活动id:"+pushId);
        }
        if (getIntent().getStringExtra("urlType") != null) {
            btnBm.setVisibility(View.VISIBLE);
            // A "status" of "0" means sign-up is open. Any other non-null value marks the activity
            // as ended, and a missing status keeps the default label and handler.
            if (getIntent().getStringExtra("status") != null) {
                if (getIntent().getStringExtra("status").equals("0")) {
                    btnBm.setText("活动报名");
                } else {
                    btnBm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(WebViewActivity.this,"活动已结束",Toast.LENGTH_SHORT).show();

                        }
                    });
                    btnBm.setText("活动已结束");
                }
            }
//            通过URL类型判断，显示报名按钮
        } else {
//            不显示报名按钮
            btnBm.setVisibility(View.GONE);
        }
        // The "baseUrl" extra is required, because the code below calls methods on it without a
        // null check.
        baseUrl = getIntent().getStringExtra("baseUrl");
        shareUrl = baseUrl;
//        未传flag时，m站地址需要追加&move=android
        if(getIntent().getStringExtra("flag") == null){
            if (baseUrl.startsWith("http://m.shopweb.example")) {
                baseUrl = baseUrl + "&move=android";
            }
        }
        Log.e("strSubString", "baseUrl:" + baseUrl);
        Log.e("strSubString", "有些不需要分享，所以带着没问题分享shareUrl:" + shareUrl);
        tv_activity_title.setText(getIntent().getStringExtra("title"));

        if (tv_activity_title.getText().toString().equals("邀请朋友")) {
        } else if (tv_activity_title.getText().toString().equals("发展团队")) {
        }

        title = getIntent().getStringExtra("title");
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        rl_app_title_right.setOnClickListener(this);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("showShare") != null) {
            showShare = getIntent().getStringExtra("showShare");
            if (showShare.equals("yes")) {
                rl_app_title_right.setVisibility(View.VISIBLE);
                iv_app_title_right.setImageResource(R.mipmap.iv_details_fx);
//                分享地址去掉末尾的move参数
                String s = baseUrl.substring(baseUrl.length() - 13);
                if (s.equals("&move=android") || s.equals("?move=android")) {
                    shareUrl = baseUrl.substring(0, baseUrl.length() - 13);
                }
            } else if (showShare.equals("exit")) {
                tv_activity_right_text.setText("退出登录");
            }
        }
        if (getIntent().getStringExtra("teamId") != null) {
            teamId = getIntent().getStringExtra("teamId");
        }

        initView();

        // Created only after initView has started the load, and used later by
        // JavaScriptInterface.showToast.
        intent = new Intent(this, GoPayActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                // Clears the activity list that showToast adds to before finishing this screen.
                if(BaseApplication.list!=null){
                    BaseApplication.list.clear();
                }
                finish();
                break;
            case R.id.tv_activity_right_text:
                if (showShare.equals("exit")) {
                    // Log-out deletes the stored user, resets the Retrofit helper so later
                    // requests are rebuilt, and posts the "hideYw" string event to EventBus
                    // subscribers.
                    if (Tool.getUser(this) != null) {
                        Tool.deleteUser(WebViewActivity.this);
                        RetrofitHelper.clearRetrofitHelper();
                        EventBus.getDefault().post("hideYw");
                        finish();
                    } else {
                        ToastUtils.showShort(this, "暂时没有要退出的用户");
                    }
                }
                break;
            case R.id.rl_app_title_right:
                if (showShare.equals("yes")) {
                    //清除Glide内存缓存
                    Glide.get(this).clearMemory();
                    if(getIntent().getStringExtra("shareImg")!=null){
                        shareImg = getIntent().getStringExtra("shareImg");
                    }
                    if(TextUtils.isEmpty(shareImg)){
                        // Falls back to the app icon when no "shareImg" extra was supplied or it
                        // is empty. Both branches cast to BitmapDrawable, so the resource has to
                        // be decoded as one.
                        Glide.with(this).load(Constants.MPB_ICON).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                bitmap = Tool.createBitmapThumbnail(bitmap, false);
                                wxBitMap = bitmap;
                            }
                        });
                    }else {
                        Glide.with(this).load(shareImg).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                bitmap = Tool.createBitmapThumbnail(bitmap, false);
                                wxBitMap = bitmap;
                            }
                        });
                    }
                    // Opens the dialog at once, without waiting for the thumbnail load above to
                    // finish.
                    shareNameAndUrl();
                }
                break;
            case R.id.btn_bm://点击报名按钮，执行报名操作
                /** 0：正常 1：重复报名 2：日期时间段重复 */
                if (Tool.getUser(this) != null) {
                    // The result comes back through response with what == 4. A user who is not
                    // logged in is sent to the login screen instead.
                    mIWebViewAPresenter.isSignUp(pushId);
                } else {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
        }
    }

    /**
     * show share dialog
     */
    private void shareNameAndUrl() {
        // The two special titles share a referral URL built from the stored user's referrerId and
        // city id, and the team variant also adds teamId. Both need a logged-in user and a stored
        // address, because their getters are used without null checks. Any other title shares
        // shareUrl.
        if (title.equals("发展团队")) {
            showShare("发展团队",Constants.TEAM_CODE_URL_FX + "?referrerId="
                    + Tool.getUser(this).getReferrerId() + "&teamId="
                    + teamId + "&cityId="
                    + Tool.getUserAddress(this).getCityId() + "&move=android");
            shareMsg = "好店";
        } else if (title.equals("邀请朋友")) {
            showShare("邀请朋友",Constants.TG_URL_FX + "?referrerId=" + Tool.getUser(this).getReferrerId() + "&cityId=" + Tool.getUserAddress(this).getCityId() + "&move=android");
            shareMsg = "好店";
        } else {
            showShare(title, shareUrl);
        }
    }

    @Override
    public <T> void response(T res, int what) {
        // Only result code 4, the sign-up check, is handled. "0" opens the sign-up form with
        // pushId, "1" and "2" show the two refusal messages, and any other value shows the
        // "already signed up" message.
        if (what == 4) {
            String result = (String) res;
            if (result.equals("0")) {
                Intent buyIntent = new Intent(WebViewActivity.this, ActivitySignUpActivity.class);
                buyIntent.putExtra("id", pushId);
                startActivity(buyIntent); //活动报名页面
            }else if (result.equals("1")) {
                Toast.makeText(this,"已报名该活动，不能重复报名",Toast.LENGTH_SHORT).show();
            }else if (result.equals("2")) {
                Toast.makeText(this,"相同时间段的活动只能报名一场",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this,"已报名该活动，不能重复报名",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public <T> T request(int what) {
        // This view never supplies data to the presenter.
        return null;
    }

    /**
     * Bridge that page scripts call. initView registers it as "AndroidDial" in log-out mode and as
     * "AndroidBuy" otherwise, and both names expose the same showToast method.
     */
    public class JavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * 网页点击按钮执行的方法
         * strGoodsId为网页传递的电话号码或商品id
         */
        @JavascriptInterface
        public void showToast(String strGoodsId) {
            // The WebView invokes @JavascriptInterface methods on its own background thread, not
            // the UI thread.
            Log.e("toast", "msgToast:" + strGoodsId);
            // In log-out mode the argument is treated as a phone number and opens the dialer.
            // Otherwise it is used as a product id for the payment screen.
            if (showShare.equals("exit")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + strGoodsId));
                startActivity(intent);
            } else {
//                通过点击搜索商品的商品id，跳转到支付界面
                intent.putExtra("type", type);
                intent.putExtra("id", strGoodsId);//传递给本地的商品id
                intent.putExtra("payType", "id");//传值及标识判断从哪儿进GoPayActivity(购买ID来判断支付金额)
                startActivity(intent);
                // Registered so that the title-bar return button can clear it along with the rest
                // of the list.
                BaseApplication.addActivity(WebViewActivity.this);
            }
        }
    }

    private void initView() {
        WebSettings webSettings = wv_activity_webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        wv_activity_webview.getSettings().setBlockNetworkImage(false);
        JavaScriptInterface addJsInterface = new JavaScriptInterface(this);
        wv_activity_webview.getSettings().setLightTouchEnabled(true);
        wv_activity_webview.getSettings().setJavaScriptEnabled(true);
        wv_activity_webview.getSettings().setAllowFileAccessFromFileURLs(true);
        // Mixed-content mode exists only from API 21, so older devices keep their default
        // behaviour.
        final boolean remote = Build.VERSION.SDK_INT >= 21;
        if (remote) {
//            允许从任意来源加载内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载进度
        wv_activity_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress is ignored when there is no network, leaving the error path to drive
                // the bar.
                if (!MyUtils.isNetworkAvailable(WebViewActivity.this)) {
                    return;
                }

                if (mTopProgress != null) {//防止HProgressBarLoading没有加载
                    if (View.INVISIBLE == mTopProgress.getVisibility()) {
                        mTopProgress.setVisibility(View.VISIBLE);
                    }

                    // Below 80 the bar follows the real value. For example, 10 and then 50 are
                    // drawn directly, 85 starts a 3000 ms run to 100 and sets isContinue, and a
                    // later 100 is ignored until onEnd clears the flag.
                    if (newProgress >= 80) {
                        if (isContinue) {
                            return;
                        }
                        mTopProgress.setCurProgress(100, 3000, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation(true);
                                isContinue = false;
                            }
                        });
                        isContinue = true;
                    } else {
                        mTopProgress.setNormalProgress(newProgress);
                    }
                }
            }


        });
        //加载出错处理
        wv_activity_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of a page whose certificate fails, so that page is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Uses the older error callback, which WebView calls for main-frame load errors.
                errorOperation();
            }
        });
        if (showShare.equals("exit")) {
            wv_activity_webview.addJavascriptInterface(addJsInterface, "AndroidDial");//这里为js里的调用方法
        } else {
//            给webView设置方法名AndroidBuy，来让网页调用并传数值
            wv_activity_webview.addJavascriptInterface(addJsInterface, "AndroidBuy");//这里为js里的调用方法
        }
        // Loads the possibly suffixed baseUrl, not shareUrl.
        wv_activity_webview.loadUrl(baseUrl);
        Log.e("baseUrl", "baseUrl--------->:" + baseUrl);

    }

    /**
     * 如果加载失败的操作----加载失败时，进度条需要显示从慢到快
     */
    private void errorOperation() {
        if (wv_activity_webview != null) {
            // Hidden while the bar runs. The fade-out in hideProgressWithAnim makes it visible
            // again.
            wv_activity_webview.setVisibility(View.INVISIBLE);
        }

        if (mTopProgress != null) {
            if (View.INVISIBLE == mTopProgress.getVisibility()) {
                mTopProgress.setVisibility(View.VISIBLE);
            }
            // Two timed steps, 3500 ms to 80 and then 3500 ms to 100, make the failure path take
            // about 7 seconds before the message appears.
            mTopProgress.setCurProgress(80, 3500, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    if (mTopProgress != null) {
                        mTopProgress.setCurProgress(100, 3500, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation(false);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 结束操作-----隐藏进度条，如果加载失败，则显示提示文字
     *
     * @param isSuccess 是否加载成功为true，失败为false
     */
    private void finishOperation(boolean isSuccess) {
        if (mTopProgress != null) {
            mTopProgress.setNormalProgress(100);
            // On failure the centred message is shown. Tapping it hides the message and reloads,
            // which runs the progress or error path again.
            mTvCenterBadnet.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
            mTvCenterBadnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvCenterBadnet.setVisibility(View.INVISIBLE);
                    wv_activity_webview.reload();
                }
            });
            // The bar is set to 100 before it fades, so the fade always starts from a full bar.
            hideProgressWithAnim();
        }

    }

    /**
     * 隐藏HProgressBarLoading的动画
     */
    private void hideProgressWithAnim() {
        if (mTopProgress != null) {
            AnimationSet animSet = getDismissAnim(this);
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runs after the 1000 ms fade. The bar becomes GONE so it takes no space, and
                    // the WebView is shown again.
                    mTopProgress.setVisibility(View.GONE);
                    wv_activity_webview.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mTopProgress.startAnimation(animSet);
        }
    }

    /**
     * 隐藏时的动画
     *
     * @param context
     */
    private AnimationSet getDismissAnim(Context context) {
        AnimationSet animSet = new AnimationSet(context, null);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(1000);
        animSet.addAnimation(aa);
        return animSet;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back steps through the WebView's history first and leaves the screen only when there
            // is no earlier page.
            if (wv_activity_webview.canGoBack()) {
//              如果webview中有上一个界面就直接返回上一个界面
                wv_activity_webview.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 分享功能
     */
    private void showShare(final String name, final String url) {
        // Title, URL, text and image are set only for the platforms named "Wechat" and
        // "WechatMoments". Others receive the dialog's default parameters.
        OnekeyShare oks = new OnekeyShare();
//              关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(name);
                    paramsToShare.setUrl(url);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    // Marks the share as a web page, so the platform uses the URL, title and image
                    // together.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(name);
                    paramsToShare.setUrl(url);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
                }

            }
        });
        //回调信息，可以在这里获取详细的分享信息
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  分享成功");
                Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName(); // 获取平台名字
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(WebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                // Logs the stack-trace array object, followed by the message on the next line.
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(WebViewActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });
        oks.show(this);
    }

    /**
     * Passes a flag extra. A null flag is stored as null, so the mobile-site suffix logic in
     * initEvent still applies.
     */
    public static void launchActivity(Activity activity, String url,String title,String flag) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("baseUrl", url);
        intent.putExtra("title", title);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }
}
