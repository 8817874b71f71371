/*
 * Extends a feed post with its full text and its top-level comments, each of which holds its own
 * replies, so a detail view has both list and detail fields.
 */
package com.garsatra.www.view.model;

import java.util.List;

/** A post with its comment tree (api/loc/detail). */
public class CommunityDetailBean extends CommunityBean {
    private String content;
    private List<CommunityCommentReplyBean> commentreplyList;

    public String getContent() {
        return content;
    }

    public List<CommunityCommentReplyBean> getCommentreplyList() {
        return commentreplyList;
    }
}
