/*
 * Opens the enterprise cloud disk from the home page's 企业云盘 entry and checks what two accounts of
 * company 10001 can see and do there. disk() signs in with the given mobile and returns the next
 * activity, and rows() counts a list's adapter items. The first test switches between the cloud
 * and local-file tabs and checks that one fragment is hidden whenever the other shows. The second
 * uses the account that sees the add-folder icon and walks through adding a folder, renaming a
 * row, opening a folder and dismissing the add-file popup.
 */
package com.garsatra.www;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsatra.www.view.activity.EnterpriseCloudDiskActivity;
import com.garsatra.www.view.activity.NewEmployeeHandBookFolderActivity;
import com.garsatra.www.view.activity.NewFolderActivity;
import com.garsatra.www.view.activity.RenameFolderActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cloud disk is opened from Home's 企业云盘. */
public class CloudDiskJobsTest extends AppTestBase {

    EnterpriseCloudDiskActivity disk(String mobile) {
        tap(home("10001", mobile), "企业云盘");
        return next();
    }

    /**
     * Casts without a check, so a view that is not a RecyclerView throws ClassCastException.
     */
    static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void browseTheCloudDiskThenLocalFilesOneListAtATime() {
        EnterpriseCloudDiskActivity a = disk("13800000002");
        Fragment cloud = a.getSupportFragmentManager().findFragmentByTag("cloudDiskFragment");
        assertEquals(4, rows(a.findViewById(R.id.cloud_disk_rv)));
        // The add-folder icon is hidden for this account, while the account in the next test can
        // click it.
        assertEquals(View.GONE, a.findViewById(R.id.iv2_second).getVisibility());
        tap(a, "本地文件");
        Fragment local = a.getSupportFragmentManager().findFragmentByTag("localFileFragment");
        assertEquals(11, rows(a.findViewById(R.id.local_file_rv)));
        // Showing local files also makes a request whose path the server records in its downloads
        // list, and the wait ends once that path is there.
        waitFor(() -> server.db().list("downloads").contains(new JsonPrimitive("/uploadfile/download.do")));
        assertTrue(cloud.isHidden());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view2).getVisibility());
        tap(a, "云盘");
        assertFalse(cloud.isHidden());
        assertTrue(local.isHidden());
    }

    @Test
    public void wardenAddsAFolderRenamesARowAndOpensAFolder() {
        EnterpriseCloudDiskActivity a = disk("13800000001");
        click(a.findViewById(R.id.iv2_second));
        assertTrue(next() instanceof NewFolderActivity);
        RecyclerView list = a.findViewById(R.id.cloud_disk_rv);
        click(list.getChildAt(0).findViewById(R.id.cloud_disk_arror));
        // Drives the row's scroll twenty times at 50 ms each, about one second, before the rename
        // text is looked up in that row.
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            list.getChildAt(0).computeScroll();
        }
        click(tappable(byText(list.getChildAt(0), "重命名")));
        assertTrue(next() instanceof RenameFolderActivity);
        click(list.getChildAt(1).findViewById(R.id.cloud_disk_file));
        NewEmployeeHandBookFolderActivity folder = next();
        assertEquals(5, rows(folder.findViewById(R.id.new_employee_hand_book_folder_rv)));
        tap(folder, "添加文件");
        // The add-file menu is a PopupWindow, so it is fetched from the application shadow and not
        // from the activity's views.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(tappable(byText(popup.getContentView(), "取消")));
        assertTrue(!popup.isShowing());
    }
}
