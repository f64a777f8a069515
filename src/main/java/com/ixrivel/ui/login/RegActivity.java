/*
 * Registration screen. init adapts the form to the tag, type and group extras of the starting
 * intent, and onClick routes taps from the injected views. Requesting a code calls postAsynHttp,
 * which posts the phone number and starts a countdown on the code button. The register button runs
 * Reg, which validates the inputs, builds a form whose optional keys depend on type and group, and
 * posts it. A successful registration chains into Login with the same account and password;
 * sweetAlertDialog and mCountDownTimerUtils are shared across these callbacks.
 */
package com.ixrivel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MainActivity;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.ui.WebActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.CountDownTimerUtils;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegActivity extends BaseActivity {
    /**
     * The 21 view fields below are assigned by RegActivity$$ViewInjector and cleared by its reset,
     * which is why they have no access modifier.
     */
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
    @InjectView(R.id.et_pan_code)
    EditText etPanCode;
    @InjectView(R.id.tv_company_code)
    ImageView tv_company_code;
    @InjectView(R.id.et_reg_username)
    EditText etRegUsername;
    @InjectView(R.id.tv_reg)
    TextView tvReg;
    @InjectView(R.id.tv_ty)
    TextView tvTy;
    @InjectView(R.id.ll_reg_yetai)
    LinearLayout ll_reg_yetai;
    @InjectView(R.id.ll_company)
    LinearLayout ll_company;
    @InjectView(R.id.et_reg_email)
    EditText etRegEmail;
    @InjectView(R.id.et_reg_yetai)
    EditText etRegYetai;
    @InjectView(R.id.tv_xieyi)
    TextView tvXieyi;
    @InjectView(R.id.et_password)
    EditText etPassword;
    @InjectView(R.id.ll_password)
    LinearLayout llPassword;
    @InjectView(R.id.cb_agree)
    CheckBox cbAgree;
    @InjectView(R.id.tv_hezuo)
    TextView tv_hezuo;
    @InjectView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;

    /**
     * Created once in init. It is shown before the code request and dismissed in the callbacks of
     * postAsynHttp and Login.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Stays null until the first code response arrives; onDestroy cancels it only when it is set.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Read in init from the tag extra, defaulting to 1; it selects which form sections are hidden.
     */
    private int tag;
    /**
     * Sent as is_agree. It starts at "1", and only the checkbox listener changes it, so while the
     * checkbox is hidden (tag 1 or 3) "1" is sent.
     */
    String is_agree = "1";
    /**
     * Both defaults are overwritten in init by the intent's extras and become null when an extra
     * is absent. Reg compares them with "1".equals(...), so a null value matches none of the
     * literal cases.
     */
    String type = "1";
    String group = "1";
    @Override
    protected int getContentViewId() {
        return R.layout.activity_reg_new;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 右边文字
        tvRightTxt.setText("登录");
        sweetAlertDialog = new SweetAlertDialog(this);
        tvXieyi.setText(OtherUtils.htmlDecode("我已阅读并同意《<font color='#3196f5'>优铺用户协议</font>》"));
        tv_hezuo.setText(OtherUtils.htmlDecode("仅限已合作的公司，立即<font color='#3196f5'>申请合作</font>"));
        String title = getIntent().getStringExtra("title");
        tvCenterTitle.setText(title);
        type = getIntent().getStringExtra("type");
        group = getIntent().getStringExtra("group");
        tag = getIntent().getIntExtra("tag", 1);
        // 1 hides the yetai row and the agreement parts and shows the cooperation link. 2 hides
        // the yetai and company rows. 3 keeps yetai but hides the agreement parts. 4 and 5 hide
        // yetai and reuse etPanCode with a different hint and icon. Any other value leaves the
        // layout as inflated.
        switch (tag) {
            case 1:
                ll_reg_yetai.setVisibility(View.GONE);
                tvXieyi.setVisibility(View.GONE);
                cbAgree.setVisibility(View.GONE);
                ll_xieyi.setVisibility(View.GONE);
                tv_hezuo.setVisibility(View.VISIBLE);
                break;
            case 2:
                ll_reg_yetai.setVisibility(View.GONE);
                ll_company.setVisibility(View.GONE);
                break;
            case 3:
                tvXieyi.setVisibility(View.GONE);
                cbAgree.setVisibility(View.GONE);
                ll_xieyi.setVisibility(View.GONE);
                tv_hezuo.setVisibility(View.VISIBLE);
                break;
            case 4:
                ll_reg_yetai.setVisibility(View.GONE);
                etPanCode.setHint("请输入您的专长业态");
                tv_company_code.setBackgroundResource(R.mipmap.ic_register_zhuanchang);
                break;
            case 5:
                ll_reg_yetai.setVisibility(View.GONE);
                etPanCode.setHint("请输入您的品牌");
                tv_company_code.setBackgroundResource(R.mipmap.ic_register_pinpai);
                break;
        }
        // Keeps is_agree in step with the checkbox as "1" or "0". Reg reads it only when it builds
        // the form.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_agree = "1";
                } else {
                    is_agree = "0";
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so the timer does not keep running after the activity is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rtv_get_code, R.id.tv_xieyi, R.id.tv_reg, R.id.tv_ty, R.id.tv_right_txt, R.id.tv_hezuo, R.id.tv_left_back})
    public void onClick(View view) {
        // A second guard on top of the injector's debouncing listener: taps that OtherUtils
        // reports as too fast are ignored entirely.
        if (!OtherUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_left_back:
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                    break;
                case R.id.tv_xieyi:
                    startActivity(new Intent(RegActivity.this, XieYiActivity.class));
                    break;
                // The trimmed number is checked before the dialog is shown. Only postAsynHttp's
                // callbacks dismiss the dialog, so it is shown only on the path that sends the
                // request.
                case R.id.rtv_get_code:
                    String code = etRegTel.getText().toString().trim();
                    if (EmptyUtils.isEmpty(code)) {
                        T.showAnimToast(getApplicationContext(), "手机号不能为空");
                    } else {
                        if (MyApplication.getInstance().isNetworkAvailable()) {
                            sweetAlertDialog.show();
                            postAsynHttp(code);
                        } else {
                            T.showAnimToast(getApplicationContext(), "没有网络");
                        }
                    }
                    break;
                // Only connectivity is checked here; field validation and the request happen
                // inside Reg.
                case R.id.tv_reg:
                    if (MyApplication.getInstance().isNetworkAvailable()) {
                        Reg();
                    } else {
                        T.showAnimToast(getApplicationContext(), "没有网络");
                    }
                    break;
                case R.id.tv_ty:
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                    break;
                case R.id.tv_hezuo:
                    Intent intent = new Intent(RegActivity.this, WebActivity.class);
                    intent.putExtra("title", "申请合作");
                    intent.putExtra("url", "http://coop.example/cooperation.php?from=singlemessage");
                    startActivity(intent);
                    break;
                // Finishes this screen through the lifecycle helper, then opens LoginActivity with
                // a bottom slide animation.
                case R.id.tv_right_txt:
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                    startActivity(new Intent(RegActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                    break;
            }
        }
    }

    /**
     * Rejects an empty phone, code or password, in that order, with a toast. The same etPanCode
     * text is read into company_code, specialty and brand, and type together with group decides
     * which key carries it.
     */
    public void Reg() {
        final String account = etRegTel.getText().toString().trim();
        String code = etRegCod.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        String company_code = etPanCode.getText().toString().trim();
        String interest = etRegYetai.getText().toString().trim();
        String specialty = etPanCode.getText().toString().trim();
        String brand = etPanCode.getText().toString().trim();
        String name = etRegUsername.getText().toString().trim();
        String email = etRegEmail.getText().toString().trim();

        if (EmptyUtils.isEmpty(account)) {
            T.showShort(getApplicationContext(), "手机号不能为空");
        } else if (EmptyUtils.isEmpty(code)) {
            T.showShort(getApplicationContext(), "验证码不能为空");
        } else if (EmptyUtils.isEmpty(password)) {
            T.showShort(getApplicationContext(), "密码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            // For type "1": group "1" sends company_code plus interest, group "3" sends specialty,
            // and any other group sends brand. For any other type: group "1" sends company_code,
            // group "2" sends specialty, and other groups add nothing. For example, type "1" with
            // group "5" adds only brand, set to the etPanCode text.
            if ("1".equals(type)) {
                if ("1".equals(group)) {
                    map.put("company_code", company_code);
                    map.put("interest", interest);
                } else {
                    if ("3".equals(group)) {
                        map.put("specialty", specialty);
                    } else {
                        map.put("brand", brand);
                    }

                }
            } else {
                if ("1".equals(group)) {
                    map.put("company_code", company_code);
                } else {
                    if ("2".equals(group)) {
                        map.put("specialty", specialty);
                    }
                }
            }
            // The name check comes after the optional keys are built, so an empty name still stops
            // the request, and the map is discarded.
            if (EmptyUtils.isEmpty(name)) {
                T.showShort(getApplicationContext(), "姓名不能为空");
            } else {
                map.put("account", account);
                map.put("code2", code);
                map.put("password", password);
                // email is sent only when it is non-empty; every other key is sent even when its
                // text is empty.
                if (EmptyUtils.isNotEmpty(email)) {
                    map.put("email", email);
                }
                map.put("name", name);
                map.put("is_agree", is_agree);
                map.put("type", type);
                map.put("group", group);
                // log the request without the password
                Map<String, String> logMap = new HashMap<>(map);
                logMap.remove("password");
                MyLogger.d(logMap.toString());
                PostFormBuilder builder = OkHttpUtils
                        .post()
                        .url(Contents.Register).tag(this);

                builder.params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(getApplicationContext(), "注册失败！");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        MyLogger.d(s);
                        // Status 200 means success. Otherwise the server's message is shown and
                        // the user stays on the form. Login receives the account and password
                        // captured before the request; it does not re-read the fields.
                        CommonBean bean = GsonUtil.fromCommJson(s);
                        if (bean.getStatus() == 200) {
                            Login(account, password);
                        } else {
                            T.showShort(getApplicationContext(), bean.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the phone number as the mobile parameter to the SMS endpoint. The caller has already
     * shown sweetAlertDialog, and both callbacks dismiss it.
     */
    public void postAsynHttp(String mobile) {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(Contents.SmsSendsms).tag(this);
        builder.addParams("mobile", mobile);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both the dismissal and the failure toast depend on EmptyUtils reporting the
                // dialog as non-empty.
                if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                    sweetAlertDialog.dismiss();
                    T.showAnimToast(getApplicationContext(), "短信发送失败，请稍后再试");
                }
            }

            @Override
            public void onResponse(String s, int id) {
                MyLogger.d(s);
                sweetAlertDialog.dismiss();
                CommonBean bean = GsonUtil.fromCommJson(s);
                // The countdown starts on every response, whatever its status: 61 * 1000 ms in
                // total with 1000 ms ticks, driving rtvGetCode. The reference is replaced on each
                // response, so onDestroy cancels only the latest timer.
                mCountDownTimerUtils = new CountDownTimerUtils(rtvGetCode, 61 * 1000, 1000);
                mCountDownTimerUtils.start();
                if (bean.getStatus() == 200) {
                    T.showAnimToast(getApplicationContext(), bean.getMessage());
                } else if ("触发业务流控".equals(bean.getMessage())) {
                    T.showAnimToast(getApplicationContext(), "该手机号操作过于频繁，请稍后再试");
                } else {
                    T.showAnimToast(getApplicationContext(), bean.getMessage());
                }
            }
        });

    }

    /**
     * Called only after a successful registration. It posts the same account and password to the
     * login endpoint and dismisses the shared dialog in both callbacks.
     */
    public void Login(String username, final String userpass) {
        OkHttpUtils
                .post()
                .url(Contents.Login)
                .addParams("account", username)
                .addParams("password", userpass)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                            sweetAlertDialog.dismiss();
                            T.showShort(getApplicationContext(), "登录失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLogger.d(response);
                        sweetAlertDialog.dismiss();
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        // On 200 the response data is saved as the login state, the lifecycle
                        // helper finishes its tracked activities, this one finishes, and
                        // MainActivity starts. Status -3 shows a fixed toast; any other status
                        // shows the server's message.
                        if (bean.getStatus() == 200) {
                            SharedPreferencesUtil.saveLogin(MyApplication.getInstance(), bean.getData());
                            MyApplication.getInstance().getActivityLifecycleHelper().finishAllActivity();
                            finish();
                            T.showShort(getApplicationContext(), "注册并登陆成功");
                            Intent intent = new Intent(RegActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else if (bean.getStatus() == -3) {
                            T.showShort(getApplicationContext(), "账户已删除或关闭");
                        } else {
                            T.showShort(getApplicationContext(), bean.getMessage());
                        }
                    }
                });

    }

}
