/*
 * Login screen that signs a user in with an account name and password. init sets the title texts,
 * creates the progress dialog, shows each clear button only while its field has focus, and
 * prefills the saved account name. onClick dispatches by view id to close, register, log in,
 * forgot-password or clear-field actions. Login checks the trimmed inputs, saves the account name,
 * shows the dialog and posts both values to Contents.Login. The callback then either completes the
 * login and closes the screen, or shows a message. Back, ripple1 and a successful login all close
 * the screen the same way.
 */
package com.ixrivel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.MessageTexEvent;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.DBHelper;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    /**
     * The injector fills these fields before they are used, and its reset sets them back to null.
     */
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_login_logo)
    ImageView tvLoginLogo;
    @InjectView(R.id.et_login_username)
    EditText etLoginUsername;
    @InjectView(R.id.et_login_password)
    EditText etLoginPassword;
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    @InjectView(R.id.tv_login_re_password)
    TextView tvLoginRePassword;
    @InjectView(R.id.search_clear)
    ImageButton searchClear;
    @InjectView(R.id.search_pass_clear)
    ImageButton searchPassClear;
    @InjectView(R.id.ripple1)
    MaterialRippleLayout ripple1;
    @InjectView(R.id.ripple2)
    MaterialRippleLayout ripple2;
    @InjectView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    /**
     * Created once in init. Login shows it, and either network callback dismisses it, so init must
     * run before Login.
     */
    private SweetAlertDialog sweetAlertDialog;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("登录");
        tvRightTxt.setText("注册");
        sweetAlertDialog = new SweetAlertDialog(this);
        etLoginUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so the field layout
                    // does not shift as focus moves.
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchPassClear.setVisibility(View.VISIBLE);
                } else {
                    searchPassClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The cast assumes getData returns a value of the default's type. Only a non-empty saved
        // name is put into the field.
        String name = (String) SharedPreferencesUtil.
                getData(getApplicationContext(), "account", "");
        if (EmptyUtils.isNotEmpty(name)) {
            etLoginUsername.setText(name);
        }
    }

    @OnClick({R.id.tv_left_back, R.id.tv_right_txt, R.id.ripple2, R.id.tv_login, R.id.tv_login_re_password, R.id.search_clear, R.id
            .search_pass_clear,R.id.ripple1})
    public void onClick(View view) {
        switch (view.getId()) {
            // ripple1 has no statements of its own and falls through to the back case.
            case R.id.ripple1:
            case R.id.tv_left_back:
                // The screen is removed from the lifecycle helper and then finished.
                // overridePendingTransition follows finish so its animations apply to this exit.
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(LoginActivity.this);
                this.finish();
                this.overridePendingTransition(R.anim.login_activity_close, R.anim.login_activity_open);
                break;

            case R.id.tv_right_txt:
                // Only this case adds isFastDoubleClick on top of the listener's debounce, so a
                // double tap does not open two registration screens.
                if(!OtherUtils.isFastDoubleClick())startActivity(new Intent(this, BaseRegActivity.class));
                break;

            case R.id.tv_login:
                // No request is built without a network; a toast is shown instead.
                if(MyApplication.getInstance().isNetworkAvailable()){
                    Login();
                }else{
                    T.showAnimToast(getApplicationContext(),"没有网络");
                }
                break;

            case R.id.tv_login_re_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;

            case R.id.search_clear:
                // Clears the Editable in place, so the field stays the same object.
                etLoginUsername.getText().clear();
                break;
            case R.id.search_pass_clear:
                etLoginPassword.getText().clear();
                break;
        }

    }

    public void Login() {
        // Trimming makes input of only spaces count as empty. Both checks show the same message,
        // so the user is not told which field was empty.
        final String username = etLoginUsername.getText().toString().trim();
        final String userpass = etLoginPassword.getText().toString().trim();
        if (EmptyUtils.isEmpty(username)) {
            T.showShort(getApplicationContext(), "请输入用户名或密码");
            return;
        } else if (EmptyUtils.isEmpty(userpass)) {
            T.showShort(getApplicationContext(), "请输入用户名或密码");
            return;
        }
        sweetAlertDialog.show();
                // The account name is saved before the server answers, so even a failed attempt
                // prefills it next time.
                SharedPreferencesUtil.saveData(getApplicationContext(), "account", username);
                OkHttpUtils.post()
                        .url(Contents.Login)
                        .addParams("account", username)
                        .addParams("password", userpass)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Dismisses the dialog and shows the failure toast only if
                                // EmptyUtils reports the dialog as non-empty.
                                if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                                    sweetAlertDialog.dismiss();
                                    T.showShort(getApplicationContext(), "登录失败");
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                MyLogger.d(response);
                                // The dialog is dismissed first, so it closes for every status.
                                // For example, status -3 shows a fixed message, and any other
                                // non-200 status, such as 500, shows the server's message; in both
                                // cases the screen stays open.
                                sweetAlertDialog.dismiss();
                                CommonBean commonBean = GsonUtil.fromCommJson(response);
                                // On status 200 the steps run in order: DBHelper.ItemDel, a
                                // success toast, an EventBus post, saving the returned data as the
                                // login, and then closing the screen.
                                if (commonBean.getStatus() == 200) {
                                    DBHelper dbHelper = new DBHelper(LoginActivity.this);
                                    dbHelper.ItemDel();
                                    T.showAnimSuccessToast(getApplicationContext(), "登录成功");
                                    EventBus.getDefault().post(new MessageTexEvent(true, "12"));
                                    SharedPreferencesUtil.saveLogin(MyApplication.getInstance(), commonBean.getData());
                                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(LoginActivity.this);
                                    finish();
                                    overridePendingTransition(R.anim.login_activity_close, R.anim.login_activity_open);
                                } else if (commonBean.getStatus() == -3) {
                                    T.showShort(getApplicationContext(), "账户已删除或关闭");
                                } else {
                                    T.showShort(getApplicationContext(), commonBean.getMessage());
                                }
                            }
                        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the same steps and transition as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(LoginActivity.this);
            finish();
            overridePendingTransition(R.anim.login_activity_close, R.anim.login_activity_open);
        }
        // The short-circuit returns true for back without calling super, so the default back
        // handling does not run after the close. Any other key goes to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }



}
