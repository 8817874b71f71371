/*
 * Robolectric tests of the approval flows and of decisions on mobile-office and residency
 * applications, run against the shared server from AppTestBase. Most tests seed records straight
 * into the server's tables, drive the screens and then check the stored fields, such as
 * approvestate, opinions, attachments and carbons. seedRequest builds an approval from account 1
 * to approver 2 with a copy to account 5, and request() reads it back. Contact-book and photo
 * screens return their results to the form through deliver. pick turns date and option wheels, and
 * settle waits a fixed second for answers nothing on screen signals. count, statusOf and
 * watchLists inspect list rows and adapters.
 */
package com.garsatra.www;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garsatra.www.view.activity.ApprovalActivity;
import com.garsatra.www.view.activity.ApproveManagerActivity;
import com.garsatra.www.view.activity.CCMyToAuditActivity;
import com.garsatra.www.view.activity.ForMyApprovalActivity;
import com.garsatra.www.view.activity.ForMyApprovalToAuditActivity;
import com.garsatra.www.view.activity.IStartToAuditActivity;
import com.garsatra.www.view.activity.JoinActivity;
import com.garsatra.www.view.activity.MobileOfficeRequestActivity;
import com.garsatra.www.view.activity.MobileOfficeRequestDetailActivity;
import com.garsatra.www.view.activity.NewApprovalActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test in this class runs on a 360 x 1600 dp screen. Lookups by child index, such as
 * annex.getChildAt(0), see only rows the RecyclerView has laid out, which depends on this size.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ApprovalJobsTest extends AppTestBase {

    @org.junit.After
    public void clearPhotos() {
        System.clearProperty("standin.photos");
    }

    /**
     * Takes the mobile first and the company second, the reverse of home(company, mobile).
     */
    ApprovalActivity approvals(String mobile, String company) {
        MainActivity main = home(company, mobile);
        tap(main, "审批");
        return next();
    }

    /** A third colleague of company 10001: 孙八 (5), in the sales department. */
    void colleague() {
        // deepCopy keeps the stored account 2 unchanged. Every field not overwritten here, such as
        // company and department, is copied from account 2.
        JsonObject c = server.db().find("accounts", "2").deepCopy();
        c.addProperty("id", 5);
        c.addProperty("mobileno", "13800000005");
        c.addProperty("username", "孙八");
        c.addProperty("showname", "孙八");
        server.db().add("accounts", c);
    }

    /** A request of 张三 (1) waiting for approver 李四 (2), CC to 孙八 (5). */
    JsonObject seedRequest() {
        // colleague() runs first so that account 5, named as the copy recipient, exists.
        colleague();
        JsonObject a = new JsonObject();
        a.addProperty("approvetype", "0");
        a.addProperty("subject", "年假");
        a.addProperty("approveconent", "回家");
        a.addProperty("originatorid", "1");
        a.addProperty("companycode", "10001");
        a.addProperty("attendancetype", "");
        a.addProperty("planstarttime", "2026-03-02 09:00:00");
        a.addProperty("planendtime", "2026-03-03 18:00:00");
        // LocalDateTime.now() uses the default time zone that AppTestBase sets so local time is
        // about 11:00. One hour earlier is then about 10:00 on the same day.
        a.addProperty("createtime", java.time.LocalDateTime.now().minusHours(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        a.addProperty("approvestate", "0");
        a.add("closures", new JsonArray());
        JsonArray people = new JsonArray();
        people.add(person("2"));
        a.add("approvers", people);
        JsonArray cc = new JsonArray();
        // The copy entry also gets a numeric status of 0, which approver entries lack.
        JsonObject c = person("5");
        c.addProperty("status", 0);
        cc.add(c);
        a.add("carbons", cc);
        // The returned record is the one stored. The helpers read it back by id "1" through
        // request().
        return server.db().add("approvals", a);
    }

    /**
     * Every field is a string except seen, which starts as boolean false. The badge test later
     * sets it to true.
     */
    static JsonObject person(String id) {
        JsonObject p = new JsonObject();
        p.addProperty("accountid", id);
        p.addProperty("approvestate", "0");
        p.addProperty("aproveopinion", "");
        p.addProperty("approvedate", "");
        p.addProperty("seen", false);
        return p;
    }

    /**
     * Null until an approval with id "1" exists, which is why createRequestWithApproverAndCc waits
     * for it to be non-null.
     */
    JsonObject request() {
        return server.db().find("approvals", "1");
    }

    /** Types into the opinion box of the process list's last row. */
    void opinion(Activity a, String text) {
        RecyclerView rv = a.findViewById(R.id.approval_process);
        // Waits until the adapter is set and at least two rows exist, so the last row is not the
        // only one when its opinion box is filled.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() >= 2);
        EditText edit = rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.edit);
        edit.setText(text);
    }

    /** Lets answers already on their way arrive where nothing on screen tells of them (the second upload, a second load). */
    void settle() {
        // Idles the main looper in steps of about 10 ms for roughly one second of wall time. The
        // condition depends only on the clock, never on the screen.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Taps a field and turns its picker's first wheels to these values (an option wheel: the index), then 确定. */
    void pick(View field, int... values) {
        click(field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        // Wheels are collected in layout order, so values[i] goes to the i-th wheel, and wheels
        // past the given values keep their positions.
        AttendanceJobsTest.collectPickers(picker, wheels);
        for (int i = 0; i < values.length; i++)
            wheels.get(i).setValue(values[i] - (wheels.get(i).getTag() == null ? 0 : (Integer) wheels.get(i).getTag()));
        click(tappable(byText(picker, "确定")));
    }

    // ---- jobs ----

    @Test
    public void createRequestWithApproverAndCc() throws Exception {
        colleague();
        // photo() leaves the photos directory in the system property, which the next line reads.
        OrganisationJobsTest.photo();
        // a second, larger photo, listed first: its upload tends to answer after the small one's
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1600, 1200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
                new java.io.File(System.getProperty("standin.photos"), "0.png"));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApprovalActivity a = approvals("13800000001", "10001");
        click(a.findViewById(R.id.iv2_second));
        NewApprovalActivity form = next();
        type(form, R.id.subject, "");
        click(form.findViewById(R.id.btn));
        assertEquals("请输入审批主题", toast());
        RecyclerView annex = form.findViewById(R.id.approval_annex_rv);
        // The first tile of the attachment list opens the chooser, and item 1 of that dialog leads
        // to the photo screen, whose result deliver hands back.
        click(annex.getChildAt(0).findViewById(R.id.annex_delete_img));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        deliver(form, next());
        // Both photos upload, and the wait also covers the progress dialog closing.
        waitFor(() -> server.db().list("approveAttachments").size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> annex.getChildCount() == 3);
        // Lets the slower upload's answer land before the first tile is deleted.
        settle();
        assertEquals(View.VISIBLE, annex.getChildAt(0).findViewById(R.id.annex_delete_imgbuttton).getVisibility());
        click(annex.getChildAt(0).findViewById(R.id.annex_delete_imgbuttton));
        waitFor(() -> server.db().list("approveAttachments").size() == 1 && annex.getChildCount() == 2);
        String kept = Store.str(server.db().list("approveAttachments").get(0).getAsJsonObject(), "id");
        // The deleted tile was the large photo, so the one left on the server must be 16 px wide,
        // read back through the server's /files path.
        assertEquals(16, javax.imageio.ImageIO.read(new java.net.URL(server.url() + "/files/" + kept)).getWidth());
        // Option index 1 is picked on the type wheel, and the stored approvetype is checked below
        // as "0".
        pick(form.findViewById(R.id.approval_type), 1);
        type(form, R.id.subject, "采购电脑");
        pick(form.findViewById(R.id.time_option_start), 2026, 3, 2, 9, 30);
        pick(form.findViewById(R.id.time_option_end), 2026, 3, 2, 18, 15);
        // The picker sets hour and minute, and the seconds are not fixed, so only the prefix is
        // compared.
        assertTrue(((TextView) form.findViewById(R.id.time_option_start)).getText().toString().startsWith("2026-03-02 09:30:"));
        click(form.findViewById(R.id.btn));
        // Submitting without an approver is refused on the screen before any request is sent.
        assertEquals("请选择审批人", toast());
        RecyclerView approvers = form.findViewById(R.id.approval_rv);
        // Adding an approver opens the contact book. Tapping a name finishes it, and deliver
        // returns that name to the form.
        click(approvers.getChildAt(0).findViewById(R.id.approval_add_img));
        Activity book = next();
        tap(book, "李四");
        deliver(form, book);
        RecyclerView cc = form.findViewById(R.id.cc_rv);
        click(cc.getChildAt(0).findViewById(R.id.approval_add_img));
        Activity book2 = next();
        tap(book2, "孙八");
        deliver(form, book2);
        click(form.findViewById(R.id.btn));
        waitFor(() -> request() != null && form.isFinishing());
        assertEquals("采购电脑", Store.str(request(), "subject"));
        assertEquals("0", Store.str(request(), "approvetype"));
        assertTrue(Store.str(request(), "planstarttime").startsWith("2026-03-02 09:30:"));
        assertTrue(Store.str(request(), "planendtime").startsWith("2026-03-02 18:15:"));
        // closures lists only the attachment that survived the deletion.
        assertEquals(kept, request().getAsJsonArray("closures").get(0).getAsString());
        assertEquals("2", Store.str(request().getAsJsonArray("approvers").get(0).getAsJsonObject(), "accountid"));
        assertEquals("5", Store.str(request().getAsJsonArray("carbons").get(0).getAsJsonObject(), "accountid"));
    }

    @Test
    public void attachmentDeletedBeforeItsUploadAnswersIsNotSubmitted() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("photos").toFile();
        // A 4000 x 3000 image makes the upload slow enough that its tile can be deleted before the
        // answer arrives.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4000, 3000, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new java.io.File(dir, "0.png"));
        System.setProperty("standin.photos", dir.getPath());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApprovalActivity a = approvals("13800000001", "10001");
        click(a.findViewById(R.id.iv2_second));
        NewApprovalActivity form = next();
        RecyclerView annex = form.findViewById(R.id.approval_annex_rv);
        click(annex.getChildAt(0).findViewById(R.id.annex_delete_img));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        deliver(form, next());
        waitFor(() -> annex.getChildCount() == 2);
        // the photo's tile is deleted while its upload is still on its way
        click(annex.getChildAt(0).findViewById(R.id.annex_delete_imgbuttton));
        waitFor(() -> annex.getChildCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // Gives the pending upload time to answer after the deletion.
        settle();
        pick(form.findViewById(R.id.approval_type), 0);
        type(form, R.id.subject, "采购电脑");
        click(((RecyclerView) form.findViewById(R.id.approval_rv)).getChildAt(0).findViewById(R.id.approval_add_img));
        Activity book = next();
        tap(book, "李四");
        deliver(form, book);
        click(form.findViewById(R.id.btn));
        waitFor(() -> request() != null);
        // An empty closures array shows that the late answer did not bring the deleted attachment
        // back.
        assertEquals(0, request().getAsJsonArray("closures").size());
    }

    @Test
    public void listMyRequestsOpenAndRevoke() {
        seedRequest();
        ApprovalActivity a = approvals("13800000001", "10001");
        click(a.findViewById(R.id.i_start_iv));
        Activity list = next();
        // The row title pairs the requester's view of the type with the subject, here the leave
        // type "0" and its subject.
        tap(list, "我的请假申请: 年假");
        IStartToAuditActivity detail = next();
        waitFor(() -> byText(root(detail), "待审批") != null);
        assertNotNull(byText(root(detail), "李四"));
        click(detail.findViewById(R.id.btn));
        waitFor(() -> "4".equals(Store.str(request(), "approvestate")));
        waitFor(detail::isFinishing);
        // Revoking sets approvestate "4" on the server and finishes the detail with result code
        // 1001.
        assertEquals(1001, shadowOf(detail).getResultCode());
    }

    @Test
    public void approverAgreesWithOpinionAndRequestPasses() {
        seedRequest();
        ApprovalActivity a = approvals("13800000002", "10001");
        // view2 is the pending badge. It shows because the seeded approver entry is unseen.
        waitFor(() -> a.findViewById(R.id.view2).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.for_my_approval_iv));
        ForMyApprovalActivity queue = next();
        tap(queue, "张三的请假申请: 年假");
        ForMyApprovalToAuditActivity detail = next();
        opinion(detail, "同意，注意安全");
        click(detail.findViewById(R.id.agree));
        // The request moves to approvestate "2", while the approver's own entry gets "1" and the
        // opinion.
        waitFor(() -> "2".equals(Store.str(request(), "approvestate")));
        JsonObject step = request().getAsJsonArray("approvers").get(0).getAsJsonObject();
        assertEquals("1", Store.str(step, "approvestate"));
        assertEquals("同意，注意安全", Store.str(step, "aproveopinion"));
        click(queue.findViewById(R.id.been_process));
        waitFor(() -> byText(root(queue), "已通过") != null);
    }

    @Test
    public void approverForwardsToAnotherPerson() {
        seedRequest();
        home("10001", "13800000002");
        // The detail is opened directly with extras id "1" and isshow 1, skipping the lists.
        ForMyApprovalToAuditActivity detail = start(ForMyApprovalToAuditActivity.class, new Intent().putExtra("id", "1").putExtra("isshow", 1));
        opinion(detail, "请孙八处理");
        click(detail.findViewById(R.id.transfer));
        Activity book = next();
        tap(book, "孙八");
        deliver(detail, book);
        waitFor(() -> request().getAsJsonArray("approvers").size() == 2);
        JsonObject mine = request().getAsJsonArray("approvers").get(0).getAsJsonObject();
        // Forwarding marks the current approver's entry "5" with the opinion and appends account 5
        // as a second approver.
        assertEquals("5", Store.str(mine, "approvestate"));
        assertEquals("请孙八处理", Store.str(mine, "aproveopinion"));
        assertEquals("5", Store.str(request().getAsJsonArray("approvers").get(1).getAsJsonObject(), "accountid"));
    }

    @Test
    public void ccReaderSeesRequestAndSendsTypedOpinion() {
        seedRequest();
        ApprovalActivity a = approvals("13800000005", "10001");
        waitFor(() -> a.findViewById(R.id.view3).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.cc_my_iv));
        Activity list = next();
        tap(list, "张三的请假申请: 年假");
        CCMyToAuditActivity detail = next();
        opinion(detail, "已阅");
        click(detail.findViewById(R.id.agree));
        // cc is taken once from the stored record, so the wait sees the change only if the server
        // updates that same object in place.
        JsonObject cc = request().getAsJsonArray("carbons").get(0).getAsJsonObject();
        waitFor(() -> "已阅".equals(Store.str(cc, "aproveopinion")));
        assertTrue(cc.get("seen").getAsBoolean());
        // Reading a copy does not decide the request, so approvestate stays "0".
        assertEquals("0", Store.str(request(), "approvestate"));
    }

    @Test
    public void badgesCountOnlyUnseenPendingAndCc() {
        seedRequest();
        // Marking the approver's entry seen before login is what should hide the pending badge.
        request().getAsJsonArray("approvers").get(0).getAsJsonObject().addProperty("seen", true);
        ApprovalActivity a = approvals("13800000002", "10001");
        // Idles for a second so the badge query can answer before the check. The wait that follows
        // is already true.
        idleFor(1000);
        waitFor(() -> server.db().list("approvals").size() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.view2).getVisibility());
    }

    @Test
    public void trackMobileOfficeRequestsAndOpenOne() {
        home("10001", "13800000001");
        MobileOfficeRequestActivity l = start(MobileOfficeRequestActivity.class);
        waitFor(() -> byText(root(l), "滨海大厦B座") != null);
        // Rows are found by their headcount text, and the detail must show the demand and its
        // processing state.
        tap(l, "2人");
        MobileOfficeRequestDetailActivity detail = next();
        waitFor(() -> byText(root(detail), "两个工位") != null);
        assertNotNull(byText(root(detail), "正在处理"));
    }

    @Test
    public void baseManagerDecidesAMobileOfficeRequestMadeInTheApp() {
        MainActivity main = home("10001", "13800000002");
        tap(main, "我的");
        tap(main, "企业信息");
        Activity self = next();
        click(self.findViewById(R.id.enterprise_home_page));
        Activity related = next();
        // The related-company list loads from the server, so the location text is awaited before
        // the company row is tapped.
        waitFor(() -> byText(root(related), "企业位置：滨海大厦B座") != null);
        tap(related, "企业名：示例物业服务有限公司");
        JoinActivity join = next();
        click(join.findViewById(R.id.end_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) ((LinearLayout) ((ViewGroup) byText(picker.getWindow().getDecorView(), "确定").getParent().getParent()).getChildAt(1)).getChildAt(0);
        year.setValue(year.getValue() + 1);
        click(tappable(byText(picker.getWindow().getDecorView(), "确定")));
        ((EditText) ((ViewGroup) join.findViewById(R.id.describe)).getChildAt(0)).setText("三个工位");
        click(join.findViewById(R.id.submit_btn));
        waitFor(() -> join.findViewById(R.id.Join_success).getVisibility() == View.VISIBLE);
        // Here the building code comes from the chosen company, BD001, not from an extra.
        assertEquals("BD001", Store.str(server.db().find("workchanges", "residentdemand", "三个工位"), "buildingcode"));

        // Account 1 opens the notice about the request and agrees with an opinion.
        managerDecides("您有新的移动办公申请", "三个工位", "欢迎", R.id.btnyes);

        MainActivity again = home("10001", "13800000002");
        // iv1 is awaited until it exists and is shown, since the home screen may still be
        // building.
        waitFor(() -> again.findViewById(R.id.iv1) != null && again.findViewById(R.id.iv1).isShown());
        click(again.findViewById(R.id.iv1));
        Activity map = next();
        click(map.findViewById(R.id.iv_record));
        Activity mine = next();
        tap(mine, "1人");
        Activity seen = next();
        // byText matches whole text, so the trailing space in the status is required.
        waitFor(() -> byText(root(seen), "已同意 ") != null);
    }

    /** 张三, the manager, opens the message, waits for the application's detail, types an opinion and decides. */
    void managerDecides(String message, String shown, String opinion, int button) {
        // The decision is always made as account 1 of company 10001, whichever account applied.
        MainActivity manager = home("10001", "13800000001");
        click(manager.findViewById(R.id.iv3));
        tap(next(), message);
        MobileOfficeRequestDetailActivity detail = next();
        waitFor(() -> byText(root(detail), shown) != null);
        type(detail, R.id.et, opinion);
        click(detail.findViewById(button));
        waitFor(detail::isFinishing);
    }

    @Test
    public void parkManagerDecidesAResidencyApplicationMadeInTheApp() {
        // Fine location is granted so the door screen does not stop at a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity visitor = home("10003", "13800000004");
        waitFor(() -> visitor.findViewById(R.id.home_open_door) != null);
        click(visitor.findViewById(R.id.home_open_door));
        Activity doors = next();
        click(doors.findViewById(R.id.to_move_into));
        Activity join = next();
        type(join, R.id.user_name, "赵六");
        type(join, R.id.company_name, "新公司");
        type(join, R.id.address, "示例路2号");
        click(join.findViewById(R.id.btn));
        waitFor(join::isFinishing);

        // Account 1 refuses the residency application from company 10003 with an opinion.
        managerDecides("您有新的入驻申请", "示例路2号", "面积不够", R.id.btnno);

        MainActivity again = home("10003", "13800000004");
        click(again.findViewById(R.id.iv3));
        tap(next(), "您的入驻申请已处理");
        Activity seen = next();
        // The visitor sees the refusal through a message that the decision creates.
        waitFor(() -> byText(root(seen), "已拒绝 ") != null);
    }

    @Test
    public void reviewJoinApplicationAllowAndListReloads() {
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        tap(main, "认证管理");
        Activity manager = next();
        waitFor(() -> byText(root(manager), "钱八") != null);
        // settle lets a second load of the list land, and count must then still find exactly one
        // row for the applicant, not a duplicate.
        settle();
        assertEquals(1, count(root(manager), "钱八"));
        // The applicant's status icon is tapped, not the name, because it opens the review.
        click(statusOf(byText(root(manager), "钱八")));
        Activity detail = next();
        waitFor(() -> byText(root(detail), "13800000008") != null);
        click(detail.findViewById(R.id.tv_allow));
        waitFor(() -> "1".equals(Store.str(server.db().find("inviteApplies", "1"), "status")));
        waitFor(detail::isFinishing);
        // After allowing, the reloaded list still has a single row, and its status icon is no
        // longer clickable.
        waitFor(() -> count(root(manager), "钱八") == 1 && !statusOf(byText(root(manager), "钱八")).isClickable());
    }

    @Test
    public void aClosedReviewScreenIsNotReloadedByALaterReview() {
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        tap(main, "认证管理");
        org.robolectric.android.controller.ActivityController<ApproveManagerActivity> closed =
                org.robolectric.Robolectric.buildActivity(ApproveManagerActivity.class).setup();
        waitFor(() -> byText(root(closed.get()), "钱八") != null);
        settle();
        boolean[] reloaded = {false};
        // Only onChanged is overridden, so only whole-data notifications on the closed screen's
        // lists set the flag.
        watchLists(root(closed.get()), new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // The screen is destroyed before the review happens, so any reload afterwards would reach
        // a closed screen.
        closed.pause().stop().destroy();
        Activity manager = next();
        waitFor(() -> byText(root(manager), "钱八") != null);
        settle();
        click(statusOf(byText(root(manager), "钱八")));
        Activity detail = next();
        waitFor(() -> byText(root(detail), "13800000008") != null);
        click(detail.findViewById(R.id.tv_allow));
        waitFor(() -> count(root(manager), "钱八") == 1 && !statusOf(byText(root(manager), "钱八")).isClickable());
        settle();
        // The flag must stay false: the review reloads only the screen that is still open.
        assertFalse(reloaded[0]);
    }

    /** Registers o on the adapter of every list under v. */
    static void watchLists(View v, RecyclerView.AdapterDataObserver o) {
        // The same observer is registered on every RecyclerView found by recursion. Lists without
        // an adapter yet are skipped.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) ((RecyclerView) v).getAdapter().registerAdapterDataObserver(o);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) watchLists(((ViewGroup) v).getChildAt(i), o);
    }

    static int count(View v, String text) {
        // Exact text matches are counted across the whole tree, hidden views included, unlike
        // texts().
        int n = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? 1 : 0;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += count(((android.view.ViewGroup) v).getChildAt(i), text);
        return n;
    }

    static View statusOf(View name) {
        // findViewById also searches a view's descendants, so the walk stops at the first ancestor
        // whose subtree holds an iv_status, which is taken as the row.
        View row = (View) name.getParent();
        while (row.findViewById(R.id.iv_status) == null) row = (View) row.getParent();
        return row.findViewById(R.id.iv_status);
    }
}
