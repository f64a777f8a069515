/*
 * Drives a home screen that shows a saved city, a banner carousel, two animated price summaries
 * and a list of recommended properties, all loaded from the server for that city. loadDate starts
 * the chain: without a saved city it opens CityActivity; otherwise, if both location permissions
 * are granted, it gets coordinates (cached in lat and lng after the first fix) and passes them to
 * setLoacate, which may offer to switch city before calling Load. Load, and the delayed runnable
 * used by swipe-to-refresh and by a returned city choice, clear the list and issue the banner,
 * summary and list requests, which all read the city id from SharedPreferencesUtil. Scrolling
 * svMain fades the top bar using the banner height measured after the first layout, and onStop
 * cancels the tagged requests.
 */
package com.ixrivel.ui.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.adapter.FristNetworkImageHolderView;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.Banner;
import com.ixrivel.bean.BeanCity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Jinxuan;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.MainEvent;
import com.ixrivel.bean.MessageTexEvent;
import com.ixrivel.bean.TextMessage;
import com.ixrivel.lib.baidu.BaiduLocation;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.ui.loupan.CalculatorBusinessActivity;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.ui.message.MessageHuodongActivity;
import com.ixrivel.ui.message.MessageListActivity;
import com.ixrivel.utils.AnimatorUtils;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.DBHelper;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.MyScrollview;
import com.ixrivel.view.NumberAnimTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the banner's OnItemClickListener, so taps on carousel pages come back to onItemClick
 * with a page index.
 */
