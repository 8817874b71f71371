/*
 * Robolectric tests that drive the app's account screens against the shared server from
 * AppTestBase: messages, settings and password change, logout and registration, personal info,
 * avatar upload, invites, park and move-in requests, and cloud bills. Each test either saves
 * credentials and starts the start page through home, or starts a screen directly. It follows
 * every activity the app opens with next() and uses waitFor wherever a server answer must land
 * first. Results are checked on screen, in saved preferences and in the server's stored records.
 * The private helpers lay views out by hand so RecyclerView rows exist, and read a fragment's
 * private field by reflection.
 */
package com.garsatra.www;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garsatra.www.view.activity.AppIntroduceActivity;
import com.garsatra.www.view.activity.EnterpriseJoinCommunityActivity;
import com.garsatra.www.view.activity.JoinActivity;
import com.garsatra.www.view.activity.MessageActivity;
import com.garsatra.www.view.activity.MessageDetailActivity;
import com.garsatra.www.view.activity.MyCloudWebviewActivity;
import com.garsatra.www.view.activity.PasswordModifyActivity;
import com.garsatra.www.view.activity.PersionalCenterInfoActivity;
import com.garsatra.www.view.activity.RegisterJoinActivity;
import com.garsatra.www.view.activity.SettingActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.garsatra.www.view.activity.UserLoginActivity;
import com.garsatra.www.view.custom.HorizontalColumnView;
import com.garsatra.www.view.fragment.MyFragment;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gets the shared server, the per-test reset of app state and the view helpers (waitFor, next,
 * click, type, byText, texts) from AppTestBase.
 */
public class AccountJobsTest extends AppTestBase {

    /**
     * Unlike AppTestBase.home(company, mobile), this reads the company code from the server's
     * account whose mobileno matches, so a test names only the mobile. The password is always
     * 123456. The result is cast to MainActivity at the call site, so a ClassCastException follows
     * if the start page opens any other screen.
     */
    private MainActivity home(String mobile) {
        loginAs(Store.str(server.db().find("accounts", "mobileno", mobile), "companyCode"), mobile, "123456");
        start(StartPageActivity.class);
        return next();
    }

    /** Taps the clickable view that shows text, once it is shown. */
    private void tap(View root, String text) {
        // Overloads AppTestBase.tap for any root view, for example a dialog's decor view. It
        // clicks the nearest ancestor with a click listener, because the matched TextView is often
        // only the label inside a tappable row.
        waitFor(() -> byText(root, text) != null);
        click(tappable(byText(root, text)));
    }

    /**
     * Returns the root view of the first attached MyFragment after the tab tap, and throws an
     * AssertionError when none is attached.
     */
    private View myTab(MainActivity main) {
        tap(root(main), "我的");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return f.getView();
        throw new AssertionError("no My tab");
    }

    /**
     * Gson parses this hand-built, single-quoted JSON leniently. Each message is unread, belongs
     * to the given account and carries the given message code. Its jumpparameter ends in id=7,
     * which messageWithItsOwnCodeOpensItsScreen expects as the opened screen's id extra. The code
     * is pasted between quotes unescaped, so it must not contain a single quote.
     */
    private void message(int id, int account, String code) {
        server.db().add("messages", new com.google.gson.Gson().fromJson("{id:" + id + ",accountid:" + account + ",messagecode:'" + code
                + "',messagename:'通知',messagecontent:'消息" + id + "',createtime:'2026-10-01 09:00:00',sender:'物业',isread:'0',jumpparameter:'detail?type=1&id=7'}", JsonObject.class));
    }

    /**
     * Robolectric performs no layout on its own, so without this measure and layout a RecyclerView
     * has no child rows and findViewHolderForAdapterPosition returns null. The 4000 px height
     * leaves room for many rows. Because every call lays out again, rows appear for data loaded
     * since the last call.
     */
    private RecyclerView rows(MessageActivity a) {
        RecyclerView rv = a.findViewById(R.id.message_rv);
        View d = root(a);
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Visibility of the unread dot in the given row. It depends on rows() having laid that row
     * out, otherwise the view holder is null.
     */
    private int dot(MessageActivity a, int row) {
        return rows(a).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.dot).getVisibility();
    }

