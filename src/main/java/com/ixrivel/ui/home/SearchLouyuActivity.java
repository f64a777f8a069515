/*
 * Lets the user search buildings by keyword and shows the results page by page in a list. A search
 * starts from either the keyboard's search action or the search button. Both paths reset page to
 * 1, store the trimmed keyword, empty the adapter and call getPudata. Scrolling to the end
 * triggers onLoadMore, which raises page and, after a delay, requests the next page with the
 * stored keyword. getPudata posts the city, keyword, page and page size. Its callback appends rows
 * to the adapter, sets the list's no-more state and empty view, and moves page back on failure.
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

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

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
import com.ixrivel.bean.RementItem;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.KeyBoardUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

public class SearchLouyuActivity extends BaseActivity {


    @InjectView(R.id.et_query)
    EditText etQuery;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.search_clear)
    ImageButton searchClear;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView commonXRecyclerView;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * In this class it is only used to build the adapter.
     */
    private ArrayList<RementItem> allList = new ArrayList<RementItem>();//所有数据
    /**
     * One-based page number sent as "p". It is raised before a load-more request and lowered in
     * onError when above 1, so it names the page most recently asked for.
     */
    int page = 1;
    /**
     * Shown before each request and dismissed in both callbacks when the list view is still set.
     */
    private SweetAlertDialog sweetAlertDialog;

    private RecyclerAdapter adapter;
    /**
     * Set only when a new search starts, so load-more requests reuse the last submitted text even
     * if the field has since been edited.
     */
    private String keyword;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_louyu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The clear button shows only while the query field has focus; INVISIBLE keeps its layout
        // space, so the field does not shift.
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
        sweetAlertDialog = new SweetAlertDialog(SearchLouyuActivity.this);
        sweetAlertDialog.setTitleText("加载中...");

        LinearLayoutManager manager = new LinearLayoutManager(SearchLouyuActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        commonXRecyclerView.setLayoutManager(manager);
        commonXRecyclerView.setRefreshProgressStyle(22);
        commonXRecyclerView.setLoadingMoreProgressStyle(7);
        commonXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Every row uses the same layout and is filled by OtherUtils.bindProjectItem from its
        // item.
        adapter = new RecyclerAdapter<RementItem>(SearchLouyuActivity.this, allList, new int[]{R.layout.fragment_second_listview_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, RementItem item) {
                OtherUtils.bindProjectItem(helper, item, SearchLouyuActivity.this);
            }
        };
        // Pull-to-refresh is off, which is why onRefresh is empty; paging happens only through
        // load-more.
        commonXRecyclerView.setPullRefreshEnabled(false);
        commonXRecyclerView.setAdapter(adapter);
        commonXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page rises at once, while the request itself is posted 1000 ms later on this
                // thread's looper, using the stored keyword.
                page++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The delayed task can run after reset has nulled the injected views; a
                        // null list view ends it before it touches the dialog or starts a request.
                        if (commonXRecyclerView == null) {
                            return;
                        }
                        sweetAlertDialog.show();
                        getPudata(keyword);
                    }
                }, 1000);
            }
        });

        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled and consumed by returning true; any other
                // action returns false so default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (MyApplication.getInstance().isNetworkAvailable()) {
                        // Clearing the no-more flag lets load-more fire again for the new keyword.
                        // Unlike the button path, this path also closes the keyboard.
                        page = 1;
                        commonXRecyclerView.setNoMore(false);
                        //先隐藏键盘
                        KeyBoardUtils.closeKeybord(etQuery, getApplicationContext());
                        keyword = etQuery.getText().toString().trim();
                        adapter.clear();
                        sweetAlertDialog.show();
                        getPudata(keyword);
                    } else {
                        // With no network no request is sent; the no-data layout becomes the
                        // list's empty view and a message is shown.
                        commonXRecyclerView.setEmptyView(llNoData);
                        T.showAnimToast(getApplicationContext(), "没有网络");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }


    /**
     * Bound to both views by the injector. The clear case only empties the text and leaves the
     * keyword, page and shown results unchanged.
     */
    @OnClick({R.id.search_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_clear:
                etQuery.getText().clear();
                break;
            case R.id.tv_search:
                // Same reset-and-fetch sequence as the keyboard search, except that the keyboard
                // is not closed.
                if (MyApplication.getInstance().isNetworkAvailable()) {
                    page = 1;
                    commonXRecyclerView.setNoMore(false);
                    keyword = etQuery.getText().toString().trim();
                    adapter.clear();
                    sweetAlertDialog.show();
                    getPudata(keyword);
                } else {
                    commonXRecyclerView.setEmptyView(llNoData);
                    T.showAnimToast(getApplicationContext(), "没有网络");
                }
                break;
        }
    }

    /**
     * The keyword parameter shadows the field, so callers pick the text sent. The city id comes
     * from shared preferences. btype, is_top and area_id are fixed at "0", and num is
     * MyApplication.PageNum, a string the response handler also parses as an int.
     */
    public void getPudata(String keyword) {
        OkHttpUtils.post().url(Contents.QueryBuilding).tag(this)
                .addParams("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId())
                .addParams("btype", "0")
                .addParams("is_top", "0")
                .addParams("area_id", "0")
                .addParams("keyword", keyword)
                .addParams("p", page + "")
                .addParams("num", MyApplication.PageNum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed later page is asked for again on the next load-more.
                if (page > 1) {
                    page--;
                }
                // UI work runs only while the list view is still set. Releasing the load-more
                // footer lets a later scroll try the rolled-back page again.
                if (EmptyUtils.isNotEmpty(commonXRecyclerView)) {
                    sweetAlertDialog.dismiss();
                    commonXRecyclerView.loadMoreComplete();
                    commonXRecyclerView.setEmptyView(llNoData);
                    T.showAnimToast(getApplicationContext(), "获取数据失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Guards against a response arriving after the views were reset.
                if (commonXRecyclerView == null) {
                    return;
                }
                sweetAlertDialog.dismiss();
                // Called for every response, including non-200 status, so the list is never left
                // in its loading state.
                commonXRecyclerView.loadMoreComplete();
                CommonBean commonBean = GsonUtil.fromCommJson(response);
                // Status 200 is success; any other status sets the empty view and hands the bean
                // to LoginHelper.Error.
                if (commonBean.getStatus() == 200) {
                    ArrayList<RementItem> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<RementItem>>() {
                    });
                    // On the first page an empty or null list shows the no-data layout and returns
                    // without adding rows.
                    if (page == 1) {
                        if (EmptyUtils.isEmpty(list)) {
                            commonXRecyclerView.setNoMore(false);
                            commonXRecyclerView.setEmptyView(llNoData);
                            return;
                        }
                        if (list.isEmpty()) {
                            commonXRecyclerView.setNoMore(false);
                            commonXRecyclerView.setEmptyView(llNoData);
                        }
                    }
                    // Reached with null only on a later page, where it marks the end of results
                    // and adds nothing.
                    if (list == null) {
                        commonXRecyclerView.setNoMore(true);
                        return;
                    }
                    if (EmptyUtils.isNotEmpty(list)){
                    // Fewer rows than the page size marks the last page. For example, if PageNum
                    // were "10", 7 rows would set no-more, while exactly 10 would leave load-more
                    // open. An empty later page skips this check, so no-more stays as it was.
                    if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                        commonXRecyclerView.setNoMore(true);
                    }
                }
                // Appends after the rows already shown; a new search cleared the adapter first, so
                // page 1 starts from an empty list.
                adapter.addAll(list);

                } else {
                    // The no-data layout becomes the empty view, but rows already shown stay in
                    // the adapter.
                    commonXRecyclerView.setEmptyView(llNoData);
                    LoginHelper.Error(SearchLouyuActivity.this, commonBean);
                }

            }
        });

    }

    private void bindProjectItem(RecyclerAdapterHelper helper, final RementItem item) {
        final FrescoImageView frescoimageview = helper.getView(R.id.frescoimageview);
        frescoimageview.loadView(item.getThumbpic(), R.mipmap.img_zhanshi);
        TextView tv_yuan_pinfang = helper.getView(R.id.tv_yuan_pinfang);
        TextView tv_tian_pinfang = helper.getView(R.id.tv_tian_pinfang);
        TextView tv_xszc = helper.getView(R.id.tv_xszc);
        TextView tv_zszc = helper.getView(R.id.tv_zszc);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild(SearchLouyuActivity.this, tv_yuan_pinfang,
                item.getSprice() + " 元/㎡", new SpecialTextUnit(item.getSprice()).setTextSize(20).setSpecialTextColor(getResources().getColor(R.color.red)).setConvertMode(1));

        SimplifySpanBuild simplifySpanBuild1 = new SimplifySpanBuild(SearchLouyuActivity.this, tv_tian_pinfang,
                item.getBprice() + " 元/天/㎡", new SpecialTextUnit(item.getBprice()).setTextSize(20).setSpecialTextColor(getResources().getColor(R.color.login_button_bg)).setConvertMode(1));

        helper.setText(R.id.tv_xm_title, item.getTitle());
        helper.setText(R.id.tv_xm_title_qution, item.getCity_name() + "-" + item.getArea_name() + "-" + item.getBusiness_name());
        String for_sale = item.getFor_sale();
        if ("0".equals(for_sale)){
            SimplifySpanBuild sp1 = new SimplifySpanBuild(SearchLouyuActivity.this, tv_xszc, "销售政策：暂无",
                    new SpecialTextUnit("销售政策").setSpecialTextColor(getResources().getColor(R.color.text_color))
                            .setConvertMode(1));
            tv_xszc.setText(sp1.build());
        }else {
            tv_yuan_pinfang.setText(simplifySpanBuild.build());
            SimplifySpanBuild sp1 = new SimplifySpanBuild(SearchLouyuActivity.this, tv_xszc, "销售政策：" + OtherUtils.stripHtml(item.getSaleinfo()),
                    new SpecialTextUnit("销售政策").setSpecialTextColor(getResources().getColor(R.color.text_color))
                            .setConvertMode(1));
            tv_xszc.setText(sp1.build());

        }
        String for_business = item.getFor_business();
        if ("0".equals(for_business)){
            SimplifySpanBuild sp2 = new SimplifySpanBuild(SearchLouyuActivity.this, tv_zszc, "招商政策：暂无",
                    new SpecialTextUnit("招商政策").setSpecialTextColor(getResources().getColor(R.color.text_color))
                            .setConvertMode(1));
            tv_zszc.setText(sp2.build());
        }else {
            tv_tian_pinfang.setText(simplifySpanBuild1.build());
            SimplifySpanBuild sp2 = new SimplifySpanBuild(SearchLouyuActivity.this, tv_zszc, "招商政策：" + OtherUtils.stripHtml(item.getBusinessinfo()),
                    new SpecialTextUnit("招商政策").setSpecialTextColor(getResources().getColor(R.color.text_color))
                            .setConvertMode(1));
            tv_zszc.setText(sp2.build());
        }

        //点击监听
        View view = helper.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchLouyuActivity.this, LouPanMessageActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }
}
