// Stand-in for the LingLing door-lock SDK (com.izhihuicheng.api.lling): what an open is handed (open type and keys).
package com.izhihuicheng.api.lling;

public class LLingOpenDoorConfig {
    final int type;
    final String[] keys;

    public LLingOpenDoorConfig(int type, String[] keys) {
        this.type = type;
        this.keys = keys;
    }
}
