/*
 * Shows a paged list of customer records, filtered by a status chosen from five tabs, with a
 * sliding cursor under the selected tab. Tab clicks and onResume call mRecyclerView.refresh, whose
 * onRefresh resets currentPage to 1 and calls getData after a one second delay; onLoadMore raises
 * currentPage and fetches the same way. getData posts the login, type, status, page and page size
 * to the customer query endpoint, then appends the parsed items to the adapter. It marks the list
 * as finished when a page comes back short. The fields status and currentPage are the state that
 * each request reads.
 */
package com.ixrivel.ui.kehu;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.ItemManageKehu;
import com.ixrivel.bean.Login;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.ScreenUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.RoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class XiaoShoukehuFragment extends BaseFragment {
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
    View ll_no_data;
    /**
     * Shown before each delayed fetch and dismissed in both request callbacks.
     */
    private SweetAlertDialog loadingDialog;
    private RecyclerAdapter adapter;
    /**
     * Index of the selected tab, from 0 to 4; multiplied by mCursorOffset it gives the cursor's x
     * position.
     */
    private int mCurIndex = 0;
    /**
     * Width in pixels of one tab, a fifth of the screen width, set in initView.
     */
    private int mCursorOffset;
    private Matrix matrix = new Matrix();
    /**
     * Data list handed to the adapter when it is built.
     */
    private ArrayList<ItemManageKehu> items = new ArrayList<>();
    Boolean isFisrt = false;
    /**
     * Sent unchanged as the type parameter of every request.
     */
    String type = "2";
    /**
     * Status code sent with each request; onClick replaces it per tab, and the initial value
     * matches the first tab's.
     */
    String status = "9";
    /**
     * One-based page number sent as p: onRefresh resets it, onLoadMore raises it, and onError
     * lowers it after a failed later page.
     */
    int currentPage = 1;

    public static XiaoShoukehuFragment instance() {
        return new XiaoShoukehuFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Five tabs share the screen width equally; for example, 1080 px gives a 216 px cursor,
        // and tab 3 then starts at x = 648.
        mCursorOffset = ScreenUtils.getScreenWidth(getActivity()) / 5;
        ViewGroup.LayoutParams layoutParams = lineCompanyCursor.getLayoutParams();
        layoutParams.width = mCursorOffset;
        lineCompanyCursor.setLayoutParams(layoutParams);
        lineCompanyCursor.setImageMatrix(matrix);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        loadingDialog = new SweetAlertDialog(getActivity());
        loadingDialog.setTitleText("请稍候...");
        // Each row inflates the single item layout and is filled by OtherUtils.setXiaoItemText
        // from that row's ItemManageKehu.
        adapter = new RecyclerAdapter(getActivity(), items, new int[]{R.layout.activity_manage_kehu_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                ItemManageKehu itemManageKehu = (ItemManageKehu) item;
                OtherUtils.setXiaoItemText(helper, itemManageKehu, XiaoShoukehuFragment.this.getActivity());
            }
        };
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the no-more flag lets load-more fire again on a list that had earlier
                // reached its end.
                mRecyclerView.setNoMore(false);
                loadingDialog.show();
                // Old rows are removed and paging restarts at 1 before the delayed fetch, so the
                // response is handled as the first page.
                adapter.clear();
                currentPage = 1;
                // The fetch runs one second later on the main thread; by then the views may have
                // been reset, hence the null check inside.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        getData();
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
                        getData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                // The page number is raised at once, before the delayed runnable runs, so getData
                // asks for the next page: from page 1 the request carries p = 2.
                currentPage++;
            }
        });
        isFisrt = true;
    }

    /**
     * 设置子布局内容
     */
    private void setItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
        // Fills one row from status, audit and the time fields of the record.
        TextView stv_time = helper.getView(R.id.stv_time);
        // create_time is parsed as a long before it is formatted; a non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        stv_time.setText("报备时间: " + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));
        helper.setText(R.id.tv_name, itemManageKehu.getName());
        helper.setText(R.id.tv_tel, itemManageKehu.getMobile());
        helper.setText(R.id.tv_title, itemManageKehu.getTitle());
        TextView tv_daik = helper.getView(R.id.tv_daik);
        String checkName = itemManageKehu.getAss_name();
        // The ass_name line is hidden with INVISIBLE rather than GONE, so the row keeps its height
        // whether or not a name is present.
        if (EmptyUtils.isNotEmpty(checkName)) {
            helper.setText(R.id.tv_zhuli_name, "案场助理：" + checkName);
            helper.setVisible(R.id.tv_zhuli_name, View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_zhuli_name, View.INVISIBLE);
        }
        TextView tv_isDaikan = helper.getView(R.id.tv_is_daikan);
        int state = itemManageKehu.getStatus();
        int audit = itemManageKehu.getAudit();
        // status picks the stage, and for stages 1 to 4 audit picks the label within it. The label
        // is activated only for status 0 and for audit 1, which are also the cases that can put a
        // formatted check_time into tv_daik.
        switch (state) {
            case -1:
                tv_isDaikan.setText("已失效");
                tv_isDaikan.setActivated(false);
                tv_daik.setVisibility(View.INVISIBLE);
                break;
            case 0:
                tv_isDaikan.setText("已报备");
                tv_isDaikan.setActivated(true);
                // A check_time of "0" is still parsed and set, then hidden, so only a real time
                // stays visible.
                String old = itemManageKehu.getCheck_time();
                tv_daik.setVisibility(View.VISIBLE);
                if (EmptyUtils.isNotEmpty(old)) {
                    tv_daik.setText("有效报备:" + TimeUtils
                            .getDateToString3(Long.parseLong(old)));
                    if ("0".equals(old)) {
                        tv_daik.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1:
                if (audit == 0) {
                    tv_isDaikan.setText("未带看");
                    tv_isDaikan.setActivated(false);
                    tv_daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    tv_isDaikan.setText("已带看");
                    tv_daik.setText("有效带看:" + TimeUtils
                            .getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    tv_isDaikan.setActivated(true);
                } else if (audit == -1) {
                    tv_isDaikan.setText("无效带看");
                    tv_isDaikan.setActivated(false);
                    tv_daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                if (audit == 0) {
                    tv_isDaikan.setText("未认购");
                    tv_isDaikan.setActivated(false);
                    tv_daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    tv_isDaikan.setText("已认购");
                    tv_daik.setText("有效认购:" + TimeUtils
                            .getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    tv_isDaikan.setActivated(true);
                } else if (audit == -1) {
                    tv_isDaikan.setText("无效认购");
                    tv_isDaikan.setActivated(false);
                    tv_daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                // Stages 3 and 4 handle only audit 0 and 1; any other audit value sets nothing
                // here.
                if (audit == 0) {
                    tv_isDaikan.setText("未签约");
                    tv_isDaikan.setActivated(false);
                    tv_daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    tv_isDaikan.setText("已签约");
                    tv_daik.setText("有效签约:" + TimeUtils
                            .getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    tv_isDaikan.setActivated(true);
                }
                break;
            case 4:
                if (audit == 0) {
                    tv_isDaikan.setText("未结佣");
                    tv_isDaikan.setActivated(false);
                    tv_daik.setVisibility(View.INVISIBLE);
                } else if (audit == 1) {
                    tv_isDaikan.setText("已结佣");
                    tv_daik.setText("有效结佣:" + TimeUtils
                            .getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    tv_isDaikan.setActivated(true);
                }
                break;
        }
//        roundButton相关设置
        RoundButton roundButton_sx = helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs = helper.getView(R.id.roundButton_zs);
        // Both buttons are hidden in this list; sx keeps its space and zs does not.
        roundButton_sx.setVisibility(View.INVISIBLE);
        roundButton_zs.setVisibility(View.GONE);
        //点击布局跳转
        View inflate = helper.getItemView();
        // Tapping a row opens KehuInfoActivity with the row's customer_id passed as a string
        // extra.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KehuInfoActivity.class);
                intent.putExtra("customer_id", itemManageKehu.getCustomer_id() + "");
                startActivity(intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads the list from page 1 through loadDate.
        loadDate();
    }


    /*判断是否可以在onResume()中请求刷新数据*/
    @Override
    protected void loadDate() {
        // Runs only while the recycler view is injected.
        if (EmptyUtils.isNotEmpty(mRecyclerView)) {
            if (!MyApplication.getInstance().isNetworkAvailable()) {
                T.showAnimToast(getActivity(), getActivity().getResources().getString(R.string.network_warn));
            } else {
                adapter.clear();
                // refresh runs the onRefresh listener set in initView, which clears the adapter,
                // resets the page and schedules getData.
                mRecyclerView.refresh();
            }
        }
    }

    public void getData() {
        // Nothing is requested without a stored login; a toast asks the user to log in instead.
        Login login = SharedPreferencesUtil.getLogin(getActivity());
        if (EmptyUtils.isNotEmpty(login)) {
            // type, status and currentPage are read when this runs, so a tab switch or page change
            // made before the delayed call takes effect in the request.
            OkHttpUtils//
                    .post()//
                    .url(Contents.QueryCustomer)
                    .tag(this)//
                    .addParams("uid", login.getUid())//
                    .addParams("token", login.getToken())//
                    .addParams("type", type)
                    .addParams("status", status)
                    .addParams("p", "" + currentPage)
                    .addParams("num", MyApplication.PageNum)
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed load-more gives its page back so the next try asks for it again.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            // The view checks guard against a callback that arrives after reset.
                            if (EmptyUtils.isNotEmpty(mRecyclerView)) {
                                MyLogger.d(e.toString());
                                loadingDialog.dismiss();
                                mRecyclerView.setEmptyView(ll_no_data);
                                T.showAnimToast(getActivity(),"获取数据失败");
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (mRecyclerView == null) {
                                return;
                            }
                            MyLogger.d(response);
                            loadingDialog.dismiss();
                            CommonBean bean = GsonUtil.fromCommJson(response);
                            // 200 is treated as success; any other status goes to
                            // LoginHelper.Error together with the parsed bean.
                            if (bean.getStatus() == 200) {
                                ArrayList<ItemManageKehu> itemManageKehus = GsonUtil.fromJson(bean.getData(),
                                        new TypeToken<ArrayList<ItemManageKehu>>() {
                                        });
//                                第一页没有数据时显示空布局
                                if (currentPage == 1) {
                                    // On page 1 the adapter is emptied again before the new rows
                                    // are added.
                                    adapter.clear();
                                    // A null or empty first page shows ll_no_data and leaves
                                    // no-more off.
                                    if (EmptyUtils.isEmpty(itemManageKehus)) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(ll_no_data);
                                        return;
                                    }
                                    if (itemManageKehus.isEmpty()) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(ll_no_data);
                                        return;
                                    }
                                }
                                // On later pages a null list ends paging.
                                if (itemManageKehus == null) {
                                    mRecyclerView.setNoMore(true);
                                    return;
                                }
//                                是否有更多 判断这次获取的数量是不是小于每页数量
                                if (itemManageKehus.size() < Integer.parseInt(MyApplication.PageNum)) {
                                    mRecyclerView.setNoMore(true);
                                }
                                // Items are appended, so each later page extends the list.
                                adapter.addAll(itemManageKehus);
                            } else {
                                LoginHelper.Error(getActivity(), bean);
                            }

                        }
                    });
        } else {
            T.showAnimToast(getActivity(), "请登录...");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiaoshou_kehu;
    }

    @OnClick({R.id.rb_kh_all, R.id.rb_kh_bb, R.id.rb_kh_dk, R.id.rb_kh_rg, R.id.rb_kh_qy, R.id.rg_head})
    public void onClick(View view) {
        if (OtherUtils.isFastDoubleClick()) {
            return;
        }
        // The old cursor position is taken before mCurIndex changes, so the animation starts from
        // the previously selected tab.
        float curX = mCurIndex * mCursorOffset;
        switch (view.getId()) {
            // Each tab sets its index and status code, then refreshes, which reloads from page 1
            // with the new status.
            case R.id.rb_kh_all:
                mCurIndex = 0;
                status = "9";
                mRecyclerView.refresh();
                break;
            case R.id.rb_kh_bb:
                mCurIndex = 1;
                status = "0";
                mRecyclerView.refresh();
                break;
            case R.id.rb_kh_dk:
                mCurIndex = 2;
                status = "1";
                mRecyclerView.refresh();
                break;
            case R.id.rb_kh_rg:
                mCurIndex = 3;
                status = "2";
                mRecyclerView.refresh();
                break;
            case R.id.rb_kh_qy:
                mCurIndex = 4;
                status = "3";
                mRecyclerView.refresh();
                break;
            // Other ids, such as the radio group's, leave the index alone, so the animation's
            // start and end are equal.
            default:
                break;
        }
        // For example, moving from tab 1 to tab 3 with a 216 px offset slides the cursor from 216
        // to 648.
        Animation translateAnimation = new TranslateAnimation(curX,
                mCurIndex * mCursorOffset, 0, 0);// 当页切换动画
        // setFillAfter keeps the cursor at its end position after the 200 ms animation, because
        // the view's layout position itself never moves.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
        lineCompanyCursor.startAnimation(translateAnimation);
    }
}
