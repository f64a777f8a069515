/*
 * Shows a paged, pull-to-refresh list of messages whose request type and row layout depend on the
 * int "type" extra of the Intent. init chooses one of the adapter setups by type, installs the
 * loading listener and then starts a refresh; for type 6 the refresh waits for a location fix.
 * Refresh and load-more both call loadData after a one-second delay. loadData posts the page
 * number p together with login, city and location parameters, and its callback clears or appends
 * to the shared arrayList through the adapter. Tapping a row opens MessageHuodongActivity with
 * that item's id.
 */
package com.ixrivel.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.MessageGonggao;
import com.ixrivel.lib.baidu.BaiduLocation;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MapDistance;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MessageListActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    @InjectView(R.id.ll_no_data)
    View ll_no_data;
    /**
     * Set once in init by one of the adapter setups. Every setup wraps arrayList, and loadData
     * calls clear and addAll on it.
     */
    private RecyclerAdapter adapter;
    /**
     * Page number sent as "p". It is 1-based and reset to 1 by refresh.
     */
    private int p = 1;
    private String title;
    /**
     * Read from the Intent, with 1 when the extra is absent. It chooses the adapter, is sent as
     * the "type" parameter, and decides whether onResume refreshes and whether a location lookup
     * runs first.
     */
    private int type;
    /**
     * Sent as "is_unread" only when the extra is non-empty.
     */
    private String unread;
    /**
     * Sent with every request. These stay 0 unless the type 6 location callback sets them.
     */
    double longitude;
    double latitude;

    /**
     * Shown in init before the first load and dismissed by the request callbacks.
     */
    SweetAlertDialog dialog;

    ArrayList<MessageGonggao> arrayList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        unread = getIntent().getStringExtra("unread");
        dialog = new SweetAlertDialog(this);
        type = getIntent().getIntExtra("type", 1);
        tvCenterTitle.setText(title);
        tvRightTxt.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        // Types 1, 3 and 4 use setAdater, and type 7 uses setAdater1, which binds the same layout
        // in the same way. Type 2 uses the remaining-hours layout, and types 5 and 6 use the
        // distance layout. A type outside 1 to 7 gets no adapter, no dialog and no refresh.
        switch (type) {
            case 1:
                setAdater();
                dialog.setTitleText("请稍候...").show();
                break;
            case 2:
                dialog.setTitleText("请稍候...").show();
                setGongAdater();
                break;
            case 3:
                dialog.setTitleText("请稍候...").show();
                setAdater();
                break;
            case 4:
                dialog.setTitleText("请稍候...").show();
                setAdater();
                break;
            /** 须上 */
            case 5:
                dialog.setTitleText("请稍候...").show();
                setXushangAdater(false);
                break;
            /** 附近须上，需先定位 */
            case 6:
                dialog.setTitleText("定位加载中...").show();
                setXushangAdater(true);
                break;
            case 7:
                dialog.setTitleText("请稍候...").show();
                setAdater1();
                break;
        }
        // The listener must be installed before the refresh calls below, because refresh reaches
        // onRefresh through it.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (MyApplication.getInstance().isNetworkAvailable()) {
                    // Resetting p makes the response clear the adapter before it adds the first
                    // page.
                    p = 1;
                    if (xRecyclerView != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData("" + type, "" + longitude, "" + latitude);
                                if (xRecyclerView != null) {
                                    // refreshComplete runs as soon as the request is queued,
                                    // because loadData returns before its response arrives.
                                    xRecyclerView.refreshComplete();
                                }
                            }
                        }, 1000);
                    }
                } else {
                    // With no network, no request is made: the header is stopped and ll_no_data is
                    // set as the empty view.
                    xRecyclerView.refreshComplete();
                    xRecyclerView.setEmptyView(ll_no_data);
                    T.showAnimToast(getApplicationContext(), "没有网络");
                }
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData("" + type, "" + longitude, "" + latitude);
                        if (xRecyclerView != null) {
                            xRecyclerView.loadMoreComplete();
                        }
                    }
                }, 1000);
                // p is increased at once, before the delayed load runs, so loadData asks for the
                // next page; onError steps it back if that request fails. For example, with page 1
                // shown, a load-more sets p to 2, and one second later page 2 is requested.
                p++;
            }
        });
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                xRecyclerView.refresh();
                break;
            // Type 6 loads only once a location arrives. The callback stores the coordinates,
            // replaces empty ones with 0 and then refreshes, so the first request already carries
            // the position.
            case 6:
                BaiduLocation.getLocation(getApplicationContext());
                BaiduLocation.setMyLocationListener(new BaiduLocation.MyLocationListener() {
                    @Override
                    public void myLocatin(double mylongitude, double mylatitude, String city, String street) {
                        latitude = mylatitude;
                        longitude = mylongitude;
                        if (EmptyUtils.isEmpty(latitude)) {
                            latitude = 0;
                        }
                        if (EmptyUtils.isEmpty(longitude)) {
                            longitude = 0;
                        }
                        xRecyclerView.refresh();
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only type 2 reloads its list on every resume; the others keep their page.
        switch (type) {
            case 2:
                xRecyclerView.refresh();
                break;
        }
    }

    /**
     * Used for type 7. It binds the same layout and fields as setAdater.
     */
    private void setAdater1() {
        adapter = new RecyclerAdapter(this, arrayList, new int[]{R.layout.activity_message_list_new_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final Object item) {
                final MessageGonggao messageGonggao = (MessageGonggao) item;
                // in_time is parsed as a long, so a null or non-numeric value throws
                // NumberFormatException while the row is being bound.
                helper.setText(R.id.tv_message_data, TimeUtils.getDateToString2(Long.parseLong(messageGonggao.getIn_time())));
                helper.setText(R.id.tv_message_author, messageGonggao.getAuthor());
                helper.setText(R.id.tv_message_title, messageGonggao.getName());
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageListActivity.this, MessageHuodongActivity.class);
                        intent.putExtra("id", messageGonggao.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * Used for types 1, 3 and 4. Each row shows date, author and title, and a tap passes only the
     * id on.
     */
    private void setAdater() {
        adapter = new RecyclerAdapter(this, arrayList, new int[]{R.layout.activity_message_list_new_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final Object item) {
                final MessageGonggao messageGonggao = (MessageGonggao) item;
                helper.setText(R.id.tv_message_data, TimeUtils.getDateToString2(Long.parseLong(messageGonggao.getIn_time())));
                helper.setText(R.id.tv_message_author, messageGonggao.getAuthor());
                helper.setText(R.id.tv_message_title, messageGonggao.getName());
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageListActivity.this, MessageHuodongActivity.class);
                        intent.putExtra("id", messageGonggao.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * Used for type 2. Rows show date, title, description, a count from getActnum and either the
     * remaining hours or the alternative label.
     */
    private void setGongAdater() {
        adapter = new RecyclerAdapter(this, arrayList, new int[]{R.layout.activity_message_list_huodong_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                final MessageGonggao messageGonggao = (MessageGonggao) item;
                final TextView tv_data_sy1 = helper.getView(R.id.tv_data_sy1);
                final TextView tv_data_sy = helper.getView(R.id.tv_data_sy);
                helper.setText(R.id.tv_data, TimeUtils.getDateToString2(Long.parseLong(messageGonggao.getIn_time())));
                helper.setText(R.id.tv_title, messageGonggao.getName());
                helper.setText(R.id.tv_content, messageGonggao.getDescription());
                // The value is treated as hours left. Above 0, tv_data_sy shows it and tv_data_sy1
                // is hidden; at 0 or below the two swap. For example, 5 fills the remaining-hours
                // text with 5, while 0 shows only tv_data_sy1.
                final int time = messageGonggao.getUntile_etime();
                if (time > 0) {
                    tv_data_sy.setVisibility(View.VISIBLE);
                    tv_data_sy1.setVisibility(View.GONE);
                    helper.setText(R.id.tv_data_sy, "剩余" + messageGonggao.getUntile_etime() + "小时");
                } else {
                    tv_data_sy.setVisibility(View.GONE);
                    tv_data_sy1.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_zan, messageGonggao.getActnum());
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageListActivity.this, MessageHuodongActivity.class);
                        intent.putExtra("id", messageGonggao.getId());
                        // Only type 2 installs this adapter, so every row's tap adds the "ss" type
                        // extra.
                        if (MessageListActivity.this.type == 2) {
                            intent.putExtra("type", "ss");
                        }
                        intent.putExtra("time", time);
                        intent.putExtra("actnum", messageGonggao.getActnum());
                        // end_time is also parsed as a long before formatting, so it must be a
                        // numeric string.
                        intent.putExtra("end_time", TimeUtils.getDateToString2(Long.parseLong(messageGonggao.getEnd_time())));
                        startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        // Finishing goes through the application's activity lifecycle helper.
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }

    /**
     * isShow is true only for type 6 and decides whether each row shows a distance in the
     * tv_gongli view.
     */
    private void setXushangAdater(final boolean isShow) {
        adapter = new RecyclerAdapter(this, arrayList, new int[]{R.layout.activity_message_list_xushang_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                final TextView tv_gongli = helper.getView(R.id.tv_gongli);
                final MessageGonggao messageGonggao = (MessageGonggao) item;
                helper.setText(R.id.tv_data, TimeUtils.getDateToString2(Long.parseLong(messageGonggao.getIn_time())));
                helper.setText(R.id.tv_title, messageGonggao.getName());
                helper.setText(R.id.tv_content, messageGonggao.getDescription());
                if (isShow) {
                    tv_gongli.setVisibility(View.VISIBLE);
                    String postlat = messageGonggao.getPostlat();
                    String postlng = messageGonggao.getPostlng();
                    String lat = messageGonggao.getLat();
                    String lng = messageGonggao.getLng();
                    // Each missing coordinate becomes "0", so MapDistance always gets four values.
                    // A row missing both pairs therefore measures from 0,0 to 0,0.
                    if (EmptyUtils.isEmpty(postlat)) {
                        postlat = "0";
                    }
                    if (EmptyUtils.isEmpty(postlng)) {
                        postlng = "0";
                    }
                    if (EmptyUtils.isEmpty(lat)) {
                        lat = "0";
                    }
                    if (EmptyUtils.isEmpty(lng)) {
                        lng = "0";
                    }
                    // The distance is computed only from the item's own post coordinates and its
                    // lat/lng; the activity's longitude and latitude fields are not used here.
                    helper.setText(R.id.tv_gongli, MapDistance.getDistance(postlat, postlng, lat, lng) + "公里");
                } else {
                    tv_gongli.setVisibility(View.INVISIBLE);
                }
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageListActivity.this, MessageHuodongActivity.class);
                        intent.putExtra("id", messageGonggao.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every list request is tagged with this activity, so stopping it cancels any request
        // still in flight.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Callers pass the double fields through string concatenation, so lng and lat arrive as text
     * such as "0.0" and are never empty. For example, a type 5 load sends type "5", lng "0.0", lat
     * "0.0", p and num, plus the login and city parameters.
     */
    public void loadData(String type, String lng, String lat) {
        PostFormBuilder postFormBuilder = getPostFormBuilder();
        if (EmptyUtils.isNotEmpty(type)) {
            postFormBuilder.addParams("type", type);
        }
        // Only lat is checked; lng is added alongside it whatever its value.
        if (EmptyUtils.isNotEmpty(lat)) {
            MyLogger.d(lat + "dddd" + lng);
            postFormBuilder.addParams("lng", lng)
                    .addParams("lat", lat);
        }
        if (EmptyUtils.isNotEmpty(unread)) {
            postFormBuilder.addParams("is_unread", unread);
        }
        postFormBuilder
                .addParams("p", "" + p)
                .addParams("num", MyApplication.PageNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stepping p back lets the next load-more ask for the same page again, and
                        // p never drops below 1.
                        if (p > 1) {
                            p--;
                        }
                        // The dialog, toast and empty view are updated only while the view field
                        // is still set.
                        if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                            dialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "获取数据失败");
                            xRecyclerView.setEmptyView(ll_no_data);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Unlike onError, this callback dismisses the dialog before checking the
                        // view field.
                        dialog.dismiss();
                        MyLogger.d
                                (response);
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                            // Any status other than 200 shows the empty view and hands the whole
                            // bean to LoginHelper.Error.
                            if (commonBean.getStatus() == 200) {
                                ArrayList<MessageGonggao> list = GsonUtil.fromJson(commonBean.getData(),
                                        new TypeToken<ArrayList<MessageGonggao>>() {
                                        });
                                // On the first page the adapter is cleared first, so a refresh
                                // replaces the rows. An empty first page shows ll_no_data and
                                // leaves load-more open with setNoMore(false).
                                if (p == 1) {
                                    adapter.clear();
                                    if (EmptyUtils.isEmpty(list)) {
                                        xRecyclerView.setNoMore(false);
                                        xRecyclerView.setEmptyView(ll_no_data);
                                        return;
                                    }
                                    if (list.isEmpty()) {
                                        xRecyclerView.setNoMore(false);
                                        xRecyclerView.setEmptyView(ll_no_data);
                                        return;
                                    }
                                } else {
                                    // An empty later page marks the end, and p keeps the number of
                                    // that empty page.
                                    if (EmptyUtils.isEmpty(list)) {
                                        xRecyclerView.setNoMore(true);
                                        return;
                                    }
                                    if (list.isEmpty()) {
                                        xRecyclerView.setNoMore(true);
                                        return;
                                    }
                                }
                                // A page shorter than PageNum marks the end but is still added.
                                // For example, with PageNum "10", a 7-item page sets no-more and
                                // adds all 7 rows.
                                if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                    xRecyclerView.setNoMore(true);
                                }
                                adapter.addAll(list);
                            } else {
                                xRecyclerView.setEmptyView(ll_no_data);
                                LoginHelper.Error(MessageListActivity.this, commonBean);
                            }
                        }
                    }
                });
    }

    /**
     * Without a saved login only city_id is sent; with one, uid, token and city_id are sent. In
     * both cases the city comes from SharedPreferencesUtil.
     */
    private PostFormBuilder getPostFormBuilder() {
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        return EmptyUtils.isEmpty(login) ? getPostFormBuilder("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId()) : getPostFormBuilder("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId());
    }

    /**
     * The first argument is used as the form parameter's name and the second as its value. Both go
     * on a POST to Contents.NewsList tagged with this activity, which is what onStop cancels.
     */
    private PostFormBuilder getPostFormBuilder(String city_id, String id) {
        return OkHttpUtils.post()
                .url(Contents.NewsList)
                .tag(this)
                .addParams(city_id, id);
    }
}
