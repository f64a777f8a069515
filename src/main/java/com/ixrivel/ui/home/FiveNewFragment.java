/*
 * Shows the signed-in user's profile page inside a pull-to-zoom scroll view. The header, zoom and
 * content layouts are inflated in code and attached to the injected scroll view; then each child
 * view is looked up and given this fragment as its click listener. Two requests fill the page.
 * reUi posts uid and token and parses the reply into userInfo; it then fills the counters, the
 * status label and the avatar, saves the server's audit code into the stored Login, and picks
 * which rows are visible through setUpdataUI. getData fetches the city list and writes the first
 * city's service phone into tv_my_tel. Both run from onResume, when the page is visible and the
 * network is up, and again when a pull-zoom ends; the shared login and userInfo fields then gate
 * what each click may open.
 */
package com.ixrivel.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MainActivity;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.BeanCity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.MainEventLogin;
import com.ixrivel.bean.UserInfo;
import com.ixrivel.lib.zoomscroll.PullToZoomBase;
import com.ixrivel.lib.zoomscroll.PullToZoomScrollViewEx;
import com.ixrivel.ui.kehu.ManageKehuActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.mine.FankuiActivity;
import com.ixrivel.ui.mine.JifenInfoActivity;
import com.ixrivel.ui.mine.MyJinjinGongsiActivity;
import com.ixrivel.ui.mine.MyMessageActivity;
import com.ixrivel.ui.mine.MyShouCangActivity;
import com.ixrivel.ui.mine.MyXiangMuActivity;
import com.ixrivel.ui.mine.MyZhanghuActivity;
import com.ixrivel.ui.mine.PeopleInfoActivity;
import com.ixrivel.ui.mine.RiZhiActivity;
import com.ixrivel.ui.mine.SettingActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.ImageLoaderUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.AddJinjiDialog;
import com.ixrivel.view.CircleImageView;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的Fragment
 */
