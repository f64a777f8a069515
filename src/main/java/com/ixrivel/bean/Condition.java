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

    public static class AreaBean {
        private String id;
        private String title;
        private List<DataBean> data;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class TypeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TradeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class PriceBean {
        private String id;
        private String title;
        private List<DataBean> data;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
