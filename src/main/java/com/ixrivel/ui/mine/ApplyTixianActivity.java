/*
 * Runs the withdrawal form. init reads the balance, card and mobile extras and fills the labels. A
 * get-code tap posts the mobile number to the SMS endpoint and, on status 200, starts a countdown
 * on the button. A submit tap checks the amount and code locally, then posts them with the stored
 * uid and token. Both requests share one loading dialog, which each callback dismisses; success
 * finishes the screen and any other status goes to LoginHelper.Error.
 */
package com.ixrivel.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.CountDownTimerUtils;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;

import okhttp3.Call;

/**
 * Withdraw commission to the bound card. MyZhanghuActivity passes the balance ("money"), the
 * card ("zhanghao" bank, "card" number, "name" holder) and "account", the mobile number that gets
 * the SMS code. The amount and the code go to Contents.Forcash as "charge" and "code2".
 */
public class ApplyTixianActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_tixian_money)
    TextView tvTixianMoney;
    @InjectView(R.id.tv_tixian_card)
    TextView tvTixianCard;
    @InjectView(R.id.et_tixian_money)
    EditText etTixianMoney;
    @InjectView(R.id.et_tixian_code)
    EditText etTixianCode;
    @InjectView(R.id.tv_tixian_get_code)
    TextView tvTixianGetCode;

    /**
     * The balance as passed in; apply parses it again on each submit, and a balance that is not a
     * number skips the upper-limit check.
     */
    private String money;
    /**
     * The mobile number that gets the code; when it is empty or missing, a get-code tap does
     * nothing.
     */
    private String account;
    private SweetAlertDialog loadingDialog;
    /**
     * Null until the first successful SMS send, and replaced on each later success.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_tixian;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        money = getIntent().getStringExtra("money");
        account = getIntent().getStringExtra("account");
        tvCenterTitle.setText("申请提现");
        tvRightTxt.setText("提交");
        tvTixianMoney.setText(money);
        tvTixianCard.setText(getIntent().getStringExtra("zhanghao") + "   " + getIntent().getStringExtra("card")
                + "   " + getIntent().getStringExtra("name"));
        loadingDialog = new SweetAlertDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_left_back, R.id.tv_right_txt, R.id.tv_tixian_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_tixian_get_code:
                // The dialog is shown only when a request will really be sent, because only the
                // request callbacks dismiss it.
                if (EmptyUtils.isNotEmpty(account)) {
                    loadingDialog.show();
                    sendCode(account);
                }
                break;
            case R.id.tv_right_txt:
                apply();
                break;
        }
    }

    /**
     * The amount must be a positive number no larger than the balance (when the balance is a
     * number), and the code non-empty.
     */
    private void apply() {
        String charge = etTixianMoney.getText().toString().trim();
        String code2 = etTixianCode.getText().toString().trim();
        // toAmount also returns null for an empty field, so empty input gets the enter-amount
        // message, not the invalid-amount one.
        BigDecimal amount = toAmount(charge);
        if (amount == null) {
            T.showShort(getApplicationContext(), "请输入提现金额");
            return;
        }
        // signum rejects zero and negatives, e.g. "0.00" or "-5".
        if (amount.signum() <= 0) {
            T.showShort(getApplicationContext(), "请输入正确的提现金额");
            return;
        }
        BigDecimal balance = toAmount(money);
        // compareTo ignores scale, so "100.0" against a balance of "100" passes, while "100.01" is
        // refused.
        if (balance != null && amount.compareTo(balance) > 0) {
            T.showShort(getApplicationContext(), "提现金额不能大于账户余额");
            return;
        }
        if (EmptyUtils.isEmpty(code2)) {
            T.showShort(getApplicationContext(), "验证码不能为空");
            return;
        }
        loadingDialog.show();
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        // The trimmed text is posted as typed; the BigDecimal serves only the checks above.
        OkHttpUtils.post().url(Contents.Forcash)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("charge", charge)
                .addParams("code2", code2)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                T.showShort(getApplicationContext(), "提交失败");
            }

            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                // Only status 200 counts as success; an unreadable reply becomes a failed bean in
                // fromCommJson and goes to LoginHelper.Error like any other status.
                if (commonBean.getStatus() == 200) {
                    T.showShort(getApplicationContext(), "提交成功");
                    finish();
                } else {
                    LoginHelper.Error(ApplyTixianActivity.this, commonBean);
                }
            }
        });
    }

    private void sendCode(String mobile) {
        OkHttpUtils.post().url(Contents.SmsSendsms)
                .addParams("mobile", mobile)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                T.showAnimToast(getApplicationContext(), "短信发送失败");
            }

            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                // The server's message is shown whatever the status.
                T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                if (commonBean.getStatus() == 200) {
                    // Runs 61000 ms in ticks of 1000 ms; onTick divides the remaining time by 1000
                    // to show whole seconds, and the button takes no clicks until onFinish.
                    mCountDownTimerUtils = new CountDownTimerUtils(tvTixianGetCode, 61000L, 1000L);
                    mCountDownTimerUtils.start();
                }
            }
        });
    }

    /**
     * The number in the text, or null when it holds none.
     */
    private static BigDecimal toAmount(String text) {
        try {
            // A null text throws NullPointerException at trim, and "" or "abc" throws
            // NumberFormatException; the RuntimeException catch turns each of these into null.
            return new BigDecimal(text.trim());
        } catch (RuntimeException notANumber) {
            return null;
        }
    }
}
