/*
 * Shared helpers for Robolectric screen tests. They find visible TextViews by exact text or by
 * prefix with a depth-first walk of the window. They tap those views, open and return from
 * screens, and also call the server directly over HTTP to create, pay and look up orders. The
 * WeChat payment answer lives in two static flags, one read through WXAPIFactory and one through
 * CommerceMethods. wechatPays raises both, order raises one briefly, and the @After method lowers
 * both, because static state outlives each test instance and would otherwise leak a paid answer
 * into the next test.
 */
package com.garsatra.www;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsatra.www.view.activity.StartPageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.server.CommerceMethods;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the commerce, supply and meeting job tests (a tall screen, so whole lists are laid out). */
@Config(qualifiers = "h1600dp")
public abstract class ShopTestBase extends AppTestBase {

    /**
     * Runs after every test of each subclass and resets both flags, whatever the test set.
     */
    @After
    public void unpaid() {
        WXAPIFactory.payAnswersPaid = false;
        CommerceMethods.wechatPaid = false;
    }

    /** WeChat takes the money (test code only). */
    static void wechatPays() {
        WXAPIFactory.payAnswersPaid = true;
        CommerceMethods.wechatPaid = true;
    }

    /**
     * Depth-first, pre-order search that returns the first visible TextView, Buttons included
     * since they extend TextView, whose whole text equals text; a view that is INVISIBLE or GONE
     * cuts off its whole subtree, so a match inside a hidden panel gives null.
     */
    static TextView byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = byText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Same walk as byText, but it matches on startsWith, so an empty prefix returns the first
     * visible TextView found.
     */
    static TextView byPrefix(View root, String prefix) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = byPrefix(((ViewGroup) root).getChildAt(i), prefix);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View root(Activity a) {
        // The decor view is the top of the window, so searches also cover views outside the
        // content layout.
        return a.getWindow().getDecorView();
    }

    boolean shows(Activity a, String text) {
        // The main looper is drained first so posted adapter and visibility updates are applied;
        // waitFor predicates rely on this to see new content.
        shadowOf(Looper.getMainLooper()).idle();
        return byText(root(a), text) != null;
    }

    MainActivity home(String company, String mobile) {
        // The password is always "123456", and the cast throws ClassCastException if the launcher
        // opens any screen other than MainActivity, such as login.
        loginAs(company, mobile, "123456");
        start(StartPageActivity.class);
        return (MainActivity) next();
    }

    /** Taps the row or button showing text, once it is shown (after the fast-click guard has passed). */
    void tap(Activity a, String text) {
        waitFor(() -> byText(root(a), text) != null);
        idleFor(600);
        // The view is looked up again after the pause, so the click goes to the view present then,
        // not one that a rebuild during the pause may have replaced.
        waitFor(() -> byText(root(a), text) != null);
        // The match is often a label inside a row; the loop below climbs parents until one is
        // clickable or has a listener, and stops at the decor view, where performClick may do
        // nothing.
        View v = byText(root(a), text);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Drains the looper so work posted by the click, such as a started activity, has run
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps text and returns the screen it opens. */
    <T extends Activity> T open(Activity a, String text) {
        tap(a, text);
        // The generic result is cast where the caller assigns it, so a different screen fails
        // there with ClassCastException.
        return next();
    }

    /** Hands the result of a finished child back to the screen that started it. */
    void back(Activity parent, Activity child) {
        // The child must already have called finish.
        assertTrue(child.isFinishing());
        // Robolectric matches the child's starting intent to the request code the parent used,
        // then delivers the child's result code and data to the parent's onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject rec(String coll, String field, Object value) {
        return server.db().find(coll, field, value);
    }

    static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }

    /** Posts a method to the stand-in server as another client would; returns the reply's data. */
    static JsonElement post(String method, String... kv) {
        try {
            // The body is form-encoded with kv read as key, value pairs, and only the values are
            // URL-encoded; post("m/order/payquery", "out_trade_no", "X") sends
            // "method=m/order/payquery&out_trade_no=X", and an odd kv length throws
            // ArrayIndexOutOfBoundsException.
            StringBuilder b = new StringBuilder("method=" + method);
            for (int i = 0; i < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/openapi/router/rest").openConnection();
            // Enabling output makes HttpURLConnection send a POST.
            c.setDoOutput(true);
            c.getOutputStream().write(b.toString().getBytes(StandardCharsets.UTF_8));
            // Reading the response sends the request; an error status throws IOException, which is
            // turned into AssertionError below.
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any code other than "0000" fails the test, with the whole reply as the message.
            assertEquals(reply.toString(), "0000", reply.get("code").getAsString());
            // JsonObject.get gives null when the reply has no data member.
            return reply.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An order of the account with the products "pid:num,…", paid by WeChat when paid; returns its code. */
    static String order(String account, String producttype, String ordertype, String items, boolean paid) {
        StringBuilder parray = new StringBuilder("[");
        // Builds the product array, for example "201:1,202:3" becomes
        // [{"pid":"201","num":1},{"pid":"202","num":3}]; num is written unquoted, so it must be
        // numeric text, and the length check adds a comma before every entry after the first.
        for (String it : items.split(",")) parray.append(parray.length() > 1 ? "," : "").append("{\"pid\":\"").append(it.split(":")[0]).append("\",\"num\":").append(it.split(":")[1]).append("}");
        // The create reply must carry data.ordercd, otherwise a NullPointerException ends the
        // test.
        String cd = post("api/order/create", "accountid", account, "selltype", "1", "ordertype", ordertype, "producttype", producttype, "parray", parray + "]").getAsJsonObject().get("ordercd").getAsString();
        if (paid) {
            // ordertype is reused as the paymethod when paying.
            post("m/order/payOrder", "accountid", account, "paymethod", ordertype, "ordercd", cd);
            // The server flag is raised only around payquery, so that query alone sees WeChat as
            // paid, and it is lowered straight afterwards.
            CommerceMethods.wechatPaid = true;
            post("m/order/payquery", "out_trade_no", cd);
            CommerceMethods.wechatPaid = false;
        }
        return cd;
    }

    /** The newest record of a collection. */
    static JsonObject last(String coll) {
        // An empty collection makes get(-1) throw IndexOutOfBoundsException.
        return server.db().list(coll).get(server.db().list(coll).size() - 1).getAsJsonObject();
    }
}
