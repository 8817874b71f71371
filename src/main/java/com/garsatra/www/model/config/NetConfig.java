/*
 * Lists server method identifiers grouped by feature: company, user, invitation, manager
 * permissions, community, business, orders and approval. Two forms coexist: relative paths
 * beginning with "api/" and dotted names beginning with "m.". Each constant holds only that
 * fragment, with no host and no leading slash, so whatever builds a request has to handle both
 * forms.
 */
package com.garsatra.www.model.config;

/**
 * 网络请求常量（请求地址，方法名）
 */

public class NetConfig {

    /**
     * 企业信息接口
     */
    public static final String NET_METHOD_COMPANY_INFO = "api/company/locinfo";   // 企业资料
    /**
     * These share the "api/company/" prefix with the info method, so moving that prefix means
     * editing all three.
     */
    public static final String NET_METHOD_COMPANY_LOGO = "api/company/logo";     // 企业LOGO
    public static final String NET_METHOD_COMPANY_UPDATE = "api/company/update";   // 企业资料更新接口


    /**
     * Uses the dotted form rather than a path, unlike its neighbours.
     */
    public static final String NET_METHOD_Manager_QUERY_Function_Order = "m.company.funlist";   // 请求功能名


    /**
     * 用户信息接口
     */
    public static final String NET_METHOD_PERSIONAL_INFO_USER_INFO = "api/account/queryUserInfoById";   // 个人资料
    /**
     * This group mixes paths and dotted names. Each value's spelling, such as "updataAccountInfo",
     * is independent of the constant name and has to stay exactly as written.
     */
    public static final String NET_METHOD_PERSIONAL_INFO_UPLOAD_HEADER_PICTURE = "api/account/updateAccById";   // 头像上传
    public static final String NET_METHOD_PERSIONAL_PUDATE_ACCOUNT_INFO = "api/account/updataAccountInfo";   // 修改个人信息
    public static final String NET_METHOD_PERSIONAL_INFO_SEND_VERIFICATION_CODE = "m.public.addVerification";   // 发送验证码
    public static final String NET_METHOD_PERSIONAL_LOGOUT = "m.acc.logout";   // 个人退出登录



    /**
     * 邀请接口
     */
    public static final String NET_METHOD_GET_INVITE = "m.acc.getinvite";   // 获取邀请


    /**
     * 管理员权限接口
     */
    public static final String NET_METHOD_QUERY_MANAGER_AUTHORITY = "m.public.queryManagerauthority";   // 获取批注信息, 门禁请求
    /**
     * Every manager-permission method here shares the "m.public." prefix and differs only in the
     * final segment, for example addManagerauthority versus updateManagerauthorityAddAcc.
     */
    public static final String NET_METHOD_ADD_MANAGER_AUTHORITY = "m.public.addManagerauthority";   // 添加管理员
    public static final String NET_METHOD_UPDATA_ADMIN = "m.public.updateAdmin";   // 更新管理员
    public static final String NET_METHOD_UPDATA_MANAGER_BY_ADDMAN = "m.public.updateManagerByAddMan";   // 添加类型管理员
    public static final String NET_METHOD_QUERY_MANAGER_TYPE = "m.public.queryManagerType";   // 获取管理员类型
    public static final String NET_METHOD_QUERY_MANAGER_AUTHORITY_LIST = "m.public.queryManagerauthorityList";   // 管理员权限列表
    public static final String NET_METHOD_DEL_MANAGER_BY_ACC = "m.public.delManagerByAcc";   // 移除管理员权限
    public static final String NET_METHOD_UPDATA_MANAGER_AUTHORITY_ADDACC = "m.public.updateManagerauthorityAddAcc";   // 添加管理员权限
    public static final String NET_METHOD_SUPPLY_MANAGER_AUTHORITY = "m.public.querySupply";   // 获取物流供应用户权限

    /**
     * Uses its own "m.acs.door." namespace, separate from the "m.public." permission calls above.
     */
    public static final String NET_METHOD_QUERY_ROOM_LIST = "m.acs.door.queryRoomLists";   // 获取门禁列表权限

