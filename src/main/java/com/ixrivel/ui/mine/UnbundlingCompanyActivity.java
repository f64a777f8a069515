/*
 * Lets the user unbind from a company. The screen shows the account and code taken from the
 * intent, requests an SMS code, and submits a reason together with that code. onClick handles the
 * back, get-code and submit taps; the last two show the shared sweetAlertDialog, start an
 * asynchronous POST, and each callback dismisses the dialog. A parsed SMS response starts a
 * countdown on the get-code view, which onDestroy cancels. A successful submit closes the previous
 * activity and then this one, while any other status goes to LoginHelper.Error.
 */
package com.ixrivel.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.aitangba.swipeback.ActivityLifecycleHelper;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.CountDownTimerUtils;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.OtherUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UnbundlingCompanyActivity extends BaseActivity {


    /**
     * These fields are filled by the view injector before init uses them, and its reset sets them
     * back to null.
     */
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.et_zhanghao)
    TextView etZhanghao;
    @InjectView(R.id.et_company)
    TextView etCompany;
    @InjectView(R.id.et_liyou)
    EditText etLiyou;
    @InjectView(R.id.et_reg_cod)
    EditText etRegCod;
    @InjectView(R.id.rtv_get_code)
    TextView rtvGetCode;
    /**
     * Both requests share this dialog: it is shown before each POST and dismissed in that
     * request's callbacks.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Stays null until the first SMS response has been parsed, which is why onDestroy checks it
     * before use.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Read from the intent extras in init. account is also sent as the mobile parameter when an
     * SMS code is requested.
     */
    String code;
    String account;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_unbunding_company;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("解绑经纪公司");
        tvRightTxt.setText("提交");
        sweetAlertDialog = new SweetAlertDialog(this);
        // If either extra is missing, the value is null.
        code = getIntent().getStringExtra("code");
        account = getIntent().getStringExtra("account");
        etZhanghao.setText(account);
        etCompany.setText(code);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {
    }

    @Override
    public void onDisConnect() {

    }

    @Override
    protected void onDestroy() {
        // The timer is null if no SMS response ever arrived, and this check skips cancel in that
        // case; otherwise the countdown is stopped before teardown.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_left_back, R.id.rtv_get_code, R.id.tv_right_txt})
    public void onClick(View view) {
        // Taps that OtherUtils.isFastDoubleClick reports as too quick are ignored, on top of the
        // injector's debouncing.
        if (OtherUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            // Nothing is validated here; the code is requested for the account that came from the
            // intent.
            case R.id.rtv_get_code:
                sweetAlertDialog.show();
                SendCord1(account);

                break;
            case R.id.tv_right_txt:
                // Input is trimmed before the check, so a reason made only of whitespace counts as
                // empty and stops submission with a toast.
                String info = etLiyou.getText().toString().trim();
                if (EmptyUtils.isEmpty(info)) {
                    T.showAnimToast(getApplicationContext(), "请输入解绑理由");
                    return;
                }
                // This local shadows the field code from the intent, so the verification code the
                // user typed is the value that gets sent.
                String code = etRegCod.getText().toString().trim();
                if (EmptyUtils.isEmpty(code)) {
                    T.showAnimToast(getApplicationContext(), "请输入验证码");
                    return;
                }

                // The dialog is shown only after both checks pass, so a rejected form never leaves
                // it open.
                sweetAlertDialog.show();
                UserBindcompany(info, code);

                break;
            default:
                break;
        }
    }

    /**
     * 发送短信
     */
    public void SendCord1(final String mobile) {
        //发送验证码
        OkHttpUtils.post()
                .url(Contents.SmsSendsms)
                .addParams("mobile", mobile)
                .build()
                .execute(new StringCallback() {
                    // On a transport failure the dialog is dismissed and an error toast is shown,
                    // but only when the guard passes. No countdown starts, so the user can request
                    // a code again right away.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                            sweetAlertDialog.dismiss();
                            T.showAnimErrorToast(getApplicationContext(), "短信发送失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        sweetAlertDialog.dismiss();
                        CommonBean result = GsonUtil.fromCommJson(response);
                        // The countdown is created before the status is checked, so it runs after
                        // any response that parses, whether the send succeeded or not. It is given
                        // 61000 ms in 1000 ms steps.
                        mCountDownTimerUtils = new CountDownTimerUtils(rtvGetCode, 61000, 1000);
                        mCountDownTimerUtils.start();
                        if (result.getStatus() == 200) {
                            T.showAnimToast(getApplicationContext(), result.getMessage());
                        } else {
                            // One specific server message is replaced with a different toast;
                            // every other failure message is shown exactly as received.
                            if ("触发业务流控".equals(result.getMessage())) {
                                T.showAnimToast(getApplicationContext(), "该手机号操作过于频繁，请稍后再试");
                            } else {
                                T.showAnimToast(getApplicationContext(), result.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * Posts the uid and token from login, plus the reason and the code, to
     * Contents.UserUnbindcompany; the response decides whether the screen closes.
     */
    public void UserBindcompany(String info, String code) {
        OkHttpUtils.post()
                .url(Contents.UserUnbindcompany)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("info", info)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                            sweetAlertDialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "绑定失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        sweetAlertDialog.dismiss();
                        CommonBean result = GsonUtil.fromCommJson(response);
                        // Status 200 means success. In that case the server message is toasted,
                        // the previous activity from ActivityLifecycleHelper is finished, and then
                        // this activity is finished, so both screens close.
                        if (result.getStatus() == 200) {
                            T.showAnimToast(getApplicationContext(), result.getMessage());
                            //关闭上一个页面
                            MyApplication.getInstance().getActivityLifecycleHelper();
                            // The previous activity is looked up through a static call and
                            // finished before this one.
                            Activity activity2 = ActivityLifecycleHelper.getPreviousActivity();
                            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(activity2);
                            //关闭本页面
                            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(UnbundlingCompanyActivity.this);
                        } else {
                            //登录异常
                            LoginHelper.Error(UnbundlingCompanyActivity.this, result);
                        }
                    }
                });
    }
}
