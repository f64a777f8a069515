/*
 * Shows the about screen: on start, when the network is up, it fetches the about text and checks
 * the server for a newer version in two independent asynchronous posts. The about text lands in
 * aboutWebview. The version check writes a status into aboutVersion and, when the server answers
 * 200, offers an update dialog whose confirm button starts downloading from the returned URL.
 * Tapping the version line repeats the check.
 */
package com.ixrivel.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.custom.toast.T;
import com.pgyersdk.update.UpdateManagerListener;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Upload;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.about_version)
    TextView aboutVersion;
    /**
     * Bound to about_tv; receives the about text or the failure message.
     */
    @InjectView(R.id.about_tv)
    TextView aboutWebview;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Without network neither request is sent, so the about text and the version line keep what
     * the layout gives them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("关于我们");
        tvRightTxt.setVisibility(View.INVISIBLE);
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            T.showAnimToast(getApplicationContext(), "没有网络");
        } else {
            initData();
            upApp();//app更新
        }
    }

    public void initData() {

        OkHttpUtils.post().url(Contents.AboutPost).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (EmptyUtils.isNotEmpty(aboutVersion)) {
                    aboutWebview.setText("关于我们获取失败");
                }
            }

            // The body's extra field is itself a JSON string, so it is parsed a second time to
            // reach msg; e.g. extra {"msg":"Hi"} shows as four spaces then Hi. Other statuses go
            // to LoginHelper.Error, and malformed JSON is only printed.
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        String extra = jsonObject.getString("extra");
                        JSONObject jsonObject1 = new JSONObject(extra);
                        String msg = jsonObject1.getString("msg");
                        aboutWebview.setText("    " +msg );
                    } else {
                        LoginHelper.Error(AboutUsActivity.this, GsonUtil.fromCommJson(response));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Closes through the application's lifecycle helper instead of calling finish directly.
     */
    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }


    /**
     * 检查版本
     */
    private void upApp() {
        // Sends the current version name and a device value of "2"; the server's status alone
        // decides the outcome.
        OkHttpUtils
                .post()
                .url(Contents.Check_update)
                .addParams("version", Contents.version_name)
                .addParams("device", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(getApplicationContext(), "后台获取版本失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // Here status 200 means a newer version exists: the label is marked and
                        // data is parsed into an Upload for the dialog text and download URL; any
                        // other status marks the label as current.
                        if (commonBean.getStatus() == 200) {
                            aboutVersion.setText("V " + Contents.version_name+"    (有新版本)");

                            final Upload upload = GsonUtil.fromJson(commonBean.getData(), new TypeToken<Upload>() {});
                            // Cancel only closes the dialog; confirm hands the update URL to
                            // UpdateManagerListener.startDownloadTask with this activity as
                            // context.
                            new AlertDialog.Builder(AboutUsActivity.this)
                                    .setTitle("更新")
                                    .setMessage("版本：" + upload.getVersion() + "\n 更新内容：" + upload.getRemark())
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            UpdateManagerListener.startDownloadTask(AboutUsActivity.this, upload.getUpdate_url());
                                        }
                                    })
                                    .show();
                        } else {
                            aboutVersion.setText("V " + Contents.version_name+"    (已是最新版本)");
                        }
                    }
                });
    }

    /**
     * Each tap sends a fresh check, so the update dialog can appear again.
     */
    @OnClick(R.id.about_version)
    public void onViewClicked() {
        upApp();
    }

}
