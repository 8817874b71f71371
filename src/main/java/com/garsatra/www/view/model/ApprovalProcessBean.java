/*
 * Value for one approval step, filled once through the constructor. It has no setters, so a
 * changed step needs a new object.
 */
package com.garsatra.www.view.model;

/** One step of an approval's process: who, state, when and the opinion. */
public class ApprovalProcessBean {
    private String icon;
    private String name;
    /**
     * The state and time are kept as ready-to-show text, not as parsed values.
     */
    private String approvalState;
    private String time;
    /**
     * The detail holds the free-text opinion given at this step.
     */
    private String detail;

    public ApprovalProcessBean(String icon, String name, String approvalState, String time, String detail) {
        this.icon = icon;
        this.name = name;
        this.approvalState = approvalState;
        this.time = time;
        this.detail = detail;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getApprovalState() {
        return approvalState;
    }

    public String getTime() {
        return time;
    }

    public String getDetail() {
        return detail;
    }
}
