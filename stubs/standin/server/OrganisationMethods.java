// Stand-in server: methods of the organisation area (directory, departments, managers and permissions, company profile).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class OrganisationMethods {

    static final String[] GROUPS = {"管理员", "职能购买", "办公用品企业月结", "商务消费企业月结", "供应管理"};
    static final int MAX_MANAGERS = 5;

    static void register() {
        Server.on("api/account/queryAllByCode", OrganisationMethods::directory);
        Server.on("api/account/queryAccByCode", r -> members(r.db(), r.first("companyCode", "companycode"), "0"));
        Server.on("api/account/queryAccByDep", r -> members(r.db(), r.first("companycode", "companyCode"), r.get("depid")));
        Server.on("api/account/updataDepByAccid", r -> moveTo(r.db(), ids(r.get("ids")), "0"));
        Server.on("api/account/queryUserInfoById", OrganisationMethods::userInfo);
        Server.on("api/department/addDepartment", OrganisationMethods::addDepartment);
        Server.on("api/department/updateDepartment", OrganisationMethods::updateDepartment);
        Server.on("api/department/delDepartment", OrganisationMethods::delDepartment);
        Server.on("m.public.queryManagerauthorityList", OrganisationMethods::authorityList);
        Server.on("m.public.queryManagerType", r -> Store.array(r.db().where("permissionTypes", "permngroup", 0)));
        Server.on("m.public.addManagerauthority", r -> setManager(r, true));
        Server.on("m.public.updateManagerByAddMan", r -> setManager(r, false));
        Server.on("m.public.delManagerByAcc", OrganisationMethods::delManagers);
        Server.on("m.public.updateManagerauthorityAddAcc", OrganisationMethods::setHolders);
        Server.on("m.public.updateAdmin", OrganisationMethods::updateAdmin);
        Server.on("api/company/locinfo", OrganisationMethods::companyInfo);
        Server.on("api/company/update", OrganisationMethods::updateCompany);
        Server.on("api/company/logo", OrganisationMethods::companyLogo);
        Server.on("m.company.relevance", OrganisationMethods::relevance);
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static String dep(JsonObject a) {
        String d = Store.str(a, "departmentid");
        return d == null || d.isEmpty() ? "0" : d;
    }

    static JsonObject member(JsonObject a) {
        JsonObject m = new JsonObject();
        m.addProperty("accid", Store.str(a, "id"));
        m.addProperty("username", Store.str(a, "username"));
        m.addProperty("occupationname", Store.str(a, "occupationname"));
        m.addProperty("headimg", Store.str(a, "headimg"));
        return m;
    }

    /** Accounts of the company in department depid ("0": without one). */
    static JsonArray members(Store db, String companyCode, String depid) {
        JsonArray out = new JsonArray();
        for (JsonObject a : db.where("accounts", "companyCode", companyCode)) {
            if (dep(a).equals(depid)) out.add(member(a));
        }
        return out;
    }

    static Object directory(Req r) {
        Store db = r.db();
        String code = r.first("companyCode", "companycode");
        if (db.find("companies", "companyCode", code) == null) return Server.fail(Server.ERROR, "企业编码不存在");
        JsonArray out = new JsonArray();
        for (JsonObject d : db.where("departments", "companyCode", code)) {
            JsonObject g = new JsonObject();
            g.addProperty("dname", Store.str(d, "depname"));
            g.addProperty("dip", Store.str(d, "id"));
            g.add("alist", members(db, code, Store.str(d, "id")));
            out.add(g);
        }
        JsonArray none = members(db, code, "0");
        if (none.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("dname", "nodepname");
            g.addProperty("dip", "");
            g.add("alist", none);
            out.add(g);
        }
        return out;
    }

    static JsonObject moveTo(Store db, List<String> accids, String depid) {
        for (String id : accids) {
            JsonObject a = db.find("accounts", id);
            if (a != null) a.addProperty("departmentid", Integer.parseInt(depid));
        }
        return new JsonObject();
    }

    static Object userInfo(Req r) {
        Store db = r.db();
        JsonObject a = db.find("accounts", r.get("id", ""));
        if (a == null) return Server.fail(Server.ERROR, "账号不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(Store.str(a, "id")));
        for (String k : new String[]{"username", "mail", "mobileno", "occupationname", "headimg"}) o.addProperty(k, Store.str(a, k));
        o.addProperty("departmentid", dep(a));
        JsonObject d = db.find("departments", dep(a));
        o.addProperty("depname", d == null ? "" : Store.str(d, "depname"));
        return o;
    }

    static Object addDepartment(Req r) {
        Store db = r.db();
        String name = r.get("depname", "").trim(), code = r.get("companycode", "");
        if (name.isEmpty()) return Server.fail(Server.ERROR, "部门名称不能为空");
        if (db.find("companies", "companyCode", code) == null) return Server.fail(Server.ERROR, "企业编码不存在");
        for (JsonObject d : db.where("departments", "companyCode", code)) {
            if (name.equals(Store.str(d, "depname"))) return Server.fail(Server.ERROR, "部门已存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("depname", name);
        d.addProperty("companyCode", code);
        db.add("departments", d);
        return moveTo(db, ids(r.get("ids")), Store.str(d, "id"));
    }

    static Object updateDepartment(Req r) {
        Store db = r.db();
        JsonObject d = db.find("departments", r.get("depid", ""));
        String name = r.get("depname", "").trim();
        if (d == null) return Server.fail(Server.ERROR, "部门不存在");
        if (name.isEmpty()) return Server.fail(Server.ERROR, "部门名称不能为空");
        d.addProperty("depname", name);
        String depid = Store.str(d, "id");
        List<String> keep = ids(r.get("ids"));
        for (JsonObject a : db.where("accounts", "companyCode", Store.str(d, "companyCode"))) {
            if (dep(a).equals(depid) && !keep.contains(Store.str(a, "id"))) a.addProperty("departmentid", 0);
        }
        return moveTo(db, keep, depid);
    }

    static Object delDepartment(Req r) {
        Store db = r.db();
        String id = r.get("id", "");
        if (!db.remove("departments", id)) return Server.fail(Server.ERROR, "部门不存在");
        for (JsonElement e : db.list("accounts")) {
            if (dep(e.getAsJsonObject()).equals(id)) e.getAsJsonObject().addProperty("departmentid", 0);
        }
        return new JsonObject();
    }

    static JsonObject type(Store db, String permissionid) {
        return db.find("permissionTypes", "permissionid", permissionid);
    }

    /** Accounts of the company holding permissions of group g, each with the permissions it holds there. */
    static JsonArray holders(Store db, String code, int g) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject au : db.where("authorities", "companyCode", code)) {
            JsonObject t = type(db, Store.str(au, "permissionid"));
            if (t != null && t.get("permngroup").getAsInt() == g) seen.add(Store.str(au, "accountid"));
        }
        for (String accid : seen) {
            JsonObject a = db.find("accounts", accid);
            if (a == null) continue;
            JsonObject m = new JsonObject();
            m.addProperty("accountid", accid);
            m.addProperty("name", Store.str(a, "username"));
            m.addProperty("headimg", Store.str(a, "headimg"));
            JsonArray clist = new JsonArray();
            for (JsonObject au : db.where("authorities", "accountid", accid)) {
                JsonObject t = type(db, Store.str(au, "permissionid"));
                if (t == null || t.get("permngroup").getAsInt() != g || !code.equals(Store.str(au, "companyCode"))) continue;
                JsonObject p = new JsonObject();
                p.addProperty("permissionid", Store.str(t, "permissionid"));
                p.addProperty("permissionname", Store.str(t, "permissionname"));
                clist.add(p);
            }
            m.add("clist", clist);
            out.add(m);
        }
        return out;
    }

    static Object authorityList(Req r) {
        JsonObject o = new JsonObject();
        for (int g = 0; g < GROUPS.length; g++) o.add(String.valueOf(g), holders(r.db(), r.get("companycode", ""), g));
        return o;
    }

    /** Drops the authorities of accid in group g (all groups when g < 0) for this company. */
    static void drop(Store db, String code, String accid, int g) {
        for (JsonObject au : db.where("authorities", "accountid", accid)) {
            JsonObject t = type(db, Store.str(au, "permissionid"));
            if (code.equals(Store.str(au, "companyCode")) && (g < 0 || t != null && t.get("permngroup").getAsInt() == g)) {
                db.list("authorities").remove(au);
            }
        }
    }

    static void grant(Store db, String code, String accid, String permissionid) {
        JsonObject au = new JsonObject();
        au.addProperty("companyCode", code);
        au.addProperty("accountid", accid);
        au.addProperty("permissionid", permissionid);
        db.list("authorities").add(au);
    }

    static Object setManager(Req r, boolean adding) {
        Store db = r.db();
        String code = r.get("companycode", ""), accid = r.get("accountId", "");
        List<String> newids = ids(r.get("newids"));
        if (db.find("accounts", accid) == null) return Server.fail(Server.ERROR, "账号不存在");
        if (newids.isEmpty()) return Server.fail(Server.ERROR, "请选择权限");
        for (String id : newids) {
            JsonObject t = type(db, id);
            if (t == null || t.get("permngroup").getAsInt() != 0) return Server.fail(Server.ERROR, "权限不存在");
        }
        if (adding && holders(db, code, 0).size() >= MAX_MANAGERS) return Server.fail(Server.ERROR, "管理员已满");
        drop(db, code, accid, 0);
        for (String id : newids) grant(db, code, accid, id);
        return new JsonObject();
    }

    static Object delManagers(Req r) {
        Store db = r.db();
        JsonObject op = db.find("accounts", r.get("operator", ""));
        if (op == null) return Server.fail(Server.ERROR, "账号不存在");
        for (String accid : ids(r.get("accountIds"))) drop(db, Store.str(op, "companyCode"), accid, 0);
        return new JsonObject();
    }

    static Object setHolders(Req r) {
        Store db = r.db();
        String code = r.get("companycode", ""), pid = r.get("permissionid", "");
        if (type(db, pid) == null) return Server.fail(Server.ERROR, "权限不存在");
        for (JsonObject au : db.where("authorities", "permissionid", pid)) {
            if (code.equals(Store.str(au, "companyCode"))) db.list("authorities").remove(au);
        }
        for (String accid : new LinkedHashSet<>(ids(r.get("newids")))) grant(db, code, accid, pid);
        return new JsonObject();
    }

    static Object updateAdmin(Req r) {
        Store db = r.db();
        JsonObject before = db.find("accounts", r.get("beforeAccid", "")), now = db.find("accounts", r.get("nowAccid", ""));
        if (before == null || now == null) return Server.fail(Server.ERROR, "账号不存在");
        if (!"1".equals(Store.str(before, "level"))) return Server.fail(Server.ERROR, "没有管理权限");
        String code = Store.str(before, "companyCode");
        if (!code.equals(Store.str(now, "companyCode"))) return Server.fail(Server.ERROR, "不是本企业员工");
        now.addProperty("level", "1");
        now.addProperty("rolename", Store.str(before, "rolename"));
        before.addProperty("level", "2");
        before.addProperty("rolename", "员工");
        db.find("companies", "companyCode", code).addProperty("companyOwner", Store.str(now, "username"));
        return new JsonObject();
    }

    static Object companyInfo(Req r) {
        Store db = r.db();
        JsonObject c = db.find("companies", "companyCode", r.get("companycode", ""));
        if (c == null) return Server.fail(Server.ERROR, "企业不存在");
        JsonObject park = db.obj("park");
        JsonObject o = new JsonObject();
        o.addProperty("companyname", Store.str(c, "companyName"));
        o.addProperty("address", c.has("address") ? Store.str(c, "address")
                : Store.str(park, "buildingName") + Store.str(c, "louceng") + "层" + Store.str(c, "roomNumber"));
        o.addProperty("servedtype", c.has("servedtype") ? Store.str(c, "servedtype") : "");
        o.addProperty("introduce", Store.str(c, "introduce"));
        o.addProperty("logo", Store.str(c, "logo"));
        return o;
    }

    static Object updateCompany(Req r) {
        JsonObject c = r.db().find("companies", "companyCode", r.get("companycode", ""));
        if (c == null) return Server.fail(Server.ERROR, "企业不存在");
        c.addProperty("servedtype", r.get("servedtype", ""));
        c.addProperty("introduce", r.get("introduce", ""));
        return "更新成功";
    }

    static Object companyLogo(Req r) {
        JsonObject c = r.db().find("companies", "companyCode", r.get("companycode", ""));
        if (c == null) return Server.fail(Server.ERROR, "企业不存在");
        if (r.files().isEmpty()) return Server.fail(Server.ERROR, "请选择图片");
        String url = r.fileUrl(r.keep(r.files().get(0)));
        c.addProperty("logo", url);
        return url;
    }

    /** The other companies of the park, each in the building of its base (older envelope under "date", read raw by the app). */
    static Object relevance(Req r) {
        Store db = r.db();
        String code = r.get("companycode", "");
        if (db.find("companies", "companyCode", code) == null) return Server.oldFail("0", "企业不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : db.list("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (code.equals(Store.str(c, "companyCode"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("companyName", Store.str(c, "companyName"));
            o.addProperty("buildingName", Store.str(ProfileMethods.baseOf(db, Store.str(c, "companyCode")), "buildname"));
            o.addProperty("parentid", c.has("parentid") ? Store.str(c, "parentid") : "0");
            o.addProperty("companyCode", Store.str(c, "companyCode"));
            out.add(o);
        }
        Server.Reply reply = Server.old(out);
        reply.json.addProperty("code", "0000");
        return reply;
    }
}
