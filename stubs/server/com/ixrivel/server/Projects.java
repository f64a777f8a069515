/*
 * Projects (楼盘) and what surrounds them: cities and location, banners, average prices,
 * recommended and hot projects, the filtered and paged project query with its filter data, the
 * project detail, favourites, the loan base rate, news with activity sign-up, and the HTML pages
 * the app's web views load (rules, articles, floor plans, the share page).
 */
package com.ixrivel.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.ixrivel.server.Backend.Reply;
import static com.ixrivel.server.Backend.denied;
import static com.ixrivel.server.Backend.fail;
import static com.ixrivel.server.Backend.ok;
import static com.ixrivel.server.Store.*;

final class Projects {

    static void register(Backend b) {
        Store st = b.store;
        b.on("City/lists", r -> ok("成功", arr(st.where("cities", c -> r.get("city_id").isEmpty() || s(c, "id").equals(r.get("city_id"))))));
        b.on("Data/position", r -> {
            JsonObject best = null;
            double bestKm = 300;
            for (JsonObject c : st.t("cities")) {
                double km = km(d(r.get("lat")), d(r.get("lng")), d(s(c, "lat")), d(s(c, "lng")));
                if (km < bestKm) {
                    bestKm = km;
                    best = c;
                }
            }
            if (best == null) return fail(201, "当前位置附近没有开通的城市");
            return ok("成功", obj("id", s(best, "id"), "name", s(best, "name"), "servicephone", s(best, "servicephone"), "closed", s(best, "closed")));
        });
        b.on("Data/queryad", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ad : st.where("ads", a -> s(a, "city_id").equals(r.get("city_id")))) {
                String id = s(ad, "link_id");
                if (s(ad, "group").equals("1")) {
                    JsonObject n = st.find("news", "id", id);
                    if (n != null) out.add(obj("pic", st.abs("img/n" + id + ".png"), "type", s(n, "type"), "group", "1", "link_id", id,
                            "actnum", signups(st, id), "end_time", or0(s(n, "end_time"))));
                } else {
                    JsonObject p = st.find("projects", "id", id);
                    if (p != null) out.add(obj("pic", thumb(st, p), "type", s(p, "type"), "group", "2", "link_id", id, "actnum", "0", "end_time", "0"));
                }
            }
            return ok("成功", arr(out));
        });
        b.on("Data/summarize", r -> {
            double sum = 0, bsum = 0;
            int n = 0, m = 0;
            for (JsonObject p : st.where("projects", p -> s(p, "city_id").equals(r.get("city_id")))) {
                if (s(p, "for_sale").equals("1") && d(s(p, "sprice")) > 0) { sum += d(s(p, "sprice")); n++; }
                if (s(p, "for_business").equals("1") && d(s(p, "bprice")) > 0) { bsum += d(s(p, "bprice")); m++; }
            }
            return ok("成功", null).extra("sprice", String.valueOf(n == 0 ? 0 : Math.round(sum / n)))
                    .extra("bprice", String.format("%.1f", m == 0 ? 0 : bsum / m));
        });
        b.on("Data/commendbuilding", r -> ok("成功", items(st, st.where("projects",
                p -> s(p, "city_id").equals(r.get("city_id")) && s(p, "commend").equals("1")))));
        b.on("Data/queryarea", r -> {
            List<JsonObject> out = new ArrayList<>();
            out.add(obj("id", "0", "name", "全部", "pid", "0"));
            for (JsonObject a : st.where("areas", a -> s(a, "city_id").equals(r.get("city_id")) && s(a, "pid").equals("0")))
                out.add(obj("id", s(a, "id"), "name", s(a, "name"), "pid", "0"));
            return ok("成功", arr(out));
        });
        b.on("Data/querybuilding", r -> ok("成功", items(st, page(query(st, r), r))));
        b.on("Data/searchcondition", r -> {
            List<JsonObject> types = new ArrayList<>(), trades = new ArrayList<>(), areas = new ArrayList<>(), prices = new ArrayList<>();
            types.add(obj("id", "0", "name", "全部"));
            for (JsonObject t : st.t("types")) types.add(obj("id", s(t, "id"), "name", s(t, "name")));
            trades.add(obj("id", "0", "name", "全部"));
            for (JsonObject t : st.t("trades")) trades.add(obj("id", s(t, "id"), "name", s(t, "name")));
            areas.add(obj("id", "0", "title", "不限", "data", new ArrayList<>()));
            for (JsonObject a : st.where("areas", a -> s(a, "city_id").equals(r.get("city_id")) && s(a, "pid").equals("0"))) {
                List<JsonObject> zones = new ArrayList<>();
                zones.add(obj("id", s(a, "id"), "name", "不限"));
                for (JsonObject z : st.where("areas", z -> s(z, "pid").equals(s(a, "id")))) zones.add(obj("id", s(z, "id"), "name", s(z, "name")));
                areas.add(obj("id", s(a, "id"), "title", s(a, "name"), "data", zones));
            }
            prices.add(obj("id", "0", "title", "不限", "data", new ArrayList<>()));
            for (String[] g : new String[][]{{"10", "s", "售价"}, {"20", "b", "租金"}}) {
                List<JsonObject> ranges = new ArrayList<>();
                ranges.add(obj("id", "0", "name", "不限"));
                for (JsonObject p : st.where("prices", p -> s(p, "kind").equals(g[1]))) ranges.add(obj("id", s(p, "id"), "name", s(p, "name")));
                prices.add(obj("id", g[0], "title", g[2], "data", ranges));
            }
            return ok("成功", obj("type", types, "trade", trades, "area", areas, "price", prices));
        });
        b.on("Data/building", r -> {
            JsonObject u = null, p = st.find("projects", "id", r.get("id"));
            if (!r.get("uid").isEmpty() && (u = st.auth(r)) == null) return denied();
            if (p == null) return fail(201, "楼盘不存在");
            String id = s(p, "id");
            List<String> trades = new ArrayList<>();
            for (String t : list(p, "trades")) trades.add(s(st.find("trades", "id", t), "name"));
            String where = s(st.find("cities", "id", s(p, "city_id")), "name") + "-" + area(st, p, "area_id") + "-" + area(st, p, "business_id");
            return ok("成功", obj("bid", id, "title", s(p, "title"), "type", s(st.find("types", "id", s(p, "type")), "name"),
                    "addr", s(p, "addr"), "sprice", s(p, "sprice"), "bprice", s(p, "bprice"), "for_sale", s(p, "for_sale"),
                    "for_business", s(p, "for_business"), "saleinfo", s(p, "saleinfo"), "businessinfo", s(p, "businessinfo"),
                    "trade", String.join("、", trades), "tradeinfo", s(p, "tradeinfo"), "advantage", s(p, "advantage"),
                    "demopic", s(p, "demopic").equals("1") ? st.abs("img/demo" + id + ".png") : "",
                    "is_favor", u != null && favorite(st, u, id) != null ? "1" : "0", "contact_tel", s(p, "contact_tel"),
                    "lng", s(p, "lng"), "lat", s(p, "lat"), "video", s(p, "video").equals("1") ? st.abs("media/p" + id + ".mp4") : "",
                    "pics", pics(st, p), "description", s(p, "description"),
                    "estateinfo", "<p>区域：" + where + "</p><p>地址：" + s(p, "addr") + "</p><p>销售：" + price(s(p, "sprice"), "元/㎡", s(p, "for_sale"))
                            + "</p><p>租金：" + price(s(p, "bprice"), "元/天/㎡", s(p, "for_business")) + "</p>",
                    "briefinfo", s(p, "briefinfo")));
        });
        b.on("Data/rate", r -> ok("成功", null).extra("rate", s(st.seed, "rate")));
        b.onUser("Building/setfavorite", (r, u) -> {
            if (st.find("projects", "id", r.get("id")) == null) return fail(201, "楼盘不存在");
            synchronized (u) {
                if (favorite(st, u, r.get("id")) != null) return fail(201, "已经收藏过了");
                st.t("favorites").add(obj("uid", s(u, "uid"), "bid", r.get("id"), "create_time", String.valueOf(now())));
            }
            return ok("收藏成功", null);
        });
        b.onUser("Building/cancelfavorite", (r, u) -> {
            JsonObject f = favorite(st, u, r.get("bid"));
            return f != null && st.t("favorites").remove(f) ? ok("取消成功", null) : fail(201, "没有收藏该楼盘");
        });
        b.onUser("Building/queryfavorite", (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Accounts.mine(st, "favorites", u, "create_time", true)) {
                JsonObject p = st.find("projects", "id", s(f, "bid"));
                if (p != null) rows.add(p);
            }
            return ok("成功", items(st, page(rows, r)));
        });
        b.on("News/news_category", r -> ok("成功", arr(st.t("news_types"))));
        b.on("News/news", r -> {
            JsonObject u = null;
            if (!r.get("uid").isEmpty() && (u = st.auth(r)) == null) return denied();
            String type = r.get("type");
            boolean near = type.equals("6");
            List<JsonObject> rows = st.where("news", n -> (r.get("city_id").isEmpty() || s(n, "city_id").equals(r.get("city_id")))
                    && (type.isEmpty() || s(n, "type").equals(near ? "5" : type)));
            if (u != null && r.get("is_unread").equals("1")) {
                Set<String> read = Accounts.reads(st, u);
                rows.removeIf(n -> read.contains("n" + s(n, "id")));
            }
            double lat = d(r.get("lat")), lng = d(r.get("lng"));
            rows.sort(near ? Comparator.comparingDouble((JsonObject n) -> km(lat, lng, d(s(n, "lat")), d(s(n, "lng"))))
                    : Comparator.comparingLong((JsonObject n) -> l(n, "in_time")).reversed());
            rows = page(rows, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : rows) {
                if (u != null) Accounts.read(st, u, "n" + s(n, "id"));
                out.add(news(st, n, r.get("lat"), r.get("lng")));
            }
            return ok("成功", arr(out));
        });
        b.on("News/find", r -> {
            String kw = r.get("keyword").trim();
            List<JsonObject> rows = st.where("news", n -> (r.get("city_id").isEmpty() || s(n, "city_id").equals(r.get("city_id")))
                    && (s(n, "name") + s(n, "description") + s(n, "content")).contains(kw));
            rows.sort(Comparator.comparingLong((JsonObject n) -> l(n, "in_time")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : page(rows, r)) out.add(news(st, n, "", ""));
            return ok("成功", arr(out));
        });
        b.onUser("News/active", (r, u) -> {
            JsonObject n = st.find("news", "id", r.get("id"));
            if (n == null) return fail(201, "活动不存在");
            if (!s(n, "type").equals("2") || l(n, "end_time") == 0) return fail(201, "该资讯没有报名活动");
            if (l(n, "end_time") < now()) return fail(201, "报名已截止");
            synchronized (st.t("signups")) {
                if (!st.where("signups", x -> s(x, "nid").equals(s(n, "id")) && s(x, "uid").equals(s(u, "uid"))).isEmpty())
                    return fail(201, "您已经报名过了");
                st.t("signups").add(obj("uid", s(u, "uid"), "nid", s(n, "id"), "create_time", String.valueOf(now())));
            }
            return ok("报名成功", one(obj("id", s(n, "id"), "type", s(n, "type"), "name", s(n, "name"), "actnum", signups(st, s(n, "id")),
                    "start_time", s(n, "in_time"), "end_time", s(n, "end_time"))));
        });
        for (String rule : new String[]{"index", "usernotice", "forcashrule"}) {
            b.on("Rules/" + rule, r -> {
                JsonObject p = st.seed.getAsJsonObject("pages").getAsJsonObject(rule);
                return html(s(p, "title"), s(p, "body"));
            });
        }
        b.on("Rules/article", r -> {
            JsonObject n = st.find("news", "id", r.get("id"));
            if (n == null) return html("文章不存在", "<p>文章不存在或已删除</p>");
            String act = l(n, "end_time") == 0 ? "" : "<p>报名截止：" + day(l(n, "end_time")) + "，已报名" + signups(st, s(n, "id")) + "人</p>";
            return html(s(n, "name"), "<p class=\"meta\">" + esc(s(n, "author")) + " · " + day(l(n, "in_time")) + "</p>" + s(n, "content") + act);
        });
        b.on("Demo/demo", r -> {
            JsonObject p = st.find("projects", "id", r.get("id"));
            if (p == null) return html("楼层平面", "<p>楼盘不存在</p>");
            return html(s(p, "title") + " 楼层平面", s(p, "demopic").equals("1")
                    ? "<img style=\"width:100%\" src=\"" + st.abs("img/demo" + s(p, "id") + ".png") + "\"/>" + s(p, "tradeinfo") : "<p>暂无楼层平面图</p>");
        });
        b.on("Building/detail", r -> {
            JsonObject p = st.find("projects", "id", r.get("id"));
            if (p == null) return html("楼盘", "<p>楼盘不存在</p>");
            StringBuilder imgs = new StringBuilder();
            for (String u : pics(st, p)) imgs.append("<img style=\"width:100%\" src=\"").append(u).append("\"/>");
            return html(s(p, "title"), imgs + "<p>" + esc(s(p, "addr")) + "</p><p>售价：" + price(s(p, "sprice"), "元/㎡", s(p, "for_sale"))
                    + "　租金：" + price(s(p, "bprice"), "元/天/㎡", s(p, "for_business")) + "</p>" + s(p, "description"));
        });
    }

    /** The projects a Data/querybuilding request selects, in id order. */
    static List<JsonObject> query(Store st, Backend.Req r) {
        String kw = r.get("keyword").trim(), area = r.get("area_id"), trade = r.get("trade"), type = r.get("type"), btype = r.get("btype");
        JsonObject range = any(r.get("price_id")) ? st.find("prices", "id", r.get("price_id")) : null;
        return st.where("projects", p -> (r.get("city_id").isEmpty() || s(p, "city_id").equals(r.get("city_id")))
                && (kw.isEmpty() || (s(p, "title") + s(p, "addr") + area(st, p, "area_id") + area(st, p, "business_id")).contains(kw))
                && (!r.get("is_top").equals("1") || s(p, "is_top").equals("1"))
                && (!any(area) || s(p, "area_id").equals(area) || s(p, "business_id").equals(area))
                && (!btype.equals("1") || s(p, "for_business").equals("1")) && (!btype.equals("2") || s(p, "for_sale").equals("1"))
                && (!any(trade) || list(p, "trades").contains(trade)) && (!any(type) || s(p, "type").equals(type))
                && (!any(r.get("price_id")) || range != null && inRange(p, range)));
    }

    static boolean any(String filter) {
        return !filter.isEmpty() && !filter.equals("0");
    }

    static boolean inRange(JsonObject p, JsonObject range) {
        boolean sale = s(range, "kind").equals("s");
        double v = d(s(p, sale ? "sprice" : "bprice"));
        return s(p, sale ? "for_sale" : "for_business").equals("1") && v >= d(s(range, "min")) && v < d(s(range, "max"));
    }

    /** List rows (RementItem / Jinxuan) of projects. */
    static com.google.gson.JsonArray items(Store st, List<JsonObject> projects) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : projects)
            out.add(obj("id", s(p, "id"), "title", s(p, "title"), "thumbpic", thumb(st, p),
                    "city_name", s(st.find("cities", "id", s(p, "city_id")), "name"), "area_name", area(st, p, "area_id"),
                    "business_name", area(st, p, "business_id"), "sprice", s(p, "sprice"), "bprice", s(p, "bprice"),
                    "for_sale", s(p, "for_sale"), "for_business", s(p, "for_business"), "saleinfo", s(p, "saleinfo"),
                    "businessinfo", s(p, "businessinfo")));
        return arr(out);
    }

    static String area(Store st, JsonObject p, String key) {
        return s(st.find("areas", "id", s(p, key)), "name");
    }

    static List<String> pics(Store st, JsonObject p) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= l(p, "pics"); i++) out.add(st.abs("img/p" + s(p, "id") + "_" + i + ".png"));
        return out;
    }

    static String thumb(Store st, JsonObject p) {
        return l(p, "pics") > 0 ? st.abs("img/p" + s(p, "id") + "_1.png") : "";
    }

    static JsonObject favorite(Store st, JsonObject u, String bid) {
        List<JsonObject> f = st.where("favorites", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "bid").equals(bid));
        return f.isEmpty() ? null : f.get(0);
    }

    static String signups(Store st, String nid) {
        return String.valueOf(st.where("signups", x -> s(x, "nid").equals(nid)).size());
    }

    static JsonObject news(Store st, JsonObject n, String postlat, String postlng) {
        long end = l(n, "end_time");
        return obj("id", s(n, "id"), "type", s(n, "type"), "name", s(n, "name"), "author", s(n, "author"),
                "in_time", s(n, "in_time"), "description", s(n, "description"), "actnum", signups(st, s(n, "id")),
                "end_time", String.valueOf(end), "untile_etime", end > now() ? (end - now()) / 3600 : 0,
                "lat", s(n, "lat"), "lng", s(n, "lng"), "postlat", postlat, "postlng", postlng);
    }

    static String or0(String v) {
        return v.isEmpty() ? "0" : v;
    }

    static String price(String v, String unit, String offered) {
        return !offered.equals("1") ? "暂无" : d(v) > 0 ? v + unit : d(v) == -2 ? (unit.contains("天") ? "整租" : "整售") : "待定";
    }

    /** Great-circle distance in km; NaN coordinates count as far away. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        if (Double.isNaN(lat1 + lng1 + lat2 + lng2)) return Double.MAX_VALUE;
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(p / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(q / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Reply html(String title, String body) {
        return Backend.page("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
    }
}
