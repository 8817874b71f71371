package com.garsatra.www;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SharedPreferenceUtil;
import com.garsatra.www.view.utils.Utils;

import com.garsatra.www.view.activity.StartPageActivity;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import standin.server.Server;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: one stand-in server per JVM, the app pointed at it, fresh state per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Server server;

    @Before
    public void setUpServer() throws ReflectiveOperationException {
        if (server == null) server = Server.start(0);
        System.setProperty("app.server", server.url());
        // The jobs' times of day (on-duty hours, today's absentees) are set around now: run at about 11:00 local time.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(11 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        server.reset();
        Utils.getInstance().dateBean = null;
        Utils.getInstance().childMenuBeanMap = null;
        Constants.APPTICKEY = "";
        Constants.KINGDEEAPPTOKEN = "";
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /** Lets the answers still on their way land in this test, not in the next one. */
    @After
    public void settleRequests() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idleFor(10);
    }

    /** Idles the main looper until cond holds (the server's answers arrive on OkHttp's threads); fails after 20 s. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main looper (delays, countdowns, the 500 ms fast-click guard). */
    protected void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Saves credentials as the login screen does, so the next start logs in by itself. */
    protected void loginAs(String company, String mobile, String password) {
        SharedPreferenceUtil.getInstance().putString("company_code", company);
        SharedPreferenceUtil.getInstance().putString("acount", mobile);
        SharedPreferenceUtil.getInstance().putString("PASSWORD", password);
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next activity the app starts, and starts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next() {
        final Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            Class<T> cls = (Class<T>) Class.forName(got[0].getComponent().getClassName());
            return start(cls, got[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks after the fast-click guard has passed. */
    protected void click(View v) {
        idleFor(600);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field; it becomes the focused view (Robolectric keeps the activity's focus itself). */
    protected void type(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        v.requestFocus();
        shadowOf(a).setCurrentFocus(v);
        v.setText(text);
    }

    protected String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    MainActivity home(String company, String mobile) {
        loginAs(company, mobile, "123456");
        start(StartPageActivity.class);
        return (MainActivity) next();
    }

    /** Taps the row or button showing text, once it is shown. */
    void tap(Activity a, String text) {
        waitFor(() -> byText(root(a), text) != null);
        click(tappable(byText(root(a), text)));
    }

    /** Hands the result of a finished child back to the screen that started it. */
    void deliver(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first TextView under root whose text is text (hidden ones included). */
    static TextView byText(View root, String text) {
        return byText(root, text, View.NO_ID);
    }

    /** The same, only among views with this id (View.NO_ID: any). */
    static TextView byText(View root, String text, int id) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && (id == View.NO_ID || root.getId() == id)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = byText(((ViewGroup) root).getChildAt(i), text, id);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View tappable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Visible texts under v, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
