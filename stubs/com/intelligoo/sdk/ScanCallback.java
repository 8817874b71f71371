// Stand-in for the intelligoo door-lock SDK (com.intelligoo.sdk): results of a Bluetooth scan.
package com.intelligoo.sdk;

import java.util.ArrayList;

public interface ScanCallback {
    void onScanResult(ArrayList<String> devSnList, ArrayList<Integer> rssiList);

    void onScanResultAtOnce(String devSn, int rssi);
}
