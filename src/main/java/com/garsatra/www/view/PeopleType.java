package com.garsatra.www.view;

/**
 * Mixes user roles with screen and list states; reordering the constants changes their ordinal()
 * values.
 */
public enum PeopleType {

    //常亮值不用国际化
    TOURIST,//游客
    STAFF_MEMBER,//员工
    WARDEN,//监管者
    FORGET_PASSWORD,//忘记密码
    REGISTER_JOIN,//注册
    NO_DIVIDED_EMPLOYEE,//微咚客首页 点击 "更多" 未划分员工
    DIVIDED_EMPLOYEE,//微咚客首页 点击"更多"划分员工
    NO_ATTENDANCE_TEAM,//与之对应员工 未新建 点击的“+”添加考勤组信息
    ATTENDANCE_BEEN_BUILD,//与之对应员工 已新建 找到用户 点击 编辑考勤组信息
    ASK_FOR_LEAVE,//请假申请(通用申请)
    GENERAL_PURPOSE,//通用申请
    TO_AUDIT,//通用申请待审核
    PASSED, //通用申请审核已通过
    HAS_REFUSED,//通用申请审核已驳回
    HAS_REVOCATION,//通用申请审核已撤销
    TO_AUDITING,//审批员  待审核列表
    FOR_MY_APPROVAL_TO_AUDIT,//审批员 已审批列表
    RANGE_NO_ATTENDANCE,//打卡定位未设置 跳转
    ATTENDANCE_RANGE, //连接设置定位考勤范围
    NEED_PEOPLE, // 补员申请
    SUPPLY_PEOPLE_WAIT_PROCESS,//我的补员 需暂不处理页面
    SUPPLY_PEOPLE_DEAL_WITH,//我的补员 需要处理页面
    /**
     * The trailing comma before the semicolon is legal, so a new constant needs only one new line.
     */
    ;
}
