/*
 * Robolectric tests for the app shell: company and tourist login, registration and password reset
 * by SMS code, the main screen's five bottom tabs and their fragments, the home page's banner,
 * badge and module routing, the My tab, and the QR scanner. SMS codes are not typed by hand;
 * smsCode() waits for the server to record one and reads it from server.db(). Saved login state is
 * checked through SharedPreferenceUtil keys. Module routing is checked by clicking each list row
 * and mapping its text to the short name of the activity it started.
 */
package com.garsatra.www;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsatra.www.view.activity.AddressBookActivity;
import com.garsatra.www.view.activity.ApprovalActivity;
import com.garsatra.www.view.activity.ApproveManagerActivity;
import com.garsatra.www.view.activity.AttendanceActivity;
import com.garsatra.www.view.activity.BusinessCenterActivity;
import com.garsatra.www.view.activity.BusinessOrderListActivity;
import com.garsatra.www.view.activity.CompanyInfoSelfActivity;
import com.garsatra.www.view.activity.ComplaintActivity;
import com.garsatra.www.view.activity.EnterpriseCloudDiskActivity;
import com.garsatra.www.view.activity.MeetingOrderActivity;
import com.garsatra.www.view.activity.MeetingRoomActivity;
import com.garsatra.www.view.activity.MyCloudWebviewActivity;
import com.garsatra.www.view.activity.OfficeSupplyActivity;
import com.garsatra.www.view.activity.OrderPaymentActivity;
import com.garsatra.www.view.activity.PaymentActivity;
import com.garsatra.www.view.activity.PermissionManagerActivity;
import com.garsatra.www.view.activity.QuestionnaireActivity;
import com.garsatra.www.view.activity.ReleaseSelectActivity;
import com.garsatra.www.view.activity.ReprotSelectActivity;
import com.garsatra.www.view.activity.UploadFacePhotosActivity;
import com.garsatra.www.view.activity.VistorsActivity;
import com.garsatra.www.view.activity.WorkPositionActivity;
import com.garsatra.www.view.activity.ZXingQRCodeActivity;
import com.garsatra.www.view.custom.HomePageCommonTitle;
import com.garsatra.www.view.fragment.BusinessFragment;
import com.garsatra.www.view.fragment.CommunityFragment;
import com.garsatra.www.view.fragment.FunctionFragment;
import com.garsatra.www.view.fragment.HomeFragment;
import com.garsatra.www.view.fragment.MyFragment;
import com.garsatra.www.view.view.BottomBar;

