/*
 * Collects a note about a customer and posts it together with the customer id and audit value from
 * the intent. onViewClicked either closes the screen or asks for confirmation in an AlertDialog.
 * It asks only after checking that the note is non-empty and the network is available. Only the
 * positive button calls ActionYouxiaoOrWuDaikan, whose response either closes the screen on status
 * 200 or hands any other status to LoginHelper.Error.
 */
package com.ixrivel.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WuXiaoActivity extends BaseActivity {


    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.et_content)
    EditText etContent;
    /**
     * Both values come from intent extras in init and are sent unchanged; a missing extra leaves
     * the field null.
     */
    private String customer_id;
    private String audit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wuxiao;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("客户确定");
        // INVISIBLE hides the right-hand text but keeps its space in the header layout.
        tvRightTxt.setVisibility(View.INVISIBLE);

        customer_id = getIntent().getStringExtra("customer_id");//客户id
        audit = getIntent().getStringExtra("audit");

    }


    @OnClick({R.id.tv_left_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_sure:
                // Declared final so the dialog's listener can still read it when the user confirms
                // later.
                final String content = etContent.getText().toString().trim();

                if (EmptyUtils.isEmpty(content)) {
                    T.showAnimToast(getApplicationContext(), "请写点什么吧");
                    return;
                }

                // The network check runs before the dialog is built, so when offline the user gets
                // the network_warn toast and is never offered the confirmation.
                if (MyApplication.getInstance().isNetworkAvailable()) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("请点击确定后完成此项操作？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActionYouxiaoOrWuDaikan(customer_id, audit, content);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Empty on purpose: the dialog closes and nothing is sent.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                            .show();
                } else {
                    T.showAnimToast(getApplicationContext(), getString(R.string.network_warn));
                }
                break;
        }
    }

    /**
     * Sends uid and token from login, plus customer_id, audit and the trimmed note as checkinfo,
     * to Contents.CustomerEffective.
     */
    public void ActionYouxiaoOrWuDaikan(String customer_id, String audit, String checkinfo) {

        OkHttpUtils.post()
                .url(Contents.CustomerEffective)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("customer_id", customer_id)
                .addParams("audit", audit)
                .addParams("checkinfo", checkinfo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only shows a toast; the screen stays open, so the
                        // user can confirm again.
                        T.showAnimToast(getApplicationContext(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // On 200 the server message is toasted and the screen closes; any other
                        // status passes the parsed bean to LoginHelper.Error.
                        if (commonBean.getStatus() == 200) {
                            T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                            //关闭本页面
                            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(WuXiaoActivity.this);
                        } else {
                            //登录异常
                            LoginHelper.Error(WuXiaoActivity.this, commonBean);
                        }
                    }
                });
    }
}
