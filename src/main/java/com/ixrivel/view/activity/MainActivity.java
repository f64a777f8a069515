/*
 * Runs the app's main screen: a pager of five fragments switched by a custom bottom bar, plus
 * startup work. onCreate builds the presenter and asks it for update data. Results come back
 * through response(), where code 1 may start an APK download, 555 toggles an unread marker and
 * 1022 logs the user out. initEvent wires up the pager, the tab clicks, EventBus, push tags, the
 * Baidu map SDK and the permission checks. onResume reloads the stored user, which decides whether
 * the last three tabs can be opened and whether the second tab's button is shown.
 */
package com.ixrivel.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.LogUtil;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.ixrivel.R;
import com.ixrivel.adapter.SectionsPagerAdapter;
import com.ixrivel.api.manager.RetrofitHelper;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.entity.UpdateAppEntity;
import com.ixrivel.model.entity.UserAddress;
import com.ixrivel.model.entity.UserTokenInfoEntity;
import com.ixrivel.presenter.impl.MainAPresenterImpl;
import com.ixrivel.presenter.inter.IMainAPresenter;
import com.ixrivel.util.PermissionsUtils;
import com.ixrivel.util.ToastUtils;
import com.ixrivel.util.Tool;
import com.ixrivel.view.diy.viewpager.ViewPagerSlide;
import com.ixrivel.view.fragment.BusinessFragment;
import com.ixrivel.view.fragment.GuestSourceFragment;
import com.ixrivel.view.fragment.HomeFragment2;
import com.ixrivel.view.fragment.MeFragment;
import com.ixrivel.view.fragment.MessageFragment;
import com.ixrivel.view.inter.IMainAView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the main presenter and also receives the update library's
 * download-progress and dialog-button callbacks.
 */
