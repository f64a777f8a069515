package com.ixrivel.bean;

import java.util.List;

/**
 * The project filters of a city (Data/searchcondition): areas with their business districts,
 * types, trades and price ranges with their steps. Cached as JSON by DBHelper.
 */
public class Condition {

    private List<AreaBean> area;
    private List<TypeBean> type;
    private List<TradeBean> trade;
    private List<PriceBean> price;

    public List<AreaBean> getArea() {
        return area;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public List<TradeBean> getTrade() {
        return trade;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    /** A filter choice: an id and its name. */
    public static class NameBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** A titled group of choices. */
    public static class GroupBean<D> {
        private String id;
        private String title;
        private List<D> data;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<D> getData() {
            return data;
        }

        public void setData(List<D> data) {
            this.data = data;
        }
    }

    public static class AreaBean extends GroupBean<AreaBean.DataBean> {
        public static class DataBean extends NameBean {
        }
    }

    public static class TypeBean extends NameBean {
    }

    public static class TradeBean extends NameBean {
    }

    public static class PriceBean extends GroupBean<PriceBean.DataBean> {
        public static class DataBean extends NameBean {
        }
    }
}
