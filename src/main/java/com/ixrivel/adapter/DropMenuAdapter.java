/*
 * Builds the four drop-down filter panels (area, type, trade, price) and records each pick in the
 * shared FilterUrl singleton. getView picks a builder by menu index. Panels 0 and 3 are two-level
 * lists; a left group with no children is itself the pick. Panels 1 and 2 are single lists built
 * from condition data, or from fixed labels when that data is empty. Every click writes one
 * FilterUrl slot plus position and positionTitle, then onFilterDone reads all four slots, so
 * earlier picks from other menus are sent along with the new one.
 */
package com.ixrivel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter1;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.DoubleListView2;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.CommonUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.ixrivel.R;
import com.ixrivel.bean.Condition;
import com.ixrivel.bean.FilterUrl;
import com.ixrivel.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单列表适配器
 */

public class DropMenuAdapter implements MenuAdapter {
    /**
     * Menu labels; their count is the menu count, so getView is asked for every index below
     * titles.length even though it builds panels only for 0 to 3.
     */
    private String[] titles;
    private final Context mContext;
    /**
     * May be null; onFilterDone then updates nothing beyond FilterUrl.
     */
    private OnFilterDoneListener onFilterDoneListener;

    /**
     * Field initializers run before this body, so the "= null" on comTypeDoubleListView does not
     * undo the view created here.
     */
    public DropMenuAdapter(Context context, Condition condition, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.mCondition = condition;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        // The price panel is made once and kept; createPriceListView2 reuses it and rebinds
        // adapters, listeners and lists on each call.
        comTypeDoubleListView = new DoubleListView2(mContext);
    }

    /**
     * Server filter data, set only by the constructor; every builder checks it for emptiness
     * before reading its lists.
     */
    private Condition mCondition;

