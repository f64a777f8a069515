/*
 * Shows a paged, pull-to-refresh list of customer records fetched from the server, filtered by one
 * of five radio tabs with a sliding cursor underneath. initView builds the list, its row binder
 * and its loading listener, then sets IsData; only after that does loadDate trigger a refresh. A
 * refresh resets the page counter p to 1, clears the adapter and calls getTextData, which posts
 * the current status and page and appends the parsed rows; load-more raises p instead. Tab clicks
 * change status and reload, while row buttons post a status change for one customer and then
 * refresh the whole list.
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
import android.widget.RadioGroup;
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

public class MyXiangMuXsFragment extends BaseFragment {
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
    @InjectView(R.id.rg_head)
    RadioGroup rgHead;
    @InjectView(R.id.line_company_cursor)
    ImageView lineCompanyCursor;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.ll_no_data)
    View textEmpty;

    /**
     * Width in pixels of one tab slot, a fifth of the screen; both the cursor image width and each
     * animation step use it.
     */
    private int mCursorOffset;
    /**
     * Selected tab, 0 to 4. onClick compares against it to skip reloading the tab already shown,
     * and multiplies it by mCursorOffset to place the cursor.
     */
    private int mCurIndex = 0;
    private Matrix matrix = new Matrix();
    /**
     * Read once in initView; getTextData sends no request when it is empty.
     */
    private Login login;
    private RecyclerAdapter adapter;
    private int times = 0;
    /**
     * 1-based page number sent as p: onRefresh resets it, onLoadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int p = 1;
    /**
     * Filter sent to the server as status: 9 for the all tab, otherwise the item status 0 to 3
     * that belongs to the chosen tab.
     */
    private int status = 9;
    /**
     * Set at the end of initView so that loadDate does nothing while the recycler and adapter are
     * not yet built.
     */
    boolean IsData = false;

    /**
     * Creates the fragment with no arguments; all of its state is set up in initView.
     */
    public static MyXiangMuXsFragment instance() {
        return new MyXiangMuXsFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Five tabs share the screen width, so a 1080 px screen gives 216 px per slot.
        mCursorOffset = ScreenUtils.getScreenWidth(getActivity()) / 5;
        login = SharedPreferencesUtil.getLogin(getActivity());
        ViewGroup.LayoutParams params = lineCompanyCursor.getLayoutParams();
        params.width = mCursorOffset;
        lineCompanyCursor.setLayoutParams(params);
        // The matrix is never changed after construction, so the cursor gets an identity matrix;
        // its movement comes from the animations in onClick.
        lineCompanyCursor.setImageMatrix(matrix);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        ArrayList<ItemManageKehu> list = new ArrayList<>();
        // Starts from an empty list. Rows only arrive through adapter.addAll in getTextData, and
        // onRefresh clears them.
        adapter = new RecyclerAdapter<ItemManageKehu>(getActivity(), list, new int[]{R.layout.activity_manage_my_kehu_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
                TextView tv_baobao_time = helper.getView(R.id.tv_baobao_time);
                TextView tv_jj_man = helper.getView(R.id.tv_jj_man);
                TextView tv_bb_name = helper.getView(R.id.tv_bb_name);
                TextView tv_bb_tel = helper.getView(R.id.tv_bb_tel);
                TextView tv_yzm = helper.getView(R.id.tv_yzm);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_text = helper.getView(R.id.tv_text);
                TextView tv_state = helper.getView(R.id.tv_state);
                LinearLayout ll_kehu_daikan = helper.getView(R.id.ll_kehu_daikan);
                FrescoImageView frescoimageview_y = helper.getView(R.id.frescoimageview_y);
                FrescoImageView frescoimageview_w = helper.getView(R.id.frescoimageview_w);

                tv_baobao_time.setText("报备时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));
                tv_jj_man.setText("经纪人:" + itemManageKehu.getAgent_name());
                tv_bb_name.setText(itemManageKehu.getName());
                tv_bb_tel.setText(OtherUtils.getNesMobile(itemManageKehu.getMobile()));
                tv_yzm.setText(itemManageKehu.getCode());
                tv_title.setText(itemManageKehu.getTitle());
                int status = itemManageKehu.getStatus();

                // textView1 and textView2 are the two action images; the switch decides which of
                // them show and what a tap on each does.
                final FrescoImageView frescoImageView1 = helper.getView(R.id.textView1);
                final FrescoImageView frescoImageView2 = helper.getView(R.id.textView2);
                // Rows are recycled, so these views are reset before each bind. Each case
                // below then sets both image views' visibility itself.
                tv_text.setVisibility(View.VISIBLE);
                ll_kehu_daikan.setVisibility(View.GONE);
                frescoimageview_y.setVisibility(View.GONE);
                switch (status) {
                    // Status -1: label only, with no time text and no action images.
                    case -1:
                        tv_text.setVisibility(View.INVISIBLE);
                        tv_state.setText("失效客户");
                        tv_state.setActivated(false);
                        frescoImageView1.setVisibility(View.INVISIBLE);
                        frescoImageView2.setVisibility(View.INVISIBLE);
                        break;
                    // Status 0: both images show. The first asks for confirmation and then posts
                    // audit 1 through ActionYouxiaoOrWuDaikan. The second opens WuXiaoActivity
                    // with the customer id and audit -1 instead of posting directly.
                    case 0:
                        tv_text.setVisibility(View.INVISIBLE);
                        tv_state.setText("已报备");
                        tv_state.setActivated(true);

                        frescoImageView1.setVisibility(View.VISIBLE);
                        frescoImageView2.setVisibility(View.VISIBLE);
                        frescoImageView1.setBackgroundResource(R.mipmap.baobei_youxiaodaikan);
                        frescoImageView2.setBackgroundResource(R.mipmap.baobei_wuxiaodaikan);

                        frescoImageView1.setOnClickListener(new View.OnClickListener() {//点击
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("提示")
                                        .setMessage("请点击确定后完成此项操作？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActionYouxiaoOrWuDaikan(itemManageKehu.getCustomer_id(), "1");
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                            }
                        });

                        frescoImageView2.setOnClickListener(new View.OnClickListener() {//点击
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), WuXiaoActivity.class);
                                intent.putExtra("customer_id", itemManageKehu.getCustomer_id());
                                intent.putExtra("audit", "-1");
                                startActivity(intent);
                            }
                        });

                        break;
                    // Status 1: the time text is the reservation time. Only the second image
                    // shows, and after confirmation it posts status 2, moving this customer from
                    // status 1 to 2.
                    case 1:
                        frescoimageview_y.setVisibility(View.VISIBLE);
                        frescoimageview_w.setVisibility(View.GONE);
                        tv_text.setText("带看时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getReservation_time())));
                        tv_state.setText("已带看");
                        tv_state.setActivated(true);


                        frescoImageView1.setVisibility(View.INVISIBLE);
                        frescoImageView2.setVisibility(View.VISIBLE);
                        frescoImageView2.setBackgroundResource(R.mipmap.baobei_yirengou);

                        frescoImageView2.setOnClickListener(new View.OnClickListener() {//点击
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("提示")
                                        .setMessage("请点击确定后完成此项操作？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(), "2");
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                            }
                        });
                        break;
                    // Status 2 follows the same pattern as status 1, using the check time and
                    // posting status 3.
                    case 2:
                        tv_text.setText("认购时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                        tv_state.setText("已认购");
                        tv_state.setActivated(true);

                        frescoImageView1.setVisibility(View.INVISIBLE);
                        frescoImageView2.setVisibility(View.VISIBLE);
                        frescoImageView2.setBackgroundResource(R.mipmap.baobei_yiqianyue);

                        frescoImageView2.setOnClickListener(new View.OnClickListener() {//点击
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("提示")
                                        .setMessage("请点击确定后完成此项操作？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(), "3");
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                            }
                        });
                        break;
                    // Statuses 3 and 4 show no action images; both format book_time for their time
                    // text.
                    case 3:
                        tv_text.setText("签约时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                        tv_state.setText("已签约");
                        tv_state.setActivated(true);

                        frescoImageView1.setVisibility(View.INVISIBLE);
                        frescoImageView2.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        tv_text.setText("结佣时间:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                        tv_state.setText("已结佣");
                        tv_state.setActivated(true);
                        frescoImageView1.setVisibility(View.INVISIBLE);
                        frescoImageView2.setVisibility(View.INVISIBLE);
                        break;

                }


                // A tap anywhere else on the row opens KehuInfoActivity with the extra zhuli and
                // the customer id as a string. A visible action image has its own listener, so its
                // taps are handled there and do not reach this one.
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
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delay so the next request asks for page 1 again.
                p = 1;
                // The reload runs one second later on the thread that created this Handler. By
                // then the views may have been reset, so a null mRecyclerView ends the run.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Clearing before the request means a failed first-page load leaves the
                        // list empty rather than showing the previous filter's rows.
                        adapter.clear();
                        getTextData();
                        // getTextData only starts the request, so the refresh header is dismissed
                        // before the response arrives; rows are added later in onResponse.
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Raised before the delayed request so that getTextData asks for the next page.
                p++;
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

        IsData = true;
    }

    @Override
    protected void loadDate() {
        // setNoMore(false) reopens load-more, which an earlier short page may have closed.
        // refresh() then drives the listener's onRefresh, which reloads with the current status.
        if (IsData) {
            mRecyclerView.setNoMore(false);
            mRecyclerView.refresh();
        }
    }


    /**
     * Posts the current status filter and page p, with MyApplication.PageNum as the page size, and
     * appends the result to the adapter. It reads the shared p and status fields when called, so
     * callers set them first.
     */
    public void getTextData() {
        if (!EmptyUtils.isEmpty(login)) {
            OkHttpUtils.post().url(Contents.CustomerAssquery).tag(this)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("type", "2")
                    .addParams("is_assistant", "1")
                    .addParams("status", status + "")
                    .addParams("p", p + "")
                    .addParams("num", MyApplication.PageNum)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(final Call call, final Exception e, int id) {
                            // Only a load-more page is stepped back, so page 1 stays 1. For
                            // example, a scroll raises p from 2 to 3; if that request fails p
                            // returns to 2, and the next scroll asks for page 3 again.
                            if (p > 1) {
                                p--;
                            }
                            // A null mRecyclerView means the views were reset, and then no toast
                            // is shown.
                            if (!EmptyUtils.isEmpty(mRecyclerView)) {
                                T.showAnimToast(getActivity(), "获取数据失败");
                            }
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            MyLogger.d(response);
                            // A response that arrives after the views are reset is logged and
                            // otherwise ignored.
                            if (!EmptyUtils.isEmpty(mRecyclerView)) {
                                final CommonBean bean = GsonUtil.fromCommJson(response);
                                if (bean.getStatus() == 200) {
                                    // The data part of the envelope is parsed as the list of rows;
                                    // the checks below handle a null or empty result.
                                    ArrayList<ItemManageKehu> addList = GsonUtil.fromJson(bean.getData(), new TypeToken<ArrayList<ItemManageKehu>>() {
                                    });
                                    // An empty first page shows textEmpty as the empty view and
                                    // keeps load-more open; nothing is added.
                                    if (p == 1) {
                                        if (EmptyUtils.isEmpty(addList)) {
                                            mRecyclerView.setNoMore(false);
                                            mRecyclerView.setEmptyView(textEmpty);
                                            return;
                                        } else if (addList.isEmpty()) {
                                            mRecyclerView.setNoMore(false);
                                            mRecyclerView.setEmptyView(textEmpty);
                                            return;
                                        }
                                    }
                                    // On later pages a null list closes load-more.
                                    if (addList == null) {
                                        mRecyclerView.setNoMore(true);
                                        return;
                                    }
                                    // A page shorter than PageNum counts as the last one. With
                                    // PageNum 10 and 7 rows returned, the rows are still added and
                                    // load-more is closed. PageNum must parse as an int.
                                    if (addList.size() < Integer.parseInt(MyApplication.PageNum)) {
                                        mRecyclerView.setNoMore(true);
                                    }
                                    adapter.addAll(addList);
                                } else {
                                    // Any status other than 200 shows the empty view and passes
                                    // the bean to LoginHelper.Error.
                                    mRecyclerView.setEmptyView(textEmpty);
                                    LoginHelper.Error(getActivity(), bean);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiaoshou_kehu;
    }

    @OnClick({R.id.rb_kh_all, R.id.rb_kh_bb, R.id.rb_kh_dk, R.id.rb_kh_rg, R.id.rb_kh_qy, R.id.rg_head})
    public void onClick(View v) {
        // Read before the switch changes mCurIndex, so this is where the cursor starts. Moving
        // from tab 1 to tab 3 with a 216 px slot animates x from 216 to 648.
        float curPos = mCurIndex * mCursorOffset;
        switch (v.getId()) {
            case R.id.rb_kh_all:
                if (mCurIndex != 0) {
                    mCurIndex = 0;
                    // The all tab sends 9; every other tab sends its item status, which is one
                    // less than its index.
                    status = 9;
                    loadDate();
                }
                break;
            case R.id.rb_kh_bb:
                if (mCurIndex != 1) {
                    mCurIndex = 1;
                    status = 0;
                    loadDate();
                }

                break;
            case R.id.rb_kh_dk:
                if (mCurIndex != 2) {
                    mCurIndex = 2;
                    status = 1;
                    loadDate();
                }
                break;
            case R.id.rb_kh_rg:
                if (mCurIndex != 3) {
                    mCurIndex = 3;
                    status = 2;
                    loadDate();
                }
                break;
            case R.id.rb_kh_qy:
                if (mCurIndex != 4) {
                    mCurIndex = 4;
                    status = 3;
                    loadDate();
                }
                break;
        }

        Animation animation = new TranslateAnimation(curPos, mCursorOffset * mCurIndex, 0, 0);
        // Fill-after keeps the cursor drawn at the end position, since the animation does not move
        // the view's layout. The next click starts from mCurIndex times the slot width, which
        // matches where the cursor was left.
        animation.setFillAfter(true);
        animation.setDuration(200);
        lineCompanyCursor.startAnimation(animation);
    }

    //客户有效
    public void ActionYouxiaoOrWuDaikan(String customer_id, String audit) {
        // Posts an audit value for one customer to CustomerEffective; the row binder calls it with
        // audit 1 from status-0 rows. On a 200 status it toasts the server message and refreshes
        // the list so the row shows its new state. Any other status goes to LoginHelper.Error.
        OkHttpUtils
                .post()
                .url(Contents.CustomerEffective)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("customer_id", customer_id)
                .addParams("audit", audit)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showAnimToast(getActivity(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        if (bean.getStatus() == 200) {
                            T.showAnimToast(getActivity(), bean.getMessage());
                            if (!EmptyUtils.isEmpty(mRecyclerView)) {
                                // refresh() goes through onRefresh, so the list is rebuilt from
                                // page 1 with the current filter.
                                mRecyclerView.refresh();
                            }
                        } else {
                            LoginHelper.Error(getActivity(), bean);
                        }
                    }
                });
    }

    //人单或者签单
    public void ActionRenOrQianDaikan(String customer_id, String status) {
        // Posts a new status for one customer to CustomerSetstatus; the binder passes 2 from
        // status-1 rows and 3 from status-2 rows. The status parameter hides the filter field of
        // the same name, so the list filter stays unchanged. Success and failure are handled as in
        // ActionYouxiaoOrWuDaikan.
        OkHttpUtils
                .post()
                .url(Contents.CustomerSetstatus)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("customer_id", customer_id)
                .addParams("status", status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showAnimToast(getActivity(), "获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        if (bean.getStatus() == 200) {
                            T.showAnimToast(getActivity(), bean.getMessage());
                            if (!EmptyUtils.isEmpty(mRecyclerView)) {
                                mRecyclerView.refresh();
                            }
                        } else {
                            LoginHelper.Error(getActivity(), bean);
                        }
                    }
                });
    }

}
