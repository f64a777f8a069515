/*
 * Shows a paged, pull-to-refresh list of rows for one area, fetched by POST with area_id taken
 * from the title passed in at creation. initView must run first: it builds the adapter over
 * rementItems and wires the refresh and load-more listeners, and loadDate does nothing until that
 * adapter exists. Loading, pull to refresh and a tap on the retry screen all set pageNumber to 1
 * and call getBulidData, while load-more raises it by one. The reply handler reads that same field
 * to choose between replacing and appending rows. Network failures, server errors and empty
 * results appear as messages in dataloadinglayout.
 */
package com.ixrivel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.reflect.TypeToken;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.RemengTopTitel;
import com.ixrivel.bean.RementItem;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.DataLoadingLayout;
import com.ixrivel.view.swiperecyclerview.SimpleFooterView;
import com.ixrivel.view.swiperecyclerview.SwipeRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

@SuppressWarnings("all")
public class RemengItemFragment extends BaseFragment implements DataLoadingLayout.OnViewTouchListener {

    /**
     * Both view fields are set by RemengItemFragment$$ViewInjector.inject and nulled by its reset,
     * which is why the network callbacks check them before use.
     */
    @InjectView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @InjectView(R.id.dataloadinglayout)
    DataLoadingLayout dataloadinglayout;
    /**
     * Passed to the adapter as its data when initView builds it.
     */
    private ArrayList<RementItem> rementItems = new ArrayList<>();
    private RemengTopTitel remengTopTitel;
    private RecyclerAdapter adapter;
    /**
     * The 1-based page that the next request asks for. The reply handler compares it with 1 to
     * decide whether the adapter is cleared first.
     */
    private int pageNumber = 1;

