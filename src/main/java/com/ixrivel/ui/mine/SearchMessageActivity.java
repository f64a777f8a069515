/*
 * Searches the user's messages by keyword and shows the results in a paged list. A search starts
 * from the keyboard's search action or from the search label. It resets pageIndex to 1, clears the
 * adapter and calls getData. Scrolling to the end triggers onLoadMore, which advances pageIndex
 * and calls getData again after a delay. getData posts the keyword and page to the server, and its
 * callback appends each page through the adapter, sets the no-more flag when a page is short and
 * shows llNoData when there is nothing to list.
 */
package com.ixrivel.ui.mine;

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
import com.ixrivel.bean.MessageItem;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.KeyBoardUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class SearchMessageActivity extends BaseActivity {
    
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

    private RecyclerAdapter adapter;
    private SweetAlertDialog loadingDialog;

    /**
     * A 1-based page number sent as the p parameter. onLoadMore raises it before its delayed
     * request, and onError lowers it again when a page above 1 fails.
     */
    private int pageIndex=1;
    private ArrayList<MessageItem> messageList = new ArrayList<>();
    /**
     * Holds the trimmed text of the last submitted search. Load-more reuses it instead of reading
     * the field again, so edits typed after searching do not change later pages.
     */
    private String keyword;
    
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_louyu;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        etQuery.setHint("请输入关键字");
        // The clear button shows only while the field has focus. INVISIBLE keeps its space in the
        // layout.
        etQuery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    searchClear.setVisibility(View.VISIBLE);
                }else{
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        /**
         * 搜索消息
         */

        //定义线性排列 即列表样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //布局管理器设置为listView形式
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        xRecyclerView.setLayoutManager(layoutManager);

        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        //请求数据的loading
        loadingDialog = new SweetAlertDialog(this);
        loadingDialog.setTitleText("请稍候...");
        // Pull-to-refresh is off, which is why onRefresh below is empty; only load-more paging is
        // used.
        xRecyclerView.setPullRefreshEnabled(false);

        adapter = new RecyclerAdapter(getApplicationContext(), messageList, new int[]{R.layout.activity_message_list_new_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                MessageItem messageItem = (MessageItem) item;
                helper.setVisible(R.id.ll_text,View.VISIBLE);
                helper.setText(R.id.tv_message_title, messageItem.getTitle());
                helper.setText(R.id.tv_message_content, messageItem.getContent());
                helper.setText(R.id.tv_message_author, messageItem.getAuthor());
                // in_time must parse as a long; a non-numeric value throws NumberFormatException
                // while the row is bound.
                helper.setText(R.id.tv_message_data, TimeUtils.getDateToString2(Long.parseLong(messageItem.getIn_time())));

            }
        };
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                    // The dialog is dismissed in getData's callbacks, not in this listener.
                    loadingDialog.show();
                // The handler runs the request a second later on the main thread. By then
                // pageIndex has already been raised below, so after a first search this request
                // asks for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view fields are nulled on reset, so a run after that returns without
                        // requesting.
                        if (xRecyclerView == null) {
                            return;
                        }
                        getData(keyword);
                        // loadMoreComplete is called as soon as the request is sent, not when the
                        // response arrives; the response callback updates the list itself.
                        xRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                pageIndex++;
            }
        });

        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i){

                    // Only the keyboard's search action is handled and consumed by returning true;
                    // any other action returns false so default handling continues.
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (MyApplication.getInstance().isNetworkAvailable()) {
                            // A new search restarts from page 1, re-enables load-more and clears
                            // earlier results before requesting.
                            pageIndex=1;
                            xRecyclerView.setNoMore(false);
                            KeyBoardUtils.closeKeybord(etQuery, getApplicationContext());
                            keyword = etQuery.getText().toString().trim();
                            adapter.clear();
                            loadingDialog.show();
                            getData(keyword);
                        } else {
                            // Without network no request is made; the empty view is shown along
                            // with a no-network toast.
                            xRecyclerView.setEmptyView(llNoData);
                            T.showAnimToast(getApplicationContext(), "没有网络");
                        }
                        return true;
                    default:break;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.search_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the text is cleared; the shown results and the stored keyword stay until the
            // next search.
            case R.id.search_clear:
                etQuery.getText().clear();
                break;
            case R.id.tv_search:
                // Same steps as the keyboard search action, except that the keyboard is left open.
                if (MyApplication.getInstance().isNetworkAvailable()) {
                    pageIndex=1;
                    keyword = etQuery.getText().toString().trim();
                    loadingDialog.show();
                    // This also resets the no-more flag, so load-more works again after an earlier
                    // search reached its last page.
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

    public void getData(String keyword){
        // No request is sent unless the inherited login is non-empty. uid and token identify the
        // user, p carries pageIndex and num carries the page size from MyApplication.PageNum.
        if (EmptyUtils.isNotEmpty(login)) {
            OkHttpUtils
                    .post()
                    .url(Contents.MessageQuery)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("keyword", keyword)
                    .addParams("p", "" + pageIndex)
                    .addParams("num", MyApplication.PageNum)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Rolling back means the next load-more asks for the same page again; page 1
                    // is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // Errors are reported only while the views are still bound.
                    if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                        MyLogger.d(e.toString());
                        loadingDialog.dismiss();
                        xRecyclerView.setEmptyView(llNoData);
                        T.showAnimToast(getApplicationContext(), "获取数据失败");
                    }
                }

                @Override
                public void onResponse(String response, int i) {
                    // Responses that arrive after the views were reset are ignored.
                    if (xRecyclerView == null) {
                        return;
                    }
                    MyLogger.d(response);
                    loadingDialog.dismiss();
                    CommonBean commonBean = GsonUtil.fromCommJson(response);
                    // Any status other than 200 shows the empty view and passes the bean to
                    // LoginHelper.Error.
                    if (commonBean.getStatus() == 200) {
                        ArrayList<MessageItem> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<MessageItem>>() {
                        });
                        // On the first page, a null or empty list means no results: the empty view
                        // shows and load-more stays enabled.
                        if(pageIndex ==1){
                            if (EmptyUtils.isEmpty(list)) {
                                xRecyclerView.setNoMore(false);
                                xRecyclerView.setEmptyView(llNoData);
                                return;
                            }else {
                                if (list.isEmpty()){
                                    xRecyclerView.setNoMore(false);
                                    xRecyclerView.setEmptyView(llNoData);
                                    return;
                                }
                            }
                        }
                        // Past page 1, a null list ends paging without adding anything.
                        if (list == null) {
                            xRecyclerView.setNoMore(true);
                            return;
                        }
                        // A page shorter than PageNum is treated as the last. For example, with
                        // PageNum "10", a page of 7 items sets no-more and the 7 are still
                        // appended.
                        if(list.size()<Integer.parseInt(MyApplication.PageNum)){
                            xRecyclerView.setNoMore(true);
                        }
                        adapter.addAll(list);

                    } else {
                        xRecyclerView.setEmptyView(llNoData);
                        LoginHelper.Error(SearchMessageActivity.this, commonBean);
                    }
                }
            });
        }
    }


    /**
     * Connectivity changes are not handled here; the network is checked only when a search is
     * submitted.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }
}
