/*
 * Exercises the organisation screens against the server's stored data: the directory and
 * department forms, door-access permissions for managers and for single functions, the company
 * profile, related companies and the merchant center, plus the rules that hide or refuse actions.
 * Each test logs in through home(), moves on with tap() and click(), and takes each newly started
 * screen from next(). Pickers hand their choice back through deliver(), which the screen that
 * opened them needs before it goes on. Results are checked both on screen and in server.db()
 * records read through Store.str.
 */
package com.garsatra.www;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsatra.www.view.activity.AddDepartmentActivity;
import com.garsatra.www.view.activity.AddEmployeeActivity;
import com.garsatra.www.view.activity.AddressBookActivity;
import com.garsatra.www.view.activity.AddressBookForChooseActivity;
import com.garsatra.www.view.activity.BusinessInformationActivity;
import com.garsatra.www.view.activity.CompanyInfoActivity;
import com.garsatra.www.view.activity.CompanyInfoSelfActivity;
import com.garsatra.www.view.activity.DetailDepartmentActivity;
import com.garsatra.www.view.activity.EnterpriseHomePageActivity;
import com.garsatra.www.view.activity.FunctionGoodsManageActivity;
import com.garsatra.www.view.activity.JoinActivity;
import com.garsatra.www.view.activity.PermissionManageAddActivity;
import com.garsatra.www.view.activity.PermissionManagerActivity;
import com.garsatra.www.view.activity.PersonalInformationActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.garsatra.www.view.activity.UserLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that whole lists are laid out. */
@Config(qualifiers = "h2000dp")
public class OrganisationJobsTest extends AppTestBase {

    // ---- helpers shared with DoorJobsTest ----

    void myTab(MainActivity main, String item) {
        // Switches to the "my" tab first, since the item is reached from there.
        tap(main, "我的");
        tap(main, item);
    }

    void dialogButton(String text) {
        // The latest dialog is the confirm box the previous click opened; asserting it exists
        // fails clearly instead of with a null pointer when no box appeared.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        click(tappable(byText(d.getWindow().getDecorView(), text)));
    }

