// Stand-in server: approval methods (api/approve/*: requests, approvers, CC, attachments), join applications (api/invite/*), mobile-office and residency applications (api/company/*).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApprovalMethods {

    static void register() {
        Server.on("api/approve/addApprovenclosure", ApprovalMethods::upload);
        Server.on("api/approve/delApprovenclosure", r -> {
            r.db().remove("approveAttachments", r.get("id", ""));
            return new JsonObject();
        });
        Server.on("api/approve/addApproveapply", ApprovalMethods::apply);
        Server.on("api/approve/queryApproveapplylists", r -> page(r, mine(r, "originatorid", r.get("originatorid")), null));
        Server.on("api/approve/queryApprovepeoplelist", ApprovalMethods::queue);
        Server.on("api/approve/queryCarboncopylist", r -> page(r, ccOf(r.db(), r.get("carboncopyid")), r.get("carboncopyid")));
        Server.on("api/approve/queryApproveapplyInfos", r -> detail(r, null));
        Server.on("api/approve/queryApprovepeopleInfo", r -> detail(r, "approvers"));
        Server.on("api/approve/queryCarboncopyInfo", r -> detail(r, "carbons"));
        Server.on("api/approve/updateApproveapplys", ApprovalMethods::decide);
        Server.on("api/approve/transferApprove", ApprovalMethods::transfer);
        Server.on("api/invite/list", ApprovalMethods::invites);
        Server.on("api/invite/detail", r -> invite(r.db(), r.get("id")));
        Server.on("api/invite/update", ApprovalMethods::inviteUpdate);
        Server.on("api/company/applyfor", ApprovalMethods::applyFor);
        Server.on("api/company/queryWorkchangeOrder", ApprovalMethods::workchanges);
        Server.on("api/company/queryWorkchangeInfo", ApprovalMethods::workchange);
        Server.on("api/company/updateWorkchange", ApprovalMethods::updateWorkchange);
        Server.on("api/company/afdetail", ApprovalMethods::afdetail);
        Server.on("api/company/afagree", ApprovalMethods::afagree);
        Server.Handler badges = Server.METHODS.get("api/main/redpoint");
        Server.on("api/main/redpoint", r -> redpoints(r, badges));
    }

    static String now() {
        return LocalDateTime.now().format(AttendanceMethods.TIME);
    }

    static String name(Store db, String accountid) {
        return Store.str(db.find("accounts", accountid), "username");
    }

    static Object upload(Req r) {
        if (r.files().isEmpty()) return Server.fail(Server.ERROR, "没有文件");
        JsonObject a = new JsonObject();
        a.addProperty("id", r.keep(r.files().get(0)));
        r.db().add("approveAttachments", a);
        return a;
    }

    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static Object apply(Req r) {
        Store db = r.db();
        String type = r.get("approvetype", "");
        if (!type.matches("[01239]")) return Server.fail(Server.ERROR, "请选择审批类型");
        if (r.get("subject", "").trim().isEmpty()) return Server.fail(Server.ERROR, "请输入审批主题");
        if (!"9".equals(type) && r.get("starttime", "").isEmpty()) return Server.fail(Server.ERROR, "请选择开始时间");
        List<String> approvers = ids(r.get("peoperIds"));
        if (approvers.isEmpty()) return Server.fail(Server.ERROR, "请选择审批人");
        String me = r.get("originatorid", "");
        if (db.find("accounts", me) == null) return Server.fail(Server.ERROR, "账号不存在");
        JsonObject a = new JsonObject();
        a.addProperty("approvetype", type);
        for (String k : new String[]{"subject", "approveconent", "attendancetype", "companycode"}) a.addProperty(k, r.get(k, ""));
        a.addProperty("originatorid", me);
        a.addProperty("planstarttime", r.get("starttime", ""));
        a.addProperty("planendtime", r.get("endtime", ""));
        a.addProperty("createtime", now());
        a.addProperty("approvestate", "0");
        JsonArray closures = new JsonArray();
        for (String id : ids(r.get("closureids"))) if (db.find("approveAttachments", id) != null) closures.add(id);
        a.add("closures", closures);
        JsonArray people = new JsonArray();
        for (String id : approvers) people.add(step(id));
        a.add("approvers", people);
        JsonArray cc = new JsonArray();
        for (String id : ids(r.get("carbonIds"))) {
            JsonObject c = new JsonObject();
            c.addProperty("accountid", id);
            c.addProperty("status", 0);
            c.addProperty("seen", false);
            c.addProperty("aproveopinion", "");
            cc.add(c);
        }
        a.add("carbons", cc);
        db.add("approvals", a);
        a.addProperty("approvalnumber", "SP" + Store.str(a, "id"));
        return new JsonObject();
    }

    static JsonObject step(String accountid) {
        JsonObject p = new JsonObject();
        p.addProperty("accountid", accountid);
        p.addProperty("approvestate", "0");
        p.addProperty("aproveopinion", "");
        p.addProperty("approvedate", "");
        p.addProperty("seen", false);
        return p;
    }

    static List<JsonObject> entries(JsonObject a, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject entry(JsonObject a, String kind, String accountid) {
        for (JsonObject p : entries(a, kind)) if (accountid != null && accountid.equals(Store.str(p, "accountid"))) return p;
        return null;
    }

    /** The approver whose turn it is (the first still pending) while the request is open. */
    static JsonObject current(JsonObject a) {
        String s = Store.str(a, "approvestate");
        if (!"0".equals(s) && !"1".equals(s)) return null;
        for (JsonObject p : entries(a, "approvers")) if ("0".equals(Store.str(p, "approvestate"))) return p;
        return null;
    }

    static List<JsonObject> mine(Req r, String field, String value) {
        return r.db().where("approvals", field, value);
    }

    static List<JsonObject> ccOf(Store db, String accountid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.list("approvals")) {
            if (entry(e.getAsJsonObject(), "carbons", accountid) != null) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** My queue: approvestate "0" = waiting for me, "1" = handled by me. */
    static Object queue(Req r) {
        String me = r.get("peopleid", "");
        boolean pending = "0".equals(r.get("approvestate", "0"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.db().list("approvals")) {
            JsonObject a = e.getAsJsonObject(), cur = current(a), mine = entry(a, "approvers", me);
            if (pending ? cur != null && me.equals(Store.str(cur, "accountid"))
                    : mine != null && !"0".equals(Store.str(mine, "approvestate"))) out.add(a);
        }
        return page(r, out, pending ? me : null);
    }

    /** A page of list rows, newest first; isshow 1 = not yet seen by `viewer`. */
    static Object page(Req r, List<JsonObject> list, String viewer) {
        Store db = r.db();
        JsonArray rows = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject a = list.get(i), row = new JsonObject();
            for (String k : new String[]{"id", "subject", "createtime", "approvestate", "approvetype"}) row.add(k, a.get(k));
            row.addProperty("username", name(db, Store.str(a, "originatorid")));
            JsonObject seen = viewer == null ? null : entry(a, entry(a, "carbons", viewer) != null ? "carbons" : "approvers", viewer);
            row.addProperty("isshow", seen != null && !seen.get("seen").getAsBoolean() ? 1 : 0);
            rows.add(row);
        }
        return Server.page(rows, r.pageNo(), r.num("shownum", 10));
    }

    static Object detail(Req r, String kind) {
        Store db = r.db();
        JsonObject a = db.find("approvals", r.get("approveid", ""));
        if (a == null) return Server.fail(Server.ERROR, "审批不存在");
        if (kind != null) {
            JsonObject e = entry(a, kind, r.get("accountid"));
            if (e == null) return Server.fail(Server.ERROR, "无权查看");
            e.addProperty("seen", true);
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "approvalnumber", "approvetype", "subject", "approveconent", "createtime",
                "approvestate", "planstarttime", "planendtime"}) info.add(k, a.get(k));
        JsonObject origin = db.find("accounts", Store.str(a, "originatorid"));
        info.addProperty("userid", Store.str(a, "originatorid"));
        info.addProperty("username", Store.str(origin, "username"));
        info.addProperty("headimg", Store.str(origin, "headimg"));
        JsonObject cur = current(a);
        info.addProperty("currenname", cur == null ? "" : name(db, Store.str(cur, "accountid")));
        JsonArray people = new JsonArray();
        int sort = 0;
        for (JsonObject p : entries(a, "approvers")) {
            JsonObject o = p.deepCopy();
            o.remove("seen");
            JsonObject acc = db.find("accounts", Store.str(p, "accountid"));
            o.addProperty("username", Store.str(acc, "username"));
            o.addProperty("headimg", Store.str(acc, "headimg"));
            o.addProperty("sort", String.valueOf(++sort));
            people.add(o);
        }
        JsonArray cc = new JsonArray();
        for (JsonObject c : entries(a, "carbons")) {
            JsonObject acc = db.find("accounts", Store.str(c, "accountid")), o = new JsonObject();
            o.addProperty("username", Store.str(acc, "username"));
            o.addProperty("headimg", Store.str(acc, "headimg"));
            o.add("status", c.get("status"));
            cc.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("approveapplyInfoEntity", info);
        out.add("approvepeopleInfoEntities", people);
        out.add("approvenclosures", a.get("closures"));
        out.add("carboncopyInfoEntities", cc);
        return out;
    }

    /**
     * state "2": the originator revokes while open; "0"/"1": the approver whose turn it is agrees/rejects
     * (a CC reader's agree/reject is kept on the CC entry).
     */
    static Object decide(Req r) {
        Store db = r.db();
        JsonObject a = db.find("approvals", r.get("approveid", ""));
        if (a == null) return Server.fail(Server.ERROR, "审批不存在");
        String me = r.get("accountid", ""), state = r.get("state", ""), opinion = r.get("aproveopinion", "");
        String s = Store.str(a, "approvestate");
        boolean open = "0".equals(s) || "1".equals(s);
        if ("2".equals(state)) {
            if (!me.equals(Store.str(a, "originatorid"))) return Server.fail(Server.ERROR, "只能撤销自己的申请");
            if (!open) return Server.fail(Server.ERROR, "审批已结束");
            a.addProperty("approvestate", "4");
            return new JsonObject();
        }
        if (!"0".equals(state) && !"1".equals(state)) return Server.fail(Server.ERROR, "审批状态错误");
        JsonObject cur = current(a);
        if (cur != null && me.equals(Store.str(cur, "accountid"))) {
            cur.addProperty("approvestate", "0".equals(state) ? "1" : "2");
            cur.addProperty("aproveopinion", opinion);
            cur.addProperty("approvedate", now());
            if ("1".equals(state)) a.addProperty("approvestate", "3");
            else a.addProperty("approvestate", current(a) == null ? "2" : "1");
            if ("2".equals(Store.str(a, "approvestate")) && "3".equals(Store.str(a, "approvetype"))) makeUp(db, a);
            return new JsonObject();
        }
        JsonObject cc = entry(a, "carbons", me);
        if (cc == null) return Server.fail(Server.ERROR, open ? "还没轮到您审批" : "审批已结束");
        cc.addProperty("status", "0".equals(state) ? 1 : 2);
        cc.addProperty("aproveopinion", opinion);
        return new JsonObject();
    }

    /** A passed make-up request (补卡) stores the missing clock record, on time. */
    static void makeUp(Store db, JsonObject a) {
        String when = Store.str(a, "planstarttime"), atype = Store.str(a, "attendancetype"), who = Store.str(a, "originatorid");
        LocalDate day = LocalDate.parse(when.substring(0, 10));
        JsonObject old = AttendanceMethods.record(db, who, day, atype);
        if (old != null) db.list("clockRecords").remove(old);
        JsonObject rec = new JsonObject();
        rec.addProperty("accountid", who);
        rec.addProperty("companycode", Store.str(a, "companycode"));
        rec.addProperty("date", day.toString());
        rec.addProperty("clocktime", when);
        rec.addProperty("atype", atype);
        rec.addProperty("status", "0");
        rec.addProperty("legwork", "0");
        rec.addProperty("clocksite", "补卡");
        rec.addProperty("attendanceway", "2");
        db.add("clockRecords", rec);
    }

    static Object transfer(Req r) {
        Store db = r.db();
        JsonObject a = db.find("approvals", r.get("approveid", ""));
        if (a == null) return Server.fail(Server.ERROR, "审批不存在");
        JsonObject cur = current(a);
        String me = r.get("createid", ""), to = r.get("accountid", "");
        if (cur == null || !me.equals(Store.str(cur, "accountid"))) return Server.fail(Server.ERROR, "还没轮到您审批");
        if (db.find("accounts", to) == null || to.equals(me)) return Server.fail(Server.ERROR, "请选择其他转交人");
        cur.addProperty("approvestate", "5");
        cur.addProperty("aproveopinion", r.get("aproveopinion", ""));
        cur.addProperty("approvedate", now());
        JsonArray people = a.getAsJsonArray("approvers");
        JsonArray next = new JsonArray();
        for (JsonElement e : people) {
            next.add(e);
            if (e == cur) next.add(step(to));
        }
        a.add("approvers", next);
        a.addProperty("approvestate", "1");
        return new JsonObject();
    }

    /** The approvetype (0 leave, 1 trip, 2 out) of a passed request of this person covering the day, or null. */
    static String absence(Store db, String accountid, LocalDate day) {
        for (JsonObject a : db.where("approvals", "originatorid", accountid)) {
            String type = Store.str(a, "approvetype"), from = Store.str(a, "planstarttime"), to = Store.str(a, "planendtime");
            if (!"2".equals(Store.str(a, "approvestate")) || !type.matches("[012]") || from.length() < 10 || to.length() < 10) continue;
            if (!day.isBefore(LocalDate.parse(from.substring(0, 10))) && !day.isAfter(LocalDate.parse(to.substring(0, 10)))) return type;
        }
        return null;
    }

    /** The badges of the home/approval screens, with the approval counts computed: 00007 unseen waiting for me, 00008 unseen CC. */
    static Object redpoints(Req r, Server.Handler base) throws Exception {
        Object o = base == null ? new JsonArray() : base.handle(r);
        if (!(o instanceof JsonArray)) return o;
        String me = r.get("accountid", "");
        int waiting = 0, cc = 0;
        for (JsonElement e : r.db().list("approvals")) {
            JsonObject a = e.getAsJsonObject(), cur = current(a), c = entry(a, "carbons", me);
            if (cur != null && me.equals(Store.str(cur, "accountid")) && !cur.get("seen").getAsBoolean()) waiting++;
            if (c != null && !c.get("seen").getAsBoolean()) cc++;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : (JsonArray) o) {
            String key = Store.str(e.getAsJsonObject(), "key");
            if (!"00007".equals(key) && !"00008".equals(key) && !"0007".equals(key)) out.add(e);
        }
        Map<String, Integer> mine = new LinkedHashMap<>();
        mine.put("0007", waiting + cc);
        mine.put("00007", waiting);
        mine.put("00008", cc);
        for (Map.Entry<String, Integer> m : mine.entrySet()) {
            JsonObject b = new JsonObject();
            b.addProperty("key", m.getKey());
            b.addProperty("value", m.getValue());
            out.add(b);
        }
        return out;
    }

    // ---- employee join applications (认证管理)

    static Object invites(Req r) {
        List<JsonObject> out = new ArrayList<>();
        boolean pending = "0".equals(r.get("status", "0"));
        for (JsonObject i : r.db().where("inviteApplies", "companyCode", r.get("companyCode", ""))) {
            if (pending == "0".equals(Store.str(i, "status"))) out.add(i);
        }
        JsonArray rows = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) rows.add(out.get(i));
        return Server.page(rows, r.pageNo(), r.num("shownum", 10));
    }

    static Object invite(Store db, String id) {
        JsonObject i = db.find("inviteApplies", id);
        return i == null ? Server.fail(Server.ERROR, "申请不存在") : i;
    }

    static Object inviteUpdate(Req r) {
        JsonObject i = r.db().find("inviteApplies", r.get("id", ""));
        if (i == null) return Server.fail(Server.ERROR, "申请不存在");
        if (!"0".equals(Store.str(i, "status"))) return Server.fail(Server.ERROR, "申请已处理");
        String status = r.get("status", "");
        if (!"1".equals(status) && !"2".equals(status)) return Server.fail(Server.ERROR, "状态错误");
        i.addProperty("status", status);
        i.addProperty("aid", r.get("aid", ""));
        i.addProperty("updatetime", now());
        return "成功";
    }

    // ---- mobile office (work-change) requests and residency applications

    static Object applyFor(Req r) {
        Store db = r.db();
        JsonObject base = db.find("bases", "cloudCode", r.get("faceCloudCode", ""));
        if (base == null) return Server.fail(Server.ERROR, "基地不存在");
        if (r.get("stime", "").isEmpty() || r.get("etime", "").isEmpty()) return Server.fail(Server.ERROR, "请选择入驻时间");
        JsonObject acc = db.find("accounts", r.get("accountid", ""));
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        String code = Store.str(acc, "companyCode");
        JsonObject w = new JsonObject();
        w.addProperty("scompanycode", code);
        w.addProperty("scompanyname", Store.str(db.find("companies", "companyCode", code), "companyName"));
        w.addProperty("buildingcode", Store.str(base, "buildcode"));
        w.addProperty("buildingName", Store.str(base, "buildname"));
        w.addProperty("address", Store.str(base, "address"));
        w.addProperty("tcompanycode", Store.str(base, "companyCode"));
        w.addProperty("tcompanyname", Store.str(base, "cloudName"));
        w.addProperty("accids", Store.str(acc, "id"));
        w.addProperty("peoplenum", "1");
        w.addProperty("starttime", r.get("stime"));
        w.addProperty("endtime", r.get("etime"));
        w.addProperty("residentdemand", r.get("demand", ""));
        w.addProperty("createtime", now());
        w.addProperty("mobileno", Store.str(acc, "mobileno"));
        w.addProperty("targetstatus", "0");
        w.addProperty("targettime", "");
        w.addProperty("targetopinion", "");
        w.addProperty("targetaccid", "");
        db.add("workchanges", w);
        tellAdmins(db, Store.str(base, "companyCode"), "014", "您有新的移动办公申请", Store.str(acc, "username"), "id=" + Store.str(w, "id"));
        return new JsonObject();
    }

    /** A message to each admin of the company; MessageActivity opens its screen by the code and jumpparameter. */
    static void tellAdmins(Store db, String companyCode, String code, String text, String sender, String jump) {
        for (JsonObject a : db.where("accounts", "companyCode", companyCode)) {
            if ("1".equals(Store.str(a, "level"))) tell(db, Store.str(a, "id"), code, text, sender, jump);
        }
    }

    static void tell(Store db, String accountid, String code, String text, String sender, String jump) {
        JsonObject m = new JsonObject();
        m.addProperty("accountid", accountid);
        m.addProperty("messagecode", code);
        m.addProperty("messagename", "申请");
        m.addProperty("messagecontent", text);
        m.addProperty("createtime", now());
        m.addProperty("sender", sender);
        m.addProperty("isread", "0");
        m.addProperty("jumpparameter", jump);
        db.add("messages", m);
    }

    /** My company's requests grouped by the building applied to. */
    static Object workchanges(Req r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject w : r.db().where("workchanges", "scompanycode", r.get("companycode", ""))) {
            String b = Store.str(w, "buildingcode");
            JsonObject g = groups.get(b);
            if (g == null) {
                groups.put(b, g = new JsonObject());
                g.addProperty("buildcode", b);
                g.addProperty("buildname", Store.str(w, "buildingName"));
                g.add("alist", new JsonArray());
            }
            g.getAsJsonArray("alist").add(w);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return out;
    }

    static Object workchange(Req r) {
        Store db = r.db();
        JsonObject w = db.find("workchanges", r.get("id", ""));
        if (w == null) return Server.fail(Server.ERROR, "申请不存在");
        JsonArray people = new JsonArray();
        for (String id : ids(Store.str(w, "accids"))) {
            JsonObject a = db.find("accounts", id), p = new JsonObject();
            if (a == null) continue;
            p.addProperty("uid", id);
            p.addProperty("uname", Store.str(a, "username"));
            p.addProperty("umobileno", Store.str(a, "mobileno"));
            p.addProperty("headimg", Store.str(a, "headimg"));
            people.add(p);
        }
        JsonObject info = w.deepCopy();
        String mgr = Store.str(w, "targetaccid");
        info.addProperty("managername", mgr == null || mgr.isEmpty() ? "" : name(db, mgr));
        JsonObject out = new JsonObject();
        out.add("workchangeInfo", info);
        out.add("accounts", people);
        return out;
    }

    static Object updateWorkchange(Req r) {
        JsonObject w = r.db().find("workchanges", r.get("id", ""));
        if (w == null) return Server.fail(Server.ERROR, "申请不存在");
        if (!"0".equals(Store.str(w, "targetstatus"))) return Server.fail(Server.ERROR, "申请已处理");
        String status = r.get("targetstatus", "");
        if (!"1".equals(status) && !"2".equals(status)) return Server.fail(Server.ERROR, "状态错误");
        w.addProperty("targetstatus", status);
        w.addProperty("targetopinion", r.get("targetopinion", ""));
        w.addProperty("targetaccid", r.get("targetaccid", ""));
        w.addProperty("targettime", now());
        return new JsonObject();
    }

    static Object afdetail(Req r) {
        Store db = r.db();
        JsonObject j = db.find("residencyApplies", r.get("joinid", ""));
        if (j == null) return Server.fail(Server.ERROR, "申请不存在");
        JsonObject out = j.deepCopy();
        JsonArray people = new JsonArray();
        for (String id : ids(Store.str(j, "accids"))) {
            JsonObject a = db.find("accounts", id), p = new JsonObject();
            if (a == null) continue;
            p.addProperty("uname", Store.str(a, "username"));
            p.addProperty("umobileno", Store.str(a, "mobileno"));
            people.add(p);
        }
        out.add("acclist", people);
        return out;
    }

    /** status "1" agrees (stored 3), "2" refuses (stored 2), while the application awaits a decision (1). */
    static Object afagree(Req r) {
        JsonObject j = r.db().find("residencyApplies", r.get("joinid", ""));
        if (j == null) return Server.fail(Server.ERROR, "申请不存在");
        if (!"1".equals(Store.str(j, "status"))) return Server.fail(Server.ERROR, "申请已处理");
        String status = r.get("status", "");
        if (!"1".equals(status) && !"2".equals(status)) return Server.fail(Server.ERROR, "状态错误");
        j.addProperty("status", "1".equals(status) ? "3" : "2");
        j.addProperty("refuse", r.get("refuse", ""));
        j.addProperty("updatetime", now());
        for (String id : ids(Store.str(j, "accids"))) tell(r.db(), id, "017", "您的入驻申请已处理", name(r.db(), r.get("accountid", "")), "joinid=" + Store.str(j, "id"));
        return new JsonObject();
    }
}
