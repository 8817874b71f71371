// Stand-in for the LingLing door-lock SDK (com.izhihuicheng.api.lling): progress and result of an open.
package com.izhihuicheng.api.lling;

public interface LLingOpenDoorStateListener {
    void onOpenFaild(int statusCode, int protocolType, String objectMac, String objectSn, String result);

    void onOpenSuccess(String objectMac, String objectSn, int protocolType);

    void onRunning();

    void onConnectting(String objectMac, String objectSn, int protocolType);

    void onFoundDevice(String objectMac, String objectSn, int protocolType);
}
