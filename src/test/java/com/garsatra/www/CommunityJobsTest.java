/*
 * Tests the community feed and its posts against the local server, signed in as account 1 of
 * company 10001. home() logs in and starts from the start page, and feed() also opens the
 * community tab and waits until a given text shows. row() climbs from a text to its list row, and
 * firstEdit() finds the first EditText in a view tree. The tests cover paging, the empty state,
 * likes, comments and replies, publishing with photos, deleting the company's own posts and the
 * screens a post links to. Two posts are seeded in the store, and NOTICE and SHOP are their texts.
 */
package com.garsatra.www;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsatra.www.view.activity.CommunityDetailActivity;
import com.garsatra.www.view.activity.CommunityPublishActivity;
import com.garsatra.www.view.activity.CompanyInfoActivity;
import com.garsatra.www.view.activity.MyCommunityActivity;
import com.garsatra.www.view.activity.PictureReviewActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommunityJobsTest extends AppTestBase {
    /**
     * NOTICE is post 1, and its title shows the property services company, not the signed-in
     * company.
     */
    static final String NOTICE = "物业通知：本周六上午九点进行电梯年检，请大家合理安排出行。";
    static final String SHOP = "示例商贸新品上架，欢迎各位邻居到301室品尝咖啡。";

    @After
    public void clearPhotos() {
        System.clearProperty("standin.photos");
    }

    /**
     * Logs in before the start page is launched, so the start page leads straight to MainActivity.
     */
    MainActivity home() {
        loginAs("10001", "13800000001", "123456");
        start(StartPageActivity.class);
        return (MainActivity) next();
    }

    /** The community tab, once the feed shows text. */
    MainActivity feed(String text) {
        // The tab label is clicked through tappable(), which reaches the clickable view holding
        // the text.
        MainActivity main = home();
        waitFor(() -> byText(root(main), "社区") != null);
        click(tappable(byText(root(main), "社区")));
        waitFor(() -> byText(root(main), text) != null);
        return main;
    }

    /** The list row showing text. */
    static View row(Activity a, String text) {
        View v = byText(root(a), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void typeIn(View v, String text) {
        firstEdit(v).setText(text);
    }

    JsonObject post(long id) {
        return server.db().find("posts", id);
    }

    @Test
    public void feedShowsPostsNewestFirstAndLoadsTheNextPage() {
        // Adds nine posts after the two seeded ones, each with empty images and likes, so there
        // are eleven in all and 动态9, added last, is the newest.
        for (int i = 1; i <= 9; i++) {
            JsonObject p = com.google.gson.JsonParser.parseString("{\"companycode\":\"10003\",\"accountid\":\"4\",\"images\":[],\"likes\":[],\"createtime\":\"2026-12-14 10:00:00\"}").getAsJsonObject();
            p.addProperty("content", "动态" + i);
            server.db().add("posts", p);
        }
        MainActivity main = feed("动态9");
        View first = row(main, "动态9");
        assertEquals("示例科技有限公司", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-14 10:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        // With eleven posts and a first page of ten, the oldest post, NOTICE, is not on the first
        // page.
        assertNull(byText(root(main), NOTICE));
        RecyclerView list = (RecyclerView) first.getParent();
        assertEquals(10, list.getAdapter().getItemCount());
        ((com.garsatra.www.view.view.swipetoloadlayout.OnLoadMoreListener) fragment(main)).onLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    /**
     * Returns the first CommunityFragment among the activity's fragments, or fails the test if
     * there is none.
     */
    static Object fragment(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.garsatra.www.view.fragment.CommunityFragment) return f;
        throw new AssertionError("no community fragment");
    }

    @Test
    public void emptyFeedSaysNoData() {
        // Index 1 is removed before index 0 so that the second removal is not shifted, which
        // empties the two-post list.
        server.db().list("posts").remove(1);
        server.db().list("posts").remove(0);
        MainActivity main = home();
        waitFor(() -> byText(root(main), "社区") != null);
        click(tappable(byText(root(main), "社区")));
        waitFor(() -> byText(root(main), "暂无数据") != null && byText(root(main), "暂无数据").isShown());
    }

    @Test
    public void likeAndUnlikeChangeCountIconAndServer() {
        MainActivity main = feed(NOTICE);
        View r = row(main, NOTICE);
        assertEquals("1", ((TextView) r.findViewById(R.id.tv_like_num)).getText().toString());
        click(r.findViewById(R.id.lly_like));
        waitFor(() -> "2".equals(((TextView) row(main, NOTICE).findViewById(R.id.tv_like_num)).getText().toString()));
        // likes hold account ids as strings, and liking adds "1" next to the seeded "3".
        assertTrue(post(1).getAsJsonArray("likes").toString().contains("\"1\""));
        click(row(main, NOTICE).findViewById(R.id.lly_like));
        waitFor(() -> "1".equals(((TextView) row(main, NOTICE).findViewById(R.id.tv_like_num)).getText().toString()));
        // Unliking removes only the signed-in account's id and leaves the other like in place.
        assertEquals("[\"3\"]", post(1).getAsJsonArray("likes").toString());
    }

    CommunityDetailActivity detail() {
        MainActivity main = feed(NOTICE);
        click(row(main, NOTICE).findViewById(R.id.tv_content));
        CommunityDetailActivity d = next();
        // Waits for a reply text so that both comment levels have loaded before the tests look at
        // them.
        waitFor(() -> byText(root(d), "不客气") != null);
        return d;
    }

    @Test
    public void detailShowsPostAndNestedComments() {
        CommunityDetailActivity d = detail();
        assertEquals(NOTICE, ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("示例物业服务有限公司", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) d.findViewById(R.id.tv_comment_num)).getText().toString());
        assertTrue(byText(root(d), "王五回复了张三") != null);
    }

    @Test
    public void commentThenReplyToAComment() {
        CommunityDetailActivity d = detail();
        // Sending with an empty input only raises a toast.
        click(d.findViewById(R.id.confrim_btn));
        assertEquals("不能为空", toast());
        typeIn(d.findViewById(R.id.et_input_message), "好的");
        click(d.findViewById(R.id.confrim_btn));
        waitFor(() -> server.db().list("postComments").size() == 3);
        // The new top-level comment is record 3 and has parentid "0".
        assertEquals("0", Store.str(server.db().find("postComments", 3), "parentid"));
        waitFor(() -> ((TextView) d.findViewById(R.id.et_input_message)).getText().length() == 0);
        RecyclerView comments = d.findViewById(R.id.ryv_comment_list);
        waitFor(() -> comments.getAdapter().getItemCount() == 2); // the list reloaded with the new comment below the screen
        assertEquals("3", ((TextView) d.findViewById(R.id.tv_comment_num)).getText().toString());

        // Tapping a comment row opens a reply dialog, and its first EditText takes the reply.
        click(row(d, "收到，谢谢提醒"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        firstEdit(dialog.getWindow().getDecorView()).setText("再次感谢");
        click(tappable(byText(dialog.getWindow().getDecorView(), "发送")));
        waitFor(() -> server.db().list("postComments").size() == 4);
        // The reply is record 4, and its parentid is "1", the id of the comment it answers.
        assertEquals("1", Store.str(server.db().find("postComments", 4), "parentid"));
        waitFor(() -> byText(comments, "再次感谢") != null);
        assertEquals("4", ((TextView) d.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    /**
     * Depth-first search that returns null if the tree has no EditText, in which case typeIn
     * throws NullPointerException.
     */
    static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /**
     * Writes n 40 by 30 JPEGs named p0.jpg, p1.jpg and so on into a new temp folder and puts its
     * path in the photos system property, which clearPhotos removes after each test.
     */
    static void photos(int n) throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(dir, "p" + i + ".jpg"))) {
                b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        System.setProperty("standin.photos", dir.getPath());
    }

    @Test
    public void publishWithTwoPhotosShowsInFeed() throws Exception {
        photos(2);
        // Camera and storage permissions are granted up front, before the picture grid is used.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = feed(NOTICE);
        click(main.findViewById(R.id.tv_issue));
        CommunityPublishActivity p = next();
        click(tappable(byText(root(p), "完成")));
        assertEquals("还未输入内容", toast());
        RecyclerView grid = p.findViewById(R.id.rcv_picture);
        // Clicking the first cell picks both photos, after which the grid holds three cells: the
        // two photos and one more.
        click(grid.getChildAt(0));
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        typeIn(p.findViewById(R.id.et_content), "新年快乐");
        click(tappable(byText(root(p), "完成")));
        waitFor(() -> server.db().list("posts").size() == 3);
        // The new post is record 3, after the two seeded ones, and it stores both images.
        JsonObject made = post(3);
        assertEquals("新年快乐", Store.str(made, "content"));
        assertEquals(2, made.getAsJsonArray("images").size());
        waitFor(p::isFinishing);
        waitFor(() -> byText(root(main), "新年快乐") != null);
        RecyclerView pics = row(main, "新年快乐").findViewById(R.id.ryv_pictures);
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    @Test
    public void myCompanyPostsCanBeDeleted() {
        MainActivity main = home();
        waitFor(() -> byText(root(main), "我的") != null);
        click(tappable(byText(root(main), "我的")));
        waitFor(() -> byText(root(main), "企业信息") != null);
        click(tappable(byText(root(main), "企业信息")));
        Activity self = next();
        click(self.findViewById(R.id.rly_company_dynamic));
        MyCommunityActivity my = next();
        waitFor(() -> byText(root(my), SHOP) != null);
        // NOTICE belongs to another company, so only SHOP is listed among this company's posts.
        assertNull(byText(root(my), NOTICE));
        click(row(my, SHOP).findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功".equals(toast()));
        // One of the two seeded posts is left in the store after the delete.
        assertEquals(1, server.db().list("posts").size());
        waitFor(() -> byText(root(my), SHOP) == null);
    }

    @Test
    public void pictureOpensFullScreenAtThatPicture() {
        MainActivity main = feed(NOTICE);
        RecyclerView pics = row(main, NOTICE).findViewById(R.id.ryv_pictures);
        click(pics.getChildAt(1));
        PictureReviewActivity review = next();
        // The second picture has index 1, and the review screen titles it 2/2, one-based out of
        // two.
        assertEquals("2/2", review.getTitle().toString());
    }

    @Test
    public void postTitleOpensTheCompanyProfile() {
        MainActivity main = feed(NOTICE);
        click(row(main, NOTICE).findViewById(R.id.tv_title));
        CompanyInfoActivity info = next();
        // The company code of the post's author is passed in the company_info_company_code extra.
        assertEquals("10002", info.getIntent().getStringExtra("company_info_company_code"));
    }
}
