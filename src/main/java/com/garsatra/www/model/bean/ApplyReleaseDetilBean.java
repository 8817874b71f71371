/*
 * Read-only view of one release pass: every field, dates and status included, is a string with a
 * getter only.
 */
package com.garsatra.www.model.bean;

/** A goods release pass (api/allow/detail); operate: 1 = the caller may release or refuse, 2 = may cancel. */
public class ApplyReleaseDetilBean {
    private String ordercd;
    private String username;
    private String companyname;
    private String createtime;
    private String applytime;
    private String goodsDescr;
    /**
     * All the pass's images come in this single string, which is not split here.
     */
    private String goodsImgs;
    /**
     * status is text too, and this class defines no fixed set of values for it.
     */
    private String status;
    private String wuguanopinion;
    private String anbaoopinion;
    /**
     * Kept as a string, so any check of it compares text such as 1 or 2, not numbers.
     */
    private String operate;

    public String getOrdercd() {
        return ordercd;
    }

    public String getUsername() {
        return username;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getApplytime() {
        return applytime;
    }

    public String getGoodsDescr() {
        return goodsDescr;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public String getStatus() {
        return status;
    }

    public String getWuguanopinion() {
        return wuguanopinion;
    }

    public String getAnbaoopinion() {
        return anbaoopinion;
    }

    public String getOperate() {
        return operate;
    }
}
