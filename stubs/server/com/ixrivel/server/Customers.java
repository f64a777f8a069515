/*
 * Customers (客户 / 报备): an agent reports a customer for a project (type 1 招商, 2 销售); the
 * project's on-site assistant marks the visit valid or invalid and moves it on to 认购/意向 (2) and
 * 签约 (3). Each change is kept on the row and in its timeline; the lists, the detail and the
 * statistics are computed from these rows.
 */
package com.ixrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.ixrivel.server.Backend.Reply;
import static com.ixrivel.server.Backend.Req;
import static com.ixrivel.server.Backend.fail;
import static com.ixrivel.server.Backend.ok;
import static com.ixrivel.server.Store.*;

final class Customers {

    static void register(Backend b) {
        Store st = b.store;
        b.onUser("Customer/reservation", (r, u) -> {
            String type = r.get("type"), name = r.get("name").trim(), mobile = r.get("mobile").trim();
            JsonObject p = st.find("projects", "id", r.get("bid"));
            String refused = refuse(u);
            if (refused != null) return fail(201, refused);
            if (!type.matches("[12]")) return fail(201, "请选择报备类型");
            if (p == null) return fail(201, "请选择报备项目");
            if (!s(p, type.equals("1") ? "for_business" : "for_sale").equals("1")) return fail(201, "该项目不接受此类报备");
            if (name.isEmpty()) return fail(201, "客户名称不能为空");
            if (!phone(mobile)) return fail(201, "客户电话格式不正确");
            if (d(r.get("reservation_time")) <= 0) return fail(201, "请选择预约时间");
            synchronized (st.t("customers")) {
                if (!st.where("customers", c -> s(c, "bid").equals(s(p, "id")) && s(c, "mobile").equals(mobile)
                        && s(c, "type").equals(type) && l(c, "status") != -1).isEmpty()) return fail(201, "该客户已被报备");
                JsonObject c = st.insert("customers", "customer_id", obj("bid", s(p, "id"), "uid", s(u, "uid"), "type", type,
                        "code", String.format("%06d", RANDOM.nextInt(1000000)), "name", name, "gender", r.get("gender"),
                        "mobile", mobile, "duties", r.get("duties").trim(), "brand", r.get("brand").trim(),
                        "customer_company", r.get("customer_company").trim(), "reservation_time", r.get("reservation_time").trim(),
                        "reserveinfo", r.get("reserveinfo").trim(), "status", "0", "audit", "0", "create_time", String.valueOf(now()),
                        "check_time", "0", "checkinfo", "", "ass_id", "", "book_time", "0", "contact_time", "0"));
                log(c, u, "报备");
            }
            return ok("报备成功", null);
        });
        b.onUser("Customer/query", (r, u) -> rows(st, r, u, "1".equals(s(u, "is_assistant")) && "1".equals(r.get("is_assistant"))));
        b.onUser("Customer/assquery", (r, u) -> "1".equals(s(u, "is_assistant")) ? rows(st, r, u, true) : fail(201, "您不是案场助理"));
        b.onUser("Customer/effective", (r, u) -> {
            JsonObject c = st.find("customers", "customer_id", r.get("customer_id"));
            String audit = r.get("audit"), why = r.get("checkinfo").trim();
            if (c == null || !assists(u, c)) return fail(201, "无权操作该客户");
            if (!audit.matches("1|-1")) return fail(201, "请选择有效或无效");
            if (audit.equals("-1") && why.isEmpty()) return fail(201, "请填写无效原因");
            synchronized (c) {
                if (l(c, "status") != 0) return fail(201, "该客户已处理过");
                c.addProperty("status", "1");
                c.addProperty("audit", audit);
                c.addProperty("check_time", String.valueOf(now()));
                c.addProperty("checkinfo", audit.equals("1") ? "" : why);
                c.addProperty("ass_id", s(u, "uid"));
                log(c, u, (audit.equals("1") ? "有效" : "无效") + (s(c, "type").equals("2") ? "带看" : "到访") + (why.isEmpty() ? "" : ":" + why));
            }
            return ok("操作成功", null);
        });
        b.onUser("Customer/setstatus", (r, u) -> {
            JsonObject c = st.find("customers", "customer_id", r.get("customer_id"));
            String to = r.get("status");
            if (c == null || !assists(u, c)) return fail(201, "无权操作该客户");
            synchronized (c) {
                long cur = l(c, "status");
                if (!(to.equals("2") && cur == 1 && l(c, "audit") == 1 || to.equals("3") && cur == 2))
                    return fail(201, "客户当前状态不能进行此操作");
                c.addProperty("status", to);
                c.addProperty("audit", "1");
                c.addProperty(to.equals("2") ? "book_time" : "contact_time", String.valueOf(now()));
                log(c, u, to.equals("3") ? "签约" : s(c, "type").equals("2") ? "认购" : "有意向");
            }
            return ok("操作成功", null);
        });
        b.onUser("Customer/detail", (r, u) -> {
            JsonObject c = st.find("customers", "customer_id", r.get("customer_id"));
            if (c == null || !(s(c, "uid").equals(s(u, "uid")) || assists(u, c))) return fail(201, "客户不存在或无权查看");
            JsonObject agent = st.find("users", "uid", s(c, "uid"));
            JsonObject out = obj("agentname", s(agent, "name"), "agenttel", s(agent, "account"),
                    "title", s(st.find("projects", "id", s(c, "bid")), "title"));
            for (String k : new String[]{"customer_id", "type", "code", "name", "mobile", "gender", "duties", "brand", "customer_company",
                    "status", "audit", "reservation_time", "reserveinfo", "create_time", "check_time", "checkinfo", "book_time",
                    "cbook_time", "cbook_info", "contact_time", "ccontact_time", "ccontact_info", "charge_time"})
                out.addProperty(k, s(c, k));
            out.add("timeline", c.has("timeline") ? c.get("timeline") : new JsonArray());
            return ok("成功", one(out));
        });
        b.onUser("Customer/statistics", (r, u) -> {
            LocalDate today = LocalDate.now();
            long from = r.get("type").equals("1") ? startOf(today.withDayOfMonth(1))
                    : r.get("type").equals("2") ? startOf(today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1))
                    : r.get("type").equals("3") ? startOf(today.withDayOfYear(1)) : 0;
            int reserve = 0, check = 0, invalid = 0, contact = 0;
            for (JsonObject c : mine(st, u, "1".equals(s(u, "is_assistant")))) {
                if (l(c, "create_time") >= from) reserve++;
                if (valid(c) && l(c, "check_time") >= from) check++;
                if (l(c, "status") == 1 && l(c, "audit") == -1 && l(c, "check_time") >= from) invalid++;
                if (l(c, "status") >= 3 && l(c, "contact_time") >= from) contact++;
            }
            return ok("成功", obj("reserve", reserve, "check", check, "invalid_check", invalid, "contact", contact,
                    "percent_check", reserve == 0 ? 0 : check / (double) reserve, "percent_contact", reserve == 0 ? 0 : contact / (double) reserve));
        });
        b.onUser("Customer/m_statistics", (r, u) -> {
            long month = startOf(LocalDate.now().withDayOfMonth(1));
            int reserve = 0, check = 0, contact = 0;
            List<JsonObject> rows = mine(st, u, "1".equals(s(u, "is_assistant")));
            for (JsonObject c : rows) {
                if (l(c, "create_time") >= month) reserve++;
                if (valid(c)) check++;
                if (l(c, "status") >= 3) contact++;
            }
            return ok("成功", obj("reserve", reserve, "check", check, "contact", contact, "total", rows.size()));
        });
    }

    /** Why the user may not report a customer (null when allowed), as the app's gate reads audit. */
    static String refuse(JsonObject u) {
        String a = s(u, "audit");
        if (!"0".equals(s(u, "is_assistant"))) return "案场助理不能报备客户";
        if (a.equals("3")) return null;
        if (s(u, "group").equals("1")) {
            String[] why = {"未认证", "认证中", "认证失败", "", "解除绑定审核中", "请先绑定经纪公司", "绑定经纪公司审核中"};
            int i = (int) l(u, "audit");
            return i >= 0 && i < why.length ? why[i] : "账户状态异常";
        }
        return a.equals("1") ? "认证中" : "请先完成身份认证";
    }

    /** The customers an agent reported, or those of an assistant's projects. */
    static List<JsonObject> mine(Store st, JsonObject u, boolean assistant) {
        List<String> bids = list(u, "bids");
        return st.where("customers", c -> assistant ? bids.contains(s(c, "bid")) : s(c, "uid").equals(s(u, "uid")));
    }

    static boolean assists(JsonObject u, JsonObject c) {
        return "1".equals(s(u, "is_assistant")) && list(u, "bids").contains(s(c, "bid"));
    }

    static boolean valid(JsonObject c) {
        return l(c, "status") >= 2 || l(c, "status") == 1 && l(c, "audit") == 1;
    }

    static void log(JsonObject c, JsonObject by, String what) {
        if (!c.has("timeline")) c.add("timeline", new JsonArray());
        c.getAsJsonArray("timeline").add(obj("time", String.valueOf(now()), "status", s(c, "status"), "info", what, "by", s(by, "name")));
    }

    static Reply rows(Store st, Req r, JsonObject u, boolean assistant) {
        String type = r.get("type"), status = r.get("status"), kw = r.get("keyword").trim();
        List<JsonObject> rows = mine(st, u, assistant);
        rows.removeIf(c -> type.matches("[12]") && !s(c, "type").equals(type)
                || !status.isEmpty() && !status.equals("9") && !s(c, "status").equals(status)
                || !kw.isEmpty() && !(s(c, "name") + s(c, "mobile") + s(st.find("projects", "id", s(c, "bid")), "title")).contains(kw));
        rows.sort(Comparator.comparingLong((JsonObject c) -> l(c, "create_time")).thenComparingLong(c -> l(c, "customer_id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(rows, r)) {
            JsonObject agent = st.find("users", "uid", s(c, "uid")), ass = st.find("users", "uid", s(c, "ass_id"));
            JsonObject o = obj("status", l(c, "status"), "audit", l(c, "audit"), "title", s(st.find("projects", "id", s(c, "bid")), "title"),
                    "agent_name", s(agent, "name"), "agent_company", s(st.find("companies", "id", s(agent, "company_id")), "company_name"),
                    "ass_name", s(ass, "name"), "contract_time", s(c, "contact_time"), "is_book", l(c, "status") >= 2 ? "1" : "0",
                    "is_contract", l(c, "status") >= 3 ? "1" : "0", "is_charge", l(c, "status") >= 4 ? "1" : "0", "closed", "0", "del", "0");
            for (String k : new String[]{"customer_id", "bid", "uid", "type", "code", "name", "gender", "mobile", "duties", "brand",
                    "customer_company", "reservation_time", "reserveinfo", "ass_id", "check_time", "checkinfo", "book_time", "create_time"})
                o.addProperty(k, s(c, k));
            out.add(o);
        }
        return ok("成功", arr(out));
    }
}
