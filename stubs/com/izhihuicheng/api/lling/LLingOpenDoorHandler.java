// Stand-in for the LingLing door-lock SDK (com.izhihuicheng.api.lling): a door that opens for a well-formed key.
package com.izhihuicheng.api.lling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LLingOpenDoorHandler {
    public static final int STATUS_NO_KEY = 1;
    public static final int STATUS_BAD_KEY = 2;
    private static final LLingOpenDoorHandler SINGLE = new LLingOpenDoorHandler();

    public static LLingOpenDoorHandler getSingle(Context context) {
        return SINGLE;
    }

    /** Opens when one of the keys is hex digits, at least 8 of them; otherwise onOpenFaild tells why. */
    public void doOpenDoor(final LLingOpenDoorConfig config, final LLingOpenDoorStateListener listener) {
        boolean any = false;
        boolean wellFormed = false;
        for (String k : config.keys) {
            if (k != null && !k.trim().isEmpty()) any = true;
            if (k != null && k.matches("[0-9a-fA-F]{8,}")) wellFormed = true;
        }
        final int status = wellFormed ? 0 : any ? STATUS_BAD_KEY : STATUS_NO_KEY;
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onRunning();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (status == 0) {
                    listener.onFoundDevice("", "", config.type);
                    listener.onConnectting("", "", config.type);
                    listener.onOpenSuccess("", "", config.type);
                } else {
                    listener.onOpenFaild(status, config.type, "", "", status == STATUS_NO_KEY ? "no key" : "malformed key");
                }
            }
        });
    }
}
