/*
 * Shows a paged customer list that five radio tabs filter by status, with a sliding cursor under
 * the selected tab. A tab click, or the fragment resuming, triggers an XRecyclerView refresh.
 * Refresh and load-more each wait one second and then call getData. getData posts type, status and
 * page number "times" to the customer query and either replaces the list (page 1) or appends to
 * it. The fields times, status and the adapter are shared between the click handler, the loading
 * listener and the HTTP callbacks. initView must run before loadDate or onClick, because those
 * methods use the fields it sets.
 */
package com.ixrivel.ui.kehu;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.dialog.SweetAlertDialog;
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

public class ZhaoShangKehuFragment extends BaseFragment {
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
    @InjectView(R.id.line_company_cursor)
    ImageView lineCompanyCursor;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView mRecyclerView;
    @InjectView(R.id.ll_no_data)
    View textEmpty;

    private RecyclerAdapter mAdapter;

    /**
     * Index of the selected tab, from 0 to 4; the cursor's x offset is mCurIndex * mCursorOffset.
     */
    private int mCurIndex = 0;//当前整套页卡编号
    /**
     * Width of one tab in pixels, which is one fifth of the screen width.
     */
    private int mCursorOffset;//偏移多少
    private Matrix matrix = new Matrix();

    /**
     * The page sent as "p". 1 means the next response is a first page: it clears the list and may
     * show the empty view. Any larger value appends.
     */
    private int times = 1;// 标记加载的次数

    /**
     * Sent unchanged as the "type" parameter; no code here reassigns it.
     */
    String type = "1";
    /**
     * Status filter sent to the server: "9" for the all tab, "0" to "3" for the other four tabs.
     */
    String status = "9";

    /**
     * Passed to the adapter as its initial data.
     */
    private ArrayList<ItemManageKehu> listData = new ArrayList<>();
    boolean isFisrt = false;

    /**
     * Shown when a refresh starts and dismissed by either network callback.
     */
    private SweetAlertDialog loadingDialog;

