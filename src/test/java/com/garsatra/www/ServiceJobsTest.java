/*
 * Robolectric tests that drive the questionnaire, repair, complaint and release-pass screens end
 * to end against the in-process server, then check both the UI and the rows the server stored
 * through server.db(). Each test logs in through open(), which starts at StartPageActivity, takes
 * the MainActivity it launches and taps a home entry. After that, next() hands over each screen
 * the app starts. When a screen finishes, deliver() feeds its result back to the screen that
 * opened it. Photo flows pick through an album screen and read the screen's private imageList to
 * see which uploads have answered. The photo directory lives in a JVM-wide system property, so the
 * @After step clears it between tests.
 */
package com.garsatra.www;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsatra.www.view.activity.ApplyReleaseActivity;
import com.garsatra.www.view.activity.ComplaintActivity;
import com.garsatra.www.view.activity.ComplaintHisoryActivity;
import com.garsatra.www.view.activity.ComplaintHistoryDetilActivity;
import com.garsatra.www.view.activity.MakeProblemActivity;
import com.garsatra.www.view.activity.NewComplaintActivity;
import com.garsatra.www.view.activity.QuestionnaireActivity;
import com.garsatra.www.view.activity.QuestionnaireListActivity;
import com.garsatra.www.view.activity.ReleaseHistoryActivity;
import com.garsatra.www.view.activity.ReleaseHistoryDetilActivity;
import com.garsatra.www.view.activity.ReleaseSelectActivity;
import com.garsatra.www.view.activity.ReportActivity;
import com.garsatra.www.view.activity.ReprotAdviseActivity;
import com.garsatra.www.view.activity.ReprotHistoryActivity;
import com.garsatra.www.view.activity.ReprotHistoryDetilActivity;
import com.garsatra.www.view.activity.ReprotSelectActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.devio.takephoto.model.TImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

