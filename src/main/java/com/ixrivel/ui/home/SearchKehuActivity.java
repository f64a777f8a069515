/*
 * Searches customers by keyword and shows them in a paged list that grows on load-more. A new
 * search, from the keyboard's search action or from tvSearch, resets page to 1, clears the
 * adapter, shows the loading dialog and calls getData. Load-more raises page and calls getData
 * after a one-second delay, so each later page is appended to the rows already shown. setItemText
 * fills each row from its status and audit values and opens KehuInfoActivity on tap. keyword,
 * page, loadingDialog and the adapter are shared across these calls.
 */
package com.ixrivel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.ixrivel.bean.ItemManageKehu;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.kehu.KehuInfoActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.KeyBoardUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.RoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 查询客户
 */
public class SearchKehuActivity extends BaseActivity {
    @InjectView(R.id.et_query)
    EditText etQuery;
    @InjectView(R.id.search_clear)
    ImageButton searchClear;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Last submitted search text, reused by load-more so later pages match the first page even if
     * the box was edited since.
     */
    private String keyword;
    /**
     * One-based page number sent as "p", set to 1 by each new search, raised by load-more and
     * lowered again by a failed request.
     */
    private int page = 1;
    private SweetAlertDialog loadingDialog;
    private RecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter; adapter.clear and adapter.addAll are what change the
     * rows shown.
     */
    private ArrayList<ItemManageKehu> customers = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_louyu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        etQuery.setHint("请输入客户关键字");
        // The clear button shows only while the query box has focus, and INVISIBLE keeps its space
        // in the layout.
        etQuery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        loadingDialog = new SweetAlertDialog(SearchKehuActivity.this);
        loadingDialog.setTitleText("请稍候...");

