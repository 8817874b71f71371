/*
 * Stores one record of eleven text fields covering the invited person, the inviter, a company
 * code, and further fields such as jointype, comment, applytime and status. Because every field is
 * a String, nothing is parsed or ordered here; sorting by applytime as text is only chronological
 * when every value has the same fixed-width format, since as text "2" sorts after "10".
 */
package com.garsatra.www.model.bean.response;

public class EmployeApplyEntity {
    /**
     * The id is a String here, so compare ids with equals, not ==.
     */
    private String id;

    private String beinvitename;
    private String beinvitememobileno;
    private String companyCode;
    private String invitername;
    private String inviterCode;
    private String jointype;
    private String comment;
    private String applytime;
    private String headimg;
    /**
     * Text status; the class attaches no meaning to any value.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeinvitename() {
        return beinvitename;
    }

    public void setBeinvitename(String beinvitename) {
        this.beinvitename = beinvitename;
    }

    public String getBeinvitememobileno() {
        return beinvitememobileno;
    }

    public void setBeinvitememobileno(String beinvitememobileno) {
        this.beinvitememobileno = beinvitememobileno;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getInvitername() {
        return invitername;
    }

    public void setInvitername(String invitername) {
        this.invitername = invitername;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public String getJointype() {
        return jointype;
    }

    public void setJointype(String jointype) {
        this.jointype = jointype;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Every field is printed in single quotes, so a null field appears as 'null'.
        return "EmployeApplyEntity{" +
                "id='" + id + '\'' +
                ", beinvitename='" + beinvitename + '\'' +
                ", beinvitememobileno='" + beinvitememobileno + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", invitername='" + invitername + '\'' +
                ", inviterCode='" + inviterCode + '\'' +
                ", jointype='" + jointype + '\'' +
                ", comment='" + comment + '\'' +
                ", applytime='" + applytime + '\'' +
                ", headimg='" + headimg + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
