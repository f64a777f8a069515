/*
 * Shows a paged, pull-to-refresh list of items fetched by form POST, filtered by the saved city
 * and by the "type" string extra. When a row is tapped, the screen returns that item's id, title,
 * numeric type, for_business and for_sale to the caller as result code 1 and then closes. Refresh
 * and load-more share the page field with the network callback. Refresh resets page to 1 and
 * clears the adapter. Load-more bumps page before its delayed request reads it. Each successful
 * response is appended to the adapter. A page shorter than MyApplication.PageNum marks the list as
 * having no more data.
 */
package com.ixrivel.ui.kehu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.RementItem;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class CheckBaoBaiXiangmuActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView commonXRecyclerView;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.ll_no_data)
    LinearLayout llNoData;
    private RecyclerAdapter adapter;
    /**
     * Holds the "type" extra as given; it is sent raw as btype and parsed to an int when a row is
     * tapped, so it must be a decimal integer string.
     */
    String type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_baobei_xiangmu;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Page number of the next request; written by the loading listener and decremented by the
     * error callback.
     */
    int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvRightTxt.setVisibility(View.GONE);
        tvCenterTitle.setText("报备项目");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commonXRecyclerView.setLayoutManager(layoutManager);
        commonXRecyclerView.setRefreshProgressStyle(22);
        commonXRecyclerView.setLoadingMoreProgressStyle(7);
        commonXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // Read before loadDate because every request built by getBulidData sends this value.
        type = getIntent().getStringExtra("type");
        loadDate();
    }

    private ArrayList<RementItem> allList = new ArrayList<>();

    /**
     * The adapter and loading listener are installed before refresh() so the first page comes in
     * through the same onRefresh path as a manual pull.
     */
    protected void loadDate() {
        adapter = new RecyclerAdapter<RementItem>(getApplicationContext(), allList,
                new int[]{R.layout.activity_check_baobei_xiangmu_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final RementItem item) {
                helper.setText(R.id.tv_loupan_name, item.getTitle());
                View view = helper.getItemView();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", item.getTitle());
                        // Integer.parseInt throws NumberFormatException here if the extra was
                        // missing or not numeric.
                        intent.putExtra("type", Integer.parseInt(type));
                        intent.putExtra("for_business",item.getFor_business());
                        intent.putExtra("for_sale",item.getFor_sale());
                        MyLogger.d(item.toString());
                        // The caller gets the chosen item through result code 1, and the screen is
                        // then finished through the app's lifecycle helper.
                        setResult(1, intent);
                        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(CheckBaoBaiXiangmuActivity.this);
                    }
                });
            }
        };


        commonXRecyclerView.setAdapter(adapter);
        commonXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the no-more flag and the adapter and resetting page to 1 makes a
                // refresh start from an empty first page.
                commonXRecyclerView.setNoMore(false);
                adapter.clear();
                page = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The request is skipped if the list view field has been nulled during the
                        // one-second delay.
                        if (commonXRecyclerView == null) {
                            return;
                        }
                        getBulidData(page, MyApplication.PageNum);
                        // The refresh indicator stops as soon as the request is sent; rows are
                        // added later by the response callback.
                        commonXRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (commonXRecyclerView == null) {
                            return;
                        }
                        getBulidData(page, MyApplication.PageNum);
                        commonXRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                // The increment runs at once, before the delayed runnable reads page, so the
                // request asks for the new value: right after a refresh page is 1 and the first
                // load-more asks for p=2.
                page++;

            }
        });
        commonXRecyclerView.refresh();
    }


    @OnClick({R.id.tv_left_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
        }
    }


    @Override
    public void onConnect(TANetWorkUtil.netType netType) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * @param p    页数
     * @param num  每页个数
     */

    public void getBulidData(final int p, String num) {
        // Each call starts from a fresh builder, so the btype, p and num parameters never pile up
        // across requests.
        PostFormBuilder postFormBuilder = getPostFormBuilder();
        postFormBuilder.addParams("btype", type);
        postFormBuilder
                .addParams("p", p + "")
                .addParams("num", num)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed later page is requested again on the next load-more.
                        if (p > 1 && page == p) {
                            page--;
                        }
                        // The toast and empty view are shown only while the list view is still
                        // bound.
                        if (EmptyUtils.isNotEmpty(commonXRecyclerView)) {
                            T.showShort(getApplicationContext(), "获取数据失败");
                            commonXRecyclerView.setEmptyView(llNoData);
                            MyLogger.d(e.toString());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response that arrives after the views were nulled is dropped.
                        if (commonXRecyclerView == null) {
                            return;
                        }
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // Status 200 is treated as success. Any other status shows the empty view
                        // and passes the bean to LoginHelper.Error.
                        if (commonBean.getStatus() == 200) {
                            ArrayList<RementItem> list = GsonUtil.fromJson
                                    (commonBean.getData(), new TypeToken<ArrayList<RementItem>>() {
                                    });
                            // This tests the shared page field, not p, so the empty-list branch
                            // applies while the list is on its first page.
                            if (page == 1) {
                                if (EmptyUtils.isEmpty(list)) {
                                    commonXRecyclerView.setNoMore(false);
                                    commonXRecyclerView.setEmptyView(llNoData);
                                    return;
                                }
                                if (list.isEmpty()) {
                                    commonXRecyclerView.setNoMore(false);
                                    commonXRecyclerView.setEmptyView(llNoData);
                                    return;
                                }
                            }
                            // A null list after the first page ends paging without adding rows.
                            if (list == null) {
                                commonXRecyclerView.setNoMore(true);
                                return;
                            }
                            // With PageNum "10", a reply of 7 items sets no-more and still adds
                            // the 7; a reply of exactly 10 leaves load-more enabled.
                            if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                commonXRecyclerView.setNoMore(true);
                            }
                            adapter.addAll(list);
                        } else {
                            commonXRecyclerView.setNoMore(false);
                            commonXRecyclerView.setEmptyView(llNoData);
                            LoginHelper.Error(CheckBaoBaiXiangmuActivity.this, commonBean);
                        }
                    }
                });
    }

    /**
     * The city id is read from shared preferences on every request, so a city change takes effect
     * on the next load; area_id is always sent as "0".
     */
    private PostFormBuilder getPostFormBuilder() {
        return OkHttpUtils.post()
                .url(Contents.QueryBuilding)
                .addParams("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId())
                .addParams("area_id", "0");
    }

}
