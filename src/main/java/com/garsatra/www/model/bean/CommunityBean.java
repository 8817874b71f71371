package com.garsatra.www.model.bean;

/** A community post, as the older Retrofit call reads it. */
public class CommunityBean extends com.garsatra.www.view.model.CommunityBean {
}