    /**
     * 区域圈接口
     */
    public static final String NET_METHOD_COMMUNITY_LIST = "api/loc/list";      //获取社区列表/api/loc/list
    /**
     * All community methods live under "api/loc/", with one final segment per action: list,
     * mylist, detail, comment, reply, issue, image and delete.
     */
    public static final String NET_METHOD_COMMUNITY_MY_LIST = "api/loc/mylist"; // 社区我的列表
    public static final String NET_METHOD_COMMUNITY_DETAIL = "api/loc/detail";  // 获取社区详情
    public static final String NET_METHOD_COMMUNITY_COMMENT = "api/loc/comment";// 社区点赞
    public static final String NET_METHOD_COMMUNITY_REPLY = "api/loc/reply";     // 回复评论
    public static final String NET_METHOD_COMMUNITY_ISSUE = "api/loc/issue";    // 发表帖子
    public static final String NET_METHOD_COMMUNITY_UPLOAD_IMAGE = "api/loc/image"; // 上传图片
    public static final String NET_METHOD_COMMUNITY_DELETE = "api/loc/delete";   // 删除帖子




    /**
     * 商务接口
     */
    public static final String NET_METHOD_BUSINESS_QUERY_ALL_PRODUCT_BY_COM = "api/business/swdetail";// 商品服务列表，包含供应商和商品
    /**
     * Both business methods share "api/business/", with swdetail returning suppliers and products
     * together and swlist returning one category.
     */
    public static final String NET_METHOD_BUSINESS_QUERY_PRODUCT_CATEGORY = "api/business/swlist";// 不同标签商品服务


    /**
     * 物流订单相关接口
     */
    public static final String NET_METHOD_ORDER_MOUTH_MONEY ="m.order.monthmoney";   // 本月消费额度
    public static final String NET_METHOD_ORDER_AUTO_PRODUCT ="api/order/autoproduct";   // 是否自动选货
    public static final String NET_METHOD_ORDER_ACC ="api/order/acc";   // 创建个人订单
    public static final String NET_METHOD_ORDER_COMPANY ="api/order/company";   // 创建办公订单
    public static final String NET_METHOD_ORDER_CHECKOUT ="m.order.checkout";   // 结算
    public static final String NET_METHOD_ORDER_CANCEL ="api/order/cancel";   // 取消订单
    /**
     * Besides this generic create path, separate creation paths exist above for personal ("acc")
     * and company orders.
     */
    public static final String NET_METHOD_ORDER_CREATE = "api/order/create";  // 创建订单
    public static final String NET_METHOD_ORDER_SURE = "api/order/sure";  // 确定订单
    public static final String NET_METHOD_ORDER_DETAIL = "api/order/detail";  // 订单详情
    public static final String NET_METHOD_ORDER_MER_DETAIL = "api/order/merdetail";  // 商务订单详情
    /**
     * Consume and deliver are separate order actions, each with its own path under "api/order/".
     */
    public static final String NET_METHOD_ORDER_CONSUME = "api/order/consume";  // 消费

    public static final String NET_METHOD_ORDER_DELIVER = "api/order/deliver";  // 发货


    /**
     * 认证管理相关接口
     */
    public static final String NET_METHOD_APPROVE_QUERY_APPROVE_APPLY_LIST = "api/invite/list"; // 查询认证列表,通过手机号+公司号查询

    /**
     * All approval calls share the "api/invite/" prefix and differ only in the last segment: list,
     * add, detail, update and applyfor.
     */
    public static final String NET_METHOD_APPROVE_ADD_EMPLOYE_APPROVE_APPLY = "api/invite/add"; // 添加企业员工认证

    public static final String NET_METHOD_APPROVE_QUERY_APPROVE_APPLY_INFO = "api/invite/detail"; // 获取认证详情，通过ID

    public static final String NET_METHOD_APPROVE_UPDATE_APPROVE_APPLY_STATUS = "api/invite/update"; // 更新认证状态，通过ID

    public static final String NET_METHOD_APPROVE_ADD_EMPLOYE_APPLY = "api/invite/applyfor"; // 员工申请认证

}
