// Stand-in server: methods of the start and login chain (login, ticket, menu, Kingdee ticket and token).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

public final class LoginMethods {

    static void register() {
        Server.on("api/acc/vipLogin", LoginMethods::vipLogin);
        Server.on("api/user/getticket", LoginMethods::ticket);
        Server.on("api/menu/list", LoginMethods::menu);
        Server.on("api/kingdee/ticket", LoginMethods::kingdeeTicket);
        Server.on("api/kingdee/accesstoken", LoginMethods::kingdeeToken);
    }

    static Object vipLogin(Req r) {
        Store db = r.db();
        String code = r.get("companycode", ""), mobile = r.get("mobileno", "");
        if (db.find("companies", "companyCode", code) == null) return Server.fail(Server.ERROR, "企业编码不存在");
        JsonObject acc = account(db, mobile, code);
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        if (!r.get("password", "").equals(Store.str(acc, "password"))) return Server.fail(Server.ERROR, "密码错误");
        return loginData(db, acc);
    }

    /** The login bean {account, company} the app keeps (EnterpriseEmployeeLoginBean). */
    public static JsonObject loginData(Store db, JsonObject acc) {
        JsonObject a = acc.deepCopy();
        a.remove("password");
        JsonObject dep = db.find("departments", Store.str(acc, "departmentid"));
        if (dep != null) a.addProperty("departmentname", Store.str(dep, "depname"));
        JsonObject c = db.find("companies", "companyCode", Store.str(acc, "companyCode")).deepCopy();
        for (String k : new String[]{"cloudCode", "cloudName", "buildingCode", "buildingName"}) {
            if (!c.has(k)) c.add(k, db.obj("park").get(k));
        }
        if (c.has("id")) c.add("companyid", c.get("id"));
        JsonObject o = new JsonObject();
        o.add("account", a);
        o.add("company", c);
        return o;
    }

    static JsonObject account(Store db, String mobile, String companyCode) {
        for (JsonObject a : db.where("accounts", "mobileno", mobile)) {
            if (companyCode == null || companyCode.equals(Store.str(a, "companyCode"))) return a;
        }
        return null;
    }

    static Object ticket(Req r) {
        JsonObject acc = account(r.db(), r.get("userCode", ""), r.first("companyCode"));
        if (acc == null) return Server.fail(Server.ERROR, "用户不存在");
        String t = "T" + Store.str(acc, "id") + "-" + System.nanoTime();
        r.tokens().put(t, Store.str(acc, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("ticket", t);
        return o;
    }

    static Object menu(Req r) {
        JsonArray m = r.db().list("menu").deepCopy();
        fill(m, Store.str(r.db().find("accounts", r.get("accountid", "")), "level"));
        return m;
    }

    /**
     * Fills the fields every menu node carries: show, sort, isnative, jumpurl, menuicon, childMenu. show is "false"
     * where the node's "levels" (the staff levels that may see it, e.g. "1,2") leave out the caller's level.
     */
    static void fill(JsonArray nodes, String level) {
        int i = 0;
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            i++;
            if (!n.has("show")) n.addProperty("show", String.valueOf(!n.has("levels") || Arrays.asList(Store.str(n, "levels").split(",")).contains(level)));
            if (!n.has("sort")) n.addProperty("sort", String.valueOf(i));
            if (!n.has("isnative")) n.addProperty("isnative", "1");
            if (!n.has("jumpurl")) n.addProperty("jumpurl", "");
            if (!n.has("menuicon")) n.addProperty("menuicon", "");
            if (!n.has("childMenu")) n.add("childMenu", new JsonArray());
            fill(n.getAsJsonArray("childMenu"), level);
        }
    }

    static Object kingdeeTicket(Req r) {
        String t = "K" + r.get("cloudCode", "") + "-" + System.nanoTime();
        r.tokens().put(t, "kticket");
        JsonObject o = new JsonObject();
        o.addProperty("ticket", t);
        return o;
    }

    static Object kingdeeToken(Req r) {
        if (!"kticket".equals(r.tokens().get(r.get("kticket", "")))) return Server.fail(Server.ERROR, "金蝶票据无效");
        String t = "AT" + r.get("username", "") + "-" + System.nanoTime();
        r.tokens().put(t, "kingdee");
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t);
        return o;
    }
}
