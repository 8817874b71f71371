/*
 * Tests office-supply shopping, supplier delivery, QR-code payment and bill payment. The screens
 * are driven through the ShopTestBase helpers, and the outcome is checked both on screen and in
 * the server's records. Logging in as 10001/13800000001 is the buyer side used by most tests;
 * 10002 is used for delivery. WeChat answers unpaid in each case here, since no test calls
 * wechatPays.
 */
package com.garsatra.www;

import android.Manifest;
import android.app.Activity;

import com.garsatra.www.view.activity.MessageActivity;
import com.garsatra.www.view.activity.MonthlyStateMentActivity;
import com.garsatra.www.view.activity.OfficeSupplyActivity;
import com.garsatra.www.view.activity.OfficeSupplyConfirmOrderActivity;
import com.garsatra.www.view.activity.OfficeSupplyDetailActivity;
import com.garsatra.www.view.activity.OftenStationeryMoreActivity;
import com.garsatra.www.view.activity.OrderPaymentActivity;
import com.garsatra.www.view.activity.PaymentActivity;
import com.garsatra.www.view.activity.PaymentPayActivity;
import com.garsatra.www.view.activity.SupplyOrderDetailActivity;
import com.garsatra.www.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupplyJobsTest extends ShopTestBase {

    @After
    public void noCode() {
        // The scanner reads this JVM-wide property, so it is cleared to keep a later test from
        // scanning an old code.
        System.clearProperty("standin.qr");
    }

    OfficeSupplyDetailActivity pen(MainActivity main) {
        OfficeSupplyActivity supplies = open(main, "办公用品");
        // "碎纸机" appearing signals that the supply list has loaded before "中性笔" is opened.
        waitFor(() -> shows(supplies, "碎纸机"));
        return open(supplies, "中性笔");
    }

    OfficeSupplyConfirmOrderActivity buy(String pay, String button) {
        OfficeSupplyDetailActivity detail = pen(home("10001", "13800000001"));
        waitFor(() -> shows(detail, "0.5mm黑色，12支/盒"));
        // Raises the quantity once before the payment choice and the buy button.
        tap(detail, "＋");
        tap(detail, pay);
        return open(detail, button);
    }

    @Test
    public void browseStationeryItsMoreListAndAProductDetail() {
        MainActivity main = home("10001", "13800000002");
        OfficeSupplyActivity supplies = open(main, "办公用品");
        waitFor(() -> shows(supplies, "中性笔") && shows(supplies, "碎纸机"));
        OftenStationeryMoreActivity more = open(supplies, "更多常用文具");
        // The more list must hold "笔记本" but not "碎纸机", so it is a filtered list and not the full
        // catalogue.
        waitFor(() -> shows(more, "笔记本") && !shows(more, "碎纸机"));
        OfficeSupplyDetailActivity detail = open(more, "笔记本");
        waitFor(() -> shows(detail, "A5，80页"));
    }

    @Test
    public void buyOnTheMonthlyAccountSettlesAndShowsInCompanyOrders() {
        OfficeSupplyConfirmOrderActivity confirm = buy("企业月结", "企业月结购买");
        waitFor(() -> shows(confirm, "¥36.0"));
        Activity address = open(confirm, "添加收货地址");
        type(address, R.id.city, "上海市");
        type(address, R.id.detail_address, "示例路1号");
        tap(address, "保存");
        // The address screen's result reaches confirm only through back, after which confirm shows
        // city and detail joined.
        back(confirm, address);
        assertTrue(shows(confirm, "配送地址：上海市示例路1号"));
        tap(confirm, "提交订单");
        waitFor(() -> "支付成功".equals(toast()));
        // The confirm screen reports success to its caller with result code 1001.
        assertEquals(1001, shadowOf(confirm).getResultCode());
        JsonObject o = last("orders");
        // Monthly settlement records the order as status "2" with paymethod "1", and adds a month
        // bill whose total, "36.00", matches the ¥36.0 shown.
        assertEquals("2", str(o, "status"));
        assertEquals("上海市示例路1号", str(o, "address"));
        assertEquals("1", str(o, "paymethod"));
        assertEquals("36.00", str(last("monthBills"), "totalprice"));
        // The company order query for account 1 must list the new order's code.
        assertTrue(post("api/order/company", "accountid", "1").toString().contains(str(o, "ordercd")));
    }

    @Test
    public void buyWithWeChatAnswersUnpaid() {
        OfficeSupplyConfirmOrderActivity confirm = buy("微信支付", "微信购买");
        waitFor(() -> shows(confirm, "¥36.0"));
        tap(confirm, "提交订单");
        // The WeChat flags are down, so the pay screen reports "支付失败!" and the order stays at
        // status "1".
        assertTrue(next() instanceof WXPayEntryActivity);
        assertEquals("支付失败!", toast());
        assertEquals("1", str(last("orders"), "status"));
    }

    @Test
    public void supplierDeliversAnOrderFromItsMessage() {
        // Creates order 201×1 unpaid, then pays it monthly (paymethod "1") without any WeChat
        // query, which raises the supplier's message.
        String cd = order("1", "1", "1", "201:1", false);
        post("m/order/payOrder", "accountid", "1", "paymethod", "1", "ordercd", cd);
        MainActivity main = home("10002", "13800000003");
        // The iv3 image on the home screen opens the message list.
        click(main.findViewById(R.id.iv3));
        MessageActivity messages = next();
        SupplyOrderDetailActivity detail = open(messages, "您有新的办公用品订单");
        waitFor(() -> shows(detail, cd));
        tap(detail, "发货");
        // Delivery moves the order to status "4" on the server.
        waitFor(() -> "4".equals(str(rec("orders", "ordercd", cd), "status")));
        waitFor(() -> detail.findViewById(R.id.delivery_time).getVisibility() == android.view.View.VISIBLE);
        SupplyOrderDetailActivity again = open(messages, "您有新的办公用品订单");
        // The second trlist entry holds the delivery date that the reopened detail must show.
        String sent = rec("orders", "ordercd", cd).getAsJsonArray("trlist").get(1).getAsJsonObject().get("date").getAsString();
        android.widget.TextView time = again.findViewById(R.id.delivery_time);
        waitFor(() -> time.isShown() && sent.equals(time.getText().toString()));
        // Once delivered, the 发货 button is no longer visible.
        assertFalse(shows(again, "发货"));
    }

    OrderPaymentActivity scan(String code) {
        // Grants camera and storage permissions first, so the scanner screen starts without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The property is set before opening the scanner, which reports it 500 ms after startSpot;
        // the 600 ms idle below covers that delay.
        System.setProperty("standin.qr", code);
        MainActivity main = home("10001", "13800000001");
        open(main, "扫一扫");
        idleFor(600);
        return next();
    }

    @Test
    public void vendingCodeAsksTheMachinePaysMonthlyAndShowsTheStatement() {
        OrderPaymentActivity pay = scan("glgl|M001|01");
        // This code leads to a payment screen listing "矿泉水"; monthly payment ends at order status
        // "5" and a statement totalling ￥2.00.
        assertTrue(shows(pay, "矿泉水"));
        tap(pay, "企业月结");
        tap(pay, "确认支付");
        waitFor(() -> "支付成功".equals(toast()));
        Activity statement = next();
        assertTrue(statement instanceof MonthlyStateMentActivity);
        String cd = str(last("orders"), "ordercd");
        assertTrue(shows(statement, "订单编号：" + cd) && shows(statement, "共计：￥2.00"));
        assertEquals("5", str(last("orders"), "status"));
    }

    @Test
    public void productCodeCannotBePaidMonthly() {
        OrderPaymentActivity pay = scan("glgl|WJ002|6.50|笔记本");
        tap(pay, "企业月结");
        tap(pay, "确认支付");
        assertEquals("该商品不能月结", toast());
        // The refusal comes before any order is created, so the orders collection stays empty.
        assertEquals(0, server.db().list("orders").size());
    }

    @Test
    public void billsAreListedSummedAndPaidWithWeChatWhichAnswersUnpaid() {
        MainActivity main = home("10001", "13800000001");
        PaymentActivity bills = open(main, "缴费");
        waitFor(() -> shows(bills, "2026年12月物业费"));
        // findViewById returns the first checkbox in the list, so exactly one bill is selected,
        // giving ￥1200.00.
        click(bills.findViewById(R.id.recyclerview).findViewById(R.id.checkbox));
        assertTrue(shows(bills, "￥1200.00"));
        PaymentPayActivity pay = open(bills, "去缴费");
        tap(pay, "微信支付");
        assertTrue(next() instanceof WXPayEntryActivity);
        assertEquals("支付失败!", toast());
        // The unpaid WeChat answer leaves receivable R202612001 at paystatus "0".
        assertEquals("0", str(rec("receivables", "param", "R202612001"), "paystatus"));
    }
}
