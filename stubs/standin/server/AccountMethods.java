// Stand-in server: methods of the account screens (personal login, registration, password reset) and the Home tab.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

public final class AccountMethods {

    static void register() {
        Server.on("api/acc/login", AccountMethods::login);
        Server.on("m.acc.exist", r -> byMobile(r) != null ? Server.oldFail("1", "手机号已存在") : Server.oldFail("-1", "手机号未注册"));
        Server.on("m.public.addVerification", r -> Server.old(sendCode(r)));
        Server.on("api/sms/addVerification", AccountMethods::sendCode);
        Server.on("m.acc.register", AccountMethods::register);
        Server.on("api/acc/lookPWD", AccountMethods::lookPassword);
        Server.on("api/banner/querybanner", r -> r.db().list("banners"));
        Server.on("api/msg/redpoint", AccountMethods::unread);
        Server.on("api/main/redpoint", AccountMethods::redpoints);
    }

    static JsonObject byMobile(Req r) {
        return r.db().find("accounts", "mobileno", r.first("mobileno", "mobileNo"));
    }

    /** Login data of an account; one without a company gets the park in its place. */
    static JsonObject loginData(Store db, JsonObject acc) {
        if (Store.str(acc, "companyCode") != null) return LoginMethods.loginData(db, acc);
        JsonObject a = acc.deepCopy();
        a.remove("password");
        JsonObject c = db.obj("park").deepCopy();
        c.remove("floors");
        c.addProperty("ctype", "0");
        JsonObject o = new JsonObject();
        o.add("account", a);
        o.add("company", c);
        return o;
    }

    static Object login(Req r) {
        JsonObject acc = byMobile(r);
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        if (!r.get("password", "").equals(Store.str(acc, "password"))) return Server.fail(Server.ERROR, "密码错误");
        return loginData(r.db(), acc);
    }

    /** Keeps a new six-digit code for the number (collection "sms"). */
    static Object sendCode(Req r) {
        String mobile = r.first("mobileno", "mobileNo");
        if (mobile == null || mobile.isEmpty()) return Server.fail(Server.ERROR, "手机号不能为空");
        JsonObject rec = r.db().find("sms", "mobileno", mobile);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("mobileno", mobile);
            r.db().add("sms", rec);
        }
        rec.addProperty("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        return new JsonObject();
    }

    static boolean codeOk(Req r, String field) {
        JsonObject rec = r.db().find("sms", "mobileno", r.first("mobileno", "mobileNo"));
        return rec != null && Store.str(rec, "code").equals(r.get(field, ""));
    }

    static Object register(Req r) {
        if (byMobile(r) != null) return Server.oldFail("0", "手机号已存在");
        if (!codeOk(r, "VCode")) return Server.oldFail("0", "验证码错误");
        String mobile = r.get("mobileno");
        JsonObject acc = new JsonObject();
        acc.addProperty("mobileno", mobile);
        acc.addProperty("password", r.get("password", ""));
        acc.addProperty("username", mobile);
        acc.addProperty("showname", mobile);
        acc.addProperty("level", "0");
        acc.addProperty("rolename", "个人用户");
        acc.addProperty("headimg", "");
        r.db().add("accounts", acc);
        return Server.old(loginData(r.db(), acc));
    }

    static Object lookPassword(Req r) {
        JsonObject acc = byMobile(r);
        if (acc == null) return Server.fail(Server.ERROR, "账号不存在");
        if (!codeOk(r, "verCode")) return Server.fail(Server.ERROR, "验证码错误");
        acc.addProperty("password", r.get("password", ""));
        return new JsonObject();
    }

    static Object unread(Req r) {
        int n = 0;
        for (JsonElement e : r.db().list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (r.get("accountid", "").equals(Store.str(m, "accountid")) && "0".equals(Store.str(m, "isread"))) n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("num", n);
        return o;
    }

    /** The badges of the Home modules, all 0 here; the areas that keep those records fill in their counts. */
    static Object redpoints(Req r) {
        JsonArray out = new JsonArray();
        for (String key : new String[]{"0004", "0013", "0012", "0007", "0011"}) {
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("value", 0);
            out.add(o);
        }
        return out;
    }
}
