/*
 * Data holder for a feed post. Its only setters are for like count and like state, so a list can
 * update a row in place after a like. Being Serializable lets a whole post be put into an Intent
 * or Bundle.
 */
package com.garsatra.www.view.model;

import java.io.Serializable;
import java.util.List;

/** One post of the community feed (row of api/loc/list and api/loc/mylist). */
public class CommunityBean implements Serializable {
    private long id;
    private String createtime;
    private int likenum;
    private int commentnum;
    private String digest;
    private String companyname;
    private String companycode;
    private String logo;
    private List<ImageBean> images;
    private boolean already;

    public long getId() {
        return id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getLikenum() {
        return likenum;
    }

    /**
     * Used alongside setAlready to change a like locally. The two setters are not linked, so
     * callers must update both to keep the count and the state consistent.
     */
    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public String getDigest() {
        return digest;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getCompanycode() {
        return companycode;
    }

    public String getLogo() {
        return logo;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public boolean isAlready() {
        return already;
    }

    public void setAlready(boolean already) {
        this.already = already;
    }
}
