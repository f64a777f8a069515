/*
 * Screen that submits bank-card binding details. It fills three fields from Intent extras, asks
 * the server to send an SMS code to the account extra, and posts the entered details together with
 * that code. Clicks arrive through onClick, which sends the code request, leaves through the
 * activity lifecycle helper, or runs BindCard's validation. Both requests share loadingDialog,
 * which is shown before a request and dismissed in its callbacks. Any parsed response to the code
 * request starts mCountDownTimerUtils on the code button, and onDestroy cancels that timer.
 */
package com.ixrivel.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.bottomdialog.LoadingDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.CountDownTimerUtils;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangeBindActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.et_my_zf_way)
    EditText etMyZfWay;
    @InjectView(R.id.et_my_zf_zhao)
    EditText etMyZfZhao;
    @InjectView(R.id.et_my_zf_man)
    EditText etMyZfMan;
    @InjectView(R.id.et_my_zf_code)
    EditText etMyZfCode;
    @InjectView(R.id.tv_my_get_code)
    TextView tvMyGetCode;

    /**
     * Created in init. onClick and the callbacks call show and dismiss on it, so it must exist
     * before any click is handled.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the first response to the code request arrives, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Phone number for the code request, taken from the account extra. When the extra is absent it
     * stays null, and tapping the code button does nothing.
     */
    private String account;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_bind;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String zhanghao = getIntent().getStringExtra("zhanghao");
        String name = getIntent().getStringExtra("name");
        String card = getIntent().getStringExtra("card");
        account = getIntent().getStringExtra("account");
        tvCenterTitle.setText("绑定银行卡");
        tvRightTxt.setText("提交");
        // Only zhanghao is tested. When it is non-empty, all three fields are filled, and name and
        // card are set as given even if they are null.
        if (EmptyUtils.isNotEmpty(zhanghao)) {
            etMyZfMan.setText(name);
            etMyZfZhao.setText(card);
            etMyZfWay.setText(zhanghao);
        }

        loadingDialog=new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_my_get_code, R.id.tv_left_back, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_get_code:
                // Without an account there is no number to send the code to, so the tap is ignored
                // and no dialog appears.
                if (account!=null) {
                    loadingDialog.show();
                    SendCord1(account);
                }
                break;
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_right_txt:
              BindCard();
                break;
        }
    }

    /**
     * Checks the four fields in screen order and stops at the first empty one, passing its prompt
     * to T.showShort. Each value is trimmed first, so a field holding only spaces counts as empty.
     * Only when all four are filled does it post the uid and token from the saved login, together
     * with the code and the three card fields.
     */
    public void BindCard() {
        final String et_my_zf_way = etMyZfWay.getText().toString().trim();
        if (EmptyUtils.isEmpty(et_my_zf_way)) {
            T.showShort(getApplicationContext(), "请输入支付方式和开户行");
        } else {
            final String et_my_zf_zhao = etMyZfZhao.getText().toString().trim();
            if (EmptyUtils.isEmpty(et_my_zf_zhao)) {
                T.showShort(getApplicationContext(), "请输入卡号");
            } else {
                final String et_my_zf_man = etMyZfMan.getText().toString().trim();
                if (EmptyUtils.isEmpty(et_my_zf_man)) {
                    T.showShort(getApplicationContext(), "请输入开户人");
                } else {
                    String code2 = etMyZfCode.getText().toString().trim();
                    if (EmptyUtils.isEmpty(code2)) {
                        T.showShort(getApplicationContext(), "验证码不能为空");
                    } else {
                        loadingDialog.show();
                        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
                        // tag(this) labels the request with this activity, which is the key
                        // OkHttpUtils uses to cancel requests by tag.
                        OkHttpUtils.post().url(Contents.Savebank)
                                .tag(this)
                                .addParams("uid", login.getUid())
                                .addParams("token", login.getToken())
                                .addParams("code2", code2)
                                .addParams("bank", et_my_zf_way)
                                .addParams("personal", et_my_zf_man)
                                .addParams("bankaccount", et_my_zf_zhao)
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                                    loadingDialog.dismiss();
                                    T.showShort(getApplicationContext(), "获取失败");
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                CommonBean commonBean = GsonUtil.fromCommJson(response);
                                loadingDialog.dismiss();
                                // Status 200 means the details were saved, so the screen closes.
                                // Any other status hands the parsed bean to LoginHelper.Error.
                                if (commonBean.getStatus() == 200) {
                                    T.showShort(getApplicationContext(), "提交成功");
                                    finish();
                                } else {
                                   LoginHelper.Error(ChangeBindActivity.this,commonBean);
                                }

                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * Posts mobile to the SMS endpoint. On any parsed response it dismisses the dialog and starts
     * a 61-second countdown on the code button, ticking once per second, whatever the status was.
     * On a transport error it only dismisses the dialog, and no countdown starts.
     */
    public void SendCord1(String mobile) {
        OkHttpUtils.post().url(Contents.SmsSendsms)
                .addParams("mobile", mobile)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                    T.showAnimToast(getApplicationContext(), "短信发送失败");
                }
            }
            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                mCountDownTimerUtils = new CountDownTimerUtils(tvMyGetCode, 61000L, 1000L);
                mCountDownTimerUtils.start();
                if (commonBean.getStatus() == 200) {
                    T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                }else {
                    // One specific server message is replaced with a wording about too many
                    // requests from this number; every other message is shown unchanged.
                    if ("触发业务流控".equals(commonBean.getMessage())){
                        T.showAnimToast(getApplicationContext(), "该手机号操作过于频繁，请稍后再试");
                    }else {
                        T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                    }

                }
            }
        });
    }
}
