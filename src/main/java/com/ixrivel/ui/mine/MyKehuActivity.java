/*
 * Shows the logged-in user's customer list in a pull-to-refresh, load-more list, filtered by five
 * status tabs. init reads the saved login, then picks the request type and tab labels, builds an
 * empty adapter and sizes the tab cursor. onResume resets to page 1, clears the list and schedules
 * getShowData one second later. getShowData posts uid, token, type, status and page to
 * Contents.QueryCustomer and appends the parsed rows. mRequestSeq is raised on every reset, and it
 * lets replies to an older request drop themselves; onDestroy cancels tagged requests and pending
 * posts.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.ItemManageKehu;
import com.ixrivel.bean.Login;
import com.ixrivel.network.TANetWorkUtil;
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
import com.ixrivel.view.DataLoadingLayout;
import com.ixrivel.view.RoundButton;
import com.ixrivel.view.swiperecyclerview.SwipeRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的客户
 */
public class MyKehuActivity extends BaseActivity implements DataLoadingLayout.OnViewTouchListener {

    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @InjectView(R.id.dataloadinglayout)
    DataLoadingLayout dataloadinglayout;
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

    /**
     * Index 0 to 4 of the selected tab, and also the multiplier that places the cursor under it.
     */
    private int mCurIndex = 0;
    /**
     * One fifth of the screen width: the width of one tab and the distance the cursor moves per
     * tab.
     */
    private int mCursorOffset;
    /**
     * A new Matrix is the identity, so setting it on the cursor image applies no transform.
     */
    private Matrix matrix = new Matrix();

