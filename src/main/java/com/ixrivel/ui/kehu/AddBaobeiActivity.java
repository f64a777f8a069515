/*
 * Submits a customer reservation report to the server. On start, init sets the titles, builds the
 * date picker and hides the brand, position and company rows. When an "id" extra is present, it
 * also preselects the project and report type through setBaoType. Clicks update the report type
 * and gender, open CheckBaoBaiXiangmuActivity to pick a project (read back in onActivityResult),
 * or show the date picker, whose onDateSet stores reservation_time. Submit calls GetData, which
 * validates the fields in order and posts a form carrying the saved login's uid and token. Until
 * the response arrives, a modal progress dialog is shown and the submit control is disabled.
 */
package com.ixrivel.ui.kehu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Function: 报备
 */

public class AddBaobeiActivity extends BaseActivity implements OnDateSetListener {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.rp_rb_sh)
    RadioButton rpRbSh;
    @InjectView(R.id.rp_rb_zs)
    RadioButton rpRbZs;
    @InjectView(R.id.rp_bblx)
    RadioGroup rpBblx;
    @InjectView(R.id.tv_bbxm)
    TextView tvBbxm;
    @InjectView(R.id.et_username)
    EditText etUsername;
    @InjectView(R.id.rb_sex_m)
    RadioButton rbSexM;
    @InjectView(R.id.rb_sex_v)
    RadioButton rbSexV;
    @InjectView(R.id.rg_sex)
    RadioGroup rgSex;
    @InjectView(R.id.et_tel)
    EditText etTel;
    @InjectView(R.id.tv_yysj)
    TextView tvYysj;
    @InjectView(R.id.et_bz)
    EditText etBz;
    @InjectView(R.id.et_pp)
    EditText etPp;
    @InjectView(R.id.et_zw)
    EditText etZw;
    @InjectView(R.id.ll_pp)
    LinearLayout llPp;
    @InjectView(R.id.ll_zw)
    LinearLayout llZw;
    @InjectView(R.id.et_gs)
    EditText etGs;
    @InjectView(R.id.ll_gs)
    LinearLayout llGs;
    /**
     * Built once in initDialog, so its earliest selectable time is fixed at the moment the screen
     * was created.
     */
    TimePickerDialog mDialogAll;
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Report type shared by the radio buttons, setZaIs and GetData: 2 hides the extra rows, while
     * 1 shows them and makes GetData send brand, company and position.
     */
    int type = 2;
    /**
     * Set to 2 by the second sex button and sent as a string.
     */
    int gender = 1;//1为男
    /**
     * Selected project id; GetData refuses to submit while it is empty.
     */
    String bid = "";
    String for_business = "";
    String for_sale = "";
    /**
     * Unix time in seconds as a string, empty until a date is picked; GetData blocks submission
     * while it is empty.
     */
    String reservation_time = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_baobei;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("报备");
        tvRightTxt.setText("提交");

        sweetAlertDialog = new SweetAlertDialog(this);
        initDialog();

        // Hidden to match the default type 2; setZaIs shows these rows only for the other type.
        llPp.setVisibility(View.GONE);
        llZw.setVisibility(View.GONE);
        llGs.setVisibility(View.GONE);

        // Four separate Drawable objects are loaded so that each button owns its own bounds and
        // checked state.
        Drawable drawable_left = getResources().getDrawable(R.drawable.cb_bg);
        Drawable drawable_left2 = getResources().getDrawable(R.drawable.cb_bg);
        Drawable drawable_left3 = getResources().getDrawable(R.drawable.cb_bg);
        Drawable drawable_left4 = getResources().getDrawable(R.drawable.cb_bg);
        setBounds(drawable_left);
        setBounds(drawable_left2);
        setBounds(drawable_left3);
        setBounds(drawable_left4);
        rpRbSh.setCompoundDrawables(drawable_left, null, null, null);
        rpRbZs.setCompoundDrawables(drawable_left2, null, null, null);
        rbSexM.setCompoundDrawables(drawable_left3, null, null, null);
        rbSexV.setCompoundDrawables(drawable_left4, null, null, null);
        // With no "id" extra, bid stays null, type stays 2 and the flag strings stay empty until a
        // project is picked.
        bid = getIntent().getStringExtra("id");
        if (EmptyUtils.isNotEmpty(bid)) {
            String title = getIntent().getStringExtra("title");
            for_business = getIntent().getStringExtra("for_business");
            for_sale = getIntent().getStringExtra("for_sale");
            tvBbxm.setText(title);
            setBaoType();
        }
    }

    /**
     * setCompoundDrawables draws a drawable only within the bounds already set on it, so each one
     * is given a 30×30 pixel box first.
     */
    public void setBounds(Drawable drawable_left) {
        drawable_left.setBounds(0, 0, 30, 30);
    }

    @OnClick({R.id.tv_left_back, R.id.tv_bbxm, R.id.rp_rb_sh, R.id.rp_rb_zs, R.id.rb_sex_m, R.id.rb_sex_v, R.id.tv_yysj, R.id.tv_right_txt})
    public void onClick(View view) {
        // A second guard against repeated taps; a rejected click is dropped entirely, including
        // the submit.
        if (OtherUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rp_rb_sh:
                type = 2;
                setZaIs(type);
                break;
            case R.id.rp_rb_zs:
                type = 1;
                setZaIs(type);
                break;
            // The current type is passed as a string; the picked project comes back through
            // onActivityResult.
            case R.id.tv_bbxm:
                Intent intent = new Intent(this, CheckBaoBaiXiangmuActivity.class);
                intent.putExtra("type", "" + type);
                startActivityForResult(intent, 1);
                break;
            case R.id.rb_sex_m:
                gender = 1;
                break;
            case R.id.rb_sex_v:
                gender = 2;
                break;
            case R.id.tv_yysj:
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            // Submitting is attempted only when the application reports a network; otherwise only
            // a toast appears.
            case R.id.tv_right_txt:
                if (MyApplication.getInstance().isNetworkAvailable()) {
                    GetData();
                } else {
                    T.showAnimToast(getApplicationContext(), "没有网络");
                }
                break;
        }
    }

    /**
     * Sets the checked state of both type buttons by hand and toggles the three extra rows to
     * match. Any value other than 2 takes the second branch, so 0 from a missing result extra
     * shows the rows.
     */
    private void setZaIs(int type) {
        if (type == 2) {
            rpRbSh.setChecked(true);
            rpRbZs.setChecked(false);
            llPp.setVisibility(View.GONE);
            llZw.setVisibility(View.GONE);
            llGs.setVisibility(View.GONE);
        } else {
            rpRbZs.setChecked(true);
            rpRbSh.setChecked(false);
            llPp.setVisibility(View.VISIBLE);
            llZw.setVisibility(View.VISIBLE);
            llGs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * tenYears is 10 × 365 days in milliseconds, 315,360,000,000, which exceeds an int; the
     * leading 10L makes the whole product long. The picker therefore spans now to about ten years
     * ahead.
     */
    public void initDialog() {
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setTitleStringId("请选择时间")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.login_button_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Integer division drops the milliseconds, e.g. 1,700,000,000,123 ms gives "1700000000".
        reservation_time = "" + millseconds / 1000;
        MyLogger.d(reservation_time);
        String text = TimeUtils.getDateToString4(millseconds);
        tvYysj.setText(text);
    }

    /**
     * Network state changes are ignored on this screen.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns before anything
     * is sent. A missing saved login returns silently.
     */
    public void GetData() {
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        if (EmptyUtils.isEmpty(login)) {
            return;
        }
        PostFormBuilder postFormBuilder = getPostFormBuilder(login);
        if (EmptyUtils.isEmpty(type)) {
            T.showAnimToast(getApplicationContext(), "请选择报备类型");
            return;
        }
        postFormBuilder.addParams("type", "" + type);

        if (EmptyUtils.isEmpty(bid)) {
            T.showAnimToast(getApplicationContext(), "请选择报备项目");
            return;
        }
        postFormBuilder.addParams("bid", bid);
        String name = etUsername.getText().toString().trim();
        if (EmptyUtils.isEmpty(name)) {
            T.showAnimToast(getApplicationContext(), "请选择填写客户名称");
            return;
        }

        // Brand, company and position are sent only for type 1, and only when not blank.
        if (type == 1) {
            String brand = etPp.getText().toString().trim();
            if (EmptyUtils.isNotEmpty(brand)) {
                postFormBuilder.addParams("brand", brand);
            }
            String customer_company = etGs.getText().toString().trim();
            if (EmptyUtils.isNotEmpty(customer_company)) {
                postFormBuilder.addParams("customer_company", customer_company);
            }
            String duties = etZw.getText().toString().trim();
            if (EmptyUtils.isNotEmpty(duties)) {
                postFormBuilder.addParams("duties", duties);
            }
        }

        String mobile = etTel.getText().toString().trim();
        if (EmptyUtils.isEmpty(mobile)) {
            T.showAnimToast(getApplicationContext(), "请填写客户电话");
            return;
        }

        if (EmptyUtils.isEmpty(reservation_time)) {
            T.showAnimToast(getApplicationContext(), "请选择预约时间");
            return;
        }

        String reserveinfo = etBz.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(reserveinfo)) {
            postFormBuilder.addParams("reserveinfo", reserveinfo);
        }

        // The dialog cannot be dismissed by touch, and onBackPressed ignores back while it shows,
        // so the screen stays until the request ends.
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        // Disabled so that a second tap cannot post the form twice; it is re-enabled on error or
        // on a non-200 status.
        tvRightTxt.setEnabled(false);
        postFormBuilder.addParams("name", name)
                .addParams("gender", "" + gender)
                .addParams("mobile", mobile)
                .addParams("reservation_time", reservation_time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (sweetAlertDialog != null) {
                            tvRightTxt.setEnabled(true);
                            sweetAlertDialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "获取数据失败");
                        }
                    }

                    // A status of 200 shows the server's message and closes the screen. Any other
                    // status is handed to LoginHelper.Error and leaves the form editable.
                    @Override
                    public void onResponse(String response, int id) {
                        sweetAlertDialog.dismiss();
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        if (bean.getStatus() == 200) {
                            T.showAnimToast(getApplicationContext(), bean.getMessage());
                            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(AddBaobeiActivity.this);
                        } else {
                            tvRightTxt.setEnabled(true);
                            LoginHelper.Error(AddBaobeiActivity.this, bean);
                        }
                    }
                });
    }

    /**
     * Supplies the endpoint and the credentials; GetData adds the form fields to the returned
     * builder.
     */
    private PostFormBuilder getPostFormBuilder(Login login) {
        return OkHttpUtils.post().
                url(Contents.ReservationCustomer)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken());
    }


    /**
     * The request and result codes are not checked, so any returned data replaces bid, title, type
     * and both flags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            bid = data.getExtras().getString("id");
            String title = data.getExtras().getString("title");
            type = data.getExtras().getInt("type");
            tvBbxm.setText(title);
            for_business = data.getExtras().getString("for_business");
            for_sale = data.getExtras().getString("for_sale");
            MyLogger.d(for_business + "1111" + for_sale);
            // The flags choose which type buttons show: both "1" shows both, business only shows
            // rpRbZs, sale only shows rpRbSh. Any other combination leaves visibility unchanged.
            if ("1".equals(for_business) && "1".equals(for_sale)) {
                rpRbSh.setVisibility(View.VISIBLE);
                rpRbZs.setVisibility(View.VISIBLE);
            }
            if ("1".equals(for_business) && "0".equals(for_sale)) {
                rpRbSh.setVisibility(View.GONE);
                rpRbZs.setVisibility(View.VISIBLE);
            }
            if ("0".equals(for_business) && "1".equals(for_sale)) {
                rpRbSh.setVisibility(View.VISIBLE);
                rpRbZs.setVisibility(View.GONE);
            }
            setZaIs(type);
        }
    }

    /**
     * Unlike onActivityResult, the type here is derived from the flags: both set or sale only
     * gives 2, business only gives 1. Other combinations keep the current type.
     */
    private void setBaoType() {
        if ("1".equals(for_business) && "1".equals(for_sale)) {
            type = 2;
            rpRbSh.setVisibility(View.VISIBLE);
            rpRbZs.setVisibility(View.VISIBLE);
        }
        if ("1".equals(for_business) && "0".equals(for_sale)) {
            type = 1;
            rpRbSh.setVisibility(View.GONE);
            rpRbZs.setVisibility(View.VISIBLE);
        }
        if ("0".equals(for_business) && "1".equals(for_sale)) {
            type = 2;
            rpRbSh.setVisibility(View.VISIBLE);
            rpRbZs.setVisibility(View.GONE);
        }
        setZaIs(type);
    }


    /**
     * super is not called; the screen closes through the lifecycle helper and only while no
     * progress dialog is showing.
     */
    @Override
    public void onBackPressed() {
        if (sweetAlertDialog != null) {
            if (!sweetAlertDialog.isShowing()) {
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
            }
        } else {
            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
        }
    }
}
