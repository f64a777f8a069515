/*
 * Lets a logged-in user write a diary entry with text and up to six photos and submit it to the
 * server. init sets the titles, requests storage and camera permission, and configures the photo
 * grid. The grid's delegate callbacks open the picker or the preview activity, and
 * onActivityResult feeds the selected paths back into the grid. Submitting goes through
 * submitRiZhi. It either posts the text at once via UserDiary, or first uploads compressed photos
 * via UserUpload and then chains into UserDiary with the returned paths joined by "|". While
 * requests run, the submit button is disabled and a loading dialog is shown. Error and non-200
 * paths re-enable the button; success finishes the activity.
 */
package com.ixrivel.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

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
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.Luban;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.NoDoubleClickListener;
import com.ixrivel.utils.NoDoubleClickUtils;
import com.ixrivel.utils.OtherUtils;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class AddRiZhiNewActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    /**
     * Sent with the picker intent and matched in onActivityResult to append the picked paths to
     * the grid.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_content)
    EditText tvContent;
    @InjectView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    /**
     * Matched in onActivityResult to replace the grid's whole data with the list the preview
     * returns.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Holds the latest list returned by the picker or the preview; each successful result replaces
     * it rather than adding to it.
     */
    ArrayList<String> Pathlist = new ArrayList<String>();
    /**
     * Created in init and shown while a submit's requests are in flight; the request callbacks
     * dismiss it.
     */
    private SweetAlertDialog loadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_rizhi_new;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("日志");
        tvRightTxt.setText("提交");
        loadingDialog = new SweetAlertDialog(this);
        // Asks for storage and camera access at startup. Only a denial has an effect, a toast; the
        // granted and rationale callbacks do nothing.
        String permissions[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionUtil.getInstance().request(this, permissions, new PermissionResultAdapter() {
            @Override
            public void onPermissionGranted(String... permissions) {
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                T.showAnimToast(getApplicationContext(), "权限不全，请打开权限");
            }

            @Override
            public void onRationalShow(String... permissions) {
            }
        });

        // Six is the cap that also bounds how many photos the picker may return and how many file
        // parts UserUpload sends.
        snplMomentAddPhotos.setMaxItemCount(6);
        snplMomentAddPhotos.setEditable(true);
        snplMomentAddPhotos.setPlusEnable(true);
        snplMomentAddPhotos.setSortable(true);
        snplMomentAddPhotos.setDelegate(this);
        // Empties the grid's backing list so the screen starts with no photos.
        snplMomentAddPhotos.getData().clear();
        // A click must pass both NoDoubleClickListener and NoDoubleClickUtils.isDoubleClick before
        // submitRiZhi runs.
        tvRightTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    submitRiZhi();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without an intent leave the grid unchanged. Both request
        // codes read the selected paths with getSelectedImages.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Pathlist = BGAPhotoPickerActivity.getSelectedImages(data);
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:
                    snplMomentAddPhotos.addMoreData(Pathlist);
                    break;
                case REQUEST_CODE_PHOTO_PREVIEW:
                    snplMomentAddPhotos.setData(Pathlist);
                    break;
            }
        }
    }

    /**
     * One element of the upload response's data list, filled by Gson from the JSON fields of the
     * same names; of these fields only path is read, by getPath.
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

    /**
     * Joins each image's path with "|"; for example, paths a.jpg and b.jpg give "a.jpg|b.jpg". An
     * empty list leaves txt null, which UserUpload avoids by checking for emptiness first.
     */
    public String getPath(ArrayList<Image> Pathamin) {
        String txt = null;
        for (int i = 0; i < Pathamin.size(); i++) {
            if (i == 0) {
                txt = Pathamin.get(i).getPath();
            } else {
                txt += "|" + Pathamin.get(i).getPath();
            }
        }
        return txt;
    }

    /**
     * Posts uid, token, content and, when filename is not empty, pictures to Contents.UserDiary.
     * Text-only entries pass null, so pictures is left out. On status 200 it shows the server's
     * message and finishes the activity. Otherwise it re-enables submit and hands the bean to
     * LoginHelper.Error.
     */
    public void UserDiary(String content, String filename) {
        tvRightTxt.setEnabled(false);
        // Reached either straight from submitRiZhi, where the dialog is already showing, or from
        // UserUpload's success; in both cases the dialog stays visible until a callback dismisses
        // it.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", login.getUid());
        params.put("token", login.getToken());

        if (EmptyUtils.isNotEmpty(filename)) {
            params.put("pictures", filename);
        }
        params.put("content", content);

        // tag(this) labels the request with this activity, so OkHttpUtils can cancel it by that
        // tag.
        PostFormBuilder FormBuilder = OkHttpUtils.post().url(Contents.UserDiary).tag(this);
        FormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The button is restored only inside this check, together with dismissing the
                // dialog and showing a failure toast.
                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                    tvRightTxt.setEnabled(true);
                    tvRightTxt.setClickable(true);
                    loadingDialog.dismiss();
                    T.showAnimToast(getApplicationContext(), "提交失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                MyLogger.d(response);
                loadingDialog.dismiss();
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                if (commonBean.getStatus() == 200) {
                    T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(AddRiZhiNewActivity.this);
                } else {
                    tvRightTxt.setEnabled(true);
                    tvRightTxt.setClickable(true);
                    LoginHelper.Error(AddRiZhiNewActivity.this, commonBean);
                }
            }
        });
    }

    /**
     * Compresses each selected photo with Luban at gear 3 and adds it to the upload request as a
     * file part. launch() returns the compressed File directly, so all compression runs on the
     * calling thread before the request is sent. Only on status 200 with a non-empty data list
     * does it go on to UserDiary, so the diary post always carries the uploaded paths.
     */
    public void UserUpload(String Content, ArrayList<String> pathlist) {
        tvRightTxt.setEnabled(false);
        tvRightTxt.setClickable(false);
        PostFormBuilder FormBuilder = getPostFormBuilder();
        File mfile;
        MyLogger.d(pathlist.toString());
        if (null != pathlist) {
            for (int i = 0; i < pathlist.size(); i++) {
                mfile = Luban.get(getApplicationContext())
                        .load(new File(pathlist.get(i)))
                        .putGear(3)
                        .launch();
                // Part names follow the index: three photos give pic0, pic1 and pic2, each with
                // the compressed file's own name.
                FormBuilder.addFile("pic" + i, mfile.getName(), mfile);
            }
        }
        FormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                    tvRightTxt.setEnabled(true);
                    tvRightTxt.setClickable(true);
                    T.showAnimToast(getApplicationContext(), "上传图片失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                MyLogger.d(response);
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                if (commonBean.getStatus() == 200) {
                    // The data field is parsed as a list of Image, and their paths are joined for
                    // the pictures parameter of the diary request.
                    ArrayList<Image> Pathamin = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<Image>>() {
                    });
                    if (EmptyUtils.isNotEmpty(Pathamin) && !Pathamin.isEmpty()) {
                        String d = getPath(Pathamin);
                        UserDiary(Content, d);
                    }
                } else {
                    // A non-200 upload ends the submit here: the dialog closes, the button is
                    // usable again, and LoginHelper.Error handles the bean.
                    loadingDialog.dismiss();
                    tvRightTxt.setEnabled(true);
                    tvRightTxt.setClickable(true);
                    LoginHelper.Error(AddRiZhiNewActivity.this, commonBean);
                }
            }
        });
    }

    /**
     * Base upload request to Contents.UploadDiarypic, carrying the login's uid and token;
     * UserUpload adds the file parts.
     */
    private PostFormBuilder getPostFormBuilder() {
        return OkHttpUtils.post().url(Contents.UploadDiarypic).tag(
                this).addParams("uid", login.getUid()).addParams("token", login.getToken());
    }


    /**
     * Requests storage and camera access in the same way as init; only a denial shows a toast.
     */
    private void choicePhotoWrapper() {
        String permissions[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionUtil.getInstance().request(this, permissions, new PermissionResultAdapter() {
            @Override
            public void onPermissionGranted(String... permissions) {
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                T.showAnimToast(getApplicationContext(), "权限不全，请打开权限");
            }

            @Override
            public void onRationalShow(String... permissions) {
            }
        });
    }


    /**
     * 按钮点击事件
     */
    @OnClick({R.id.tv_left_back})
    public void onClick(View v) {
        // isFastDoubleClick adds a further guard on top of the injector's debouncing. Back closes
        // the screen through the application's lifecycle helper.
        if (!OtherUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.tv_left_back:
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(AddRiZhiNewActivity.this);
                    break;
            }
        }
    }

    /**
     * Checks the network and then the trimmed text; each check that fails shows a toast and sends
     * nothing. If both pass, it locks the button, shows the dialog and picks a path. With photos
     * in the grid it calls UserUpload; with none, or a null list, it calls UserDiary without
     * pictures.
     */
    private void submitRiZhi() {
        if (!MyApplication.getInstance().isNetworkAvailable()) {
            T.showAnimToast(getApplicationContext(), "没有网络");
            return;
        }
        String content = tvContent.getText().toString().trim();
        if (EmptyUtils.isEmpty(content)) {
            T.showAnimToast(getApplicationContext(), "日志内容不能为空");
            return;
        }
        // Keeps a stray tap outside from dismissing the dialog while the button is disabled and a
        // request is running.
        loadingDialog.setCanceledOnTouchOutside(false);
        tvRightTxt.setEnabled(false);
        tvRightTxt.setClickable(false);
        loadingDialog.show();
        ArrayList<String> pathlist = snplMomentAddPhotos.getData();
        if (null != pathlist) {
            if (!pathlist.isEmpty()) {
                UserUpload(content, pathlist);
            } else {
                UserDiary(content, null);
            }
        } else {
            UserDiary(content, null);
        }
    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped photo from the grid, which frees one slot for the next pick.
        snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        // The picker gets a folder on external storage for camera shots and a limit of remaining
        // slots: with 2 photos already in the grid it allows 6 - 2 = 4 more. This is why its
        // result is appended.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens with the full list as both the displayed and the selected list, at the
        // tapped position; its result replaces the grid's data.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, snplMomentAddPhotos.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);

    }

}
