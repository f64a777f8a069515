/*
 * Drives a phone-number and SMS-code login screen. Clicks on the close area, the code link and the
 * login button go through onClick to a presenter, and its results come back through response with
 * a tag that says which request finished. Sending a code starts a 60-second countdown on the code
 * link. Logging in shows a loading dialog and calls the presenter one second later. A successful
 * login saves the token info, rebuilds the Retrofit helper and closes the screen. On first launch
 * a privacy notice with two tappable agreement links is shown until the user confirms it, and that
 * choice is kept in shared preferences.
 */
package com.ixrivel.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivel.R;
import com.ixrivel.api.Constants;
import com.ixrivel.api.manager.RetrofitHelper;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.entity.UserEntity;
import com.ixrivel.model.entity.UserTokenInfoEntity;
import com.ixrivel.presenter.impl.LoginAPresenterImpl;
import com.ixrivel.presenter.inter.ILoginAPresenter;
import com.ixrivel.util.RichTextUtil;
import com.ixrivel.util.ToastUtils;
import com.ixrivel.util.Tool;
import com.ixrivel.view.diy.dialog.DialogUtil;
import com.ixrivel.view.diy.timer.MyCountDownTimer;
import com.ixrivel.view.inter.ILoginAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录和注册
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginAView {
    @BindView(R.id.rl_login_close)
    RelativeLayout rl_login_close;//关闭
    @BindView(R.id.tv_login_yzm)
    TextView tv_login_yzm;
    @BindView(R.id.et_activity_login_phone)
    EditText et_activity_login_phone;
    @BindView(R.id.et_activity_login_code)
    EditText et_activity_login_code;
    @BindView(R.id.btn_activity_login_login)
    Button btn_activity_login_login;

    /**
     * Created in onCreate; every click path and callback goes through it, so onClick relies on
     * onCreate having run first.
     */
    private ILoginAPresenter mILoginAPresenter;
    /**
     * Replaced on each code request and cancelled in onDestroy so it stops driving tv_login_yzm
     * once the screen is gone.
     */
    MyCountDownTimer countDownTimer;
    /**
     * Built once in initEvent and reused by both agreement-link listeners, which overwrite the
     * same extras before each launch.
     */
    Intent intentZx;

    /**
     * Preferences file "checkOne"; its "firstDialog" flag decides whether the privacy notice is
     * shown.
     */
    private SharedPreferences sharepreferences;
    private SharedPreferences.Editor editor;


    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*---绑定布局P层----*/
        mILoginAPresenter = new LoginAPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was requested while this screen was open.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_login_close://关闭
                finish();
                break;
            case R.id.tv_login_yzm://获取验证码
                // Fewer than 11 characters fails before Tool.isPhoneNum is called; for example, a
                // 10-digit entry gets the same toast as an invalid number.
                if (et_activity_login_phone.getText().length() < 11) {
                    ToastUtils.showShort(LoginActivity.this, "请输入正确手机号");
                } else if (Tool.isPhoneNum(et_activity_login_phone.getText().toString())) {
                    /*--发送验证码---*/
                    mILoginAPresenter.sendSms(et_activity_login_phone.getText().toString(), 1);
                    // 60000 ms in total with 1000 ms ticks gives up to sixty one-second steps,
                    // applied to tv_login_yzm.
                    countDownTimer = new MyCountDownTimer(60000, 1000, tv_login_yzm);
                    countDownTimer.start();
                } else {
                    ToastUtils.showShort(LoginActivity.this, "请输入正确手机号");
                }
                break;
            case R.id.btn_activity_login_login://登录
                // Only a code of at least 6 characters reaches the presenter; shorter input gets a
                // toast asking for the code.
                if (et_activity_login_code.getText().length() >= 6) {
                    /*---登录-----*/
                    mDialog = DialogUtil.createLoadingDialog(LoginActivity.this, "登录中...");
                    // The login call runs one second after the loading dialog appears. The phone
                    // and code fields are read when the delay ends, so any edits made during that
                    // second are what get sent.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Province and city ids come from the stored user address; the last
                            // argument is the fixed string "1".
                            mILoginAPresenter.login(et_activity_login_phone.getText().toString(),
                                    et_activity_login_code.getText().toString(),
                                    Tool.getUserAddress(LoginActivity.this).getProvinceId(),
                                    Tool.getUserAddress(LoginActivity.this).getCityId(), "1");
                        }
                    }, 1000);
                } else {
                    ToastUtils.showShort(LoginActivity.this, "请输入验证码");
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        sharepreferences = getSharedPreferences("checkOne", MODE_PRIVATE);
        editor = sharepreferences.edit();
        /*---初始化webView----*/
        intentZx = new Intent(mContext, WebViewActivity.class);

        // Defaults to true, so the notice keeps appearing until its confirm button writes false.
        if(sharepreferences.getBoolean("firstDialog",true)){
            showDialogPhone();
        }

        /*---监听----*/
        rl_login_close.setOnClickListener(this);
        tv_login_yzm.setOnClickListener(this);
        btn_activity_login_login.setOnClickListener(this);
        // type stays empty unless the launching intent carries a "type" extra; response compares
        // it with "details" after a login.
        if (getIntent().getStringExtra("type") != null) type = getIntent().getStringExtra("type");
    }
    private String type = "";
    /**
     * Tag 1 means a code was sent, tag 2 is a successful login carrying a UserEntity, and tag 3 is
     * an error whose entity is a message string.
     */
    @Override
    public <T> void response(T entity, int tag) {
        switch (tag) {
            case 1://发送验证码返回
                ToastUtils.showShort(LoginActivity.this, "验证码发送成功");
                break;
            case 2://登录返回
                mDialog.dismiss();
                userEntity = (UserEntity) entity;
                // Only the token, mobile, member id and project-manager flag are kept from the
                // login result.
                UserTokenInfoEntity userTokenInfoEntity = new UserTokenInfoEntity(userEntity.getAccesstoken(), userEntity.getMemberInfo().getMobile(), userEntity.getMemberInfo().getId(), userEntity.getMemberInfo().getIsProjectManager());
                Tool.saveUser(LoginActivity.this, userTokenInfoEntity);
                // The helper is cleared and then recreated after the user is saved, so the next
                // instance is built after the new token is stored.
                RetrofitHelper.clearRetrofitHelper();
                RetrofitHelper.getInstance();
                //判断是从哪里过来的
                if (type.equals("details")){
                    // Result code 1 with an empty intent tells the calling screen that the login
                    // succeeded.
                    setResult(1,new Intent());
                    finish();
                }else {
                    //判断是不是项目经理
                    if (userTokenInfoEntity.getIsProjectManager().equals("1")) EventBus.getDefault().post("222");
                    finish();
                }
                break;
            case 3://登录返回错误提示
                // Null-checked because mDialog is only created on the login button path.
                if (mDialog != null) mDialog.dismiss();
                ToastUtils.showShort(LoginActivity.this, "" + (String) entity);
                break;
        }
    }

    Dialog mDialog;
    UserEntity userEntity;
    /*---请求的参数---*/
    @Override
    public <T> T request(int tag) {
        // No parameters are supplied through this callback; it always returns null.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void showDialogPhone() {
        /*-----首次隐私协议提示-----*/
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_first_ys, null);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        final TextView tv_dialog_first_ys_text_1 = view.findViewById(R.id.tv_dialog_first_ys_text_1);
        final Button btn_dialog_first_know = view.findViewById(R.id.btn_dialog_first_know);
        // LinkMovementMethod lets taps on the clickable spans reach their listeners.
        tv_dialog_first_ys_text_1.setMovementMethod(LinkMovementMethod.getInstance());
        // The two phrases are keys in both maps below and must appear exactly as written in the
        // notice text passed to RichTextUtil.
        List<String> test = new ArrayList<>();
        test.add("《隐私协议》");
        test.add("《注册协议》");
        Map<String, Integer> colorArr = new HashMap<>();
        colorArr.put("《隐私协议》", getResources().getColor(R.color.color_2f7af7));
        colorArr.put("《注册协议》", getResources().getColor(R.color.color_2f7af7));

        Map<String, View.OnClickListener> clickArr1 = new HashMap<>();
        clickArr1.put("《隐私协议》", ysClickListener);
        clickArr1.put("《注册协议》", ysClickListener2);

        tv_dialog_first_ys_text_1.setText(RichTextUtil.getColorString(
                "亲爱的用户，首先感谢您选择并使用卖铺宝，为了更好的保护您的个人信息安全，我们将通过《隐私协议》和《注册协议》帮助您了解我们收集、使用、存储和共享个人信息的情况。卖铺宝将严格保护您的个人信息，确保信息安全。",
                test, colorArr, clickArr1));
        btn_dialog_first_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming stores firstDialog=false with a synchronous commit, so the notice is
                // skipped on later launches.
                editor.putBoolean("firstDialog", false);
                editor.commit();
            }
        });
        // Not cancelable, so back presses and outside taps cannot dismiss it; only the confirm
        // button closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private View.OnClickListener ysClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // showShare is passed as the string "false", not as a boolean.
            intentZx.putExtra("baseUrl", Constants.H5_FIRST_YS);
            intentZx.putExtra("title", "隐私政策");
            intentZx.putExtra("showShare", "false");
            startActivity(intentZx);
        }
    };

    private View.OnClickListener ysClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the same intent as the privacy link; all three extras are overwritten here, so
            // values set by the other link do not carry over.
            intentZx.putExtra("baseUrl", Constants.H5_FIRST_FW);
            intentZx.putExtra("title", "软件许可及服务协议");
            intentZx.putExtra("showShare", "false");
            startActivity(intentZx);
        }
    };
}
