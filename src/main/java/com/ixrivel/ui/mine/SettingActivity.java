/*
 * Settings screen that shows the current cache size and fetches a share link from the server when
 * it opens. Taps on its rows lead to editing the password, sharing, the about page, clearing the
 * cache or logging out. The share link lands in text from getData's callback. The share row uses
 * it only once it is non-null and otherwise requests it again. The app-wide SocialApi performs the
 * share, and onActivityResult forwards results to it.
 */
package com.ixrivel.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.custom.toast.T;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.share_media.IShareMedia;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.DBHelper;
import com.ixrivel.utils.DataCleanManager;
import com.ixrivel.utils.MyShareListener;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.RoundButton;
import com.ixrivel.view.ShareDialog;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements IWeiboHandler.Response {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.stv_edit_password)
    SuperTextView stvEditPassword;
    @InjectView(R.id.stv_share)
    SuperTextView stvShare;
    @InjectView(R.id.stv_about)
    SuperTextView stvAbout;
    @InjectView(R.id.tv_hc_num)
    TextView tvHcNum;
    @InjectView(R.id.ll_qlhc)
    LinearLayout llQlhc;
    @InjectView(R.id.tv_out)
    RoundButton tvOut;




    /**
     * Taken from MyApplication in init. onActivityResult calls it, so it has to be set before any
     * result arrives.
     */
    private SocialApi mSocialApi;
    /**
     * Holds the share page link taken from the DataShare response; it stays null until a fetch
     * succeeds.
     */
    String text;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        tvCenterTitle.setText("设置");
        // Hidden but keeps its space, so the title stays in place.
        tvRightTxt.setVisibility(View.INVISIBLE);
        // The cache size is read once here and set to 0KB after clearing; it is not measured again
        // otherwise.
        tvHcNum.setText(DataCleanManager.showCacheSize());
        mSocialApi = MyApplication.getmSocialApi();
        // Without network the share link is not fetched here; tapping share later requests it
        // again.
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            T.showAnimToast(getApplicationContext(),"没有网络");
        } else {
            getData();
        }
    }

    @OnClick({R.id.tv_left_back, R.id.stv_edit_password, R.id.stv_share, R.id.stv_about, R.id.ll_qlhc, R.id.tv_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                // Back closes the screen through the app's lifecycle helper rather than calling
                // finish directly.
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.stv_edit_password:
                startActivity(new Intent(this, EditPassWordActivity.class));
                break;
            case R.id.stv_share:
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    T.showAnimToast(getApplicationContext(),"没有网络");
                } else if (text == null) {
                    T.showAnimToast(getApplicationContext(),"获取分享失败");
                    getData();
                } else {
                    // shareMedia is final because the dialog callback captures it; the same media
                    // goes to whichever platform is picked.
                    final IShareMedia shareMedia = new ShareWebMedia();

                    ((ShareWebMedia) shareMedia).setTitle("买铺租铺找商易");
                    ((ShareWebMedia) shareMedia).setDescription("中国首席商业地产租售O2O平台");
                    ((ShareWebMedia) shareMedia).setThumb(readBitMap(getApplicationContext(), R.mipmap.ic_launcher));
                    ((ShareWebMedia) shareMedia).setWebPageUrl(text);


                    // The dialog lets the user pick a platform; onComplete receives it and runs
                    // doShare with a MyShareListener as the callback.
                    ShareDialog dialog = new ShareDialog();
                    dialog.setShare(new ShareDialog.OnclickShare() {
                        @Override
                        public void onComplete(PlatformType platform_type) {

                            MyApplication.getmSocialApi().doShare(
                                    SettingActivity.this,
                                    platform_type,
                                    shareMedia,
                                    new MyShareListener(getApplicationContext()));
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.stv_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                 break;
            case R.id.ll_qlhc:

                // Nothing is removed until the user confirms; the cancel button only closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要清除缓存吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Confirming deletes stored items through DBHelper.ItemDel and
                                // clears the cache, then shows 0KB without measuring again.
                                DBHelper dbHelper = new DBHelper(SettingActivity.this);
                                dbHelper.ItemDel();
                                DataCleanManager.clearCache();
                                tvHcNum.setText("0KB");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();

                break;
            case R.id.tv_out:
                // Logout closes this screen, clears the saved login and opens the login screen
                // with the push_buttom animations.
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                SharedPreferencesUtil.clearLogin(getApplicationContext());
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(R.anim.push_buttom_in,R.anim.push_buttom_out);
                //R.anim.push_buttom_in：进入动画
                //R.anim.push_buttom_out：退出动画

                break;
        }

    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to SocialApi so that a share started from this screen can
        // complete.
        mSocialApi.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected boolean supportSlideBack() {
        return super.supportSlideBack();
    }

    public void getData() {

        // Tagging with this activity lets OkHttpUtils cancel the request by that tag.
        OkHttpUtils
                .post()
                .url(Contents.DataShare)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                     // A failed fetch leaves text unchanged, so the share row will try again.
                     T.showAnimToast(getApplicationContext(),"获取分享失败");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {




                            // The link sits two levels deep because extra is itself a JSON string.
                            // For example, an extra of {"msg":"abc"} sets text to abc. A parse
                            // error or a missing key is caught and only printed, which leaves text
                            // as it was.
                            JSONObject jsonObject = new JSONObject(response);
                            String extra = jsonObject.getString("extra");
                            JSONObject jsonObject2 = new JSONObject(extra);
                            text = jsonObject2.getString("msg");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    /**
     * Decodes a resource for the share thumbnail. RGB_565 stores 2 bytes per pixel and no alpha,
     * half the memory of ARGB_8888.
     */
    private Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        // The finally closes the stream whether decoding returns or throws, and a failure to close
        // is only printed. decodeStream returns null if the data cannot be decoded.
        try {
            return BitmapFactory.decodeStream(is,null,opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
