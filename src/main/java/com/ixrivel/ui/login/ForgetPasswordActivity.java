/*
 * Runs the password-recovery screen: the user requests an SMS code for a phone number, then
 * submits the number, the code and a new password entered twice. onClick sends code requests to
 * SendCord and submissions to GetPassword. Each shows the shared sweetAlertDialog while its
 * OkHttpUtils POST runs and dismisses it in the callback. Responses are parsed into CommonBean,
 * whose message is toasted and whose status 200 marks success. After a code response, a
 * CountDownTimerUtils is started on the get-code view, and onDestroy cancels it.
 */
package com.ixrivel.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.CountDownTimerUtils;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.MyLogger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ForgetPasswordActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.et_reg_tel)
    EditText etRegTel;
    @InjectView(R.id.et_reg_cod)
    EditText etRegCod;
    @InjectView(R.id.rtv_get_code)
    TextView rtvGetCode;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.et_password_eg)
    EditText etPasswordEg;
    /**
     * Created once in init and shared by both requests, so init must run before any click reaches
     * SendCord or GetPassword.
     */
    SweetAlertDialog sweetAlertDialog;
    /**
     * Stays null until the first SendCord response arrives, which is why onDestroy checks it
     * before cancelling.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("找回密码");
        tvRightTxt.setText("确定");
        sweetAlertDialog = new SweetAlertDialog(ForgetPasswordActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the timer from acting on rtvGetCode after the
        // screen is torn down.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_left_back, R.id.tv_right_txt, R.id.rtv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_right_txt:
                GetPassword();
                break;
            case R.id.rtv_get_code:
                // The number is trimmed first, so input made only of spaces counts as empty and
                // shows a toast instead of sending a request.
                String etRegTelStr = etRegTel.getText().toString().trim();
                if (EmptyUtils.isEmpty(etRegTelStr)) {
                    T.showAnimToast(getApplicationContext(), "手机号不能为空");
                } else {
                    SendCord(etRegTelStr);
                }
                break;
        }
    }


    public void GetPassword() {
        String et_reg_tel = etRegTel.getText().toString().trim();
        String et_reg_cod = etRegCod.getText().toString().trim();
        String et_password = etPassword.getText().toString().trim();
        String et_password_eg = etPasswordEg.getText().toString().trim();
        // The checks run in order and only the first failure is reported. For example, with the
        // phone and code filled but the new password blank, the toast asks for the new password
        // and nothing is sent.
        if (EmptyUtils.isEmpty(et_reg_tel)) {
            T.showShort(getApplicationContext(), "请输入注册账号");
        } else if (EmptyUtils.isEmpty(et_reg_cod)) {
            T.showShort(getApplicationContext(), "请输入验证码");
        } else if (EmptyUtils.isEmpty(et_password)) {
            T.showShort(getApplicationContext(), "请输入新密码");
        } else if (EmptyUtils.isEmpty(et_password_eg)) {
            T.showShort(getApplicationContext(), "请输入确定密码");
        } else if (!et_password.equals(et_password_eg)) {
            T.showShort(getApplicationContext(), "新密码和确定密码不一致");
        } else {
            sweetAlertDialog.show();
            // The confirmation copy is not sent. The server receives account, password and the
            // code under the key "code2".
            OkHttpUtils.post().url(Contents.FindPassword).tag(this)
                    .addParams("account", et_reg_tel)
                    .addParams("password", et_password)
                    .addParams("code2", et_reg_cod).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                                sweetAlertDialog.dismiss();
                                T.showAnimToast(getApplicationContext(), "获取数据失败！");
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            sweetAlertDialog.dismiss();
                            MyLogger.d(response);
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                            // The server's message is shown whatever the status. Only status 200
                            // closes the screen; any other status leaves the inputs in place for
                            // another try.
                            if (commonBean.getStatus() == 200) {
                                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(ForgetPasswordActivity.this);
                            }
                        }
                    });
        }
    }


    /**
     * onClick calls this only with a non-empty, trimmed number.
     */
    public void SendCord(String mobile) {
        sweetAlertDialog.show();
        OkHttpUtils.post().url(Contents.SmsSendsms).addParams("mobile", mobile).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                    sweetAlertDialog.dismiss();
                    T.showAnimToast(getApplicationContext(), "短信发送失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                sweetAlertDialog.dismiss();
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                // The countdown starts on every server response, before the status is checked. It
                // receives the get-code view along with 61000 and 1000.
                mCountDownTimerUtils = new CountDownTimerUtils(rtvGetCode, 61000, 1000);
                mCountDownTimerUtils.start();
                if (commonBean.getStatus() == 200) {
                    T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                } else {
                    // One specific server message is replaced by a "too frequent, try again later"
                    // text. Any other failure message is shown as received.
                    if ("触发业务流控".equals(commonBean.getMessage())) {
                        T.showAnimToast(getApplicationContext(), "该手机号操作过于频繁，请稍后再试");
                    } else {
                        T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                    }
                }
            }
        });
    }

}
