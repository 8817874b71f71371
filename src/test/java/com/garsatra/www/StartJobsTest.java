/*
 * Tests where the launch screen leads for a fresh install, for a seen guide without credentials,
 * for saved valid credentials and for a wrong saved password. Each test starts StartPageActivity
 * and checks the next started activity. The valid login case also checks the values the app keeps
 * in its preference helpers.
 */
package com.garsatra.www;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsatra.www.view.activity.GuidePageActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.garsatra.www.view.activity.UserLoginActivity;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.SpUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartJobsTest extends AppTestBase {

    @Test
    public void freshInstallShowsSplashThenGuideWhoseLastPageOpensLogin() {
        StartPageActivity start = start(StartPageActivity.class);
        // The splash image must have a drawable set, not just a view.
        assertNotNull(((ImageView) start.findViewById(R.id.iv_flash)).getDrawable());
        Activity guide = next();
        assertTrue(guide instanceof GuidePageActivity);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The ll container holds one child per guide page, so it must match the adapter's four
        // pages.
        assertEquals(4, ((LinearLayout) guide.findViewById(R.id.ll)).getChildCount());
        // Jumps straight to index 3, the last of four pages, without animation, so the img tap is
        // made on the final page.
        pager.setCurrentItem(3, false);
        click(guide.findViewById(R.id.img));
        assertTrue(next() instanceof UserLoginActivity);
        // The guide finishes itself, so back does not return to it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideSeenWithoutCredentialsOpensLoginDirectly() {
        // Marks the guide as seen; with no saved credentials, the splash goes straight to login.
        SharedPreferenceUtil.getInstance().putBoolean("first_guide_page", true);
        start(StartPageActivity.class);
        assertTrue(next() instanceof UserLoginActivity);
    }

    @Test
    public void savedCredentialsLogInAndStoreTicketMenuAndKingdeeToken() {
        loginAs("10001", "13800000001", "123456");
        start(StartPageActivity.class);
        assertTrue(next() instanceof MainActivity);
        // The token is polled because it can arrive after MainActivity opens; the checks below run
        // only once it is non-empty.
        waitFor(() -> !SpUtil.getInstance().getString("KINGDEEAPPTOKEN").isEmpty());
        assertTrue(SpUtil.getInstance().getString("APPTICKEY").startsWith("T1-"));
        // The home menu is kept as a JSON string and must include module code "05".
        assertTrue(SpUtil.getInstance().getString("homemenu").contains("\"moduleCode\":\"05\""));
        assertTrue(SharedPreferenceUtil.getInstance().getString("user_login_date_bean", "").contains("13800000001"));
    }

    @Test
    public void wrongSavedPasswordShowsServerMessageAndOpensLogin() {
        // The password differs from the saved account's, so the server refuses the login.
        loginAs("10001", "13800000001", "bad");
        start(StartPageActivity.class);
        assertTrue(next() instanceof UserLoginActivity);
        assertEquals("密码错误", toast());
    }
}
