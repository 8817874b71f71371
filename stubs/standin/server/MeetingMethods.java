// Stand-in server: methods of meeting rooms (slots, bookings) and workstation contracts.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class MeetingMethods {

    static final long HALF_HOUR = 30 * 60 * 1000L;

    static void register() {
        Server.on("api/meeting/list", r -> Store.array(r.db().where("meetingRooms", "buildcode", r.get("buildcode"))));
        Server.on("api/meeting/detail", MeetingMethods::detail);
        Server.on("api/meeting/reserve", MeetingMethods::reserve);
        Server.on("api/meeting/mylist", MeetingMethods::mine);
        Server.on("api/meeting/cancel", MeetingMethods::cancel);
        Server.on("m.wp.all", MeetingMethods::workplaces);
        Server.on("m.contractNo.create", MeetingMethods::contractNo);
        Server.on("m.contract.signing", MeetingMethods::sign);
    }

    static long time(JsonObject o, String f) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(o, f)).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Brings a booking's state up to date: unpaid for 30 minutes lapses, a paid one ends as completed. */
    static JsonObject age(JsonObject b) {
        long now = System.currentTimeMillis();
        String s = Store.str(b, "status");
        if ("1".equals(s) && now > time(b, "bookingtime") + HALF_HOUR) b.addProperty("status", "3");
        if ("2".equals(s) && now > time(b, "bookingendtime")) b.addProperty("status", "5");
        return b;
    }

    static List<JsonObject> taken(Store db, String room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.where("meetingBookings", "roomid", room)) {
            String s = Store.str(age(b), "status");
            if ("1".equals(s) || "2".equals(s)) out.add(b);
        }
        return out;
    }

    static Object detail(Req r) {
        JsonObject room = r.db().find("meetingRooms", r.first("cid", "id"));
        if (room == null) return Server.fail(Server.ERROR, "会议室不存在");
        JsonObject o = room.deepCopy();
        JsonArray reserved = new JsonArray();
        for (JsonObject b : taken(r.db(), Store.str(room, "id"))) {
            JsonObject t = new JsonObject();
            t.add("bookingstarttime", b.get("bookingstarttime"));
            t.add("bookingendtime", b.get("bookingendtime"));
            reserved.add(t);
        }
        o.add("reserved", reserved);
        return o;
    }

    static Object reserve(Req r) {
        JsonObject acc = r.account();
        JsonObject room = r.db().find("meetingRooms", r.first("cid", "id"));
        if (acc == null || room == null) return Server.fail(Server.ERROR, "会议室不存在");
        JsonObject b = new JsonObject();
        b.addProperty("bookingstarttime", r.get("bookingstarttime"));
        b.addProperty("bookingendtime", r.get("bookingendtime"));
        long start = time(b, "bookingstarttime"), end = time(b, "bookingendtime");
        if (start < 0 || end <= start || start < System.currentTimeMillis() || (end - start) % HALF_HOUR != 0) return Server.fail(Server.ERROR, "预订时间无效");
        for (JsonObject t : taken(r.db(), Store.str(room, "id"))) {
            if (start < time(t, "bookingendtime") && time(t, "bookingstarttime") < end) return Server.fail(Server.ERROR, "该时段已被预订");
        }
        BigDecimal total = CommerceMethods.dec(room, "price").multiply(new BigDecimal(end - start)).divide(new BigDecimal(2 * HALF_HOUR), 2, BigDecimal.ROUND_HALF_UP);
        String now = CommerceMethods.now();
        b.addProperty("ordercd", "M" + System.currentTimeMillis() + r.db().nextId("meetingBookings"));
        b.addProperty("roomid", Store.str(room, "id"));
        b.add("conferencename", room.get("name"));
        b.add("address", room.get("address"));
        b.add("bigimg", room.get("bigimg"));
        b.add("small", room.get("bigimg"));
        b.addProperty("accountid", Store.str(acc, "id"));
        b.addProperty("companycode", Store.str(acc, "companyCode"));
        b.addProperty("totalprice", CommerceMethods.money(total));
        b.addProperty("ordermoney", CommerceMethods.money(total));
        b.addProperty("paymentmoney", CommerceMethods.money(total));
        b.addProperty("status", total.signum() == 0 ? "2" : "1");
        b.addProperty("bookingtime", now);
        b.addProperty("createtime", now);
        b.addProperty("producttype", "4");
        b.addProperty("buildcode", Store.str(room, "buildcode"));
        b.add("buildname", r.db().obj("park").get("buildingName"));
        r.db().add("meetingBookings", b);
        return b;
    }

    static Object mine(Req r) {
        JsonObject acc = r.account();
        String status = r.get("status", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.db().where("meetingBookings", "accountid", Store.str(acc, "id"))) {
            if (status.isEmpty() || status.equals(Store.str(age(b), "status"))) out.add(b);
        }
        Collections.reverse(out);
        return r.page(Store.array(out));
    }

    static Object cancel(Req r) {
        JsonObject b = r.db().find("meetingBookings", "ordercd", r.get("ordercd"));
        JsonObject acc = r.account();
        if (b == null || acc == null || !Store.str(acc, "id").equals(Store.str(b, "accountid"))) return Server.fail(Server.ERROR, "订单不存在");
        String s = Store.str(age(b), "status");
        if ("2".equals(s) && time(b, "bookingstarttime") - System.currentTimeMillis() < HALF_HOUR) return Server.fail(Server.ERROR, "开始前30分钟内不能取消");
        if (!"1".equals(s) && !"2".equals(s)) return Server.fail(Server.ERROR, "订单不能取消");
        if ("1".equals(Store.str(b, "paymethod"))) {
            for (JsonObject bill : r.db().where("monthBills", "companycode", Store.str(b, "companycode"))) {
                if (Store.str(b, "successtime").startsWith(Store.str(bill, "yearmonth"))) {
                    bill.addProperty("totalprice", CommerceMethods.money(CommerceMethods.dec(bill, "totalprice").subtract(CommerceMethods.dec(b, "totalprice"))));
                }
            }
        }
        b.addProperty("status", "3");
        return CommerceMethods.done("取消成功");
    }

    static Object workplaces(Req r) {
        JsonArray out = new JsonArray();
        String status = r.get("status");
        for (JsonElement e : r.db().list("workplaces")) {
            JsonObject w = e.getAsJsonObject();
            if (String.valueOf(r.get("buildcode")).equals(Store.str(w, "buildcode")) && (status == null || status.equals(Store.str(w, "status")))) out.add(w);
        }
        return out;
    }

    static Object contractNo(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("contractNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", r.db().nextId("contracts")));
        return o;
    }

    static Object sign(Req r) {
        if (!r.get("phone", "").matches("1[3-9]\\d{9}")) return Server.oldFail("-1", "手机号码格式不正确");
        if (r.get("customer", "").trim().isEmpty() || r.get("company", "").trim().isEmpty()) return Server.oldFail("-1", "请填写客户和公司");
        List<JsonObject> wps = new ArrayList<>();
        for (String code : r.get("wps", "").split(",")) {
            if (code.isEmpty()) continue;
            JsonObject w = r.db().find("workplaces", "wpcode", code);
            if (w == null || !"0".equals(Store.str(w, "status"))) return Server.oldFail("-1", "工位" + code + "已被占用");
            wps.add(w);
        }
        if (wps.isEmpty()) return Server.oldFail("-1", "请选择工位");
        JsonObject c = new JsonObject();
        for (String f : new String[]{"accountid", "itemcode", "buildcode", "reservecd", "reserve_comment", "customer", "phone", "company", "service_charge", "wps", "coming_time", "expire_time"}) {
            c.addProperty(f, r.get(f, ""));
        }
        r.db().add("contracts", c);
        for (JsonObject w : wps) {
            w.addProperty("status", "1");
            w.addProperty("reservecd", r.get("reservecd"));
            w.addProperty("company", r.get("company"));
            w.addProperty("expire_time", r.get("expire_time"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("path_word", "");
        return o;
    }
}
