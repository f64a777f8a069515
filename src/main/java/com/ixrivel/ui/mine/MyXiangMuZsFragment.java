/*
 * Shows a paged list of customer records fetched from the server, with five tabs that choose a
 * status filter and slide an underline cursor under the chosen tab. initView sizes the cursor,
 * sets up the XRecyclerView and builds a row adapter whose action buttons depend on each record's
 * status. Pull-to-refresh and load-more both go through getTextData, which posts the current
 * status filter and page number and appends the rows it gets back. The row buttons call
 * ActionYouxiaoOrWuDaikan or ActionRenOrQianDaikan, and a successful call refreshes the list from
 * page 1. The fields mCurIndex, status and pageNumber are shared by the tab handler, the loading
 * listener and the response callbacks.
 */
package com.ixrivel.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.ItemManageKehu;
import com.ixrivel.bean.Login;
import com.ixrivel.ui.kehu.KehuInfoActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.ScreenUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

public class MyXiangMuZsFragment extends BaseFragment {



    /**
     * Selected tab, from 0 to 4. Multiplied by mCursorOffset, it gives the cursor's x position.
     * Comparing it with the tapped tab skips a reload when the current tab is tapped again.
     */
    private int mCurIndex = 0;
    @InjectView(R.id.line_company_cursor)
    ImageView lineCompanyCursor;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.ll_no_data)
    View textEmpty;
    @InjectView(R.id.rb_kh_all)
    RadioButton rbKhAll;
    @InjectView(R.id.rb_kh_bb)
    RadioButton rbKhBb;
    @InjectView(R.id.rb_kh_dk)
    RadioButton rbKhDk;
    @InjectView(R.id.rb_kh_rg)
    RadioButton rbKhRg;
    @InjectView(R.id.rb_kh_qy)
    RadioButton rbKhQy;
    /**
     * Read from shared preferences in initView. getTextData sends nothing while it is empty, but
     * both action methods read uid and token from it directly, so they need it to be non-null.
     */
    private Login login;
    private RecyclerAdapter mAdapter;
    private ArrayList<ItemManageKehu> listData;
    /**
     * A new Matrix is the identity, so the cursor image is drawn unscaled and unshifted.
     */
    private Matrix matrix = new Matrix();
    /**
     * Width of one tab in pixels, equal to a fifth of the screen width. It also serves as the
     * cursor width.
     */
    private int mCursorOffset;
    /**
     * One-based page sent as "p". onRefresh resets it to 1, onLoadMore increments it, and a failed
     * request rolls it back.
     */
    private int pageNumber = 1;
    /**
     * Filter value sent as "status". It starts at 9, which is what the "all" tab sends; the other
     * tabs set it to 0 through 3 in onClick.
     */
    private int status = 9;

    public MyXiangMuZsFragment() {
    }

    public static MyXiangMuZsFragment instance() {
        return new MyXiangMuZsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaoshang_kehu;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {


        // For example, a 1080 px wide screen gives 216 px per tab. Making the cursor exactly that
        // wide lets it cover one tab at x = index × 216.
        mCursorOffset = ScreenUtils.getScreenWidth(getActivity()) / 5;
        ViewGroup.LayoutParams params = lineCompanyCursor.getLayoutParams();
        params.width = mCursorOffset;
        lineCompanyCursor.setLayoutParams(params);
        lineCompanyCursor.setImageMatrix(matrix);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        login = SharedPreferencesUtil.getLogin(getActivity());

        listData = new ArrayList<>();
        // listData is the adapter's backing list. The later clear and addAll calls go through
        // mAdapter, which fills it from ItemManageKehu records bound into
        // activity_manage_my_kehu_item rows.
        mAdapter = new RecyclerAdapter<ItemManageKehu>(getActivity(), listData, new
                int[]{R.layout.activity_manage_my_kehu_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {

                //baobaotime
                TextView tv_baobao_time = helper.getView(R.id.tv_baobao_time);
                //经纪人
                TextView tv_jj_man = helper.getView(R.id.tv_jj_man);
                //报备人姓名
                TextView tv_bb_name = helper.getView(R.id.tv_bb_name);
                //电话号码
                TextView tv_bb_tel = helper.getView(R.id.tv_bb_tel);
                //随机验证码
                TextView tv_yzm = helper.getView(R.id.tv_yzm);
                //项目名
                TextView tv_title = helper.getView(R.id.tv_title);
                //自定义文字
                TextView tv_text = helper.getView(R.id.tv_text);
                //客户当前状态
                TextView tv_state = helper.getView(R.id.tv_state);
                //带看模块view
                LinearLayout ll_kehu_daikan = helper.getView(R.id.ll_kehu_daikan);


                FrescoImageView frescoimageview_y = helper.getView(R.id.frescoimageview_y);
                FrescoImageView frescoimageview_w = helper.getView(R.id.frescoimageview_w);

                // create_time arrives as a numeric string and is parsed to a long for TimeUtils. A
                // non-numeric value throws NumberFormatException while the row is bound. The same
                // holds for the other time fields parsed below.
                tv_baobao_time.setText("报备时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));
                tv_jj_man.setText("经纪人:" + itemManageKehu.getAgent_name());
                tv_bb_name.setText(itemManageKehu.getName());
                tv_bb_tel.setText(OtherUtils.getNesMobile(itemManageKehu.getMobile()));

                tv_yzm.setText(itemManageKehu.getCode());
                tv_title.setText(itemManageKehu.getTitle());
                // This local status is the record's own state and shadows the fragment's status
                // field, which holds the tab filter.
                int status = itemManageKehu.getStatus();
                final FrescoImageView textView1 = helper.getView(R.id.textView1);
                final FrescoImageView textView2 = helper.getView(R.id.textView2);
                //默认隐藏带看
                tv_text.setVisibility(View.VISIBLE);
                ll_kehu_daikan.setVisibility(View.GONE);
                frescoimageview_y.setVisibility(View.GONE);
                frescoimageview_w.setVisibility(View.VISIBLE);
                // Record states -1 to 4 are handled. Any other value keeps only the defaults set
                // just above.
                switch (status) {
                    // State -1 hides the extra text and both action buttons. setActivated(false)
                    // lets state-list resources on tv_state show the inactive look, while every
                    // other case activates it.
                    case -1:
                        tv_text.setVisibility(View.INVISIBLE);
                        tv_state.setText("失效客户");
                        tv_state.setActivated(false);
                        textView1.setVisibility(View.INVISIBLE);
                        textView2.setVisibility(View.INVISIBLE);
                        break;
                    // State 0 is the only case that shows both action buttons, each with its own
                    // background image.
                    case 0:
                        tv_text.setVisibility(View.INVISIBLE);
                        tv_state.setText("已报备");
                        tv_state.setActivated(true);
                        textView1.setVisibility(View.VISIBLE);
                        textView2.setVisibility(View.VISIBLE);

                        textView1.setBackgroundResource(R.mipmap.baobei_youxiaodaofang);
                        textView2.setBackgroundResource(R.mipmap.baobei_wuxiaodaofang);
                        // After the user confirms in a dialog, this button marks the record
                        // through ActionYouxiaoOrWuDaikan with audit "1". The negative button does
                        // nothing.
                        textView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(getActivity()).setTitle("提示")
                                        .setMessage("请点击确定后完成此项操作？").setPositiveButton("确定", new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        ActionYouxiaoOrWuDaikan(itemManageKehu.getCustomer_id(), "1");

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                    }
                                }).show();


                            }
                        });
                        // Unlike the first button, this one skips the dialog and opens
                        // WuXiaoActivity with the customer_id and audit "-1" as extras.
                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), WuXiaoActivity.class);
                                intent.putExtra("customer_id", itemManageKehu.getCustomer_id());
                                intent.putExtra("audit", "-1");
                                startActivity(intent);
                            }
                        });

                        break;
                    // State 1 swaps which of the two Fresco images is visible and keeps only the
                    // second button. After confirmation, that button posts status "2", one step
                    // past the current state.
                    case 1:
                        frescoimageview_y.setVisibility(View.VISIBLE);
                        frescoimageview_w.setVisibility(View.GONE);

                        tv_text.setText("到访时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getReservation_time())));
                        tv_state.setText("已到访");
                        tv_state.setActivated(true);
                        textView1.setVisibility(View.INVISIBLE);
                        textView2.setVisibility(View.VISIBLE);

                        textView2.setBackgroundResource(R.mipmap.baobei_youyixiang);


                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置成意向
                                new AlertDialog.Builder(getActivity()).setTitle("提示")
                                        .setMessage("请点击确定后完成此项操作？").setPositiveButton("确定", new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(), "2");

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                    }
                                }).show();
                            }
                        });

                        break;
                    // State 2 shows the second button again. Confirming it posts status "3"
                    // through ActionRenOrQianDaikan.
                    case 2:
                        tv_text.setText("意向时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                        tv_state.setText("有意向");
                        tv_state.setActivated(true);
                        textView1.setVisibility(View.INVISIBLE);
                        textView2.setVisibility(View.VISIBLE);

                        textView2.setBackgroundResource(R.mipmap.baobei_yiqianyue);


                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置成签约
                                new AlertDialog.Builder(getActivity()).setTitle("提示")
                                        .setMessage("请点击确定后完成此项操作？").setPositiveButton("确定", new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(), "3");

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                    }
                                }).show();
                            }
                        });

                        break;
                    // States 3 and 4 offer no actions. INVISIBLE hides both buttons but keeps
                    // their layout space, so row height stays the same as in the other states.
                    case 3:
                        tv_text.setText("签约时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                        tv_state.setText("已签约");
                        tv_state.setActivated(true);

                        textView1.setVisibility(View.INVISIBLE);
                        textView2.setVisibility(View.INVISIBLE);

                        break;
                    case 4:
                        tv_text.setText("结佣时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                        tv_state.setText("已结佣");
                        tv_state.setActivated(true);
                        textView1.setVisibility(View.INVISIBLE);
                        textView2.setVisibility(View.INVISIBLE);
                        break;

                }

                // Tapping anywhere on the row opens KehuInfoActivity. The customer_id is
                // concatenated onto "" so it is sent as a string extra, together with the fixed
                // "zhuli" extra.
                View view = helper.getItemView();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), KehuInfoActivity.class);
                        intent.putExtra("zhuli", "zhuli");
                        intent.putExtra("customer_id", "" + itemManageKehu.getCustomer_id());
                        startActivity(intent);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(mAdapter);
        // Both callbacks wait 1000 ms on a main-thread Handler before requesting data, so the
        // header or footer animation is shown for at least that long.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before the delay means the request sent a second later asks
                // for page 1 under whatever status filter is current by then.
                pageNumber = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The injector's reset sets mRecyclerView to null when the views are
                        // released. This check drops the delayed work if that happened during the
                        // wait.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Clearing first makes page 1 replace the old rows rather than add to
                        // them. getTextData returns without waiting for the asynchronous response,
                        // so refreshComplete runs right after the request is sent, and onResponse
                        // fills the rows later.
                        mAdapter.clear();
                        getTextData();
                        mRecyclerView.refreshComplete();
                    }

                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. onError steps it back so the next load-more asks
                // for the same page again.
                pageNumber++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        getTextData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // Marks the views as ready, so loadDate can start a refresh from now on.
        IsData = true;
    }

    /**
     * curPos is taken before the switch changes mCurIndex, so the animation starts from the old
     * tab. For example, with 216 px tabs, moving from tab 1 to tab 3 slides the cursor from 216 to
     * 648. Tapping the current tab animates from 648 to 648 and does not reload.
     */
    @OnClick({R.id.rb_kh_all, R.id.rb_kh_bb, R.id.rb_kh_dk, R.id.rb_kh_rg, R.id.rb_kh_qy})
    public void onClick(View view) {
        Animation animation = null;
        float curPos = mCurIndex * mCursorOffset;
        // Tabs map to filters as follows: all sends 9, bb sends 0, dk sends 1, rg sends 2 and qy
        // sends 3. refresh() fires the loading listener's onRefresh, which resets the page and
        // reloads the list with the new filter.
        switch (view.getId()) {
            case R.id.rb_kh_all:
                if (mCurIndex != 0) {
                    mCurIndex = 0;
                    status = 9;
                    mRecyclerView.refresh();
                }
                break;
            case R.id.rb_kh_bb:
                if (mCurIndex != 1) {
                    mCurIndex = 1;
                    status = 0;
                    mRecyclerView.refresh();
                }
                break;
            case R.id.rb_kh_dk:
                if (mCurIndex != 2) {
                    mCurIndex = 2;

                    status = 1;

                    mRecyclerView.refresh();
                }
                break;
            case R.id.rb_kh_rg:
                if (mCurIndex != 3) {
                    mCurIndex = 3;
                    status = 2;
                    mRecyclerView.refresh();
                }
                break;
            case R.id.rb_kh_qy:
                if (mCurIndex != 4) {
                    mCurIndex = 4;
                    status = 3;
                    mRecyclerView.refresh();
                }
                break;
        }
        // TranslateAnimation moves only the drawing, not the view itself. setFillAfter keeps the
        // cursor at its end position, and the next tap starts from mCurIndex × mCursorOffset,
        // which matches where it was left.
        animation = new TranslateAnimation(curPos, mCursorOffset * mCurIndex, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        lineCompanyCursor.startAnimation(animation);
    }

    /**
     * Stays false until initView finishes, which keeps loadDate from touching views that have not
     * been set up yet.
     */
    boolean IsData = false;

    @Override
    protected void loadDate() {
        // Re-enables load-more before refreshing, because an earlier short page may have switched
        // it off.
        if (IsData) {
            mRecyclerView.setNoMore(false);
            mRecyclerView.refresh();
        }
    }


    /**
     * Posts the user's uid and token, type "1", the tab's status filter, is_assistant "1", page p
     * and page size num to Contents.CustomerAssquery. When login is empty, it sends nothing and
     * the list stays as it is.
     */
    public void getTextData() {
        if (!EmptyUtils.isEmpty(login)) {
            OkHttpUtils.post()//
                    .url(Contents.CustomerAssquery)//
                    .addParams("uid", login.getUid())//
                    .addParams("token", login.getToken())//
                    .addParams("type", "1")//
                    .addParams("status", status + "")//
                    .addParams("is_assistant", "1")//
                    .addParams("p", pageNumber + "")//
                    .addParams("num", MyApplication.PageNum)//
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Stepping back lets the next load-more retry the page that failed.
                            // Page 1 is never decremented, so the page never drops below 1.
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            T.showAnimToast(getActivity(), "获取数据失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Drops a response that arrives after the injector's reset has
                            // released the views.
                            if (mRecyclerView == null) {
                                return;
                            }
                            MyLogger.d(response);
                            CommonBean commonBean = GsonUtil.fromCommJson(response);
                            // A status of 200 in the response body means success. Any other status
                            // shows the empty view and passes the bean to LoginHelper.Error.
                            if (commonBean.getStatus() == 200) {
                                //成功
                                java.util.ArrayList<ItemManageKehu> list = GsonUtil.fromJson(commonBean.getData(), new
                                        TypeToken<ArrayList<ItemManageKehu>>() {
                                        });
                                // An empty first page shows the empty view. Load-more stays
                                // enabled so that a later refresh can page normally.
                                if (pageNumber == 1) {
                                    if (EmptyUtils.isEmpty(list)) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(textEmpty);
                                        return;
                                    }
                                    if (list.isEmpty()) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(textEmpty);
                                        return;
                                    }
                                }
                                // A null list on a later page ends load-more. This prevents the
                                // size check below from running on null.
                                if (list == null) {
                                    mRecyclerView.setNoMore(true);
                                    return;
                                }

                                // A page shorter than the page size is treated as the last page.
                                // For example, with PageNum "10", 7 rows turn load-more off.
                                // Exactly 10 rows leave it on, and if the next page returns 0
                                // rows, 0 < 10 turns it off while nothing is added.
                                if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                    mRecyclerView.setNoMore(true);
                                }
                                // Rows are appended. For page 1, the list was already cleared in
                                // onRefresh, so the result replaces the old rows.
                                mAdapter.addAll(list);
                            } else {
                                mRecyclerView.setEmptyView(textEmpty);
                                //后台报错
                                LoginHelper.Error(getActivity(), commonBean);
                            }

                        }
                    });
        }
    }

    /**
     * Posts customer_id and audit to Contents.CustomerEffective. On success it shows the server's
     * message and refreshes the list, which goes back to page 1 under the current tab filter.
     */
    public void ActionYouxiaoOrWuDaikan(String customer_id, String audit) {//有效或者无效
        OkHttpUtils.post()//
                .url(Contents.CustomerEffective)//
                .addParams("uid", login.getUid())//
                .addParams("token", login.getToken())//
                .addParams("customer_id", customer_id)//
                .addParams("audit", audit)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showAnimToast(getActivity(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            //成功
                            T.showAnimToast(getActivity(), commonBean.getMessage());
                            // Skips the refresh if the views were released while the request was
                            // in flight.
                            if (!EmptyUtils.isEmpty(mRecyclerView)) {
                                mRecyclerView.refresh();
                            }
                        } else {
                            //后台报错
                            LoginHelper.Error(getActivity(), commonBean);
                        }
                    }
                });

    }

    /**
     * Follows the same flow as ActionYouxiaoOrWuDaikan but posts the new status to
     * Contents.CustomerSetstatus. Rows send "2" from state 1 and "3" from state 2, and a
     * successful call reloads the list, so the row reappears with its new state.
     */
    public void ActionRenOrQianDaikan(String customer_id, String status) {
        OkHttpUtils.post()//
                .url(Contents.CustomerSetstatus)//
                .addParams("uid", login.getUid())//
                .addParams("token", login.getToken())//
                .addParams("customer_id", customer_id)//
                .addParams("status", status)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showAnimToast(getActivity(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            //成功
                            T.showAnimToast(getActivity(), commonBean.getMessage());
                            // Skips the refresh if the views were released while the request was
                            // in flight.
                            if (!EmptyUtils.isEmpty(mRecyclerView)) {
                                mRecyclerView.refresh();
                            }
                        } else {
                            //后台报错
                            LoginHelper.Error(getActivity(), commonBean);
                        }
                    }
                });
    }
}
