/*
 * Accounts: SMS codes, register, log in, passwords, profile and face, certification, broker
 * company binding, bank card, balance and withdrawals, points and daily sign-in, feedback, work
 * diary and its pictures, personal messages, and the about/share/update texts.
 */
package com.ixrivel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixrivel.server.Backend.Reply;
import static com.ixrivel.server.Backend.Req;
import static com.ixrivel.server.Backend.fail;
import static com.ixrivel.server.Backend.ok;
import static com.ixrivel.server.Store.*;

final class Accounts {
    static final String BAD_CODE = "验证码错误或已过期";

    static void register(Backend b) {
        Store st = b.store;
        b.on("Sms/sendsms", r -> {
            String m = r.get("mobile").trim();
            if (!phone(m)) return fail(201, "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(m, new String[]{code, String.valueOf(now() + 600)});
            // The code is only printed to this process's standard output and is not sent by SMS;
            // it expires 600 seconds after it is issued.
            System.out.println("[backend] SMS code for " + m + ": " + code);
            return ok("验证码已发送", null);
        });
        b.on("Passport/login", r -> {
            String account = r.get("account").trim();
            if (account.isEmpty() || r.get("password").isEmpty()) return fail(201, "请输入用户名或密码");
            JsonObject u = st.find("users", "account", account);
            if (u == null || !s(u, "password").equals(r.get("password"))) return fail(201, "账号或密码错误");
            if (s(u, "closed").equals("1")) return fail(-3, "账户已删除或关闭");
            u.addProperty("token", token());
            return ok("登录成功", obj("uid", s(u, "uid"), "token", s(u, "token"), "account", account,
                    "name", s(u, "name"), "group", s(u, "group"), "type", s(u, "type"), "audit", l(u, "audit"),
                    "is_assistant", s(u, "is_assistant"), "face", st.abs(s(u, "face"))));
        });
        b.on("Register/register", r -> {
            String account = r.get("account").trim(), group = r.get("group"), type = r.get("type");
            if (!phone(account)) return fail(201, "手机号格式不正确");
            if (st.find("users", "account", account) != null) return fail(201, "该手机号已注册");
            if (r.get("password").length() < 6) return fail(201, "密码不能少于6位");
            if (r.get("name").trim().isEmpty()) return fail(201, "姓名不能为空");
            if (!"1".equals(r.get("is_agree"))) return fail(201, "请先阅读并同意用户协议");
            if (!type.matches("[12]") || !group.matches("[123]")) return fail(201, "注册类型不正确");
            JsonObject company = null;
            if (group.equals("1") && (company = st.find("companies", "company_code", r.get("company_code").trim())) == null)
                return fail(201, "公司编码不存在,仅限已合作的公司");
            if (!st.takeCode(account, r.get("code2"))) return fail(201, BAD_CODE);
            st.insert("users", "uid", obj("account", account, "password", r.get("password"),
                    "name", r.get("name").trim(), "group", group, "type", type, "audit", company == null ? "0" : "6",
                    "is_assistant", "0", "sex", "0", "email", r.get("email"), "specialty", r.get("specialty"),
                    "brand", r.get("brand"), "interest", r.get("interest"),
                    "company_id", company == null ? "" : s(company, "id"), "score", "0"));
            return ok("注册成功", null);
        });
        b.on("Passport/findpassword", r -> {
            JsonObject u = st.find("users", "account", r.get("account").trim());
            if (u == null) return fail(201, "该手机号未注册");
            if (r.get("password").length() < 6) return fail(201, "密码不能少于6位");
            if (!st.takeCode(s(u, "account"), r.get("code2"))) return fail(201, BAD_CODE);
            u.addProperty("password", r.get("password"));
            u.addProperty("token", "");
            return ok("密码已重置", null);
        });
        b.onUser("User/password", (r, u) -> {
            if (!s(u, "password").equals(r.get("old_password"))) return fail(201, "原密码错误");
            if (r.get("password").length() < 6) return fail(201, "新密码不能少于6位");
            u.addProperty("password", r.get("password"));
            u.addProperty("token", "");
            return ok("密码修改成功", null);
        });
        b.onUser("User/userinfo", (r, u) -> ok("成功", one(info(st, u))));
        b.onUser("User/saveuserinfo", (r, u) -> {
            if (!r.get("sex").matches("[012]")) return fail(201, "性别不正确");
            if (r.params.containsKey("name") && r.get("name").trim().isEmpty()) return fail(201, "姓名不能为空");
            if (!r.get("email").isEmpty() && !r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return fail(201, "邮箱格式不正确");
            for (String k : new String[]{"name", "email", "brand", "specialty"})
                if (r.params.containsKey(k)) u.addProperty(k, r.get(k).trim());
            u.addProperty("sex", r.get("sex"));
            byte[] face = r.files.get("face");
            if (face != null && face.length > 0) u.addProperty("face", st.keep("face", s(u, "uid"), face));
            return ok("保存成功", null);
        });
        b.onUser("User/queryauthorization", (r, u) -> ok("成功", one(obj("audit", s(u, "audit"),
                "auditinfo", s(u, "auditinfo"), "pic1", st.abs(s(u, "pic1")), "pic2", st.abs(s(u, "pic2")),
                "identification", s(u, "identification")))));
        b.onUser("User/authorization", (r, u) -> certify(st, r, u, false));
        b.onUser("User/editauthorization", (r, u) -> certify(st, r, u, true));
        b.onUser("User/bindcompany", (r, u) -> {
            String a = s(u, "audit");
            if (!"1".equals(s(u, "group"))) return fail(201, "只有经纪人可以绑定经纪公司");
            if (a.equals("6") || a.equals("4")) return fail(201, a.equals("6") ? "绑定经纪公司审核中" : "解除绑定审核中");
            if (a.equals("3") && !s(u, "company_id").isEmpty()) return fail(201, "已绑定经纪公司,请先解绑");
            JsonObject c = st.find("companies", "company_code", r.get("company_code").trim());
            if (c == null) return fail(201, "公司编码不存在");
            if (!st.takeCode(s(u, "account"), r.get("code"))) return fail(201, BAD_CODE);
            u.addProperty("company_id", s(c, "id"));
            u.addProperty("audit", "6");
            return ok("提交成功,等待公司审核", null);
        });
        b.onUser("User/mycompany", (r, u) -> {
            JsonObject c = st.find("companies", "id", r.get("company_id").isEmpty() ? s(u, "company_id") : r.get("company_id"));
            if (c == null) return fail(201, "没有绑定经纪公司");
            return ok("成功", one(obj("company_id", s(c, "id"), "company_name", s(c, "company_name"),
                    "addr", s(c, "addr"), "contact", s(c, "contact"), "company_code", s(c, "company_code"))));
        });
        b.onUser("User/unbindcompany", (r, u) -> {
            if (s(u, "company_id").isEmpty() || !s(u, "audit").equals("3")) return fail(201, "当前没有已绑定的经纪公司");
            if (r.get("info").trim().isEmpty()) return fail(201, "请填写解绑原因");
            if (!st.takeCode(s(u, "account"), r.get("code"))) return fail(201, BAD_CODE);
            u.addProperty("audit", "4");
            u.addProperty("unbindinfo", r.get("info").trim());
            return ok("提交成功,等待审核", null);
        });
        b.onUser("User/bankinfo", (r, u) -> ok("成功", one(obj("bank", s(u, "bank"), "bankaccount", s(u, "bankaccount"),
                "personal", s(u, "personal"), "charge", money(balance(st, u)), "account", s(u, "account")))));
        b.onUser("User/savebank", (r, u) -> {
            String bank = r.get("bank").trim(), personal = r.get("personal").trim(), no = r.get("bankaccount").replace(" ", "");
            if (bank.isEmpty() || personal.isEmpty() || no.isEmpty()) return fail(201, "请填写完整的银行卡信息");
            if (!no.matches("\\d{12,19}")) return fail(201, "银行卡号格式不正确");
            if (!st.takeCode(s(u, "account"), r.get("code2"))) return fail(201, BAD_CODE);
            u.addProperty("bank", bank);
            u.addProperty("personal", personal);
            u.addProperty("bankaccount", no);
            return ok("银行卡绑定成功", null);
        });
        b.onUser("User/forcash", (r, u) -> {
            String raw = (r.params.containsKey("charge") ? r.get("charge") : r.get("money")).trim();
            if (s(u, "bank").isEmpty()) return fail(201, "请先绑定银行卡");
            if (!raw.matches("\\d+(\\.\\d{1,2})?") || !(d(raw) > 0)) return fail(201, "请输入正确的提现金额");
            synchronized (u) {
                if (d(raw) > balance(st, u) + 1e-9) return fail(201, "提现金额不能大于余额");
                if (!st.takeCode(s(u, "account"), r.get("code2"))) return fail(201, BAD_CODE);
                String t = String.valueOf(now()), no = s(u, "bankaccount");
                st.insert("charges", "id", obj("uid", s(u, "uid"), "is_forcash", "1", "charge", money(d(raw)), "create_time", t));
                st.insert("forcash", "id", obj("uid", s(u, "uid"), "charge", money(d(raw)), "create_time", t, "audit", "0",
                        "audit_time", "", "bank", s(u, "bank") + " 尾号" + no.substring(Math.max(0, no.length() - 4))));
            }
            return ok("提现申请已提交", null);
        });
        b.onUser("User/forcashlist", (r, u) -> ok("成功", arr(page(mine(st, "forcash", u, "create_time", true), r))));
        b.onUser("User/chargelist", (r, u) -> ok("成功", arr(page(mine(st, "charges", u, "create_time", true), r))));
        b.onUser("User/score", (r, u) -> ok("成功", arr(page(mine(st, "scores", u, "create_time", true), r))));
        b.onUser("User/checkinlist", (r, u) -> extra(ok("成功", arr(st.t("checkin_rules"))), checkin(st, u)));
        b.onUser("User/checkin", (r, u) -> {
            synchronized (u) {
                long now = now();
                LocalDate today = day(now);
                String last = s(u, "lastcheckin");
                if (!last.isEmpty() && day(l(u, "lastcheckin")).equals(today)) return fail(201, "今天已经签到了");
                long streak = !last.isEmpty() && day(l(u, "lastcheckin")).equals(today.minusDays(1)) ? l(u, "continue_day") + 1 : 1;
                long points = 0;
                for (JsonObject rule : st.t("checkin_rules")) if (streak % Math.max(1, l(rule, "days")) == 0) points += l(rule, "value");
                u.addProperty("lastcheckin", String.valueOf(now));
                u.addProperty("continue_day", String.valueOf(streak));
                u.addProperty("score", String.valueOf(l(u, "score") + points));
                st.insert("scores", "id", obj("uid", s(u, "uid"), "info", "签到(连续" + streak + "天)", "score", String.valueOf(points),
                        "type", "1", "create_time", String.valueOf(now)));
                return extra(ok("签到成功,获得" + points + "积分", null), checkin(st, u));
            }
        });
        b.onUser("User/feedback", (r, u) -> {
            if (r.get("info").trim().isEmpty()) return fail(201, "反馈内容不能为空");
            st.insert("feedback", "id", obj("uid", s(u, "uid"), "type", "0", "info", r.get("info").trim(), "create_time", String.valueOf(now())));
            return ok("反馈成功,感谢您的意见", null);
        });
        b.onUser("User/feedbacklist", (r, u) -> ok("成功", arr(page(mine(st, "feedback", u, "id", false), r))));
        b.onUser("Upload/diarypic", (r, u) -> {
            List<JsonObject> paths = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : r.files.entrySet())
                if (f.getKey().matches("pic\\d*") && f.getValue().length > 0) paths.add(obj("path", st.keep("diary", s(u, "uid"), f.getValue())));
            return paths.isEmpty() ? fail(201, "请选择图片") : ok("上传成功", arr(paths));
        });
        b.onUser("User/diary", (r, u) -> {
            if (r.get("content").trim().isEmpty()) return fail(201, "内容不能为空");
            List<String> pics = new ArrayList<>();
            for (String p : r.get("pictures").split("\\|")) {
                if (p.trim().isEmpty()) continue;
                if (!st.files.containsKey(p.trim())) return fail(201, "图片不存在,请重新上传");
                pics.add(p.trim());
            }
            st.insert("diary", "id", obj("uid", s(u, "uid"), "content", r.get("content").trim(), "pics", pics,
                    "create_time", String.valueOf(now())));
            return ok("提交成功", null);
        });
        b.onUser("User/querydiary", (r, u) -> {
            List<JsonObject> rows = page(mine(st, "diary", u, "create_time", true), r);
            Collections.reverse(rows);
            return ok("成功", arr(rows));
        });
        b.onUser("Message/query", (r, u) -> {
            String kw = r.get("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : messages(st, u))
                if (kw.isEmpty() || (s(m, "title") + s(m, "content") + s(m, "author")).contains(kw)) rows.add(m);
            rows = page(rows, r);
            for (JsonObject m : rows) read(st, u, "m" + s(m, "id"));
            return ok("成功", arr(rows));
        });
        b.on("Data/about", r -> ok("成功", null).extra("msg", s(st.seed, "about")));
        b.on("Data/share", r -> ok("成功", null).extra("msg", st.abs(s(st.seed.getAsJsonObject("app"), "update_url"))));
        b.on("Public/check_update", r -> {
            JsonObject app = st.seed.getAsJsonObject("app");
            if (newer(s(app, "version"), r.get("version")) <= 0) return fail(201, "已是最新版本");
            return ok("有新版本", obj("version", s(app, "version"), "remark", s(app, "remark"), "update_url", st.abs(s(app, "update_url"))));
        });
    }

    static Reply certify(Store st, Req r, JsonObject u, boolean edit) {
        String id = r.get("identification").trim();
        byte[] p1 = r.files.get("pic1"), p2 = r.files.get("pic2");
        if (id.isEmpty()) return fail(201, "身份证号不能为空");
        if (!id.matches("\\d{15}|\\d{17}[\\dXx]")) return fail(201, "身份证号格式不正确");
        if (s(u, "audit").equals("1")) return fail(201, "审核中，请等待");
        if (edit == s(u, "identification").isEmpty()) return fail(201, edit ? "尚未提交认证" : "已提交过认证,请修改认证信息");
        if (!edit && (p1 == null || p2 == null)) return fail(201, "请上传身份证正反面照片");
        u.addProperty("identification", id);
        if (p1 != null) u.addProperty("pic1", st.keep("auth", s(u, "uid"), p1));
        if (p2 != null) u.addProperty("pic2", st.keep("auth", s(u, "uid"), p2));
        if (s(u, "audit").equals("3")) u.addProperty("audit_flag", "1");
        else u.addProperty("audit", "1");
        u.addProperty("auditinfo", "");
        return ok("提交成功,请等待审核", null);
    }

    static JsonObject info(Store st, JsonObject u) {
        int effective = 0, invalid = 0, deal = 0;
        List<JsonObject> cs = Customers.mine(st, u, "1".equals(s(u, "is_assistant")));
        for (JsonObject c : cs) {
            long status = l(c, "status"), audit = l(c, "audit");
            if (status >= 2 || status == 1 && audit == 1) effective++;
            if (status == 1 && audit == -1) invalid++;
            if (status >= 3) deal++;
        }
        List<String> titles = new ArrayList<>();
        for (String bid : list(u, "bids")) titles.add(s(st.find("projects", "id", bid), "title"));
        JsonObject company = st.find("companies", "id", s(u, "company_id"));
        Set<String> read = reads(st, u);
        int unread = 0;
        for (JsonObject m : messages(st, u)) if (!read.contains("m" + s(m, "id"))) unread++;
        return obj("uid", s(u, "uid"), "account", s(u, "account"), "name", s(u, "name"), "face", st.abs(s(u, "face")),
                "sex", s(u, "sex"), "score", String.valueOf(l(u, "score")), "audit", s(u, "audit"),
                "audit_flag", s(u, "audit_flag").isEmpty() ? "0" : s(u, "audit_flag"), "group", s(u, "group"),
                "type", s(u, "type"), "is_assistant", s(u, "is_assistant"), "company_id", s(company, "id"),
                "company_name", s(company, "company_name"), "specialty", s(u, "specialty"), "brand", s(u, "brand"),
                "bank", s(u, "bank"), "email", s(u, "email"), "building", String.join("、", titles),
                "reservation", String.valueOf(cs.size()), "effective", String.valueOf(effective),
                "un_effective", String.valueOf(invalid), "deal", String.valueOf(deal),
                "charge", money(balance(st, u)), "unread", String.valueOf(unread));
    }

    static double balance(Store st, JsonObject u) {
        double sum = 0;
        for (JsonObject c : st.where("charges", c -> s(c, "uid").equals(s(u, "uid"))))
            sum += ("1".equals(s(c, "is_forcash")) ? -1 : 1) * d(s(c, "charge"));
        return sum;
    }

    static JsonObject checkin(Store st, JsonObject u) {
        boolean kept = !s(u, "lastcheckin").isEmpty() && !day(l(u, "lastcheckin")).isBefore(LocalDate.now().minusDays(1));
        return obj("continue_day", String.valueOf(kept ? l(u, "continue_day") : 0), "score", String.valueOf(l(u, "score")),
                "online", String.valueOf(st.where("users", x -> !s(x, "token").isEmpty()).size()),
                "lastcheckin", s(u, "lastcheckin"));
    }

    static Reply extra(Reply r, JsonObject extra) {
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) r.extra(e.getKey(), e.getValue().getAsString());
        return r;
    }

    /** The user's rows of a table, ordered by a numeric field. */
    static List<JsonObject> mine(Store st, String table, JsonObject u, String order, boolean newestFirst) {
        List<JsonObject> rows = st.where(table, o -> s(o, "uid").equals(s(u, "uid")));
        if (newestFirst) Collections.reverse(rows);
        Comparator<JsonObject> c = Comparator.comparingLong(o -> l(o, order));
        rows.sort(newestFirst ? c.reversed() : c);
        return rows;
    }

    /** Messages to the user or to everyone (uid 0), newest first. */
    static List<JsonObject> messages(Store st, JsonObject u) {
        List<JsonObject> rows = st.where("messages", m -> s(m, "uid").equals(s(u, "uid")) || s(m, "uid").equals("0"));
        rows.sort(Comparator.comparingLong((JsonObject m) -> l(m, "in_time")).reversed());
        return rows;
    }

    static Set<String> reads(Store st, JsonObject u) {
        Set<String> out = new HashSet<>();
        for (JsonObject o : st.where("reads", o -> s(o, "uid").equals(s(u, "uid")))) out.add(s(o, "what"));
        return out;
    }

    static void read(Store st, JsonObject u, String what) {
        if (!reads(st, u).contains(what)) st.t("reads").add(obj("uid", s(u, "uid"), "what", what));
    }

    /** > 0 when version a is newer than b ("2.1.0" against "2.0.6"). */
    static int newer(String a, String b) {
        String[] x = a.split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? (long) d(x[i]) : 0, q = i < y.length && !Double.isNaN(d(y[i])) ? (long) d(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