        // With pull-to-refresh off, only load-more and the two search triggers start requests,
        // which is why onRefresh is empty.
        xRecyclerView.setPullRefreshEnabled(false);
        adapter = new RecyclerAdapter<ItemManageKehu>(this, customers, new int[]{R.layout.activity_manage_kehu_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, ItemManageKehu item) {
                setItemText(helper, item);
            }
        };
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadingDialog.show();
                // page++ below runs at once, before this delayed task, so getData already sees the
                // next page: with page 1 shown, load-more makes it 2 and a second later requests
                // p=2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The views may have been reset during the delay, so the request is
                        // skipped once the list is null.
                        if (xRecyclerView == null) {
                            return;
                        }
                        getData(keyword);
                        // Called right after the asynchronous request starts, not when its
                        // response arrives.
                        xRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                page++;
            }
        });

        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                boolean flag = true;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (MyApplication.getInstance().isNetworkAvailable()) {
                        page = 1;
                        KeyBoardUtils.closeKeybord(etQuery, getApplicationContext());
                        xRecyclerView.setNoMore(false);
                        keyword = etQuery.getText().toString().trim();
                        // Clearing before the request matters because getData appends; without it,
                        // the new results would follow the old ones.
                        adapter.clear();
                        loadingDialog.show();
                        getData(keyword);
                    } else {
                        // Offline, only the empty view and a toast change; page, keyword and the
                        // current rows are left as they were.
                        xRecyclerView.setEmptyView(llNoData);
                        T.showAnimToast(getApplicationContext(), "没有网络");
                    }
                } else {
                    flag = false;
                }
                return flag;
            }
        });
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @OnClick({R.id.search_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_clear:
                // Empties only the text box; the rows from the last search stay in the list.
                etQuery.getText().clear();
                break;
            case R.id.tv_search:
                if (MyApplication.getInstance().isNetworkAvailable()) {
                    page = 1;
                    keyword = etQuery.getText().toString().trim();
                    loadingDialog.show();
                    // Re-enables load-more, which an earlier short page may have turned off.
                    xRecyclerView.setNoMore(false);
                    adapter.clear();
                    getData(keyword);
                } else {
                    xRecyclerView.setEmptyView(llNoData);
                    T.showAnimToast(getApplicationContext(), "没有网络");
                }

                break;
        }
    }

    @Override
    public void onDisConnect() {

    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    /**
     * Queries customers by keyword for the current page, PageNum rows at a time. Nothing is sent
     * when login is empty, and the loading dialog is closed. Results are appended, so a new search
     * must set page to 1 and clear the adapter first.
     */
    public void getData(String keyword) {
        if (EmptyUtils.isNotEmpty(login)) {
            OkHttpUtils
                    .post()
                    .url(Contents.QueryCustomer)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("is_assistant", login.getIs_assistant())
                    .addParams("type", "9")
                    .addParams("status", "9")
                    .addParams("keyword", keyword)
                    .addParams("p", page + "")
                    .addParams("num", MyApplication.PageNum)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed later page is asked for again on the next load-more.
                            if (page > 1) {
                                page--;
                            }
                            // Only touches the views while they are still bound.
                            if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                                MyLogger.d(e.toString());
                                loadingDialog.dismiss();
                                xRecyclerView.setEmptyView(llNoData);
                                T.showAnimToast(getApplicationContext(), "获取数据失败");
                            }


                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response may arrive after the views were reset, so nothing is
                            // updated then.
                            if (xRecyclerView == null) {
                                return;
                            }
                            MyLogger.d(response);
                            loadingDialog.dismiss();
                            // Responses come wrapped in a common envelope, and status 200 means
                            // data holds the JSON array of customers.
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            if (commonBean.getStatus() == 200) {
                                ArrayList<ItemManageKehu> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<ItemManageKehu>>() {
                                });
                                // On the first page an empty result shows the empty view and
                                // leaves noMore false, so a later search can still load more.
                                if (page == 1) {
                                    if (EmptyUtils.isEmpty(list)) {
                                        xRecyclerView.setNoMore(false);
                                        xRecyclerView.setEmptyView(llNoData);
                                        return;
                                    }
                                    if (list.isEmpty()) {
                                        xRecyclerView.setNoMore(false);
                                        xRecyclerView.setEmptyView(llNoData);
                                        return;
                                    }
                                }
                                // A later page whose data parses to null ends paging without
                                // adding rows.
                                if (list == null) {
                                    xRecyclerView.setNoMore(true);
                                    return;
                                }
                                // A short page means the last one: if PageNum were "10" and 7 rows
                                // came back, noMore turns on and load-more stops; exactly 10 rows
                                // leave it on, so the next request may return none.
                                if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                    xRecyclerView.setNoMore(true);
                                }
                                adapter.addAll(list);
                            } else {
                                // Any other status shows the empty view and hands the envelope to
                                // LoginHelper.Error.
                                xRecyclerView.setEmptyView(llNoData);
                                LoginHelper.Error(SearchKehuActivity.this, commonBean);
                            }
                        }
                    });
        } else {
            // Without a login no request is made, so the dialog the caller opened is closed here.
            loadingDialog.dismiss();
        }

    }

    /**
     * Binds one customer row: name, phone, title, report time, optional assistant name, stage
     * label and stage time, plus the tap handler. Time fields are parsed with Long.parseLong, so a
     * non-numeric value throws NumberFormatException while the row is bound.
     */
    private void setItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
        TextView superTextView = helper.getView(R.id.stv_time);
        superTextView.setText("报备时间: " + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));

        helper.setText(R.id.tv_name, itemManageKehu.getName());
        helper.setText(R.id.tv_tel, itemManageKehu.getMobile());
        helper.setText(R.id.tv_title, itemManageKehu.getTitle());

        // tv_daik shows the confirmed time of the current stage and is hidden when there is none.
        TextView daik = helper.getView(R.id.tv_daik);
        String name = itemManageKehu.getAss_name();
        if (EmptyUtils.isNotEmpty(name)) {
            // INVISIBLE rather than GONE keeps the row's height the same with or without an
            // assistant.
            helper.setVisible(R.id.tv_zhuli_name, View.VISIBLE);
            helper.setText(R.id.tv_zhuli_name, "案场助理：" + name);
        } else {
            helper.setVisible(R.id.tv_zhuli_name, View.INVISIBLE);
        }

        // status picks the stage (0 to 4) and audit picks the result within it; setActivated(true)
        // marks the label as reached or approved.
        TextView daikan = helper.getView(R.id.tv_is_daikan);
        int state = itemManageKehu.getStatus();
        int audit = itemManageKehu.getAudit();
        switch (state) {
            case 0:
                daikan.setText("已报备");
                daikan.setActivated(true);
                String time = itemManageKehu.getCheck_time();
                daik.setVisibility(View.VISIBLE);
                // A check_time of "0" is not empty, so its text is set first and then hidden: "0"
                // gives an invisible line, "" or null gives the same without setting text.
                if (EmptyUtils.isNotEmpty(time)) {
                    daik.setText("有效报备:" + TimeUtils.getDateToString3(Long.parseLong(time)));
                    if ("0".equals(time)) {
                        daik.setVisibility(View.INVISIBLE);
                    }
                } else {
                    daik.setVisibility(View.INVISIBLE);
                }

                break;
            case 1:
                if (audit == 0) {  //审核中
                    daikan.setText("未带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) { //审核成功
                    daikan.setText("已带看");
                    // In approved branches check_time is parsed without an empty check, unlike
                    // status 0.
                    daik.setText("有效带看:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daik.setVisibility(View.VISIBLE);
                    daikan.setActivated(true);
                } else if (audit == -1) { //审核失败
                    daikan.setText("无效带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }

                break;
            case 2:
                if (audit == 0) {  //审核中
                    daikan.setText("未认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) { //审核成功
                    daikan.setText("已认购");
                    daik.setText("有效认购:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daik.setVisibility(View.VISIBLE);
                    daikan.setActivated(true);
                } else if (audit == -1) { //审核失败
                    daikan.setText("无效认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }

                break;
            case 3:
                if (audit == 0) {  //审核中
                    daikan.setText("未签约");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) { //审核成功
                    daikan.setText("已签约");
                    daik.setText("有效签约:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daik.setVisibility(View.VISIBLE);
                    daikan.setActivated(true);
                }
                break;
            case 4:
                if (audit == 0) {  //审核中
                    daikan.setText("未结佣");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) { //审核成功
                    daikan.setText("已结佣");
                    daik.setText("有效结佣:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daik.setVisibility(View.VISIBLE);
                    daikan.setActivated(true);
                }
                break;

        }


        RoundButton roundButton_sx = helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs = helper.getView(R.id.roundButton_zs);
        // Both row buttons from the shared item layout are hidden on this screen, the first
        // keeping its space and the second removed from layout.
        roundButton_sx.setVisibility(View.INVISIBLE);
        roundButton_zs.setVisibility(View.GONE);


        View view = helper.getItemView();
        // A new listener is set on every bind, so a recycled row always opens the customer it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchKehuActivity.this, KehuInfoActivity.class);
                // customer_id is passed as a String extra, whatever type getCustomer_id returns.
                intent.putExtra("customer_id", itemManageKehu.getCustomer_id() + "");
                startActivity(intent);
            }
        });
    }

}
