/*
 * Shows statistics for a chosen period, fetched from the server for the logged-in user. init sizes
 * a tab cursor to a quarter of the screen width, shows the loading dialog and makes the first
 * request. Each of the four period radio buttons stores its tab index and type code, requests
 * again and slides the cursor. getData posts uid, token and type, and its callback writes four
 * counts and two rounded percentages into the views, or passes a non-200 status to
 * LoginHelper.Error. loadingDialog and mCursorOffset are created in init, so clicks and responses
 * rely on init having run first.
 */
package com.ixrivel.ui.kehu;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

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
import com.ixrivel.utils.ScreenUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class YeJiActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.line_company_cursor)
    ImageView lineCompanyCursor;
    /**
     * Index 0 to 3 of the selected tab; multiplied by mCursorOffset it gives the cursor's x
     * offset.
     */
    private int mCurIndex = 0;
    /**
     * Width of one tab in pixels, set in init; it stays 0 until init runs.
     */
    private int mCursorOffset;
    @InjectView(R.id.rb_ye_yj)
    RadioButton rbYeYj;
    @InjectView(R.id.rb_ye_jd)
    RadioButton rbYeJd;
    @InjectView(R.id.rb_ye_nd)
    RadioButton rbYeNd;
    @InjectView(R.id.rb_ye_all)
    RadioButton rbYeAll;
    @InjectView(R.id.stv_bbs)
    SuperTextView stvBbs;
    @InjectView(R.id.stv_yxds)
    SuperTextView stvYxds;
    @InjectView(R.id.stv_wxds)
    SuperTextView stvWxds;
    @InjectView(R.id.stv_qys)
    SuperTextView stvQys;
    private Matrix matrix = new Matrix();
    SweetAlertDialog loadingDialog;
    /**
     * Sent as the type parameter by getData; onClick always changes it together with mCurIndex.
     */
    String type = "1";//1月2季度3年0所有

    @InjectView(R.id.tv_ye_yxdk)
    TextView tvYeYxdk;
    @InjectView(R.id.tv_ye_qy)
    TextView tvYeQy;

    /**
     * The injector calls this before onClick for the back image, so the activity is asked to
     * finish before onClick runs.
     */
    @OnClick(R.id.tv_left_back)
    public void onClicks(View v) {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }

    @OnClick({R.id.tv_left_back, R.id.rb_ye_yj, R.id.rb_ye_jd, R.id.rb_ye_nd, R.id.rb_ye_all})
    public void onClick(View v) {
        // Taken before the switch so the animation starts from the previously selected tab. With a
        // 1080 px screen the offset is 270, so going from index 1 to 3 animates from 270 to 810.
        int curPos = mCurIndex * mCursorOffset;
        switch (v.getId()) {
            case R.id.rb_ye_yj:
                loadingDialog.show();
                mCurIndex = 0;
                type = "1";
                getData();
                break;
            case R.id.rb_ye_jd:
                loadingDialog.show();
                mCurIndex = 1;
                type = "2";
                getData();
                break;
            case R.id.rb_ye_nd:
                loadingDialog.show();
                mCurIndex = 2;
                type = "3";
                getData();
                break;

            case R.id.rb_ye_all:
                mCurIndex = 3;
                type = "0";
                getData();
                break;
        }
        // This runs for every click, including the back image, where no case matches and start and
        // end are equal. setFillAfter keeps the cursor drawn at the end offset after the 200 ms
        // run.
        Animation animation = new TranslateAnimation(curPos, mCursorOffset * mCurIndex, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        lineCompanyCursor.startAnimation(animation);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yeji;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvRightTxt.setVisibility(View.INVISIBLE);

        tvCenterTitle.setText("业绩");
        loadingDialog = new SweetAlertDialog(this);
        // Four tabs share the width, and integer division drops the remainder: 1082 / 4 gives 270.
        mCursorOffset = ScreenUtils.getScreenWidth(this) / 4;
        ViewGroup.LayoutParams params = lineCompanyCursor.getLayoutParams();
        params.width = mCursorOffset;
        lineCompanyCursor.setLayoutParams(params);
        lineCompanyCursor.setImageMatrix(matrix);
        // The first request uses type "1" at index 0, which matches the cursor's unshifted
        // starting position.
        loadingDialog.show();
        getData();
    }

    public void getData() {
        // Uid and token are read from stored login data on every call, so the next request picks
        // up a changed login.
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        OkHttpUtils
                .post()
                .url(Contents.CustomerStatistics)
                .addParams("uid", login.getUid())      // 用户ID
                .addParams("token", login.getToken())
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    // The dismiss and the toast happen only when EmptyUtils.isNotEmpty reports the
                    // dialog present; the views keep their previous values.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (EmptyUtils.isNotEmpty(loadingDialog)) {
                            loadingDialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "获取数据失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLogger.d(response);
                        loadingDialog.dismiss();
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // Only status 200 is parsed as statistics; any other status is handed,
                        // with the whole bean, to LoginHelper.Error.
                        if (commonBean.getStatus() == 200) {
                            Yeji yeji = GsonUtil.fromJson(commonBean.getData(), Yeji.class);
                            if (EmptyUtils.isNotEmpty(yeji)) {
                                // When EmptyUtils.isEmpty judges a count empty, 0 is shown
                                // instead; otherwise the int is shown as decimal text.
                                stvBbs.setRightString((EmptyUtils.isEmpty(yeji.getReserve()) ? 0 : yeji.getReserve()) + "");
                                stvYxds.setRightString((EmptyUtils.isEmpty(yeji.getCheck()) ? 0 : yeji.getCheck()) + "");
                                stvWxds.setRightString((EmptyUtils.isEmpty(yeji.getInvalid_check()) ? 0 : yeji.getInvalid_check()) + "");
                                stvQys.setRightString((EmptyUtils.isEmpty((yeji.getContact())) ? 0 : yeji.getContact()) + "");
                                // getText scales the fraction by 100 and returns a whole number;
                                // no percent sign is added here.
                                tvYeYxdk.setText(getText(yeji.getPercent_check()));
                                tvYeQy.setText(getText(yeji.getPercent_contact()));

                            }
                        } else {
                            LoginHelper.Error(YeJiActivity.this, commonBean);
                        }
                    }
                });

    }

    /**
     * The product r * 100 is rounded to the nearest integer by rint, where halves go to even, and
     * then converted to long by Math.round. For example, 0.456 gives 45.6, then 46, shown as "46",
     * and 0.125 gives 12.5, then 12. When EmptyUtils.isNotEmpty rejects r, the result is "0".
     */
    @NonNull
    private String getText(double r) {
        return (EmptyUtils.isNotEmpty(r)) ? (Math.round(Math.rint(r * 100)) + "") : "0";
    }

    /**
     * Network changes trigger no refetch; data is requested only from init and from tab clicks.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * Receives the data part of a status-200 response through GsonUtil.fromJson; onResponse reads
     * its four counts and two rates into the views.
     */
    public class Yeji {

        private int reserve;
        private int check;
        private int invalid_check;
        private int contact;
        /**
         * Rates are fractions that getText multiplies by 100 for display.
         */
        private double percent_check;
        private double percent_contact;

        public int getReserve() {
            return reserve;
        }

        public void setReserve(int reserve) {
            this.reserve = reserve;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public int getInvalid_check() {
            return invalid_check;
        }

        public void setInvalid_check(int invalid_check) {
            this.invalid_check = invalid_check;
        }

        public int getContact() {
            return contact;
        }

        public void setContact(int contact) {
            this.contact = contact;
        }

        public double getPercent_check() {
            return percent_check;
        }

        public void setPercent_check(double percent_check) {
            this.percent_check = percent_check;
        }

        public double getPercent_contact() {
            return percent_contact;
        }

        public void setPercent_contact(double percent_contact) {
            this.percent_contact = percent_contact;
        }
    }
}