    /**
     * Starts the pull-to-refresh as if the user had pulled, so the list asks the server again.
     */
    private static void refresh(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
    }

    /**
     * Text of the value field of a label/value row.
     */
    private static String right(Activity a, int id) {
        return ((HorizontalColumnView) a.findViewById(id)).getRightEditText().getText().toString();
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses. Reflection
     * failures turn into an AssertionError, so a renamed field fails the test loudly.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- jobs ----

    @Test
    public void notificationsListAndATapMarksReadAndOpensDetail() {
        // Account 1 is seeded with two messages. The first is unread, so its dot shows, and the
        // second is read.
        MainActivity main = home("13800000001");
        // R.id.iv3 on the home screen opens the message list.
        click(main.findViewById(R.id.iv3));
        MessageActivity list = next();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        assertTrue(texts(rows(list)).contains("园区通知：本周五消防演练"));
        assertEquals(View.VISIBLE, dot(list, 0));
        assertEquals(View.GONE, dot(list, 1));

        click(rows(list).findViewHolderForAdapterPosition(0).itemView);
        MessageDetailActivity detail = next();
        assertEquals("园区通知：本周五消防演练", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // Marking the message read is a request to the server. The test waits for isread to become
        // 1 there before refreshing, otherwise the reload could still return the message as
        // unread.
        waitFor(() -> "1".equals(Store.str(server.db().find("messages", 1), "isread")));
        // The list activity is still alive behind the detail screen, so it can be refreshed in
        // place.
        refresh(list);
        // Both checks share one wait because the row count is 2 before and after the reload, and
        // only the dot tells that the new answer has been bound.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2 && dot(list, 0) == View.GONE);
    }

    @Test
    public void settingsSwitchAboutAndPasswordChange() {
        MainActivity main = home("13800000002");
        click(myTab(main).findViewById(R.id.iv_setting));
        SettingActivity settings = next();
        click(settings.findViewById(R.id.iv_message_switch));
        // Reading with a default of false means the check passes only if the switch tap stored
        // true.
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("newMessage", false));

        click(settings.findViewById(R.id.rly_app_info));
        AppIntroduceActivity about = next();
        assertEquals("当前版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        click(settings.findViewById(R.id.rly_password_modify));
        PasswordModifyActivity modify = next();
        type(modify, R.id.et_old_password, "123456");
        type(modify, R.id.et_new_password, "abc789");
        type(modify, R.id.et_confirm_password, "abc789");
        click(modify.findViewById(R.id.tv_submit));
        // The screen finishes only after the server accepts the change, so waiting for isFinishing
        // orders the toast and database checks after the answer.
        waitFor(modify::isFinishing);
        assertEquals("修改密码成功", toast());
        assertEquals("abc789", Store.str(server.db().find("accounts", 2), "password"));

        // The server now holds abc789, so the automatic login on restart reaches MainActivity only
        // if the app saved the new password as well.
        start(StartPageActivity.class);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void logoutClearsCredentialsAndTheNextAccountIsShown() {
        MainActivity main = home("13800000001");
        click(myTab(main).findViewById(R.id.iv_setting));
        SettingActivity settings = next();
        // Logout must both open the login screen and empty the stored credentials.
        click(settings.findViewById(R.id.tv_logout));
        assertTrue(next() instanceof UserLoginActivity);
        // A default of "x" tells a removed key from an emptied one: the test passes only if
        // PASSWORD and acount are stored as empty strings.
        assertEquals("", SharedPreferenceUtil.getInstance().getString("PASSWORD", "x"));
        assertEquals("", SharedPreferenceUtil.getInstance().getString("acount", "x"));

        // With empty credentials, the start page now leads to the login screen instead of home.
        start(StartPageActivity.class);
        UserLoginActivity login = next();
        shadowOf(login).setCurrentFocus(login.findViewById(R.id.et1));
        click(login.findViewById(R.id.register_join));
        RegisterJoinActivity register = next();
        type(register, R.id.et1, "13900000009");
        click(register.findViewById(R.id.tv2));
        // The server records the code it sends under the mobile number in its sms table, and the
        // test reads it back to type it in.
        waitFor(() -> server.db().find("sms", "mobileno", "13900000009") != null);
        type(register, R.id.et2, Store.str(server.db().find("sms", "mobileno", "13900000009"), "code"));
        type(register, R.id.et3, "abc123");
        click(register.findViewById(R.id.btn));
        // A successful registration lands on the main screen, where the My tab shows the new
        // mobile as the name.
        View my = myTab(next());
        assertEquals("13900000009", ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void personalInfoShowsAndSavesNameAndMail() {
        MainActivity main = home("13800000001");
        View my = myTab(main);
        click(my.findViewById(R.id.rly_persion));
        PersionalCenterInfoActivity info = next();
        // The fields fill only after the server answers, so the name is awaited and the other
        // fields are then read at once.
        waitFor(() -> "张三".equals(right(info, R.id.hcv_name)));
        assertEquals("user1@example.com", right(info, R.id.hcv_email));
        assertEquals("13800000001", right(info, R.id.hcv_phone));
        assertEquals("总经办", right(info, R.id.hcv_deparment));
        assertEquals("总经理", right(info, R.id.hcv_position));
        // Lays out a 1080 x 1920 screen so the geometry checks below have real coordinates. The
        // value must start at or right of the label's right edge and end within the row's height.
        root(info).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root(info).layout(0, 0, 1080, 1920);
        HorizontalColumnView name = info.findViewById(R.id.hcv_name); // label and value side by side, whole in the row
        assertTrue(name.getRightEditText().getLeft() >= name.findViewById(R.id.tv_left).getRight());
        assertTrue(name.getRightEditText().getBottom() <= name.getHeight());

        ((HorizontalColumnView) info.findViewById(R.id.hcv_name)).getRightEditText().setText("张小三");
        ((HorizontalColumnView) info.findViewById(R.id.hcv_email)).getRightEditText().setText("zs@example.com");
        // R.id.tv_make_sure sends both edited fields. The success toast comes from the server's
        // answer, hence the wait.
        click(info.findViewById(R.id.tv_make_sure));
        waitFor(() -> "更新成功".equals(toast()));
        JsonObject acc = server.db().find("accounts", 1);
        assertEquals("张小三", Store.str(acc, "username"));
        assertEquals("zs@example.com", Store.str(acc, "mail"));
        // my was captured before the info screen opened, so this checks that the My tab already on
        // screen shows the new name.
        waitFor(() -> "张小三".equals(((TextView) my.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.GONE, info.findViewById(R.id.lly_save).getVisibility());
    }

    @Test
    public void avatarFromAlbumIsCompressedUploadedAndShown() throws Exception {
        // Writes the base64 bytes as a.png into a fresh directory and points the photos system
        // property at it.
        File dir = Files.createTempDirectory("photos").toFile();
        Files.write(new File(dir, "a.png").toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mM4QyJgGNUwqmH4agAAWfdkH0+lDlAAAAAASUVORK5CYII="));
        System.setProperty("standin.photos", dir.getPath());
        // Both permissions are granted up front so the header tap is not held by a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home("13800000001");
        click(myTab(main).findViewById(R.id.rly_persion));
        PersionalCenterInfoActivity info = next();
        waitFor(() -> "张三".equals(right(info, R.id.hcv_name)));
        click(info.findViewById(R.id.iv_header));
        // The upload is complete once the account's headimg holds a /files/u path on the server.
        waitFor(() -> Store.str(server.db().find("accounts", 1), "headimg").contains("/files/u"));
        String url = Store.str(server.db().find("accounts", 1), "headimg");
        // The URL is read from the server first. The app's cached account bean and then the saved
        // login JSON must both come to hold it.
        waitFor(() -> url.equals(Utils.getInstance().getAccountBean().getHeadimg()));
        assertTrue(SharedPreferenceUtil.getInstance().getString("user_login_date_bean", "").contains(url));
    }

    @Test
    public void inviteSharesTheServersUrlByWeChatAndSms() {
        MainActivity main = home("13800000001");
        View my = myTab(main);
        // The expected invite link is built on the server's own address for company 10001 and
        // inviter 1, the logged-in account.
        String url = server.url() + "/invite?companycode=10001&inviter=1";
        // findFirst().get() throws NoSuchElementException if no MyFragment is attached.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        // invateUrl is read by reflection because nothing on screen shows it before the invite
        // dialog opens.
        waitFor(() -> url.equals(field(mine, "invateUrl"))); // the link the server answered at start
        tap(my, "邀请");
        Dialog d = ShadowDialog.getLatestDialog();
        // Cleared so that index 0 below is the request sent by the next tap, not one left from
        // earlier.
        WXAPIFactory.SENT.clear();
        tap(d.getWindow().getDecorView(), "微信");
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("张三 邀请您加入示例商贸有限公司", req.message.description);

        tap(my, "邀请");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "短信");
        // The SMS choice starts an ACTION_SENDTO intent with the recipient left empty. The body is
        // the invite text with the link appended and nothing between them.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString()); // the user picks the colleague
        assertEquals("张三 邀请您加入示例商贸有限公司" + url, sms.getStringExtra("sms_body"));
    }

    @Test
    public void companyAsksToJoinThePark() {
        // Account 4 logs in first and the join screen is then started directly, with no extras.
        home("13800000004");
        EnterpriseJoinCommunityActivity join = start(EnterpriseJoinCommunityActivity.class);
        click(join.findViewById(R.id.not_join));
        type(join, R.id.user_name, "赵六");
        type(join, R.id.company_name, "新公司");
        click(join.findViewById(R.id.btn));
        // A missing office address is refused before anything is sent, so the toast can be read
        // synchronously.
        assertEquals("请输入办公地点", toast());
        type(join, R.id.address, "示例路2号");
        click(join.findViewById(R.id.btn));
        waitFor(join::isFinishing);
        // The success toast uses a custom view, so its text is collected from that view. "[提交成功]"
        // means exactly one visible text.
        assertEquals("[提交成功]", texts(ShadowToast.getLatestToast().getView()).toString());
        JsonObject a = server.db().find("residencyApplies", "companyname", "新公司");
        assertEquals("13800000004", Store.str(a, "mobileno"));
        assertEquals("示例路2号", Store.str(a, "address"));
    }

    @Test
    public void moveInRequestRefusesEndBeforeStartThenSucceeds() {
        home("13800000001");
        // The building code arrives as the buildcode extra and comes back as the request's
        // buildingcode.
        JoinActivity join = start(JoinActivity.class, new Intent(RuntimeEnvironment.getApplication(), JoinActivity.class).putExtra("buildcode", "BD002"));
        click(join.findViewById(R.id.submit_btn));
        // With the default times untouched, the screen refuses to submit because the start is not
        // before the end.
        assertEquals("开始时间不能大于或等于结束时间!", toast());

        click(join.findViewById(R.id.end_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Finds the year wheel through the picker's layout: the confirm button's grandparent
        // holds, as child 1, the row whose first child is the year NumberPicker. Any change to the
        // dialog's layout breaks this path.
        NumberPicker year = (NumberPicker) ((LinearLayout) ((ViewGroup) byText(picker.getWindow().getDecorView(), "确定").getParent().getParent()).getChildAt(1)).getChildAt(0);
        year.setValue(year.getValue() + 1);
        tap(picker.getWindow().getDecorView(), "确定");
        ((EditText) ((ViewGroup) join.findViewById(R.id.describe)).getChildAt(0)).setText("两个工位");
        click(join.findViewById(R.id.submit_btn));
        waitFor(() -> join.findViewById(R.id.Join_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, join.findViewById(R.id.Join).getVisibility());
        JsonObject w = server.db().find("workchanges", "residentdemand", "两个工位");
        assertEquals("BD002", Store.str(w, "buildingcode"));

        click(join.findViewById(R.id.go_look));
        // Compared by class name string, because this intent is only inspected and never started.
        assertEquals("com.garsatra.www.view.activity.MobileOfficeRequestActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cloudBillsLoadWithTheKingdeeTokenOrSayNoPermission() {
        MainActivity main = home("13800000001");
        // The home screen fetches this token after login, and the bill URL cannot be checked until
        // it is stored.
        waitFor(() -> !SpUtil.getInstance().getString("KINGDEEAPPTOKEN").isEmpty());
        tap(root(main), "云账单");
        MyCloudWebviewActivity bills = next();
        WebView web = (WebView) ((ViewGroup) bills.findViewById(R.id.ll_content)).getChildAt(0);
        // The WebView is the first child of ll_content. Its URL must carry the stored token as
        // access_token, followed by the bill menu path.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("access_token=" + SpUtil.getInstance().getString("KINGDEEAPPTOKEN") + "&menu=/user/bill/0"));

        // Started directly, without the intent the home screen builds, the same activity shows the
        // no-permission text instead of a page.
        MyCloudWebviewActivity none = start(MyCloudWebviewActivity.class);
        assertTrue(texts(root(none)).contains("暂无权限"));
    }

    // ---- rules ----

    @Test
    public void emptyListShowsEmptyViewUntilARefreshBringsMessagesAndLoadMorePages() {
        // Account 2 starts with no messages, so the empty view shows.
        MainActivity main = home("13800000002");
        click(main.findViewById(R.id.iv3));
        MessageActivity list = next();
        waitFor(() -> texts(root(list)).contains("暂无消息"));
        // Eleven messages with ids 100 to 110 go to account 2. The refresh shows 10, and load-more
        // adds the 11th. The test therefore expects pages of 10.
        for (int i = 0; i < 11; i++) message(100 + i, 2, "009");
        refresh(list);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 10);
        assertFalse(texts(root(list)).contains("暂无消息"));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);
        assertFalse(texts(root(list)).contains("暂无消息"));
    }

    @Test
    public void messageWithItsOwnCodeOpensItsScreen() {
        // The extra message is added before login, so the first load already shows 3 rows, with
        // the seeded message 50 expected at position 2.
        message(50, 1, "004");
        MainActivity main = home("13800000001");
        click(main.findViewById(R.id.iv3));
        MessageActivity list = next();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 3);
        click(rows(list).findViewHolderForAdapterPosition(2).itemView);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garsatra.www.view.activity.IStartToAuditActivity", open.getComponent().getClassName());
        // The id extra 7 is the id in the message's jumpparameter.
        assertEquals("7", open.getStringExtra("id"));
    }

    @Test
    public void passwordChangeRefusesEmptyMismatchAndWrongOld() {
        home("13800000001");
        PasswordModifyActivity modify = start(PasswordModifyActivity.class);
        click(modify.findViewById(R.id.tv_submit));
        // Empty and mismatched input are refused on the screen itself, so their toasts are read
        // right after the click.
        assertEquals("请输入原密码", toast());
        type(modify, R.id.et_old_password, "bad");
        type(modify, R.id.et_new_password, "x1");
        type(modify, R.id.et_confirm_password, "x2");
        click(modify.findViewById(R.id.tv_submit));
        assertEquals("两次输入的密码不一致", toast());
        type(modify, R.id.et_confirm_password, "x1");
        click(modify.findViewById(R.id.tv_submit));
        // A wrong old password is refused only by the server's answer, so this toast is awaited,
        // and the stored password must stay 123456.
        waitFor(() -> "原密码错误".equals(toast()));
        assertEquals("123456", Store.str(server.db().find("accounts", 1), "password"));
    }
}
