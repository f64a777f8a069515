/*
 * Shows and edits the signed-in user's profile. init styles the gender buttons, builds the loading
 * dialog, asks for camera permission and then calls reUi. reUi reads the saved login, posts its
 * uid and token to fetch the profile, fills the form, and shows or hides rows according to the
 * user's assistant flag, group and type. Taps go to onClick: the avatar opens an image picker
 * whose result onActivityResult compresses into myHeadFile, the gender buttons set sex, and the
 * submit controls call saveInfo. saveInfo posts the form plus any new avatar file and closes the
 * screen on status 200. login, info, sex, myHeadFile and loadingDialog are the state these steps
 * share.
 */
package com.ixrivel.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MainActivity;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.UserInfo;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.ImageLoaderUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.Luban;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.SuperTextView;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.utils.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

/**
 * 编辑人员信息
 */
public class PeopleInfoActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.tv_jifen)
    TextView tv_jifen;
    @InjectView(R.id.sdv_header)
    FrescoImageView sdvHeader;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.tb_nan)
    RadioButton tbNan;
    @InjectView(R.id.rb_nv)
    RadioButton rbNv;
    @InjectView(R.id.stv_tel)
    SuperTextView stvTel;
    @InjectView(R.id.ll_jien)
    LinearLayout llJien;
    @InjectView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @InjectView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @InjectView(R.id.et_my_pinpai)
    EditText etMyPinpai;
    @InjectView(R.id.et_my_compan)
    EditText etMyCompan;
    @InjectView(R.id.ll_renzheng)
    LinearLayout llRenzheng;
    @InjectView(R.id.ll_bing_bank)
    LinearLayout llBingBank;
    @InjectView(R.id.stv_citiy)
    SuperTextView stvCitiy;
    @InjectView(R.id.ll_my_pinpai)
    LinearLayout llMyPinpai;
    @InjectView(R.id.ll_my_comp)
    LinearLayout llMyComp;
    @InjectView(R.id.et_email)
    EditText etEmail;
    @InjectView(R.id.ll_email)
    LinearLayout llEmail;
    @InjectView(R.id.et_my_yetai)
    EditText etMyYetai;
    @InjectView(R.id.ll_my_yetai)
    LinearLayout llMyYetai;
    /**
     * Starts true and is cleared only for profiles with group "1" and type "1". While it is false,
     * tapping the certification row opens nothing.
     */
    Boolean Isdian=true;
    /**
     * Avatar to upload. It stays null until an image is picked or captured, and saveInfo attaches
     * it as the "face" file only when it is set.
     */
    File myHeadFile;
    /**
     * Camera is the only permission init requests.
     */
    String[] permission = {Manifest.permission.CAMERA};
    /**
     * Profile parsed by reUi. It stays null until that request succeeds, which is why the bank-row
     * tap checks it before using the account.
     */
    UserInfo info;
    /**
     * Saved login whose uid and token authenticate both the load and the save request. reUi reads
     * it, and getPostFormBuilder reloads it if it is still null.
     */
    Login login;
    /**
     * Holds "0" until one of two things happens: the user taps a gender button ("1" for tbNan, "2"
     * for rbNv), or reUi copies the server's value. saveInfo always sends it, whichever of these
     * set it last.
     */
    String sex="0";
    /**
     * Set true when the loaded profile has a bank value and false when that value is empty.
     */
    boolean isBank;
    /**
     * One dialog shared by the load and save requests. onDestroy dismisses it and then sets it to
     * null.
     */
    private SweetAlertDialog loadingDialog;
    @Override
    protected int getContentViewId() {
        // The layout must contain every id that PeopleInfoActivity$$ViewInjector requires, or
        // binding fails.
        return R.layout.activity_people_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("个人信息");
        tvRightTxt.setText("提交");
        // Each button gets its own drawable with 30x30 bounds. setCompoundDrawables draws at
        // whatever bounds are already set on the drawable, unlike
        // setCompoundDrawablesWithIntrinsicBounds. Without setBounds, the drawables would have
        // zero size and show nothing.
        Drawable cb_bg= getResources().getDrawable(R.drawable.cb_bg);
        Drawable cb_bg1= getResources().getDrawable(R.drawable.cb_bg);
        cb_bg.setBounds(0, 0, 30, 30);
        cb_bg1.setBounds(0, 0, 30, 30);
        tbNan.setCompoundDrawables(cb_bg, null, null, null);
        rbNv.setCompoundDrawables(cb_bg1, null, null, null);
        // Must be built before reUi, which shows it at once. Calling reUi earlier would call show
        // on a null dialog.
        loadingDialog = new SweetAlertDialog(this);

        // Only a denial has a visible effect, a toast. The avatar tap opens the picker without
        // checking whether the permission was granted.
        PermissionUtil.getInstance().request(permission, new PermissionResultAdapter() {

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
        // Loading runs last, so the views, drawables and dialog it touches are already set up.
        reUi();
    }

    /**
     * Request code for the image picker. It differs from the 10 and 20 handled in the switch in
     * onActivityResult, so this result is handled only by the block after that switch.
     */
    private static final int REQUEST_CODE = 0x0000;

    @OnClick({R.id.tv_left_back, R.id.sdv_header, R.id.tv_edit,
            R.id.tb_nan, R.id.rb_nv, R.id.ll_jien, R.id.ll_renzheng,
            R.id.ll_bing_bank, R.id.tv_right_txt})
    public void onClick(View view) {
        // One handler serves every id listed in @OnClick, and the injector routes each of those
        // ids here as well.
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.sdv_header:
                // The picker returns its choice under REQUEST_CODE as a "result" string list. It
                // offers a camera entry, and needCrop(false) turns the crop step off.
                ImgSelConfig config = new ImgSelConfig.Builder(this, ImageLoaderUtils.getInstance())
                        .multiSelect(true)
                        .multiSelect(false)
                        .btnTextColor(Color.WHITE)//text Color
                        .statusBarColor(getResources().getColor(R.color.login_button_bg))
                        .backResId(R.mipmap.common_brn_arrow_left)
                        .title("选择头像")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        .allImagesText("所有图片")
                        .cropSize(1, 1, 200, 200)
                        .needCrop(false)
                        .needCamera(true)
                        .maxNum(9)
                        .build();
                ImgSelActivity.startActivity(this, config, REQUEST_CODE);

                break;
            case R.id.tb_nan:
                // Only the in-memory value changes here; nothing reaches the server until saveInfo
                // runs.
                sex="1";
                break;
            case R.id.rb_nv:
                sex="2";
                break;
            case R.id.ll_jien:
                startActivity(new Intent(this, JifenInfoActivity.class));
                break;
            case R.id.ll_renzheng:
                // When Isdian is false (group "1", type "1"), this tap does nothing.
                if(Isdian){
                    startActivity(new Intent(this, RenzhengActivity.class));
                }
                break;
            case R.id.ll_bing_bank:
                // Ignored until reUi has loaded the profile, because the "account" extra is read
                // from info.
                if (info == null) {
                    break;
                }
                Intent in = new Intent(this, MyZhanghuActivity.class);
                in.putExtra("account",info.getAccount());
                startActivity(in);
                break;
            // Both controls save: tv_edit falls through to the submit case.
            case R.id.tv_edit:
            case R.id.tv_right_txt:
                saveInfo();
                break;
        }

    }

    /**
     * Builds and posts the save request. Name is required, email, brand and specialty are sent
     * only when non-empty, and sex is always sent. Example: name "abc", empty email, brand "X" and
     * sex "2" send uid, token, brand=X, name=abc and sex=2. On status 200 it toasts the server's
     * message and closes the screen.
     */
    public void saveInfo(){
        String name = etName.getText().toString().trim();
        // Trimming first means a name made only of spaces counts as empty, so the save stops with
        // a toast and no request is made.
        if(EmptyUtils.isEmpty(name)){
            T.showShort(getApplicationContext(), "姓名不能为空");
            return;
        }
        String email = etEmail.getText().toString().trim();
        String brand = etMyPinpai.getText().toString().trim();
        String specialty = etMyYetai.getText().toString().trim();
        PostFormBuilder postFormBuilder= getPostFormBuilder();
        // The avatar is attached only when one was chosen on this screen; otherwise no "face" part
        // is sent.
        if(EmptyUtils.isNotEmpty(myHeadFile)){
            postFormBuilder.addFile("face", myHeadFile.getName(), myHeadFile);
        }
        if(EmptyUtils.isNotEmpty(email)){
            postFormBuilder.addParams("email",email);
        }
        if(EmptyUtils.isNotEmpty(brand)){
            postFormBuilder.addParams("brand",brand);
        }
        if(EmptyUtils.isNotEmpty(specialty)){
            postFormBuilder.addParams("specialty",specialty);
        }
        if(EmptyUtils.isNotEmpty(name)){
            postFormBuilder.addParams("name",name);
        }
        // Shown just before the request; the error callback and the response callback each dismiss
        // it.
        loadingDialog.show();
        postFormBuilder.addParams("sex", sex).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After onDestroy has set the dialog to null, a late error neither dismisses it
                // nor shows the failure toast.
                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                    T.showShort(getApplicationContext(), "保存失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                MyLogger.d(response);
                if (EmptyUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                }
                // A status of 200 means the save succeeded. Any other status shows the server's
                // message and keeps the screen open, so the user can edit and submit again.
                CommonBean bean = GsonUtil.fromCommJson(response);
                if (bean.getStatus() == 200) {
                    T.showShort(getApplicationContext(), bean.getMessage());
                    // The screen closes only on success, through the app's lifecycle helper.
                    MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(PeopleInfoActivity.this);
                } else {
                    T.showShort(getApplicationContext(), bean.getMessage());
                }
            }
        });

    }

    /**
     * Base request carrying uid and token. It reads the saved login when reUi() found none.
     */
    private  PostFormBuilder getPostFormBuilder(){
      if (login == null) {
          login = SharedPreferencesUtil.getLogin(getApplicationContext());
      }
      // uid and token are added first; saveInfo appends the remaining fields to this same builder.
      return OkHttpUtils.post().url(Contents.SaveuserInfo)
                .addParams("uid", login.getUid()).addParams("token", login.getToken());
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the profile into the form. The dialog is shown before the branch, so each path
     * dismisses it. With no saved login, it opens LoginActivity with the bottom slide animation
     * and does not finish this screen.
     */
    public void reUi() {
        login = SharedPreferencesUtil.getLogin(getApplicationContext());
        loadingDialog.show();
        if (login != null) {
            // tag(this) labels the request with this activity in OkHttpUtils.
            OkHttpUtils.post().url(Contents.UserInfo).tag(this)
                    .addParams("uid", login.getUid()).addParams("token", login.getToken())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network error, the dialog is dismissed and a toast is shown,
                            // but only while the dialog still exists.
                            if (EmptyUtils.isNotEmpty(loadingDialog)) {
                                loadingDialog.dismiss();
                                T.showShort(getApplicationContext(), "获取用户信息失败");
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MyLogger.d(response);
                            CommonBean commonBean = LoginHelper.Response(PeopleInfoActivity.this, response);
                            if (EmptyUtils.isNotEmpty(loadingDialog)) {
                                loadingDialog.dismiss();
                            }
                            // Only a 200 answer carries the profile; a -2 bean has already
                            // sent the user to log in.
                            if (EmptyUtils.isNotEmpty(commonBean) && commonBean.getStatus() == 200) {
                                MyLogger.d(commonBean.getData());
                                // The data field goes through OtherUtils.JieString before Gson
                                // parses it into UserInfo. info keeps the result for the bank-row
                                // tap.
                                String data = OtherUtils.JieString(commonBean.getData());
                                info = GsonUtil.fromJson(data, UserInfo.class);
                                if (!EmptyUtils.isEmpty(info)) {

                                    String account = info.getAccount();
                                    // An empty account is treated as a failed identity check. A
                                    // dialog appears, the saved login is cleared right away
                                    // without waiting for the button, and the button finishes
                                    // every tracked activity and starts MainActivity.
                                    if (EmptyUtils.isEmpty(account)) {
                                        new MaterialDialog.Builder(PeopleInfoActivity.this)
                                                .title("提示")
                                                .content("身份验证失败,请重新登录")
                                                .positiveText("我知道了")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        MyApplication.getInstance().getActivityLifecycleHelper().finishAllActivity();
                                                        startActivity(new Intent(PeopleInfoActivity.this, MainActivity.class));

                                                    }
                                                }).show();
                                        SharedPreferencesUtil.clearLogin(PeopleInfoActivity.this);
                                    } else {
                                        String audit = info.getAudit();
                                        // Loads the avatar from the profile's face value, with the
                                        // built-in placeholder drawable.
                                        sdvHeader.loadView(info.getFace(), R.mipmap.ic_my_touxiang_fankui);
                                        etName.setText(info.getName());
                                        // The server value replaces sex, so submit resends the
                                        // stored gender unless the user taps a button. Any value
                                        // other than "1" or "2" leaves both buttons unchecked.
                                        sex = info.getSex();
                                        if ("1".equals(sex)) {
                                            tbNan.setChecked(true);
                                            rbNv.setChecked(false);
                                        } else if ("2".equals(sex)) {
                                            tbNan.setChecked(false);
                                            rbNv.setChecked(true);
                                        }else{
                                            tbNan.setChecked(false);
                                            rbNv.setChecked(false);
                                        }
                                        String score = info.getScore();
                                        // The points box shows the score only when audit is
                                        // non-empty. For example, audit "" with score "120" shows
                                        // "0", while audit "3" with score "120" shows "120".
                                        if (EmptyUtils.isEmpty(audit)) {
                                            tv_jifen.setText("0");
                                        } else {
                                            tv_jifen.setText(score);
                                        }
                                        stvTel.setRightString(info.getAccount());
                                        etMyYetai.setText(info.getSpecialty());
                                        String bank = info.getBank();
                                        // The bank row shows 未绑定 when bank is empty and 已绑定
                                        // otherwise, and isBank follows the same test.
                                        if (EmptyUtils.isEmpty(bank)) {
                                            isBank = false;
                                            tvZhanghao.setText("未绑定");
                                        } else {
                                            isBank = true;
                                            tvZhanghao.setText("已绑定");
                                        }
                                        etMyCompan.setText(info.getCompany_name());
                                        String brank = info.getBrand();
                                        // An empty brand hides the brand row here, but group "2"
                                        // below shows it again. For example, group "2" with brand
                                        // "" ends with the row visible and the field empty.
                                        if (EmptyUtils.isNotEmpty(brank)) {
                                            etMyPinpai.setText(brank);
                                        } else {
                                            llMyPinpai.setVisibility(View.GONE);
                                        }
                                        String group = info.getGroup();
                                        String type = info.getType();
                                        etEmail.setText(info.getEmail());
                                        // Rows are decided in order. An assistant flag of "1"
                                        // hides the bank, company and certification rows.
                                        // Otherwise group and type decide which rows show. An
                                        // empty flag changes none of these rows, leaving the
                                        // layout defaults.
                                        if (EmptyUtils.isNotEmpty(info.getIs_assistant())) {
                                            if ("1".equals(info.getIs_assistant())) {
                                                llBingBank.setVisibility(View.GONE);
                                                llMyComp.setVisibility(View.GONE);
                                                llRenzheng.setVisibility(View.GONE);
                                            } else {
                                                if (EmptyUtils.isNotEmpty(group)) {
                                                    if ("1".equals(group)) {
                                                        // Both types in group "1" show only the company row
                                                        // and hide specialty, brand, bank and certification.
                                                        // Type "1" also clears Isdian. The audit labels are
                                                        // binding states, and any unlisted non-empty audit
                                                        // shows 绑定中; for example, audit "2" shows 绑定中.
                                                        if ("1".equals(type)) {
                                                            Isdian=false;
                                                            llMyComp.setVisibility(View.VISIBLE);
                                                            llMyYetai.setVisibility(View.GONE);
                                                            llMyPinpai.setVisibility(View.GONE);
                                                            llBingBank.setVisibility(View.GONE);
                                                            llRenzheng.setVisibility(View.GONE);
                                                            if (EmptyUtils.isNotEmpty(audit)) {
                                                                switch (audit) {
                                                                    case "1":
                                                                        tvRenzheng.setText("审核中");
                                                                        break;
                                                                    case "3":
                                                                        tvRenzheng.setText("已绑定");
                                                                        break;
                                                                    case "4":
                                                                        tvRenzheng.setText("解绑中");
                                                                        break;
                                                                    case "5":
                                                                        tvRenzheng.setText("已解绑");
                                                                        break;
                                                                    default:
                                                                        tvRenzheng.setText("绑定中");
                                                                        break;
                                                                }
                                                            }
                                                        } else {
                                                            llMyComp.setVisibility(View.VISIBLE);
                                                            llMyYetai.setVisibility(View.GONE);
                                                            llMyPinpai.setVisibility(View.GONE);
                                                            llBingBank.setVisibility(View.GONE);
                                                            llRenzheng.setVisibility(View.GONE);
                                                            if (EmptyUtils.isNotEmpty(audit)) {
                                                                switch (audit) {
                                                                    case "1":
                                                                        tvRenzheng.setText("审核中");
                                                                        break;
                                                                    case "3":
                                                                        tvRenzheng.setText("已绑定");
                                                                        break;
                                                                    case "4":
                                                                        tvRenzheng.setText("解绑中");
                                                                        break;
                                                                    case "5":
                                                                        tvRenzheng.setText("已解绑");
                                                                        break;
                                                                    default:
                                                                        tvRenzheng.setText("绑定中");
                                                                        break;
                                                                }
                                                            }
                                                        }

                                                    } else if ("2".equals(group)) {
                                                        if ("1".equals(type)) {
                                                            llMyPinpai.setVisibility(View.VISIBLE);
                                                            llMyComp.setVisibility(View.GONE);
                                                            llMyYetai.setVisibility(View.GONE);
                                                        } else {
                                                            llMyPinpai.setVisibility(View.VISIBLE);
                                                            llMyComp.setVisibility(View.GONE);
                                                        }
                                                        if (EmptyUtils.isNotEmpty(audit)) {
                                                            switch (audit) {
                                                                case "2":
                                                                    tvRenzheng.setText("认证失败");
                                                                    break;
                                                                case "3":
                                                                    if ("1".equals(info.getAudit_flag())) {
                                                                        tvRenzheng.setText("认证中");
                                                                    } else {
                                                                        tvRenzheng.setText("认证通过");
                                                                    }
                                                                    break;
                                                                case "1":
                                                                    tvRenzheng.setText("认证中");
                                                                    break;
                                                                default:
                                                                    tvRenzheng.setText("未认证");
                                                                    break;
                                                            }

                                                        }
                                                    } else if ("3".equals(group)) {
                                                        if ("1".equals(type)) {
                                                            llMyYetai.setVisibility(View.VISIBLE);
                                                            llMyPinpai.setVisibility(View.GONE);
                                                            llMyComp.setVisibility(View.GONE);
                                                        } else {
                                                            llMyComp.setVisibility(View.GONE);
                                                            llMyYetai.setVisibility(View.GONE);
                                                            llMyPinpai.setVisibility(View.GONE);
                                                        }
                                                        // Same labels as group "2". An empty audit leaves
                                                        // tvRenzheng as it was.
                                                        if (EmptyUtils.isNotEmpty(audit)) {
                                                            switch (audit) {
                                                                case "2":
                                                                    tvRenzheng.setText("认证失败");
                                                                    break;
                                                                case "3":
                                                                    if ("1".equals(info.getAudit_flag())) {
                                                                        tvRenzheng.setText("认证中");
                                                                    } else {
                                                                        tvRenzheng.setText("认证通过");
                                                                    }
                                                                    break;
                                                                case "1":
                                                                    tvRenzheng.setText("认证中");
                                                                    break;
                                                                default:
                                                                    tvRenzheng.setText("未认证");
                                                                    break;
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The dialog was already dismissed right after the
                                        // response arrived; this dismiss runs again once the form
                                        // is filled.
                                        loadingDialog.dismiss();
                                    }
                                }
                            }
                        }
                    });
        } else {
            // With no saved login, the dialog shown above is dismissed before going to the login
            // screen.
            loadingDialog.dismiss();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Reads a Bitmap from the "data" extra and writes it as JPEG at quality 100 to
            // APP_ROOT_PATH + uid + ".jpg". For example, uid "42" gives APP_ROOT_PATH + "42.jpg".
            // It reads login, which reUi sets.
            case 10:
                Log.d("smm", "1");
                if (resultCode == RESULT_OK) {
                    Bitmap bm = (Bitmap) data.getExtras().get("data");

                    String imageFilePath = Contents.APP_ROOT_PATH + login.getUid() + ".jpg";

                    myHeadFile = new File(imageFilePath);
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(
                                new FileOutputStream(myHeadFile));
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        // The preview is loaded from the file only after the stream is flushed and
                        // closed, so the file is complete when it is read.
                        sdvHeader.loadView(imageFilePath,R.mipmap.ic_my_touxiang_fankui);
                        MyLogger.d(imageFilePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 20:
                if(resultCode==RESULT_OK){
                    // Resolves the uri to a file path, shrinks the image with getSmallBitmap and
                    // rewrites it as JPEG over that same path. It then rejects files over 1048576
                    // bytes (1 MiB). For example, a 1,200,000-byte result shows a toast, and the
                    // return also skips the picker block below.
                    Uri uri=data.getData();

                    String imageFilePath = ImageUtils.getAbsoluteImagePath(this, uri);
                    Bitmap bm = ImageUtils.getSmallBitmap(imageFilePath);
                    // The preview comes from the uri and is set before the file is rewritten.
                    sdvHeader.setImageURI(uri);
                    myHeadFile = new File(imageFilePath);
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(
                                new FileOutputStream(myHeadFile));
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        if (myHeadFile.length() > 1048576) {
                            Toast.makeText(getApplicationContext(), "图片过大，请上传1M以下的图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        MyLogger.d(imageFilePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }

        // Each returned path is compressed by Luban at gear 3, and the compressed file becomes
        // myHeadFile. The preview shows the original path. If several paths come back, the last
        // one wins for both.
        if ((requestCode == REQUEST_CODE) && (resultCode == RESULT_OK) && (data != null)) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for(String path : pathList){
                MyLogger.d(path);
               myHeadFile=  Luban.get(getApplicationContext()).
                        load(new File(path))
                       .putGear(3)
                        .launch();
                sdvHeader.setImageURI(Uri.parse("file://" + path));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to a destroyed window. Setting
        // the field to null lets the request callbacks' EmptyUtils guards skip the dialog and its
        // toasts.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