import com.garsatra.www.view.activity.ForgetPasswordActivity;
import com.garsatra.www.view.activity.RegisterJoinActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.garsatra.www.view.activity.TouristLoginActivity;
import com.garsatra.www.view.activity.UserLoginActivity;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;
import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellJobsTest extends AppTestBase {

    private UserLoginActivity loginScreen() {
        // Setting "first_guide_page" makes StartPageActivity open UserLoginActivity, which next()
        // is then cast to. The company field is given focus.
        SharedPreferenceUtil.getInstance().putBoolean("first_guide_page", true);
        start(StartPageActivity.class);
        UserLoginActivity login = next();
        shadowOf(login).setCurrentFocus(login.findViewById(R.id.et1));
        return login;
    }

    private void login(Activity a, String company, String mobile, String password) {
        // et1 takes the company code, et2 the mobile and et3 the password.
        type(a, R.id.et1, company);
        type(a, R.id.et2, mobile);
        type(a, R.id.et3, password);
        click(a.findViewById(R.id.btn));
    }

    private String smsCode(String mobile) {
        // Waits until the server has stored an sms row for this mobile, then returns its code.
        waitFor(() -> server.db().find("sms", "mobileno", mobile) != null);
        return server.db().find("sms", "mobileno", mobile).get("code").getAsString();
    }

    @Test
    public void employeeLogsInAndTheNextStartLogsInByItself() {
        UserLoginActivity login = loginScreen();
        login(login, "10001", "13800000002", "wrong");
        // A wrong password only raises the toast. After the correct one, the mobile and Level "2"
        // are saved, and a fresh start goes straight to MainActivity from that saved login.
        waitFor(() -> "密码错误".equals(toast()));
        login(login, "10001", "13800000002", "123456");
        assertTrue(next() instanceof MainActivity);
        assertEquals("13800000002", SharedPreferenceUtil.getInstance().getString("acount", ""));
        assertEquals("2", SharedPreferenceUtil.getInstance().getString("Level", ""));

        start(StartPageActivity.class);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void emptyLoginFieldShowsItsToastAndSendsNothing() {
        UserLoginActivity login = loginScreen();
        login(login, "10001", "", "123456");
        // The toast is checked at once. After a second of idling no activity has been started and
        // no login bean is saved, so the request was never sent.
        assertEquals("用户名不能为空!", toast());
        idleFor(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(SharedPreferenceUtil.getInstance().getString("user_login_date_bean", "").isEmpty());
    }

    @Test
    public void touristLogsInWithPhoneAndPassword() {
        click(loginScreen().findViewById(R.id.iv_log_way));
        TouristLoginActivity tourist = next();
        type(tourist, R.id.et1, "13800000004");
        type(tourist, R.id.et3, "123456");
        click(tourist.findViewById(R.id.btn));
        MainActivity main = next();
        // A tourist login is saved under "acount_1". The bar is waited for until it has five tabs,
        // and the My tab must show the tourist's name.
        assertEquals("13800000004", SharedPreferenceUtil.getInstance().getString("acount_1", ""));
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        waitFor(() -> bar.getChildCount() == 5);
        assertTrue(shown(main) instanceof HomeFragment);
        click(bar.getChildAt(4));
        assertTrue(texts(shown(main).getView()).contains("赵六"));
    }

    @Test
    public void registerWithSmsCodeOpensMainLoggedIn() {
        click(loginScreen().findViewById(R.id.register_join));
        RegisterJoinActivity register = next();
        type(register, R.id.et1, "13800000001");
        click(register.findViewById(R.id.tv2));
        // A number that already exists is rejected when the code is requested, before anything
        // else is entered.
        waitFor(() -> "手机号已存在,请重新输入手机号".equals(toast()));

        type(register, R.id.et1, "13900000009");
        click(register.findViewById(R.id.tv2));
        type(register, R.id.et2, smsCode("13900000009"));
        type(register, R.id.et3, "abc123");
        click(register.findViewById(R.id.btn));
        assertTrue(next() instanceof MainActivity);
        JsonObject acc = server.db().find("accounts", "mobileno", "13900000009");
        // The new account is stored with the chosen password, and the saved login bean holds the
        // new mobile.
        assertEquals("abc123", acc.get("password").getAsString());
        assertTrue(SharedPreferenceUtil.getInstance().getString("user_login_date_bean", "").contains("13900000009"));
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        click(loginScreen().findViewById(R.id.forget_password));
        ForgetPasswordActivity forget = next();
        type(forget, R.id.et1, "13800000002");
        click(forget.findViewById(R.id.tv2));
        type(forget, R.id.et2, smsCode("13800000002"));
        type(forget, R.id.et3, "newpw1");
        click(forget.findViewById(R.id.btn));
        UserLoginActivity login = next();
        // A successful reset returns to the login screen with its toast. Afterwards the old
        // password is refused and the new one logs in.
        assertEquals("修改密码成功", toast());

        login(login, "10001", "13800000002", "123456");
        waitFor(() -> "密码错误".equals(toast()));
        login(login, "10001", "13800000002", "newpw1");
        assertTrue(next() instanceof MainActivity);
    }

    private MainActivity mainAs(String mobile) {
        // Always logs in under company 10001 with password "123456".
        loginAs("10001", mobile, "123456");
        start(StartPageActivity.class);
        return next();
    }

    private static Fragment shown(MainActivity main) {
        List<Fragment> shown = new ArrayList<>();
        // Collects every SupportFragment that is not hidden; the assertion fails when none or more
        // than one are visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SupportFragment && !f.isHidden()) shown.add(f);
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** Clicks each row of the list and returns the screen each one started, by the row's text. */
    private Map<String, String> opened(RecyclerView list, int textId) {
        Map<String, String> out = new HashMap<>();
        // Each position is scrolled to and idled, so its view holder is bound before
        // findViewHolderForAdapterPosition is used. getNextStartedActivity consumes the intent, so
        // each row sees only its own start. The regex strips up to the last dot, so
        // ".view.activity.ReportActivity" becomes "ReportActivity"; a row that starts nothing maps
        // to null. Rows with the same text overwrite each other.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            click(row);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            out.put(((TextView) row.findViewById(textId)).getText().toString(), started == null ? null : started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return out;
    }

    @Test
    public void mainTabsShowTheirFragmentAndKeepItOnReturn() {
        MainActivity main = mainAs("13800000001");
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        assertEquals(Arrays.asList("首页", "商务", "功能", "社区", "我的"), texts(bar));
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        Class<?>[] tabs = {HomeFragment.class, BusinessFragment.class, FunctionFragment.class, CommunityFragment.class, MyFragment.class};
        // Tabs 1 to 4 must each show their own fragment class. Returning to tab 0 must show the
        // very same HomeFragment instance, so it is kept rather than rebuilt.
        for (int i = 1; i < tabs.length; i++) {
            click(bar.getChildAt(i));
            assertTrue(tabs[i].isInstance(shown(main)));
        }
        click(bar.getChildAt(0));
        assertSame(home, shown(main));
    }

    @Test
    public void recreatedMainScreenKeepsOneFragmentPerTab() {
        mainAs("13800000001");
        org.robolectric.android.controller.ActivityController<MainActivity> screen = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        click(((BottomBar) screen.get().findViewById(R.id.bottom_bar)).getChildAt(4));
        // Requests are settled before recreate() so none of them answers into the recreated
        // screen.
        settleRequests();
        MainActivity main = screen.recreate().get();
        // After re-creation there are exactly five SupportFragments, one per tab, and home is
        // shown again even though tab 4 was selected before.
        assertEquals(5, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SupportFragment).count());
        assertTrue(shown(main) instanceof HomeFragment);
        click(((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        assertTrue(shown(main) instanceof CommunityFragment);
    }

    @Test
    public void homeShowsBuildingBannerUnreadDotBadgesAndOpensEachModule() {
        MainActivity main = mainAs("13800000001");
        View home = shown(main).getView();
        HomePageCommonTitle title = home.findViewById(R.id.common_title);
        assertEquals("示例大厦A座", title.tv1.getText().toString());
        // The banner's ViewPager is its first child; two pages are expected once its adapter is
        // set and the title's view1 is visible.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && title.view1.getVisibility() == View.VISIBLE);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView service = home.findViewById(R.id.home_service_rv);
        // The badge view is the last child of the icon's container, in the item at adapter
        // position 5.
        java.util.function.Supplier<View> badge = () -> { // the badge wraps the icon in a container of its own
            ViewGroup p = (ViewGroup) service.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.home_service_img).getParent();
            return p.getChildAt(p.getChildCount() - 1);
        };
        waitFor(() -> badge.get() instanceof QBadgeView);
        // The badge number must equal the count of account 1's complaints whose isread is "0".
        long unread = server.db().where("complaints", "accountid", "1").stream().filter(c -> "0".equals(c.get("isread").getAsString())).count();
        assertEquals(unread, ((QBadgeView) badge.get()).getBadgeNumber());
        RecyclerView office = home.findViewById(R.id.home_office_rv);

        Map<String, String> screens = opened(service, R.id.home_service_tv);
        screens.putAll(opened(office, R.id.home_service_tv));
        screens.putAll(opened(home.findViewById(R.id.home_space_rv), R.id.home_service_tv));
        Map<String, String> expected = new HashMap<>();
        Class<?>[] kinds = {ZXingQRCodeActivity.class, VistorsActivity.class, OfficeSupplyActivity.class, ReprotSelectActivity.class,
                QuestionnaireActivity.class, ComplaintActivity.class, AddressBookActivity.class, BusinessCenterActivity.class, ApprovalActivity.class,
                EnterpriseCloudDiskActivity.class, AttendanceActivity.class, MeetingRoomActivity.class, WorkPositionActivity.class, MyCloudWebviewActivity.class, ReleaseSelectActivity.class, PaymentActivity.class};
        String[] names = {"扫一扫", "访客邀请", "办公用品", "故障报修", "问卷调查", "投诉建议", "通讯录", "商家中心", "审批", "企业云盘", "考勤", "会议室", "工位预定", "云账单", "放行条", "缴费"};
        for (int i = 0; i < names.length; i++) expected.put(names[i], kinds[i].getSimpleName());
        // Map equality means the three lists together have exactly these 16 texts, each starting
        // its named screen; an extra row, a missing row or a different screen fails the test.
        assertEquals(expected, screens);
    }

    @Test
    public void plainEmployeeIsToldTheBusinessCentreNeedsAnAdmin() {
        // Mobile 13800000002 is a plain employee; office item 1 gives the admin toast and starts
        // nothing.
        View home = shown(mainAs("13800000002")).getView();
        RecyclerView office = home.findViewById(R.id.home_office_rv);
        click(office.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("您还不是管理员!", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myTabShowsTheAccountAndOpensItsModules() {
        MainActivity main = mainAs("13800000001");
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        click(bar.getChildAt(4));
        View my = shown(main).getView();
        // The My tab shows name, role and company, and the settings icon is visible for this
        // account.
        assertTrue(texts(my).containsAll(Arrays.asList("张三", "管理员", "示例商贸有限公司")));
        assertEquals(View.VISIBLE, my.findViewById(R.id.iv_setting).getVisibility());

        Map<String, String> screens = opened(my.findViewById(R.id.ryv_functions), R.id.tv_title);
        Map<String, String> expected = new HashMap<>();
        expected.put("企业信息", CompanyInfoSelfActivity.class.getSimpleName());
        expected.put("门禁权限", PermissionManagerActivity.class.getSimpleName());
        expected.put("认证管理", ApproveManagerActivity.class.getSimpleName());
        // "邀请" starts no activity, and both order rows open BusinessOrderListActivity.
        expected.put("邀请", null);
        expected.put("个人订单", BusinessOrderListActivity.class.getSimpleName());
        expected.put("企业订单", BusinessOrderListActivity.class.getSimpleName());
        expected.put("会议室订单", MeetingOrderActivity.class.getSimpleName());
        expected.put("人脸验证", UploadFacePhotosActivity.class.getSimpleName());
        assertEquals(expected, screens);
    }

    @Test
    public void scanOfACodeWithOnePartSaysSoAndScansOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The scan result comes from the "standin.qr" system property. A two-part code raises the
        // toast, and the scanner stays open; after the property is changed to a four-part code,
        // the next screen is OrderPaymentActivity. The finally block clears the property even when
        // an assertion fails.
        System.setProperty("standin.qr", "glgl|M001");
        try {
            tap(mainAs("13800000001"), "扫一扫");
            assertTrue(next() instanceof ZXingQRCodeActivity);
            waitFor(() -> "您扫描的二维码非文具二维码，请选择文具对应二维码扫描！".equals(toast()));
            System.setProperty("standin.qr", "glgl|WJ002|6.50|笔记本");
            assertTrue(next() instanceof OrderPaymentActivity);
        } finally {
            System.clearProperty("standin.qr");
        }
    }
}
