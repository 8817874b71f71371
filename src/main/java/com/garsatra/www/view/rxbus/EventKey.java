/*
 * Integer keys in the 2000 range that name app events: an approval finished, a community post
 * published, an avatar or user name changed, and a community refresh.
 */
package com.garsatra.www.view.rxbus;

public class EventKey {
    //这里可以填写具体的事件key值


    //审批那边发起申领通讯录
    public static final int APPROVE_MANAGER_APPROVE_FINISH = 2000;
    //社区发布成功
    public static final int COMMUNITY_ISSUE_SUCCESS = 2001;
    //个人信息头像修改成功
    public static final int PERSIONAL_UPDATE_HEADIMG_SUCCESS = 2002;
    //更新用户名
    public static final int PERSIONAL_UPDATE_USER_NAME = 2003;
    //社区刷新主页数据
    public static final int COMPANY_INFO_COMMUNITY = 2004;

}