    public static ZhaoShangKehuFragment instance() {
        return new ZhaoShangKehuFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Five tabs share the width, so on a 1080px-wide screen each tab and the cursor are 216px
        // wide.
        mCursorOffset = ScreenUtils.getScreenWidth(getActivity()) / 5;
        ViewGroup.LayoutParams params = lineCompanyCursor.getLayoutParams();
        params.width = mCursorOffset;
        lineCompanyCursor.setLayoutParams(params);
        lineCompanyCursor.setImageMatrix(matrix);

        loadingDialog = new SweetAlertDialog(getActivity());
        loadingDialog.setTitleText("请稍候...");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置加载头部样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置加载底部样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        // Row binding is delegated to OtherUtils.setZhaoItemText, which fills each
        // activity_manage_kehu_item row.
        mAdapter = new RecyclerAdapter(getActivity(), listData, new int[]{R.layout.activity_manage_kehu_item}) {

            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                final ItemManageKehu itemManageKehu = (ItemManageKehu) item;
                //设置item数据以及单击事件
                OtherUtils.setZhaoItemText(helper, itemManageKehu, getActivity());

            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging: it clears the no-more flag and the rows, sets times
                // back to 1 so the response replaces the list, then loads after one second.
                mRecyclerView.setNoMore(false);
                loadingDialog.show();
                mAdapter.clear();
                times = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The view may have been destroyed during the delay, and then the bound
                        // fields are null.
                        if (mRecyclerView == null) {
                            return;
                        }
                        getData();
                        // getData only starts the request, so the refresh header is closed before
                        // the response arrives.
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        getData();
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                // The increment runs immediately and the load runs a second later, so the request
                // asks for the next page. For example, times goes from 1 to 2 and the request is
                // sent with p=2.
                times++;
            }
        });

        isFisrt = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from the detail screen shows current
        // data.
        loadDate();
    }

    @Override
    protected void loadDate() {
        // mRecyclerView is null before initView and after the view is reset.
        if (EmptyUtils.isNotEmpty(mRecyclerView)) {
            if (MyApplication.getInstance().isNetworkAvailable()) {
                mAdapter.clear();
                // Triggers the onRefresh path above, which resets paging and fetches page 1.
                mRecyclerView.refresh();
            } else {
                com.luck.custom.toast.T.showAnimToast(getActivity(), getActivity().getResources().getString(R.string.network_warn));
            }
        }
    }

    /**
     * Fills one row from an item. The label text and its activated state come from status (-1 to
     * 4) together with audit (-1, 0 or 1). The secondary line shows a date parsed from check_time.
     */
    private void setItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {

        TextView superTextView = helper.getView(R.id.stv_time);
        // create_time must be a numeric string of epoch time; Long.parseLong throws on anything
        // else.
        superTextView.setText("报备时间: " + TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));

        helper.setText(R.id.tv_name, itemManageKehu.getName());
        helper.setText(R.id.tv_tel, itemManageKehu.getMobile());
        helper.setText(R.id.tv_title, itemManageKehu.getTitle());

        TextView daik = helper.getView(R.id.tv_daik);
        String name = itemManageKehu.getAss_name();
        if (EmptyUtils.isNotEmpty(name)) {
            helper.setVisible(R.id.tv_zhuli_name, View.VISIBLE);
            helper.setText(R.id.tv_zhuli_name, "案场助理：" + name);
        }else {
            // INVISIBLE rather than GONE keeps the row height the same whether or not an assistant
            // name exists.
            helper.setVisible(R.id.tv_zhuli_name, View.INVISIBLE);

        }
        itemManageKehu.getCheck_time();

        TextView daikan = helper.getView(R.id.tv_is_daikan);
        int state = itemManageKehu.getStatus();
        int audit = itemManageKehu.getAudit();
        switch (state) {
            case -1:
                daikan.setText("已失效");
                daikan.setActivated(false);
                daik.setVisibility(View.INVISIBLE);
                break;
            case 0:
                daikan.setText("已报备");
                daikan.setActivated(true);
                String time = itemManageKehu.getCheck_time();
                daik.setVisibility(View.VISIBLE);
                // A "0" check time is still parsed and formatted, and then the line is hidden.
                if (EmptyUtils.isNotEmpty(time)) {
                    daik.setText("有效报备:" + TimeUtils.getDateToString3(Long.parseLong(time)));
                    if ("0".equals(time)) {
                        daik.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1:

                // For status 1 to 4, audit chooses between the pending, confirmed and invalid
                // labels. Only confirmed states set the dated secondary text and the activated
                // style.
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
        }
        RoundButton roundButton_sx = helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs = helper.getView(R.id.roundButton_zs);

        // The invalidate button keeps its space, while the other button is removed from the
        // layout.
        roundButton_sx.setVisibility(View.INVISIBLE);
        roundButton_zs.setVisibility(View.GONE);

        View view = helper.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KehuInfoActivity.class);
                // customer_id is sent as a string extra, and KehuInfoActivity reads it under that
                // key.
                intent.putExtra("customer_id", "" + itemManageKehu.getCustomer_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaoshang_kehu;
    }


    /**
     * Each tab reaches this method through the injector's debouncing listener, and
     * isFastDoubleClick filters rapid repeats a second time.
     */
    @OnClick({R.id.rb_kh_all, R.id.rb_kh_bb, R.id.rb_kh_dk, R.id.rb_kh_rg, R.id.rb_kh_qy})
    public void onClick(View v) {
        if (!OtherUtils.isFastDoubleClick()) {
            // The start position is taken before mCurIndex changes, so the cursor slides from the
            // old tab. Moving from tab 1 to tab 3 with a 216px offset animates from 216 to 648.
            float curPos = mCurIndex * mCursorOffset;
            switch (v.getId()) {
                case R.id.rb_kh_all:
                    mCurIndex = 0;
                    status = "9";
                    // refresh runs onRefresh, which resets times to 1, so the new status always
                    // loads from page 1.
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
            }

            Animation anim = new TranslateAnimation(curPos, mCurIndex * mCursorOffset, 0, 0);
            // fillAfter keeps the cursor drawn at its end position; the view's real position never
            // changes.
            anim.setFillAfter(true);
            anim.setDuration(200);
            lineCompanyCursor.startAnimation(anim);
        }
    }

    /**
     * Posts the current type, status and page with the stored uid and token. The response either fills
     * the list or is passed to LoginHelper.
     */
    public void getData() {

        Login login = SharedPreferencesUtil.getLogin(getActivity());
        // Without stored login data no request is sent and only a prompt is shown.
        if (EmptyUtils.isNotEmpty(login)) {
            OkHttpUtils
                    .post()
                    .url(Contents.QueryCustomer)
                    .addParams("uid", login.getUid())
                    .addParams("token", login.getToken())
                    .addParams("type", type)
                    .addParams("status", status)
                    .addParams("p", "" + times)
                    .addParams("num", MyApplication.PageNum)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Rolling the page back means the next load-more asks for the failed
                            // page again; page 1 is never decremented.
                            if (times > 1) {
                                times--;
                            }
                            if (EmptyUtils.isNotEmpty(mRecyclerView)) {
                                MyLogger.d(e.toString());

                                loadingDialog.dismiss();
                                // The empty view is set on failure, so an empty list shows the
                                // no-data layout.
                                mRecyclerView.setEmptyView(textEmpty);
                                com.luck.custom.toast.T.showAnimToast(getActivity(), "获取数据失败");
                            }
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            // The response can arrive after the view has been destroyed, and then
                            // there is nothing to update.
                            if (mRecyclerView == null) {
                                return;
                            }
                            MyLogger.d(s);

                            loadingDialog.dismiss();
                            CommonBean commonBean = GsonUtil.fromCommJson(s);
                            // Only status 200 carries list data. Any other status goes to
                            // LoginHelper.Error, which handles the error response.
                            if (commonBean.getStatus() == 200) {
                                ArrayList<ItemManageKehu> list = GsonUtil.fromJson(commonBean.getData(),
                                        new TypeToken<ArrayList<ItemManageKehu>>() {
                                        });
                                // Page 1 replaces the rows. A null or empty first page shows the
                                // empty view and leaves load-more enabled.
                                if (times == 1) {
                                    mAdapter.clear();
                                    if (EmptyUtils.isEmpty(list)) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(textEmpty);
                                        return;
                                    } else if (list.isEmpty()) {
                                        mRecyclerView.setNoMore(false);
                                        mRecyclerView.setEmptyView(textEmpty);
                                        return;
                                    }
                                }
                                // A null list on a later page ends paging.
                                if (list == null) {
                                    mRecyclerView.setNoMore(true);
                                    return;
                                }
                                // A page shorter than PageNum is treated as the last page, and its
                                // rows are still appended. With PageNum 10 and 7 rows returned,
                                // load-more stops after this page.
                                if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                    mRecyclerView.setNoMore(true);
                                }
                                mAdapter.addAll(list);

                            } else {
                                LoginHelper.Error(getActivity(), commonBean);
                            }
                        }
                    });
        } else {
            com.luck.custom.toast.T.showAnimToast(getActivity(), "请登录...");
        }
    }
}
