/*
 * Lets the user write a diary entry with up to three pictures and submit it. Each picture slot
 * opens the image picker with its own request code; onActivityResult compresses the pick, and
 * UserUpload posts it, stores the server path in Pathlist and reveals the next slot. Submitting
 * posts the trimmed text plus the stored paths through UserDiary, and success closes the screen.
 * The loading dialog is shown before each request and dismissed in its callbacks.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.ImageLoaderUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.Luban;
import com.ixrivel.utils.MyLogger;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

/**
 * 日志
 */

public class AddRiZhiActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.item_img1)
    FrescoImageView itemImg1;
    @InjectView(R.id.item_img2)
    FrescoImageView itemImg2;
    @InjectView(R.id.item_img3)
    FrescoImageView itemImg3;
    @InjectView(R.id.tv_content)
    EditText tvContent;

    /**
     * Shared by upload and submit; the callbacks of both requests dismiss it.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * Picker settings built once in init and reused for all three slots.
     */
    ImgSelConfig config;

    /**
     * Server paths of uploaded pictures, indexed by slot minus one.
     */
    ArrayList<String> Pathlist = new ArrayList<>(); // 图片路径

    /**
     * Request codes for the picker; onActivityResult and UserUpload map them back to slots 1 to 3.
     */
    private int ITEM_IMG1 = 1;
    private int ITEM_IMG2 = 2;
    private int ITEM_IMG3 = 3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_rizhi;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Slots 2 and 3 start hidden and are revealed one at a time as earlier uploads succeed.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("日志");
        tvRightTxt.setText("提交");
        loadingDialog = new SweetAlertDialog(this);
        itemImg2.setVisibility(View.GONE);
        itemImg3.setVisibility(View.GONE);

        // One configuration serves every slot; the second multiSelect call passes false after the
        // first passed true, and the camera entry is enabled.
        config = new ImgSelConfig.Builder(this, ImageLoaderUtils.getInstance())
                .multiSelect(true)// 是否多选
                .multiSelect(false)//设置单选
                .btnTextColor(Color.WHITE)//设置确认按钮文字颜色
                .statusBarColor(getResources().getColor(R.color.login_button_bg))//状态栏背景颜色

                .backResId(R.mipmap.common_brn_arrow_left)//设置返回键图标
                .title("选择图片")//设置标题
                .titleColor(Color.WHITE)//设置标题文字颜色
                .titleBgColor(Color.parseColor("#3F51B5"))//标题栏背景颜色

                .allImagesText("所有图片")//全部图片的标题
                .cropSize(1, 1, 200, 200)//剪切比例 宽高
                .needCrop(false)//不剪切
                .needCamera(true)//显示相机
                .maxNum(9)//最大选择图片数量
                .build();

    }

    /**
     * Only a successful result with data is handled. Every returned path is compressed with Luban
     * at gear 3, and mfile keeps the last one, which is the single pick when one image comes back.
     * The request code chosen in onClick selects the slot passed to UserUpload; other codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File mfile = null;
        if (resultCode == RESULT_OK && data != null) {
            //压缩上传
            ArrayList<String> pathList = data.getStringArrayListExtra("result");

            for (String path : pathList) {
                mfile = Luban.get(getApplicationContext()).load(new File(path)).putGear(3)
                        .launch();// 单张
            }

            switch (requestCode) {
                case 1:
                    UserUpload(mfile, ITEM_IMG1);
                    break;
                case 2:
                    UserUpload(mfile, ITEM_IMG2);
                    break;
                case 3:
                    UserUpload(mfile, ITEM_IMG3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取图片的路径，以“|”分隔
     */
    public String getPath() {
        // Returns null for an empty list, which UserDiary treats as no pictures; e.g. ["a.jpg",
        // "b.jpg"] gives "a.jpg|b.jpg".
        String txt = null;
        for (int i = 0; i < Pathlist.size(); i++) {
            if (i == 0) {
                txt = Pathlist.get(i);
            } else {
                txt = txt + "|" + Pathlist.get(i);
            }
        }
        return txt;
    }

    /**
     * 用户日志
     */
    public void UserDiary(String content) {
        // uid and token come from the inherited login object; pictures is sent only when at least
        // one upload succeeded.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", login.getUid());
        params.put("token", login.getToken());
        String txt = getPath();
        if (EmptyUtils.isNotEmpty(txt)) {
            params.put("pictures", txt);
        }
        params.put("content", content);

        OkHttpUtils.post().url(Contents.UserDiary)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // The loading dialog shown by onClick is dismissed and a failure toast shown,
                    // both only when the dialog reference is set.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (EmptyUtils.isNotEmpty(loadingDialog)) {
                            loadingDialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "提交失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLogger.d(response);
                        loadingDialog.dismiss();
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        // Success toasts the server message and closes the screen; any other
                        // status goes to LoginHelper.Error with the parsed bean.
                        if (bean.getStatus() == 200) {// 成功
                            T.showAnimToast(getApplicationContext(), bean.getMessage());
                            MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(AddRiZhiActivity.this);
                        } else {
                            LoginHelper.Error(AddRiZhiActivity.this, bean);
                        }
                    }

                });
    }

    /**
     * 图片上传
     */
    public void UserUpload(File mfile, final int type) {
        // The dialog stays up until one of the callbacks below dismisses it.
        loadingDialog.show();
        OkHttpUtils.post().url(Contents.UploadDiarypic)
                .tag(this)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addFile("pic", mfile.getName(), mfile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (EmptyUtils.isNotEmpty(loadingDialog)) {
                            loadingDialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "提交失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLogger.d(response);
                        loadingDialog.dismiss();
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        if (bean.getStatus() == 200) {// 成功
                            // data is parsed as a list of Image records and only the first one's
                            // path is used. The relative path is kept for submission, while the
                            // displayed URL prefixes Contents.HTTPS and a slash; e.g. path p/1.jpg
                            // is shown from Contents.HTTPS + "/p/1.jpg".
                            ArrayList<Image> list = GsonUtil.fromJson(bean.getData(), new TypeToken<ArrayList<Image>>() {});
                            if (EmptyUtils.isNotEmpty(list) && !list.isEmpty()) {
                                String path = list.get(0).getPath();
                                String iamgePath = Contents.HTTPS + "/" + path;
                                // Inserting at type - 1 needs at least type - 1 entries already
                                // present; slot n only becomes visible after slot n-1 has uploaded
                                // and is disabled once filled, which keeps that order.
                                Pathlist.add(type - 1, path);

                                // Each branch shows the uploaded image with a placeholder
                                // resource, disables its slot against re-picking, and reveals the
                                // next slot; slot 3 reveals nothing.
                                switch (type) {
                                    case 1:
                                        itemImg1.loadView(iamgePath, R.mipmap.img_my_shenfenzheng);
                                        itemImg1.setEnabled(false);
                                        itemImg2.setVisibility(View.VISIBLE);

                                        if (itemImg3.getVisibility() == View.VISIBLE) {
                                        } else {
                                            itemImg3.setVisibility(View.GONE);
                                        }

                                        break;
                                    case 2:
                                        itemImg2.loadView(iamgePath, R.mipmap.img_my_shenfenzheng);
                                        itemImg2.setEnabled(false);
                                        itemImg3.setVisibility(View.VISIBLE);

                                        break;
                                    case 3:
                                        itemImg3.loadView(iamgePath, R.mipmap.img_my_shenfenzheng);
                                        itemImg3.setEnabled(false);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        } else {
                            LoginHelper.Error(AddRiZhiActivity.this, bean);
                        }
                    }

                });
    }

    /**
     * Picker launches pass the slot's request code, which comes back in onActivityResult; submit
     * rejects blank text after trimming, then shows the loading dialog that UserDiary's callbacks
     * dismiss.
     */
    @OnClick({R.id.tv_left_back, R.id.item_img1, R.id.item_img2, R.id.item_img3, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back://返回
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;

            case R.id.item_img1://选择图片
                ImgSelActivity.startActivity(this, config, ITEM_IMG1);
                break;
            case R.id.item_img2://选择图片
                ImgSelActivity.startActivity(this, config, ITEM_IMG2);
                break;
            case R.id.item_img3://选择图片
                ImgSelActivity.startActivity(this, config, ITEM_IMG3);
                break;
            case R.id.tv_right_txt://提交
                String content = tvContent.getText().toString().trim();
                if (EmptyUtils.isEmpty(content)) {
                    T.showAnimToast(getApplicationContext(), "日志内容不能为空");
                    return;
                }
                loadingDialog.show();
                UserDiary(content);
                break;
            default:
                break;
        }
    }

    /**
     * Shape of one entry in the upload response's data array, filled by GsonUtil; only path is
     * read in this screen.
     */
    public class Image {

        private String key;
        private String name;
        private String savename;
        private String savepath;
        private String path;
        private int size;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSavename() {
            return savename;
        }

        public void setSavename(String savename) {
            this.savename = savename;
        }

        public String getSavepath() {
            return savepath;
        }

        public void setSavepath(String savepath) {
            this.savepath = savepath;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