import static com.garsatra.www.CommunityJobsTest.row;
import static com.garsatra.www.CommunityJobsTest.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceJobsTest extends AppTestBase {

    /**
     * Runs before every test: photos(1) sets up the photo source used by addPhoto, and the camera
     * and storage permissions are granted on the application shadow so the app's permission checks
     * pass before its picker opens.
     */
    @Before
    public void photosAllowed() throws Exception {
        CommunityJobsTest.photos(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * System properties are JVM-wide, so without this clear the next test would still see this
     * test's photo directory.
     */
    @After
    public void clearPhotos() {
        System.clearProperty("standin.photos");
    }

    /** Logs in and opens the home grid entry named entry. */
    <T extends Activity> T open(String mobile, String entry) {
        // Mobile 13800000003 logs in under company "10002" and every other mobile under "10001",
        // always with password "123456"; the approver test relies on the first branch.
        loginAs(mobile.equals("13800000003") ? "10002" : "10001", mobile, "123456");
        start(StartPageActivity.class);
        MainActivity main = (MainActivity) next();
        // The entry is waited for because the home grid may not be on screen when MainActivity
        // first appears.
        waitFor(() -> byText(root(main), entry) != null);
        click(tappable(byText(root(main), entry)));
        return next();
    }

    /**
     * Waits for the child to finish, hands its result code and result intent to the parent's
     * shadow, then idles the main looper so the parent's result handling and anything it posts
     * have run before the caller continues.
     */
    void deliver(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog on screen, once the answer that opens it has come. */
    void dialogButton(String text) {
        // The latest dialog may be missing, hidden or still be an older dialog when this is
        // called, so the wait checks that it is showing and already holds the button text.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && byText(d.getWindow().getDecorView(), text) != null;
        });
        click(tappable(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)));
    }

    /** Taps the add tile of a photo grid and lets the album stand-in pick; waits for the upload. */
    void addPhoto(Activity a, int gridId, boolean menu) {
        // The add tile is always the grid's last child. When menu is true, the second entry
        // (position 1) of the chooser dialog is picked, which opens the album screen that
        // deliver() then returns from.
        RecyclerView grid = a.findViewById(gridId);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.annex_delete_img));
        if (menu) {
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            d.getListView().performItemClick(d.getListView().getChildAt(1), 1, 1);
        }
        deliver(a, next());
        // A count of 2 means the picked photo plus the add tile; the second wait passes only once
        // the upload has answered and imageList holds an entry.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        waitFor(() -> !uploaded(a).isEmpty());
    }

    /** Picks a large photo and a small one and deletes the large one while it is still on its way; waits for the small one's upload. */
    void deleteTheFirstOfTwoPhotosBeforeItsUploadAnswers(Activity a, int gridId) throws Exception {
        // Writes a 4000×3000 PNG as 0.png into the photo directory, so the first picked photo is
        // large and its upload answers later than the small one's.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4000, 3000, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
                new java.io.File(System.getProperty("standin.photos"), "0.png"));
        RecyclerView grid = a.findViewById(gridId);
        // On an empty grid the add tile is child 0, so this opens the chooser and both photos are
        // picked in one album visit.
        click(grid.getChildAt(0).findViewById(R.id.annex_delete_img));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(d.getListView().getChildAt(1), 1, 1);
        deliver(a, next());
        // Three children are the two photos plus the add tile; child 0 is the large photo, and its
        // delete button is tapped while its upload is still running.
        waitFor(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(0).findViewById(R.id.annex_delete_imgbuttton));
        // Two children and exactly one uploaded entry show that the deleted photo's late answer
        // did not add itself back to imageList.
        waitFor(() -> grid.getChildCount() == 2 && uploaded(a).size() == 1);
    }

    /** The submitted images are only the small photo (40 px wide), not the deleted large one. */
    static void onlyTheSmallPhoto(String urls) throws Exception {
        // The stored field is opened as a single URL and the image read from it must be 40 px
        // wide, the size of the small photo.
        assertEquals(40, javax.imageio.ImageIO.read(new java.net.URL(urls)).getWidth());
    }

    static java.util.List<?> uploaded(Activity a) {
        try {
            // imageList is a private field of the screen under test, so it is read by reflection;
            // a missing field fails the test with an AssertionError carrying the cause.
            java.lang.reflect.Field f = a.getClass().getDeclaredField("imageList");
            f.setAccessible(true);
            return (java.util.List<?>) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls to refresh the shown list. */
    static void pull(View v) {
        // Walks the view tree depth first. A shown RefreshLayout is refreshed and not descended
        // into. A hidden RefreshLayout, if it is a ViewGroup, is searched like any other group, so
        // only layouts on screen get refreshed.
        if (v instanceof com.scwang.smartrefresh.layout.api.RefreshLayout && v.isShown()) ((com.scwang.smartrefresh.layout.api.RefreshLayout) v).autoRefresh();
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pull(((ViewGroup) v).getChildAt(i));
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- questionnaires

    MakeProblemActivity questionnaire(QuestionnaireListActivity list) {
        // Checks the row reads "未参与" before anything is answered, so the final "已参与" check in the
        // fill-in test proves a change. The title wait means the questionnaire detail has loaded.
        waitFor(() -> byText(root(list), "园区服务满意度调查") != null);
        assertEquals("未参与", ((TextView) row(list, "园区服务满意度调查").findViewById(R.id.statu)).getText().toString());
        click(row(list, "园区服务满意度调查"));
        MakeProblemActivity form = next();
        waitFor(() -> "园区服务满意度调查".equals(text(form, R.id.title)));
        return form;
    }

    @Test
    public void fillInAQuestionnaireThenItShowsAsJoined() {
        QuestionnaireActivity entry = open("13800000001", "问卷调查");
        click(entry.findViewById(R.id.iv_use_questionns));
        QuestionnaireListActivity list = next();
        MakeProblemActivity form = questionnaire(list);
        // Rows follow the seeded questions: single choice, a second choice, free text, dropdown
        // and score list, in that order.
        RecyclerView rows = form.findViewById(R.id.recyclerview);
        click(byText(rows.getChildAt(0), "满意"));
        click(byText(rows.getChildAt(1), "食堂"));
        typeIn(rows.getChildAt(2).findViewById(R.id.name), "多种些树");
        click(rows.getChildAt(3).findViewById(R.id.tv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) popup.getContentView();
        // Position 2 of the dropdown popup yields "5-8层", which the server receives with item id
        // 142.
        options.performItemClick(null, 2, 2);
        assertEquals("5-8层", ((TextView) rows.getChildAt(3).findViewById(R.id.tv)).getText().toString());
        RecyclerView scores = rows.getChildAt(4).findViewById(R.id.scoreList);
        // Score child 4 is sent as result "5".
        click(scores.getChildAt(4));
        click(form.findViewById(R.id.add_btn));
        waitFor(() -> server.db().list("questAnswers").size() == 1);
        String answers = server.db().list("questAnswers").get(0).getAsJsonObject().get("problems").toString();
        assertTrue(answers, answers.contains("\"problemsIdItemId\":\"111\",\"result\":\"满意\""));
        assertTrue(answers, answers.contains("\"result\":\"食堂\""));
        assertTrue(answers, answers.contains("\"result\":\"多种些树\""));
        assertTrue(answers, answers.contains("\"problemsIdItemId\":\"142\",\"result\":\"5-8层\""));
        assertTrue(answers, answers.contains("\"problemsIdItemId\":\"155\",\"result\":\"5\""));
        dialogButton("确定");
        // The form's result goes back to the list, which must then show "已参与".
        deliver(list, form);
        waitFor(() -> byText(root(list), "已参与") != null);
    }

    @Test
    public void questionnaireRefusesAnUnansweredRequiredQuestion() {
        QuestionnaireActivity entry = open("13800000001", "问卷调查");
        click(entry.findViewById(R.id.iv_use_questionns));
        MakeProblemActivity form = questionnaire(next());
        click(form.findViewById(R.id.add_btn));
        // The toast is read right after the click with no wait, and no answer row exists, so the
        // required-question check runs before any request is sent.
        assertEquals("第1题为必答题,请填写!", toast());
        assertEquals(0, server.db().list("questAnswers").size());
    }

    /**
     * Opens the dropdown of the given row and clicks the given position in the latest popup's
     * ListView; the item view passed is null.
     */
    void pick(RecyclerView rows, int row, int option) {
        click(rows.getChildAt(row).findViewById(R.id.tv));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, option, option);
    }

    @Test
    public void twoDropdownQuestionsEachSendTheirOwnPick() {
        // The seeded questionnaire's problems are replaced, on the object the server stores and
        // before the app loads it, by its fourth problem (the dropdown) plus a new dropdown whose
        // items are 161 and 162.
        JsonObject q = server.db().find("questionnaires", 1);
        JsonArray dropdowns = new JsonArray();
        dropdowns.add(q.getAsJsonArray("problemsList").get(3));
        dropdowns.add(JsonParser.parseString("{\"problemsId\": 16, \"problemstype\": 3, \"title\": \"您的工位朝向\", \"isrequired\": 1, \"problemsItemList\": [{\"problemsitemId\": 161, \"subjectItem\": \"朝南\"}, {\"problemsitemId\": 162, \"subjectItem\": \"朝北\"}]}"));
        q.add("problemsList", dropdowns);
        QuestionnaireActivity entry = open("13800000001", "问卷调查");
        click(entry.findViewById(R.id.iv_use_questionns));
        MakeProblemActivity form = questionnaire(next());
        RecyclerView rows = form.findViewById(R.id.recyclerview);
        pick(rows, 0, 2);
        // Position 1 of the second dropdown yields 161 "朝南", the first entry of its item list, and
        // this test checks that it is sent apart from the first row's 142.
        pick(rows, 1, 1);
        click(form.findViewById(R.id.add_btn));
        waitFor(() -> server.db().list("questAnswers").size() == 1);
        String answers = server.db().list("questAnswers").get(0).getAsJsonObject().get("problems").toString();
        assertTrue(answers, answers.contains("\"problemsIdItemId\":\"142\",\"result\":\"5-8层\""));
        assertTrue(answers, answers.contains("\"problemsIdItemId\":\"161\",\"result\":\"朝南\""));
    }

    @Test
    public void addOnAQuestionnaireThatFailedToLoadSendsNothing() {
        QuestionnaireActivity entry = open("13800000001", "问卷调查");
        click(entry.findViewById(R.id.iv_use_questionns));
        QuestionnaireListActivity list = next();
        waitFor(() -> byText(root(list), "园区服务满意度调查") != null);
        // The questionnaire is removed after the list has shown it, so opening the row gets the
        // "问卷不存在" toast, and tapping submit afterwards must store nothing.
        server.db().list("questionnaires").remove(0);
        click(row(list, "园区服务满意度调查"));
        MakeProblemActivity form = next();
        waitFor(() -> "问卷不存在".equals(toast()));
        click(form.findViewById(R.id.add_btn));
        assertEquals(0, server.db().list("questAnswers").size());
    }

    // ---- repairs

    @Test
    public void reportARepairWithAPhoto() {
        ReprotSelectActivity select = open("13800000001", "故障报修");
        click(select.findViewById(R.id.apply_report));
        ReportActivity report = next();
        // The type text "漏水" shows the repair types have loaded. Name and phone come filled from
        // the logged-in account.
        waitFor(() -> "漏水".equals(text(report, R.id.report_type)));
        assertEquals("张三", text(report, R.id.name));
        assertEquals("13800000001", text(report, R.id.phone));
        addPhoto(report, R.id.report_image_rv, true);
        typeIn(report.findViewById(R.id.location), "3楼茶水间");
        typeIn(report.findViewById(R.id.information), "水管漏水");
        click(report.findViewById(R.id.submit_btn));
        // One repair is seeded, so a count of 2 means this submission; it is stored with id 2.
        waitFor(() -> server.db().list("repairs").size() == 2);
        JsonObject made = server.db().find("repairs", 2);
        assertEquals("0", Store.str(made, "faulttype"));
        assertEquals("3楼茶水间", Store.str(made, "faultaddr"));
        // The photo is sent as the URL the server's file upload returned, not as a local path.
        assertTrue(Store.str(made, "faultImgs").startsWith(server.url() + "/files/"));
        waitFor(() -> byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
    }

    @Test
    public void repairPhotoThatFailsToCompressIsDroppedAndTheProgressCloses() {
        ReprotSelectActivity select = open("13800000001", "故障报修");
        click(select.findViewById(R.id.apply_report));
        ReportActivity report = next();
        RecyclerView grid = report.findViewById(R.id.report_image_rv);
        click(grid.getChildAt(0).findViewById(R.id.annex_delete_img));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(menu.getListView().getChildAt(1), 1, 1);
        Activity album = next();
        waitFor(album::isFinishing);
        // Deletes every original file listed in the album's "imageDatas" result before it is
        // delivered, so compressing the picked photo fails.
        for (Object t : (java.util.List<?>) shadowOf(album).getResultIntent().getSerializableExtra("imageDatas")) {
            new java.io.File(((TImage) t).getOriginalPath()).delete();
        }
        deliver(report, album);
        // The latest dialog after delivery is the progress dialog, which must still close. A count
        // of 1 means only the add tile is left, and nothing reaches imageList.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(uploaded(report).isEmpty());
    }

    @Test
    public void repairPhotoDeletedBeforeItsUploadAnswersIsNotSubmitted() throws Exception {
        ReprotSelectActivity select = open("13800000001", "故障报修");
        click(select.findViewById(R.id.apply_report));
        ReportActivity report = next();
        waitFor(() -> "漏水".equals(text(report, R.id.report_type)));
        // Only the small photo may reach the stored faultImgs after the large one is deleted
        // mid-upload.
        deleteTheFirstOfTwoPhotosBeforeItsUploadAnswers(report, R.id.report_image_rv);
        typeIn(report.findViewById(R.id.location), "3楼茶水间");
        typeIn(report.findViewById(R.id.information), "水管漏水");
        click(report.findViewById(R.id.submit_btn));
        waitFor(() -> server.db().list("repairs").size() == 2);
        onlyTheSmallPhoto(Store.str(server.db().find("repairs", 2), "faultImgs"));
    }

    @Test
    public void repairFormChecksFieldsInOrder() {
        ReprotSelectActivity select = open("13800000001", "故障报修");
        click(select.findViewById(R.id.apply_report));
        ReportActivity report = next();
        waitFor(() -> "漏水".equals(text(report, R.id.report_type)));
        // Each click shows the toast for the first failing field: a 7-digit phone, then a missing
        // location, then a missing description. The seeded repair remains the only one.
        typeIn(report.findViewById(R.id.phone), "1380000");
        click(report.findViewById(R.id.submit_btn));
        assertEquals("请输入正确的手机号", toast());
        typeIn(report.findViewById(R.id.phone), "13800000009");
        click(report.findViewById(R.id.submit_btn));
        assertEquals("请输入报修位置", toast());
        typeIn(report.findViewById(R.id.location), "大堂");
        click(report.findViewById(R.id.submit_btn));
        assertEquals("请输入描述信息", toast());
        assertEquals(1, server.db().list("repairs").size());
    }

    @Test
    public void trackARepairAndRateTheFinishedWork() {
        ReprotSelectActivity select = open("13800000001", "故障报修");
        // view2 becoming visible is waited for before the history list is opened.
        waitFor(() -> select.findViewById(R.id.view2).getVisibility() == View.VISIBLE);
        click(select.findViewById(R.id.history_list));
        ReprotHistoryActivity history = next();
        // The "已受理" tab is chosen first so that the row with code BX202612050001 is listed.
        tap(history, "已受理");
        tap(history, "BX202612050001");
        ReprotHistoryDetilActivity detail = next();
        waitFor(() -> "已更换灯管".equals(text(detail, R.id.end_description)));
        assertEquals("灯不亮", text(detail, R.id.type));
        assertTrue(byText(root(detail), "结单") != null);
        // "结单" on the detail screen comes before submit_btn is tapped, which opens the rating
        // screen.
        click(detail.findViewById(R.id.submit_btn));
        ReprotAdviseActivity advise = next();
        click(advise.findViewById(R.id.ch1));
        typeIn(advise.findViewById(R.id.adavise), "修得很快");
        click(advise.findViewById(R.id.submit_btn));
        // Still "2" right after submit, with no wait, so the rating is sent only after the confirm
        // dialog's "确定" is tapped.
        assertEquals("2", Store.str(server.db().find("repairs", 1), "status"));
        dialogButton("确定");
        waitFor(advise::isFinishing);
        JsonObject rated = server.db().find("repairs", 1);
        // Confirming sets status "4", satisfaction "4" from the ch1 choice, the comment, and
        // isread "1".
        assertEquals("4", Store.str(rated, "status"));
        assertEquals("4", Store.str(rated, "satisfaction"));
        assertEquals("修得很快", Store.str(rated, "comment"));
        assertEquals("1", Store.str(rated, "isread"));
    }

    // ---- complaints

    @Test
    public void fileAComplaint() {
        ComplaintActivity entry = open("13800000001", "投诉建议");
        click(entry.findViewById(R.id.iv_new_build));
        NewComplaintActivity form = next();
        // Checks run in order title, topic, description, each with its own toast; the topic "噪音扰民"
        // is stored as complaintypeId "2".
        click(form.findViewById(R.id.submit_btn));
        assertEquals("请输入投诉标题", toast());
        typeIn(form.findViewById(R.id.name), "电梯噪音");
        click(form.findViewById(R.id.submit_btn));
        assertEquals("请选择投诉主题", toast());
        tap(form, "噪音扰民");
        click(form.findViewById(R.id.submit_btn));
        assertEquals("请输入描述信息", toast());
        typeIn(form.findViewById(R.id.information), "夜间电梯异响");
        addPhoto(form, R.id.report_image_rv, true);
        click(form.findViewById(R.id.submit_btn));
        waitFor(() -> server.db().list("complaints").size() == 2);
        JsonObject made = server.db().find("complaints", 2);
        assertEquals("2", Store.str(made, "complaintypeId"));
        assertEquals("电梯噪音", Store.str(made, "title"));
        // The complaint's image field holds the uploaded URL from the server.
        assertTrue(Store.str(made, "imgurls").startsWith(server.url()));
        waitFor(() -> byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已提交完成") != null);
    }

    @Test
    public void complaintPhotoDeletedBeforeItsUploadAnswersIsNotSubmitted() throws Exception {
        ComplaintActivity entry = open("13800000001", "投诉建议");
        click(entry.findViewById(R.id.iv_new_build));
        NewComplaintActivity form = next();
        typeIn(form.findViewById(R.id.name), "电梯噪音");
        tap(form, "噪音扰民");
        typeIn(form.findViewById(R.id.information), "夜间电梯异响");
        deleteTheFirstOfTwoPhotosBeforeItsUploadAnswers(form, R.id.report_image_rv);
        click(form.findViewById(R.id.submit_btn));
        waitFor(() -> server.db().list("complaints").size() == 2);
        onlyTheSmallPhoto(Store.str(server.db().find("complaints", 2), "imgurls"));
    }

    @Test
    public void trackAndWithdrawAComplaint() {
        // Adds a second complaint, copied from the first, with status "0". This is the one
        // withdrawn, and the first is also reset to "0".
        JsonObject open = server.db().find("complaints", 1).deepCopy();
        open.addProperty("id", 2);
        open.addProperty("complainCode", "TS202612100002");
        open.addProperty("title", "空调不制冷");
        open.addProperty("status", "0");
        server.db().add("complaints", open);
        server.db().find("complaints", 1).addProperty("status", "0"); // nothing handled yet: 已处理 starts empty
        ComplaintActivity entry = open("13800000001", "投诉建议");
        // view1 becoming visible is waited for before the history list is opened.
        waitFor(() -> entry.findViewById(R.id.view1).getVisibility() == View.VISIBLE);
        click(entry.findViewById(R.id.iv_history));
        ComplaintHisoryActivity history = next();
        tap(history, "空调不制冷");
        ComplaintHistoryDetilActivity detail = next();
        // The detail has loaded once its code field shows the copied complaint's code.
        waitFor(() -> "TS202612100002".equals(text(detail, R.id.qr_code)));
        click(detail.findViewById(R.id.submit_btn));
        // Withdrawing sets the stored status to "2", and the success dialog must show before it is
        // confirmed.
        waitFor(() -> "2".equals(Store.str(server.db().find("complaints", 2), "status")));
        waitFor(() -> byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤销成功！") != null);
        dialogButton("确定");
        deliver(history, detail);
        tap(history, "已处理");
        // The "已处理" tab started empty, so the withdrawn complaint, labelled "已撤销", shows only
        // after a pull forces the list to reload.
        pull(root(history));
        waitFor(() -> texts(root(history)).contains("已撤销"));
    }

    // ---- release passes

    @Test
    public void applyForAReleasePass() {
        ReleaseSelectActivity entry = open("13800000001", "放行条");
        click(entry.findViewById(R.id.apply_report));
        ApplyReleaseActivity form = next();
        // The company name comes filled in from the account.
        assertEquals("示例商贸有限公司", text(form, R.id.company_name));
        click(form.findViewById(R.id.submit_btn));
        // Submitting with no time gives the time toast. Confirming the date dialog writes a
        // yyyy-MM-dd date, and the next submit fails on the missing image.
        assertEquals("请选择放行时间!", toast());
        click(form.findViewById(R.id.release_time));
        dialogButton("确定");
        assertTrue(text(form, R.id.release_time).matches("\\d{4}-\\d{2}-\\d{2}"));
        click(form.findViewById(R.id.submit_btn));
        assertEquals("请添加图片!", toast());
        typeIn(form.findViewById(R.id.information), "旧电脑三台");
        addPhoto(form, R.id.release_image_rv, true);
        click(form.findViewById(R.id.submit_btn));
        // The new pass is id 2 with status "0", and the form closes after success.
        waitFor(() -> server.db().list("releasePasses").size() == 2);
        JsonObject made = server.db().find("releasePasses", 2);
        assertEquals("旧电脑三台", Store.str(made, "goodsDescr"));
        assertEquals("0", Store.str(made, "status"));
        waitFor(form::isFinishing);
    }

    @Test
    public void releasePhotoDeletedBeforeItsUploadAnswersIsNotSubmitted() throws Exception {
        ReleaseSelectActivity entry = open("13800000001", "放行条");
        click(entry.findViewById(R.id.apply_report));
        ApplyReleaseActivity form = next();
        click(form.findViewById(R.id.release_time));
        dialogButton("确定");
        // Only the small photo may reach goodsImgs after the large one is deleted mid-upload.
        deleteTheFirstOfTwoPhotosBeforeItsUploadAnswers(form, R.id.release_image_rv);
        click(form.findViewById(R.id.submit_btn));
        waitFor(() -> server.db().list("releasePasses").size() == 2);
        onlyTheSmallPhoto(Store.str(server.db().find("releasePasses", 2), "goodsImgs"));
    }

    /**
     * Set by pass() and reused by openPass(), so the two-step test reopens the pass from the same
     * history screen; JUnit gives each test a fresh instance.
     */
    ReleaseHistoryActivity history;

    /**
     * Opens the release history for the given mobile, then the seeded pass.
     */
    ReleaseHistoryDetilActivity pass(String mobile) {
        ReleaseSelectActivity entry = open(mobile, "放行条");
        click(entry.findViewById(R.id.history_list));
        history = next();
        return openPass();
    }

    ReleaseHistoryDetilActivity openPass() {
        // Opens the seeded pass FX202612080001; its description text shows the detail has loaded.
        tap(history, "FX202612080001");
        ReleaseHistoryDetilActivity detail = next();
        waitFor(() -> "办公桌椅两套".equals(text(detail, R.id.describe)));
        return detail;
    }

    @Test
    public void approverReleasesAPassInTwoSteps() {
        // Mobile 13800000003 logs in under company 10002 and sees the approval buttons on a pass
        // with status "已申请".
        ReleaseHistoryDetilActivity detail = pass("13800000003");
        assertEquals("已申请", text(detail, R.id.statu));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operation).getVisibility());
        typeIn(detail.findViewById(R.id.approval_opinion), "同意");
        click(detail.findViewById(R.id.btn_release));
        // The first release stores status "2" with the typed opinion, and the list row then reads
        // "已审批".
        waitFor(detail::isFinishing);
        JsonObject p = server.db().find("releasePasses", 1);
        assertEquals("2", Store.str(p, "status"));
        assertEquals("同意", Store.str(p, "wuguanopinion"));
        deliver(history, detail);
        waitFor(() -> texts(root(history)).contains("已审批"));

        // The second opening shows the stored opinion, and releasing again moves the status to
        // "4", which appears as "已放行" after a pull on the "已处理" tab.
        ReleaseHistoryDetilActivity second = openPass();
        assertEquals("同意", text(second, R.id.approval_opinion));
        click(second.findViewById(R.id.btn_release));
        waitFor(second::isFinishing);
        assertEquals("4", Store.str(server.db().find("releasePasses", 1), "status"));
        deliver(history, second);
        tap(history, "已处理");
        pull(root(history));
        waitFor(() -> texts(root(history)).contains("已放行"));
    }

    @Test
    public void applicantSeesNoApprovalButtonsAndMayCancel() {
        // The applicant gets no operation panel, and submit_btn cancels the pass, setting status
        // "5".
        ReleaseHistoryDetilActivity detail = pass("13800000001");
        assertEquals(View.GONE, detail.findViewById(R.id.ll_operation).getVisibility());
        click(detail.findViewById(R.id.submit_btn));
        waitFor(() -> "5".equals(Store.str(server.db().find("releasePasses", 1), "status")));
    }
}
