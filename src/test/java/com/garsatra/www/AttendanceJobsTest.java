/*
 * Robolectric tests that drive the attendance screens against an in-process server store. They
 * cover clocking in and out, refused clocks, out-of-range field clocks, creating and editing a
 * group, daily, monthly and personal statistics, and the map of company bases. Each test seeds the
 * store (group hours, clock records), opens the attendance page from the home screen, waits for
 * the UI to settle, then checks both the views and the stored rows. Before each test fine location
 * is granted and the position property is set to the in-range point; after it, that property is
 * cleared and the default locale restored, since single tests override both.
 */
package com.garsatra.www;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.garsatra.www.view.activity.AttendanceActivity;
import com.garsatra.www.view.activity.JoinActivity;
import com.garsatra.www.view.activity.MapPositionAcitivity;
import com.garsatra.www.view.activity.MapTestAcitivity;
import com.garsatra.www.view.activity.NewApprovalActivity;
import com.garsatra.www.view.activity.NewAttendanceUnitActivity;
import com.garsatra.www.view.activity.PersonalMonthDetailActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.garsatra.www.view.activity.TheDayCardDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test in this class runs on a tall portrait screen configuration.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class AttendanceJobsTest extends AppTestBase {
    /**
     * The two points differ only in latitude, by 0.0195 degrees (about 2.2 km), so the second lies
     * well beyond the 300 m range around 22.54,113.934 while the first is about 55 m from it.
     */
    static final String IN_RANGE = "22.540500,113.934000", OUT_OF_RANGE = "22.560000,113.934000";
    /**
     * Captured when the test instance is built, so clearLocation can undo a test's
     * Locale.setDefault call.
     */
    final Locale locale = Locale.getDefault();

    @Before
    public void grantLocation() {
        // Granting on the shadow application lets the activity's fine-location permission check
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Tests start inside the attendance range unless they set the property again.
        System.setProperty("standin.location", IN_RANGE);
    }

    @After
    public void clearLocation() {
        System.clearProperty("standin.location");
        Locale.setDefault(locale);
    }

    /**
     * Logs in as this company and mobile, taps the attendance entry on the home screen and returns
     * the next activity.
     */
    AttendanceActivity attendance(String company, String mobile) {
        MainActivity main = home(company, mobile);
        tap(main, "考勤");
        return next();
    }

    JsonObject group() {
        // The seeded attendance group with id "1"; tests edit its hours through this and read back
        // saved fields.
        return server.db().find("attendanceGroups", "1");
    }

    /** Sets the group's hours around now: on-duty `up` minutes from now, off-duty `down` minutes from now. */
    void hours(int up, int down) {
        // Example: at 10:00:00, hours(60, 120) gives uptime 11:00:00 and downtime 12:00:00, while
        // hours(-30, 120) puts uptime at 09:30:00 so a clock now is late. LocalTime wraps past
        // midnight, so at 23:30 an offset of 60 yields 00:30:00.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("HH:mm:ss");
        group().addProperty("uptime", LocalTime.now().plusMinutes(up).format(f));
        group().addProperty("downtime", LocalTime.now().plusMinutes(down).format(f));
    }

    JsonObject record(String who, String atype) {
        // Returns the first stored record of that account with this atype, whatever its date, or
        // null; in these tests atype "1" is the on-duty clock and "2" the off-duty one.
        for (JsonObject r : server.db().where("clockRecords", "accountid", who)) if (atype.equals(Store.str(r, "atype"))) return r;
        return null;
    }

    /**
     * Seeds a clock record whose time is fixed at 09:30:00 on the given day, which the day-detail
     * pages later show as "打卡时间:09:30:00". As these tests use it, status "0" is on time, "1" late
     * and "2" leaving early, and legwork "1" marks a field clock.
     */
    void addRecord(String who, LocalDate day, String atype, String status, String legwork) {
        JsonObject r = new JsonObject();
        r.addProperty("accountid", who);
        r.addProperty("date", day.toString());
        r.addProperty("clocktime", day + " 09:30:00");
        r.addProperty("atype", atype);
        r.addProperty("status", status);
        r.addProperty("legwork", legwork);
        r.addProperty("clocksite", "示例大厦A座");
        server.db().add("clockRecords", r);
    }

    String text(Activity a, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void dialogButton(String text) {
        // Fails at once if no dialog has been shown, rather than clicking nothing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        click(tappable(byText(d.getWindow().getDecorView(), text)));
    }

    /** Waits for the location fix that enables the clock buttons. */
    void located(Activity a) {
        // Both the in-range and the out-of-range label end with this suffix, so the wait holds for
        // either result.
        waitFor(() -> text(a, R.id.work_position).endsWith("考勤范围："));
    }

    // ---- jobs ----

    @Test
    public void clockInOnTimeThenLeaveEarlyAfterConfirm() {
        // On-duty time is an hour away, so clocking now stores an on-time record.
        hours(60, 120);
        AttendanceActivity a = attendance("10001", "13800000001");
        located(a);
        assertEquals("进入考勤范围：", text(a, R.id.work_position));
        click(a.findViewById(R.id.clock_in_working_card));
        waitFor(() -> record("1", "1") != null);
        assertEquals("0", Store.str(record("1", "1"), "status"));
        assertEquals("0", Store.str(record("1", "1"), "legwork"));
        // The result dialog is the one containing R.id.btn; it must be dismissed before the
        // off-duty panel is checked.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn) != null);
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> a.findViewById(R.id.after_work_situation).getVisibility() == View.VISIBLE
                && text(a, R.id.clock_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        // The page fixes the position again after switching panels, and the off-duty button needs
        // that fix.
        located(a);
        click(a.findViewById(R.id.after_work_iv));
        // Clocking off before downtime asks for confirmation first; status "2" then records
        // leaving early.
        dialogButton("确定");
        waitFor(() -> record("1", "2") != null);
        assertEquals("2", Store.str(record("1", "2"), "status"));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn) != null);
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> a.findViewById(R.id.finish_situation).isShown() && text(a, R.id.from_work_clock_time2).matches("\\d\\d:\\d\\d:\\d\\d"));
        // Once both clocks are done, neither clock button is shown and the on-duty time label
        // appears only once.
        assertTrue(!a.findViewById(R.id.clock_in_working_card).isShown() && !a.findViewById(R.id.after_work_iv).isShown());
        assertEquals(1, texts(root(a)).stream().filter(t -> t.startsWith("上班时间：")).count());
    }

    /** The account is removed while the page is open, so the server refuses the clock: no result dialog, no punch time, no panel switch. */
    @Test
    public void refusedOnDutyClockShowsNoSuccess() {
        hours(60, 120);
        AttendanceActivity a = attendance("10001", "13800000001");
        located(a);
        // Deleting account "1" after the page opened makes the server answer the clock with
        // "账号不存在".
        server.db().remove("accounts", "1");
        click(a.findViewById(R.id.clock_in_working_card));
        waitFor(() -> "账号不存在".equals(toast()));
        refusedShowsNoSuccess(a, R.id.work_situation, R.id.clock_time);
    }

    @Test
    public void refusedOffDutyClockShowsNoSuccess() {
        // Both times have passed and today's on-duty record exists, so the page opens on the
        // off-duty panel.
        hours(-120, -60);
        addRecord("1", LocalDate.now(), "1", "0", "0");
        AttendanceActivity a = attendance("10001", "13800000001");
        waitFor(() -> a.findViewById(R.id.after_work_situation).isShown());
        located(a);
        server.db().remove("accounts", "1");
        click(a.findViewById(R.id.after_work_iv));
        waitFor(() -> "账号不存在".equals(toast()));
        refusedShowsNoSuccess(a, R.id.after_work_situation, R.id.from_work_clock_time2);
    }

    /** No result dialog was shown and the progress is gone; the panel stays and shows no punch time. */
    void refusedShowsNoSuccess(Activity a, int panel, int punchTime) {
        // Idling first gives a late result dialog the chance to appear before the checks run.
        idleFor(100);
        // Every dialog shown must lack the result button and no longer be showing, which also
        // covers the progress dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(d.findViewById(R.id.btn) == null && !d.isShowing());
        assertTrue(a.findViewById(panel).isShown());
        assertTrue(!text(a, punchTime).matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void outOfRangeClockIsFieldCardAndLateAfterStart() {
        // On-duty time was half an hour ago, so this clock is late.
        hours(-30, 120);
        System.setProperty("standin.location", OUT_OF_RANGE);
        Locale.setDefault(Locale.GERMANY); // writes decimal commas; the point is over 1 km away
        AttendanceActivity a = attendance("10001", "13800000001");
        located(a);
        assertEquals("非考勤范围：", text(a, R.id.work_position));
        // An out-of-range clock asks for confirmation before anything is sent, hence no record
        // until "确定".
        click(a.findViewById(R.id.clock_in_working_card));
        assertNull(record("1", "1"));
        dialogButton("确定");
        waitFor(() -> record("1", "1") != null);
        // Late, and stored as a field clock because the point is outside the range.
        assertEquals("1", Store.str(record("1", "1"), "status"));
        assertEquals("1", Store.str(record("1", "1"), "legwork"));
    }

    @Test
    public void companyWithoutGroupOffersToBuildOneOrSaysSo() {
        // Company 10002 has no group; this account is offered the build button.
        AttendanceActivity a = attendance("10002", "13800000003");
        waitFor(() -> a.findViewById(R.id.to_build) != null && a.findViewById(R.id.to_build).isShown());
        click(a.findViewById(R.id.to_build));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewAttendanceUnitActivity.class.getName(), next.getComponent().getClassName());
        // The group form opens in create mode, marked by type "new".
        assertEquals("new", next.getStringExtra("type"));
    }

    @Test
    public void employeeOfCompanyWithoutGroupSeesNoGroup() {
        AttendanceActivity a = attendance("10002", "13800000006");
        waitFor(() -> byText(root(a), "公司没有考勤组") != null && byText(root(a), "公司没有考勤组").isShown());
    }

    @Test
    public void makeUpOpensPresetRequestAndReclockReplacesTheRecord() {
        hours(60, 120);
        // A late on-duty record for today makes the page offer the make-up and reclock buttons.
        addRecord("1", LocalDate.now(), "1", "1", "0");
        AttendanceActivity a = attendance("10001", "13800000001");
        waitFor(() -> a.findViewById(R.id.up_replace_clock).isShown());
        click(a.findViewById(R.id.up_replace_clock));
        NewApprovalActivity form = next();
        assertEquals("补卡", text(form, R.id.approval_type));
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日"));
        assertEquals("关于" + day + "漏打上班卡补卡申请", text(form, R.id.subject));
        // The request's start time is today's date joined with the group's on-duty time.
        assertEquals(LocalDate.now() + " " + Store.str(group(), "uptime"), text(form, R.id.time_option_start));
        located(a);
        click(a.findViewById(R.id.up_update_clock));
        // Uptime is still an hour ahead, so the reclock turns the status to on time.
        waitFor(() -> "0".equals(Store.str(record("1", "1"), "status")));
        // Account 1 still has exactly one record, so the reclock replaced the late one rather than
        // adding another.
        assertEquals(1, server.db().where("clockRecords", "accountid", "1").size());
    }

    @Test
    public void attendancePointShownOnMapWithItsRange() {
        AttendanceActivity a = attendance("10001", "13800000001");
        located(a);
        tap(a, "进入考勤范围：");
        MapPositionAcitivity map = next();
        assertTrue(texts(root(map)).contains("考勤范围：300米"));
        // The first map overlay is the marker of the group's attendance point.
        Marker m = (Marker) ((MapView) map.findViewById(R.id.mapview)).getMap().getOverlays().get(0);
        assertEquals(22.54, m.getPosition().latitude, 1e-6);
        assertEquals(113.934, m.getPosition().longitude, 1e-6);
    }

    @Test
    public void adminCreatesGroupAndManageTabShowsIt() {
        AttendanceActivity a = attendance("10002", "13800000003");
        waitFor(() -> a.findViewById(R.id.to_build) != null && a.findViewById(R.id.to_build).isShown());
        click(a.findViewById(R.id.to_build));
        NewAttendanceUnitActivity form = next();
        type(form, R.id.attendance_unit_name, "物业考勤");
        click(form.findViewById(R.id.participate_in_attendance));
        Activity pick = next();
        tap(pick, "王五");
        // Confirms the pick; deliver then hands the picker's result back to the form, which counts
        // one person.
        click(((Activity) pick).findViewById(R.id.tv2_seocond));
        deliver(form, pick);
        assertEquals("1人", text(form, R.id.number_people));
        type(form, R.id.go_to_work, "08:30:00");
        type(form, R.id.after_work, "17:30:00");
        click(form.findViewById(R.id.week));
        ListView days = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(days).performItemClick(1);
        // The dialog list positions 1 and 5 show as 周一 and 周五 and are saved as "2,6", each
        // position plus one.
        shadowOf(days).performItemClick(5);
        dialogButton("确定");
        assertEquals("周一,  周五", text(form, R.id.week));
        click(form.findViewById(R.id.rb_two));
        click(form.findViewById(R.id.btn));
        // Saving with rb_two selected is refused with this toast before any range is set.
        assertEquals("请设置考情范围", toast());
        click(form.findViewById(R.id.rb_one));
        click(form.findViewById(R.id.btn));
        waitFor(() -> server.db().find("attendanceGroups", "companycode", "10002") != null);
        JsonObject g = server.db().find("attendanceGroups", "companycode", "10002");
        // The participant field holds the id of the one person picked, and the latitude comes from
        // the in-range position.
        assertEquals("3", Store.str(g, "participant"));
        assertEquals("2,6", Store.str(g, "workperiod"));
        assertEquals("2", Store.str(g, "attendancetype"));
        assertEquals("22.5405", Store.str(g, "latitude"));
        waitFor(() -> "新建成功".equals(toast()));
        // A fresh attendance page shows the new group and its scan entry under the manage tab.
        AttendanceActivity again = attendance("10002", "13800000003");
        tap(again, "管理");
        waitFor(() -> byText(root(again), "物业考勤") != null);
        assertNotNull(byText(root(again), "扫码"));
    }

    @Test
    public void adminEditsGroupAndManageTabReloads() {
        AttendanceActivity a = attendance("10001", "13800000001");
        tap(a, "管理");
        waitFor(() -> byText(root(a), "总部考勤组") != null);
        click(a.findViewById(R.id.iv2_second));
        NewAttendanceUnitActivity form = next();
        // The edit form loads the existing group before its name is replaced.
        waitFor(() -> "总部考勤组".equals(text(form, R.id.attendance_unit_name)));
        assertEquals("2人", text(form, R.id.number_people));
        type(form, R.id.attendance_unit_name, "总部新考勤组");
        click(form.findViewById(R.id.btn));
        waitFor(() -> "总部新考勤组".equals(Store.str(group(), "aname")));
        // Only the name changes; the two participants are kept as "1,2".
        assertEquals("1,2", Store.str(group(), "participant"));
        waitFor(() -> byText(root(a), "总部新考勤组") != null);
    }

    @Test
    public void dailyStatisticsSectionsFromRecordsAndAnotherDayReplacesThem() {
        // Off-duty time at the start of the day has already passed for today.
        group().addProperty("downtime", "00:00:01");
        addRecord("1", LocalDate.now(), "1", "1", "0");
        // Account 2's field clocks yesterday only appear once that day is picked.
        addRecord("2", LocalDate.now().minusDays(1), "1", "0", "1");
        addRecord("2", LocalDate.now().minusDays(1), "2", "0", "1");
        AttendanceActivity a = attendance("10001", "13800000001");
        tap(a, "统计");
        waitFor(() -> byText(root(a), "迟到") != null);
        List<String> today = texts(root(a));
        assertTrue(today.contains("总人数：2人"));
        assertTrue(today.containsAll(java.util.Arrays.asList("出勤", "迟到", "缺卡", "旷工")));
        click(a.findViewById(R.id.time_option));
        Dialog picker = ShadowDialog.getLatestDialog();
        LocalDate y = LocalDate.now().minusDays(1);
        pickers(picker.getWindow().getDecorView(), y.getMonthValue(), y.getDayOfMonth());
        dialogButton("确定");
        waitFor(() -> byText(root(a), "外勤") != null);
        // The late section from today is gone after switching to yesterday.
        assertNull(byText(root(a), "迟到"));
    }

    /** Sets the picker's wheels, in order, to these values. */
    static void pickers(View v, int... values) {
        java.util.ArrayList<NumberPicker> found = new java.util.ArrayList<>();
        collectPickers(v, found);
        for (int i = 0; i < values.length; i++) {
            NumberPicker np = found.get(found.size() - values.length + i);
            np.setValue(values[i] - (Integer) np.getTag());
        }
    }

    static void collectPickers(View v, List<NumberPicker> out) {
        // Depth-first, so wheels are collected in the order they appear in the layout.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectPickers(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void monthlyStatisticsByCategoryAndPersonMonth() {
        // Day 3 of last month: a late on-duty clock and an on-time off-duty clock for account 2.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(3);
        addRecord("2", lastMonth, "1", "1", "0");
        addRecord("2", lastMonth, "2", "0", "0");
        AttendanceActivity a = attendance("10001", "13800000001");
        tap(a, "统计");
        tap(a, "月统计");
        waitFor(() -> byText(root(a), "李四") != null);
        // Account 1 has no records that month, so only account 2's person is listed.
        assertNull(byText(root(a), "张三"));
        tap(a, "李四");
        PersonalMonthDetailActivity person = next();
        waitFor(() -> byText(root(person), "迟到：1天") != null);
        assertNotNull(byText(root(person), "出勤：1天"));
        // Opening the statistics created no records; the store still holds the two seeded ones.
        assertEquals("2", server.db().list("clockRecords").size() + "");
        android.support.design.widget.TabLayout tabs = person.findViewById(R.id.tab_layout);
        TextView tab = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.month);
        assertEquals(lastMonth.getMonthValue() + "月", tab.getText().toString());
        RecyclerView days = person.findViewById(R.id.calendar_rv);
        // The calendar pads the week before day 1: a month starting on a Wednesday (value 3) puts
        // "1" at position 2.
        assertEquals(lastMonth.withDayOfMonth(1).getDayOfWeek().getValue() - 1, days.getChildAdapterPosition(days.findContainingItemView(byText(days, "1"))));
        click(tappable(byText(days, "3")));
        TheDayCardDetailActivity day = next();
        waitFor(() -> byText(root(day), "打卡时间:09:30:00") != null);
    }

    @Test
    public void myMonthCalendarAndOneDaysClockTimes() {
        // An on-time on-duty clock and an early-leave off-duty clock on the 1st of this month.
        LocalDate d = LocalDate.now().withDayOfMonth(1);
        addRecord("1", d, "1", "0", "0");
        addRecord("1", d, "2", "2", "0");
        AttendanceActivity a = attendance("10001", "13800000001");
        tap(a, "统计");
        tap(a, "我的");
        waitFor(() -> byText(root(a), "早退：1天") != null);
        assertNotNull(byText(root(a), "出勤：1天"));
        RecyclerView days = a.findViewById(R.id.calendar_rv);
        View first = byText(days, "1");
        click(tappable(first));
        TheDayCardDetailActivity day = next();
        waitFor(() -> byText(root(day), "打卡时间:09:30:00") != null);
    }

    @Test
    public void basesOnMapApplyToJoinOrSwitchCompany() {
        MainActivity main = home("10001", "13800000001");
        waitFor(() -> main.findViewById(R.id.iv1) != null && main.findViewById(R.id.iv1).isShown());
        click(main.findViewById(R.id.iv1));
        MapTestAcitivity map = next();
        MapView view = map.findViewById(R.id.mapview);
        // The two overlays are the company bases; tapping a marker opens its info window.
        waitFor(() -> view.getMap().getOverlays().size() == 2);
        view.getMap().performMarkerClick((Marker) view.getMap().getOverlays().get(1));
        click(byText(view, "示例科技\n滨海基地"));
        dialogButton("申请加入");
        Intent join = shadowOf(map).getNextStartedActivity();
        assertEquals(JoinActivity.class.getName(), join.getComponent().getClassName());
        // Applying to the second base starts the join page with that base's cloud code.
        assertEquals("CL002", join.getStringExtra("faceCloudCode"));
        view.getMap().performMarkerClick((Marker) view.getMap().getOverlays().get(0));
        click(byText(view, "示例科技\n示例园区基地"));
        dialogButton("确定");
        assertTrue(next() instanceof MainActivity);
        // Confirming on the first base starts the main page again and ends the map with result
        // code 1002.
        assertEquals(1002, shadowOf(map).getResultCode());
    }
}
