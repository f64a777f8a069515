/*
 * Shows a paged list of building projects under a four-tab drop-down filter, and queries the list
 * again when the filter changes. initView places the list inside the drop-down menu and loads the
 * filter choices from a local cache or the server via getBulidDatas. It also wires pull-to-refresh
 * and load-more, which read the current choices from the FilterUrl singleton after a one-second
 * delay. Every list query goes through getBulidData, which sends the page number p, and
 * setListType decides whether a reply replaces, extends or ends the list. onFilterDone, called
 * back by the menu adapter, restarts from page 1 with the chosen values.
 */
package com.ixrivel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.adapter.DropMenuAdapter;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Condition;
import com.ixrivel.bean.FilterUrl;
import com.ixrivel.bean.RementItem;
import com.ixrivel.ui.loupan.LouPanMessageActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.DBHelper;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

/**
 * 数据联动的filter
 */
public class SecondFragment extends BaseFragment implements OnFilterDoneListener {


    /**
     * Set by the injector's inject and set back to null by its reset; its clicks reach onClick.
     */
    @InjectView(R.id.tv_right_search)
    ImageView tvRightSearch;
    @InjectView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private RecyclerAdapter adapter;
    private ArrayList<RementItem> allList = new ArrayList<RementItem>();
    /**
     * Moves in step with p: raised with it in onLoadMore, set to 0 on refresh and lowered with it
     * when a later page fails.
     */
    private int times = 0;
    /**
     * Page number sent as "p". It starts at 1, is set back to 1 by a refresh or a new filter, and
     * is raised by each load-more before that load-more's delayed request reads it.
     */
    private int p = 1;
    private DropMenuAdapter dropMenuAdapter;
    /**
     * Tab titles in menu order; index i is the tab position passed to setPositionIndicatorText, so
     * loadDate can restore tabs 0 to 3 to these names.
     */
    String[] titleList = new String[]{"区域", "类型", "业态", "价格"};
    private DBHelper dbHelper;
    /**
     * Set true only at the end of initView, so loadDate leaves the list alone until the views
     * exist.
     */
    boolean isLoad = false;
    boolean isview = false;
    View mEmptyView;
    /**
     * The four filter values last read from FilterUrl; refresh and load-more copy them here right
     * before calling getBulidData.
     */
    String area_id;
    String trade;
    String type;
    String price_id;

    XRecyclerView xRecyclerview;

    public static SecondFragment instance() {
        return new SecondFragment();
    }

    /**
     * The layout must contain tv_right_search and dropDownMenu, because the injector requires
     * both.
     */
    protected int getLayoutId() {

        return R.layout.fragment_second;
    }

