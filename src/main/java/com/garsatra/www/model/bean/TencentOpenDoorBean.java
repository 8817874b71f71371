/*
 * Holds a key record for a door device: its serial, MAC and type, the ekey, a validity window as
 * start and end date texts, and four int settings.
 */
package com.garsatra.www.model.bean;

/**
 * The controlKey of a THINMOO door: the key the intelligoo lock SDK needs (see LibDevModel).
 */
public class TencentOpenDoorBean {
    private String dev_sn;
    private String dev_mac;
    private String dev_type;
    private String ekey;
    /**
     * startDate and endDate are kept as text; nothing here checks whether the current time falls
     * between them.
     */
    private String startDate;
    private String endDate;
    /**
     * openType, privilege, useCount and verified are ints, so an absent value reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int openType;
    private int privilege;
    private int useCount;
    private int verified;

    public String getDev_sn() {
        return dev_sn;
    }

    public String getDev_mac() {
        return dev_mac;
    }

    public String getDev_type() {
        return dev_type;
    }

    public String getEkey() {
        return ekey;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getOpenType() {
        return openType;
    }

    public int getPrivilege() {
        return privilege;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getVerified() {
        return verified;
    }
}
