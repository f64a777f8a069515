/*
 * Shows the signed-in user's account: a balance and, when one is bound, a bank card line, fetched
 * from Contents.BankInfo each time the screen resumes. initData fills zhanghao, name, card and
 * account from the reply, and onClick reads them to decide where each tap goes. With no zhanghao,
 * the detail and withdraw entries show an alert instead of opening, and the binding row opens
 * ChangeBindActivity without a confirmation. Every tap first checks the inherited login and offers
 * LoginActivity when it is empty.
 */
package com.ixrivel.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.Account;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyZhanghuActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.zjmx)
    SuperTextView zjmx;
    @InjectView(R.id.stv_sqtx)
    SuperTextView stvSqtx;
    @InjectView(R.id.tv_yinhan_ke)
    TextView tvYinhanKe;
    @InjectView(R.id.ll_banding)
    LinearLayout llBanding;
    @InjectView(R.id.tv_money)
    TextView tvMoney;

    /**
     * These hold the bank fields from the last reply that carried a bank; zhanghao holds the bank
     * name and stays null until then, which is how onClick tells a bound card from none.
     */
    String zhanghao = null;
    String card = null;
    String name = null;

    private SweetAlertDialog loadingDialog;
    /**
     * Starts as the "account" intent extra and is overwritten by the server's account whenever a
     * reply parses; it is passed on to ApplyTixianActivity and ChangeBindActivity.
     */
    private String account;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_zhanghao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("我的账户");
        // INVISIBLE rather than GONE keeps the slot's space in the header layout.
        tvRightTxt.setVisibility(View.INVISIBLE);
        account = getIntent().getStringExtra("account");
        // One dialog instance is reused by every initData call, shown before each request and
        // dismissed in the callbacks.
        loadingDialog = new SweetAlertDialog(MyZhanghuActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in init means the card line and balance are fetched again on
        // returning from ChangeBindActivity or ApplyTixianActivity.
        initData();
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    protected void initData() {
        loadingDialog.show();
        // Assumes a saved login exists; its uid and token authenticate the request.
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        OkHttpUtils.post()
                .url(Contents.BankInfo)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast sits inside the dialog check, so it appears only while loadingDialog
                // is non-empty.
                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                    T.showShort(getApplicationContext(), "获取数据失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                com.ixrivel.bean.CommonBean commonBean = GsonUtil.fromCommJson(response);
                // The dialog is dismissed before the status check, so it closes on error statuses
                // too.
                loadingDialog.dismiss();
                if (commonBean.getStatus() == 200) {
                    // The data field goes through OtherUtils.JieString before being parsed as an
                    // Account.
                    String txt = OtherUtils.JieString(commonBean.getData());
                    Account accounts = GsonUtil.fromJson(txt, Account.class);
                    if (EmptyUtils.isNotEmpty(accounts)) {
                        String back = accounts.getBank();
                        // Only a non-empty bank fills the card line and the three bank fields;
                        // otherwise they keep earlier values, or null on the first load.
                        if (EmptyUtils.isNotEmpty(back)) {
                            // Example: bank B, account 6222 and holder H give the text B   6222
                            // H, three spaces between the parts.
                            tvYinhanKe.setText(accounts.getBank() + "   " + accounts.getBankaccount() + "   " + accounts.getPersonal());
                            zhanghao = accounts.getBank();
                            name = accounts.getPersonal();
                            card = accounts.getBankaccount();
                        }
                        // Balance and account are set whether or not a bank is bound.
                        tvMoney.setText(accounts.getCharge());
                        account = accounts.getAccount();
                    }
                } else {
                    // Any status other than 200 is handed to LoginHelper.Error with the parsed
                    // bean.
                    LoginHelper.Error(MyZhanghuActivity.this, commonBean);
                }

            }
        });
    }


    @OnClick({R.id.tv_left_back, R.id.stv_sqtx, R.id.zjmx, R.id.ll_banding})
    public void onClick(View view) {
        // Every tap, back arrow included, is checked against the inherited login first; when it is
        // empty the user gets a toast plus a dialog whose confirm opens LoginActivity with a
        // bottom slide animation, while cancel has no callback.
        if (EmptyUtils.isEmpty(login)) {
            T.showAnimToast(this, "请登录");
            new MaterialDialog.Builder(MyZhanghuActivity.this)
                    .title("提示")
                    .content("目前没有登录，请登录")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(new Intent(MyZhanghuActivity.this, LoginActivity.class));
                            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            switch (view.getId()) {
                case R.id.tv_left_back:
                    // Closes through the app's activity lifecycle helper rather than by calling
                    // finish directly.
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                    break;
                case R.id.zjmx:
                    // No bank name means no bound card: an alert whose button does nothing is
                    // shown and no screen opens.
                    if (EmptyUtils.isEmpty(zhanghao)) {
                        new AlertDialog.Builder(MyZhanghuActivity.this).setTitle("提示").setMessage("未绑定银行卡,没有明细")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).show();
                        return;
                    } else {
                        startActivity(new Intent(this, ZijinMingXiActivity.class));
                    }
                    break;
                case R.id.stv_sqtx:
                    if (EmptyUtils.isEmpty(zhanghao)) {
                        new AlertDialog.Builder(MyZhanghuActivity.this).setTitle("提示").setMessage("未绑定银行卡,不能提现")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).show();
                        return;
                    } else {
                        // The balance is read back from tvMoney's text, trimmed, so it carries
                        // whatever string the last reply put there.
                        String Money = tvMoney.getText().toString().trim();
                        Intent intent = new Intent(this, ApplyTixianActivity.class);
                        intent.putExtra("money", Money);
                        intent.putExtra("zhanghao", zhanghao);
                        intent.putExtra("name", name);
                        intent.putExtra("card", card);
                        intent.putExtra("account", account);
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_banding:
                    // With a card bound, a confirm dialog guards the change and passes the current
                    // bank fields on confirm; without one, ChangeBindActivity opens at once with
                    // only the account.
                    if (EmptyUtils.isNotEmpty(zhanghao)) {
                        new AlertDialog.Builder(MyZhanghuActivity.this).setTitle("提示").setMessage("已经绑定了银行卡,是否修改？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intents = new Intent(MyZhanghuActivity.this, ChangeBindActivity.class);
                                        intents.putExtra("zhanghao", zhanghao);
                                        intents.putExtra("name", name);
                                        intents.putExtra("card", card);
                                        intents.putExtra("account", account);
                                        startActivity(intents);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();
                    } else {
                        Intent intents = new Intent(this, ChangeBindActivity.class);
                        intents.putExtra("account", account);
                        startActivity(intents);
                    }
                    break;
            }
        }
    }
}