public class MainActivity extends BaseActivity implements IMainAView, View.OnClickListener, OnDownloadListener, OnButtonClickListener {
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.rl_activity_main_home)
    RelativeLayout rl_activity_main_home;
    @BindView(R.id.rl_activity_main_yw)
    RelativeLayout rl_activity_main_yw;
    @BindView(R.id.rl_activity_main_msg)
    RelativeLayout rl_activity_main_msg;
    @BindView(R.id.rl_activity_main_me)
    RelativeLayout rl_activity_main_me;
    @BindView(R.id.rl_activity_main_ky)
    RelativeLayout rl_activity_main_ky;
    @BindView(R.id.iv_activity_main_home)
    ImageView iv_activity_main_home;
    @BindView(R.id.iv_activity_main_ky)
    ImageView iv_activity_main_ky;
    @BindView(R.id.iv_activity_main_me)
    ImageView iv_activity_main_me;
    @BindView(R.id.iv_activity_main_msg)
    ImageView iv_activity_main_msg;
    @BindView(R.id.iv_activity_main_yw)
    ImageView iv_activity_main_yw;
    @BindView(R.id.iv_fragment_me_msg_wd)
    ImageView iv_fragment_me_msg_wd;
    @BindView(R.id.tv_activity_main_home)
    TextView tv_activity_main_home;
    @BindView(R.id.tv_activity_main_ky)
    TextView tv_activity_main_ky;
    @BindView(R.id.tv_activity_main_me)
    TextView tv_activity_main_me;
    @BindView(R.id.tv_activity_main_msg)
    TextView tv_activity_main_msg;
    @BindView(R.id.tv_activity_main_yw)
    TextView tv_activity_main_yw;
    private PushAgent mPushAgent;
    Intent intentZx;
    /**
     * Pages behind the pager. The index in this array is the page index that each tab passes to
     * setCurrentItem.
     */
    private Fragment[] fragments;
    /**
     * Stored login info, refreshed on every onResume. A null value means no user is logged in, and
     * the last three tab buttons then open the login screen instead.
     */
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * EventBus payload that onEvent handles by resetting the bar to the home tab and hiding the
     * unread marker.
     */
    public static final String EVENT_USER_EXIT = "hideYw";
    private IMainAPresenter mIMainAPresenter;
    /**
     * Forced-upgrade flag set from the server's forcedUpdating value in updateApp and passed to
     * the update configuration.
     */
    public boolean isUpdate;
    /**
     * 退出时间
     */
    private long exitTime;
    private int index;
    public boolean flag = true;
    /**
     * Update response saved by response code 1.
     */
    UpdateAppEntity updateAppEntity;

    /**
     * Target of the progress messages posted by downloading(); handleMessage only passes each
     * message on to the base Handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Result callback for the permission request in getpermission. When the request passes,
     * location starts through HomeFragment2 with a new client bound to this activity; otherwise a
     * short toast warns that some features may not work.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            //获取定位地址信息
            HomeFragment2.startLocation(new LocationClient(MainActivity.this));
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(MainActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here because onResume and the tab clicks call it. The argument
        // "1" asks for update data, and the result arrives through response().
        mIMainAPresenter = new MainAPresenterImpl(this);
        mIMainAPresenter.getAppUpdate("1");
    }

    @Override
    protected void initEvent() {
        Log.e("mainActivity", "-----------mainActivity----------initEvent");
        // Builds the five pages and highlights home before any tab listener is attached.
        initViewPager();
        //注册一个EventBus
        EventBus.getDefault().register(this);
        rl_activity_main_home.setOnClickListener(this);
        rl_activity_main_yw.setOnClickListener(this);
        rl_activity_main_ky.setOnClickListener(this);
        rl_activity_main_me.setOnClickListener(this);
        rl_activity_main_msg.setOnClickListener(this);
        // Reports app start to the push agent, then keeps the agent that addTag uses for tag
        // calls.
        PushAgent.getInstance(mContext).onAppStart();
        mPushAgent = PushAgent.getInstance(this);
        intentZx = new Intent(mContext, WebViewActivity.class);
        //-----------------------------友盟设置标签---------------------
        addTag();

        //初始化百度地图SDK
        SDKInitializer.initialize(getApplicationContext());
        //权限申请
        if (getIntent().getStringExtra("firstDialog") == null) {
            // Permissions are requested only when the launching intent has no firstDialog extra.
            getpermission();
        }
    }

    private void getpermission() {
        // Location, storage, camera and phone permissions are checked in one request. The outcome
        // is delivered to permissionsResult.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionsUtils so that it can report the outcome to the
        // permissionsResult callback given in getpermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //设置回调
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Points the device's push tags at the stored city id. If no address is stored, it first saves
     * a fixed default address and uses that address's city id. In both branches it fetches the
     * server's current tags, requests deletion of each one, then requests the new tag; every
     * callback only logs.
     */
    public void addTag() {
        if (Tool.getUserAddress(this) != null) {
            //------------------------------------------------以下操作为Umeng服务器下所有的标签全部删除-------------------------
            mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                @Override
                public void onMessage(boolean b, List<String> list) {
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("UmengAliasTag", "服务器端所有的tag标签：" + list.get(i));
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                Log.e("UmengAliasDel", "清空标签操作");
                            }
                        }, list.get(i));
                    }
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, ITagManager.Result result) {
                            Log.e("UmengAlias", "Main初始城市别名是否成功：" + isSuccess + "----" + "Main初始城市别名是否成功:" + JSON.toJSONString(result));
                        }
                    }, Tool.getUserAddress(mContext).getCityId());
                }
            });
        } else {
            // Saving the default means later reads of the stored address, here and elsewhere, find
            // one.
            UserAddress userAddress = new UserAddress("110000", "110100", "北京市");
            Tool.saveAddress(this, userAddress);
            //------------------------------------------------以下操作为Umeng服务器下所有的标签全部删除-------------------------
            mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                @Override
                public void onMessage(boolean b, List<String> list) {
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("UmengAliasTag", "服务器端所有的tag标签：" + list.get(i));
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                Log.e("UmengAliasDel", "清空标签操作");
                            }
                        }, list.get(i));
                    }
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, ITagManager.Result result) {
                            Log.e("UmengAlias", "Main初始默认城市别名是否成功：" + isSuccess + "----" + "Main初始默认城市别名是否成功:" + JSON.toJSONString(result));
                        }
                    }, userAddress.getCityId());
                }
            });
        }
    }

    @Override
    public <T> void response(T t, int i) {
        switch (i) {
            case 1:
                updateAppEntity = (UpdateAppEntity) t;
                int versionNum = Tool.getLocalVersion(this);
                // The server's versionNum is parsed as a decimal int and compared with the local
                // version. With a local version of 12, a server value of "13" starts updateApp and
                // "12" does nothing. A non-numeric value throws NumberFormatException.
                if (versionNum < Integer.valueOf(updateAppEntity.getData().getVersionNum())) {
                    //说明有新版本
                    updateApp(updateAppEntity);
                }
                break;
            case 555:
                // "1" shows the unread marker; any other value, including an empty string, removes
                // it from the layout.
                if (((String) t).equals("1")) {
                    iv_fragment_me_msg_wd.setVisibility(View.VISIBLE);
                } else {
                    iv_fragment_me_msg_wd.setVisibility(View.GONE);
                }
                break;
            // Logs the user out: shows the server's message, hides the second tab's button, clears
            // the stored user and the shared Retrofit helper, then opens login. This activity is
            // not finished, so it stays in the back stack.
            case 1022:
                Toast.makeText(this, (String) t, Toast.LENGTH_LONG).show();
                rl_activity_main_yw.setVisibility(View.GONE);
                Tool.deleteUser(MainActivity.this);
                RetrofitHelper.clearRetrofitHelper();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Configures the update library and starts the download. forcedUpdating "1" makes the upgrade
     * forced and "0" makes it optional; any other value leaves isUpdate as it was. The activity
     * receives the dialog-button and download-progress callbacks.
     */
    private void updateApp(UpdateAppEntity entity) {
        if (entity.getData().getForcedUpdating().equals("1")) {
            isUpdate = true;
        } else if (entity.getData().getForcedUpdating().equals("0")) {
            isUpdate = false;
        }
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setBreakpointDownload(true)
                .setShowNotification(true)
                .setForcedUpgrade(isUpdate)
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        DownloadManager manager = DownloadManager.getInstance(this);
        // The APK is saved to a folder on external storage and exposed through the file provider
        // authority given below, so the install page can open it.
        manager.setApkName("com.ixrivel.apk")
                .setApkUrl(entity.getData().getDownload())
                .setSmallIcon(R.mipmap.app_icon)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/mpbUpdate")
                .setApkVersionCode(Integer.valueOf(entity.getData().getVersionNum()))
                .setApkVersionName(entity.getData().getVersionName())
                .setApkSize(entity.getData().getSize())
                .setAuthorities("com.ixrivel.fileprovider")
                .setApkDescription(entity.getData().getUpgradeDesc())
                .download();
    }

    /**
     * Page order must match the indexes used in onClick: 0 home, 1 business, 2 guest source, 3
     * messages, 4 me.
     */
    public void initViewPager() {
        fragments = new Fragment[5];
        fragments[0] = HomeFragment2.newInstance();
        fragments[1] = BusinessFragment.newInstance();
        fragments[2] = GuestSourceFragment.newInstance();
        fragments[3] = MessageFragment.newInstance();
        fragments[4] = MeFragment.newInstance();
        viewPager.setSlide(false);
        // A limit of length minus one (4 here) keeps every page alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // Home starts highlighted to match page 0.
        tv_activity_main_home.setTextColor(getResources().getColor(R.color.tv_yzm));
        iv_activity_main_home.setSelected(true);
    }

    /**
     * 没有登录功能初始化viewpager的方法
     */
    private void initViewPager2() {
        fragments = new Fragment[3];
        fragments[0] = HomeFragment2.newInstance();
        fragments[1] = BusinessFragment.newInstance();
        fragments[2] = MeFragment.newInstance();
        viewPager.setSlide(false);
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        tv_activity_main_home.setTextColor(getResources().getColor(R.color.tv_yzm));
        iv_activity_main_home.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_main_home:
                initIv();
                tv_activity_main_home.setTextColor(getResources().getColor(R.color.tv_yzm));
                iv_activity_main_home.setSelected(true);
                viewPager.setCurrentItem(0, false);
                if (Tool.getUser(MainActivity.this) != null) {
                    mIMainAPresenter.ifLocked();
                }
                break;
            case R.id.rl_activity_main_yw:
                initIv();
                tv_activity_main_yw.setTextColor(getResources().getColor(R.color.tv_yzm));
                iv_activity_main_yw.setSelected(true);
                viewPager.setCurrentItem(1, false);
                if (Tool.getUser(MainActivity.this) != null) {
                    mIMainAPresenter.ifLocked();
                }
                break;
            case R.id.rl_activity_main_ky:
                if (userTokenInfoEntity != null) {
                    initIv();
                    tv_activity_main_ky.setTextColor(getResources().getColor(R.color.tv_yzm));
                    iv_activity_main_ky.setSelected(true);
                    viewPager.setCurrentItem(2, false);
                    mIMainAPresenter.ifLocked();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShort(this, "请先去登录");
                }
                break;
            case R.id.rl_activity_main_msg:
                if (userTokenInfoEntity != null) {
                    initIv();
                    tv_activity_main_msg.setTextColor(getResources().getColor(R.color.tv_yzm));
                    iv_activity_main_msg.setSelected(true);
                    viewPager.setCurrentItem(3, false);
                    mIMainAPresenter.ifLocked();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShort(this, "请先去登录");
                }
                break;
            case R.id.rl_activity_main_me:
                if (userTokenInfoEntity != null) {
                    initIv();
                    tv_activity_main_me.setTextColor(getResources().getColor(R.color.tv_yzm));
                    iv_activity_main_me.setSelected(true);
                    viewPager.setCurrentItem(4, false);
                    mIMainAPresenter.ifLocked();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShort(this, "请先去登录");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all five icons to unselected and all labels to gray. Callers then highlight a single
     * tab, so only one stays marked.
     */
    private void initIv() {
        iv_activity_main_home.setSelected(false);
        iv_activity_main_ky.setSelected(false);
        iv_activity_main_me.setSelected(false);
        iv_activity_main_yw.setSelected(false);
        iv_activity_main_msg.setSelected(false);
        tv_activity_main_home.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_ky.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_me.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_yw.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_msg.setTextColor(getResources().getColor(R.color.font_gray));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("mainActivity", "-----------mainActivity----------onResume");
        // Read again on each resume, so a login or logout done in another screen changes tab
        // access here.
        userTokenInfoEntity = Tool.getUser(this);
        if (userTokenInfoEntity != null) {
            mIMainAPresenter.ifLocked();
            mIMainAPresenter.getWdMsg();
            Log.e("mainActivity", "-----------mainActivity----------onResume");
            // The second tab's button is visible only when isProjectManager is "1"; a logged-out
            // user never sees it.
            if(userTokenInfoEntity.getIsProjectManager().equals("1")) {
                rl_activity_main_yw.setVisibility(View.VISIBLE);
            }else{
                rl_activity_main_yw.setVisibility(View.GONE);
            }
        } else {
            rl_activity_main_yw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on the main thread because it changes views. Only EVENT_USER_EXIT is acted on; it
     * returns the bar and pager to home and hides the marker with INVISIBLE, so the marker keeps
     * its space, unlike GONE in response().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (EVENT_USER_EXIT.equals(event)) {
            initIv();
            tv_activity_main_home.setTextColor(getResources().getColor(R.color.tv_yzm));
            iv_activity_main_home.setSelected(true);
            viewPager.setCurrentItem(0);
            iv_fragment_me_msg_wd.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 2000 ms of the last hint exits the app; otherwise it shows the hint,
        // stores the time and consumes the key. exitTime starts at 0, so presses at 5000 and 6500
        // exit, while presses at 5000 and 7500 show the hint twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort(this, "再按一次，退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            }
            // After exitApp, the key still falls through to the base handler below.
            Tool.exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {
        // Packs the total into arg1 and the current progress into arg2, then posts the message to
        // handler.
        Message msg = new Message();
        msg.arg1 = max;
        msg.arg2 = progress;
        handler.sendMessage(msg);
    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    /**
     * Only logs the id of the update-dialog button that was pressed.
     */
    @Override
    public void onButtonClick(int id) {
        LogUtil.e("TAG", id);
    }

    @Override
    public <T> T request(int i) {
        // Returns null for every code.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, undoing the register in initEvent, so EventBus holds
        // no reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
