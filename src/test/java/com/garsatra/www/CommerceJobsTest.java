/*
 * Runs the commerce flows end to end against the local server: shopping at a merchant and paying
 * through WeChat, personal and company orders with the month bill, merchants checking consumption
 * codes and editing their profile, and service providers answering demands. Each test signs in
 * with a company code and mobile, drives screens with the base class helpers, and then reads
 * records such as orders, merchants, demands and providers back from the server. Seeded orders
 * come from order(), and some tests then move them on with post() calls to server endpoints. The
 * status values the tests expect are 1 for an unpaid order, 2 for a paid one, 0 for a cancelled
 * one and 5 for a received or verified one.
 */
package com.garsatra.www;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsatra.www.view.activity.BusinessCenterActivity;
import com.garsatra.www.view.activity.DemandDetailActivity;
import com.garsatra.www.view.activity.BusinessInformationActivity;
import com.garsatra.www.view.activity.BusinessOrderDetailActivity;
import com.garsatra.www.view.activity.BusinessOrderDetilActivity;
import com.garsatra.www.view.activity.BusinessOrderListActivity;
import com.garsatra.www.view.activity.BusinessOrderSubmitActivity;
import com.garsatra.www.view.activity.BusinessOrderVerificationActivity;
import com.garsatra.www.view.activity.BusinessSupplierActivity;
import com.garsatra.www.view.activity.BusinessWebviewActivity;
import com.garsatra.www.view.activity.FunctionDetailActivity;
import com.garsatra.www.view.activity.FunctionGoodsManageActivity;
import com.garsatra.www.view.activity.FunctionOrderDetilActivity;
import com.garsatra.www.view.activity.UploadDemandActivity;
import com.garsatra.www.view.fragment.BusinessOrderListFragment;
import com.garsatra.www.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommerceJobsTest extends ShopTestBase {

    /**
     * Opens the 商务 tab and then the merchant row, and returns that merchant's shop screen.
     */
    BusinessSupplierActivity shop(MainActivity main) {
        tap(main, "商务");
        return open(main, "示例商贸");
    }

    /**
     * Climbs from the product's text view to the row that sits directly in the RecyclerView,
     * because the plus button belongs to the row and not to the text.
     */
    void plus(Activity shop, String product) {
        waitFor(() -> shows(shop, product));
        View row = byText(root(shop), product);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.iv_plus));
    }

    /**
     * Adds two of one item and one of another, then goes to the submit screen; the footer must
     * read ¥62.0, and later tests expect the same 62.00 as the stored totalprice.
     */
    BusinessOrderSubmitActivity cart(MainActivity main) {
        BusinessSupplierActivity shop = shop(main);
        plus(shop, "招牌套餐");
        plus(shop, "招牌套餐");
        plus(shop, "美式咖啡");
        assertTrue(shows(shop, "共 ¥62.0"));
        return open(shop, "选好了");
    }

    @Test
    public void merchantsListAndAnOutsideSupplierOpensItsWebShop() {
        MainActivity main = home("10001", "13800000002");
        tap(main, "商务");
        waitFor(() -> shows(main, "示例商贸"));
        Activity web = open(main, "园区商城");
        assertTrue(web instanceof BusinessWebviewActivity);
        // An outside supplier opens in a web view, and its url extra is built from the local
        // server's base URL.
        assertEquals(server.url() + "/shop/index.html", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void orderFromMerchantIsStoredAndWeChatAnswersUnpaid() {
        BusinessOrderSubmitActivity submit = cart(home("10001", "13800000002"));
        tap(submit, "提交订单");
        assertTrue(next() instanceof WXPayEntryActivity);
        // Without wechatPays() the WeChat answer is a failure, so the stored order stays at status
        // 1.
        assertEquals("支付失败!", toast());
        JsonObject o = last("orders");
        assertEquals("1", str(o, "status"));
        assertEquals("62.00", str(o, "totalprice"));
        assertEquals("2", str(o, "accountid"));
    }

    @Test
    public void paidWeChatOrderOpensItsDetailWithTheConsumptionCode() {
        // Makes the WeChat answer a success for this test, so the paid order moves to status 2.
        wechatPays();
        BusinessOrderSubmitActivity submit = cart(home("10001", "13800000002"));
        tap(submit, "提交订单");
        // Skips the WeChat entry activity; the activity after it is the order detail.
        next();
        Activity detail = next();
        assertTrue(detail instanceof BusinessOrderDetailActivity);
        JsonObject o = last("orders");
        assertEquals("2", str(o, "status"));
        waitFor(() -> shows(detail, str(o, "authcode")));
    }

    @Test
    public void emptyCartCannotBeOrderedAndTheServerRefusesAZeroTotal() {
        BusinessSupplierActivity shop = shop(home("10001", "13800000002"));
        // With an empty cart the footer reads 无订单 and the submit view is not clickable, but
        // tapping the text still opens the submit screen, and there the server refuses the zero
        // total.
        waitFor(() -> shows(shop, "无订单"));
        assertFalse(shop.findViewById(R.id.tv_order_submit).isClickable());
        BusinessOrderSubmitActivity submit = open(shop, "无订单");
        tap(submit, "提交订单");
        waitFor(() -> "订单金额必须大于0".equals(toast()));
        // The refusal must leave the orders list empty.
        assertTrue(server.db().list("orders").size() == 0);
    }

    @Test
    public void myPersonalOrderDetailCancelsAnUnpaidOrder() {
        String cd = order("2", "2", "2", "101:1", false);
        MainActivity main = home("10001", "13800000002");
        tap(main, "我的");
        BusinessOrderListActivity list = open(main, "个人订单");
        BusinessOrderDetailActivity detail = open(list, "招牌套餐");
        tap(detail, "取消订单");
        waitFor(() -> "0".equals(str(rec("orders", "ordercd", cd), "status")));
    }

    @Test
    public void companyOrdersShowTheMonthBillAndADeliveredOrderIsReceived() {
        String cd = order("1", "1", "1", "201:2", false);
        // The order is paid by account 1 with paymethod 1 and then delivered by account 3, so the
        // company account sees it both in the unsettled bill and as awaiting receipt.
        post("m/order/payOrder", "accountid", "1", "paymethod", "1", "ordercd", cd);
        post("api/order/deliver", "accountid", "3", "ordercd", cd, "distribution", "1");
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        BusinessOrderListActivity list = open(main, "企业订单");
        tap(list, "待结算");
        // The M pattern gives the month without a leading zero, which is the same form the bill
        // heading is expected to use.
        String month = new java.text.SimpleDateFormat("M月账单：").format(new java.util.Date());
        waitFor(() -> shows(list, month) && shows(list, "¥36.00"));
        tap(list, "全部");
        BusinessOrderDetailActivity detail = open(list, "中性笔");
        tap(detail, "确认收货");
        waitFor(() -> "5".equals(str(rec("orders", "ordercd", cd), "status")));
    }

    @Test
    public void companyMonthBillIsShownOnceAfterARefresh() {
        String cd = order("1", "1", "1", "201:2", false);
        post("m/order/payOrder", "accountid", "1", "paymethod", "1", "ordercd", cd);
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        BusinessOrderListActivity list = open(main, "企业订单");
        tap(list, "待结算");
        String month = new java.text.SimpleDateFormat("M月账单：").format(new java.util.Date());
        waitFor(() -> shows(list, month) && shows(list, "¥36.00"));
        // A second order of the same item is paid after the list has loaded, so after a refresh
        // the bill grows from ¥36.00 to ¥54.00, the extra ¥18.00 coming from this order.
        String more = order("1", "1", "1", "201:1", false);
        post("m/order/payOrder", "accountid", "1", "paymethod", "1", "ordercd", more);
        // Calls onRefresh on the visible BusinessOrderListFragment, chosen by getUserVisibleHint,
        // as a pull-to-refresh would; get() throws if no such fragment is visible.
        list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BusinessOrderListFragment && f.getUserVisibleHint())
                .map(f -> (BusinessOrderListFragment) f).findFirst().get().onRefresh();
        waitFor(() -> shows(list, "¥54.00"));
        // The month heading must appear exactly once, so a refresh that appends a second heading
        // to the list instead of replacing it fails here.
        assertEquals(1, texts(root(list)).stream().filter(month::equals).count());
    }

    @Test
    public void merchantVerifiesAConsumptionCodeOnlyWhenItIsRight() {
        String cd = order("2", "2", "2", "102:1", true);
        MainActivity main = home("10001", "13800000001");
        BusinessCenterActivity centre = open(main, "商家中心");
        BusinessOrderDetilActivity detail = open(centre, "美式咖啡");
        // A wrong code is tried first, and only its error toast is checked before the real code is
        // entered.
        type(detail, R.id.et, "000000");
        tap(detail, "验证");
        waitFor(() -> "消费码错误".equals(toast()));
        // The right code is the authcode stored on the seeded order.
        type(detail, R.id.et, str(rec("orders", "ordercd", cd), "authcode"));
        tap(detail, "验证");
        waitFor(() -> "验证成功!".equals(toast()));
        assertEquals("5", str(rec("orders", "ordercd", cd), "status"));
        // After a successful check the detail no longer shows the verify action.
        assertFalse(shows(detail, "验证"));
    }

    @Test
    public void merchantVerifiesAnOrderFromItsMessage() {
        String cd = order("2", "2", "2", "101:1", true);
        MainActivity main = home("10001", "13800000001");
        click(main.findViewById(R.id.iv3));
        // The merchant's message icon opens a message list, and the new-order message leads to the
        // verification screen.
        BusinessOrderVerificationActivity verify = open(next(), "您有新的待验证订单");
        waitFor(() -> shows(verify, cd));
        type(verify, R.id.ev_verification, str(rec("orders", "ordercd", cd), "authcode"));
        tap(verify, "验证");
        waitFor(() -> "5".equals(str(rec("orders", "ordercd", cd), "status")));
        waitFor(() -> !shows(verify, "验证"));
    }

    @Test
    public void merchantEditsTheShopProfile() {
        BusinessCenterActivity centre = open(home("10001", "13800000001"), "商家中心");
        tap(centre, "管理");
        BusinessInformationActivity info = open(centre, "商家信息");
        waitFor(() -> shows(info, "大厦三层的简餐与咖啡"));
        type(info, R.id.et_introduce, "新的简介");
        click(info.findViewById(R.id.shipping_method2));
        tap(info, "保存");
        waitFor(() -> "新的简介".equals(str(rec("merchants", "suppliercode", "10001"), "introduce")));
        // Saving closes the screen; the shop is then opened with the other account to see the new
        // consumption methods.
        waitFor(info::isFinishing);
        BusinessSupplierActivity shop = shop(home("10001", "13800000002"));
        waitFor(() -> shows(shop, "消费方式：到店消费、快递配送"));
    }

    /**
     * photos() sets this system property, so it is cleared after each test to keep one test's
     * photo folder out of the next.
     */
    @After
    public void clearPhotos() {
        System.clearProperty("standin.photos");
    }

    @SuppressWarnings("unchecked")
    static List<String> photoList(BusinessInformationActivity<?> info) {
        try {
            java.lang.reflect.Field f = BusinessInformationActivity.class.getDeclaredField("photoList");
            f.setAccessible(true);
            return (List<String>) f.get(info);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void merchantImageDeletedBeforeItsUploadAnswersIsNotSaved() throws Exception {
        // One 40 by 30 JPEG from photos(1), plus a 4000 by 3000 PNG written into the same folder,
        // so picking from the album adds one small image and one large one.
        CommunityJobsTest.photos(1);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4000, 3000, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
                new java.io.File(System.getProperty("standin.photos"), "0.png"));
        // Camera and storage permissions are granted before the image picker is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BusinessCenterActivity centre = open(home("10001", "13800000001"), "商家中心");
        tap(centre, "管理");
        BusinessInformationActivity<?> info = open(centre, "商家信息");
        RecyclerView grid = info.findViewById(R.id.approval_annex_rv);
        // Three cells: the two saved images and, at index 2, the cell whose delete view offers
        // 从相册中选择.
        waitFor(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(2).findViewById(R.id.annex_delete_img));
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择"));
        Activity album = next();
        waitFor(album::isFinishing);
        back(info, album);
        // Five cells: the two saved images, the two picked ones and the add cell.
        waitFor(() -> grid.getChildCount() == 5);
        // the large image, third after the two saved ones, is deleted while it is still on its way
        click(grid.getChildAt(2).findViewById(R.id.annex_delete_imgbuttton));
        // photoList must drop to three entries, showing that the removal reached the activity
        // before it saves.
        waitFor(() -> photoList(info).size() == 3);
        tap(info, "保存");
        waitFor(info::isFinishing);
        String[] saved = str(rec("merchants", "suppliercode", "10001"), "imageurls").split("\\|");
        assertEquals(3, saved.length);
        // The third saved URL must point to the 40-pixel-wide photo, so the large image, whose
        // upload finished after it was deleted, did not end up in the saved list.
        assertEquals(40, javax.imageio.ImageIO.read(new java.net.URL(saved[2])).getWidth());
    }

    @Test
    public void providerAcceptsARequestAndEditsItsIntroduction() {
        // Signs in under company 10002, which the centre treats as a provider with incoming
        // requests.
        BusinessCenterActivity centre = open(home("10002", "13800000003"), "商家中心");
        FunctionOrderDetilActivity request = open(centre, "示例科技有限公司(物业服务)");
        waitFor(() -> shows(request, "8层办公区深度保洁"));
        type(request, R.id.et, "明天上午上门");
        tap(request, "接受");
        // Accepting sets demand 1 to status 1, and the reply typed beforehand is stored as its
        // opinion.
        waitFor(() -> "1".equals(str(rec("demands", "id", 1), "status")));
        waitFor(() -> shows(request, "已受理") && !shows(request, "接受"));
        assertEquals("明天上午上门", str(rec("demands", "id", 1), "opinion"));
        tap(centre, "管理");
        FunctionGoodsManageActivity goods = open(centre, "商品管理");
        waitFor(() -> shows(goods, "园区物业与保洁服务"));
        type(goods, R.id.et, "全新服务介绍");
        tap(goods, "保存");
        waitFor(() -> "全新服务介绍".equals(str(rec("providers", "companycode", "10002"), "introduction")));
    }

    /**
     * Opens the picker behind the field and confirms whatever it starts on with 确定; the stored
     * values checked later follow from those starting choices.
     */
    void pick(Activity a, int field) {
        click(a.findViewById(field));
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void companySendsAProviderADemandWhichTheProviderRefusesWithAnOpinion() {
        MainActivity main = home("10001", "13800000002");
        tap(main, "功能");
        FunctionDetailActivity provider = open(main, "示例物业服务有限公司");
        waitFor(() -> shows(provider, "园区物业与保洁服务"));
        tap(provider, "王五: 13800000003");
        // Tapping the contact line starts an activity whose data is a tel: URI for that number.
        assertEquals("tel:13800000003", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        UploadDemandActivity upload = open(provider, "发布需求");
        // The upload screen first shows a dialog, and waiting for it to close keeps the pickers'
        // dialogs from being confused with it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pick(upload, R.id.requirement_type);
        pick(upload, R.id.enterprise_num);
        pick(upload, R.id.enterprise_time);
        type(upload, R.id.introduce, "前台绿植养护");
        tap(upload, "提交");
        waitFor(() -> upload.isFinishing());
        JsonObject d = last("demands");
        // Joins seven stored fields with | so that a single assertion shows the whole record when
        // anything differs.
        assertEquals("人力外包|10~99|半月内|前台绿植养护|10001|2|0", String.join("|", str(d, "demandtypename"), str(d, "peoplenum"),
                str(d, "demandtime"), str(d, "requirement"), str(d, "companycode"), str(d, "proposepeopleId"), str(d, "status")));
        MainActivity home = home("10002", "13800000003");
        click(home.findViewById(R.id.iv3));
        DemandDetailActivity detail = open(next(), "您有新的服务需求");
        waitFor(() -> shows(detail, "前台绿植养护") && shows(detail, "人力外包"));
        type(detail, R.id.deal_with_detail, "本月排期已满");
        tap(detail, "拒绝");
        // Refusing sets status 2, where the accept in the test above sets 1, and the typed reason
        // is stored as the opinion.
        waitFor(() -> "2".equals(str(rec("demands", "id", d.get("id").getAsInt()), "status")));
        assertEquals("本月排期已满", str(rec("demands", "id", d.get("id").getAsInt()), "opinion"));
        waitFor(() -> shows(detail, "对方暂不受理您的需求申请") && !shows(detail, "拒绝"));
    }
}
