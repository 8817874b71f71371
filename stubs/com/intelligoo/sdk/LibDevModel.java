// Stand-in for the intelligoo door-lock SDK (com.intelligoo.sdk): a door that opens for a well-formed key; scans report setting standin.doors.
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LibDevModel {
    public static final int RESULT_NO_KEY = 1;
    public static final int RESULT_BAD_KEY = 2;

    public String devSn;
    public String devMac;
    public int devType;
    public String eKey;
    public String startDate;
    public String endDate;
    public int openType;
    public int privilege;
    public int useCount;
    public int verified;
    public String cardno;

    /** Reports the serial numbers listed in standin.doors (comma-separated), each at rssi -60. */
    public static int scanDevice(Context context, boolean isQuick, int scanTime, final ScanCallback callback) {
        final ArrayList<String> sns = new ArrayList<>();
        final ArrayList<Integer> rssis = new ArrayList<>();
        for (String sn : System.getProperty("standin.doors", "").split(",")) {
            if (!sn.trim().isEmpty()) {
                sns.add(sn.trim());
                rssis.add(-60);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!sns.isEmpty()) callback.onScanResultAtOnce(sns.get(0), rssis.get(0));
                callback.onScanResult(sns, rssis);
            }
        });
        return 0;
    }

    /**
     * Opens (result 0) when the model carries a serial number and an eKey of hex digits;
     * otherwise the result is RESULT_NO_KEY or RESULT_BAD_KEY, with the reason under "reason".
     */
    public static int openDoor(Context context, LibDevModel dev, final LibInterface.ManagerCallback callback) {
        String reason = null;
        int code = 0;
        if (dev == null || dev.devSn == null || dev.devSn.isEmpty() || dev.eKey == null || dev.eKey.isEmpty()) {
            code = RESULT_NO_KEY;
            reason = "no key";
        } else if (!dev.eKey.matches("[0-9a-fA-F]+")) {
            code = RESULT_BAD_KEY;
            reason = "malformed key";
        }
        final int resultCode = code;
        final Bundle data = new Bundle();
        if (reason != null) data.putString("reason", reason);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.setResult(resultCode, data);
            }
        });
        return 0;
    }
}
