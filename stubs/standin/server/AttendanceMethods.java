// Stand-in server: attendance methods (api/ets/*: groups, clock records, day/month statistics) and the park's bases (api/main/map).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AttendanceMethods {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Day categories: the keys of getDayAtt, in the order of getMonthAtt's mtype 1..9. */
    static final String[] KEYS = {"outAtt", "tardy", "early", "lackblock", "outwork", "absenteeism", "leave", "goout", "evection"};

    static void register() {
        Server.on("api/ets/getAttIndex", AttendanceMethods::index);
        Server.on("api/ets/getClockIn", AttendanceMethods::clockIn);
        Server.on("api/ets/setAtt", r -> saveGroup(r, null));
        Server.on("api/ets/updateAtt", r -> saveGroup(r, r.get("id")));
        Server.on("api/ets/getDayAtt", AttendanceMethods::dayStats);
        Server.on("api/ets/getMonthAtt", AttendanceMethods::monthStats);
        Server.on("api/ets/getMyMonthAtt", AttendanceMethods::myMonth);
        Server.on("api/ets/accDayAtt", AttendanceMethods::dayDetail);
        Server.on("api/main/map", AttendanceMethods::bases);
    }

    static JsonObject group(Store db, String companyCode) {
        return db.find("attendanceGroups", "companycode", companyCode);
    }

    static List<String> participants(JsonObject g) {
        String p = Store.str(g, "participant");
        return p == null || p.isEmpty() ? new ArrayList<String>() : Arrays.asList(p.split(","));
    }

    static JsonObject withCount(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("peoplenum", String.valueOf(participants(g).size()));
        return o;
    }

    /** The group and my records of today; 2007 = the company has no group, 2008 = I am not in it. */
    static Object index(Req r) {
        Store db = r.db();
        String code = r.first("companycode", "companyCode");
        JsonObject g = group(db, code);
        if (g == null) return Server.fail("2007", "公司没有考勤组");
        JsonObject acc = LoginMethods.account(db, r.get("mobileno", ""), code);
        JsonObject data = new JsonObject();
        data.add("attendance", withCount(g));
        JsonArray logs = new JsonArray();
        String me = acc == null ? "" : Store.str(acc, "id");
        for (String atype : new String[]{"1", "2"}) {
            JsonObject rec = record(db, me, LocalDate.now(), atype);
            if (rec != null) logs.add(rec);
        }
        data.add("attendancelog", logs);
        Server.Reply reply = Server.ok(data);
        if (!participants(g).contains(me)) reply.json.addProperty("code", "2008");
        return reply;
    }

    static JsonObject record(Store db, String accountid, LocalDate day, String atype) {
        for (JsonObject rec : db.where("clockRecords", "accountid", accountid)) {
            if (day.toString().equals(Store.str(rec, "date")) && atype.equals(Store.str(rec, "atype"))) return rec;
        }
        return null;
    }

    /** Stores the clock record of today (a later clock of the same kind replaces it). */
    static Object clockIn(Req r) {
        Store db = r.db();
        String acc = r.get("account", "");
        if (db.find("accounts", acc) == null) return Server.fail(Server.ERROR, "账号不存在");
        String atype = r.get("atype", "");
        if (!"1".equals(atype) && !"2".equals(atype)) return Server.fail(Server.ERROR, "打卡类型错误");
        JsonObject old = record(db, acc, LocalDate.now(), atype);
        if (old != null) db.list("clockRecords").remove(old);
        JsonObject rec = new JsonObject();
        rec.addProperty("accountid", acc);
        rec.addProperty("companycode", r.get("companycode"));
        rec.addProperty("date", LocalDate.now().toString());
        rec.addProperty("clocktime", LocalDateTime.now().format(TIME));
        rec.addProperty("atype", atype);
        String status = r.get("status", "");
        rec.addProperty("status", status.isEmpty() ? "0" : status);
        rec.addProperty("legwork", "1".equals(r.get("legwork")) ? "1" : "0");
        for (String k : new String[]{"clocksite", "longitude", "latitude", "attendanceway"}) rec.addProperty(k, r.get(k, ""));
        db.add("clockRecords", rec);
        return new JsonObject();
    }

    static Object saveGroup(Req r, String id) {
        Store db = r.db();
        String code = r.get("companycode", "");
        for (String k : new String[]{"aname", "uptime", "downtime", "workperiod", "accountArray"}) {
            if (r.get(k, "").isEmpty()) return Server.fail(Server.ERROR, "缺少参数 " + k);
        }
        JsonObject g = new JsonObject();
        for (String k : new String[]{"buildcode", "adduser", "aname", "uptime", "downtime", "workperiod", "attendancetype",
                "worksite", "longitude", "latitude", "scope"}) g.addProperty(k, r.get(k, ""));
        g.addProperty("participant", r.get("accountArray"));
        if (id == null) {
            if (group(db, code) != null) return Server.fail(Server.ERROR, "公司已有考勤组");
            g.addProperty("companycode", code);
            g.addProperty("overtime", "");
            db.add("attendanceGroups", g);
        } else {
            JsonObject old = db.find("attendanceGroups", id);
            if (old == null || !code.equals(Store.str(old, "companycode"))) return Server.fail(Server.ERROR, "考勤组不存在");
            db.update("attendanceGroups", id, g);
        }
        return new JsonObject();
    }

    /** A day of "yyyy-M-d" (or "yyyy-MM-dd"). */
    static LocalDate day(String ytd) {
        String[] p = ytd.trim().split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static YearMonth month(String ytd) {
        String[] p = ytd.trim().split("-");
        return YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
    }

    /** Workperiod days: 1 = Sunday .. 7 = Saturday. */
    static boolean workday(JsonObject g, LocalDate d) {
        String w = Store.str(g, "workperiod");
        return w != null && Arrays.asList(w.split(",")).contains(String.valueOf(d.getDayOfWeek().getValue() % 7 + 1));
    }

    /** The categories (KEYS indexes) one person falls in on one day; none for a future or free day. */
    static List<Integer> categories(Store db, JsonObject g, String accountid, LocalDate d) {
        List<Integer> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        if (d.isAfter(today) || !workday(g, d)) return out;
        JsonObject on = record(db, accountid, d, "1"), off = record(db, accountid, d, "2");
        boolean over = d.isBefore(today) || LocalTime.now().isAfter(LocalTime.parse(Store.str(g, "downtime")));
        String absence = ApprovalMethods.absence(db, accountid, d);
        if (on != null || off != null) {
            out.add(0);
            if (on != null && "1".equals(Store.str(on, "status"))) out.add(1);
            if (off != null && "2".equals(Store.str(off, "status"))) out.add(2);
            if ((on == null || off == null) && over) out.add(3);
            if ("1".equals(Store.str(on, "legwork")) || "1".equals(Store.str(off, "legwork"))) out.add(4);
        } else if (absence == null && over) {
            out.add(5);
        }
        if ("0".equals(absence)) out.add(6);
        if ("2".equals(absence)) out.add(7);
        if ("1".equals(absence)) out.add(8);
        return out;
    }

    static JsonObject person(Store db, String id) {
        JsonObject a = db.find("accounts", id);
        JsonObject p = new JsonObject();
        p.addProperty("uid", id);
        p.addProperty("uname", a == null ? id : Store.str(a, "username"));
        return p;
    }

    static Object dayStats(Req r) {
        Store db = r.db();
        JsonObject g = group(db, r.get("companycode"));
        if (g == null) return Server.fail("2007", "公司没有考勤组");
        LocalDate d = day(r.get("ytd", LocalDate.now().toString()));
        JsonObject data = new JsonObject();
        data.addProperty("peoplenum", participants(g).size());
        for (String k : KEYS) data.add(k, new JsonArray());
        data.add("other", new JsonArray());
        for (String id : participants(g)) {
            for (int c : categories(db, g, id, d)) data.getAsJsonArray(KEYS[c]).add(person(db, id));
        }
        return data;
    }

    static int[] counts(Store db, JsonObject g, String id, YearMonth m) {
        int[] n = new int[KEYS.length];
        for (int i = 1; i <= m.lengthOfMonth(); i++) {
            for (int c : categories(db, g, id, m.atDay(i))) n[c]++;
        }
        return n;
    }

    static Object monthStats(Req r) {
        Store db = r.db();
        JsonObject g = group(db, r.get("companycode"));
        if (g == null) return Server.fail("2007", "公司没有考勤组");
        YearMonth m = month(r.get("ytd", YearMonth.now().toString()));
        int type = r.num("mtype", 1) - 1;
        if (type < 0 || type >= KEYS.length) return Server.fail(Server.ERROR, "统计类型错误");
        JsonArray out = new JsonArray();
        for (String id : participants(g)) {
            int days = counts(db, g, id, m)[type];
            if (days == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("uname", Store.str(person(db, id), "uname"));
            row.addProperty("udays", String.valueOf(days));
            row.addProperty("accountid", id);
            out.add(row);
        }
        return out;
    }

    /** Counts of one person's month and each day's code: 1 attended, 2 leave, 3 abnormal. */
    static Object myMonth(Req r) {
        Store db = r.db();
        JsonObject g = group(db, r.get("companycode"));
        if (g == null) return Server.fail("2007", "公司没有考勤组");
        String id = r.first("seeAccountid", "accountid");
        YearMonth m = month(r.get("ytd", YearMonth.now().toString()));
        int[] n = counts(db, g, id, m);
        JsonObject data = new JsonObject();
        for (int i = 0; i < KEYS.length; i++) data.addProperty(KEYS[i], n[i]);
        JsonArray days = new JsonArray();
        for (int i = 1; i <= m.lengthOfMonth(); i++) {
            List<Integer> c = categories(db, g, id, m.atDay(i));
            if (c.isEmpty()) continue;
            boolean abnormal = c.contains(1) || c.contains(2) || c.contains(3) || c.contains(5);
            JsonObject day = new JsonObject();
            day.addProperty("day", String.valueOf(i));
            day.addProperty("code", abnormal ? "3" : c.contains(0) ? "1" : "2");
            days.add(day);
        }
        data.add("month", days);
        return data;
    }

    /** One person's day: both records, a missing one as status "3" (缺卡); status "" = on time. */
    static Object dayDetail(Req r) {
        Store db = r.db();
        JsonObject g = group(db, r.get("companycode"));
        if (g == null) return Server.fail("2007", "公司没有考勤组");
        LocalDate d = day(r.get("ytd", LocalDate.now().toString()));
        String id = r.first("seeAccountid", "accountid");
        JsonArray logs = new JsonArray();
        for (String atype : new String[]{"1", "2"}) {
            JsonObject rec = record(db, id, d, atype);
            JsonObject o = new JsonObject();
            o.addProperty("atype", atype);
            o.addProperty("clocktime", rec == null ? "" : Store.str(rec, "clocktime"));
            o.addProperty("legwork", rec == null ? "0" : Store.str(rec, "legwork"));
            String status = rec == null ? "3" : Store.str(rec, "status");
            o.addProperty("status", "0".equals(status) ? "" : status);
            o.addProperty("clocksite", rec == null ? "" : Store.str(rec, "clocksite"));
            o.addProperty("attendanceway", "1");
            logs.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("attendance", withCount(g));
        data.add("attendancelog", logs);
        return data;
    }

    /** The park's bases; exist "1" where the caller's mobile number has an account in the base's company. */
    static Object bases(Req r) {
        Store db = r.db();
        String mobile = r.get("mobileno", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : db.list("bases")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("exist", LoginMethods.account(db, mobile, Store.str(b, "companyCode")) != null ? "1" : "0");
            out.add(b);
        }
        return out;
    }
}
