/*
 * Shows the user's points history as a paged list of 20 entries per request. init shows a loading
 * dialog, builds an adapter that renders each entry's info, date and signed score, and installs a
 * loading listener. Each gesture sets the page counter p and calls getShowData one second later.
 * getShowData posts the current p. Page 1 replaces the rows and later pages are appended, and
 * fewer than 20 results mark the end. onResume triggers a refresh on every return to the screen.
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
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.JiFenInfo;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 积分明细
 *
 */

public class JifenInfoActivity extends BaseActivity {
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.ll_no_data)
    View ll_no_data;
    @InjectView(R.id.common_xRecyclerView)
    public XRecyclerView mRecyclerView;
    private Login login;
    private SweetAlertDialog loadingDialog;//加载dialog
    private RecyclerAdapter adapter;
    ArrayList<JiFenInfo> list = new ArrayList<>();
    /**
     * Page number sent as "p". It is 1 after a refresh, goes up by one for each load-more, and
     * goes back down when that request fails.
     */
    private int p = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("我的积分明细");
        tvRightTxt.setVisibility(View.INVISIBLE);

        loadingDialog = new SweetAlertDialog(this);
        loadingDialog.setTitleText("请稍候...");
        // Shown at once; the first response or error from getShowData dismisses it.
        loadingDialog.show();

        login = SharedPreferencesUtil.getLogin(getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new RecyclerAdapter(this, list, new int[]{R.layout.activity_jifen_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                JiFenInfo jiFenInfo = (JiFenInfo) item;

                SuperTextView tv_chatcontent = helper.getView(R.id.tv_chatcontent);
                tv_chatcontent.setLeftTopString(jiFenInfo.getInfo());
                // create_time must parse as a long. A non-numeric value throws
                // NumberFormatException while the row is bound.
                tv_chatcontent.setLeftBottomString(TimeUtils.getDateToString3(Long.parseLong(jiFenInfo.getCreate_time())));

                String score = jiFenInfo.getScore();
                String type = jiFenInfo.getType();
                // Type "1" is shown as a gain with "+score", and every other type with "-score".
                // For example, score "5" with type "2" renders as "-5".
                if ("1".equals(type)) {
                    tv_chatcontent.setRightString("+"+score);
                } else {
                    tv_chatcontent.setRightString("-"+score);
                }
            }
        };

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more flag so load-more works again after an earlier short page.
                mRecyclerView.setNoMore(false);
                loadingDialog.show();
                // p is reset before the delayed fetch, so page 1 is requested and the response
                // replaces the rows.
                p = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The delayed run can fire after reset has nulled the views; it returns
                        // without fetching in that case.
                        if (mRecyclerView == null) {
                            return;
                        }
                        getShowData();
                        // refreshComplete runs as soon as the request is sent, not when the reply
                        // arrives, so the header closes before the rows change.
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        getShowData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                // p is raised now but read one second later inside getShowData, so the request
                // asks for the next page. For example, from p 1 the load-more fetches page 2.
                p = p + 1;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean available = MyApplication.getInstance().isNetworkAvailable();
        if (!available) {
            T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
        }
        // The refresh still runs when the network check fails; the toast is only a warning.
        mRecyclerView.refresh();
    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }

    /**
     * Requests page p of 20 entries for the stored user. Both callbacks can arrive after the views
     * are reset, so each checks mRecyclerView before using the list.
     */
    public void getShowData() {
        OkHttpUtils
                .post()
                .url(Contents.UserScore)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("p", p + "")//页码
                .addParams("num", "20")//每页条数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failed page is taken back so the next load-more asks for it again.
                        // For example, a failure at p 3 leaves p at 2, and the next load-more
                        // requests page 3. p never drops below 1.
                        if (p > 1) {
                            p = p - 1;
                        }
                        if (EmptyUtils.isNotEmpty(mRecyclerView)) {
                            loadingDialog.dismiss();
                            mRecyclerView.setEmptyView(ll_no_data);
                            T.showAnimToast(getApplicationContext(), "获取数据失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Returns before the dialog or list is touched once the views have been
                        // reset.
                        if (mRecyclerView == null) {
                            return;
                        }
                        MyLogger.d(response);
                        loadingDialog.dismiss();
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            ArrayList<JiFenInfo> lists = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<JiFenInfo>>() {
                            });
                            if (EmptyUtils.isNotEmpty(lists)) {
                                if (p == 1) {//p＝1刷新或者get请求，防止每次重复 都是第一页数据，并且不到一页
                                    // Clearing comes before the size check, so a refresh that
                                    // returns fewer than 20 entries still replaces the rows
                                    // instead of appending.
                                    adapter.clear();
                                    if (EmptyUtils.isEmpty(lists)) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(ll_no_data);
                                        return;
                                    } else if (lists.isEmpty()) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(ll_no_data);
                                        return;
                                    }
                                }
                                // For example, 13 entries set no-more, while exactly 20 leave
                                // load-more enabled.
                                if (lists.size() < 20) {//获取的数据不够一页
                                    mRecyclerView.setNoMore(true);
                                }
                                adapter.addAll(lists);
                            } else {
                                // A missing result sets the no-data view. Items already in the
                                // adapter are kept unless this is page 1.
                                if (p == 1) {
                                    adapter.clear();
                                }
                                mRecyclerView.setEmptyView(ll_no_data);
                            }
                        } else {
                            // A non-200 status shows the empty view and passes the bean to
                            // LoginHelper.Error.
                            mRecyclerView.setEmptyView(ll_no_data);
                            LoginHelper.Error(JifenInfoActivity.this, commonBean);
                        }
                    }
                });
    }


    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }
}