public class FirstFragment extends BaseFragment implements OnItemClickListener {
    public static FirstFragment instance() {
        // Builds a new instance with no arguments Bundle; everything the fragment shows comes from
        // SharedPreferencesUtil and the server.
        return new FirstFragment();
    }

    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.pull_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.ll_remeng)
    LinearLayout llRemeng;
    @InjectView(R.id.ll_zhixun)
    LinearLayout llZhixun;
    @InjectView(R.id.ll_jisuanqi)
    LinearLayout llJisuanqi;
    @InjectView(R.id.ll_sign)     // 签到
            LinearLayout llSign;
    @InjectView(R.id.ll_kuaisu_bb)        // 快速报备
            LinearLayout llKuaisuBb;
    @InjectView(R.id.ll_yp_leyuan)
    LinearLayout llYpLeyuan;
    @InjectView(R.id.sv_main)
    MyScrollview svMain;
    @InjectView(R.id.ll_show_top_bar)
    LinearLayout llShowTopBar;
    @InjectView(R.id.tv_city1)
    TextView tvCity1;
    @InjectView(R.id.et_query)
    EditText tvQuery1;
    @InjectView(R.id.ll_seachbar)
    LinearLayout ll_seachbar;
    @InjectView(R.id.frist_bprice)
    NumberAnimTextView bprice;
    @InjectView(R.id.frist_price)
    NumberAnimTextView price;
    @InjectView(R.id.tv_move_top)
    TextView tvMoveTop;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    @InjectView(R.id.ll_no_data)
    LinearLayout mEmptyView;
    @InjectView(R.id.frescoimageview)
    FrescoImageView frescoimageview;
    /**
     * Backs the recycler adapter, which is built around this list and later filled through
     * adapter.addAll and emptied through adapter.clear.
     */
    ArrayList<Jinxuan> list = new ArrayList<>();
    /**
     * Stays 0 until initListeners records the banner's measured height; while it is 0, any y above
     * 0 skips the fade range and takes the fully opaque branch.
     */
    private int bannerHeight;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment; the delayed
     * refresh runnable is posted to it.
     */
    Handler handler = new Handler();
    /**
     * The value 0 equals the literal request code passed when tv_city1 opens CityActivity, which
     * is how onActivityResult recognises that result.
     */
    public static final int REQUEST_CODE = 0x0000;
    public static final int REFRESH_DELAY = 2000;
    private RecyclerAdapter adapter;
    /**
     * Runs one second after Refresh. With a network it clears the list and sends all three
     * requests, then stops the spinner right away instead of waiting for the responses. Without a
     * network it shows the empty view.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (MyApplication.getInstance().isNetworkAvailable()) {
                adapter.clear();
                getJinXuanData();
                getDataSummarize();
                getDataQueryad();
                if (!EmptyUtils.isEmpty(swipeRefreshLayout)) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            } else {
                xRecyclerView.setEmptyView(mEmptyView);
                swipeRefreshLayout.setRefreshing(false);
                T.showAnimToast(getActivity(), "没有网络");
            }
        }
    };

    @OnClick({R.id.r_search, R.id.ll_remeng, R.id.ll_zhixun, R.id.ll_jisuanqi, R.id.ll_sign, R.id.ll_kuaisu_bb, R.id.ll_yp_leyuan, R.id.tv_move_top, R.id.tv_city1, R.id.et_query})
    public void onClick(View view) {
        // OtherUtils.isFastDoubleClick works as a second filter on top of the debounced listeners;
        // when it returns true, the tap is dropped before any navigation.
        if (OtherUtils.isFastDoubleClick())
            return;
        // The login is read once for every tap, but only the ll_sign and ll_kuaisu_bb cases use
        // it.
        Login login = SharedPreferencesUtil.getLogin(getActivity());
        switch (view.getId()) {
            case R.id.et_query:
            // Tapping the search field and tapping the search button both open the same search
            // screen.
            case R.id.r_search:
                startActivity(new Intent(getActivity(), SearchLouyuActivity.class));
                break;
            case R.id.ll_remeng:
                startActivity(new Intent(getActivity(), RemengActivity.class));
                break;
            case R.id.ll_zhixun:
                // Sends MainEvent(3) on the default EventBus instead of starting a screen here;
                // whatever subscribes to MainEvent decides what follows.
                EventBus.getDefault().post(new MainEvent(3));
                break;
            case R.id.ll_jisuanqi:
                startActivity(new Intent(getActivity(), CalculatorBusinessActivity.class));
                break;
            case R.id.ll_sign:
                // With no saved login, the dialog's positive button opens LoginActivity with the
                // bottom slide animation, and the return keeps QianDaoActivity from starting.
                if (EmptyUtils.isEmpty(login)) {
                    OtherUtils.getDialog(getActivity()).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                        }
                    }).negativeText("取消").show();
                    return;
                }
                startActivity(new Intent(getActivity(), QianDaoActivity.class));
                break;
            case R.id.ll_kuaisu_bb:
                if (EmptyUtils.isEmpty(login)) {
                    OtherUtils.getDialog(getActivity()).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                        }
                    }).negativeText("取消").show();
                    return;
                }
                // login is non-empty at this point, because the check above returns early
                // otherwise.
                MyLogger.d(login.toString());
                OtherUtils.ShowBaoBei(login, getActivity());
                break;
            case R.id.ll_yp_leyuan:
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("title", "优铺乐园");
                // MessageListActivity receives a title string and the integer type 7 as its
                // extras.
                intent.putExtra("type", 7);
                startActivity(intent);
                break;
            case R.id.tv_move_top:
                // Jumps svMain back to the top and hides the floating button at once; onTop in
                // initView hides it too when the scroll view reports the top.
                svMain.scrollTo(0, 0);
                AnimatorUtils.hideFloatButton(tvMoveTop);
                break;
            case R.id.tv_city1:
                // Request code 0 goes through the startActivityForResult override below, so the
                // result reaches this fragment only when it is not nested in a parent fragment.
                startActivityForResult(new Intent(getActivity(), CityActivity.class), 0);
                break;
        }
    }

    private String[] permission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission
            .LOCATION_HARDWARE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest
            .permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission
            .ACCESS_NETWORK_STATE};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R
                .color.holo_red_light, android
                .R.color.holo_orange_light, android.R.color.holo_green_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a saved city, refreshing cannot build the city_id parameter, so the
                // spinner is stopped and the user is sent to choose a city.
                BeanCity beanCity = SharedPreferencesUtil.getCity(getHoldingActivity());
                if (EmptyUtils.isEmpty(beanCity)) {
                    swipeRefreshLayout.setRefreshing(false);
                    startActivity(new Intent(getHoldingActivity(), CityActivity.class));
                } else {
                    if (EmptyUtils.isNotEmpty(tvCity1)) {
                        tvCity1.setText(SharedPreferencesUtil.getCity(getActivity())
                                .getName());
                    }
                    // Refresh only schedules the runnable, so the spinner keeps turning for about
                    // one second before the requests go out.
                    Refresh();
                }
            }
        });


        if (svMain != null) {
            //监听容器滚动状态，只有滚动到了顶部才允许让下拉刷新（防止手势冲突）
            svMain.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setEnabled(svMain.getScrollY() == 0);
                }
            });
        }

        // Fades the top bar from transparent to opaque across the banner's height. For example,
        // with bannerHeight 400 and y 100, scale is 0.25 and alpha is 63.75, which is cast to 63
        // in the ARGB colour.
        svMain.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                if (y <= 0) {//滚动到顶部(Y轴)
                    llShowTopBar.setBackgroundColor(Color.argb((0), 49, 150, 245));
                    // At the top, the search bar goes back to its image background instead of a
                    // colour.
                    ll_seachbar.setBackgroundResource(R.mipmap.img_search);
                } else if (y > 0 && y <= bannerHeight) {
                    float scale = (float) y / bannerHeight;
                    float alpha = (255 * scale);
                    llShowTopBar.setBackgroundColor(Color.argb((int) alpha, 49, 150, 245));
                    // Below 56 pixels of scroll, the search bar keeps whatever background it last
                    // had, which is the image if the view started at the top.
                    if (55 < y && y <= bannerHeight) {
                        ll_seachbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    }
                } else {
                    // Past the banner, both bars are fully opaque, and this branch is also taken
                    // while bannerHeight is still 0.
                    llShowTopBar.setBackgroundColor(Color.argb((int) 255, 49, 150, 245));
                    ll_seachbar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                }
            }
        });

        tvMoveTop.setVisibility(View.GONE);
        // The float button starts both GONE and in its hidden animation state.
        AnimatorUtils.hideFloatButton(tvMoveTop);
        svMain.setOnScrollBottom(new MyScrollview.ScrollBottomListener() {
            @Override
            public void onBottom(boolean isBottom) {

            }

            @Override
            public void onTop(boolean isTop) {
                if (isTop) {
                    AnimatorUtils.hideFloatButton(tvMoveTop);
                }
            }
        });
        // Must run after the banner view is bound, because it attaches a layout listener to
        // convenientBanner.
        initListeners();

        // Returning false stops the list from scrolling by itself, and with auto-measure on it is
        // measured to the height of all its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Both of the XRecyclerView's own pull-to-refresh and load-more are turned off, so the
        // SwipeRefreshLayout drives refreshing.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new RecyclerAdapter(getActivity(), list, new int[]{R.layout.fragment_frist_jinxuan_item}) {


            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                final Jinxuan jinxuan = (Jinxuan) item;
                LinearLayout ll_txt_sj = helper.getView(R.id.ll_txt_sj);
                TextView tv_pp = helper.getView(R.id.tv_pp);
                LinearLayout ll_txt_zj = helper.getView(R.id.ll_txt_zj);
                TextView tv_pp1 = helper.getView(R.id.tv_pp1);
                TextView tv_top_sj = helper.getView(R.id.tv_top_sj);
                TextView tv_top_zj = helper.getView(R.id.tv_top_zj);
                String sprice = jinxuan.getSprice();
                String bprice = jinxuan.getBprice();
                Double d_sprinc = Double.parseDouble(OtherUtils.subZeroAndDot1(sprice));
                Double d_bprice = Double.parseDouble(OtherUtils.subZeroAndDot1(bprice));

                FrescoImageView frescoImageView = helper.getView(R.id.common_frescoimageview);
                frescoImageView.loadView(jinxuan.getThumbpic(), R.mipmap.img_zhanshi);
                final View view = helper.getItemView();
                helper.setText(R.id.tv_title, jinxuan.getTitle());
                String for_sale = jinxuan.getFor_sale();
                String for_business = jinxuan.getFor_business();
                // The sale block is shown only when for_sale is "1". Then a price above 0 is
                // shown, -1 shows "待定" in red, -2 shows "整售" in white, and any other value, such
                // as 0, also shows "待定".
                if ("1".equals(for_sale)) {//售卖
                    tv_top_sj.setBackgroundResource(R.mipmap.ic_home_shoujia);
                    if (d_sprinc > 0) {
                        helper.setVisible(R.id.ll_xiao_content, View.VISIBLE);
                        tv_pp.setVisibility(View.GONE);
                        ll_txt_sj.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_xiao_price, OtherUtils.subZeroAndDot(jinxuan.getSprice()));
                    } else if (d_sprinc == -1) {//待定
                        ll_txt_sj.setVisibility(View.GONE);
                        tv_pp.setVisibility(View.VISIBLE);
                        tv_pp.setTextColor(getResources().getColor(R.color.red));
                        tv_pp.setText("待定");
                    } else if (d_sprinc == -2) {//整售
                        ll_txt_sj.setVisibility(View.GONE);
                        tv_pp.setVisibility(View.VISIBLE);
                        tv_pp.setTextColor(getResources().getColor(R.color.white));
                        tv_pp.setText("整售");
                    } else {
                        ll_txt_sj.setVisibility(View.GONE);
                        tv_pp.setVisibility(View.VISIBLE);
                        tv_pp.setTextColor(getResources().getColor(R.color.red));
                        tv_pp.setText("待定");
                    }
                } else {
                    helper.setVisible(R.id.ll_xiao_content, View.GONE);
                    tv_pp.setVisibility(View.GONE);
                }

                // The rent block follows the same rules: above 0 shows the price, -1 shows "待定",
                // -2 shows "整租" in white, and any other value shows "待定".
                if ("1".equals(for_business)) {//租赁
                    tv_top_zj.setBackgroundResource(R.mipmap.ic_home_zujin);
                    if (d_bprice > 0) {
                        ll_txt_zj.setVisibility(View.VISIBLE);
                        tv_pp1.setVisibility(View.GONE);
                        helper.setVisible(R.id.ll_zu_content, View.VISIBLE);
                        helper.setText(R.id.tv_zu_price, OtherUtils.subZeroAndDot1(jinxuan.getBprice()));
                    } else if (d_bprice == -1) {//待定
                        ll_txt_zj.setVisibility(View.GONE);
                        tv_pp1.setVisibility(View.VISIBLE);
                        tv_pp1.setTextColor(getResources().getColor(R.color.login_button_bg));
                        tv_pp1.setText("待定");
                    } else if (d_bprice == -2) {//整租
                        ll_txt_zj.setVisibility(View.GONE);
                        tv_pp1.setVisibility(View.VISIBLE);
                        tv_pp1.setTextColor(getResources().getColor(R.color.white));
                        tv_pp1.setText("整租");
                    } else {
                        ll_txt_zj.setVisibility(View.GONE);
                        tv_pp1.setVisibility(View.VISIBLE);
                        tv_pp1.setTextColor(getResources().getColor(R.color.login_button_bg));
                        tv_pp1.setText("待定");
                    }
                } else {
                    helper.setVisible(R.id.ll_zu_content, View.GONE);
                    tv_pp1.setVisibility(View.GONE);
                }

                // A new listener is set on every bind, so a recycled row opens the listing it
                // currently shows, by the id of that Jinxuan.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LouPanMessageActivity.class);
                        intent.putExtra("id", jinxuan.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    private void Refresh() {
        // Each call posts another run of the runnable after 1000 ms; onDestroyView removes any run
        // still pending.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Sends the coordinates to the server, which answers with a city. A failed request, a "closed"
     * value of "1", a matching city id, or any exception all fall back to Load with the saved
     * city. A differing id asks the user before switching. A non-200 status calls Load with the
     * saved city.
     */
    public void setLoacate(double mylongitude, double mylatitude) {
        // This request has no tag, so the cancelTag(this) call in onStop does not cancel it.
        OkHttpUtils
                .post()         //post请求
                .url(Contents.DataPosition)
                .addParams("lng", "" + mylongitude)
                .addParams("lat", "" + mylatitude)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Loading with the saved city starts before the dialog, so content appears
                        // even if the user dismisses it.
                        Load();
                        new MaterialDialog.Builder(getHoldingActivity())
                                .title("提示")
                                .content("定位失败,请手动选择城市")
                                .positiveText("选择城市")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        startActivity(new Intent(getHoldingActivity(), CityActivity.class));
                                    }
                                }).show();
                    }

                    @Override
                    public void onResponse(String response, int ids) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            BeanCity city1 = SharedPreferencesUtil.getCity(getHoldingActivity());
                            try {
                                JSONObject jsonObject = new JSONObject(commonBean.getData());
                                String id = jsonObject.getString("id");
                                String name = jsonObject.getString("name");
                                String servicephone = jsonObject.getString("servicephone");
                                String closed = jsonObject.getString("closed");
                                if ("1".equals(closed)) {
                                    Load();
                                } else {
                                    if (!city1.getId().equals(id)) {// 判断城市ID是否相同
                                        // Builds the new city with empty strings for the fields
                                        // that the location response does not carry.
                                        final BeanCity beanCity = new BeanCity(id, name, "", servicephone, "", "");
                                        new MaterialDialog.Builder(getHoldingActivity())
                                                .title("提示")
                                                .content("定位当前城市为:" + name)
                                                .positiveText("切换")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        // The city is saved before Load runs, because every
                                                        // request reads city_id from SharedPreferencesUtil;
                                                        // the DB items are cleared and MessageTexEvent(true,
                                                        // "12") is posted before the reload.
                                                        SharedPreferencesUtil.saveCity(MyApplication.getInstance(), beanCity.toString());
                                                        DBHelper dbHelper = new DBHelper(getHoldingActivity());
                                                        dbHelper.ItemDel();
                                                        EventBus.getDefault().post(new MessageTexEvent(true, "12"));
                                                        Load();
                                                    }
                                                }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                Load();
                                            }
                                        }).show();
                                    } else {
                                        Load();
                                    }
                                }
                            } catch (Exception e) {
                                Load();
                                e.printStackTrace();
                            }

                        } else {
                            BeanCity beanCity = SharedPreferencesUtil.getCity(getHoldingActivity());
                            // When there is no saved city either, nothing is loaded and no message
                            // is shown.
                            if (EmptyUtils.isNotEmpty(beanCity)) {
                                T.showShort(getHoldingActivity(), "定位失败，切换默认城市");
                                Load();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Removing the pending runnable stops a delayed refresh from touching views after they are
        // torn down.
        super.onDestroyView();
        if (EmptyUtils.isNotEmpty(handler)) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * A lat of 0 means no fix yet; after the first fix, later loads reuse these coordinates
     * instead of asking BaiduLocation again.
     */
    double lat = 0d, lng = 0d;

    @Override
    protected void loadDate() {
        /**
         * 获取选取城市
         */
        BeanCity beanCity = SharedPreferencesUtil.getCity(getHoldingActivity());
        if (EmptyUtils.isEmpty(beanCity)) {
            startActivity(new Intent(getHoldingActivity(), CityActivity.class));
        } else {
            if (EmptyUtils.isNotEmpty(tvCity1)) {
                tvCity1.setText(SharedPreferencesUtil.getCity(getActivity()).getName());
            }
            showContacts();
        }
    }

    /**
     * Only checks the two location permissions and never requests them; if either is missing, the
     * screen loads the saved city without locating.
     */
    private void showContacts() {
        // 检查权限
        if (ActivityCompat.checkSelfPermission(getHoldingActivity(), Manifest.permission
                .ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getHoldingActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (lat == 0) {
                // Each fix reported to the listener stores the coordinates and then sends them to
                // setLoacate.
                BaiduLocation.getLocation(getHoldingActivity());
                BaiduLocation.setMyLocationListener(new BaiduLocation.MyLocationListener() {
                    @Override
                    public void myLocatin(double mylongitude, double mylatitude, String city, String street) {
                        lat = mylatitude;
                        lng = mylongitude;
                        setLoacate(mylongitude, mylatitude);
                    }
                });
            } else {
                setLoacate(lng, lat);
            }
        } else {
            Load();
        }
    }

    @Override
    public void onStart() {
        // Registers on start; onResume registers again only after onPause has unregistered, so
        // EventBus never sees a double registration in the start, resume, pause, resume order.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * A TextMessage reruns the whole load, including the location check. Events only arrive
     * between onStart or onResume, where the fragment registers, and onPause, where it
     * unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextMessage event) {
        loadDate();
    }

    public void Load() {
        // Needs a saved city, because the label and all three requests read it. The adapter is
        // cleared first so new rows are not added after old ones.
        if (MyApplication.getInstance().isNetworkAvailable()) {
            if (EmptyUtils.isNotEmpty(tvCity1)) {
                tvCity1.setText(SharedPreferencesUtil.getCity(getActivity())
                        .getName());
            }
            adapter.clear();
            getDataQueryad();
            getDataSummarize();
            getJinXuanData();
        } else {
            xRecyclerView.setEmptyView(mEmptyView);
            T.showAnimToast(getActivity(), "没有网络");
        }
    }

    private void initListeners() {
        // A one-shot listener: it removes itself on the first global layout and records the
        // banner's height for the scroll fade.
        ViewTreeObserver vto = convenientBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                convenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = convenientBanner.getHeight();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        if (EmptyUtils.isNotEmpty(ListBanner)) {
            Banner banner = ListBanner.get(position);
            /**
             * 区分是活动还是楼盘
             * 活动：1
             * 楼盘：2
             */
            String group = banner.getGroup();
            if (EmptyUtils.isNotEmpty(group)) {
                if ("1".equals(group)) {
                    String type = banner.getType();
                    // An empty type or the literal text "null" ends the tap silently; any other
                    // non-numeric text makes Integer.parseInt throw.
                    if (EmptyUtils.isEmpty(type) || "null".equals(type)) {
                        return;
                    }
                    Integer i_type = Integer.parseInt(type);
                    Intent intent = new Intent(getActivity(), MessageHuodongActivity.class);
                    intent.putExtra("id", banner.getLink_id());
                    // Only type 2 adds the extra fields, with end_time read as a long and
                    // formatted; any other type opens the activity with just the id.
                    switch (i_type) {
                        case 2:
                            intent.putExtra("type", "ss");
                            intent.putExtra("time", 100);
                            intent.putExtra("actnum", banner.getActnum());
                            intent.putExtra("end_time", TimeUtils.getDateToString2(Long.parseLong(banner.getEnd_time())));
                            break;
                    }
                    startActivity(intent);
                } else if ("2".equals(group)) {
                    Intent intent = new Intent(getActivity(), LouPanMessageActivity.class);
                    intent.putExtra("id", banner.getLink_id());
                    startActivity(intent);
                }
            }
        }
    }

    private void getJinXuanData() {
        // Tagged with this so onStop can cancel it. On success the rows are added to the adapter,
        // and on a null result or a non-200 status the empty view is set.
        OkHttpUtils
                .post()         //post请求
                .url(Contents.CommendBuilding)
                .tag(this)
                .addParams("city_id", SharedPreferencesUtil
                        .getCity(MyApplication.getInstance()).getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                            swipeRefreshLayout.setRefreshing(false);
                            xRecyclerView.setEmptyView(mEmptyView);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            MyLogger.d(commonBean.getData());
                            ArrayList<Jinxuan> lists = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<Jinxuan>>() {
                            });
                            if (EmptyUtils.isNotEmpty(lists)) {
                                if (lists.isEmpty()) {
                                    xRecyclerView.setEmptyView(mEmptyView);
                                }
                                adapter.addAll(lists);
                            } else {
                                xRecyclerView
                                        .setEmptyView(mEmptyView);
                            }
                            if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                                // Ends the XRecyclerView's own refresh state; the
                                // SwipeRefreshLayout spinner is stopped elsewhere.
                                xRecyclerView.refreshComplete();
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            xRecyclerView.setEmptyView(mEmptyView);
                            // Non-200 responses are passed to LoginHelper.Error together with the
                            // parsed bean.
                            LoginHelper.Error(getActivity(), commonBean);
                        }
                    }
                });
    }

    public void getDataSummarize() {
        // Reads the prices from the response's extra field rather than its data field; a failed
        // request is ignored and the numbers on screen stay as they were.
        OkHttpUtils
                .post()
                .tag(this)
                .tag(this)
                .url(Contents.DataSummarize)
                .addParams("city_id", SharedPreferencesUtil
                        .getCity(MyApplication.getInstance()).getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            try {
                                // A missing sprice or bprice key throws JSONException, which is
                                // caught and printed, so neither number updates.
                                JSONObject jsonObject = new JSONObject(commonBean.getExtra());
                                String spriceStr = jsonObject.getString("sprice");
                                String bpriceStr = jsonObject.getString("bprice");
                                if (EmptyUtils.isNotEmpty(bpriceStr)) {
                                    // The bprice key feeds the bprice view and sprice feeds the
                                    // price view, each only when the string is not empty.
                                    bprice.setNumberString("a", bpriceStr);
                                }
                                if (EmptyUtils.isNotEmpty(spriceStr)) {
                                    price.setNumberString("a", spriceStr);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

    }

    private ObjectAnimator objectAnimator;

    /**
     * Animates from 0 to MAX_PROGRESS over 1000 ms on an off-screen ProgressBar and writes each
     * value into price. With MAX_PROGRESS 500 and the linear interpolator, the text reads 250 at
     * 500 ms.
     */
    private void initText(int MAX_PROGRESS, String frice) {

        ProgressBar progressBarMiddle = new ProgressBar(getActivity());
        progressBarMiddle.setMax(MAX_PROGRESS);
        progressBarMiddle.setProgress(0);

        objectAnimator = ObjectAnimator.ofInt(progressBarMiddle, "progress", progressBarMiddle.getMax()).setDuration(1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int progress = (int) animation.getAnimatedValue();
                if (EmptyUtils.isNotEmpty(price)) {
                    price.setText("" + progress);
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * Replaced on each successful banner response and read by onItemClick; it starts empty, so
     * taps before any load do nothing.
     */
    ArrayList<Banner> ListBanner = new ArrayList<>();

    public void getDataQueryad() {
        // Without the banner view there is nowhere to show the pages, so no request is sent.
        if (EmptyUtils.isEmpty(convenientBanner)) {
            return;
        }
        OkHttpUtils
                .post()         //post请求
                .url(Contents.DataQueryad)
                .tag(this)
                .addParams("city_id", SharedPreferencesUtil
                        .getCity(MyApplication.getInstance()).getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the placeholder image replaces the carousel, unless that image
                        // view is already gone.
                        if (EmptyUtils.isEmpty(frescoimageview)) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        frescoimageview.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (EmptyUtils.isEmpty(convenientBanner)) {
                            return;
                        }
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            // Assigning the field, rather than a local, keeps onItemClick's
                            // indexes aligned with the pages set just below.
                            ListBanner = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<Banner>>() {
                            });
                            if (EmptyUtils.isNotEmpty(ListBanner)) {
                                frescoimageview.setVisibility(View.GONE);
                                convenientBanner.setVisibility(View.VISIBLE);
                                convenientBanner.setPages(
                                        new CBViewHolderCreator<FristNetworkImageHolderView>() {
                                            @Override
                                            public FristNetworkImageHolderView createHolder() {
                                                return new FristNetworkImageHolderView();
                                            }
                                        }, ListBanner).setPageIndicator()
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                                        .setOnItemClickListener(FirstFragment.this);
                            } else {
                                convenientBanner.setVisibility(View.GONE);
                                frescoimageview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            convenientBanner.setVisibility(View.GONE);
                            frescoimageview.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the three data requests tagged with this fragment, so their callbacks do not run
        // after the fragment stops.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only a RESULT_OK with a non-null Intent updates the label and starts a refresh;
                // a cancelled city choice changes nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    tvCity1.setText(SharedPreferencesUtil.getCity(getActivity()).getName());
                    // Posting queues the spinner start on the view's message queue, and Refresh
                    // then sends the requests about one second later.
                    swipeRefreshLayout.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                    Refresh();
                                }
                            }
                    );

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    public int getWidth() {
        // Takes three quarters of the display width minus 24, dividing by 4 before multiplying.
        // For example, 1080 gives 1056, then 264, then 792, and 1058 gives 1034, then 258, then
        // 774 rather than 775.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        width = width - 24;
        return width == 0 ? 0 : width / 4 * 3;
    }


}