    /**
     * The title goes in the arguments, which come back when the system makes the page again;
     * initView reads it into the field that every request reads.
     */
    public static RemengItemFragment instance(RemengTopTitel remengTopTitel) {
        RemengItemFragment fragment = new RemengItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("title", remengTopTitel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remeng_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        remengTopTitel = (RemengTopTitel) getArguments().getSerializable("title");
          /*设置SwipeRefreshLayout颜色样式*/
        swipeRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        /*设置RecyclerView纵向列表*/
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        /*设置数据视图*/
        dataloadinglayout.setDataView(swipeRecyclerView);
        // 给布局设置触摸监听
        dataloadinglayout.setOnMyViewTouchListener(this);
        /*设置读取更多整个样式*/
        swipeRecyclerView.setFooterView(new SimpleFooterView(getActivity()));
        /*设置适配器*/
        adapter = new RecyclerAdapter<RementItem>(getActivity(), rementItems, R.layout.fragment_second_listview_item) {
            @Override
            protected void convert(final RecyclerAdapterHelper item, final RementItem datas) {
                /*更新适配器具体实现*/
                OtherUtils.bindProjectItem(item, datas, getActivity());
            }
        };

        /*设置是否可以上拉加载更多*/
        swipeRecyclerView.setLoadMoreEnable(true);
        /*设置是否可以下拉刷新*/
        swipeRecyclerView.setRefreshEnable(true);
        /*停止加载*/
        swipeRecyclerView.stopLoadingMore();
        /*设置适配器*/
        swipeRecyclerView.setAdapter(adapter);
        /*数据加载*/
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Page 1 is set at once, but the clear and the request run 1000 ms later on a
                // Handler bound to the calling thread, so the old rows stay in the adapter until
                // then.
                pageNumber = 1;
                dataloadinglayout.loading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        getBulidData(remengTopTitel.getId(), pageNumber);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // The increment below runs right away, before this delayed request, so the request
                // reads the new value: after page 1 is shown, pageNumber becomes 2 and about a
                // second later p=2 is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBulidData(remengTopTitel.getId(), pageNumber);

                    }
                }, 1000);
                pageNumber++;
            }
        });
    }

    @Override
    protected void loadDate() {
        // Does nothing before initView has built the adapter.
        if (EmptyUtils.isNotEmpty(adapter)) {
            if (MyApplication.getInstance().isNetworkAvailable()) {
                dataloadinglayout.loading();
                // The page is shown again from page 1, which replaces the rows when it arrives.
                pageNumber = 1;
                getBulidData(remengTopTitel.getId(), pageNumber);
            } else {
                // Without a network no request is made and a message is shown instead; this
                // fragment is the layout's touch listener, so a tap then goes to onTouchUp.
                dataloadinglayout.loadSuccess("网络连接失败 \n 点击屏幕 重新加载");
            }
        }
    }

    // 在屏幕被触摸的时候
    @Override
    public void onTouchUp() {
        if (MyApplication.getInstance().isNetworkAvailable()) {
            // 如果网络可用,则调用获取数据的方法
            pageNumber = 1;
            dataloadinglayout.loading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.clear();
                    getBulidData(remengTopTitel.getId(), pageNumber);
                }
            }, 1000);
        } else {
            // 否则提示网络连接失败
            dataloadinglayout.loadSuccess("网络连接失败 \n 点击屏幕 重新加载");
        }
    }

    /*获取热盟详情的数据*/
    public void getBulidData(String id, int page) {
        // The reply arrives asynchronously, and the handler reads the pageNumber field rather than
        // the page argument, so any change to pageNumber made before the reply lands decides how
        // the rows are applied.
        OkHttpUtils.post()
                .url(Contents.QueryBuilding)
                .tag(this)
                .addParams("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId())
                .addParams("is_top", "1")
                .addParams("btype", "0")
                .addParams("area_id", id)
                .addParams("p", page + "")
                .addParams("num", MyApplication.PageNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed later page undoes the load-more increment, so the next
                        // load-more asks for the same page again: pageNumber 3 fails and drops to
                        // 2, then the next load-more raises it to 3 and requests page 3. Page 1 is
                        // never lowered.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        // The views may already have been nulled by the injector's reset when the
                        // reply arrives, hence the check.
                        if (EmptyUtils.isNotEmpty(dataloadinglayout)) {
                            MyLogger.d(e.toString());
                            dataloadinglayout.loadSuccess("获取数据失败 \n 点击屏幕 重新加载");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // Only status 200 is read as data; any other status shows the failure
                        // message and passes the bean to LoginHelper.Error.
                        if (commonBean.getStatus() == 200) {
                            ArrayList<RementItem> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<RementItem>>() {
                            });
                            // On page 1 the adapter is cleared first, so an empty reply leaves an
                            // empty list under the no-data message.
                            if (pageNumber == 1) {
                                adapter.clear();
                                if (EmptyUtils.isEmpty(list)) {
                                    if (EmptyUtils.isNotEmpty(dataloadinglayout)) {
                                        dataloadinglayout.loadSuccess("没有数据 ");
                                    }
                                    return;
                                }
                                if (list.isEmpty()) {
                                    if (EmptyUtils.isNotEmpty(dataloadinglayout)) {
                                        dataloadinglayout.loadSuccess("没有数据");
                                    }
                                    return;
                                }
                            }
                            // A null list on a later page ends paging with the no-more text and
                            // appends nothing.
                            if (list == null) {
                                if (EmptyUtils.isNotEmpty(swipeRecyclerView)) {
                                    swipeRecyclerView.onNoMore(getContext().getText(R.string.nomore_loading));
                                    swipeRecyclerView.stopLoadingMore();
                                }
                                return;
                            }
                            // A short page is still appended below but marks the end: with PageNum
                            // "10", a reply of 7 rows shows the no-more text and stops loading. A
                            // full page of exactly 10 rows keeps load-more on, and if the next
                            // page comes back empty, that empty list ends paging through this same
                            // check.
                            if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                if (EmptyUtils.isNotEmpty(swipeRecyclerView)) {
                                    swipeRecyclerView.onNoMore(getContext().getText(R.string.nomore_loading));
                                    swipeRecyclerView.stopLoadingMore();
                                }
                            }
                            if (EmptyUtils.isNotEmpty(swipeRecyclerView)) {
                                // Rows are appended here. Page 1 cleared the adapter above,
                                // so it replaces the list instead of adding to it.
                                adapter.addAll(list);
                                adapter.notifyDataSetChanged();
                                dataloadinglayout.loadSuccess();
                                swipeRecyclerView.complete();
                            }
                        } else {
                            if (EmptyUtils.isNotEmpty(dataloadinglayout)) {
                                dataloadinglayout.loadSuccess("获取数据失败 \n 点击屏幕 重新加载");
                            }
                            LoginHelper.Error(getActivity(), commonBean);
                        }
                    }
                });
    }

    /*RecyclerView的每一个的具体的更新*/
    private void bindProjectItem(RecyclerAdapterHelper item, final RementItem datas) {
        FrescoImageView frescoImageView = item.getView(R.id.frescoimageview);
        frescoImageView.loadView(datas.getThumbpic(), R.mipmap.img_zhanshi);
        TextView tv_yuan_pinfang = item.getView(R.id.tv_yuan_pinfang);
        TextView tv_tian_pinfang = item.getView(R.id.tv_tian_pinfang);
        TextView tv_xszc = item.getView(R.id.tv_xszc);
        TextView tv_zszc = item.getView(R.id.tv_zszc);
        // Both price spans are built up front but applied only in the branches where the matching
        // for_sale or for_business flag is not "0"; with "0" the price views are not set here.
        SimplifySpanBuild simplifySpanBuild1 = new SimplifySpanBuild(getActivity(),tv_yuan_pinfang, datas.getSprice() + " 元/㎡",
                new SpecialTextUnit(datas.getSprice())
                        .setTextSize(20)
                        .setSpecialTextColor(getActivity().getResources().getColor(R.color.red))
                        .setConvertMode(1));
        SimplifySpanBuild simplifySpanBuild2 = new SimplifySpanBuild(getActivity(),tv_tian_pinfang,
                datas.getBprice() + " 元/天/㎡",
                new SpecialTextUnit(datas.getBprice())
                        .setTextSize(20)
                        .setSpecialTextColor(getActivity().getResources().getColor(R.color.login_button_bg))
                        .setConvertMode(1));
        item.setText(R.id.tv_xm_title, datas.getTitle());
        item.setText(R.id.tv_xm_title_qution, datas.getCity_name() + "-" + datas.getArea_name() + "-" + datas.getBusiness_name());
        // "0" shows the fixed no-policy text; any other value, null included, shows the sale info
        // with its HTML stripped.
        final String for_sale = datas.getFor_sale();
        if ("0".equals(for_sale)) {
            SimplifySpanBuild simplifySpanBuild3 = new SimplifySpanBuild(getActivity(),tv_xszc, "销售政策：暂无",
                    new SpecialTextUnit("销售政策").setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_xszc.setText(simplifySpanBuild3.build());
        } else {
            tv_yuan_pinfang.setText(simplifySpanBuild1.build());
            SimplifySpanBuild simplifySpanBuild3 = new SimplifySpanBuild(getActivity(),tv_xszc, "销售政策：" + OtherUtils.stripHtml(datas.getSaleinfo()) + "",
                    new SpecialTextUnit("销售政策").setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_xszc.setText(simplifySpanBuild3.build());
        }
        final String for_business = datas.getFor_business();
        if ("0".equals(for_business)) {
            SimplifySpanBuild simplifySpanBuild4 = new SimplifySpanBuild(getActivity(),tv_zszc, "招商政策：暂无",
                    new SpecialTextUnit("招商政策").setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_zszc.setText(simplifySpanBuild4.build());
        } else {
            tv_tian_pinfang.setText(simplifySpanBuild2.build());
            SimplifySpanBuild simplifySpanBuild4 = new SimplifySpanBuild(getActivity(),tv_zszc, "招商政策：" + OtherUtils.stripHtml(datas.getBusinessinfo()) + "",
                    new SpecialTextUnit("招商政策").setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color)).setConvertMode(1));
            tv_zszc.setText(simplifySpanBuild4.build());
        }
        View view = item.getItemView();
        // A new listener is set on each bind and captures that bind's item, so a recycled row view
        // opens the item it last showed, passing its id under "id".
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LouPanMessageActivity.class);
                intent.putExtra("id", datas.getId());
                startActivity(intent);
            }
        });
    }
}
