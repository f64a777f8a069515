/*
 * Password-change screen. Tapping the right-hand text runs the no-argument EditPassword, which
 * validates the three fields and then passes the saved login and both passwords to the overload
 * that posts them. On status 200 it finishes this screen, calls clearLogin and opens LoginActivity
 * with a custom transition. Other statuses and network failures only pass a message to
 * T.showShort.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditPassWordActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.et_y_password)
    EditText etYPassword;
    @InjectView(R.id.et_new_password)
    EditText etNewPassword;
    @InjectView(R.id.et_new_new_a_password)
    EditText etNewNewAPassword;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("修改密码");
        tvRightTxt.setText("完成");
    }

    @OnClick({R.id.tv_left_back, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_right_txt:
                EditPassword();
                break;
        }
    }

    /**
     * Checks the old, new and confirm fields in that order, trimmed, and stops at the first empty
     * one. It then requires new and confirm to match exactly: "abc" and "abc " match after
     * trimming, but "abc" and "Abc" do not. Only the old and new values are sent.
     */
    public void EditPassword() {
        final String y_password = etYPassword.getText().toString().trim();
        if (EmptyUtils.isEmpty(y_password)) {
            T.showShort(getApplicationContext(), "请输入原密码");
        } else {
            final String n_password = etNewPassword.getText().toString().trim();
            if (EmptyUtils.isEmpty(n_password)) {
                T.showShort(getApplicationContext(), "请输入新密码");
            } else {
                String n2_password = etNewNewAPassword.getText().toString().trim();
                if (EmptyUtils.isEmpty(n2_password)) {
                    T.showShort(getApplicationContext(), "请输入确定密码");
                } else {
                    if (!n_password.equals(n2_password)) {
                        T.showShort(getApplicationContext(), "两次密码输入不正确");
                    } else {
                        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
                        EditPassword(login, y_password, n_password);
                    }
                }
            }
        }
    }

    /**
     * Sends the uid and token from login along with old_password and password. The callback
     * decides whether the user must log in again.
     */
    public void EditPassword(Login login, String old_password, String password) {
        OkHttpUtils.post().url(Contents.EditPassword)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("old_password", old_password)
                .addParams("password", password)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // A transport failure leaves the screen open with its fields intact, so the user
                // can tap again to retry.
                T.showShort(getApplicationContext(), "获取数据失败");
            }

            @Override
            public void onResponse(String response, int id) {
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                if (commonBean.getStatus() == 200) {
                    T.showShort(getApplicationContext(), commonBean.getMessage() + ",请重新登录");
                    // On success, the screen is finished and clearLogin is called before
                    // LoginActivity starts. overridePendingTransition then sets the enter and exit
                    // animations for that switch.
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(EditPassWordActivity.this);
                    SharedPreferencesUtil.clearLogin(getApplicationContext());
                    startActivity(new Intent(EditPassWordActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {
                    T.showShort(getApplicationContext(), commonBean.getMessage());
                }

            }
        });
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }
}
