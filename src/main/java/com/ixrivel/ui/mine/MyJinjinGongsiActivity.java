/*
 * Shows the company the user is bound to, and lets them start unbinding from it. init reads
 * company_id and account from the launching intent, loads the saved login and registers the screen
 * with the application's lifecycle helper. Every onResume sends company_id with the login's uid
 * and token to the UserCompany endpoint. On status 200 it parses the data into jinjinGongsi, fills
 * the name, address and contact views, and shows an audit label taken from the login. The
 * right-hand text, labelled unbind, opens UnbundlingCompanyActivity with the company code from the
 * last successful lookup and the account.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.JinjinGongsi;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MyJinjinGongsiActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_my_zhuantia)
    TextView tvMyZhuantia;
    @InjectView(R.id.tv_my_gongsi)
    TextView tv_my_gongsi;

    @InjectView(R.id.tv_my_adress)
    TextView tv_my_adress;
    @InjectView(R.id.tv_my_man)
    TextView tv_my_man;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Each string in this list becomes the left text of one row in the adapter that setZjjl
     * builds.
     */
    ArrayList<String> allList = new ArrayList<>();
    /**
     * getShowData reads uid and token from this without a null check, so it must be loaded before
     * the first onResume request.
     */
    Login login;

    private RecyclerAdapter adapter;

    /**
     * Comes from the intent; when it is missing or empty, no request is sent and only a toast is
     * shown.
     */
    String company_id;
    String account;
    /**
     * Stays null until a status-200 response parses into it, and it keeps its last value if a
     * later request fails.
     */
    JinjinGongsi jinjinGongsi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_jinjin_gongsi;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("我的经纪公司");
        tvRightTxt.setText("解绑");

        LinearLayoutManager s = new LinearLayoutManager(this);
        s.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(s);
        // Both extras may be absent; getStringExtra then gives null, which getShowData treats as
        // no company.
        company_id = getIntent().getStringExtra("company_id");

        account = getIntent().getStringExtra("account");
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(-1);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        login = SharedPreferencesUtil.getLogin(this.getApplicationContext());
        // The screen is registered here so that the back tap can close it through the same helper.
        MyApplication.getInstance().getActivityLifecycleHelper().addActivity(this);
    }

    @OnClick({R.id.tv_left_back, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;

            case R.id.tv_right_txt:
                // Takes the company code from the last successful lookup; until one has returned
                // data there is nothing to unbind from.
                if (jinjinGongsi == null) break;
                Intent intent = new Intent(MyJinjinGongsiActivity.this, UnbundlingCompanyActivity.class);
                intent.putExtra("code",jinjinGongsi.getCompany_code());
                intent.putExtra("account", account);
                startActivity(intent);
                break;
        }
    }

    private void setZjjl() {
        // Builds a single-layout adapter over allList, casting each item to String and putting it
        // into the row's SuperTextView.
        adapter = new RecyclerAdapter(MyJinjinGongsiActivity.this, allList, new int[]{R.layout.common_super_text}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {

                SuperTextView stv = helper.getView(R.id.stv_context);
                String gs = (String) item;
                stv.setLeftString(gs);
            }
        };
        xRecyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both turned off, so the list shows only what is in
        // allList.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
    }

    /**
     * Asks the server for the company record and fills the three text views from it; any other
     * outcome shows a toast or goes to LoginHelper.
     */
    public void getShowData() {
        if (EmptyUtils.isEmpty(company_id)) {
            com.luck.custom.toast.T.showAnimToast(MyJinjinGongsiActivity.this.getApplicationContext(), "该用户不存在经纪公司");
        } else {
            OkHttpUtils
                    .post()
                    .url(Contents.UserCompany)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("company_id", company_id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network failure the views and jinjinGongsi keep their earlier
                            // values.
                            com.luck.custom.toast.T.showAnimToast(MyJinjinGongsiActivity.this.getApplicationContext(),"获取数据失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MyLogger.d(response);
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            // Only status 200 counts as success; any other status goes to
                            // LoginHelper.Error together with the parsed bean.
                            if (commonBean.getStatus() == 200) {
                                // The data field goes through OtherUtils.JieString before it is
                                // parsed as a JinjinGongsi.
                                jinjinGongsi = GsonUtil.fromJson(OtherUtils.JieString(commonBean.getData()), JinjinGongsi.class);
                                if (EmptyUtils.isNotEmpty(jinjinGongsi)) {
                                    tv_my_gongsi.setText(jinjinGongsi.getCompany_name());
                                    tv_my_adress.setText(jinjinGongsi.getAddr());
                                    tv_my_man.setText(jinjinGongsi.getContact());
                                    jinjinGongsi.getCompany_code();
                                }
                            } else {
                                LoginHelper.Error(MyJinjinGongsiActivity.this,commonBean);
                            }
                        }
                    });
        }

    }

    /**
     * Connectivity changes are ignored; the company data reloads only in onResume.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so coming back from the unbinding screen shows fresh
        // company data.
        getShowData();
        if (EmptyUtils.isNotEmpty(login)) {
            String is_assistant = login.getIs_assistant();
            // The audit label is set only for a non-assistant login ("0") in group "1"; otherwise
            // the status view keeps its layout text.
            if ("0".equals(is_assistant)) {
                String group = login.getGroup();
                // audit is a numeric code, and values 0 to 6 each pick a label; for example, 3
                // shows approved. Any other value leaves the text unchanged.
                int audit = login.getAudit();
                if("1".equals(group)){
                    // show the audit state
                    switch (audit) {
                        case 0:
                            tvMyZhuantia.setText("未提审");
                            break;
                        case 1:
                            tvMyZhuantia.setText("审核中");
                            break;
                        case 2:
                            tvMyZhuantia.setText("审核拒绝");
                            break;
                        case 3:
                            tvMyZhuantia.setText("审核通过");
                            break;
                        case 4:
                            tvMyZhuantia.setText("解除绑定审核中");
                            break;
                        case 5:
                            tvMyZhuantia.setText("解除绑定");
                            break;
                        case 6:
                            tvMyZhuantia.setText("绑定经纪公司审核中");
                            break;
                    }
                }
            }
        }
    }
}