public class FiveNewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by FiveNewFragment$$ViewInjector when ButterKnife.inject runs in onCreateView. It
     * must be set before initView, which calls setParallax and setHeaderView on it straight away.
     */
    @InjectView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;

    /**
     * Header layout inflated in loadViewForCode; the settings icon, user name, avatar and profile
     * row are looked up inside it, not in the content layout.
     */
    View headView;
    /**
     * Content layout inflated in loadViewForCode; the counters, phone text and every menu row are
     * looked up inside it.
     */
    View contentView;

    CircleImageView frescoImageView;//头像
    TextView tv_username;//用户名
    TextView tv_my_tel;//电话
    TextView tv_my_jifeng;//积分
    TextView tv_my_money;//佣金
    TextView tv_jjgs;//绑定经纪公司
    TextView tv_myxiangmu;//所属项目
    TextView tv_bybb;//本月报备
    TextView tv_yxdk;//有效带看
    TextView tv_wxdk;//无效带看
    TextView tv_zcj;//撮成交
    TextView nav_tv_dot;//消息红点
    /**
     * Root view kept across onCreateView calls, so inflation, injection and initView run only on
     * the first call for this instance and later calls return the same view.
     */
    private View view;
    /**
     * Progress dialog built in initView. reUi shows it before the user-info request and the
     * callbacks dismiss it, so reUi must not run before initView has created it.
     */
    private SweetAlertDialog leading;
    /*LinearLayOut*/
    LinearLayout ll_people_info;//个人信息
    LinearLayout ll_my_zh;//我的账户
    LinearLayout ll_my_kefu;//我的客服
    LinearLayout ll_my_jjgs;//隶属经纪公司
    LinearLayout ll_my_xiangmu;//我的项目
    LinearLayout ll_my_jifeng;//我的积分
    LinearLayout stv_my_kehu;//我的客户
    LinearLayout tv_setting;//右上角设置图标
    LinearLayout stv_my_fanku;//我要反馈
    LinearLayout stv_message;//消息系统
    LinearLayout stv_wy_rizhi;//我的日志

    SuperTextView stv_my_shoucang;//我的收藏
    SuperTextView stv_setting;//设置

    /**
     * setUpdataUI takes a parameter with this same name, which hides this field inside that
     * method.
     */
    private int isLiexin = 0;
    /**
     * Stored Login, reloaded from SharedPreferencesUtil in onResume. When it is empty, onClick and
     * reUi show the login prompt instead of doing their work. reUi overwrites its audit code from
     * the server and saves it back.
     */
    Login login;
    /**
     * User record parsed from the last reUi reply that carried data. A reply with empty data
     * leaves the earlier value in place, and nothing in this class resets it to null.
     */
    UserInfo userInfo;

    /**
     * Creates the fragment with no arguments bundle; all its state comes from preferences and the
     * network.
     */
    public static FiveNewFragment instance() {
        return new FiveNewFragment();
    }

    /**
     * Runs once, from onCreateView after injection. It turns parallax off, builds and wires the
     * three layouts, creates the loading dialog, sizes the header to 16:9 of the screen width, and
     * registers the refresh that runs when a pull ends.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        scrollView.setParallax(false);//内容是否需要有视差特效
        loadViewForCode();
        leading = new SweetAlertDialog(getActivity());
        leading.setTitleText("加载中...");
        /*头部高度按屏宽16:9计算*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // The height is worked out in float and then cut to an int. For example, a width of 1080
        // gives 1080 / 16.0 = 67.5, then 9 × 67.5 = 607.5, so the header is 1080 × 607 px.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 16.0F)));
        scrollView.setHeaderLayoutParams(localObject);
        // Only the end of a pull starts work; onPullZooming is left empty, so nothing happens
        // while the user is still dragging.
        scrollView.setOnPullZoomListener(new PullToZoomBase.OnPullZoomListener() {

            @Override
            public void onPullZooming(int newScrollValue) {

            }

            @Override
            public void onPullZoomEnd() {
                // The network check only shows a warning. The refresh below still runs when
                // offline, and the requests then end in their onError callbacks.
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    T.showAnimToast(getActivity(),getActivity().getResources().getString(R.string.network_warn));
                }
                // reUi uses the login already held in the field; unlike onResume, this path does
                // not reload it from preferences first.
                reUi();
                getData();
            }
        });
    }

    /**
     * Flips isLoad on the first call. The loading happens in onResume and when a pull is released;
     * a page shown while already resumed (a tab switch) gets no onResume, so it is run here.
     */
    @Override
    protected void loadDate() {
        if (!isLoad) {
            isLoad = true;
        }
        // Calling onResume directly runs its whole load path: the visibility check, the login
        // reload, reUi and getData.
        if (isResumed()) {
            onResume();
        }
    }

    boolean isLoad = false;

    /**
     * On the first call this inflates the layout, injects it and runs initView; after that it
     * returns the cached view, so those set-up steps are never repeated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
        } else {
            // attachToRoot is false because the caller adds the returned view to the container
            // itself.
            view = inflater.inflate(getLayoutId(), container, false);
            // Injection must come before initView, because initView uses scrollView at once.
            ButterKnife.inject(this, view);
            initView(view, savedInstanceState);
        }
        return view;
    }

    /**
     * EventBus subscriber for any String event, delivered on the main thread. The message text is
     * ignored and the page is redrawn from the current login field, which is not reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageThread(String message) {
        /*登陆成功后刷新界面数据*/
        reUi();
    }


    /**
     * Layout that holds the R.id.scroll_view PullToZoomScrollViewEx injected above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_five_pull_to_zoom_scroll_view;
    }

    /**
     * Inflates the header, zoom and content layouts with no parent, hands them to the scroll view,
     * then looks up each widget in the layout that holds it. Called from initView before the
     * dialog is built. Every id must exist in the layout it is searched in; otherwise the field
     * stays null and setOnclickLiseter fails when it uses it.
     */
    private void loadViewForCode() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_five_pull_head_view, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_five_pull_zoom_view, null, false);
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_five_pull_content_view, null, false);
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);

        /*头部布局*/
        tv_setting = ButterKnife.findById(headView, R.id.tv_setting);
        tv_username = ButterKnife.findById(headView, R.id.tv_username);
        frescoImageView = ButterKnife.findById(headView, R.id.user_face);
        ll_people_info = ButterKnife.findById(headView, R.id.ll_people_info);

        /*内容布局*/
        tv_bybb = ButterKnife.findById(contentView, R.id.tv_bybb);
        tv_yxdk = ButterKnife.findById(contentView, R.id.tv_yxdk);
        tv_wxdk = ButterKnife.findById(contentView, R.id.tv_wxdk);
        tv_zcj = ButterKnife.findById(contentView, R.id.tv_zcj);
        tv_my_tel = ButterKnife.findById(contentView, R.id.tv_my_tel);
        tv_my_jifeng = ButterKnife.findById(contentView, R.id.tv_my_jifeng);
        tv_my_money = ButterKnife.findById(contentView, R.id.tv_my_money);
        tv_jjgs = ButterKnife.findById(contentView, R.id.tv_jjgs);
        tv_myxiangmu = ButterKnife.findById(contentView, R.id.tv_myxiangmu);
        ll_my_zh = ButterKnife.findById(contentView, R.id.ll_my_zh);
        ll_my_jjgs = ButterKnife.findById(contentView, R.id.ll_my_jjgs);
        ll_my_xiangmu = ButterKnife.findById(contentView, R.id.ll_my_xiangmu);
        ll_my_kefu = ButterKnife.findById(contentView, R.id.ll_my_kefu);
        stv_message = ButterKnife.findById(contentView, R.id.stv_message);
        nav_tv_dot = ButterKnife.findById(contentView, R.id.nav_tv_dot);
        ll_my_jifeng = ButterKnife.findById(contentView, R.id.ll_my_jifeng);
        stv_my_kehu = ButterKnife.findById(contentView, R.id.stv_my_kehu);
        stv_my_shoucang = ButterKnife.findById(contentView, R.id.stv_my_shoucang);
        stv_wy_rizhi = ButterKnife.findById(contentView, R.id.stv_wy_rizhi);
        stv_my_fanku = ButterKnife.findById(contentView, R.id.stv_my_fanku);
        stv_setting = ButterKnife.findById(contentView, R.id.stv_setting);

        // Listeners are attached only after every lookup is done, because setOnclickLiseter uses
        // each of these fields.
        setOnclickLiseter();
    }

    /*添加点击事件*/
    public void setOnclickLiseter() {
        ll_people_info.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        ll_my_kefu.setOnClickListener(this);
        ll_my_jifeng.setOnClickListener(this);
        ll_my_jjgs.setOnClickListener(this);
        ll_my_xiangmu.setOnClickListener(this);
        ll_my_zh.setOnClickListener(this);
        stv_message.setOnClickListener(this);
        stv_my_kehu.setOnClickListener(this);
        tv_my_tel.setOnClickListener(this);
        stv_my_shoucang.setOnClickListener(this);
        stv_wy_rizhi.setOnClickListener(this);
        stv_my_fanku.setOnClickListener(this);
        stv_setting.setOnClickListener(this);
    }

    /**
     * Single click handler for all rows. With no login, any row, even settings, shows a notice and
     * a confirm dialog whose positive button opens LoginActivity with the slide-up animation. When
     * logged in, OtherUtils.isFastDoubleClick returning true drops the click; otherwise the view
     * id picks the target.
     */
    @Override
    public void onClick(View view) {
        if (EmptyUtils.isEmpty(login)) {
            T.showAnimToast(getActivity(),"请登录");
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("目前没有登录，请登录")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {
            if (!OtherUtils.isFastDoubleClick()) {
                switch (view.getId()) {
                    // The header icon and the settings row in the content both open
                    // SettingActivity.
                    case R.id.tv_setting://设置
                    case R.id.stv_setting:
                        startActivity(new Intent(getActivity(), SettingActivity.class));
                        break;
                    case R.id.ll_people_info://个人信息
                        startActivity(new Intent(getActivity(), PeopleInfoActivity.class));
                        break;
                    case R.id.ll_my_zh://我的账户
                        // The account row does nothing until reUi has loaded userInfo, because the
                        // account extra comes from it.
                        if (EmptyUtils.isNotEmpty(userInfo)) {
                            Intent in = new Intent(getActivity(), MyZhanghuActivity.class);
                            in.putExtra("account", userInfo.getAccount());
                            startActivity(in);
                        }
                        break;
                    case R.id.ll_my_xiangmu://我的项目
                        startActivity(new Intent(getActivity(), MyXiangMuActivity.class));
                        break;
                    case R.id.ll_my_jjgs://经纪公司
                        // Where the company row leads depends on the company name and the audit
                        // state, so that choice is in setJinjGongsAction.
                        setJinjGongsAction();
                        break;
                    case R.id.ll_my_jifeng://我的积分
                        startActivity(new Intent(getActivity(), JifenInfoActivity.class));
                        break;
                    case R.id.stv_message://消息系统
                        startActivity(new Intent(getActivity(), MyMessageActivity.class));
                        break;
                    case R.id.stv_my_kehu://我的客户
                        startActivity(new Intent(getActivity(), ManageKehuActivity.class));
                        break;
                    case R.id.stv_my_shoucang://我的收藏
                        startActivity(new Intent(getActivity(), MyShouCangActivity.class));
                        break;
                    case R.id.stv_wy_rizhi://我的日志
                        startActivity(new Intent(getActivity(), RiZhiActivity.class));
                        break;
                    case R.id.stv_my_fanku://我的反馈
                        // Feedback opens even before userInfo is loaded; in that case the face
                        // extra is simply left out.
                        Intent its=new Intent(getActivity(), FankuiActivity.class);
                        if (EmptyUtils.isNotEmpty(userInfo)) {
                            its.putExtra("face",userInfo.getFace());
                        }
                        startActivity(its);
                        break;
                    case R.id.ll_my_kefu://我的客服
                    // Both the service row and the phone text dial whatever tv_my_tel shows now,
                    // which getData fills from the first city's service phone.
                    case R.id.tv_my_tel:
                        final String tel = tv_my_tel.getText().toString();
                        // An empty phone text gives a notice instead of a dialog; otherwise the
                        // user must confirm before OtherUtils.takeTel is called.
                        if (EmptyUtils.isEmpty(tel)) {
                            T.showAnimToast(getActivity(), "该城市没有客服电话");
                        }else {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("提示")//设置对话框标题
                                    .setMessage("确定要拨打" + tel + "电话吗？")//设置显示的内容
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // tel is the text captured at click time, so a later
                                            // change to tv_my_tel does not change the number
                                            // dialled.
                                            OtherUtils.takeTel(getActivity(), tel);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    }).show();
                        }
                        break;
                }

            }
        }
    }

    /**
     * No userInfo does nothing. No company name opens AddBanCompanyActivity with the account. With
     * a company name, only a login that is not an assistant ("0") in group "1" goes on to the
     * audit switch; any other login gets no response. The audit code read is the one reUi last
     * saved into login.
     */
    private void setJinjGongsAction() {
        if (EmptyUtils.isEmpty(userInfo)) {

        } else {
            if (EmptyUtils.isNotEmpty(userInfo.getCompany_name())) {
                /*跳到详情*/
                if (EmptyUtils.isNotEmpty(login)) {
                    String is_assistant = login.getIs_assistant();
                    if ("0".equals(is_assistant)) {
                        String group = login.getGroup();
                        int audit = login.getAudit();
                        if ("1".equals(group)) {//怎么列表详情还要按情况判断
                            // Codes 0, 1, 2, 4 and 6 only show a notice. Code 3 opens the company
                            // detail when company_id is set and the add page when it is not. Code
                            // 5 asks through AddJinjiDialog first. Any other code does nothing.
                            // For example, audit 3 with an empty company_id goes to
                            // AddBanCompanyActivity.
                            switch (audit) {
                                case 0://0未提交
                                    T.showAnimToast(mActivity, "身份认证未提审");
                                    break;
                                case 1://1提审中
                                    T.showAnimToast(mActivity, "身份认证提审中");
                                    break;
                                case 2://2拒绝
                                    T.showAnimToast(mActivity, "审核拒绝");
                                    break;
                                case 3://3已经绑定
                                    if (EmptyUtils.isNotEmpty(userInfo.getCompany_id())) {
                                        Intent intent = new Intent(getActivity(), MyJinjinGongsiActivity.class);
                                        intent.putExtra("company_id", userInfo.getCompany_id());
                                        intent.putExtra("account", userInfo.getAccount());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), AddBanCompanyActivity.class);
                                        intent.putExtra("account", userInfo.getAccount());
                                        startActivity(intent);
                                    }
                                    break;
                                case 4://4解绑
                                    T.showAnimToast(mActivity, "解除绑定审核中");
                                    break;
                                case 5://5已解绑列表
                                    // The dialog's no callback is empty, so declining opens
                                    // nothing.
                                    new AddJinjiDialog.Builder(mActivity)
                                            .onNoNegative(new AddJinjiDialog.onNoOnclickListener() {
                                                @Override
                                                public void onNoClick() {

                                                }
                                            }).onYesPositive(new AddJinjiDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            // The yes callback reads userInfo when it is clicked,
                                            // not when the dialog is built, so it uses whatever
                                            // record reUi stored last.
                                            Intent intent = new Intent(getActivity(), AddBanCompanyActivity.class);
                                            intent.putExtra("account", userInfo.getAccount());
                                            startActivity(intent);
                                        }
                                    })
                                            .show();
                                    break;
                                case 6://审核中
                                    T.showAnimToast(mActivity, "绑定经纪公司审核中");
                                    break;
                            }
                        }
                    }
                }
            } else {
                /*跳到新增*/
                Intent intent = new Intent(getActivity(), AddBanCompanyActivity.class);
                intent.putExtra("account", userInfo.getAccount());
                startActivity(intent);
            }

        }
    }

    /*编辑个人信息*/
    public void EditPeople() {
        if (EmptyUtils.isNotEmpty(login)) {
            String is_assistant = login.getIs_assistant();
            if ("0".equals(is_assistant)) {
                String group = login.getGroup();
                int audit = login.getAudit();
                if ("1".equals(group)) {//怎么列表详情还要按情况判断
                    switch (audit) {
                        case 0://0未提交
                            T.showAnimToast(mActivity, "身份认证未提审,不允许修改");
                            break;
                        case 1://1提审中
                            T.showAnimToast(mActivity, "身份认证提审中,不允许修改");
                            break;
                        case 2://2拒绝
                            T.showAnimToast(mActivity, "审核拒绝,不允许修改");
                            break;
                        case 3://3已经绑定
                        case 4://4解绑，同3
                        case 5:
                        case 6:
                            startActivity(new Intent(getActivity(), PeopleInfoActivity.class));
                            break;
                    }
                }
            }

        }
    }

    /**
     * Only passes the flag to the base class. onResume reads it back through getUserVisibleHint to
     * decide whether to load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Loads only when the page is marked visible and the network is up. The login is reloaded from
     * preferences before reUi, so a sign-in done in another screen shows here. When offline, only
     * a notice appears and every field keeps its old text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (MyApplication.getInstance().isNetworkAvailable()) {
                login = SharedPreferencesUtil.getLogin(getActivity());
                reUi();
                getData();
            } else {
                T.showAnimToast(getActivity(), "没有网络");
            }
        }
    }

    /**
     * With no login, it resets money, points, phone, counters, avatar and name to placeholders and
     * shows a new login prompt on every call; so onResume followed by a pull shows the prompt
     * twice. With a login, it shows the loading dialog and posts uid and token to
     * Contents.UserInfo; all later UI work happens in the callbacks. The logged-out path does not
     * touch tv_jjgs, tv_myxiangmu, the unread dot or row visibility.
     */
    public void reUi() {
        if (EmptyUtils.isEmpty(login)) {
            tv_my_money.setText("￥0.00");
            tv_my_jifeng.setText("0");
            tv_my_tel.setText("000-000-000-000");
            tv_bybb.setText("0");
            tv_yxdk.setText("0");
            tv_wxdk.setText("0");
            tv_zcj.setText("0");
            frescoImageView.setImageResource(R.mipmap.ic_my_touxiang_fankui);
            tv_username.setText("请登录(未认证)");
            T.showAnimToast(getActivity(),"请登录");
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("目前没有登录，请登录")
                    .positiveText("确定")
                    .autoDismiss(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                        }
                    })
                    .negativeText("取消")
                    .show();
        } else {

            leading.show();
            OkHttpUtils
                    .post()
                    .url(Contents.UserInfo)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure, the dismiss and the error message both depend on the
                            // dialog being non-empty; userInfo and the fields keep their earlier
                            // values.
                            if (EmptyUtils.isNotEmpty(leading)) {
                                leading.dismiss();
                                T.showShort(getActivity(), "获取用户信息失败");
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MyLogger.d(response);
                            leading.dismiss();
                            // The reply is first read as a common envelope; its data string goes
                            // through OtherUtils.JieString before being parsed into UserInfo.
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            String data = commonBean.getData();
                            if (EmptyUtils.isNotEmpty(data)) {
                                // userInfo is replaced only when data is not empty, so the check
                                // below can still see a record from an earlier refresh.
                                userInfo = GsonUtil.fromJson(OtherUtils.JieString(data), UserInfo.class);
                            }
                            // With no record, the counters, avatar and name fall back to their
                            // defaults, and the envelope is passed to LoginHelper.Error.
                            if (EmptyUtils.isEmpty(userInfo)) {
                                tv_bybb.setText("0");
                                tv_yxdk.setText("0");
                                tv_wxdk.setText("0");
                                tv_zcj.setText("0");
                                frescoImageView.setImageResource(R.mipmap.ic_my_touxiang_fankui);
                                tv_username.setText("请登录(未认证)");
                                LoginHelper.Error(getActivity(), commonBean);
                            } else {
                                String account = userInfo.getAccount();
                                // A record with an empty account counts as a failed identity. The
                                // stored login is cleared at once, not when the dialog is
                                // confirmed, so the next onResume finds no login even if the
                                // dialog is dismissed. Confirming finishes every activity through
                                // the lifecycle helper and starts MainActivity.
                                if (EmptyUtils.isEmpty(account)) {
                                    new MaterialDialog.Builder(getActivity())
                                            .title("提示")
                                            .content("身份验证失败,请重新登录")
                                            .positiveText("我知道了")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    MyApplication.getInstance().getActivityLifecycleHelper().finishAllActivity();
                                                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                                                }
                                            })
                                            .show();
                                    SharedPreferencesUtil.clearLogin(getActivity());
                                } else {
                                    // Audit stays a string for the label switches below; it is
                                    // turned into an int only to save it into login.
                                    String audit = userInfo.getAudit();
                                    tv_my_jifeng.setText(userInfo.getScore());
                                    tv_bybb.setText(userInfo.getReservation());
                                    tv_yxdk.setText(userInfo.getEffective());
                                    tv_wxdk.setText(userInfo.getUn_effective());
                                    tv_zcj.setText(userInfo.getDeal());
                                    String building = userInfo.getBuilding();//项目
                                    if (EmptyUtils.isNotEmpty(building)) {
                                        tv_myxiangmu.setText(building);//项目
                                    }
                                    if (EmptyUtils.isNotEmpty(userInfo.getFace())) {
                                        ImageLoaderUtils.getInstance().displayImage(getActivity(), userInfo.getFace(), R.mipmap.ic_my_touxiang_fankui, frescoImageView);
                                    }
                                    // The charge text is shown as sent, after a ￥ sign; for
                                    // example "12.50" becomes "￥12.50".
                                    tv_my_money.setText("￥" + userInfo.getCharge());
                                    // A non-empty audit must be numeric, or Integer.parseInt
                                    // throws NumberFormatException. Saving it as JSON keeps
                                    // setJinjGongsAction and EditPeople, which read
                                    // login.getAudit(), in step with the server.
                                    // MainEventLogin(true) is posted whether audit is present or
                                    // not.
                                    if (EmptyUtils.isNotEmpty(audit)) {
                                        login.setAudit(Integer.parseInt(audit));
                                        SharedPreferencesUtil.saveLogin(getActivity(), new Gson().toJson(login));
                                        String ass = userInfo.getIs_assistant();
                                        String group = userInfo.getGroup();
                                        String type = userInfo.getType();
                                        // The name suffix comes from assistant flag, group, type
                                        // and audit. In group "1" both type branches map the same
                                        // way: "1" under review, "3" bound, "4" unbinding, "5"
                                        // unbound, anything else binding. Groups "2" and "3" map
                                        // "2" to failed, "1" to in progress, and "3" to passed
                                        // unless audit_flag is "1". Any other group leaves the
                                        // label unchanged. For example, group "2", audit "3" and
                                        // audit_flag "1" give name + "(认证中)".
                                        if ("0".equals(ass)) {
                                            if (EmptyUtils.isNotEmpty(userInfo.getIs_assistant()) && EmptyUtils.isNotEmpty(group)) {
                                                if ("1".equals(group)) {
                                                    if ("1".equals(type)) {
                                                        if (EmptyUtils.isNotEmpty(audit)) {
                                                            switch (audit) {
                                                                case "1":
                                                                    tv_username.setText(userInfo.getName() + "(审核中)");
                                                                    break;
                                                                case "3":
                                                                    tv_username.setText(userInfo.getName() + "(已绑定)");
                                                                    break;
                                                                case "4":
                                                                    tv_username.setText(userInfo.getName() + "(解绑中)");
                                                                    break;
                                                                case "5":
                                                                    tv_username.setText(userInfo.getName() + "(已解绑)");
                                                                    break;
                                                                default:
                                                                    tv_username.setText(userInfo.getName() + "(绑定中)");
                                                                    break;
                                                            }
                                                        }
                                                    } else {
                                                        if (EmptyUtils.isNotEmpty(audit)) {
                                                            switch (audit) {
                                                                case "1":
                                                                    tv_username.setText(userInfo.getName() + "(审核中)");
                                                                    break;
                                                                case "3":
                                                                    tv_username.setText(userInfo.getName() + "(已绑定)");
                                                                    break;
                                                                case "4":
                                                                    tv_username.setText(userInfo.getName() + "(解绑中)");
                                                                    break;
                                                                case "5":
                                                                    tv_username.setText(userInfo.getName() + "(已解绑)");
                                                                    break;
                                                                default:
                                                                    tv_username.setText(userInfo.getName() + "(绑定中)");
                                                                    break;
                                                            }
                                                        }
                                                    }

                                                } else if ("2".equals(group)) {
                                                    if ("1".equals(type)) {
                                                    }
                                                    if (EmptyUtils.isNotEmpty(audit)) {
                                                        switch (audit) {
                                                            case "2":
                                                                tv_username.setText(userInfo.getName() + "(认证失败)");
                                                                break;
                                                            case "3":
                                                                if ("1".equals(userInfo.getAudit_flag())) {
                                                                    tv_username.setText(userInfo.getName() + "(认证中)");
                                                                } else {
                                                                    tv_username.setText(userInfo.getName() + "(认证通过)");
                                                                }
                                                                break;
                                                            case "1"://认证中
                                                                tv_username.setText(userInfo.getName() + "(认证中)");
                                                                break;
                                                            default:
                                                                tv_username.setText(userInfo.getName() + "未认证");
                                                                break;
                                                        }

                                                    }
                                                } else if ("3".equals(group)) {
                                                    if ("1".equals(type)) {
                                                    }
                                                    if (EmptyUtils.isNotEmpty(audit)) {
                                                        switch (audit) {
                                                            case "2":
                                                                tv_username.setText(userInfo.getName() + "(认证失败)");
                                                                break;
                                                            case "3":
                                                                if ("1".equals(userInfo.getAudit_flag())) {
                                                                    tv_username.setText(userInfo.getName() + "(认证中)");
                                                                } else {
                                                                    tv_username.setText(userInfo.getName() + "(认证通过)");
                                                                }
                                                                break;
                                                            case "1"://认证中
                                                                tv_username.setText(userInfo.getName() + "(认证中)");
                                                                break;
                                                            default:
                                                                tv_username.setText(userInfo.getName() + "(未认证)");
                                                                break;
                                                        }

                                                    }
                                                }
                                            }
                                        } else {//该账号是助理
                                            tv_username.setText(userInfo.getName());
                                        }
                                        /*通知刷新列表显示状态*/
                                        EventBus.getDefault().post(new MainEventLogin(true));
                                    } else {
                                        /*通知刷新列表显示状态*/
                                        EventBus.getDefault().post(new MainEventLogin(true));
                                    }

                                    // Shows the bound company name, or a prompt to bind when there
                                    // is none.
                                    String company_name = userInfo.getCompany_name();
                                    if (EmptyUtils.isNotEmpty(company_name)) {
                                        tv_jjgs.setText(company_name);
                                    } else {
                                        tv_jjgs.setText("现在绑定");
                                    }
                                    /*展示界面*/
                                    String type = userInfo.getType();
                                    // Picks the row layout. is_assistant "1" gives mode 5, and the
                                    // name is rewritten without a suffix, replacing the label set
                                    // above. Otherwise group "1" with type "1" gives mode 2, group
                                    // "1" with any other type gives mode 0, and group "2" or "3"
                                    // gives mode 1. An empty is_assistant, an empty group or any
                                    // other group leaves the rows as they were. Modes 3, 4 and 6
                                    // are never picked here.
                                    String group = userInfo.getGroup();
                                    String is_assistant = userInfo.getIs_assistant();
                                    if (EmptyUtils.isNotEmpty(is_assistant)) {
                                        if ("1".equals(is_assistant)) {
                                            setUpdataUI(5);
                                            tv_username.setText(userInfo.getName());
                                        } else {
                                            if (EmptyUtils.isNotEmpty(group)) {
                                                if ("1".equals(group)) {
                                                    if ("1".equals(type)) {
                                                        setUpdataUI(2);
                                                    } else {
                                                        setUpdataUI(0);
                                                    }
                                                } else if ("2".equals(group)) {//认证
                                                    setUpdataUI(1);
                                                } else if ("3".equals(group)) {//认证
                                                    setUpdataUI(1);
                                                }
                                            }
                                        }
                                    }
                                    // The unread dot hides when the count is 0 and shows for any
                                    // other number. An empty count leaves the dot as it was; a
                                    // count that is not a number throws in parseInt.
                                    String count = userInfo.getUnread();//未读
                                    if (EmptyUtils.isNotEmpty(count)) {
                                        nav_tv_dot.setVisibility(Integer.parseInt(count) == 0 ? View.GONE : View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sets visibility for modes 0–6; any other value changes nothing. Each case sets only some
     * rows, and the rest keep what an earlier call gave them. For example, mode 5 hides
     * stv_my_fanku and mode 2 never sets it, so going from 5 to 2 leaves feedback hidden. Mode 1
     * likewise leaves ll_my_kefu as it was.
     */
    public void setUpdataUI(int isLiexin) {
        switch (isLiexin) {
            case 0://总经理
                ll_my_jjgs.setVisibility(View.VISIBLE);
                ll_my_jifeng.setVisibility(View.VISIBLE);
                stv_message.setVisibility(View.VISIBLE);
                ll_my_kefu.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                stv_my_kehu.setVisibility(View.VISIBLE);
                ll_my_zh.setVisibility(View.GONE);
                ll_my_xiangmu.setVisibility(View.GONE);
                stv_wy_rizhi.setVisibility(View.GONE);
                break;
            case 1:
                ll_my_zh.setVisibility(View.VISIBLE);
                ll_my_jjgs.setVisibility(View.GONE);
                stv_my_fanku.setVisibility(View.VISIBLE);
                ll_my_jifeng.setVisibility(View.VISIBLE);
                stv_message.setVisibility(View.VISIBLE);
                stv_my_kehu.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                ll_my_xiangmu.setVisibility(View.GONE);
                stv_wy_rizhi.setVisibility(View.GONE);
                break;
            case 2://2、个人经济人
                ll_my_jjgs.setVisibility(View.VISIBLE);
                ll_my_jifeng.setVisibility(View.VISIBLE);
                stv_message.setVisibility(View.VISIBLE);
                ll_my_kefu.setVisibility(View.VISIBLE);
                stv_my_kehu.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                ll_my_zh.setVisibility(View.GONE);
                ll_my_xiangmu.setVisibility(View.GONE);
                stv_wy_rizhi.setVisibility(View.GONE);
                break;
            case 3://3、公司中介
                ll_my_zh.setVisibility(View.VISIBLE);
                ll_my_jifeng.setVisibility(View.VISIBLE);
                stv_message.setVisibility(View.VISIBLE);
                ll_my_kefu.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                ll_my_xiangmu.setVisibility(View.GONE);
                ll_my_jjgs.setVisibility(View.GONE);
                stv_wy_rizhi.setVisibility(View.GONE);
                break;
            case 4:////4公司经理人
                ll_my_zh.setVisibility(View.VISIBLE);
                ll_my_jifeng.setVisibility(View.VISIBLE);
                stv_message.setVisibility(View.VISIBLE);
                ll_my_kefu.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                ll_my_jjgs.setVisibility(View.GONE);
                ll_my_xiangmu.setVisibility(View.GONE);
                stv_wy_rizhi.setVisibility(View.GONE);
                break;
            case 5://5是助理
                stv_wy_rizhi.setVisibility(View.VISIBLE);
                ll_my_xiangmu.setVisibility(View.VISIBLE);
                ll_my_jifeng.setVisibility(View.VISIBLE);
                stv_message.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                ll_my_zh.setVisibility(View.GONE);
                ll_my_jjgs.setVisibility(View.GONE);
                stv_my_kehu.setVisibility(View.GONE);
                stv_my_fanku.setVisibility(View.GONE);
                ll_my_kefu.setVisibility(View.VISIBLE);
                break;
            case 6://经济人(已绑定)
                ll_my_jjgs.setVisibility(View.VISIBLE);
                ll_my_jifeng.setVisibility(View.VISIBLE);
                stv_message.setVisibility(View.VISIBLE);
                ll_my_kefu.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                stv_my_kehu.setVisibility(View.VISIBLE);
                ll_my_zh.setVisibility(View.VISIBLE);
                ll_my_xiangmu.setVisibility(View.VISIBLE);
                stv_wy_rizhi.setVisibility(View.VISIBLE);
                stv_my_shoucang.setVisibility(View.VISIBLE);
                stv_setting.setVisibility(View.VISIBLE);
                stv_my_fanku.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Runs whether or not a user is logged in, so after reUi's logged-out path writes the
     * placeholder phone, a successful reply here replaces it with the city's number. A network
     * error, a status other than 200 (which goes to LoginHelper.Error) or an empty list all leave
     * tv_my_tel unchanged.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .url(Contents.CityList)
                .tag(this)
                .addParams("city_id", SharedPreferencesUtil.getCity(getActivity()).getId())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLogger.d(response);
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            // Only the first city in the list is used; any further entries are
                            // ignored.
                            ArrayList<BeanCity> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<BeanCity>>() {
                            });
                            if (list == null || list.isEmpty()) {
                            } else {
                                BeanCity beanCity = list.get(0);
                                tv_my_tel.setText(beanCity.getServicephone());
                            }
                        } else {
                            LoginHelper.Error(getActivity(), commonBean);
                        }
                    }
                });
    }

}
