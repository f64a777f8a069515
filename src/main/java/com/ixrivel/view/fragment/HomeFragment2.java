/*
 * Home screen fragment that asks a presenter for data about the saved city and fills a banner, a
 * news ticker, four animated counters and two horizontal project lists from the reply. Presenter
 * replies arrive in response() with a type code: 1 for home data, 2 for the located-city
 * comparison, 3 for the team-permission status and 999 for the user profile. Static helpers start
 * a location client. Its callback stores the located city in the static cityName and asks the
 * static presenter to compare it with the saved city; a mismatch opens a dialog that can switch
 * city, reload data and replace push tags. Shortcut clicks open activities, some only for a
 * logged-in user; the scan button checks camera and then storage permission before launching the
 * QR scanner, whose result, like the city picker's, comes back in onActivityResult.
 */
package com.ixrivel.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.ixrivel.R;
import com.ixrivel.adapter.HomeBannerAdapter;
import com.ixrivel.adapter.HomeListAdapter1;
import com.ixrivel.adapter.HomeListAdapter2;
import com.ixrivel.api.Constants;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.google.activity.CaptureActivity;
import com.ixrivel.model.entity.CreateTeamUserTypeEntity;
import com.ixrivel.model.entity.EqualsAddressEntity;
import com.ixrivel.model.entity.HomeTopDataEntity;
import com.ixrivel.model.entity.UserAddress;
import com.ixrivel.model.entity.UserEntity;
import com.ixrivel.model.entity.UserTokenInfoEntity;
import com.ixrivel.presenter.impl.HomeFPresenterImpl;
import com.ixrivel.presenter.impl.MeFPresenterImpl;
import com.ixrivel.presenter.inter.IHomeFPresenter;
import com.ixrivel.presenter.inter.IMeFPresenter;
import com.ixrivel.util.ToastUtils;
import com.ixrivel.util.Tool;
import com.ixrivel.view.activity.ActivityListActivity;
import com.ixrivel.view.activity.BrandManageAllActivity;
import com.ixrivel.view.activity.CreateTeamUserTypeXy;
import com.ixrivel.view.activity.InformationChannelActivity;
import com.ixrivel.view.activity.InvestmentActivity;
import com.ixrivel.view.activity.InvestmentBgDetailsActivity;
import com.ixrivel.view.activity.InvestmentBusinessDetailsActivity;
import com.ixrivel.view.activity.LoginActivity;
import com.ixrivel.view.activity.MapSeekHouseActivity;
import com.ixrivel.view.activity.OpenedCityListActivity;
import com.ixrivel.view.activity.ReleaseDemandActivity;
import com.ixrivel.view.activity.SaleActivity;
import com.ixrivel.view.activity.SaleAndBusinessSearchActivity;
import com.ixrivel.view.activity.SaleBgDetailsActivity;
import com.ixrivel.view.activity.SaleBusinessDetailsActivity;
import com.ixrivel.view.activity.SaleZzDetailsActivity;
import com.ixrivel.view.activity.UserInfoActivity;
import com.ixrivel.view.activity.WebViewActivity;
import com.ixrivel.view.diy.dctextviewrun.DcTextViewRunNumber;
import com.ixrivel.view.diy.dialog.DialogUtil;
import com.ixrivel.view.diy.home.MarqueeView;
import com.ixrivel.view.diy.home.VpSwipeRefreshLayout;
import com.ixrivel.view.diy.horizontallistview.HorizontalListView;
import com.ixrivel.view.diy.scrollview.MyScrollView;
import com.ixrivel.view.inter.IHomeFView;
import com.ixrivel.view.inter.IMeFView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three callback roles: IHomeFView and IMeFView receive presenter results through
 * response(), and OnClickListener handles every shortcut registered in initView.
 */
