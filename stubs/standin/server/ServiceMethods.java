// Stand-in server: methods of park services (questionnaires, repairs, complaints, goods release passes).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class ServiceMethods {

    static void register() {
        Server.on("api/quest/queryquestpush", ServiceMethods::questList);
        Server.on("api/problems/queryproblems", ServiceMethods::questProblems);
        Server.on("api/problems/existquest", r -> quest(r) == null ? Server.fail(Server.ERROR, "问卷不存在") : new JsonObject());
        Server.on("api/answer/createanswer", ServiceMethods::answer);
        Server.on("api/maint/faulttype", r -> r.db().obj("repairTypes"));
        Server.on("api/maint/create", ServiceMethods::repairCreate);
        Server.on("api/maint/mylist", ServiceMethods::repairList);
        Server.on("api/maint/detail", ServiceMethods::repairDetail);
        Server.on("api/maint/appraisal", ServiceMethods::repairRate);
        Server.on("api/complain/complaintypelist", r -> r.db().list("complaintTypes"));
        Server.on("api/complain/createcomplain", ServiceMethods::complaintCreate);
        Server.on("api/complain/list", ServiceMethods::complaintList);
        Server.on("api/complain/querycomplainInfo", ServiceMethods::complaintDetail);
        Server.on("api/complain/updatecomplain", ServiceMethods::complaintWithdraw);
        Server.on("api/allow/add", ServiceMethods::passCreate);
        Server.on("api/allow/mylist", ServiceMethods::passList);
        Server.on("api/allow/detail", ServiceMethods::passDetail);
        Server.on("api/allow/update", ServiceMethods::passUpdate);
        Server.Handler badges = Server.METHODS.get("api/main/redpoint");
        Server.on("api/main/redpoint", r -> redpoints(r, badges));
    }

    static String me(Req r) {
        JsonObject a = r.account();
        return a == null ? "" : Store.str(a, "id");
    }

    static String code(String prefix, Store db, String coll) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", db.nextId(coll));
    }

    static JsonObject pick(JsonObject rec, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, rec.get(f));
        return o;
    }

    static boolean has(JsonObject rec, String arrayField, String id) {
        JsonArray a = rec.getAsJsonArray(arrayField);
        return a != null && a.contains(new JsonPrimitive(id));
    }

    static void mark(JsonObject rec, String arrayField, String id) {
        if (!rec.has(arrayField)) rec.add(arrayField, new JsonArray());
        if (!has(rec, arrayField, id)) rec.getAsJsonArray(arrayField).add(id);
    }

    static Object missing(String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] == null || namesAndValues[i + 1].trim().isEmpty()) return Server.fail(Server.ERROR, namesAndValues[i] + "不能为空");
        }
        return null;
    }

    // ---- questionnaires: {questcode, name, discript, createtime, substatus ("" open, 0 ended, 1 paused; 2 = answered by the caller), problemsList, readers}; answers {questcode, accountid, problems}

    static JsonObject quest(Req r) {
        return r.db().find("questionnaires", "questcode", r.first("questCode", "questcode"));
    }

    static boolean joined(Store db, String quest, String acc) {
        for (JsonObject a : db.where("questAnswers", "questcode", quest)) if (acc.equals(Store.str(a, "accountid"))) return true;
        return false;
    }

    static Object questList(Req r) {
        String acc = me(r);
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.db().list("questionnaires")) {
            JsonObject q = e.getAsJsonObject(), o = pick(q, "questcode", "name", "createtime", "substatus");
            boolean done = joined(r.db(), Store.str(q, "questcode"), acc);
            o.addProperty("isJoin", done ? "1" : "0");
            if (done && Store.str(q, "substatus").isEmpty()) o.addProperty("substatus", "2");
            o.addProperty("isread", has(q, "readers", acc) ? "1" : "0");
            rows.add(o);
        }
        return r.page(rows);
    }

    static Object questProblems(Req r) {
        JsonObject q = quest(r);
        if (q == null) return Server.fail(Server.ERROR, "问卷不存在");
        mark(q, "readers", me(r));
        JsonObject o = pick(q, "name", "discript", "problemsList");
        o.add("questCode", q.get("questcode"));
        return o;
    }

    /** problems = [{problemsId, answerList:[{problemsIdItemId, result}]}]; every required question (isrequired 0) needs an answer. */
    static Object answer(Req r) {
        JsonObject q = quest(r);
        String acc = me(r);
        if (q == null) return Server.fail(Server.ERROR, "问卷不存在");
        if (!Store.str(q, "substatus").isEmpty()) return Server.fail(Server.ERROR, "问卷已停止填写");
        if (joined(r.db(), Store.str(q, "questcode"), acc)) return Server.fail(Server.ERROR, "您已参与过该问卷");
        JsonArray answers = JsonParser.parseString(r.get("problems", "[]")).getAsJsonArray();
        for (JsonElement p : q.getAsJsonArray("problemsList")) {
            JsonObject pr = p.getAsJsonObject();
            if (pr.get("isrequired").getAsInt() != 0) continue;
            boolean answered = false;
            for (JsonElement a : answers) {
                JsonObject ao = a.getAsJsonObject();
                if (ao.get("problemsId").getAsString().equals(Store.str(pr, "problemsId")) && ao.getAsJsonArray("answerList").size() > 0) answered = true;
            }
            if (!answered) return Server.fail(Server.ERROR, "请回答: " + Store.str(pr, "title"));
        }
        JsonObject rec = new JsonObject();
        rec.add("questcode", q.get("questcode"));
        rec.addProperty("accountid", acc);
        rec.add("problems", answers);
        r.db().add("questAnswers", rec);
        return new JsonObject();
    }

    // ---- repairs: {repairNo, accountid, status 0 待处理 / 1 已派单 / 2 已完成 / 4 已评价, isread, steps [{accountid, status, createtime}], ...}

    static Object repairCreate(Req r) {
        String phone = r.get("contactphone", "");
        Object bad = missing("报修类型", r.get("faulttype"), "联系人", r.get("contacts"), "联系电话", phone, "报修位置", r.get("faultaddr"), "问题描述", r.get("faultdesc"));
        if (bad != null) return bad;
        if (!phone.matches("1\\d{10}")) return Server.fail(Server.ERROR, "手机号格式不正确");
        JsonObject p = new JsonObject();
        p.addProperty("repairNo", code("BX", r.db(), "repairs"));
        p.addProperty("accountid", me(r));
        p.addProperty("companyCode", r.get("companyCode"));
        for (String f : new String[]{"faulttype", "contacts", "contactphone", "faultaddr", "faultdesc", "faultImgs"}) p.addProperty(f, r.get(f, ""));
        p.addProperty("createtime", CommunityMethods.now());
        p.addProperty("status", "0");
        p.addProperty("isread", "1");
        JsonArray steps = new JsonArray();
        JsonObject s = new JsonObject();
        s.addProperty("accountid", me(r));
        s.addProperty("status", "0");
        s.add("createtime", p.get("createtime"));
        steps.add(s);
        p.add("steps", steps);
        r.db().add("repairs", p);
        return new JsonObject();
    }

    /** status "1" = not yet accepted (0), "2" = accepted (1, 2, 4). */
    static Object repairList(Req r) {
        boolean accepted = "2".equals(r.get("status"));
        JsonArray rows = new JsonArray();
        List<JsonObject> mine = r.db().where("repairs", "accountid", me(r));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject p = mine.get(i);
            if ("0".equals(Store.str(p, "status")) != accepted) rows.add(pick(p, "repairNo", "createtime", "faulttype", "isread", "status"));
        }
        return r.page(rows);
    }

    static JsonObject repair(Req r) {
        JsonObject p = r.db().find("repairs", "repairNo", r.get("repairNo"));
        return p != null && me(r).equals(Store.str(p, "accountid")) ? p : null;
    }

    static Object repairDetail(Req r) {
        JsonObject p = repair(r);
        if (p == null) return Server.fail(Server.ERROR, "报修单不存在");
        p.addProperty("isread", "1");
        JsonObject o = p.deepCopy();
        o.addProperty("mobileno", Store.str(p, "contactphone"));
        JsonObject c = r.db().find("companies", "companyCode", Store.str(p, "companyCode"));
        o.addProperty("companyName", c == null ? "" : Store.str(c, "companyName"));
        JsonArray menu = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject(), a = r.db().find("accounts", Store.str(s, "accountid")), m = pick(s, "status", "createtime");
            for (String f : new String[]{"headimg", "username", "mobileno"}) m.add(f, a.get(f));
            menu.add(m);
        }
        o.add("menulist", menu);
        return o;
    }

    static Object repairRate(Req r) {
        JsonObject p = repair(r);
        if (p == null) return Server.fail(Server.ERROR, "报修单不存在");
        if (!"2".equals(Store.str(p, "status"))) return Server.fail(Server.ERROR, "维修未完成，不能评价");
        if (!Arrays.asList("0", "1", "2", "3", "4").contains(r.get("satisfaction", ""))) return Server.fail(Server.ERROR, "请选择满意度");
        p.addProperty("status", "4");
        p.addProperty("satisfaction", r.get("satisfaction"));
        p.addProperty("comment", r.get("comment", ""));
        return new JsonObject();
    }

    // ---- complaints: {complainCode, accountid, status 0 未处理 / 1 已处理 / 2 已撤销, isread, ...}

    static Object complaintCreate(Req r) {
        Object bad = missing("标题", r.get("title"), "投诉类型", r.get("complaintypeId"), "投诉内容", r.get("content"));
        if (bad != null) return bad;
        if (r.db().find("complaintTypes", r.get("complaintypeId")) == null) return Server.fail(Server.ERROR, "投诉类型不存在");
        JsonObject a = r.account(), c = new JsonObject();
        c.addProperty("complainCode", code("TS", r.db(), "complaints"));
        c.addProperty("accountid", me(r));
        for (String f : new String[]{"title", "complaintypeId", "content", "imgurls"}) c.addProperty(f, r.get(f, ""));
        c.add("username", a.get("username"));
        c.add("mobileno", a.get("mobileno"));
        c.add("companyCode", a.get("companyCode"));
        c.addProperty("createtime", CommunityMethods.now());
        c.addProperty("status", "0");
        c.addProperty("isread", "1");
        c.addProperty("processcontent", "");
        r.db().add("complaints", c);
        return new JsonObject();
    }

    /** status "0" = open complaints, "1" = handled or withdrawn. */
    static Object complaintList(Req r) {
        boolean open = "0".equals(r.get("status"));
        JsonArray rows = new JsonArray();
        List<JsonObject> mine = r.db().where("complaints", "accountid", me(r));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject c = mine.get(i);
            if ("0".equals(Store.str(c, "status")) == open) rows.add(pick(c, "complainCode", "title", "createtime", "isread", "status"));
        }
        return r.page(rows);
    }

    static JsonObject complaint(Req r) {
        JsonObject c = r.db().find("complaints", "complainCode", r.get("complainCode"));
        return c != null && me(r).equals(Store.str(c, "accountid")) ? c : null;
    }

    static Object complaintDetail(Req r) {
        JsonObject c = complaint(r);
        if (c == null) return Server.fail(Server.ERROR, "投诉不存在");
        c.addProperty("isread", "1");
        JsonObject o = c.deepCopy(), co = r.db().find("companies", "companyCode", Store.str(c, "companyCode"));
        o.addProperty("companyname", co == null ? "" : Store.str(co, "companyName"));
        return o;
    }

    static Object complaintWithdraw(Req r) {
        JsonObject c = complaint(r);
        if (c == null) return Server.fail(Server.ERROR, "投诉不存在");
        if (!"0".equals(Store.str(c, "status"))) return Server.fail(Server.ERROR, "该投诉已处理，不能撤销");
        c.addProperty("status", "2");
        return new JsonObject();
    }

    // ---- release passes: {ordercd, accountid, companycode, status 0 已申请 / 1 已驳回 / 2 已审批 / 3 已拒绝 / 4 已放行 / 5 已取消, readers}
    // Step 1 (物管) acts on 0, step 2 (安保) on 2; the approvers are listed in releaseApprovers {wuguan:[ids], anbao:[ids]}.

    static boolean approver(Store db, String role, String acc) {
        JsonArray ids = db.obj("releaseApprovers").getAsJsonArray(role);
        return ids != null && ids.contains(new JsonPrimitive(acc));
    }

    static boolean visible(Store db, JsonObject p, String acc) {
        return acc.equals(Store.str(p, "accountid")) || approver(db, "wuguan", acc) || approver(db, "anbao", acc);
    }

    static Object passCreate(Req r) {
        if (r.get("applytime", "").isEmpty()) return Server.fail(Server.ERROR, "请选择放行时间");
        if (r.get("goodsImgs", "").isEmpty()) return Server.fail(Server.ERROR, "请添加图片");
        JsonObject p = new JsonObject(), co = r.company();
        p.addProperty("ordercd", code("FX", r.db(), "releasePasses"));
        p.addProperty("accountid", me(r));
        p.addProperty("companycode", co == null ? r.get("companycode") : Store.str(co, "companyCode"));
        p.addProperty("companyname", co == null ? "" : Store.str(co, "companyName"));
        for (String f : new String[]{"username", "goodsDescr", "goodsImgs", "applytime"}) p.addProperty(f, r.get(f, ""));
        p.addProperty("createtime", CommunityMethods.now());
        p.addProperty("status", "0");
        p.addProperty("wuguanopinion", "");
        p.addProperty("anbaoopinion", "");
        mark(p, "readers", me(r));
        r.db().add("releasePasses", p);
        return new JsonObject();
    }

    static boolean pending(JsonObject p) {
        String s = Store.str(p, "status");
        return "0".equals(s) || "2".equals(s);
    }

    /** status "1" = still under way (0, 2), "2" = settled (1, 3, 4, 5). */
    static Object passList(Req r) {
        boolean open = "1".equals(r.get("status"));
        JsonArray rows = new JsonArray();
        JsonArray all = r.db().list("releasePasses");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (!visible(r.db(), p, me(r)) || pending(p) != open) continue;
            JsonObject o = pick(p, "ordercd", "companyname", "createtime", "status");
            o.addProperty("myread", has(p, "readers", me(r)) ? "1" : "0");
            rows.add(o);
        }
        return r.page(rows);
    }

    static JsonObject pass(Req r) {
        JsonObject p = r.db().find("releasePasses", "ordercd", r.get("ordercd"));
        return p != null && visible(r.db(), p, me(r)) ? p : null;
    }

    /** operate: 1 = the caller's step is due (release/refuse), 2 = the applicant may cancel, 0 = nothing to do. */
    static String operate(Store db, JsonObject p, String acc) {
        String s = Store.str(p, "status");
        if ("0".equals(s) && approver(db, "wuguan", acc) || "2".equals(s) && approver(db, "anbao", acc)) return "1";
        return "0".equals(s) && acc.equals(Store.str(p, "accountid")) ? "2" : "0";
    }

    static Object passDetail(Req r) {
        JsonObject p = pass(r);
        if (p == null) return Server.fail(Server.ERROR, "放行单不存在");
        mark(p, "readers", me(r));
        JsonObject o = p.deepCopy();
        o.remove("readers");
        o.addProperty("operate", operate(r.db(), p, me(r)));
        return o;
    }

    static Object passUpdate(Req r) {
        JsonObject p = pass(r);
        if (p == null) return Server.fail(Server.ERROR, "放行单不存在");
        String acc = me(r), op = operate(r.db(), p, acc), to = r.get("status", ""), from = Store.str(p, "status");
        boolean ok = "2".equals(op) && "5".equals(to)
                || "1".equals(op) && ("0".equals(from) ? "2".equals(to) || "1".equals(to) : "4".equals(to) || "3".equals(to));
        if (!ok) return Server.fail(Server.ERROR, "无权进行此操作");
        if ("1".equals(op)) p.addProperty("0".equals(from) ? "wuguanopinion" : "anbaoopinion", r.get("opinion", ""));
        p.addProperty("status", to);
        p.add("readers", new JsonArray());
        mark(p, "readers", acc);
        return new JsonObject();
    }

    /** Red dots: home badges 0004/0012/0013/0011 and entry-screen dots 00004/00013/00011 count what the account has not read. */
    static final String[][] BADGES = {{"0004", "repairs"}, {"00004", "repairs"}, {"0012", "questionnaires"}, {"0013", "complaints"}, {"00013", "complaints"}, {"0011", "releasePasses"}, {"00011", "releasePasses"}};

    static Object redpoints(Req r, Server.Handler base) throws Exception {
        Object o = base == null ? new JsonArray() : base.handle(r);
        if (!(o instanceof JsonArray)) return o;
        JsonArray out = new JsonArray();
        List<String> keys = new java.util.ArrayList<>();
        for (String[] b : BADGES) keys.add(b[0]);
        for (JsonElement e : (JsonArray) o) if (!keys.contains(Store.str(e.getAsJsonObject(), "key"))) out.add(e);
        for (String[] b : BADGES) {
            JsonObject o2 = new JsonObject();
            o2.addProperty("key", b[0]);
            o2.addProperty("value", unread(r.db(), me(r), b[1]));
            out.add(o2);
        }
        return out;
    }

    static int unread(Store db, String acc, String coll) {
        int n = 0;
        for (JsonElement e : db.list(coll)) {
            JsonObject p = e.getAsJsonObject();
            if ("releasePasses".equals(coll)) n += visible(db, p, acc) && !has(p, "readers", acc) ? 1 : 0;
            else if ("questionnaires".equals(coll)) n += has(p, "readers", acc) ? 0 : 1;
            else n += acc.equals(Store.str(p, "accountid")) && "0".equals(Store.str(p, "isread")) ? 1 : 0;
        }
        return n;
    }
}