    /**
     * Sent as the "type" parameter: "1" when the saved login's type is "1", otherwise "0" (also
     * when no login was saved).
     */
    String type = "0";
    /**
     * Sent as "status". Tab 0 sends 9, tab 1 sends 0, tab 2 sends 1, tab 3 sends 2, and tab 4
     * sends 3.
     */
    int status= 9;
    /**
     * 1-based page sent as "p". onResume resets it, load-more raises it, and a failed later page
     * lowers it again.
     */
    int pageNo= 1;
    /**
     * May be null when no login is saved; getShowData then shows the empty-state text and sends
     * nothing.
     */
    private Login login;
    private RecyclerAdapter adapter;
    /**
     * Every delayed fetch is posted here, so onResume and onDestroy can drop all pending ones at
     * once with removeCallbacksAndMessages(null).
     */
    private final Handler mHandler = new Handler();
    /**
     * Request generation: getShowData copies it into each callback, and a reply whose copy no
     * longer matches is ignored.
     */
    private int mRequestSeq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_kehu;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvCenterTitle.setText("我的客户");
        tvRightTxt.setVisibility(View.INVISIBLE);
        // Five tabs share the width; for example, a 1080-pixel-wide screen gives an offset and
        // cursor width of 216.
        mCursorOffset = ScreenUtils.getScreenWidth(this) / 5;
        ViewGroup.LayoutParams params = lineCompanyCursor.getLayoutParams();
        params.width = mCursorOffset;
        lineCompanyCursor.setLayoutParams(params);
        lineCompanyCursor.setImageMatrix(matrix);
        login = SharedPreferencesUtil.getLogin(getApplicationContext());
        // With no saved login, type stays "0" and the radio buttons keep the labels from the
        // layout.
        if (EmptyUtils.isNotEmpty(login)) {
            if ("1".equals(login.getType())) {
                type = "1";
                setTopText(false);
            } else {
                type = "0";
                setTopText(true);
            }
        }
        // The loading layout wraps the list, and touches on it reach onTouchUp, which is how the
        // empty state reloads.
        dataloadinglayout.setDataView(swipeRecyclerView);
        dataloadinglayout.setOnMyViewTouchListener(this);
        ArrayList<ItemManageKehu> list = new ArrayList<>();
        // Starts empty; rows only arrive through adapter.addAll in getShowData's success path.
        adapter = new RecyclerAdapter(getApplicationContext(), list, new int[]{R.layout.activity_manage_kehu_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final Object item) {
                final ItemManageKehu itemManageKehu = (ItemManageKehu) item;
                // Reads login at every bind to pick the row formatter for type "1" or for any
                // other type, so login must be set whenever rows exist.
                if ("1".equals(login.getType())) {
                    OtherUtils.setZhaoItemText(helper, itemManageKehu,MyKehuActivity.this);
                } else {
                    OtherUtils.setXiaoItemText(helper, itemManageKehu,MyKehuActivity.this);
                }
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
                // Pull-to-refresh runs the same full reset as returning to the screen: page 1,
                // cleared list and a new request generation.
                MyKehuActivity.this.onResume();
            }

            @Override
            public void onLoadMore() {
                // Raised before the post so the request asks for the next page; with page 1 shown,
                // the request sends p=2.
                pageNo++;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getShowData();
                        // These run as soon as the request is sent, not when it answers; the reply
                        // adds its rows later in onResponse.
                        swipeRecyclerView.stopLoadingMore();
                        adapter.notifyDataSetChanged();
                    }
                }, 1000);
            }
        });
        // The loading state stays until a reply calls loadSuccess, with or without a message.
        dataloadinglayout.loading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and list are reset first, then pending posts are dropped and the generation raised,
        // so a reply still in flight from before is discarded instead of being added to the
        // cleared list.
        pageNo= 1;
        adapter.clear();
        mHandler.removeCallbacksAndMessages(null);
        mRequestSeq++;
        // After the one-second delay the request is sent, and the refresh and load-more indicators
        // are stopped right away.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getShowData();
                swipeRecyclerView.complete();//刷新完成
                swipeRecyclerView.stopLoadingMore();//停止加载
                adapter.notifyDataSetChanged();//刷新完成
            }
        }, 1000);
    }

    /**
     * isPan is true for every login type except "1", and it picks which pair of labels tabs 2 and
     * 3 show.
     */
    private void setTopText(boolean isPan) {
        if (isPan) {
            rbKhDk.setText("已带看");
            rbKhRg.setText("已认购");
        } else {
            rbKhDk.setText("已到访");
            rbKhRg.setText("有意向");
        }
    }

    @OnClick(R.id.tv_left_back)
    public void onClick() {
        // Closes this screen through the application's lifecycle helper instead of calling finish
        // directly.
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }

    @Override
    public void onTouchUp() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyKehuActivity.this.onResume();
            }
        }, 1000);
    }

    @OnClick({R.id.rb_kh_all, R.id.rb_kh_bb, R.id.rb_kh_dk, R.id.rb_kh_rg, R.id.rb_kh_qy})
    public void onClick(View view) {
        // Taken before the switch changes mCurIndex, so it is the old tab's x position and the
        // animation starts from there.
        float curPos = mCurIndex * mCursorOffset;
        switch (view.getId()) {
            case R.id.rb_kh_all:
                // Tapping the tab that is already selected changes nothing and sends no request;
                // the cursor animation below still runs, from and to the same spot.
                if (mCurIndex != 0) {
                    mCurIndex = 0;
                    status = 9;
                    dataloadinglayout.loading();
                    onResume();
                }
                break;
            case R.id.rb_kh_bb:
                if (mCurIndex != 1) {
                    mCurIndex = 1;
                    status = 0;
                    dataloadinglayout.loading();
                    onResume();
                }
                break;
            case R.id.rb_kh_dk:
                if (mCurIndex != 2) {
                    mCurIndex = 2;
                    status = 1;
                    dataloadinglayout.loading();
                    onResume();
                }
                break;
            case R.id.rb_kh_rg:
                if (mCurIndex != 3) {
                    mCurIndex = 3;
                    status = 2;
                    dataloadinglayout.loading();
                    onResume();
                }
                break;
            case R.id.rb_kh_qy:
                if (mCurIndex != 4) {
                    mCurIndex = 4;
                    status = 3;
                    dataloadinglayout.loading();
                    onResume();
                }
                break;

        }
        // Slides the cursor from the old tab to the new one; with a 216 offset, moving from tab 1
        // to tab 3 animates x from 216 to 648 over 200 ms.
        Animation animation = new TranslateAnimation(curPos, mCursorOffset * mCurIndex, 0, 0);
        animation.setFillAfter(true);// 画面停在动画结束位置
        animation.setDuration(200);
        lineCompanyCursor.startAnimation(animation);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    /**
     * Sends one page request with the current type, status and pageNo, and on success appends the
     * rows to the adapter.
     */
    public void getShowData() {
        if (login == null) {
            dataloadinglayout.loadSuccess("暂无数据 \n 点击屏幕 重新加载 ");
            return;
        }
        // Captured now, so onResume calls made while this request is in flight make its callbacks
        // return early.
        final int seq = mRequestSeq;
        OkHttpUtils.post()
                .url(Contents.QueryCustomer)
                .tag(this)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("type", type)
                .addParams("status", status + "")
                .addParams("p", pageNo + "")
                .addParams("num", MyApplication.PageNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // The guard keeps a late error from touching a view that is no longer
                        // bound. On the first page, the empty text it shows lets the user tap to
                        // retry through onTouchUp.
                        if (EmptyUtils.isNotEmpty(dataloadinglayout)) {
                            MyLogger.d(e.toString());
                            if (pageNo > 1) {
                                pageNo--;
                            } else {
                                dataloadinglayout.loadSuccess("暂无数据 \n 点击屏幕 重新加载 ");
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        MyLogger.d(response);
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // Only status 200 counts as success; any other status is passed to
                        // LoginHelper.Error with the parsed bean.
                        if (commonBean.getStatus() == 200) {
                            ArrayList<ItemManageKehu> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<ItemManageKehu>>() {
                            });
                            // On page 1, a null or empty list shows the empty-state text and
                            // returns, leaving the list empty.
                            if (pageNo == 1) {
                                if (EmptyUtils.isEmpty(list)) {
                                    dataloadinglayout.loadSuccess("暂无数据 \n 点击屏幕 重新加载 ");
                                    return;
                                } else if (list.isEmpty()) {
                                    dataloadinglayout.loadSuccess("暂无数据 \n 点击屏幕 重新加载 ");
                                    return;
                                }
                            }
                            // A null list on a later page means there is nothing more to load, so
                            // the list shows the no-more footer and adds nothing.
                            if (list == null) {
                                swipeRecyclerView.onNoMore(getText(R.string.nomore_loading));
                                return;
                            }
                            // A short page is the last one, but its rows are still added; with
                            // PageNum "10" and 4 rows returned, the footer shows and the 4 rows
                            // are added.
                            if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                swipeRecyclerView.onNoMore(getText(R.string.nomore_loading));
                            }
                            dataloadinglayout.loadSuccess();
                            adapter.addAll(list);
                            swipeRecyclerView.stopLoadingMore();
                        } else {
                            LoginHelper.Error(MyKehuActivity.this, commonBean);
                        }
                    }
                });
    }

    /**
     * Fills one customer row: create time, name, phone, title, assistant name, a status label
     * chosen by status and audit, and a click that opens KehuInfoActivity. It uses the "带看" and
     * "认购" labels for states 1 and 2.
     */
    private void setSItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
        TextView superTextView = helper.getView(R.id.stv_time);
        // create_time must hold a decimal number, because Long.parseLong throws on any other text,
        // null included.
        superTextView.setText("报备时间: " + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));
        helper.setText(R.id.tv_name, itemManageKehu.getName());
        helper.setText(R.id.tv_tel, itemManageKehu.getMobile());
        helper.setText(R.id.tv_title, itemManageKehu.getTitle());
        TextView tv_zhuli_name = helper.getView(R.id.tv_zhuli_name);
        TextView daik = helper.getView(R.id.tv_daik);
        String name = itemManageKehu.getAss_name();
        // An empty assistant name hides the line but keeps its space.
        if (EmptyUtils.isNotEmpty(name)) {
            tv_zhuli_name.setText("案场助理：" + name);
        } else {
            tv_zhuli_name.setVisibility(View.INVISIBLE);
        }
        itemManageKehu.getCheck_time();
        //0：已报备 1：已带看 ;2：已认购；3：已签约；4：已结佣
        TextView daikan = helper.getView(R.id.tv_is_daikan);
        int state = itemManageKehu.getStatus();
        int audit = itemManageKehu.getAudit();//-1 无效  1有效 0 未动操作
        // Status gives the stage and audit its result: 0 pending, 1 valid, -1 invalid. Activated
        // is set true only for state 0 and for audit 1, and only audit 1 shows tv_daik with
        // check_time.
        switch (state) {
            case 0:
                daikan.setText("已报备");
                daikan.setActivated(true);
                String time = itemManageKehu.getCheck_time();
                daik.setVisibility(View.VISIBLE);
                // check_time "0" still parses and sets the text, then the line is hidden; for
                // example, "0" leaves tv_daik INVISIBLE.
                if (EmptyUtils.isNotEmpty(time)) {
                    daik.setText("有效报备:" + TimeUtils.getDateToString3(Long.parseLong(time)));
                    if ("0".equals(time)) {
                        daik.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1:
                // Pending and invalid results hide the time line, because they have no confirmed
                // time to show.
                if (audit == 0) {
                    daikan.setText("未带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已带看");
                    daik.setText("有效带看:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (audit == 0) {
                    daikan.setText("未认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已认购");
                    daik.setText("有效认购:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                if (audit == 0) {
                    daikan.setText("未签约");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已签约");
                    daik.setText("有效签约:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
            case 4:
                if (audit == 0) {
                    daikan.setText("未结佣");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已结佣");
                    daik.setText("有效结佣:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
            default:
                break;
        }
        // The sx button is made INVISIBLE and keeps its space, while the zs button is made GONE
        // and takes none.
        RoundButton roundButton_sx = helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs = helper.getView(R.id.roundButton_zs);
        roundButton_sx.setVisibility(View.INVISIBLE);
        roundButton_zs.setVisibility(View.GONE);

        View view = helper.getItemView();
        // The customer id is sent as a String extra named "customer_id"; the item is final, so the
        // listener opens the row it was bound with.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), KehuInfoActivity.class);
                intent.putExtra("customer_id", itemManageKehu.getCustomer_id() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Fills a row the same way as setSItemText, except for the labels of states 1 and 2, which use
     * "到访" and "意向" to match the tab labels setTopText gives login type "1".
     */
    private void setZItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
        TextView superTextView = helper.getView(R.id.stv_time);
        superTextView.setText("报备时间: " + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));
        helper.setText(R.id.tv_name, itemManageKehu.getName());
        helper.setText(R.id.tv_tel, itemManageKehu.getMobile());
        helper.setText(R.id.tv_title, itemManageKehu.getTitle());
        TextView tv_zhuli_name = helper.getView(R.id.tv_zhuli_name);
        TextView daik = helper.getView(R.id.tv_daik);
        String name = itemManageKehu.getAss_name();
        if (EmptyUtils.isNotEmpty(name)) {
            tv_zhuli_name.setText("案场助理：" + name);
        } else {
            tv_zhuli_name.setVisibility(View.INVISIBLE);
        }
        itemManageKehu.getCheck_time();
        //0：已报备 1：已到访 ;2：有意向；3：已签约；4：已结佣
        TextView daikan = helper.getView(R.id.tv_is_daikan);
        int state = itemManageKehu.getStatus();
        int audit = itemManageKehu.getAudit();//-1 无效  1有效 0 未动操作
        // Same mapping as setSItemText: audit 1 adds a time line for the confirmed stage, while
        // audit 0 or -1 hides it.
        switch (state) {
            case 0:
                daikan.setText("已报备");
                daikan.setActivated(true);
                String time = itemManageKehu.getCheck_time();
                daik.setVisibility(View.VISIBLE);
                if (EmptyUtils.isNotEmpty(time)) {
                    daik.setText("有效报备:" + TimeUtils.getDateToString3(Long.parseLong(time)));
                    if ("0".equals(time)) {
                        daik.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1:
                if (audit == 0) {
                    daikan.setText("未到访");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已到访");
                    daik.setText("有效到访:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效到访");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (audit == 0) {
                    daikan.setText("未意向");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("有意向");
                    daik.setText("有效意向:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                } else if (audit == -1) {
                    daikan.setText("无效意向");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                if (audit == 0) {
                    daikan.setText("未签约");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已签约");
                    daik.setText("有效签约:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
            case 4:
                if (audit == 0) {
                    daikan.setText("未结佣");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    daikan.setText("已结佣");
                    daik.setText("有效结佣:" + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
            default:
                break;
        }
        RoundButton roundButton_sx = helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs = helper.getView(R.id.roundButton_zs);
        roundButton_sx.setVisibility(View.INVISIBLE);
        roundButton_zs.setVisibility(View.GONE);

        View view = helper.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), KehuInfoActivity.class);
                intent.putExtra("customer_id", itemManageKehu.getCustomer_id() + "");
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity and drops pending delayed fetches, so no
        // new fetch is scheduled once the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}
