/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. Each fetch posts
 * the login's uid and token, the page number pageIndex and the page size to the MessageQuery
 * endpoint. On status 200 it appends the parsed MessageItem rows to the adapter. Refresh and a tap
 * on the error screen reset pageIndex to 1 and clear the rows. Load-more raises pageIndex first,
 * and a failed request lowers it again. The loading layout wraps the list and shows the loading,
 * empty and error states.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.custom.dialog.SweetAlertDialog;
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
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.DataLoadingLayout;
import com.ixrivel.view.swiperecyclerview.SwipeRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MyMessageActivity extends BaseActivity implements DataLoadingLayout.OnViewTouchListener {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_right_search)
    ImageView tvRightTxt;
    @InjectView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    /**
     * This is the next page to request, counted from 1; it is shared by refresh, load-more, the
     * error tap and the request callbacks.
     */
    int pageIndex = 1;
    @InjectView(R.id.dataloadinglayout)
    DataLoadingLayout dataloadinglayout;
    private RecyclerAdapter adapter;

    private SweetAlertDialog sweetAlertDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.common_list_add_head;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        sweetAlertDialog = new SweetAlertDialog(this);

        dataloadinglayout.setDataView(swipeRecyclerView);
        dataloadinglayout.setOnMyViewTouchListener(this);

        ArrayList<MessageItem> obj = new ArrayList<MessageItem>();
        // Each row casts its item to MessageItem and fills title, content, author and a date
        // formatted from in_time.
        adapter = new RecyclerAdapter(getApplicationContext(), obj, new int[]{R.layout.activity_message_list_new_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                MessageItem messageItem = (MessageItem) item;
                helper.setVisible(R.id.ll_text, View.VISIBLE);
                helper.setText(R.id.tv_message_title, messageItem.getTitle());
                helper.setText(R.id.tv_message_content, messageItem.getContent());
                helper.setText(R.id.tv_message_author, messageItem.getAuthor());
                // in_time must be a string of decimal digits; Long.parseLong throws on anything
                // else.
                helper.setText(R.id.tv_message_data, TimeUtils.getDateToString2(Long.parseLong(messageItem.getIn_time())));

            }
        };
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        swipeRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        swipeRecyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                dataloadinglayout.loading();
                pageIndex = 1;
                // After a one-second delay the rows are cleared and page 1 is requested.
                // complete() and notifyDataSetChanged run as soon as the request is sent, and the
                // new rows arrive later through addAll in onResponse.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check returns early if the injected view was set back to null before
                        // the delay ran.
                        if (swipeRecyclerView == null) {
                            return;
                        }
                        adapter.clear();
                        getMessageList();
                        swipeRecyclerView.complete();
                        adapter.notifyDataSetChanged();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRecyclerView == null) {
                            return;
                        }
                        getMessageList();
                        swipeRecyclerView.stopLoadingMore();
                        adapter.notifyDataSetChanged();
                    }
                }, 1000);
                // The page number rises at once, before the delayed request runs; for example,
                // with page 1 shown, load-more sets pageIndex to 2 and asks for p=2 one second
                // later.
                pageIndex++;
            }
        });
        dataloadinglayout.loading();
        getMessageList();
    }

    @OnClick({R.id.tv_left_back,
            R.id.tv_right_search
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_right_search:
                //搜索
                startActivity(new Intent(MyMessageActivity.this, SearchMessageActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Called when the loading layout is tapped, for example on the error text; it starts again
     * from page 1 after one second.
     */
    @Override
    public void onTouchUp() {
        dataloadinglayout.loading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                adapter.clear();
                getMessageList();
            }
        }, 1000);
    }


    private void getMessageList() {
        OkHttpUtils
                .post()
                .url(Contents.MessageQuery)
                .tag(this)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("p", pageIndex + "")
                .addParams("num", MyApplication.PageNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page request undoes the load-more step: if fetching page 3
                        // fails, pageIndex goes back to 2, so the next load-more asks for 3 again.
                        // Page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (EmptyUtils.isNotEmpty(dataloadinglayout)) {
                            // The error text invites a tap, and the tap reaches onTouchUp through
                            // the listener set in init.
                            dataloadinglayout.loadSuccess("获取数据失败 \n 点击屏幕 重新加载 ");
                            com.luck.custom.toast.T.showAnimToast(getApplicationContext(), "获取数据失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The callback may run after the views have been cleared; it then does
                        // nothing.
                        if (dataloadinglayout == null) {
                            return;
                        }
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            ArrayList<MessageItem> messages = GsonUtil
                                    .fromJson(commonBean.getData(), new TypeToken<ArrayList<MessageItem>>() {
                                    });
                            if (pageIndex == 1) {//第一页
                                if (EmptyUtils.isEmpty(messages) || messages.isEmpty()) {// 等于零的时候
                                    dataloadinglayout.loadSuccess("暂无数据  ");
                                    return;
                                }
                            } else {//大于等于第二页
                                if (EmptyUtils.isEmpty(messages) || messages.isEmpty()) {// 等于零的时候
                                    swipeRecyclerView.onNoMore(" -- 没有更多 -- ");
                                    return;
                                }
                            }
                            // For a non-empty page, the loading state is marked successful and the
                            // new rows go after the ones already shown, so page 2 follows page 1.
                            dataloadinglayout.loadSuccess();
                            adapter.addAll(messages);
                        } else {
                            // For a non-200 status, pageIndex is not lowered and the rows stay as
                            // they were.
                            LoginHelper.Error(MyMessageActivity.this, commonBean);
                        }
                    }
                });
    }

    /**
     * Connectivity changes are ignored; reloading happens only through refresh, load-more or a tap
     * on the loading layout.
     */
    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }


}
