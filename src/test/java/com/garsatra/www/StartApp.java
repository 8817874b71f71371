/*
 * A JUnit test used as a manual launcher, with the Robolectric graphics mode set to NATIVE so
 * drawing produces real pixels. It optionally logs in, starts StartPageActivity and follows the
 * activities each screen starts. Once the screens stop changing, it renders the last one at
 * 1080×1920 to a PNG and prints the screen's class name and visible texts.
 */
package com.garsatra.www;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garsatra.www.view.activity.StartPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: runs the launcher against the stand-in server, prints and saves the screen it reaches. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The start.login property is "company,mobile,password", for example
        // -Dstart.login=10001,13800000001,123456; with fewer than three comma-separated parts the
        // split indexing throws. An empty value skips login.
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            String[] c = login.split(",");
            loginAs(c[0], c[1], c[2]);
        }
        System.out.println("stand-in server: " + server.url());
        Activity a = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // Follows at most five hops. Each hop idles in 200 ms steps for up to 5000 ms of
        // wall-clock time, and the loop stops early when nothing new starts, leaving a as the last
        // screen.
        for (int i = 0; i < 5; i++) {
            long end = System.currentTimeMillis() + 5000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                idleFor(200);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) break;
            // The intent is passed so its extras reach the new activity, and setup drives it
            // through create, start and resume.
            a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        idleFor(1000);
        View root = a.getWindow().getDecorView();
        // Measuring and laying out at a fixed size gives the drawing defined bounds, whatever the
        // device qualifiers are.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + a.getClass().getSimpleName());
        System.out.println("texts: " + texts(root));
        System.out.println("saved: target/start.png");
    }
}
