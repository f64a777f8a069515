/*
 * Lets a logged-in user bind a brokerage company with a company code and an SMS verification code.
 * init checks the network and, when it is available, getData fetches the user's info, fills in the
 * account field and stores userInfo. The get-code button needs userInfo and sends an SMS through
 * SendCord, which starts a resend countdown on that button. Submit checks both inputs and calls
 * UserBindcompany, which closes the screen when the server returns status 200. A shared progress
 * dialog is shown before each request and dismissed in its callbacks.
 */
package com.ixrivel.ui.home;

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
import com.ixrivel.bean.UserInfo;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.CountDownTimerUtils;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @ClassName: AddBanCompanyActivity
 * @Description: 绑定经纪公司
 */
public class AddBanCompanyActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.et_zhanghao)
    TextView etZhanghao;
    @InjectView(R.id.et_company)
    EditText etCompany;
    @InjectView(R.id.et_reg_cod)
    EditText etRegCod;
    @InjectView(R.id.rtv_get_code)
    TextView rtvGetCode;
    /**
     * Created once in init and reused for both requests; it is shown before a request and
     * dismissed in that request's callback.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Stays null until an SMS response arrives, which is why onDestroy checks it first.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Set only by a status-200 getData response; while it is null, the get-code button does
     * nothing.
     */
    UserInfo userInfo;
    String account;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_ban_company;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("绑定经纪公司");
        tvRightTxt.setText("提交");
        // This is null if the launching intent has no "account" extra.
        account = getIntent().getStringExtra("account");
        sweetAlertDialog = new SweetAlertDialog(AddBanCompanyActivity.this);
        // When offline, getData is skipped, so userInfo stays null and the get-code button stays
        // inert until the screen is reopened.
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
        }else {
            getData();
        }
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * Posts the uid and token from login to Contents.UserInfo. A status other than 200 is handed
     * to LoginHelper.Error. A status of 200 passes the data field through OtherUtils.JieString
     * before Gson parses it into UserInfo.
     */
    public void getData() {
        OkHttpUtils.post()
                .url(Contents.UserInfo)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showAnimToast(getApplicationContext(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLogger.d(response);
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() != 200) {
                            LoginHelper.Error(AddBanCompanyActivity.this, commonBean);
                            return;
                        }
                        MyLogger.d(commonBean.getData());
                        userInfo= GsonUtil.fromJson(OtherUtils.JieString(commonBean.getData()),UserInfo.class);
                        // The account shown here comes from the server response, not from the
                        // intent extra.
                        etZhanghao.setText(userInfo.getAccount());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating rtvGetCode after the activity is gone.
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
                // Both inputs are trimmed, and the company code is checked first, so when both are
                // empty only the company-code toast appears.
                String et_company = etCompany.getText().toString().trim();
                if (EmptyUtils.isEmpty(et_company)) {
                    T.showAnimToast(getApplicationContext(), "请输入公司代码");
                    return;
                }
                String et_reg_cod = etRegCod.getText().toString().trim();
                if (EmptyUtils.isEmpty(et_reg_cod)) {
                    T.showAnimToast(getApplicationContext(), "请输入验证码");
                    return;
                }
                // The dialog is shown only after both checks pass, so a rejected submit never
                // leaves it open.
                sweetAlertDialog.show();
                UserBindcompany(et_reg_cod, et_company);
                break;
            case R.id.rtv_get_code:
                // The SMS goes to the account number fetched in getData.
                if (userInfo!=null) {
                    sweetAlertDialog.show();
                    SendCord(userInfo.getAccount());
                }
                break;
        }
    }

    /**
     * 绑定经纪公司
     * @param code 验证码
     * @param company_code 公司代码
     */
    public void UserBindcompany(String code,String company_code) {
        // Sends uid, token, the verification code and the company code, and tags the request with
        // this activity.
        OkHttpUtils.post()
                .url(Contents.UserBindcompany)
                .tag(this)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("code", code)
                .addParams("company_code", company_code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast sits inside the same check, so it appears only when the dialog
                        // reference is non-empty.
                        if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                            sweetAlertDialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "绑定失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        sweetAlertDialog.dismiss();
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // On 200 the server message is shown and the screen closes through the
                        // lifecycle helper; other statuses go to LoginHelper.Error.
                        if (commonBean.getStatus() == 200) {
                            T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(AddBanCompanyActivity.this);
                        } else {
                            LoginHelper.Error(AddBanCompanyActivity.this, commonBean);
                        }
                    }
                });
    }

    /**
     * Posts only the mobile number to Contents.SmsSendsms; no uid or token is sent.
     */
    public void SendCord(String mobile) {
        OkHttpUtils.post()
                .url(Contents.SmsSendsms)
                .addParams("mobile", mobile)
                .build()
                .execute(new StringCallback() {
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
                        // The countdown runs 61 × 1000 = 61000 ms with 1000 ms ticks. It starts
                        // before the status check, so any server response restarts it, while
                        // onError does not.
                        mCountDownTimerUtils = new CountDownTimerUtils(rtvGetCode, 61 * 1000, 1000);
                        mCountDownTimerUtils.start();
                        if (commonBean.getStatus() == 200) {
                            T.showAnimToast(getApplicationContext(), commonBean.getMessage());

                        } else {
                            // This one server message is replaced with a friendlier warning about
                            // frequent requests; any other failure message is shown as the server
                            // sent it.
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