    //初始化view
    protected void initView(View view, Bundle savedInstanceState) {
        // The list layout is inflated with no parent; dropDownMenu.setContentView places it below
        // the filter tabs. The list and empty views are then looked up inside this content view,
        // not in the fragment's own view.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.common_xrecyclerview, null);
        dropDownMenu.setContentView(contentView);
        // Starts loading the filter choices before the list is set up; it only needs dropDownMenu,
        // which is already injected.
        getBulidDatas();
        xRecyclerview = ButterKnife.findById(contentView, R.id.common_xRecyclerView);
        mEmptyView = ButterKnife.findById(contentView, R.id.ll_no_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(layoutManager);
        xRecyclerview.setRefreshProgressStyle(22);
        xRecyclerview.setLoadingMoreProgressStyle(7);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        // Rows are bound by OtherUtils.bindProjectItem. The adapter is backed by allList, so addAll
        // and clear on the adapter change what the list shows.
        adapter = new RecyclerAdapter(getActivity(), allList, new int[]{R.layout.fragment_second_listview_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, Object item) {
                OtherUtils.bindProjectItem(helper, (RementItem) item, getActivity());
            }
        };
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over, so any end-of-list mark left by an earlier short page is
                // lifted and paging restarts at 1.
                xRecyclerview.setNoMore(false);
                times = 0;
                p = 1;
                // The query runs one second later on the main thread, and the null check skips it
                // if the list view is not set.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (xRecyclerview == null) {
                            return;
                        }
                        // Without a network no request is sent; the spinner is stopped and the
                        // empty view is set.
                        if (MyApplication.getInstance().isNetworkAvailable()) {
                            area_id = FilterUrl.instance().singleListPosition;
                            trade = FilterUrl.instance().doubleListLeft;
                            type = FilterUrl.instance().doubleListRight;
                            price_id = FilterUrl.instance().singleGridPosition;
                            getBulidData(area_id, trade, type, price_id);
                            // refreshComplete is called as soon as the request is sent, so the
                            // rows arrive after the spinner has stopped.
                            xRecyclerview.refreshComplete();
                        } else {
                            xRecyclerview.refreshComplete();
                            xRecyclerview.setEmptyView(mEmptyView);
                            T.showAnimToast(getActivity(), "没有网络");
                        }
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (xRecyclerview == null) {
                            return;
                        }
                        area_id = FilterUrl.instance().singleListPosition;
                        trade = FilterUrl.instance().doubleListLeft;
                        type = FilterUrl.instance().doubleListRight;
                        price_id = FilterUrl.instance().singleGridPosition;
                        getBulidData(area_id, trade, type, price_id);
                        xRecyclerview.loadMoreComplete();
                    }
                }, 1000);
                // These run at once, ahead of the delayed request, so the request asks for the
                // next page: after page 1, p is already 2 when getBulidData builds its parameters
                // one second later.
                times++;
                p++;
            }
        });

        isLoad = true;
    }

    @Override
    protected void loadDate() {


        // isLoad keeps this from running before initView, when xRecyclerview would still be null.
        if (isLoad) {
            isview = true;

            xRecyclerview.smoothScrollToPosition(0);
            xRecyclerview.refresh();
            for (int i = 0; i < titleList.length; i++) {
                // Puts each tab back to its menu name, undoing a title that onFilterDone set from
                // a chosen option.
                dropDownMenu.setPositionIndicatorText(i, titleList[i]);
            }

        }

        // The filter is reset to its defaults after refresh() is called, and the tabs show their
        // menu names again. Any refresh reads FilterUrl only after its one-second delay, so it
        // picks up these reset values.
        FilterUrl.instance().singleListPosition = "0";
        FilterUrl.instance().position = 0;
        FilterUrl.instance().doubleListLeft = "";
        FilterUrl.instance().doubleListRight = "";
        FilterUrl.instance().singleGridPosition = "";

    }

    /**
     * Fills one project row: a thumbnail with a placeholder, the sale and lease prices with the
     * number enlarged to size 20 and coloured, the title, the city-area-business line and the two
     * policy lines. A tap on the row opens LouPanMessageActivity.
     */
    private void bindProjectItem(RecyclerAdapterHelper helper, final RementItem item) {
        final FrescoImageView frescoimageview = helper.getView(R.id.frescoimageview);
        frescoimageview.loadView(item.getThumbpic(), R.mipmap.img_zhanshi);

        TextView tv_yuan_pinfang = helper.getView(R.id.tv_yuan_pinfang);
        TextView tv_tian_pinfang = helper.getView(R.id.tv_tian_pinfang);
        TextView tv_xszc = helper.getView(R.id.tv_xszc);
        TextView tv_zszc = helper.getView(R.id.tv_zszc);

        SimplifySpanBuild simplifySpanBuild_yuan_pinfang = new SimplifySpanBuild(getActivity(), tv_yuan_pinfang, item.getSprice() + " 元/㎡",
                new SpecialTextUnit(item.getSprice())
                        .setTextSize(20)
                        .setSpecialTextColor(getActivity().getResources().getColor(R.color.red))
                        .setConvertMode(1)
        );

        SimplifySpanBuild simplifySpanBuild_tian_pinfang = new SimplifySpanBuild(getActivity(), tv_tian_pinfang, item.getBprice() + " 元/天/㎡",
                new SpecialTextUnit(item.getBprice())
                        .setTextSize(20)
                        .setSpecialTextColor(getActivity().getResources().getColor(R.color.login_button_bg))
                        .setConvertMode(1)
        );

        helper.setText(R.id.tv_xm_title, item.getTitle());
        helper.setText(R.id.tv_xm_title_qution, item.getCity_name() + "-" + item.getArea_name() + "-" + item.getBusiness_name());

        String isFor_sale = item.getFor_sale();
        // A for_sale value of "0" shows the fixed text 暂无 as the sale policy and does not set the
        // sale price view. Any other value, null included, fills in the price and the sale info
        // with HTML stripped.
        if ("0".equals(isFor_sale)) {
            SimplifySpanBuild build = new SimplifySpanBuild(getActivity(), tv_xszc, "销售政策：暂无",
                    new SpecialTextUnit("销售政策")
                            .setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color))
                            .setConvertMode(1)
            );
            tv_xszc.setText(build.build());
        } else {
            tv_yuan_pinfang.setText(simplifySpanBuild_yuan_pinfang.build());

            SimplifySpanBuild build = new SimplifySpanBuild(getActivity(), tv_xszc, "销售政策：" + OtherUtils.stripHtml(item.getSaleinfo()),
                    new SpecialTextUnit("销售政策")
                            .setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color))
                            .setConvertMode(1)
            );
            tv_xszc.setText(build.build());
        }


        String isFor_business = item.getFor_business();

        // The lease side follows the same rule: "0" shows 暂无, and any other value fills in the
        // per-day price and the stripped business info.
        if ("0".equals(isFor_business)) {
            SimplifySpanBuild build = new SimplifySpanBuild(getActivity(), tv_zszc, "招商政策：暂无",
                    new SpecialTextUnit("招商政策")
                            .setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color))
                            .setConvertMode(1)
            );
            tv_zszc.setText(build.build());
        } else {
            tv_tian_pinfang.setText(simplifySpanBuild_tian_pinfang.build());

            SimplifySpanBuild build = new SimplifySpanBuild(getActivity(), tv_zszc, "招商政策：" + OtherUtils.stripHtml(item.getBusinessinfo()),
                    new SpecialTextUnit("招商政策")
                            .setSpecialTextColor(getActivity().getResources().getColor(R.color.text_color))
                            .setConvertMode(1)
            );
            tv_zszc.setText(build.build());
        }

        View item_view = helper.getItemView();
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LouPanMessageActivity.class);
                // The detail screen receives the project id under the extra key "id".
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    private void initFilterDropDownView(Condition filters) {
        // The adapter gets this fragment as its listener, so a finished choice in the menu comes
        // back through onFilterDone.
        dropMenuAdapter = new DropMenuAdapter(getActivity(), filters, titleList, this);
        // dropDownMenu is null after ButterKnife.reset in onDestroyView, and a reply from
        // getBulidDatas can still arrive after that.
        if (dropDownMenu != null) {
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared filter state so the next view of this fragment does not start with old
        // choices.
        FilterUrl.instance().clear();
        ButterKnife.reset(this);
    }

    @Override
    public void onFilterDone(String area_id, String type, String defaultType, String priceType) {
        // Lifts any end-of-list mark so the new result can page again.
        xRecyclerview.setNoMore(false);
        // Shows the chosen option as the title of the tab whose position FilterUrl recorded.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        dropDownMenu.close();
        // The old rows are cleared before the reply arrives, so they are gone even if the request
        // fails.
        adapter.clear();
        // a new filter always starts from the first page
        p = 1;
        // The arguments map onto getBulidData in order: type is sent as trade, defaultType as type
        // and priceType as price_id.
        getBulidData(area_id, type, defaultType, priceType);

    }

    public void getBulidDatas() {
        dbHelper = new DBHelper(getActivity());
        // ItemFind returns the condition JSON cached by an earlier successful call; a non-empty
        // value skips the network.
        String item = dbHelper.ItemFind();

        if (EmptyUtils.isNotEmpty(item)) {

            Condition commItem = GsonUtil.fromJson(item, Condition.class);
            if (EmptyUtils.isNotEmpty(commItem)) {
                initFilterDropDownView(commItem);
            }
            MyLogger.d("没有走接口" + item);
        } else {
            OkHttpUtils
                    .post()
                    .url(Contents.SearchCondition)
                    .tag(this)
                    .addParams("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // On failure the menu still gets an adapter, built from an empty
                            // Condition.
                            initFilterDropDownView(new Condition());
                            if (getActivity() != null) {
                                T.showAnimToast(getActivity(), "获取数据失败");
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MyLogger.d("走接口" + response);
                            CommonBean commItemCommonBean = GsonUtil.fromCommJson(response);
                            if (commItemCommonBean.getStatus() == 200) {

                                // The raw data string is cached before it is parsed, so later
                                // views read it through ItemFind instead of asking the server.
                                dbHelper.ItemCanAdd(commItemCommonBean.getData());
                                Condition commItem = GsonUtil.fromJson(commItemCommonBean.getData(), Condition.class);
                                if (EmptyUtils.isNotEmpty(commItem)) {
                                    initFilterDropDownView(commItem);
                                }

                            } else {
                                // A non-200 status also falls back to an empty Condition, and
                                // LoginHelper.Error handles the status.
                                initFilterDropDownView(new Condition());
                                LoginHelper.Error(getActivity(), commItemCommonBean);
                            }

                        }
                    });

        }
    }


    /**
     * Builds the query for one page and adds its rows when the reply comes back. city_id is always
     * sent, and each filter is added only when EmptyUtils finds it not empty, so an empty value
     * means that field is not filtered. p is read when this runs, so callers must set it first.
     */
    public void getBulidData(String area_id, String trade, String type, String price_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_id", SharedPreferencesUtil.getCity(MyApplication.getInstance()).getId());
        if (EmptyUtils.isNotEmpty(area_id)) {
            map.put("area_id", area_id);
        }
        if (EmptyUtils.isNotEmpty(trade)) {
            map.put("trade", trade);
        }
        if (EmptyUtils.isNotEmpty(type)) {
            map.put("type", type);
        }
        if (EmptyUtils.isNotEmpty(price_id)) {
            map.put("price_id", price_id);
        }
        map.put("p", p + "");
        // Records which page this request is for. For example, if load-more moved p to 3 and that
        // request fails while p is still 3, onError puts p back to 2.
        final int page = p;
        map.put("num", MyApplication.PageNum);
        MyLogger.d(map.toString());
        OkHttpUtils
                .post().url(Contents.QueryBuilding)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed later page is requested again on the next load-more.
                        if (page > 1 && p == page) {
                            p--;
                            times--;
                        }
                        if (EmptyUtils.isNotEmpty(xRecyclerview)) {
                            xRecyclerview.setEmptyView(mEmptyView);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (xRecyclerview == null) {
                            return;
                        }
                        MyLogger.d(response);
                        CommonBean bean = GsonUtil.fromCommJson(response);
                        if (bean.getStatus() == 200) {
                            ArrayList<RementItem> commItemList = GsonUtil.fromJson(bean.getData(), new TypeToken<ArrayList<RementItem>>() {
                            });
                            // setListType returns true when there is nothing to add. Otherwise the
                            // rows are appended, and for page 1 it has already cleared the old
                            // ones.
                            if (!setListType(commItemList)) {
                                adapter.addAll(commItemList);
                            }
                        } else {
                            xRecyclerview.setEmptyView(mEmptyView);
                            LoginHelper.Error(getActivity(), bean);
                        }

                    }
                });
    }

    /**
     * Decides what a page reply does to the list and returns true when the caller must not add
     * rows. Page 1 always clears the list first; an empty page 1 shows the empty view, and an
     * empty later page marks the end. A page shorter than MyApplication.PageNum also marks the
     * end: with a page size of 10, a page of 7 rows sets no-more, while a page of 10 keeps loading
     * open.
     */
    private boolean setListType(ArrayList<RementItem> commItemList) {
        if (p == 1) {
            adapter.clear();
            if (EmptyUtils.isEmpty(commItemList) || commItemList.isEmpty()) {
                xRecyclerview.setNoMore(false);
                xRecyclerview.setEmptyView(mEmptyView);
                return true;
            }
        } else {
            if (EmptyUtils.isEmpty(commItemList) || commItemList.isEmpty()) {
                xRecyclerview.setNoMore(true);
                return true;
            }
        }
        if (commItemList.size() < Integer.parseInt(MyApplication.PageNum)) {
            xRecyclerview.setNoMore(true);
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only the requests tagged with this fragment.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    @OnClick(R.id.tv_right_search)
    public void onClick() {
        startActivity(new Intent(getActivity(), SearchLouyuActivity.class));

    }


}
