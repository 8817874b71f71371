package com.garsatra.www.model.bean;

import java.io.Serializable;

/**
 * Describes one entrance device entry as nine string fields with plain getters and setters and no
 * logic between them. It implements Serializable, so it can be passed whole through Java
 * serialization; every field starts null.
 */
public class GetEntranceListBean implements Serializable {

    private String controlKey;//控制器序列号
    /**
     * Stored with no check; empty and null values are kept as given.
     */
    private String linglingKey;
    private String devsupplier;//厂商编号
    private String equipmentId;
    /**
     * Stored as text like the other fields, with no format check.
     */
    private String louceng;
    private String empployeeId;
    /**
     * Kept separate from roomName; setting one does not change the other.
     */
    private String roomcode;
    private String roomName;



    /**
     * A String rather than a boolean, so callers must compare its text and handle null themselves.
     */
    private String isNetworking;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomcode() {
        return roomcode;
    }

    public void setRoomcode(String roomcode) {
        this.roomcode = roomcode;
    }

    public String getEmpployeeId() {
        return empployeeId;
    }

    public void setEmpployeeId(String empployeeId) {
        this.empployeeId = empployeeId;
    }

    public String getLouceng() {
        return louceng;
    }

    public void setLouceng(String louceng) {
        this.louceng = louceng;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getIsNetworking() {
        return isNetworking;
    }

    public void setIsNetworking(String isNetworking) {
        this.isNetworking = isNetworking;
    }

    public String getControlKey() {
        return controlKey;
    }

    public void setControlKey(String controlKey) {
        this.controlKey = controlKey;
    }

    public String getDevsupplier() {
        return devsupplier;
    }

    public void setDevsupplier(String devsupplier) {
        this.devsupplier = devsupplier;
    }


    public String getLinglingKey() {
        return linglingKey;
    }

    public void setLinglingKey(String linglingKey) {
        this.linglingKey = linglingKey;
    }

}
