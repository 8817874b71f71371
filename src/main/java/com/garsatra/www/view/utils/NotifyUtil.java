/*
 * Downloads a URL to a file on a new thread while an ongoing notification, keyed by the given id,
 * shows the percent done. The response is streamed in 8 KB chunks, and each chunk updates the
 * progress bar when the total length is known. When the stream ends or anything throws, the
 * notification is removed and the listener is called through the main handler, so it may touch
 * views.
 */
package com.garsatra.www.view.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.garsatra.www.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file while a notification shows the progress; the listener is called on the main thread.
 */
public class NotifyUtil {
    private static final String CHANNEL = "download";
    private final Context context;
    private final int id;
    private final NotificationManager manager;

    public NotifyUtil(Context context, int id) {
        this.context = context;
        this.id = id;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 onward; creating the channel again with the
        // same id does not add a second one.
        if (Build.VERSION.SDK_INT >= 26)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
    }

    public void notify_progress(PendingIntent intent, int icon, String ticker, String title, String content, boolean sound, boolean vibrate,
                                boolean lights, final String url, final String savePath, final DownLoadListener listener) {
        // The sound, vibrate and lights flags only decide setOnlyAlertOnce: when all are false,
        // updates after the first one do not alert again. Ongoing means the user cannot swipe the
        // notification away.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(icon).setTicker(ticker)
                .setContentTitle(title).setContentText(content).setContentIntent(intent).setOngoing(true).setOnlyAlertOnce(!(sound || vibrate || lights));
        // Network work has to stay off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = MyApplication.httpClient().build().newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx reply or a missing body becomes an IOException, so it reaches
                    // onFailure with a message such as "HTTP 404".
                    if (!response.isSuccessful() || body == null) throw new java.io.IOException("HTTP " + response.code());
                    final File file = new File(savePath);
                    // contentLength is -1 when the server sends no length; in that case no
                    // progress notification is ever posted.
                    long total = body.contentLength(), done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // done is a long, so done * 100 does not overflow on large files. For
                            // example, 4096 of 16384 bytes gives 25 percent.
                            if (total > 0) manager.notify(id, builder.setProgress(100, (int) (done * 100 / total), false).build());
                        }
                    }
                    manager.cancel(id);
                    MyApplication.getmMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.OnSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    manager.cancel(id);
                    MyApplication.getmMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The code argument is always 0 here; any HTTP status appears only in
                            // the message.
                            listener.onFailure(e, 0, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    public interface DownLoadListener {
        void onFailure(Throwable throwable, int code, String msg);

        void OnSuccess(File file);
    }
}
