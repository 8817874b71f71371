// Stand-in server: methods of commerce (merchants, orders and their states, payment, merchant centre, service providers).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CommerceMethods {

    /** WeChat's verdict on a prepay: unpaid here; only test code may set it. */
    public static boolean wechatPaid;

    static void register() {
        Server.on("api/business/swlist", r -> r.db().list("merchants"));
        Server.on("api/business/swdetail", CommerceMethods::shop);
        Server.on("api/order/create", CommerceMethods::create);
        Server.on("m/order/payOrder", CommerceMethods::payOrder);
        Server.on("m/order/payquery", CommerceMethods::payQuery);
        Server.on("api/order/acc", r -> orderPage(r, "acc"));
        Server.on("api/order/company", r -> orderPage(r, "company"));
        Server.on("m.order.monthmoney", CommerceMethods::monthBills);
        Server.on("api/order/detail", r -> detail(own(r)));
        Server.on("api/order/merdetail", r -> detail(merchantOrder(r)));
        Server.on("api/order/wjdetail", r -> detail(merchantOrder(r)));
        Server.on("api/order/cancel", CommerceMethods::cancel);
        Server.on("api/order/sure", CommerceMethods::sure);
        Server.on("api/order/merlist", CommerceMethods::merList);
        Server.on("api/order/consume", CommerceMethods::consume);
        Server.on("api/order/deliver", CommerceMethods::deliver);
        Server.on("api/company/merinfo", r -> merchant(r));
        Server.on("api/company/merinfoupdate", CommerceMethods::merUpdate);
        Server.on("api/company/funinfo", r -> provider(r.db(), code(r)));
        Server.on("api/company/funinfoupdate", CommerceMethods::funUpdate);
        Server.on("api/company/funlist", CommerceMethods::funList);
        Server.on("api/function/list", r -> providers(r.db()));
        Server.on("api/function/companyInfo", r -> provider(r.db(), r.get("companycode")));
        Server.on("api/function/typelist", r -> r.db().list("serviceTypes"));
        Server.on("api/function/add", CommerceMethods::demandAdd);
        Server.on("api/function/detail", CommerceMethods::demandDetail);
        Server.on("api/function/update", CommerceMethods::demandUpdate);
    }

    /** A reply without data of its own (the app reads it as an empty bean). */
    static JsonObject done(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String code(Req r) {
        JsonObject c = r.company();
        return c == null ? r.first("companycode", "companyCode") : Store.str(c, "companyCode");
    }

    static String money(BigDecimal b) {
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static BigDecimal dec(JsonObject o, String f) {
        String s = Store.str(o, f);
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static JsonObject record(String name, String type) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("recordtype", type);
        t.addProperty("date", now());
        return t;
    }

    // ---- merchants

    static Object shop(Req r) {
        JsonObject m = r.db().find("merchants", "suppliercode", r.get("companycode"));
        if (m == null) return Server.fail(Server.ERROR, "商家不存在");
        JsonObject o = new JsonObject();
        o.add("info", m);
        o.add("list", Store.array(r.db().where("shopProducts", "suppliercode", Store.str(m, "suppliercode"))));
        return o;
    }

    static Object merchant(Req r) {
        JsonObject m = r.db().find("merchants", "suppliercode", code(r));
        return m == null ? Server.fail(Server.ERROR, "不是商家") : m;
    }

    static Object merUpdate(Req r) {
        JsonObject m = r.db().find("merchants", "suppliercode", code(r));
        if (m == null) return Server.fail(Server.ERROR, "不是商家");
        for (String f : new String[]{"status", "servicemode", "introduce", "remind", "linkman", "phone", "address"}) {
            if (r.has(f)) m.addProperty(f, r.get(f));
        }
        if (r.has("newimageurls")) {
            StringBuilder b = new StringBuilder();
            for (String p : r.get("newimageurls").split("\\|")) {
                if (p.isEmpty()) continue;
                String u = p.startsWith("image/") ? p.substring(6) : p;
                b.append(b.length() > 0 ? "|" : "").append(u.startsWith("http") ? u : r.serverUrl() + "/image/" + u);
            }
            m.addProperty("imageurls", b.toString());
        }
        return CommerceMethods.done("成功");
    }

    // ---- orders

    /** The products a parray names, priced by the store's own catalogue. */
    static JsonArray lines(Req r, String producttype) throws Exception {
        JsonArray out = new JsonArray();
        String coll = "1".equals(producttype) ? "stationery" : "shopProducts";
        for (JsonElement e : JsonParser.parseString(r.get("parray", "[]")).getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = r.db().find(coll, Store.str(l, "pid"));
            int num = l.get("num").getAsInt();
            if (p == null) throw new IllegalArgumentException("商品不存在");
            if (num <= 0) continue;
            out.add(line(Store.str(p, "id"), Store.str(p, "productname"), dec(p, "saleprice"), num, Store.str(p, "url"), Store.str(p, "suppliercode")));
        }
        return out;
    }

    static JsonObject line(String pid, String name, BigDecimal price, int num, String image, String supplier) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", pid);
        o.addProperty("name", name);
        o.addProperty("money", money(price));
        o.addProperty("num", num);
        o.addProperty("totalMoney", money(price.multiply(new BigDecimal(num))));
        o.addProperty("productimage", image);
        o.addProperty("supplier", supplier);
        return o;
    }

    static Object create(Req r) throws Exception {
        JsonObject acc = r.account();
        if (acc == null) return Server.fail(Server.ERROR, "用户不存在");
        String selltype = r.get("selltype", "1"), ordertype = r.get("ordertype", "2"), producttype = r.get("producttype", "1");
        JsonArray items;
        if ("2".equals(selltype)) {
            JsonObject v = SupplyMethods.aisle(r.db(), r.get("machineNo"), r.get("aisleNo"));
            if (v == null) return Server.fail(Server.ERROR, "商品不存在");
            items = new JsonArray();
            items.add(line(Store.str(v, "code"), Store.str(v, "name"), dec(v, "price"), 1, "", Store.str(v, "suppliercode")));
        } else if ("3".equals(selltype)) {
            String[] q = r.get("qrcode", "").split("\\|");
            if (q.length != 3) return Server.fail(Server.ERROR, "无效的商品码");
            if ("1".equals(ordertype)) return Server.fail(Server.ERROR, "该商品不能月结");
            JsonObject p = r.db().find("stationery", "productcode", q[0]);
            items = new JsonArray();
            items.add(p != null ? line(q[0], Store.str(p, "productname"), dec(p, "saleprice"), 1, Store.str(p, "url"), Store.str(p, "suppliercode"))
                    : line(q[0], q[2], new BigDecimal(q[1]), 1, "", ""));
        } else {
            try {
                items = lines(r, producttype);
            } catch (IllegalArgumentException e) {
                return Server.fail(Server.ERROR, e.getMessage());
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) total = total.add(dec(e.getAsJsonObject(), "totalMoney"));
        if (items.size() == 0 || total.signum() <= 0) return Server.fail(Server.ERROR, "订单金额必须大于0");
        JsonObject first = items.get(0).getAsJsonObject();
        String supplier = Store.str(first, "supplier");
        JsonObject merchant = "2".equals(producttype) ? r.db().find("merchants", "suppliercode", supplier) : null;
        JsonObject seller = r.db().find("companies", "companyCode", supplier);
        JsonObject o = new JsonObject();
        o.addProperty("ordercd", "D" + System.currentTimeMillis() + r.db().nextId("orders"));
        o.addProperty("accountid", Store.str(acc, "id"));
        o.addProperty("accountname", Store.str(acc, "username"));
        o.addProperty("companycode", Store.str(acc, "companyCode"));
        o.addProperty("selltype", selltype);
        o.addProperty("ordertype", ordertype);
        o.addProperty("producttype", producttype);
        o.addProperty("status", 1);
        o.addProperty("supplier", supplier);
        o.addProperty("merchantname", seller == null ? "" : Store.str(seller, "companyShortname"));
        o.addProperty("merchantmobile", merchant == null ? "" : Store.str(merchant, "phone"));
        o.addProperty("categoryname", merchant == null ? "办公用品" : Store.str(merchant, "categoryname"));
        o.addProperty("consumeway", merchant == null ? 1 : merchant.get("servicemode").getAsInt());
        o.addProperty("distribution", "2".equals(ordertype) && "1".equals(producttype) ? 2 : 1);
        o.addProperty("address", r.get("address", ""));
        o.addProperty("distributionAddress", r.get("address", ""));
        o.addProperty("distributionPhone", Store.str(acc, "mobileno"));
        o.addProperty("machineNo", r.get("machineNo", ""));
        o.addProperty("aisleNo", r.get("aisleNo", ""));
        o.add("pdlist", items);
        o.addProperty("ordermoney", money(total));
        o.addProperty("paymentmoney", money(total));
        o.addProperty("totalprice", money(total));
        o.addProperty("orderdate", now());
        o.addProperty("createtime", now());
        JsonArray tr = new JsonArray();
        tr.add(record(Store.str(acc, "username"), "下单"));
        o.add("trlist", tr);
        r.db().add("orders", o);
        return o;
    }

    /** Anything payable by its order code: an order, a meeting booking or a bill. */
    static JsonObject payable(Store db, String ordercd) {
        JsonObject o = db.find("orders", "ordercd", ordercd);
        if (o == null) o = db.find("meetingBookings", "ordercd", ordercd);
        if (o == null) o = db.find("receivables", "param", ordercd);
        return o;
    }

    static Object payOrder(Req r) {
        JsonObject o = payable(r.db(), r.get("ordercd"));
        if (o == null) return Server.fail(Server.ERROR, "订单不存在");
        if (o.has("conferencename")) MeetingMethods.age(o);
        if (!"1".equals(Store.str(o, "status")) && !"0".equals(Store.str(o, "paystatus"))) return Server.fail(Server.ERROR, "订单不是待支付状态");
        String method = r.get("paymethod", "2");
        JsonObject w = new JsonObject();
        w.addProperty("out_trade_no", r.get("ordercd"));
        if ("1".equals(method)) {
            JsonObject c = r.company();
            if (c == null || !"1".equals(Store.str(c, "monthlyClose"))) return Server.fail(Server.ERROR, "企业未开通月结");
            if ("3".equals(Store.str(o, "selltype"))) return Server.fail(Server.ERROR, "该商品不能月结");
            settle(r.db(), o, "1", Store.str(c, "companyCode"));
            w.addProperty("appid", "");
            return w;
        }
        // The prepay id is made up here from the nano clock and kept on the payable, whereas with
        // WeChat Pay the prepay id comes back from WeChat's unified-order call; payQuery only
        // needs this field to be present before the wechatPaid flag can settle the payable.
        o.addProperty("prepay", "wx" + System.nanoTime());
        // The app id, the partner id and the package are fixed values here, and the same ones are
        // sent for every payable.
        w.addProperty("appid", "YOUR_WECHAT_APP_ID");
        w.addProperty("partnerid", "1900000109");
        w.addProperty("prepayid", Store.str(o, "prepay"));
        w.addProperty("package", "Sign=WXPay");
        w.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.addProperty("sign", "SIGN");
        return w;
    }

    static Object payQuery(Req r) {
        JsonObject o = payable(r.db(), r.get("out_trade_no"));
        if (o == null) return Server.fail(Server.ERROR, "订单不存在");
        if (isPaid(o)) return CommerceMethods.done("SUCCESS");
        // Whether a WeChat prepay is paid depends only on the static wechatPaid flag here, not on
        // a query to WeChat's order-query service. While the flag is true, any payable that has
        // been given a prepay settles as method "2" on its first query, whatever its amount. While
        // the flag is false, such a payable stays unpaid.
        if (Store.str(o, "prepay") == null || !wechatPaid) return Server.fail(Server.ERROR, "订单未支付");
        settle(r.db(), o, "2", null);
        return CommerceMethods.done("SUCCESS");
    }

    static boolean isPaid(JsonObject o) {
        return o.has("paymethod") && !o.get("paymethod").isJsonNull();
    }

    /** Marks it paid; monthly payments are booked on the company's bill of this month. */
    static void settle(Store db, JsonObject o, String method, String company) {
        o.addProperty("paymethod", method);
        o.addProperty("payMethod", Integer.parseInt(method));
        o.addProperty("successtime", now());
        if (o.has("param")) {
            o.addProperty("paystatus", "1");
        } else if (o.has("conferencename")) {
            o.addProperty("status", "2");
        } else {
            String sell = Store.str(o, "selltype");
            boolean shop = "2".equals(Store.str(o, "producttype"));
            o.addProperty("status", "1".equals(sell) ? 2 : 5);
            if (shop) o.addProperty("authcode", String.valueOf(100000 + (System.nanoTime() / 1000) % 900000));
            if ("1".equals(sell)) notifySupplier(db, o, shop ? "010" : "006", shop ? "您有新的待验证订单" : "您有新的办公用品订单");
        }
        if (!"1".equals(method)) return;
        String ym = now().substring(0, 7);
        JsonObject bill = null;
        for (JsonObject b : db.where("monthBills", "companycode", company)) if (ym.equals(Store.str(b, "yearmonth"))) bill = b;
        if (bill == null) {
            bill = new JsonObject();
            bill.addProperty("companycode", company);
            bill.addProperty("yearmonth", ym);
            bill.addProperty("status", 6);
            bill.addProperty("totalprice", "0.00");
            db.add("monthBills", bill);
        }
        String amount = Store.str(o, o.has("paymentAmount") ? "paymentAmount" : o.has("totalprice") ? "totalprice" : "ordermoney");
        bill.addProperty("totalprice", money(dec(bill, "totalprice").add(new BigDecimal(amount))));
    }

    /** A message to the supplier's admins; its jumpparameter names the order. */
    static void notifySupplier(Store db, JsonObject o, String code, String text) {
        for (JsonObject a : db.where("accounts", "companyCode", Store.str(o, "supplier"))) {
            if (!"1".equals(Store.str(a, "level"))) continue;
            JsonObject m = new JsonObject();
            m.add("accountid", a.get("id"));
            m.addProperty("messagecode", code);
            m.addProperty("messagename", "订单");
            m.addProperty("messagecontent", text);
            m.addProperty("createtime", now());
            m.addProperty("sender", Store.str(o, "accountname"));
            m.addProperty("isread", "0");
            m.addProperty("jumpparameter", "ordercd=" + Store.str(o, "ordercd"));
            db.add("messages", m);
        }
    }

    static JsonObject own(Req r) {
        JsonObject o = r.db().find("orders", "ordercd", r.get("ordercd"));
        JsonObject acc = r.account();
        if (o == null || acc == null) return null;
        boolean mine = Store.str(acc, "id").equals(Store.str(o, "accountid"));
        boolean company = "1".equals(Store.str(o, "ordertype")) && Store.str(acc, "companyCode").equals(Store.str(o, "companycode"));
        return mine || company ? o : null;
    }

    static JsonObject merchantOrder(Req r) {
        JsonObject o = r.db().find("orders", "ordercd", r.get("ordercd"));
        return o != null && code(r) != null && code(r).equals(Store.str(o, "supplier")) ? o : null;
    }

    static Object detail(JsonObject o) {
        if (o == null) return Server.fail(Server.ERROR, "订单不存在");
        JsonObject d = o.deepCopy();
        d.addProperty("employ", o.get("status").getAsInt() == 5);
        return d;
    }

    static Object orderPage(Req r, String kind) {
        JsonObject acc = r.account();
        int status = r.num("status", 10000);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.db().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean match = "acc".equals(kind)
                    ? "2".equals(Store.str(o, "ordertype")) && Store.str(acc, "id").equals(Store.str(o, "accountid"))
                    : "1".equals(Store.str(o, "ordertype")) && code(r).equals(Store.str(o, "companycode"));
            if (!match) continue;
            int s = o.get("status").getAsInt();
            if (status == 6 || status == 7) {
                if (!isPaid(o) || billStatus(r.db(), o) != status) continue;
            } else if (status != 10000 && s != status) continue;
            out.add(row(o));
        }
        java.util.Collections.reverse(out);
        return r.page(Store.array(out));
    }

    static int billStatus(Store db, JsonObject o) {
        String ym = Store.str(o, "successtime").substring(0, 7);
        for (JsonObject b : db.where("monthBills", "companycode", Store.str(o, "companycode"))) {
            if (ym.equals(Store.str(b, "yearmonth"))) return b.get("status").getAsInt();
        }
        return 0;
    }

    static JsonObject row(JsonObject o) {
        JsonObject p = o.getAsJsonArray("pdlist").get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        for (String f : new String[]{"ordercd", "orderdate", "categoryname", "status", "merchantname", "totalprice", "accountname"}) row.add(f, o.get(f));
        row.addProperty("categoryid", Store.str(o, "ordertype"));
        row.add("productname", p.get("name"));
        row.add("singleprice", p.get("money"));
        row.add("num", p.get("num"));
        row.add("productimage", p.get("productimage"));
        return row;
    }

    static Object monthBills(Req r) {
        return Store.array(r.db().where("monthBills", "companycode", code(r)));
    }

    static Object cancel(Req r) {
        JsonObject o = own(r);
        if (o == null) return Server.fail(Server.ERROR, "订单不存在");
        if (o.get("status").getAsInt() != 1) return Server.fail(Server.ERROR, "只能取消待支付的订单");
        o.addProperty("status", 0);
        o.getAsJsonArray("trlist").add(record(Store.str(o, "accountname"), "取消订单"));
        return CommerceMethods.done("取消成功");
    }

    static Object sure(Req r) {
        JsonObject o = own(r);
        if (o == null) return Server.fail(Server.ERROR, "订单不存在");
        if (o.get("status").getAsInt() != 4) return Server.fail(Server.ERROR, "订单未发货");
        o.addProperty("status", 5);
        return CommerceMethods.done("收货成功");
    }

    static Object merList(Req r) {
        String c = code(r);
        boolean done = "2".equals(r.get("otype"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.db().where("orders", "supplier", c)) {
            int s = "2".equals(Store.str(o, "producttype")) ? o.get("status").getAsInt() : -1;
            if (done ? s == 5 : s == 2) out.add(row(o));
        }
        java.util.Collections.reverse(out);
        return r.page(Store.array(out));
    }

    static Object consume(Req r) {
        String c = code(r), ordercd = r.get("ordercd"), code = r.get("code", "");
        for (JsonObject o : r.db().where("orders", "supplier", c)) {
            if (ordercd != null && !ordercd.equals(Store.str(o, "ordercd"))) continue;
            if (o.get("status").getAsInt() == 2 && code.equals(Store.str(o, "authcode"))) {
                o.addProperty("status", 5);
                o.getAsJsonArray("trlist").add(record("商家", "已验证"));
                return CommerceMethods.done("验证成功");
            }
        }
        return Server.fail(Server.ERROR, "消费码错误");
    }

    static Object deliver(Req r) {
        JsonObject o = merchantOrder(r);
        if (o == null) return Server.fail(Server.ERROR, "订单不存在");
        if (o.get("status").getAsInt() != 2) return Server.fail(Server.ERROR, "订单不是待发货状态");
        o.addProperty("status", 4);
        o.addProperty("expressname", r.get("expressname", ""));
        o.addProperty("trackingnumber", r.get("trackingnumber", ""));
        o.getAsJsonArray("trlist").add(record("商家", "已发货"));
        return CommerceMethods.done("发货成功");
    }

    // ---- service providers and their requests

    static JsonObject provider(Store db, String companycode) {
        JsonObject p = db.find("providers", "companycode", companycode);
        if (p == null) return null;
        JsonObject c = db.find("companies", "companyCode", companycode);
        JsonObject o = p.deepCopy();
        o.add("companyName", c.get("companyName"));
        o.add("logo", c.get("logo"));
        o.addProperty("servicenum", db.where("demands", "acceptcompanycode", companycode).size());
        return o;
    }

    static Object providers(Store db) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db.list("providers")) a.add(provider(db, Store.str(e.getAsJsonObject(), "companycode")));
        return a;
    }

    static Object funUpdate(Req r) {
        JsonObject p = r.db().find("providers", "companycode", code(r));
        if (p == null || !Store.str(p, "id").equals(r.get("id"))) return Server.fail(Server.ERROR, "不是服务商");
        p.addProperty("introduction", r.get("introduction", ""));
        p.addProperty("introduce", r.get("introduction", ""));
        return CommerceMethods.done("成功");
    }

    static Object funList(Req r) {
        boolean done = "2".equals(r.get("ftype"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.db().where("demands", "acceptcompanycode", code(r))) {
            if (done == !"0".equals(Store.str(d, "status"))) out.add(demandView(r.db(), d));
        }
        java.util.Collections.reverse(out);
        return r.page(Store.array(out));
    }

    static JsonObject demandView(Store db, JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject from = db.find("companies", "companyCode", Store.str(d, "companycode"));
        JsonObject to = db.find("companies", "companyCode", Store.str(d, "acceptcompanycode"));
        JsonObject who = db.find("accounts", Store.str(d, "proposepeopleId"));
        o.add("companyName", from.get("companyName"));
        o.addProperty("address", Store.str(from, "louceng") + "层" + Store.str(from, "roomNumber"));
        o.add("acompanyName", from.get("companyName"));
        o.add("aaddress", o.get("address"));
        o.add("managername", who == null ? null : who.get("username"));
        o.add("amanagername", o.get("managername"));
        o.add("mobileno", who == null ? null : who.get("mobileno"));
        o.add("amobileno", o.get("mobileno"));
        o.add("acompanycode", to.get("companyCode"));
        o.add("categoryname", d.get("demandtypename"));
        o.add("pernum", d.get("peoplenum"));
        return o;
    }

    static Object demandAdd(Req r) {
        if (r.db().find("providers", "companycode", r.get("acceptcompanycode")) == null) return Server.fail(Server.ERROR, "服务商不存在");
        JsonObject d = new JsonObject();
        for (String f : new String[]{"demandtypename", "peoplenum", "demandtime", "requirement", "companycode", "proposepeopleId", "acceptcompanycode"}) {
            d.addProperty(f, r.get(f, ""));
        }
        d.addProperty("status", "0");
        d.addProperty("opinion", "");
        d.addProperty("createtime", now());
        r.db().add("demands", d);
        for (JsonObject a : r.db().where("accounts", "companyCode", r.get("acceptcompanycode"))) {
            if (!"1".equals(Store.str(a, "level"))) continue;
            JsonObject m = new JsonObject();
            m.add("accountid", a.get("id"));
            m.addProperty("messagecode", "008");
            m.addProperty("messagename", "需求");
            m.addProperty("messagecontent", "您有新的服务需求");
            m.addProperty("createtime", now());
            m.addProperty("sender", r.account() == null ? "" : Store.str(r.account(), "username"));
            m.addProperty("isread", "0");
            m.addProperty("jumpparameter", "id=" + Store.str(d, "id"));
            r.db().add("messages", m);
        }
        return CommerceMethods.done("成功");
    }

    static Object demandDetail(Req r) {
        JsonObject d = r.db().find("demands", r.get("id"));
        return d == null ? Server.fail(Server.ERROR, "需求不存在") : demandView(r.db(), d);
    }

    static Object demandUpdate(Req r) {
        JsonObject d = r.db().find("demands", r.get("id"));
        if (d == null) return Server.fail(Server.ERROR, "需求不存在");
        if (!"0".equals(Store.str(d, "status"))) return Server.fail(Server.ERROR, "需求已处理");
        d.addProperty("status", r.get("status", "1"));
        d.addProperty("opinion", r.get("opinion", ""));
        return new JsonArray();
    }
}