public class HomeFragment2 extends BaseFragment implements IHomeFView, View.OnClickListener, IMeFView {
    /**
     * Coordinates of the previous touch event, stored by onTouchListener so the next MOVE can
     * compare horizontal travel with vertical travel.
     */
    private int mLastX;
    private int mLastY;
    private int mDistanceY;
    @BindView(R.id.type_item_swipfreshlayout)
    VpSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.hztlv_head_rv_rxxp)
    HorizontalListView hztlv_head_rv_rxxp;
    @BindView(R.id.hztlv_head_rv_jxzs)
    HorizontalListView hztlv_head_rv_jxzs;
    @BindView(R.id.ll_head_rv_av_xs)
    LinearLayout ll_head_rv_av_xs;
    @BindView(R.id.ll_head_rv_av_xqfb)
    LinearLayout ll_head_rv_av_xqfb;
    @BindView(R.id.ll_head_rv_av_zs)
    LinearLayout ll_head_rv_av_zs;
    @BindView(R.id.tv_head_rv_rxxp_ckgd)
    TextView tv_head_rv_rxxp_ckgd;
    @BindView(R.id.ll_head_rv_av_zxpd)
    LinearLayout ll_head_rv_av_zxpd;
    @BindView(R.id.ll_fragment_home2_city)
    LinearLayout ll_fragment_home2_city;
    @BindView(R.id.ll_fragment_home2_city_new)
    LinearLayout ll_fragment_home2_city_new;
    @BindView(R.id.ll_head_rv_av_ppk)
    LinearLayout ll_head_rv_av_ppk;
    @BindView(R.id.ll_head_rv_av_wxtg)
    LinearLayout ll_head_rv_av_wxtg;
    @BindView(R.id.ll_head_rv_av_dtzf)
    LinearLayout ll_head_rv_av_dtzf;
    @BindView(R.id.ll_head_rv_av_fztd)
    LinearLayout ll_head_rv_av_fztd;
    @BindView(R.id.tv_head_rv_jxzs_ckgd)
    TextView tv_head_rv_jxzs_ckgd;
    @BindView(R.id.ll_home_search_all_bg)
    LinearLayout ll_home_search_all_bg;
    @BindView(R.id.ll_home_search_all_bg_new)
    LinearLayout ll_home_search_all_bg_new;
    @BindView(R.id.tv_home_search_all_bg_city)
    TextView tv_home_search_all_bg_city;
    @BindView(R.id.tv_home_search_all_bg_city_new)
    TextView tv_home_search_all_bg_city_new;

    @BindView(R.id.ll_home_search_all)
    LinearLayout ll_home_search_all;
    @BindView(R.id.ll_home_search_all_new)
    LinearLayout ll_home_search_all_new;
    @BindView(R.id.xbanner_banner)
    XBanner xbanner_banner;

    @BindView(R.id.scv_fragment_home)
    MyScrollView scv_fragment_home;
    @BindView(R.id.mqv_head_rv_zx)
    MarqueeView mqv_head_rv_zx;
    @BindView(R.id.tv_head_rv_number_rzxm)
    DcTextViewRunNumber tv_head_rv_number_rzxm;
    @BindView(R.id.tv_head_rv_number_rzpp)
    DcTextViewRunNumber tv_head_rv_number_rzpp;
    @BindView(R.id.tv_head_rv_number_rzjjr)
    DcTextViewRunNumber tv_head_rv_number_rzjjr;
    @BindView(R.id.tv_head_rv_number_rzjjgs)
    DcTextViewRunNumber tv_head_rv_number_rzjjgs;
    @BindView(R.id.iv_head_rv_new_web_byxp)
    ImageView iv_head_rv_new_web_byxp;
    @BindView(R.id.ll_home_order_new)
    LinearLayout ll_home_order_new;
    @BindView(R.id.iv_head_rv_new_web_cjqs)
    ImageView iv_head_rv_new_web_cjqs;
    @BindView(R.id.img_home_sys)
    ImageView img_home_sys;
    /**
     * Static, so it is shared by all instances; each home payload replaces it with its banner
     * list, and initView2 may append a placeholder entry to that same list.
     */
    static List<HomeTopDataEntity.DataBean.BannerListBean> imgUrl = new ArrayList<>();
    private HomeBannerAdapter homeBannerAdapter;
    private AlertDialog.Builder builder;
    /**
     * Written only by the static location callback and read in response case 2, where it is
     * compared with the saved city and passed to the switch dialog; it starts as an empty string.
     */
    private static String cityName = "";
    /**
     * Static so that the static location callback can reach it through equalsAddress; every
     * onCreate replaces it with a presenter bound to the newest fragment.
     */
    private static IHomeFPresenter mIHomeFPresenter;
    /**
     * Assigned in initEvent and then used to build intents and to read the saved user and address.
     */
    private Context context;
    /**
     * Shared by onClick, the list item clicks and response case 3; each path assigns it before
     * starting the activity.
     */
    Intent intent;
    Activity activity;
    /**
     * Stopped in onDestroy when it is non-null.
     */
    private LocationClient mLocationClient;
    private View parent;
    private IMeFPresenter mIMeFPresenter;
    UserTokenInfoEntity userTokenInfoEntity;
    HomeTopDataEntity.DataBean.BannerListBean imgUrlBean = null;

    /**
     * Creates both presenters bound to this view and builds the banner intent once, so every
     * banner click reuses one Intent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        mIHomeFPresenter = new HomeFPresenterImpl(this);
        // Each banner click writes all four of its extras again before starting it, so no value
        // carries over from an earlier click.
        intentBanner = new Intent(context, WebViewActivity.class);
        mIMeFPresenter = new MeFPresenterImpl(this);
    }

    /**
     * Caches context and activity for later intents and gets the push agent that the city dialog
     * uses to rewrite tags.
     */
    @Override
    protected void initEvent() {
        context = getContext();
        activity = getActivity();
        mPushAgent = PushAgent.getInstance(mContext);
    }

    /**
     * 开始定位
     */
    public static void startLocation(LocationClient locationClient) {
        Log.e("equalsAddress", "------------------执行定位操作client:" + locationClient);
        // A null client is ignored; otherwise the client is started first and then given its
        // options and location listener by initLocation.
        if (locationClient != null) {
            requestLocation(locationClient);
            initLocation(locationClient);
        }
    }

    /**
     * Routes every shortcut view to onClick and sets pull-to-refresh to reload. When a user is
     * stored it also requests the profile, which comes back as type 999 and may prompt the user to
     * complete it.
     */
    @Override
    protected void initView() {
        ll_head_rv_av_xs.setOnClickListener(this);
        ll_head_rv_av_xqfb.setOnClickListener(this);
        ll_head_rv_av_zs.setOnClickListener(this);
        ll_head_rv_av_zxpd.setOnClickListener(this);
        ll_head_rv_av_ppk.setOnClickListener(this);
        ll_head_rv_av_wxtg.setOnClickListener(this);
        ll_head_rv_av_dtzf.setOnClickListener(this);
        ll_head_rv_av_fztd.setOnClickListener(this);
        ll_fragment_home2_city.setOnClickListener(this);
        ll_fragment_home2_city_new.setOnClickListener(this);
        ll_home_search_all_bg.setOnClickListener(this);
        ll_home_search_all_bg_new.setOnClickListener(this);
        tv_head_rv_rxxp_ckgd.setOnClickListener(this);
        tv_head_rv_jxzs_ckgd.setOnClickListener(this);
        iv_head_rv_new_web_byxp.setOnClickListener(this);
        iv_head_rv_new_web_cjqs.setOnClickListener(this);
        ll_home_order_new.setOnClickListener(this);
        img_home_sys.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once; the loading dialog created in fetchData
                // shows progress until response case 1 closes it.
                mSwipeRefreshLayout.setRefreshing(false);
                fetchData();
            }
        });
        // A null result means no stored user, so the profile check is skipped.
        userTokenInfoEntity = Tool.getUser(getActivity());
        if (userTokenInfoEntity != null) {
            mIMeFPresenter.getUserInfo(userTokenInfoEntity.getToken());
        }
    }

    /**
     * Loading dialog created by fetchData and by the city-picker result, and closed in response
     * case 1 when home data arrives.
     */
    Dialog mDialog;

    /**
     * Shows the loading dialog and requests home data for the saved city id. getCityId is called
     * directly on the saved address, so an address must already be saved. The reply arrives as
     * response type 1.
     */
    @Override
    protected void fetchData() {
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
        Log.e("dialogHide", "--------------------------HomeFragment中的dialog");
        mIHomeFPresenter.getHomeTopData(Tool.getUserAddress(context).getCityId());
    }

    /**
     * Takes no argument bundle; the fragment reads its city and user from saved storage.
     */
    public static HomeFragment2 newInstance() {
        HomeFragment2 homeFragment = new HomeFragment2();
        return homeFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home2;
    }

    HomeTopDataEntity homeTopDataEntity;
    EqualsAddressEntity equalsAddressEntity;
    /**
     * Created in onCreate and reused for every banner click.
     */
    Intent intentBanner;
    CreateTeamUserTypeEntity createTeamUserTypeEntity;

    /**
     * Dispatches on the type code the presenter passes; any code not listed is ignored.
     */
    @Override
    public <T> void response(T o, int type) {
        switch (type) {
            case 1://首页接口请求返回的数据
                // The city labels are updated only when a saved address exists. The banner,
                // ticker, counters and both lists are then filled from the payload.
                homeTopDataEntity = ((HomeTopDataEntity) o);
                if (homeTopDataEntity != null) {
                    if (Tool.getUserAddress(context) != null) {
                        tv_home_search_all_bg_city.setText(Tool.getUserAddress(context).getCityName());
                        tv_home_search_all_bg_city_new.setText(Tool.getUserAddress(context).getCityName());
                    }
                    Log.e("HomeFragment", "HomeFragment-----145-->" + "!= null" + JSON.toJSONString(homeTopDataEntity));
                    // The list taken from the payload is both stored in the static field and
                    // passed to initView2, which may add a placeholder entry to it.
                    imgUrl = homeTopDataEntity.getData().getBannerList();
                    initView2(imgUrl);
                    initZiXunData(((HomeTopDataEntity) o).getData().getInfoList(), ((HomeTopDataEntity) o).getData().getNumberList());
                    initVieList(((HomeTopDataEntity) o).getData().getSelectProject1(), ((HomeTopDataEntity) o).getData().getSelectProject2());

                }
                // This runs whether or not the payload was null, so a null payload still closes
                // the loading dialog.
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                break;
            case 2://通过定位城市数据是否和选择城市数据一致
                // The dialog opens only when the status is "true" and the located city name
                // differs from the saved one. For example, located "A" with saved "B" opens a
                // dialog showing "A", while located "B" does nothing.
                equalsAddressEntity = ((EqualsAddressEntity) o);
                if (equalsAddressEntity.getStatus().equals("true")) {
                    if (!cityName.equals(Tool.getUserAddress(getActivity()).getCityName())) {//定位城市和选择城市不一致的情况下才会出现弹窗
                        showUpdateAddressDialog(getActivity(), equalsAddressEntity, cityName);
                    }
                }
                break;
            case 3:
                // Status "0" opens CreateTeamUserTypeXy, "1" opens the team web page and "3" shows
                // the server message as a toast; any other status does nothing.
                createTeamUserTypeEntity = ((CreateTeamUserTypeEntity) o);
                if (createTeamUserTypeEntity.getStatus().equals("0")) {//您暂未开通开通发展团队权限，是否开通
                    intent = new Intent(context, CreateTeamUserTypeXy.class);
                    startActivity(intent);
                } else if (createTeamUserTypeEntity.getStatus().equals("1")) {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", "发展团队");
                    intent.putExtra("showShare", "yes");
                    intent.putExtra("teamId", createTeamUserTypeEntity.getTeamId());
                    // For referrer 7, team 12 and city 3, the URL ends in
                    // "?referrerId=7&teamId=12&cityId=3&move=android"; the teamId is also passed
                    // on its own as an extra.
                    intent.putExtra("baseUrl", Constants.TEAM_CODE_URL + "?referrerId=" + Tool.getUser(context).getReferrerId() + "&teamId=" + createTeamUserTypeEntity.getTeamId() + "&cityId=" + Tool.getUserAddress(context).getCityId() + "&move=android");
                    Log.e("baseUrl", "url--------->:" + Constants.TEAM_CODE_URL + "?referrerId=" + Tool.getUser(context).getReferrerId() + "&teamId=" + createTeamUserTypeEntity.getTeamId() + "&cityId=" + Tool.getUserAddress(context).getCityId() + "&move=android");
                    startActivity(intent);
                } else if (createTeamUserTypeEntity.getStatus().equals("3")) {
                    ToastUtils.showShort(context, createTeamUserTypeEntity.getMessage());
                }
                break;
            case 999:
                // Profile reply requested in initView through the IMeFPresenter.
                initBindUserInfo((UserEntity) o);
                break;
        }
    }

    //资讯数据显示
    private void initZiXunData(
            List<HomeTopDataEntity.DataBean.InfoListBean> infoList,
            HomeTopDataEntity.DataBean.NumberListBean NumberList
    ) {
        //资讯列表
        mqv_head_rv_zx.startWithList(infoList, R.anim.anim_bottom_in, R.anim.anim_top_out);
        // The clicked position indexes the same infoList handed to the ticker, so the page id and
        // title come from that item; the ZX URL is built as "?id=<id>&move=android".
        mqv_head_rv_zx.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.ZX + "?id=" + infoList.get(position).getId() + "&move=android");
                intent.putExtra("title", infoList.get(position).getTitle());
                intent.putExtra("shareImg", "");
                intent.putExtra("showShare", "yes");
                context.startActivity(intent);
            }
        });
        //在售项目
        String inProject = NumberList.getProjects();
        // Each counter gets its target as a string and 0 as the second argument before it starts
        // running; this counter uses a run count of 10, the other three use 50.
        tv_head_rv_number_rzxm.setShowNum(inProject, 0);
        tv_head_rv_number_rzxm.setRunCount(10);
        tv_head_rv_number_rzxm.startRun();
        //入驻品牌
        tv_head_rv_number_rzpp.setShowNum(NumberList.getBrands(), 0);
        tv_head_rv_number_rzpp.setRunCount(50);
        tv_head_rv_number_rzpp.startRun();
        //入驻经纪人
        tv_head_rv_number_rzjjr.setShowNum(NumberList.getAgents(), 0);
        tv_head_rv_number_rzjjr.setRunCount(50);
        tv_head_rv_number_rzjjr.startRun();
        //入驻经纪公司
        tv_head_rv_number_rzjjgs.setShowNum(NumberList.getCompanys(), 0);
        tv_head_rv_number_rzjjgs.setRunCount(50);
        tv_head_rv_number_rzjjgs.startRun();
    }

    /**
     * Binds the two horizontal lists. The first opens sale detail screens with projectType "1";
     * the second opens investment detail screens with projectType "2". Both share onTouchListener
     * so horizontal drags stay with the list.
     */
    private void initVieList(
            final List<HomeTopDataEntity.DataBean.SelectProject1Bean> selectProject1,
            final List<HomeTopDataEntity.DataBean.SelectProject2Bean> selectProject2
    ) {
        HomeListAdapter1 homeListAdapter = new HomeListAdapter1(context, selectProject1, "0");
        hztlv_head_rv_rxxp.setAdapter(homeListAdapter);

        hztlv_head_rv_rxxp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // houseType "1", "2" and "3" choose the business, Bg and Zz sale detail screens.
                // The numeric projectId is sent as a string, so 42 becomes "42".
                String houseType = selectProject1.get(i).getHouseType();
                String s = String.valueOf(selectProject1.get(i).getProjectId());
                if (houseType.equals("1")) {
                    intent = new Intent(context, SaleBusinessDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleBusinessDetailsActivity");
                } else if (houseType.equals("2")) {
                    intent = new Intent(context, SaleBgDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleBgDetailsActivity");
                } else if (houseType.equals("3")) {
                    intent = new Intent(context, SaleZzDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleZzDetailsActivity");
                }
                intent.putExtra("projectId", s);
                intent.putExtra("projectType", "1");
                intent.putExtra("houseType", houseType);
                context.startActivity(intent);
            }
        });

        HomeListAdapter2 homeListAdapter1 = new HomeListAdapter2(context, selectProject2, "1");
        hztlv_head_rv_jxzs.setAdapter(homeListAdapter1);

        hztlv_head_rv_jxzs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This list knows two house types: "1" opens the business investment detail screen
                // and "2" opens the Bg one.
                String houseType = selectProject2.get(i).getHouseType();
                String s = String.valueOf(selectProject2.get(i).getProjectId());
                if (houseType.equals("1")) {
                    intent = new Intent(context, InvestmentBusinessDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：InvestmentBusinessDetailsActivity");
                } else if (houseType.equals("2")) {
                    intent = new Intent(context, InvestmentBgDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：InvestmentBgDetailsActivity");
                }
                intent.putExtra("projectId", s);
                intent.putExtra("projectType", "2");
                intent.putExtra("houseType", houseType);
                context.startActivity(intent);
            }
        });
        // Both lists share one listener, and therefore the same mLastX and mLastY fields.
        hztlv_head_rv_rxxp.setOnTouchListener(onTouchListener);
        hztlv_head_rv_jxzs.setOnTouchListener(onTouchListener);
    }

    /**
     * For every event, stops the third ancestor of the view from intercepting touches. It returns
     * false, so the view still handles the event itself.
     */
    public View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.e("getParent", "--------v.getParent().getParent().getParent().getParent()--------->" + v.getParent().getParent().getParent().getParent());
            Log.e("getParent", "--------v.getParent().getParent().getParent()--------->" + v.getParent().getParent().getParent());
            Log.e("getParent", "--------v.getParent().getParent()--------->" + v.getParent().getParent());
            Log.e("getParent", "--------v.getParent()--------->" + v.getParent());
            v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    /**
     * Decides per gesture whether a horizontal list or its scrolling parent owns the touch. It
     * returns false in every case, so the list still scrolls and receives item clicks.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.e("HomeonTouch", "--------v.getParent()--------->" + v.getParent());
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                // On DOWN the list claims the gesture at once, so the parent cannot take it before
                // the direction is known.
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Compares travel since the previous event. From (100,200) to (103,220), 3 is
                    // less than 20, so the parent may intercept and the page scrolls. From
                    // (100,200) to (130,205), 30 is not less than 5, so the list keeps the drag.
                    // Equal travel keeps it with the list.
                    if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Saved after every event, including DOWN, so the first MOVE is measured from the
            // touch-down point.
            mLastX = x;
            mLastY = y;
            return false;
        }
    };

    /**
     * The parameter shadows the static field but holds the same list when called from response.
     * imgUrl.size() is read first, so the list must not be null.
     */
    private void initView2(List<HomeTopDataEntity.DataBean.BannerListBean> imgUrl) {
        Log.e("imgUrl", "------------------imgUrl.size():" + imgUrl.size());
        // An empty list gets one entry pointing at DEFAULT_PHOTO, so the banner always has at
        // least one page.
        if (imgUrl.size() == 0 || "".equals(imgUrl)) {
            HomeTopDataEntity.DataBean.BannerListBean bannerListBean = new HomeTopDataEntity.DataBean.BannerListBean();
            bannerListBean.setImg_path(Constants.DEFAULT_PHOTO);
            imgUrl.add(bannerListBean);
        }
        xbanner_banner.setData(imgUrl, null);
        xbanner_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The default banner drawable is shown while loading and on failure; RESOURCE
                // makes Glide cache the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.iv_default_banner)
                        .error(R.mipmap.iv_default_banner)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // The image path is read by position from the captured list, which must be the
                // same list passed to setData.
                Glide.with(getActivity()).applyDefaultRequestOptions(options).load(imgUrl.get(position).getImg_path()).into((ImageView) view);
            }
        });
        xbanner_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Overwrites the extras of the shared banner intent with the clicked item's URL,
                // title and image, then starts it.
                intentBanner.putExtra("baseUrl", imgUrl.get(position).getUrl());
                intentBanner.putExtra("title", imgUrl.get(position).getTitle());
                intentBanner.putExtra("showShare", "yes");
                intentBanner.putExtra("shareImg", imgUrl.get(position).getImg_path());
                getActivity().startActivity(intentBanner);
            }
        });
    }

    /**
     * Routes clicks by view id. Cases with two ids serve two views with the same action. Three
     * actions need a stored user and otherwise open login; the team action asks the presenter and
     * continues in response case 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_home_sys://扫一扫
                startQrCode();
                break;
            case R.id.tv_head_rv_jxzs_ckgd:
                intent = new Intent(context, InvestmentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_home2_city:
            case R.id.ll_fragment_home2_city_new:
                intent = new Intent(context, OpenedCityListActivity.class);
                // Request code 1 is matched in onActivityResult together with result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_head_rv_av_xs:
            case R.id.tv_head_rv_rxxp_ckgd:
                intent = new Intent(context, SaleActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_xqfb:
                if (Tool.getUser(context) != null) {
                    intent = new Intent(context, ReleaseDemandActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.ll_head_rv_av_zs:
                intent = new Intent(context, InvestmentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_zxpd://资讯频道
                intent = new Intent(context, InformationChannelActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_ppk://品牌库
                intent = new Intent(context, BrandManageAllActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_wxtg://邀请朋友
                if (Tool.getUser(context) != null) {
                    intent = new Intent(context, WebViewActivity.class);
                    // For referrer 7 and city 3, the URL ends in
                    // "?referrerId=7&cityId=3&move=android".
                    intent.putExtra("baseUrl", Constants.TG_URL + "?referrerId=" + Tool.getUser(context).getReferrerId() + "&cityId=" + Tool.getUserAddress(context).getCityId() + "&move=android");
                    intent.putExtra("title", "邀请朋友");
                    intent.putExtra("showShare", "yes");
                    startActivity(intent);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_head_rv_av_dtzf://地图找房
                intent = new Intent(context, MapSeekHouseActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_fztd://申请发展团队
                if (Tool.getUser(context) != null) {
                    // The token goes to the presenter, and the permission status comes back as
                    // response type 3.
                    mIHomeFPresenter.getCreateTeamUserType(Tool.getUser(context).getToken());
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_search_all_bg:
            case R.id.ll_home_search_all_bg_new:
                intent = new Intent(context, SaleAndBusinessSearchActivity.class);//快捷搜索
                startActivity(intent);
                break;
            case R.id.iv_head_rv_new_web_byxp:
            case R.id.ll_home_order_new:
                intent = new Intent(context, WebViewActivity.class);
                // Appends only the saved city id; city 3 gives "?cityId=3&move=android".
                intent.putExtra("baseUrl", Constants.BYXP_URL + "?cityId=" + Tool.getUserAddress(context).getCityId() + "&move=android");
                intent.putExtra("title", "本月新品");
                intent.putExtra("showShare", "yes");
                startActivity(intent);
                break;
            case R.id.iv_head_rv_new_web_cjqs:
                // This local variable shadows the intent field, and the activity is started
                // through the cached context.
                Intent intent = new Intent(context, ActivityListActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 开始定位相关设置
     */
    public static void requestLocation(LocationClient LocationClient) {
        // A null client is ignored.
        if (LocationClient != null) {
            LocationClient.start();
        }
    }

    /**
     * Configures high-accuracy mode, full address detail, the bd09ll coordinate type and address
     * lookup. It then registers a listener that stores the located city and starts the comparison
     * with the saved city.
     */
    private static void initLocation(LocationClient LocationClient) {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setAddrType("all");

        option.setCoorType("bd09ll");

        option.setIsNeedAddress(true);

        LocationClient.setLocOption(option);

        // The listener touches only static members, so it can be created from this static method;
        // its result goes to whichever fragment last set mIHomeFPresenter.
        LocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
//获取纬度信息

                StringBuilder stringBuilder = new StringBuilder();
                // The text built here is only written to the log; nothing else reads it.
                stringBuilder.append("纬度：").append(location.getLatitude()).append("\n");

//获取经度信息

                stringBuilder.append("经度：").append(location.getLongitude()).append("\n");

                stringBuilder.append("国家：").append(location.getCountry()).append("\n");

                stringBuilder.append("省：").append(location.getProvince()).append("\n");

                stringBuilder.append("市：").append(location.getCity()).append("\n");

                stringBuilder.append("区：").append(location.getDistrict()).append("\n");

                stringBuilder.append("街道：").append(location.getStreet()).append("\n");

                stringBuilder.append("定位方式：");
                Log.e("tag", "当前的定位方式=" + location.getLocType());
                // Only the GPS and network location types get a label; other types leave the text
                // ending at the label prefix.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    stringBuilder.append("GPS");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    stringBuilder.append("网络");
                }
                Log.e("equalsAddress", "0-00000----------------定位的 地点：" + stringBuilder);
                Log.e("equalsAddress", "0-00000----------------定位的 地点：" + location.getCity());
                // Stored before the comparison starts, so response case 2 can compare it and pass
                // it to the switch dialog.
                cityName = location.getCity();
                //判断当前定位坐标城市是否和缓存中选择的城市坐标一致，不一致的话，提示重新选择该处城市
                equalsAddress(location.getCity());
            }
        });
    }

    /**
     * The presenter's reply comes back as response type 2.
     */
    private static void equalsAddress(String address) {
        mIHomeFPresenter.equalsAddress(address);
    }

    /**
     * Stops location updates when a client is held, so no callback arrives after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Kept as a field so the button handlers can dismiss it.
     */
    AlertDialog dialog;

    /**
     * Shows a dialog that cannot be cancelled and displays the located city. Cancel only closes
     * it. Confirm saves the new address, reloads home data, replaces push tags with the new city
     * id and closes the dialog.
     */
    public void showUpdateAddressDialog(Context context, EqualsAddressEntity equalsAddressEntity, String city) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialog = builder.create();
        View v = View.inflate(context, R.layout.dialog_update_address, null);
        dialog.setView(v, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = (TextView) v.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_phone = (TextView) v.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_go_phone = (TextView) v.findViewById(R.id.tv_dialog_phone_go_phone);

        tv_dialog_phone_phone.setText(city);
        tv_dialog_phone_cancel.setOnClickListener(v1 ->
                dialog.dismiss());
        tv_dialog_phone_go_phone.setOnClickListener(v1 -> {
            // The province and city ids come from the comparison reply, and the name comes from
            // the location callback.
            UserAddress address = new UserAddress(equalsAddressEntity.getProvinceId(), equalsAddressEntity.getCityId(), city);
            Tool.saveAddress(context, address);
            // Reads back the address just saved, so the reload uses the new city id; no loading
            // dialog is shown for this request.
            mIHomeFPresenter.getHomeTopData(Tool.getUserAddress(context).getCityId());

            //删除原有的tag标签，再按所选城市添加tag
            mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                @Override
                public void onMessage(boolean isSuccess, List<String> result) {
                    // Deletes existing tags one by one and adds the city-id tag at the last index.
                    // For tags [a, b] it deletes a, then deletes b and adds the city tag. With no
                    // tags the loop body never runs, and the block after the loop adds the tag.
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("UmengAliasTag", "服务器端所有的tag标签：" + result.get(i));
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean b, ITagManager.Result result) {
                                Log.e("UmengAliasDel", "清空标签操作");
                            }
                        }, result.get(i));
                        // The tag callbacks only log their results, and the add is issued without
                        // waiting for the deletes to report back.
                        if (result.size() == 0 || i == result.size() - 1) {
//根据用户选择的城市，进行Tag的构建与设置
                            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean b, ITagManager.Result result) {
                                    Log.e("UmengAlias", "Main初始默认城市别名是否成功：" + b + "----Main初始默认城市别名是否成功:" + JSON.toJSONString(result));
                                }
                            }, Tool.getUserAddress(context).getCityId());
                        }
                    }
                    //没有原有标签时也要添加城市tag
                    if (result.size() == 0) {
                        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean b, ITagManager.Result result) {
                                Log.e("UmengAlias", "Main初始默认城市别名是否成功：" + b + "----Main初始默认城市别名是否成功:" + JSON.toJSONString(result));
                            }
                        }, Tool.getUserAddress(context).getCityId());
                    }
                }
            });
            // Closes the dialog straight after issuing the tag requests; their replies arrive
            // later on their own callbacks.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Returns null for every type code.
     */
    @Override
    public <T> T request(int type) {
        return null;
    }

    /**
     * Prompts when any of the five profile fields is an empty string. A user with name, sex,
     * company and position set but mobile "" still gets the prompt.
     */
    private void initBindUserInfo(UserEntity userEntity) {
        if (userEntity.getMemberInfo().getUserName().equals("") ||
                userEntity.getMemberInfo().getSex().equals("") ||
                userEntity.getMemberInfo().getMobile().equals("") ||
                userEntity.getMemberInfo().getCompany().equals("") ||
                userEntity.getMemberInfo().getPosition().equals("")) {
            showTwo();
        }
    }

    /**
     * The positive button opens the profile editor and the negative button only closes the dialog;
     * the builder is kept in the builder field.
     */
    private void showTwo() {
        builder = new AlertDialog.Builder(getContext())
                .setTitle("温馨提示")
                .setMessage("检测到您的信息未完善")
                .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        context.startActivity(intent);
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("一会再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 扫一扫
     */
    private void startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERM);
            return;
        }
        // 申请文件读写权限
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // REQUEST_CODE_SCAN lets onActivityResult pick out the scan result.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * These codes must differ from each other, from REQUEST_CODE_SCAN and from the city picker's
     * code 1, since both result callbacks branch on them.
     */
    private static final int REQUEST_CAMERA_PERM = 11003;
    private static final int REQUEST_EXTERNAL_STORAGE = 11004;

    private static final int REQUEST_CODE_SCAN = 11002;

    /**
     * Handles two results. A successful scan reads the "qr_scan_result" extra and opens it in a
     * web view. The city picker must return result code 1, not RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // A successful scan must return a data intent that carries extras.
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            //将扫描出的信息显示出来
            WebViewActivity.launchActivity(getActivity(), scanResult, "扫码结果", "flag");
        }
        if (requestCode == 1 && resultCode == 1) {
            Log.e("cityId", "----------------------返回页面接受到的cityId:" + data.getStringExtra("cityId"));
            // The labels are read from the saved address, while the reload uses the cityId extra
            // the picker returned.
            tv_home_search_all_bg_city.setText(Tool.getUserAddress(context).getCityName());
            tv_home_search_all_bg_city_new.setText(Tool.getUserAddress(context).getCityName());
            // Shown again here because this path skips fetchData; response case 1 closes it.
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
            mIHomeFPresenter.getHomeTopData(data.getStringExtra("cityId"));//传递的参数是重新选择的位置
        }
    }

    /**
     * Grants call startQrCode again to go on to the next check; denials show a toast and stop. For
     * example, a camera grant leads to the storage request, and a storage grant then opens the
     * scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA_PERM:
                // An empty result array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(getActivity(), "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(getActivity(), "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Set in initEvent and used by the city dialog to read, delete and add push tags.
     */
    PushAgent mPushAgent;

}