    /**
     * Holds only the price panel; the area panel uses a local of the same name and is not stored.
     */
    private DoubleListView2<Condition.PriceBean, Condition.PriceBean.DataBean> comTypeDoubleListView = null;

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Same 140dp margin for every menu, whatever the position.
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Kept only for indexes outside 0 to 3, where the existing child of the container
        // (possibly null) is returned; each case below replaces it.
        View view = parentContainer.getChildAt(position);
        // Scratch list filled with fixed labels for the fallback single lists of menus 1 and 2.
        List<String> items = new ArrayList<>();
        switch (position) {
            case 0:
                // Area panel: groups on the left, sub-areas on the right.
                view = createDoubleListView();
                break;
            case 1:
                items.clear();
                items.add("全部");
                items.add("城市综合体");
                items.add("购物中心/商场");
                items.add("商业街");
                items.add("商业裙楼");
                items.add("社区商业");
                items.add("专业市场");
                items.add("主题商业");
                items.add("街边店铺");
                items.add("其他");
                // Server-supplied types are used when present. The fixed labels are used only when
                // condition or its type list is null or empty; they stand in the order of the
                // type ids, "全部" being 0.
                if (EmptyUtils.isNotEmpty(mCondition)) {
                    List<Condition.TypeBean> type = mCondition.getType();
                    if (EmptyUtils.isNotEmpty(type)) {
                        view = createSingleListView2(type);
                    } else {
                        view = createSingleListView(1, items);
                    }
                } else {
                    view = createSingleListView(1, items);
                }
                break;
            case 2:
                // Same fallback rule as menu 1; here the label index goes to the trade slot,
                // doubleListLeft.
                items.clear();
                items.add("全部");
                items.add("品牌集合");
                items.add("大卖场");
                items.add("百货");
                items.add("个人配饰");
                items.add("品牌服饰");
                items.add("餐饮美食");
                items.add("休闲娱乐");
                items.add("酒店连锁");
                items.add("专业店");
                items.add("生活配套");
                items.add("儿童主题");
                items.add("文创主题");
                items.add("其他");
                if (EmptyUtils.isNotEmpty(mCondition)) {
                    List<Condition.TradeBean> trade = mCondition.getTrade();
                    if (EmptyUtils.isNotEmpty(trade)) {
                        view = createSingleListView1(trade);
                    } else {
                        view = createSingleListView(2, items);
                    }
                } else {
                    view = createSingleListView(2, items);
                }
                break;
            case 3:
                // Price panel, reusing the view created in the constructor.
                view = createPriceListView2();
                break;
        }
        return view;
    }

    /**
     * Fallback panel for a fixed label list. postion is the menu index recorded on click. The
     * label's place in the list goes into the slot of that menu: type (1) or trade (2).
     */
    private View createSingleListView(final int postion, final List<String> list) {
        // The stored value is list.indexOf(item), which finds the first equal label; for the type
        // labels "商业街" gives "3".
        SingleListView<String> singleListView = new SingleListView<>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    public String provideText(String string) {
                        return string;
                    }

                    // Centred text with 15dp padding on all sides but the right.
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                        checkedTextView.setGravity(Gravity.CENTER);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        // Unlike the server-backed lists, a pick of "全部" here keeps "全部" as
                        // positionTitle rather than the menu name.
                        if (EmptyUtils.isNotEmpty(item)) {
                            // Menu 1 (type) uses doubleListRight; any other menu, in practice 2
                            // (trade), uses doubleListLeft.
                            if (postion == 1) {
                                FilterUrl.instance().doubleListRight = list.indexOf(item) + "";
                            } else {
                                FilterUrl.instance().doubleListLeft = list.indexOf(item) + "";
                            }
                            FilterUrl.instance().position = postion;
                            FilterUrl.instance().positionTitle = item;
                            onFilterDone();
                        }
                    }
                });
        singleListView.setList(list, 0);
        return singleListView;
    }

    /**
     * Trade list from server data; the picked item's id, not its index, goes to doubleListLeft,
     * and "全部" shows the menu name "业态" as title.
     */
    private View createSingleListView1(List<Condition.TradeBean> list) {
        SingleListView<Condition.TradeBean> singleListView = new SingleListView<Condition.TradeBean>(mContext)
                .adapter(new SimpleTextAdapter<Condition.TradeBean>(null, mContext) {
                    @Override
                    public String provideText(Condition.TradeBean tradeBean) {
                        return tradeBean.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                        checkedTextView.setGravity(Gravity.CENTER);
                    }

                })
                .onItemClick(new OnFilterItemClickListener<Condition.TradeBean>() {
                    @Override
                    public void onItemClick(Condition.TradeBean item) {
                        FilterUrl.instance().doubleListLeft = item.getId() + "";
                        FilterUrl.instance().position = 2;
                        if ("全部".equals(item.getName())) {
                            FilterUrl.instance().positionTitle = "业态";
                        } else {
                            FilterUrl.instance().positionTitle = item.getName();
                        }
                        onFilterDone();
                    }
                });
        if (list.isEmpty()) {
        }
        singleListView.setList(list, 0);
        return singleListView;
    }

    /**
     * Type list from server data; the picked id goes to doubleListRight, and "全部" shows the menu
     * name "类型" as title.
     */
    private View createSingleListView2(List<Condition.TypeBean> list) {
        SingleListView<Condition.TypeBean> singleListView = new SingleListView<Condition.TypeBean>(mContext)
                .adapter(new SimpleTextAdapter<Condition.TypeBean>(null, mContext) {
                    @Override
                    public String provideText(Condition.TypeBean typeBean) {
                        return typeBean.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                        checkedTextView.setGravity(Gravity.CENTER);
                    }

                })
                .onItemClick(new OnFilterItemClickListener<Condition.TypeBean>() {
                    @Override
                    public void onItemClick(Condition.TypeBean item) {
                        FilterUrl.instance().doubleListRight = item.getId() + "";
                        FilterUrl.instance().position = 1;
                        if ("全部".equals(item.getName())) {
                            FilterUrl.instance().positionTitle = "类型";
                        } else {
                            FilterUrl.instance().positionTitle = item.getName();
                        }
                        onFilterDone();
                    }
                });
        singleListView.setList(list, 0);
        return singleListView;
    }

    /**
     * Area panel. The left column lists area groups and the right lists sub-areas of the clicked
     * group. The id of whichever level is chosen goes to singleListPosition.
     */
    private View createDoubleListView() {
        // Local view, distinct from the field of the same name, so building the area panel leaves
        // the price panel untouched.
        DoubleListView<Condition.AreaBean, Condition.AreaBean.DataBean> comTypeDoubleListView = new DoubleListView(mContext)
                .leftAdapter(new SimpleTextAdapter1<Condition.AreaBean>(null, mContext) {
                    @Override
                    public String provideText(Condition.AreaBean filterType) {
                        return filterType.getTitle();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 44), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<Condition.AreaBean.DataBean>(null, mContext) {
                    @Override
                    public String provideText(Condition.AreaBean.DataBean s) {
                        return s.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<Condition.AreaBean, Condition.AreaBean.DataBean>() {
                    @Override
                    public List<Condition.AreaBean.DataBean> provideRightList(Condition.AreaBean item, int position) {
                        // A group with no sub-areas counts as the pick itself: its id is stored
                        // and the filter fires at once. The same empty or null list is still
                        // returned for the right column.
                        List<Condition.AreaBean.DataBean> child = item.getData();
                        if (CommonUtil.isEmpty(child)) {
                            FilterUrl.instance().singleListPosition = item.getId() + "";
                            FilterUrl.instance().position = 0;
                            FilterUrl.instance().positionTitle = item.getTitle();
                            // "不限" on the left means no area limit, so the menu name "区域" is shown
                            // instead.
                            if ("不限".equals(item.getTitle())) {
                                FilterUrl.instance().positionTitle = "区域";
                            }
                            onFilterDone();
                        }
                        return child;
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<Condition.AreaBean, Condition.AreaBean.DataBean>() {
                    @Override
                    public void onRightItemClick(Condition.AreaBean item, Condition.AreaBean.DataBean string) {
                        // Title rules for a sub-area: "不限区域" shows the menu name "区域"; "不限" shows
                        // the parent group's title, so "不限" under a group titled A shows A; any
                        // other name is shown as is.
                        if (EmptyUtils.isNotEmpty(string)) {
                            FilterUrl.instance().singleListPosition = string.getId() + "";
                            FilterUrl.instance().position = 0;
                            if ("不限区域".equals(string.getName())) {
                                FilterUrl.instance().positionTitle = "区域";
                            } else if ("不限".equals(string.getName())) {
                                FilterUrl.instance().positionTitle = item.getTitle();
                            } else {
                                FilterUrl.instance().positionTitle = string.getName();
                            }
                            onFilterDone();
                        }
                    }
                });
        // With no condition data the panel shows a single "不限" group with an empty right column.
        if (EmptyUtils.isEmpty(mCondition)) {
            List<Condition.AreaBean> list = new ArrayList<>();
            Condition.AreaBean filterType = new Condition.AreaBean();
            filterType.setTitle("不限");
            filterType.setData(new ArrayList<Condition.AreaBean.DataBean>());
            list.add(filterType);
            comTypeDoubleListView.setLeftList(list, 0);
            comTypeDoubleListView.setRightList(list.get(0).getData(), 0);
        } else {
            List<Condition.AreaBean> area = mCondition.getArea();
            // A null or empty area list leaves both columns without data.
            if (area != null && !area.isEmpty()) {
                comTypeDoubleListView.setLeftList(area, 0);
                List<Condition.AreaBean.DataBean> bean = area.get(0).getData();
                // The right column is filled only when the first group has sub-areas; it reads the
                // same list as bean.
                if (bean != null && !bean.isEmpty()) {
                    comTypeDoubleListView.setRightList(mCondition.getArea().get(0).getData(), 0);
                }
            }
        }
        // Left column shaded with b_c_fafafa; right items get a white background in their adapter.
        comTypeDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        return comTypeDoubleListView;
    }

    /**
     * Builds the price panel on the shared field view. Each call attaches new adapters and
     * listeners and resets both lists, so repeated getView(3) calls rebuild the same view.
     */
    private View createPriceListView2() {
        if (comTypeDoubleListView == null) {
            comTypeDoubleListView = new DoubleListView2(mContext);
        }
        comTypeDoubleListView.leftAdapter(new SimpleTextAdapter1<Condition.PriceBean>(null, mContext) {
            @Override
            public String provideText(Condition.PriceBean filterType) {
                return filterType.getTitle();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(UIUtil.dp(mContext, 44), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
            }
        }).rightAdapter(new SimpleTextAdapter<Condition.PriceBean.DataBean>(null, mContext) {
            @Override
            public String provideText(Condition.PriceBean.DataBean s) {
                return s.getName();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                checkedTextView.setBackgroundResource(android.R.color.white);
            }
        }).onLeftItemClickListener(new DoubleListView2.OnLeftItemClickListener<Condition.PriceBean, Condition.PriceBean.DataBean>() {
            @Override
            public List<Condition.PriceBean.DataBean> provideRightList(Condition.PriceBean item, int position) {
                // As in the area panel, a price group without children is the pick: its id goes to
                // singleGridPosition with no string conversion. Its title is used as is, and "不限"
                // is not replaced here.
                List<Condition.PriceBean.DataBean> child = item.getData();
                if (CommonUtil.isEmpty(child)) {
                    FilterUrl.instance().singleGridPosition = item.getId();
                    FilterUrl.instance().position = 3;
                    FilterUrl.instance().positionTitle = item.getTitle();
                    onFilterDone();
                }
                return child;
            }
        }).onRightItemClickListener(new DoubleListView2.OnRightItemClickListener<Condition.PriceBean, Condition.PriceBean.DataBean>() {
            @Override
            public void onRightItemClick(Condition.PriceBean item, Condition.PriceBean.DataBean string) {
                // A "不限" child shows the parent group's title; any other child shows its own name.
                FilterUrl.instance().singleGridPosition = string.getId();
                FilterUrl.instance().position = 3;
                if ("不限".equals(string.getName())) {
                    FilterUrl.instance().positionTitle = item.getTitle();
                } else {
                    FilterUrl.instance().positionTitle = string.getName();
                }
                onFilterDone();
            }
        });
        List<Condition.PriceBean> list = new ArrayList();
        // No condition data gives one "不限" group with an empty right column, as in the area panel.
        if (EmptyUtils.isEmpty(mCondition)) {
            Condition.PriceBean filterType = new Condition.PriceBean();
            filterType.setTitle("不限");
            filterType.setData(new ArrayList<Condition.PriceBean.DataBean>());
            list.add(filterType);
            comTypeDoubleListView.setLeftList(list, 0);
            comTypeDoubleListView.setRightList(list.get(0).getData(), 0);
        } else {
            List<Condition.PriceBean> price = mCondition.getPrice();
            if (price != null && !price.isEmpty()) {
                // Only the first group's children fill the right column at start; a null or empty
                // price list leaves both columns without data.
                comTypeDoubleListView.setLeftList(price, 0);
                List<Condition.PriceBean.DataBean> bean = price.get(0).getData();
                if (bean != null && !bean.isEmpty()) {
                    comTypeDoubleListView.setRightList(bean, 0);
                }
            }
        }
        comTypeDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        return comTypeDoubleListView;
    }

    /**
     * Sends all four slots in the order area, trade, type, price. doubleListLeft holds trade and
     * doubleListRight holds type. Slots from earlier picks stay set, so picking type 3 after area
     * 12 sends area "12" and type "3" together.
     */
    private void onFilterDone() {
        if (onFilterDoneListener != null) {
            String area_id = FilterUrl.instance().singleListPosition;
            String trade = FilterUrl.instance().doubleListLeft;
            String type = FilterUrl.instance().doubleListRight;
            String price_id = FilterUrl.instance().singleGridPosition;
            onFilterDoneListener.onFilterDone(area_id, trade, type, price_id);
        }
    }
}
