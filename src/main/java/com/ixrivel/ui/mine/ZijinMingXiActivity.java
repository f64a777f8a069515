/*
 * Shows the user's fund-detail records in a pull-to-refresh, load-more list. Every onResume calls
 * refresh, and the listener from setZjjl sets page to 1 and calls getData one second later.
 * getData posts uid, token, page and page size to the charge-list endpoint. A first page replaces
 * the adapter contents and later pages append to them. The page field is shared by the listener
 * and the response callbacks, and the list holds only as many pages as have loaded so far. setZjjl
 * has to install the adapter and listener before the first refresh reaches them.
 */
package com.ixrivel.ui.mine;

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
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.ChargeMoneyItem;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ZijinMingXiActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.ll_no_data)
    View llNoData;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    private RecyclerAdapter adapter;
    /**
     * The adapter is built on this list, and all changes go through adapter.clear and
     * adapter.addAll.
     */
    ArrayList<ChargeMoneyItem> chargeItems = new ArrayList<ChargeMoneyItem>();
    /**
     * One-based page number sent as "p". onRefresh sets it to 1, onLoadMore raises it by one, and
     * a failed request above page 1 lowers it again.
     */
    int page = 1;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zijinmingxi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("资金明细");
        // INVISIBLE keeps the right-hand slot's space in the title bar, so the centred title does
        // not shift as it would with GONE.
        tvRightTxt.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutmanager1 = new LinearLayoutManager(this);
        layoutmanager1.setOrientation(LinearLayoutManager.VERTICAL);// 设置垂直布局
        xRecyclerView.setLayoutManager(layoutmanager1);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(-1);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        setZjjl();
    }

    private void setZjjl() {
        adapter = new RecyclerAdapter<ChargeMoneyItem>(this, chargeItems, R.layout.activity_zijinmingxi_item) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, ChargeMoneyItem chargeMoneyItem) {
                // Only the exact string "1" marks a withdrawal. Any other value, null included, is
                // shown as a commission settlement with a plus sign.
                String is_forcash = chargeMoneyItem.getIs_forcash();
                SuperTextView superTextView = helper.getView(R.id.stv_context);
                if ("1".equals(is_forcash)) {
                    superTextView.setLeftTopString("用户提现");
                    // A missing or empty charge shows as zero. For example, is_forcash "1" with
                    // charge "50" shows "-50", and with charge "" it shows "-0".
                    superTextView.setRightString("-" + (EmptyUtils.isEmpty(chargeMoneyItem.getCharge()) ? "0" : chargeMoneyItem.getCharge()));
                } else {
                    superTextView.setLeftTopString("佣金结算");
                    superTextView.setRightString("+" + (EmptyUtils.isEmpty(chargeMoneyItem.getCharge()) ? "0" : chargeMoneyItem.getCharge()));
                }
                // Without a create_time the row shows the current time. Otherwise the string is
                // parsed as a long and formatted by TimeUtils.getDateToString2.
                superTextView.setLeftBottomString(EmptyUtils.isEmpty(chargeMoneyItem.getCreate_time()) ? TimeUtils.getDateToString2(TimeUtils.getCurrentDateLong()) : TimeUtils.getDateToString2(Long.parseLong(chargeMoneyItem.getCreate_time())));
            }
        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page is reset before the delayed fetch, so the request after a pull always
                // asks for page 1.
                page = 1;
                xRecyclerView.setNoMore(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Work posted on the Handler still runs after the views are unbound, so a
                        // null list means the screen is gone and nothing is loaded.
                        if (xRecyclerView == null)
                            return;
                        getData();
                        xRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xRecyclerView == null)
                            return;
                        getData();
                        xRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                // This runs at once, while getData runs a second later, so the request already
                // carries the new page. If page 1 is shown, load-more sends p=2.
                page = page + 1;
            }
        });
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, the list reloads from page 1.
        xRecyclerView.refresh();
    }

    @OnClick({R.id.tv_left_back})
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }

    public void getData() {
        // uid and token come from the login object kept by the base activity. num is the shared
        // page-size string, which the response handler also parses to detect a short page.
        OkHttpUtils.post().url(Contents.UserChargelist).addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("p", page + "")
                .addParams("num", MyApplication.PageNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1)
                    page = page - 1;
                if (EmptyUtils.isNotEmpty(xRecyclerView))
                    xRecyclerView.setEmptyView(llNoData);
            }

            @Override
            public void onResponse(String response, int id) {
                // A response that arrives after the views are unbound is ignored.
                if (xRecyclerView == null)
                    return;
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                // Status 200 means success. Any other status is passed to LoginHelper.Error
                // together with the parsed bean.
                if (commonBean.getStatus() == 200) {
                    ArrayList<ChargeMoneyItem> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<ChargeMoneyItem>>() {
                    });
                    // Page 1 clears the adapter first, so a refresh replaces the old rows. When
                    // page 1 is empty the empty view is shown and noMore stays false, so a later
                    // pull can still load.
                    if (page == 1) {
                        adapter.clear();
                        if (EmptyUtils.isEmpty(list) || list.isEmpty()) {
                            xRecyclerView.setNoMore(false);
                            xRecyclerView.setEmptyView(llNoData);
                            return;
                        }
                    } else {
                        // An empty later page only marks the end of the list and leaves the rows
                        // already shown.
                        if (EmptyUtils.isEmpty(list) || list.isEmpty()) {
                            xRecyclerView.setNoMore(true);
                            return;
                        }
                    }
                    // A page shorter than the page size is the last one. For example, with PageNum
                    // "10" a page of 7 items sets noMore and still appends all 7.
                    if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                        xRecyclerView.setNoMore(true);
                    }
                    adapter.addAll(list);
                } else {
                    LoginHelper.Error(ZijinMingXiActivity.this, commonBean);
                }
            }
        });
    }
}
