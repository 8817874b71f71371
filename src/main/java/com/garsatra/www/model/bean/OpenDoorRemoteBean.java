package com.garsatra.www.model.bean;

/**
 * Result of api/door/remoteopen: true when the door opened over the network.
 */
public class OpenDoorRemoteBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
