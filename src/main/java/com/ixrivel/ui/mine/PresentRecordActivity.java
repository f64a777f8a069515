/*
 * Lists the user's withdrawal records from Contents.Forcashlist in a pull-to-refresh, load-more
 * XRecyclerView. init sets up the list and calls setZjjl, which builds the adapter over allList,
 * installs the loading listener and triggers a first refresh. Both listener callbacks move the
 * page counter p and call getData, whose reply appends rows, shows the empty view or marks the end
 * of data. The field p and the parameter p share a name: getData reads its own copy, and only
 * onError writes the field back.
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
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.bean.PersentRecord;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class PresentRecordActivity extends BaseActivity {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.ll_no_data)
    View ll_no_data;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    ArrayList<PersentRecord> allList = new ArrayList<>();
    private RecyclerAdapter adapter;
    /**
     * Next page to request, starting at 1; onRefresh resets it and onLoadMore advances it before
     * fetching.
     */
    private int p = 1;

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
        tvCenterTitle.setText("提现记录");
        tvRightTxt.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(-1);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // setZjjl ends with xRecyclerView.refresh(), so the first page is requested as soon as
        // setup finishes.
        setZjjl();
    }

    private void setZjjl() {
        // One row layout serves every item; convert maps a PersentRecord's amount, creation time,
        // audit state and bank onto it.
        adapter = new RecyclerAdapter(this, allList, new int[]{R.layout.activity_present_recordi_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                PersentRecord persentRecord = (PersentRecord) item;
                TextView tv_tx_je = helper.getView(R.id.tv_tx_je);
                TextView tv_tx_type = helper.getView(R.id.tv_tx_type);
                TextView tv_tx_chuli_time = helper.getView(R.id.tv_tx_chuli_time);
                TextView tv_tx_time = helper.getView(R.id.tv_tx_time);
                TextView tv_tx_card = helper.getView(R.id.tv_tx_card);
                tv_tx_je.setText("申请提现￥" + persentRecord.getCharge());
                tv_tx_time.setText(TimeUtils.getStringTime(persentRecord.getCreate_time()));
                String record = persentRecord.getAudit();
                // The audit value sets the status text and colour: "0" is pending with the
                // processing time hidden, "-1" is refused, and any other non-empty value counts as
                // success; refused and success both show the audit time. An empty audit sets none
                // of these views.
                if (EmptyUtils.isNotEmpty(record)) {
                    if ("0".equals(record)) {
                        tv_tx_type.setText("处理中");
                        tv_tx_type.setTextColor(getResources().getColor(R.color.red));
                        tv_tx_chuli_time.setVisibility(View.INVISIBLE);
                    } else if ("-1".equals(record)) {
                        tv_tx_type.setText("已拒绝");
                        tv_tx_type.setTextColor(getResources().getColor(R.color.red));
                        tv_tx_chuli_time.setVisibility(View.VISIBLE);
                        tv_tx_chuli_time.setText("处理时间:" + TimeUtils.getStringTime1(persentRecord.getAudit_time()));
                    } else {
                        tv_tx_type.setText("成功");
                        tv_tx_type.setTextColor(getResources().getColor(R.color.text_color));
                        tv_tx_chuli_time.setVisibility(View.VISIBLE);
                        tv_tx_chuli_time.setText("处理时间:" + TimeUtils.getStringTime1(persentRecord.getAudit_time()));
                    }
                }
                // Concatenating with "" turns a null bank into the text null rather than throwing.
                tv_tx_card.setText("" + persentRecord.getBank());
            }
        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The one-second delay runs through a Handler on the current thread; the list is
                // cleared only when it fires, just before page 1 is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        p = 1;
                        getData(p);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 1, a scroll to the end waits a second, sets p to 2
                        // and fetches page 2.
                        p++;
                        getData(p);
                    }
                }, 1000);
            }
        });
        xRecyclerView.refresh();
    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }

    public void get1() {
        String phone = "13612345678";
        phone = phone.substring(0, phone.length() - phone.substring(3).length()) + "****" + phone.substring(7);
        System.out.println(phone);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * The parameter p is the page asked for and is captured by the callbacks, so a later change to
     * the field does not alter which page a reply is treated as.
     */
    public void getData(final int p) {
        Login login = SharedPreferencesUtil.getLogin(getApplicationContext());
        OkHttpUtils.post()
                .url(Contents.Forcashlist)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("p", p + "")
                .addParams("num", MyApplication.PageNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (p > 1) {
                    // Example: if page 3 fails, the field drops to 2, and the next load-more
                    // raises it back to 3 and requests that page again.
                    PresentRecordActivity.this.p = p - 1;
                }
                T.showShort(getApplicationContext(), "获取数据失败");
                // Ends the indicator, so a pull or a scroll to the end can load again.
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // If the injected list view has been cleared, the reply is ignored.
                if (xRecyclerView == null) {
                    return;
                }
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                if (commonBean.getStatus() == 200) {
                    MyLogger.d(commonBean.getData());
                    ArrayList<PersentRecord> list = GsonUtil.fromJson(commonBean.getData(),
                            new TypeToken<ArrayList<PersentRecord>>() {
                            });
                    // Only the first page decides the empty view and an early end: a null list
                    // shows ll_no_data and stops, an empty one shows it too, and fewer than 10
                    // rows turns off load-more.
                    if (p == 1) {
                        if (list == null) {
                            xRecyclerView.setEmptyView(ll_no_data);
                            xRecyclerView.refreshComplete();
                            return;
                        }
                        if (list.isEmpty()) {
                            xRecyclerView.setEmptyView(ll_no_data);
                        }

                        if (list.size() < 10) {
                            xRecyclerView.setNoMore(true);
                        }
                    }
                    // For later pages, a null list marks the end of data and adds nothing.
                    if (list == null) {
                        xRecyclerView.setNoMore(true);
                        return;
                    }
                    // Rows are appended, so after a refresh the cleared adapter holds only page 1.
                    adapter.addAll(list);
                    xRecyclerView.refreshComplete();
                } else {
                    // Any other status just stops the indicator and leaves the existing rows in
                    // place.
                    xRecyclerView.refreshComplete();
                }
            }
        });
    }
}
