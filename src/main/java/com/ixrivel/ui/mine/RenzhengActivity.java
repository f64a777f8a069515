/*
 * Runs an identity verification screen. On start it asks the server for the user's verification
 * record, shows its ID number and card photos, and keeps the returned audit code in audit. Tapping
 * either photo opens an image picker; the picked image is compressed into myZhengFile or myFanFile
 * and previewed. The confirm button posts the ID number, uid, token and any picked files to the
 * create or the edit endpoint, chosen from audit, and closes the screen on status 200. Both
 * requests are built by getPostFormBuilder and share loadingDialog.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.Authorization;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.WebActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.ImageLoaderUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.Luban;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

/**
 * The InjectView fields are filled by RenzhengActivity$$ViewInjector's inject and cleared by its
 * reset.
 */
public class RenzhengActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.et_shenfen_card)
    EditText etShenfenCard;
    @InjectView(R.id.iv_zheng_img)
    FrescoImageView ivZhengImg;
    @InjectView(R.id.iv_fan_img)
    FrescoImageView ivFanImg;
    @InjectView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @InjectView(R.id.tv_xieyi)
    TextView tvXieyi;
    private SweetAlertDialog loadingDialog;

    /**
     * Request codes passed to the picker and matched in onActivityResult to tell the front photo
     * from the back one.
     */
    private final static int REQUEST_ZHANG = 0; // 身份证正
    private final static int REQUEST_FANG = 1; // 身份证反
    /**
     * Null until a photo is picked; submit attaches each file only when present, so a submit with
     * no new photos sends just the ID number.
     */
    File myZhengFile;
    File myFanFile;
    ImgSelConfig config;
    /**
     * Recomputed from audit on every submit, so the value set while querying is overwritten before
     * it selects the endpoint.
     */
    boolean isEdit = false;
    /**
     * Holds the audit code from the query reply, compared as a string; it stays empty until that
     * reply arrives.
     */
    String audit = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("身份认证");
        tvRightTxt.setText("确定");
        loadingDialog = new SweetAlertDialog(this);
        // Loading an empty URI shows the placeholder image until the query reply supplies the real
        // photos.
        ivZhengImg.loadView("", R.mipmap.img_my_shenfenzheng);
        ivFanImg.loadView("", R.mipmap.img_my_shenfenzheng);

        Drawable drawable = getResources().getDrawable(R.drawable.cb_bg);
        // setCompoundDrawables draws with the drawable's own bounds, so without these 30 by 30
        // bounds the checkbox image would not appear.
        drawable.setBounds(0, 0, 30, 30);
        cbXieyi.setCompoundDrawables(drawable, null, null, null);
        // One picker config serves both photo slots; needCrop(false) means the returned path is
        // the uncropped image.
        config = new ImgSelConfig.Builder(this, ImageLoaderUtils.getInstance())
                // 是否多选
                .multiSelect(true)
                .multiSelect(false)
                .btnTextColor(Color.WHITE) // 确认按钮文字颜色
                .statusBarColor(getResources().getColor(R.color.login_button_bg)) // 设置status_bar颜色
                .backResId(R.mipmap.common_brn_arrow_left) // 设置返回image
                .title("选择图片") // 设置顶部title
                .titleColor(Color.WHITE) // 设置title字体
                .titleBgColor(Color.parseColor("#3F51B5")) // 设置titleBar background
                .allImagesText("所有图片") // 设置“所有图片”文字
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();

        // 协议复选框始终保持选中
        cbXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // CompoundButton ignores setChecked when the state is unchanged, so this call does
                // not trigger the listener again in a loop.
                cbXieyi.setChecked(true);
            }
        });

        // Must run after loadingDialog is created, because QueryAuthorization shows it first.
        QueryAuthorization();
    }

    @OnClick({R.id.tv_left_back, R.id.iv_zheng_img, R.id.iv_fan_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.iv_zheng_img://正面
                ImgSelActivity.startActivity(this, config, REQUEST_ZHANG);
                break;
            case R.id.iv_fan_img://反面
                ImgSelActivity.startActivity(this, config, REQUEST_FANG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ZHANG && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen paths as a string list under the "result" extra.
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                MyLogger.d(path);
                // The compressed file, not the picked original, is what submit uploads; if the
                // list held two paths, the second one's compressed file would replace the first.
                myZhengFile = Luban.get(getApplicationContext())
                        .load(new File(path))                     //传入要压缩的图片
                        .putGear(3)      //设定压缩档次
                        .launch();
                ivZhengImg.setImageURI(Uri.parse("file://" + path), R.mipmap.img_my_shenfenzheng);
            }
        }
        if (requestCode == REQUEST_FANG && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                MyLogger.d(path);
                myFanFile = Luban.get(getApplicationContext())
                        .load(new File(path))                     //传入要压缩的图片
                        .putGear(3)      //设定压缩档次
                        .launch();
                ivFanImg.setImageURI(Uri.parse("file://" + path), R.mipmap.img_my_shenfenzheng);
            }
        }
    }

    @OnClick(R.id.tv_right_txt)
    public void onClick() {
        String card = etShenfenCard.getText().toString().trim();
        // An empty or blank ID number stops the submit here; the photos are not checked.
        if (EmptyUtils.isEmpty(card)) {
            T.showShort(getApplicationContext(), "身份证号不能为空");
        } else {
            // Example: audit "0" posts to Contents.Authorization; "2" posts to
            // Contents.EditAuthorization; "1" shows a waiting notice and sends nothing.
            if ("0".equals(audit)) {//无
                isEdit = false;
            } else if ("1".equals(audit)) {//审核中
                T.showShort(getApplicationContext(), "审核中，请等待");
                return;
            } else if ("2".equals(audit)) {//被拒绝
                isEdit = true;
            } else {
                // Any other code, including the empty string left when the query has not answered,
                // also selects the edit endpoint.
                isEdit = true;
            }
            PostFormBuilder postFormBuilder;
            if (isEdit) {
                postFormBuilder = getPostFormBuilder(Contents.EditAuthorization);
            } else {
                postFormBuilder = getPostFormBuilder(Contents.Authorization);
            }
            postFormBuilder.addParams("identification", card);
            // Shown before the request starts; each callback below dismisses it.
            loadingDialog.show();
            if (EmptyUtils.isNotEmpty(myZhengFile)) {
                postFormBuilder.addFile("pic1", myZhengFile.getName(), myZhengFile);
            }
            if (EmptyUtils.isNotEmpty(myFanFile)) {
                postFormBuilder.addFile("pic2", myFanFile.getName(), myFanFile);
            }
            postFormBuilder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The failure notice appears only when the dialog exists, since both
                    // statements sit inside this check.
                    if (EmptyUtils.isNotEmpty(loadingDialog)) {
                        loadingDialog.dismiss();
                        T.showShort(getApplicationContext(), "上传数据失败");
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    MyLogger.d(response);
                    CommonBean commonBean = GsonUtil.fromCommJson(response);
                    loadingDialog.dismiss();
                    T.showShort(getApplicationContext(), commonBean.getMessage());
                    // Only status 200 closes the screen; any other status leaves it open with the
                    // server's message shown.
                    if (commonBean.getStatus() == 200) {
                        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(RenzhengActivity.this);
                    }
                }
            });
        }

    }

    private PostFormBuilder getPostFormBuilder(String url) {
        // The saved login is read on every call, so both requests carry the current uid and token
        // as form fields.
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        return OkHttpUtils.post()
                .url(url)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken());
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    public void QueryAuthorization() {
        loadingDialog.show();
        PostFormBuilder postFormBuilder = getPostFormBuilder(Contents.QueryAuthorization);
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                    T.showShort(getApplicationContext(), "获取数据失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                MyLogger.d(response);
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                // On failure the dialog is closed and LoginHelper.Error handles the reply; the
                // fields keep their placeholders.
                if (commonBean.getStatus() == 200) {
                    loadingDialog.dismiss();
                    String data = OtherUtils.JieString(commonBean.getData());
                    Authorization authorization = GsonUtil.fromJson(data, Authorization.class);
                    audit = authorization.getAudit();
                    if (EmptyUtils.isNotEmpty(audit)) {
                        // Returning here skips the code that fills the form, so for "0" the
                        // placeholders and the empty ID field stay.
                        if ("0".equals(audit)) {//无，即可以上传
                            return;
                        } else if ("1".equals(audit)) {//审核中
                            T.showShort(getApplicationContext(), "审核中，请等待");
                        } else if ("2".equals(audit)) {//被拒绝
                            Toast.makeText(getApplicationContext(), "审核已拒绝原因：" + authorization.getAuditinfo() + ",请重新提交", Toast.LENGTH_LONG).show();
                            isEdit = true;
                        } else {//已审核，保存审核状态
                            // For any code other than 0, 1 or 2, the code is parsed as an integer
                            // into the login object, and that object is saved back to shared
                            // preferences as JSON.
                            login.setAudit(Integer.parseInt(audit));
                            SharedPreferencesUtil.saveLogin(getApplicationContext(), (new Gson()).toJson(login));
                        }
                    } else {
                        // A missing audit code is shown as under review, but the form is still
                        // filled below.
                        T.showShort(getApplicationContext(), "审核中，请等待");
                    }
                    // Shows the stored photo URLs, falling back to the card placeholder when they
                    // cannot be loaded.
                    ivZhengImg.loadView(authorization.getPic1(), R.mipmap.img_my_shenfenzheng);
                    ivFanImg.loadView(authorization.getPic2(), R.mipmap.img_my_shenfenzheng);
                    etShenfenCard.setText(authorization.getIdentification());
                } else {
                    loadingDialog.dismiss();
                    LoginHelper.Error(RenzhengActivity.this, commonBean);
                }
            }
        });
    }

    @OnClick(R.id.tv_xieyi)
    public void onViewClicked() {
        // Opens WebActivity with a title and the agreement URL passed as extras.
        Intent intent = new Intent(RenzhengActivity.this, WebActivity.class);
        intent.putExtra("title", "认证协议");
        intent.putExtra("url", Contents.RenzhiXieyi);
        startActivity(intent);
    }
}
