/*
 * Fetches an update APK to a fixed file on external storage while a progress notification shows.
 * onStartCommand builds one install intent, which backs both the notification's PendingIntent and
 * the final startActivity call. It then hands the URL and save path to NotifyUtil.notify_progress,
 * which reports the result through a listener. On success the installer opens only if the archive
 * has this app's package name and the same signing certificates as the installed app; otherwise
 * the file is deleted.
 */
package com.garsatra.www.view.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.view.utils.NotifyUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class DownLoadService extends Service {
    private int requestCode;
    String savePath;
    File mFile;
    String download_url;
    private NotifyUtil currentNotify;

    public DownLoadService() throws IOException {
        savePath = Environment.getExternalStorageDirectory() + "/glyg.apk";
        requestCode = (int) SystemClock.uptimeMillis();//为了避免重复
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Rebuilt from the fixed savePath on every start; OnSuccess later replaces it with the
        // file the listener reports.
        mFile = new File(savePath);
        if (intent == null) {
            stopSelf();
            // A null intent, as on a sticky restart, carries no URL, so the service stops without
            // starting a transfer.
            return START_NOT_STICKY;
        }
        download_url = intent.getStringExtra("download_url");
        Intent intent1 = new Intent(Intent.ACTION_VIEW);

        //执行的数据类型     安卓7.0以上的使用方法
        if (savePath != null && savePath.endsWith(".apk")) {
            Log.d("davi" , "Build.VERSION.SDK_INT "+Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >= 24) {


                Uri apkUri = FileProvider.getUriForFile(MyApplication.getAppContext(), "com.garsatra.www.fileProvider", mFile);
                // setFlags replaces all flags, so the read grant has to be added after it, not
                // before. Starting an activity from a Service context needs
                // FLAG_ACTIVITY_NEW_TASK, which both branches set.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                intent1.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                //安卓7.0以下的使用方法
                intent1.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        // FLAG_UPDATE_CURRENT reuses a PendingIntent that has the same request code and updates
        // it. The uptime-based requestCode keeps separate service instances from sharing one.
        final PendingIntent pending = PendingIntent.getActivity(this, requestCode, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        currentNotify = new NotifyUtil(this,7);
        // A failure only logs and stops the service. Success stops it and then checks the file
        // before any install is offered.
        currentNotify.notify_progress(pending, R.drawable.gllogo, "正在更新谷粒云谷", "谷粒云谷升级程序", "正在下载中", false, false, false, download_url, savePath, new NotifyUtil.DownLoadListener() {
            @Override
            public void onFailure(Throwable arg0, int arg1, String arg2) {
                Log.e("davi", "download failed: " + arg2, arg0);
                DownLoadService.this.stopSelf();
            }

            @Override
            public void OnSuccess(File arg0) {
                mFile = arg0;
                DownLoadService.this.stopSelf();
                if (arg0 != null && isSignedLikeThisApp(arg0)) {
                    startActivity(intent1);
                } else if (arg0 != null) {
                    arg0.delete();
                }
            }
        });

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Returns true only when the archive parses, has at least one signature, carries this app's
     * package name, and its signatures equal the installed app's. Every other case, including a
     * missing installed package, gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals also compares order and count, so a reordered or extra certificate
            // fails the check.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; returning null refuses any bind request.
        return null;
    }
}
