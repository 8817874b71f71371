/*
 * One node of a comment tree: a comment with its author, time, text and avatar, plus comList,
 * which holds the replies as nodes of the same type.
 */
package com.garsatra.www.view.model;

import java.util.List;

/** A comment on a post; comList holds the replies to it. */
public class CommunityCommentReplyBean {
    /**
     * The ids are longs, so server ids beyond the int range still fit.
     */
    private long id;
    private long accountid;
    private long replyid;
    private String accountname;
    private String replyname;
    private String createtime;
    private String content;
    private String headimg;
    private List<CommunityCommentReplyBean> comList;

    public long getId() {
        return id;
    }

    public long getAccountid() {
        return accountid;
    }

    public long getReplyid() {
        return replyid;
    }

    public String getAccountname() {
        return accountname;
    }

    public String getReplyname() {
        return replyname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadimg() {
        return headimg;
    }

    public List<CommunityCommentReplyBean> getComList() {
        return comList;
    }

    @Override
    public String toString() {
        // Prints the whole subtree recursively through List.toString. For example, a reply B with
        // no replies under A gives "A: hi [B: ok null]", because a missing comList prints as null.
        return accountname + ": " + content + " " + comList;
    }
}
