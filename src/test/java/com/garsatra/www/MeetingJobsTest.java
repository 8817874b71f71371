/*
 * Drives the meeting-room and workstation screens end to end and checks what the server records.
 * Bookings by another client go straight to the server through post(), while the user's own steps
 * go through the screens. room() logs in, opens a room and picks the second day tab; book() then
 * picks a section and opens payment; places() fills in the workstation form. Every seeded time
 * comes from tomorrow(), so the slots booked() takes line up with the day tab the screens show.
 * Each test ends by reading the bookings, bills, contracts or places the server stored.
 */
package com.garsatra.www;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.garsatra.www.view.activity.MeetingOrderActivity;
import com.garsatra.www.view.activity.MeetingOrderPayActivity;
import com.garsatra.www.view.activity.MeetingRoomActivity;
import com.garsatra.www.view.activity.MeetingRoomDetilActivity;
import com.garsatra.www.view.activity.MeetingRoomOrderDetilActivity;
import com.garsatra.www.view.activity.ReserverActivity;
import com.garsatra.www.view.activity.WorkPositionActivity;
import com.garsatra.www.view.fragment.MeetingRoomOrderListAllFragment;
import com.garsatra.www.view.fragment.MeetingRoomOrderListPaymentFragment;
import com.garsatra.www.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MeetingJobsTest extends ShopTestBase {

    /**
     * Builds a timestamp one day ahead in the server's format: "09:00" gives tomorrow's date
     * followed by " 09:00:00". Calendar.add carries over month and year ends.
     */
    static String tomorrow(String hhmm) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + hhmm + ":00";
    }

    /** Another client books room 1 tomorrow; paid on the monthly account when paid. */
    static String booked(String account, String from, String to, boolean paid) {
        // The reserve call answers with a JSON object whose ordercd names the new booking. The
        // same code is needed to pay for it, and it is returned so tests can find or alter the
        // record.
        String cd = post("api/meeting/reserve", "accountid", account, "cid", "1", "bookingstarttime", tomorrow(from), "bookingendtime", tomorrow(to))
                .getAsJsonObject().get("ordercd").getAsString();
        if (paid) post("m/order/payOrder", "accountid", account, "paymethod", "1", "ordercd", cd);
        return cd;
    }

    MeetingRoomDetilActivity room(String name) {
        MainActivity main = home("10001", "13800000001");
        MeetingRoomActivity rooms = open(main, "会议室");
        // Both the free and the hourly price must be on screen, so the list holds the free room
        // and the charged room before a name is tapped.
        waitFor(() -> shows(rooms, "免费") && shows(rooms, "￥100.00元/小时"));
        MeetingRoomDetilActivity detail = open(rooms, name);
        waitFor(() -> shows(detail, name));
        TabLayout days = detail.findViewById(R.id.tab_layout);
        // Tab 1 is the second day tab; the slots seeded through tomorrow() are checked against
        // this tab.
        days.getTabAt(1).select();
        return detail;
    }

    /**
     * Taps a section, then opens the next screen through the book button. For a free room that
     * screen is already the finished one, with no payment step.
     */
    MeetingOrderPayActivity book(MeetingRoomDetilActivity detail, String section) {
        tap(detail, section);
        return open(detail, "立即预订");
    }

    @Test
    public void roomsListAndADetailShowsItsTakenSlots() {
        booked("2", "09:00", "10:00", true);
        MeetingRoomDetilActivity detail = room("大会议室");
        assertTrue(shows(detail, "￥100.00元/小时"));
        // The seeded 09:00–10:00 booking covers 09:30, so that slot is disabled, while 10:00,
        // where the booking ends, stays selectable.
        assertFalse(byText(root(detail), "09:30").isEnabled());
        assertTrue(byText(root(detail), "10:00").isEnabled());
    }

    @Test
    public void bookASlotAndPayOnTheMonthlyAccount() {
        MeetingRoomDetilActivity detail = room("大会议室");
        tap(detail, "上午");
        // The morning section at ￥100.00 an hour totals ￥400.00, so four hours, and the stored
        // start below is 08:00.
        assertTrue(shows(detail, "￥400.00"));
        MeetingOrderPayActivity pay = open(detail, "立即预订");
        tap(pay, "企业月结");
        tap(pay, "确认支付");
        waitFor(() -> shows(pay, "返回首页"));
        // last() gives the newest record of a collection; paying on the monthly account leaves
        // status 2 and a 400.00 monthly bill.
        JsonObject b = last("meetingBookings");
        assertEquals("2", str(b, "status"));
        assertEquals(tomorrow("08:00"), str(b, "bookingstarttime"));
        assertEquals("400.00", str(last("monthBills"), "totalprice"));
    }

    @Test
    public void bookingPaidWithWeChatStaysUnpaid() {
        MeetingOrderPayActivity pay = book(room("大会议室"), "下午");
        tap(pay, "微信支付");
        tap(pay, "确认支付");
        // The WeChat entry screen opens but the payment fails, so the booking keeps status 1.
        assertTrue(next() instanceof WXPayEntryActivity);
        assertEquals("支付失败!", toast());
        assertEquals("1", str(last("meetingBookings"), "status"));
    }

    @Test
    public void aFreeRoomBooksWithoutPayment() {
        // A free room booked for the whole day skips payment: the booking is stored with status 2
        // and a total of 0.00.
        MeetingOrderPayActivity done = book(room("洽谈室"), "全天");
        assertTrue(shows(done, "返回首页"));
        assertEquals("2", str(last("meetingBookings"), "status"));
        assertEquals("0.00", str(last("meetingBookings"), "totalprice"));
    }

    @Test
    public void aTakenSlotCannotBeBooked() {
        booked("2", "09:00", "10:00", true);
        MeetingRoomDetilActivity detail = room("大会议室");
        // The whole day overlaps the seeded 09:00 booking, so the screen refuses it at once with a
        // toast.
        tap(detail, "全天");
        assertEquals("该时段已被预订或已过", toast());
        tap(detail, "14:00");
        // The 14:00 slot is free when tapped, then another client takes 14:00–15:00 unpaid before
        // the user submits, so only the server can refuse it.
        booked("2", "14:00", "15:00", false);
        tap(detail, "立即预订");
        waitFor(() -> "该时段已被预订".equals(toast()));
        // Only the two bookings from booked() exist; neither refused attempt added a row.
        assertEquals(2, server.db().list("meetingBookings").size());
    }

    @Test
    public void myBookingsCountDownAnUnpaidOneCancelAPaidOneButNotOneBookedLongAgo() {
        String old = booked("1", "13:00", "14:00", true);
        // Moves the first booking's bookingtime back 3600000 ms, one hour, so it counts as booked
        // long ago and its later cancel is refused.
        rec("meetingBookings", "ordercd", old).addProperty("bookingtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis() - 3600000));
        booked("1", "15:00", "16:00", false);
        String paid = booked("1", "10:00", "11:00", true);
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        MeetingOrderActivity orders = open(main, "会议室订单");
        // The list is ready once a cancel button and an unpaid row's countdown prefix are both
        // present.
        waitFor(() -> shows(orders, "取消订单") && byPrefix(root(orders), "剩余支付时间 : ") != null);
        Activity detail = open(orders, "大会议室");
        assertTrue(detail instanceof MeetingRoomOrderDetilActivity);
        // The first room row opened is expected to carry the paid 10:00 booking, the last one
        // made.
        assertEquals(paid, detail.getIntent().getStringExtra("ordercd"));
        tap(orders, "取消订单");
        // Cancelling from the all-orders list turns the paid booking to status 3.
        waitFor(() -> "3".equals(str(rec("meetingBookings", "ordercd", paid), "status")));
        // The paid tab's fragment has its own view, so its cancel button is looked up inside that
        // view only.
        click(tappable(byText(orders.findViewById(R.id.tl_2), "已支付")));
        android.view.View paidTab = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeetingRoomOrderListPaymentFragment).findFirst().get().getView();
        waitFor(() -> byText(paidTab, "取消订单") != null);
        click(tappable(byText(paidTab, "取消订单")));
        // The booking still offering cancel there is the hour-old one; the server refuses it, its
        // status stays 2, and the newest monthly bill is one hour at ￥100.00.
        assertEquals("此改商品已失效,请刷新界面", toast());
        assertEquals("2", str(rec("meetingBookings", "ordercd", old), "status"));
        assertEquals("100.00", str(last("monthBills"), "totalprice"));
    }

    @Test
    public void aBookingMadeAfterAnEmptyListShowsOnRefresh() {
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        MeetingOrderActivity orders = open(main, "会议室订单");
        android.view.View all = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeetingRoomOrderListAllFragment).findFirst().get().getView();
        // An empty list hides the recycler view; waiting for GONE makes sure the empty state is
        // shown before the booking exists.
        waitFor(() -> all.findViewById(R.id.rv).getVisibility() == android.view.View.GONE);
        // The booking is made only after the list came back empty, so only the refresh can bring
        // it in.
        booked("1", "15:00", "16:00", false);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> byText(all, "大会议室") != null);
    }

    ReserverActivity places() {
        WorkPositionActivity work = open(home("10001", "13800000001"), "工位预定");
        waitFor(() -> shows(work, "A1"));
        tap(work, "A1");
        ReserverActivity form = open(work, "选好了");
        // The form's code field is filled from the server; once it starts with Y the form has
        // loaded and can be typed into.
        waitFor(() -> ((android.widget.TextView) form.findViewById(R.id.code)).getText().toString().startsWith("Y"));
        type(form, R.id.company, "示例商贸");
        type(form, R.id.customer, "张三");
        type(form, R.id.coming_time, "2027-01-01");
        type(form, R.id.expire_time, "2027-12-31");
        return form;
    }

    @Test
    public void reserveWorkstationsSignsAContractAndTakesThePlaces() {
        ReserverActivity form = places();
        tap(form, "提交预定");
        waitFor(() -> "1".equals(str(rec("workplaces", "wpcode", "A1"), "status")));
        // Only A1 was picked: the contract stores the codes each followed by a comma, and A2 keeps
        // status 0.
        assertEquals("A1,", str(last("contracts"), "wps"));
        assertEquals("0", str(rec("workplaces", "wpcode", "A2"), "status"));
    }

    @Test
    public void aBadPhoneNumberIsRefused() {
        ReserverActivity form = places();
        // A seven-digit number fails the phone check before anything is sent, so no contract is
        // stored.
        type(form, R.id.phone, "1380000");
        tap(form, "提交预定");
        assertEquals("请输入正确手机号", toast());
        assertEquals(0, server.db().list("contracts").size());
    }
}
