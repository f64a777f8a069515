/*
 * Shows the logged-in user's favourites as a paged, pull-to-refresh list and lets each entry be
 * removed. init configures the XRecyclerView, builds an adapter over allList and triggers a
 * refresh. The loading listener sets page and, after a one-second delay, calls initData, which
 * posts the page number, page size and login credentials and appends the parsed items to the
 * adapter. CancelFavorite posts one id and drops the matching row when the server accepts it. page
 * is state shared by the listener and the network callbacks, and onError rolls it back so the next
 * load-more asks for the same page again.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.RementItem;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

public class MyShouCangActivity extends BaseActivity {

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
     * CancelFavorite finds a row's index in allList and removes that same index from the adapter,
     * so the adapter's rows and allList must stay in the same order.
     */
    private RecyclerAdapter adapter;
    private ArrayList<RementItem> allList = new ArrayList<RementItem>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_shoucang;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * One-based page number sent as "p". onRefresh resets it to 1, onLoadMore increments it, and a
     * failed request decrements it when it is above 1.
     */
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("我的收藏");
        tvRightTxt.setVisibility(View.INVISIBLE);
        //设置RecyclerView 布局管理器为垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);

        xRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新样式
        xRecyclerView.setLoadingMoreProgressStyle(-1);//设置上拉加载样式
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey); //设置上下拉的图标
        xRecyclerView.setPullRefreshEnabled(true);//设置可拉动
        xRecyclerView.setLoadingMoreEnabled(true);//设置可上提

        // Every row shows the cancel button. The rest of the row binding is handed to
        // OtherUtils.bindProjectItem.
        adapter = new RecyclerAdapter(this, allList, new int[]{R.layout.fragment_second_listview_item}) {
            @Override
            protected void convert(final RecyclerAdapterHelper helper, Object item) {
                final RementItem item1 = (RementItem) item;
                SuperTextView quxiao = helper.getView(R.id.stv_quxiasou);
                quxiao.setVisibility(View.VISIBLE);
                OtherUtils.bindProjectItem(helper, (RementItem) item, MyShouCangActivity.this);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends this row's id. The row stays on screen until the server answers
                        // with status 200.
                        CancelFavorite(item1.getId());
                    }
                });
            }
        };

        xRecyclerView.setAdapter(adapter);
        //事件刷新
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A previous short page may have set noMore to true, so it is cleared here to
                // allow loading more again after the refresh.
                xRecyclerView.setNoMore(false);
                page = 1;
                // The rows are cleared right away, so the list stays empty during the one-second
                // delay before the first page is requested.
                adapter.clear();
                // The runnable checks xRecyclerView because reset may have nulled it if the screen
                // closed during the delay. refreshComplete runs as soon as the asynchronous
                // request is sent, so the spinner stops before the data arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (xRecyclerView == null) {
                            return;
                        }
                        initData();
                        xRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (xRecyclerView == null) {
                            return;
                        }
                        initData();
                        xRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                // page is incremented at once, before the delayed initData, so that request
                // already carries the next page. For example, after page 1 has loaded, a load-more
                // sets page to 2 and one second later posts p=2.
                page++;
            }
        });
        // refresh() fires onRefresh, so the first page loads by the same path as a pull-down.
        xRecyclerView.refresh();
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    //获取数据
    public void initData() {
        // Each request sends the uid and token from the stored login together with the page number
        // and the page size, MyApplication.PageNum.
        Login login = SharedPreferencesUtil.getLogin(this.getApplicationContext());
        OkHttpUtils.post()
                .url(Contents.QueryFavorite)
                .tag(this)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("p", page + "")
                .addParams("num", MyApplication.PageNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // This undoes the increment made in onLoadMore. If loading page 3 fails,
                        // page falls back to 2, so the next load-more asks for 3 again. Page 1 is
                        // never decremented.
                        if (page > 1) {
                            page--;
                        }
                        // The empty view and the failure toast are shown only while the list view
                        // is still bound.
                        if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                            xRecyclerView.setEmptyView(ll_no_data);
                            T.showToast(getApplicationContext(), "获取数据失败");
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Responses that arrive after the views were reset are ignored.
                        if (xRecyclerView == null) {
                            return;
                        }
                        CommonBean commonBean = GsonUtil.fromCommJson(s);
                        MyLogger.d(commonBean.getData());
                        // Only status 200 is handled as success. Any other status is passed to
                        // LoginHelper.Error along with the parsed bean.
                        if (commonBean.getStatus() == 200) {
                            //加载数据
                            ArrayList<RementItem> list = GsonUtil.fromJson(
                                    commonBean.getData(), new TypeToken<ArrayList<RementItem>>() {
                                    });
                            // On the first page, a null list and an empty list are treated the
                            // same: the no-data view is shown as the empty view and nothing is
                            // added.
                            if (page == 1) {
                                if (EmptyUtils.isEmpty(list)) {//数据为空
                                    xRecyclerView.setNoMore(false);
                                    xRecyclerView.setEmptyView(ll_no_data);
                                    return;
                                } else {//不为空
                                    if (list.isEmpty()) {//是否为空集合
                                        xRecyclerView.setNoMore(false);
                                        xRecyclerView.setEmptyView(ll_no_data);
                                        return;
                                    }
                                }
                            }
                            // On later pages, a null list only marks the end of the data.
                            if (list == null) {
                                xRecyclerView.setNoMore(true);
                                return;
                            }
                            // A page shorter than PageNum is the last page. For example, with
                            // PageNum "10" and 7 items returned, noMore is set and the 7 items are
                            // still appended. An empty later page also sets noMore and adds
                            // nothing. PageNum is parsed on every response, so a non-numeric value
                            // throws NumberFormatException here.
                            if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                xRecyclerView.setNoMore(true);
                            }
                            adapter.addAll(list);
                        } else {
                            LoginHelper.Error(MyShouCangActivity.this, commonBean);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_left_back})
    public void onClick() {
        // The screen is closed through the application's activity lifecycle helper rather than by
        // calling finish() directly.
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }


    /**
     * Fills one row. It loads the thumbnail with a placeholder, sets both prices with the number
     * enlarged to size 20 and coloured, sets the title and a "city-area-business" line, and fills
     * the sales and leasing policy lines. A click on the row opens LouPanMessageActivity with the
     * item id under "id".
     */
    private void bindProjectItem(RecyclerAdapterHelper helper, final RementItem item) {
        FrescoImageView frescoimageview = helper.getView(R.id.frescoimageview);
        frescoimageview.loadView(item.getThumbpic(), R.mipmap.img_zhanshi);
        TextView tv_yuan_pinfang = helper.getView(R.id.tv_yuan_pinfang);
        TextView tv_tian_pinfang = helper.getView(R.id.tv_tian_pinfang);
        TextView tv_xszc = helper.getView(R.id.tv_xszc);
        TextView tv_zszc = helper.getView(R.id.tv_zszc);
        SimplifySpanBuild sb1 = new SimplifySpanBuild(this, tv_yuan_pinfang, item.getSprice() + " 元/㎡", new SpecialTextUnit(item.getSprice()).setTextSize(20).setSpecialTextColor(getResources().getColor(R.color.red)).setConvertMode(1));
        SimplifySpanBuild sb2 = new SimplifySpanBuild(this, tv_tian_pinfang, item.getBprice() + " 元/天/㎡", new SpecialTextUnit(item.getBprice()).setTextSize(20).setSpecialTextColor(getResources().getColor(R.color.login_button_bg)).setConvertMode(1));
        tv_yuan_pinfang.setText(sb1.build());
        tv_tian_pinfang.setText(sb2.build());

        helper.setText(R.id.tv_xm_title, item.getTitle());//项目名称
        helper.setText(R.id.tv_xm_title_qution, item.getCity_name() + "-" + item.getArea_name() + "-" + item.getBusiness_name());
        LinearLayout ll_xs = helper.getView(R.id.ll_xs);
        LinearLayout ll_zs = helper.getView(R.id.ll_zs);
        String for_sale = item.getFor_sale();//销售政策
        // A for_sale of "0" hides the ll_xs block and writes the label with a "none" text. Any
        // other value, null included, shows the block with getSaleinfo appended after the label.
        if ("0".equals(for_sale)) {
            ll_xs.setVisibility(View.GONE);
            SimplifySpanBuild xc = new SimplifySpanBuild(this, tv_xszc, "销售政策：暂无", new SpecialTextUnit("销售政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_xszc.setText(xc.build());
        } else {
            ll_xs.setVisibility(View.VISIBLE);
            SimplifySpanBuild xc = new SimplifySpanBuild(this, tv_xszc, "销售政策：" + item.getSaleinfo(), new SpecialTextUnit("销售政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_xszc.setText(xc.build());
        }
        String for_business = item.getFor_business();//招商政策
        // The leasing policy follows the same rule: "0" hides ll_zs, and anything else shows it
        // with getBusinessinfo.
        if ("0".equals(for_business)) {
            ll_zs.setVisibility(View.GONE);
            SimplifySpanBuild xc = new SimplifySpanBuild(this, tv_zszc, "招商政策：暂无", new SpecialTextUnit("招商政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_zszc.setText(xc.build());
        } else {
            ll_zs.setVisibility(View.VISIBLE);
            SimplifySpanBuild xc = new SimplifySpanBuild(this, tv_zszc, "招商政策：" + item.getBusinessinfo(), new SpecialTextUnit("招商政策").setSpecialTextColor(getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_zszc.setText(xc.build());
        }
        View view = helper.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyShouCangActivity.this, LouPanMessageActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Removes one favorite on the server by its id, sent as "bid". The row with that id is dropped
     * only after a 200 reply.
     */
    private void CancelFavorite(final String id) {
        Login login = SharedPreferencesUtil.getLogin(this.getApplicationContext());
        OkHttpUtils.post()
                .url(Contents.CancelFavorite)
                .tag(this)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("bid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showToast(getApplicationContext(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        CommonBean bean = GsonUtil.fromCommJson(s);
                        if (bean.getStatus() == 200) {
                            T.showAnimSuccessToast(getApplicationContext(), bean.getMessage());
                            // The rows are searched linearly by id with TextUtils.equals, which
                            // accepts null ids. Only the first match is removed.
                            for (int k = 0; k < allList.size(); k++) {
                                if (TextUtils.equals(id, allList.get(k).getId())) {
                                    adapter.removeAt(k);
                                    break;
                                }
                            }
                            // When the last row is removed, the no-data view is shown and noMore
                            // is cleared, which matches an empty first page.
                            if (adapter.getSize() == 0) {
                                xRecyclerView.setNoMore(false);
                                xRecyclerView.setEmptyView(ll_no_data);
                            }
                        } else {
                            // On any non-200 status the server's message is shown and the list is
                            // left unchanged.
                            T.showToast(getApplicationContext(), bean.getMessage());
                        }
                    }
                });
    }
}
