/*
 * Holds one complaint's details as read-only Strings: who filed it, the company, the text, the
 * image references, and the status with its handling note. With no setters or constructor, the
 * private fields can only be filled by code that writes them directly, such as reflection.
 */
package com.garsatra.www.model.bean;

/** A complaint (api/complain/querycomplainInfo). */
public class ComplaintHistoryDetilBean {
    private String complainCode;
    private String username;
    private String mobileno;
    private String companyname;
    private String createtime;
    private String content;
    /**
     * imgurls is a single String, not a list, so any split into separate image references happens
     * outside this class.
     */
    private String imgurls;
    private String status;
    private String processcontent;

    public String getComplainCode() {
        return complainCode;
    }

    public String getUsername() {
        return username;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getImgurls() {
        return imgurls;
    }

    public String getStatus() {
        return status;
    }

    public String getProcesscontent() {
        return processcontent;
    }
}