    /** Puts one image file where the camera and album stand-ins take photos from. */
    static void photo() throws Exception {
        // A fresh temporary folder is made on each call; the bytes decoded below become a.png
        // there, and the standin.photos property then points picture picking at that folder.
        File dir = Files.createTempDirectory("photos").toFile();
        Files.write(new File(dir, "a.png").toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mM4QyJgGNUwqmH4agAAWfdkH0+lDlAAAAAASUVORK5CYII="));
        System.setProperty("standin.photos", dir.getPath());
    }

    JsonObject account(int id) {
        // Reads an account record straight from the server store by id; tests change these records
        // directly to set up a case.
        return server.db().find("accounts", id);
    }

    AddressBookActivity directory(MainActivity main) {
        tap(main, "通讯录");
        // next() returns the screen the directory tap started, typed by the caller's variable.
        return next();
    }

    PermissionManagerActivity permissions() {
        MainActivity main = home("10001", "13800000001");
        myTab(main, "门禁权限");
        PermissionManagerActivity pm = next();
        // A known name in the list shows that the permission data has arrived.
        waitFor(() -> byText(root(pm), "张三") != null);
        return pm;
    }

    // ---- jobs ----

    @Test
    public void directoryListsDepartmentsAndOpensColleagueProfile() {
        AddressBookActivity book = directory(home("10001", "13800000001"));
        // Each department row shows its name, padding spaces and its member count, so the text
        // must match with that exact spacing; here the sales department has one member.
        waitFor(() -> byText(root(book), "销售部       1") != null);
        assertNotNull(byText(root(book), "总经办       1"));
        tap(book, "李四");
        PersonalInformationActivity person = next();
        waitFor(() -> "李四".equals(((TextView) person.findViewById(R.id.name)).getText().toString()));
        List<String> shown = texts(root(person));
        assertTrue(shown.contains("销售部"));
        assertTrue(shown.contains("13800000002"));
    }

    @Test
    public void createDepartmentWithStaffWithoutOne() {
        // A departmentid of 0 leaves account 2 without a department, so the directory lists one
        // member under the ungrouped heading.
        account(2).addProperty("departmentid", 0);
        MainActivity main = home("10001", "13800000001");
        AddressBookActivity book = directory(main);
        waitFor(() -> byText(root(book), "未分组       1") != null);
        click(book.findViewById(R.id.iv2_second));
        AddDepartmentActivity add = next();
        type(add, R.id.input_department, "研发部");
        click(add.findViewById(R.id.tv_add_employee));
        AddEmployeeActivity pick = next();
        tap(pick, "李四");
        // The multi-select picker returns its choice only after the confirm view tv2_seocond is
        // clicked.
        click(pick.findViewById(R.id.tv2_seocond));
        // deliver passes the picker's result back to the add screen, which then lists the picked
        // colleague.
        deliver(add, pick);
        assertNotNull(byText(root(add), "李四"));
        click(add.findViewById(R.id.preservation));
        waitFor(add::isFinishing);
        assertEquals("新增成功!", toast());
        JsonObject dep = server.db().find("departments", "depname", "研发部");
        // The new department's id and account 2's departmentid both go through Store.str, so they
        // compare as text.
        assertEquals(Store.str(dep, "id"), Store.str(account(2), "departmentid"));
        AddressBookActivity again = directory(main);
        waitFor(() -> byText(root(again), "研发部       1") != null);
    }

    @Test
    public void editDepartmentRenamesRemovesAndAddsMembers() {
        AddressBookActivity book = directory(home("10001", "13800000001"));
        waitFor(() -> byText(root(book), "销售部       1") != null);
        // The edit icon sits in the same row as the department's label, so it is found through the
        // label's parent.
        click(((View) byText(root(book), "销售部       1").getParent()).findViewById(R.id.edit));
        DetailDepartmentActivity detail = next();
        tap(detail, "李四");
        click(detail.findViewById(R.id.delete));
        dialogButton("移除");
        // Removing after the confirm resets account 2's departmentid to 0 on the server.
        waitFor(() -> "0".equals(Store.str(account(2), "departmentid")));
        assertEquals(null, byText(root(detail), "李四"));
        click(detail.findViewById(R.id.tv_add_employee));
        AddEmployeeActivity pick = next();
        tap(pick, "李四");
        click(pick.findViewById(R.id.tv2_seocond));
        // The colleague is added back and the department renamed in one save, so department 2 ends
        // as 市场部 with account 2 in it again.
        deliver(detail, pick);
        type(detail, R.id.input_department, "市场部");
        click(detail.findViewById(R.id.preservation));
        waitFor(detail::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("市场部", Store.str(server.db().find("departments", 2), "depname"));
        assertEquals("2", Store.str(account(2), "departmentid"));
    }

    @Test
    public void deleteDepartmentAfterConfirm() {
        AddressBookActivity book = directory(home("10001", "13800000001"));
        waitFor(() -> byText(root(book), "销售部       1") != null);
        click(((View) byText(root(book), "销售部       1").getParent()).findViewById(R.id.edit));
        DetailDepartmentActivity detail = next();
        click(detail.findViewById(R.id.iv2_second));
        dialogButton("确定");
        waitFor(detail::isFinishing);
        // Deleting department 2 removes its record and moves its member to departmentid 0.
        assertEquals(null, server.db().find("departments", 2));
        assertEquals("0", Store.str(account(2), "departmentid"));
    }

    @Test
    public void permissionListShowsManagersAndFunctionHolders() {
        PermissionManagerActivity pm = permissions();
        List<String> shown = texts(root(pm));
        // A manager row lists its permission names joined by commas after the prefix, while a
        // function row shows the function's own name.
        assertTrue(shown.contains("权限：审批管理,考勤管理"));
        assertTrue(shown.contains("办公用品企业月结"));
        assertTrue(shown.contains("张三"));
    }

    @Test
    public void addManagerPickedInSingleModeWithPermissionTypes() {
        PermissionManagerActivity pm = permissions();
        // Adding a manager opens the picker in single mode: one tap chooses, and no confirm view
        // is clicked before deliver.
        click(pm.findViewById(R.id.iv_mangager_add));
        AddressBookForChooseActivity choose = next();
        tap(choose, "李四");
        deliver(pm, choose);
        PermissionManageAddActivity add = next();
        waitFor(() -> byText(root(add), "通讯录管理") != null);
        // Each permission type has its own choose icon in the row of its label.
        click(((View) byText(root(add), "通讯录管理").getParent()).findViewById(R.id.iv_choose));
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        // The manager list shows the new manager's permission once the add screen's result is
        // delivered to it.
        deliver(pm, add);
        waitFor(() -> byText(root(pm), "权限：通讯录管理") != null);
        assertEquals("3", Store.str(server.db().find("authorities", "accountid", "2"), "permissionid"));
    }

    @Test
    public void changeThenRemoveManager() {
        PermissionManagerActivity pm = permissions();
        tap(pm, "权限：审批管理,考勤管理");
        PermissionManageAddActivity edit = next();
        waitFor(() -> byText(root(edit), "考勤管理") != null);
        // Clicking the already chosen attendance type unticks it, leaving only approval.
        click(((View) byText(root(edit), "考勤管理").getParent()).findViewById(R.id.iv_choose));
        click(edit.findViewById(R.id.tv_submit));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        deliver(pm, edit);
        waitFor(() -> byText(root(pm), "权限：审批管理") != null);
        // Edit mode, the row's edit icon and the delete view are clicked in turn to reach the
        // delete.
        click(pm.findViewById(R.id.iv_manager_edit));
        click(pm.findViewById(R.id.iv_edit));
        click(pm.findViewById(R.id.tv_edit_delete));
        waitFor(() -> byText(root(pm), "权限：审批管理") == null);
        assertEquals("删除成功", toast());
        // After the delete, account 1 still holds one authority record.
        assertEquals(1, server.db().where("authorities", "accountid", "1").size());
    }

    @Test
    public void functionPermissionHoldersAreSetFromMultiPicker() {
        PermissionManagerActivity pm = permissions();
        // The third argument narrows the match to a view with id tv_permission_name, so the
        // function row's name is what gets clicked.
        click(tappable(byText(root(pm), "办公用品企业月结", R.id.tv_permission_name)));
        AddressBookForChooseActivity choose = next();
        tap(choose, "李四");
        click(choose.findViewById(R.id.tv2_seocond));
        deliver(pm, choose);
        waitFor(() -> byText(root(pm), "张三,李四") != null);
        // Both holders of the function now have an authority record with permissionid 5.
        assertEquals(2, server.db().where("authorities", "permissionid", "5").size());
    }

    @Test
    public void selectAllInMultiPickerChoosesEveryoneOnce() {
        PermissionManagerActivity pm = permissions();
        click(tappable(byText(root(pm), "供应管理", R.id.tv_permission_name)));
        AddressBookForChooseActivity choose = next();
        waitFor(() -> byText(root(choose), "李四") != null);
        // Select-all is tapped twice; the returned multData list must still hold each of the two
        // accounts once.
        tap(choose, "全选");
        tap(choose, "全选");
        click(choose.findViewById(R.id.tv2_seocond));
        // shadowOf reads the result intent the picker set, without delivering it anywhere.
        List<?> picked = (List<?>) shadowOf(choose).getResultIntent().getExtras().get("multData");
        assertEquals(2, picked.size());
    }

    @Test
    public void handOverAdminRightsOpensLogin() {
        PermissionManagerActivity pm = permissions();
        tap(pm, "转交管理权限");
        AddressBookForChooseActivity choose = next();
        tap(choose, "李四");
        assertEquals(View.GONE, choose.findViewById(R.id.tv3).getVisibility()); // no 全选 when picking one
        deliver(pm, choose);
        // Handing over admin rights lands on the login screen; the server records account 2 at
        // level 1 and as company owner.
        assertTrue(next() instanceof UserLoginActivity);
        assertEquals("1", Store.str(account(2), "level"));
        assertEquals("李四", Store.str(server.db().find("companies", 1), "companyOwner"));
    }

    @Test
    public void companyProfileShowsEditsAndChangesLogo() throws Exception {
        MainActivity main = home("10001", "13800000001");
        myTab(main, "企业信息");
        CompanyInfoSelfActivity self = next();
        EditText business = self.findViewById(R.id.et_business);
        // The business field is filled from the server, so waiting for its text means the profile
        // has loaded.
        waitFor(() -> "商贸批发".equals(business.getText().toString()));
        List<String> shown = texts(root(self));
        assertTrue(shown.contains("10001"));
        assertTrue(shown.contains("张三"));
        // Text set directly in the field is saved as the company's servedtype.
        business.setText("商贸零售");
        click(self.findViewById(R.id.tv_save));
        waitFor(() -> "更新成功".equals(toast()));
        assertEquals("商贸零售", Store.str(server.db().find("companies", 1), "servedtype"));
        // photo() must run before the logo click so the album screen finds an image; the delivered
        // pick is uploaded, and the logo then holds a path containing /files/u.
        photo();
        click(self.findViewById(R.id.iv_logo));
        Activity album = next();
        deliver(self, album);
        waitFor(() -> Store.str(server.db().find("companies", 1), "logo").contains("/files/u"));
    }

    @Test
    public void companyWithoutIntroductionWritesAndSavesOne() {
        // Removing introduce gives a company without introduction text.
        server.db().find("companies", 1).remove("introduce");
        MainActivity main = home("10001", "13800000001");
        myTab(main, "企业信息");
        CompanyInfoSelfActivity self = next();
        EditText business = self.findViewById(R.id.et_business);
        waitFor(() -> "商贸批发".equals(business.getText().toString()));
        // The save bar stays hidden until the introduction field is edited, and hides again once
        // the save succeeds.
        assertEquals(View.GONE, self.findViewById(R.id.lly_save).getVisibility());
        type(self, R.id.et_business_info, "园区商贸");
        assertEquals(View.VISIBLE, self.findViewById(R.id.lly_save).getVisibility());
        click(self.findViewById(R.id.tv_save));
        waitFor(() -> "更新成功".equals(toast()));
        assertEquals("园区商贸", Store.str(server.db().find("companies", 1), "introduce"));
        assertEquals(View.GONE, self.findViewById(R.id.lly_save).getVisibility());
    }

    @Test
    public void relatedCompaniesOpenJoin() {
        MainActivity main = home("10001", "13800000001");
        myTab(main, "企业信息");
        CompanyInfoSelfActivity self = next();
        // company_num counts related companies; 2 is expected from the stored data before the
        // related list opens.
        waitFor(() -> "2".equals(((TextView) self.findViewById(R.id.company_num)).getText().toString()));
        click(self.findViewById(R.id.enterprise_home_page));
        EnterpriseHomePageActivity related = next();
        tap(related, "企业名：示例科技有限公司");
        assertTrue(next() instanceof JoinActivity);
    }

    @Test
    public void anotherCompanysProfileFromACommunityPost() {
        MainActivity main = home("10001", "13800000001");
        tap(main, "社区");
        // The poster's company name in the community feed opens that company's profile, checked by
        // its name and address fields.
        tap(main, "示例物业服务有限公司");
        CompanyInfoActivity info = next();
        waitFor(() -> byText(root(info), "物业服务") != null);
        assertEquals("示例物业服务有限公司", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("示例大厦A座5层502", ((TextView) info.findViewById(R.id.tv_addr)).getText().toString());
    }

    @Test
    public void merchantManagementEntriesOpenTheirScreens() {
        MainActivity main = home("10001", "13800000001");
        tap(main, "商家中心");
        Activity center = next();
        // rl_1 exists only once the merchant center layout is in place; each entry opens its own
        // management screen.
        waitFor(() -> center.findViewById(R.id.rl_1) != null);
        click(center.findViewById(R.id.rl_1));
        assertTrue(next() instanceof BusinessInformationActivity);
        click(center.findViewById(R.id.rl_2));
        assertTrue(next() instanceof FunctionGoodsManageActivity);
    }

    // ---- rules and error paths ----

    @Test
    public void visitorSeesNoStaffModulesAndNoDirectory() {
        // A visitor login gets a hidden directory list and no approval or attendance modules on
        // the home screen.
        MainActivity main = home("10003", "13800000004");
        AddressBookActivity book = directory(main);
        assertEquals(View.GONE, book.findViewById(R.id.rv).getVisibility());
        assertNull(byText(root(main), "审批"));
        assertNull(byText(root(main), "考勤"));
    }

    @Test
    public void departmentEditIconNeedsItsMenuRight() {
        // This phone's account lacks the department menu right, so both the row edit icon and the
        // add icon are hidden.
        AddressBookActivity book = directory(home("10001", "13800000002"));
        waitFor(() -> byText(root(book), "销售部       1") != null);
        View edit = ((View) byText(root(book), "销售部       1").getParent()).findViewById(R.id.edit);
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.iv2_second).getVisibility());
    }

    @Test
    public void departmentFormsRefuseMissingNameAndEmptySelection() {
        MainActivity main = home("10001", "13800000001");
        AddressBookActivity book = directory(main);
        click(book.findViewById(R.id.iv2_second));
        AddDepartmentActivity add = next();
        // Saving with no name gives a toast and keeps the add screen open.
        click(add.findViewById(R.id.preservation));
        assertEquals("请输入部门", toast());
        assertFalse(add.isFinishing());
        // The directory screen is still alive behind it, so the test goes back to it for the edit
        // path.
        waitFor(() -> byText(root(book), "销售部       1") != null);
        click(((View) byText(root(book), "销售部       1").getParent()).findViewById(R.id.edit));
        DetailDepartmentActivity detail = next();
        waitFor(() -> byText(root(detail), "李四") != null);
        // Delete with no member ticked is refused with a toast, and account 2 stays in department
        // 2.
        click(detail.findViewById(R.id.delete));
        assertEquals("你没有选择", toast());
        assertEquals("2", Store.str(account(2), "departmentid"));
    }

    @Test
    public void duplicateDepartmentNameIsRefusedAndScreenStays() {
        AddressBookActivity book = directory(home("10001", "13800000001"));
        click(book.findViewById(R.id.iv2_second));
        AddDepartmentActivity add = next();
        type(add, R.id.input_department, "销售部");
        click(add.findViewById(R.id.preservation));
        // The duplicate is refused only after the save request, so the toast is waited for rather
        // than read at once, and the screen stays open.
        waitFor(() -> "部门已存在".equals(toast()));
        assertFalse(add.isFinishing());
    }
}
