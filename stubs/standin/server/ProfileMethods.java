// Stand-in server: methods of the account screens (messages, logout, password change, personal info and avatar, invitation, join applications).
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ProfileMethods {

    static void register() {
        Server.on("api/msg/list", ProfileMethods::messages);
        Server.on("api/msg/read", ProfileMethods::read);
        Server.on("api/acc/logout", ProfileMethods::logout);
        Server.on("api/acc/updatePWD", ProfileMethods::password);
        Server.on("api/account/updataAccountInfo", ProfileMethods::updateInfo);
        Server.on("api/account/updateAccById", ProfileMethods::avatar);
        Server.on("m.acc.getinvite", ProfileMethods::invite);
        Server.on("api/invite/applyJoinYun", ProfileMethods::applyJoin);
        // A base named by its building or company code (callers without a cloud code) is resolved here.
        Server.Handler applyFor = Server.METHODS.get("api/company/applyfor");
        if (applyFor != null) Server.on("api/company/applyfor", r -> applyFor.handle(base(r)));
    }

    /** The account's messages, newest first, one page. */
    static Object messages(Req r) {
        List<JsonObject> mine = new ArrayList<>(r.db().where("messages", "accountid", r.get("accountid", "")));
        mine.sort((a, b) -> String.valueOf(Store.str(b, "createtime")).compareTo(String.valueOf(Store.str(a, "createtime"))));
        return r.page(Store.array(mine));
    }

    static Object read(Req r) {
        for (String id : OrganisationMethods.ids(r.get("mids"))) {
            JsonObject m = r.db().find("messages", id);
            if (m == null) return Server.fail(Server.ERROR, "消息不存在");
            m.addProperty("isread", "1");
        }
        return new JsonObject();
    }

    /** Drops the tickets issued to the account. */
    static Object logout(Req r) {
        JsonObject acc = r.db().find("accounts", r.get("accountid", ""));
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        r.tokens().values().removeIf(v -> v.equals(Store.str(acc, "id")));
        return new JsonObject();
    }

    static Object password(Req r) {
        JsonObject acc = r.db().find("accounts", r.get("accountid", ""));
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        if (!r.get("oldpassword", "").equals(Store.str(acc, "password"))) return Server.fail(Server.ERROR, "原密码错误");
        if (r.get("password", "").isEmpty()) return Server.fail(Server.ERROR, "新密码不能为空");
        acc.addProperty("password", r.get("password"));
        return new JsonObject();
    }

    static Object updateInfo(Req r) {
        JsonObject acc = r.db().find("accounts", r.get("id", ""));
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        if (r.has("username")) {
            if (r.get("username").trim().isEmpty()) return Server.fail(Server.ERROR, "姓名不能为空");
            acc.addProperty("username", r.get("username").trim());
            acc.addProperty("showname", r.get("username").trim());
        }
        if (r.has("mail")) acc.addProperty("mail", r.get("mail").trim());
        return "更新成功";
    }

    static Object avatar(Req r) {
        JsonObject acc = r.db().find("accounts", r.get("accid", ""));
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        if (r.files().isEmpty()) return Server.fail(Server.ERROR, "没有文件");
        String url = r.fileUrl(r.keep(r.files().get(0)));
        acc.addProperty("headimg", url);
        return url;
    }

    static Object invite(Req r) {
        JsonObject acc = r.db().find("accounts", r.get("accountid", ""));
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        JsonObject o = new JsonObject();
        o.addProperty("url", r.serverUrl() + "/invite?companycode=" + Store.str(acc, "companyCode") + "&inviter=" + Store.str(acc, "id"));
        return o;
    }

    /** A company asks to join the park: stored as a residency application (status 1, awaiting) the park's base manager decides. */
    static Object applyJoin(Req r) {
        Store db = r.db();
        JsonObject a = new JsonObject();
        for (String k : new String[]{"mobileno", "username", "companyname", "addressname"}) {
            String v = r.get(k, "").trim();
            if (v.isEmpty()) return Server.fail(Server.ERROR, "请填写完整信息");
            a.addProperty(k.equals("addressname") ? "address" : k, v);
        }
        for (String k : new String[]{"organization", "starttime", "endtime", "remark", "updatetime"}) a.addProperty(k, "");
        a.addProperty("createtime", ApprovalMethods.now());
        a.addProperty("status", "1");
        a.addProperty("accids", r.account() == null ? "" : Store.str(r.account(), "id"));
        db.add("residencyApplies", a);
        JsonObject park = db.find("bases", "cloudCode", Store.str(db.obj("park"), "cloudCode"));
        ApprovalMethods.tellAdmins(db, Store.str(park, "companyCode"), "016", "您有新的入驻申请", Store.str(a, "username"), "joinid=" + Store.str(a, "id"));
        return new JsonObject();
    }

    /** The base a company sits in: the one it holds, else the base of the park's building. */
    static JsonObject baseOf(Store db, String companyCode) {
        JsonObject b = db.find("bases", "companyCode", companyCode);
        return b != null ? b : db.find("bases", "buildcode", Store.str(db.obj("park"), "buildingCode"));
    }

    static Req base(Req r) {
        if (r.db().find("bases", "cloudCode", r.get("faceCloudCode", "")) != null) return r;
        String code = r.get("buildcode", "");
        JsonObject b = r.db().find("bases", "buildcode", code);
        if (b == null && r.db().find("companies", "companyCode", code) != null) b = baseOf(r.db(), code);
        if (b != null) {
            List<String> v = new ArrayList<>();
            v.add(Store.str(b, "cloudCode"));
            r.fields().put("faceCloudCode", v);
        }
        return r;
    }
}
