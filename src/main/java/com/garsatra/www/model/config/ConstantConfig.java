/*
 * Holds app-wide constants: numeric codes for user levels, permission groups, approvals, orders,
 * payment, delivery and app functions, display strings that go with them, and string keys for
 * passing values between screens. Some fields are not final: the company code, builder code,
 * mobile number, account id and name, and the user-level codes. Any caller can overwrite them, and
 * every later reader sees the new value. The final primitive and String fields are compile-time
 * constants, so the compiler copies their values into the classes that use them, and those classes
 * must be recompiled after a value here changes.
 */
package com.garsatra.www.model.config;

public class ConstantConfig {

    /**
     * Both identifiers are final and hold the same value, so comparing one against the other can
     * never tell them apart.
     */
    public static final String AISLE_NO = "GLGL";
    public static final String MACHINE_NO = "GLGL";

    /**
     * These fields are not final: they keep the initial values shown until some caller assigns
     * them, and readers always get the last value written.
     */
    public static String COMPANY_CODE = "GLGL";
    public static String BUILDE_CODE = "zbj";

    /**
     * A reader that runs before any assignment sees exactly these initial values: this number,
     * account id 21 and an empty name.
     */
    public static String MOBILE_NO = "13000000000";
    public static long ACCOUNT_ID = 21L;
    public static String ACCOUNT_NAME = "";
    /**
     * Only these two selection modes are defined, so a chooser given any other value matches
     * neither.
     */
    public static final int TYPE_CHOOSE_ACCOUNT_SINGLE = 1;  // 单选
    public static final int TYPE_CHOOSE_ACCOUNT_MPUL = 2;    // 多选
    /**
     * Unlike the neighbouring codes, the level codes 0 to 3 are not final, so they are read at run
     * time and comparisons use whatever value is current.
     */
    public static int TYPE_USER_LELVE_NORMAL = 0;  // 无权限
    public static int TYPE_USER_LELVE_MANAGER = 1;  // 管理员
    public static int TYPE_USER_LELVE_EMPLOYEE = 2;   // 员工
    public static int TYPE_USER_LELVE_SUBER_MANAGER = 3;  // 子管理员

    /**
     * The two display names pair with codes 0 and 1 below, in the same order.
     */
    public static final String NAME_APPROVE_MANAGER_STATUS_NOT = "待处理";
    public static final String NAME_APPROVE_MANAGER_STATUS_HAD = "已处理";

    public static final int CODE_APPROVE_MANAGER_STATUS_NOT = 0;
    public static final int CODE_APPROVE_MANAGER_STATUS_HAD = 1;

    /**
     * Each group id sits next to its display name; the int id is what gets compared, while the
     * name is only shown.
     */
    public static final int CODE_PERMISSION_GROUP_MANAGER = 0;   // 默认管理员id
    public static final String NAME_PERMISSION_GROUP_MANAGER = "管理员";
    public static final int CODE_PERMISSION_GROUP_POSITION_BUSINESS = 1;  // 默认职能购买id
    public static final String NAME_PERMISSION_GROUP_POSITION_BUSINESS = "职能购买";
    public static final int CODE_PERMISSION_GROUP_OFFICE_CONSUME_BALANCE = 2;  // 默认办公用品企业月结id
    public static final String NAME_PERMISSION_GROUP_OFFICE_CONSUME_BALANCE = "办公用品企业月结";
    public static final int CODE_PERMISSION_GROUP_BUSINESS_CONSUME_BALANCE = 3;  // 默认商务消费企业月结id
    public static final String NAME_PERMISSION_GROUP_BUSINESS_CONSUME_BALANCE = "商务消费企业月结";
    public static final int CODE_PERMISSION_GROUP_SUPPLY_PERMISSIONS = 4;  // 默认供应管理权限id
    public static final String NAME_PERMISSION_GROUP_SUPPLY_PERMISSIONS = "供应管理";
    public static final int CODE_PERMISSION_GROUP_CONNECT = 4;  // 默认转交管理权限id
    public static final String NAME_PERMISSION_GROUP_CONNECT = "转交管理权限";


    /**
     * Holds the same text as NAME_FUNCTION_PERMISSION_MANAGER, so both labels display identically.
     */
    public static final String NAME_PERMISSION_ACCESSCONTROL = "门禁权限";

    /**
     * The action values 1 and 2 equal CODE_APPROVE_STATUS_ALLOW and CODE_APPROVE_STATUS_DENY, so
     * an action code can serve directly as the resulting status; 0 exists only as the pending
     * status.
     */
    public static final int CODE_APPROVE_ALLOW = 1;  // 同意申请
    public static final int CODE_APPROVE_DENY = 2;   // 拒绝申请

    public static final int CODE_APPROVE_STATUS_APPROVE = 0;  // 待审批
    public static final int CODE_APPROVE_STATUS_ALLOW = 1;    // 批准
    public static final int CODE_APPROVE_STATUS_DENY = 2;      // 驳回

    /**
     * The three values are distinct, so each order detail row type selects exactly one of the
     * key-value, product or money layouts.
     */
    public static final int TYPE_BUSINESS_ORDER_ADAPTER_KEY_VAULE = 1;   // 用于订单详情适配
    public static final int TYPE_BUSINESS_ORDER_ADAPTER_PRODUCT = 2;
    public static final int TYPE_BUSINESS_ORDER_ADAPTER_MONEY = 3;

    /**
     * Index 0 holds code 0 (pending) and index 1 holds code 1 (handled), so position and code
     * coincide. Since final fixes only the array reference, any caller can still overwrite an
     * element.
     */
    public static final int[] CODE_APPROVE_TITLE_LIST = {CODE_APPROVE_MANAGER_STATUS_NOT, CODE_APPROVE_MANAGER_STATUS_HAD};


    /**
     * Order owner codes: 1 is company and 2 is personal.
     */
    public static final int CODE_ORDER_COMPANY = 1;  // 公 司
    public static final int CODE_ORDER_ACC = 2;      // 个 人

    public static final int CODE_ORDER_PRODUCT_TYPE_OFFICE = 1;  // 办公用品
    public static final int CODE_ORDER_PRODUCT_TYPE_BUSINESS = 2;    // 商务消费



    /**
     * The status codes are not contiguous: they are 0, 1, 2, 4, 5, 6 and 7, plus 10000 for "all".
     * No status here uses 3, and 10000 cannot collide with any real status.
     */
    public static final int CODE_ORDER_STATUS_NO_PAY = 1;     // 待支付
    public static final int CODE_ORDER_STATUS_HAD_PAY = 2;     // 已支付
    public static final int CODE_ORDER_STATUS_NO_CONSUME = 4;  // 待消费
    public static final int CODE_ORDER_STATUS_FINISH = 5;      // 已完成
    public static final int CODE_ORDER_STATUS_CANCLE = 0;      // 已取消
    public static final int CODE_ORDER_STATUS_ALL = 10000;     // 全部
    public static final int CODE_ORDER_STATUS_HAD_ACCOUNT = 7; // 已结算
    public static final int CODE_ORDER_STATUS_NO_ACCOUNT = 6; // 待结算

    /**
     * Filter order for order lists: position 0 is ALL (10000), followed by 1, 2, 4, 5 and 0.
     * Positions differ from codes; for example position 5 holds cancelled (0), so callers must
     * read the code from the element, not use the index. The settlement codes 6 and 7 are not in
     * the list, and the elements stay writable.
     */
    public static final int[] CODE_ORDER_STATUS_LIST = {CODE_ORDER_STATUS_ALL, CODE_ORDER_STATUS_NO_PAY, CODE_ORDER_STATUS_HAD_PAY, CODE_ORDER_STATUS_NO_CONSUME, CODE_ORDER_STATUS_FINISH, CODE_ORDER_STATUS_CANCLE};

    /**
     * COMPANY_NO_CONFIRM, COMPANY_NO_SEND and HAD_SEND have no matching CODE_ORDER_STATUS
     * constant, so names cannot be mapped one-to-one from the codes above.
     */
    public static final String NAME_ORDER_STATUS_ACC_NO_PAY = "待支付";
    public static final String NAME_ORDER_STATUS_COMPANY_NO_CONFIRM = "待确认";
    public static final String NAME_ORDER_STATUS_COMPANY_NO_SEND = "待发货";
    public static final String NAME_ORDER_STATUS_HAD_SEND = "已发货";
    public static final String NAME_ORDER_STATUS_ACC_NO_CONSUME = "待消费";
    public static final String NAME_ORDER_STATUS_FINISH = "已完成";
    public static final String NAME_ORDER_STATUS_CANCLE = "取消";
    public static final String NAME_ORDER_STATUS_ALL = "全部";
    public static final String NAME_ORDER_STATUS_HAD_ACCOUNT = "已结算";
    public static final String NAME_ORDER_STATUS_NO_ACCOUNT = "待结算";



    /**
     * Payment codes reuse the values of CODE_ORDER_COMPANY and CODE_ORDER_ACC: 1 for company and 2
     * for personal.
     */
    public static final int CODE_PAYMETHOD_COMPANY = 1;
    public static final int CODE_PAYMETHOD_ACC = 2;

    /**
     * Delivery codes: 1 is timely and 2 is logistics. The sell-type codes below also start at 1.
     */
    public static final int CODE_DISTRIBUTION_TIMELY = 1;
    public static final int CODE_DISTRIBUTION_LOGISTICS = 2;
    public static final int CODE_SELL_TYPE_ONLINE = 1;   // 网销
    public static final int CODE_SELL_TYPE_MACHINE = 2;    // 活动机


    /**
     * The service mode codes start at 0, unlike most code groups here, which start at 1.
     */
    public static final int CODE_SERVICE_MODE_SHOP = 0;   // 店面模式
    public static final int CODE_SERVICE_MODE_EXPRESSAGE = 1;    // 快递模式

    public static final int CLOUD_SERVICE_ID = 0;
    public static final int PICTURE_ROUND_RADIUS = 10;

    /**
     * Matching is done on the string values, so renaming a constant changes nothing at run time,
     * but editing a value changes what it matches.
     */
    public static final String TAG_BUSINESS_MRBJ = "mrbj";
    public static final String TAG_BUSINESS_JDGY= "jdqy";
    public static final String TAG_BUSINESS_KTJS = "ktjs";
    public static final String TAG_BUSINESS_SHYL = "shyl";
    public static final String TAG_BUSINESS_BMFW = "bmfw";
    public static final String TAG_BUSINESS_MS = "ms";


    /**
     * Three distinct load types select how the community detail is loaded: first load, approve or
     * comment.
     */
    public static final int COMMUNITY_DETAIL_LOAD_TYPE_FIRST = 1;
    public static final int COMMUNITY_DETAIL_LOAD_TYPE_APPROVE = 2;
    public static final int COMMUNITY_DETAIL_LOAD_TYPE_CONNENT = 3;


    /**
     * Keys 1 to 7 each pair with a name in the next block; NAME_FUNCTION_UPLOAD_FACE has a name
     * but no key.
     */
    public static final int KEY_FUNCTION_COMPANY_INFO = 1;
    public static final int KEY_FUNCTION_PERMISSION_MANAGER = 2;
    public static final int KEY_FUNCTION_APPROVE_MANAGER = 3;
    public static final int KEY_FUNCTION_INVITATION = 4;
    public static final int KEY_FUNCTION_COMPANY_ORDER = 5;
    public static final int KEY_FUNCTION_PERSION_ORDER = 6;
    public static final int KEY_FUNCTION_MEETING_PERSION_ORDER = 7;


    public static final String NAME_FUNCTION_COMPANY_INFO = "企业信息";
    public static final String NAME_FUNCTION_PERMISSION_MANAGER = "门禁权限";
    public static final String NAME_FUNCTION_APPROVE_MANAGER = "认证管理";
    public static final String NAME_FUNCTION_INVITATION = "邀请";
    public static final String NAME_FUNCTION_COMPANY_ORDER = "企业订单";
    public static final String NAME_FUNCTION_PERSION_ORDER = "个人订单";
    public static final String NAME_FUNCTION_MEETING_PERSION_ORDER = "会议室订单";
    public static final String NAME_FUNCTION_UPLOAD_FACE = "人脸验证";


    //<editor-fold desc="页面常量">

    public static final String KEY_INTENT_BUNDLE_BUSINESS_SUPPLIER_CONSUME_MODE = "business_shop_consume_mode";
    /**
     * Only the string value is stored in a bundle, so sender and receiver must use the same
     * constant. Each value must stay unique, or one entry overwrites another in the same bundle.
     */
    public static final String KEY_INTENT_BUNDLE_BUSINESS_SUPPLIER_PHONE = "business_shop_phone";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_SUPPLIER_ADDRESS = "business_shop_address";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_SUPPLIER_NAME = "business_shop_name";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_SUPPLIER_CODE = "business_supplier_code";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_CAGEORY_CODE = "business_cagegory_code";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_PRODUCT_LIST = "business_product_list";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_PRODUCT_COUNT_MONEY = "business_product_count_money";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_ORDER_ID = "business_order_id";
    public static final String KEY_INTENT_BUNDLE_BUSINESS_ORDER_TYPE = "business_order_type";

    public static final String KEY_INTENT_BUNDLE_COMPANY_INFO_COMPANY_CODE = "company_info_company_code";

    /**
     * The "approve_" prefix keeps these keys apart from the "business_" and "company_info_" keys
     * above.
     */
    public static final String KEY_INTENT_BUNDLE_APPROVE_COMPANY_CODE = "approve_company_code";

    public static final String KEY_INTENT_BUNDLE_APPROVE_ID = "approve_approve_id";
    public static final String KEY_INTENT_BUNDLE_APPROVE_COMMENT = "approve_comment";

    public static final String KEY_INTENT_BUNDLE_APPROVE_BEINVITE_MOBILE_NO = "approve_beinviteme_mobileno";
    public static final String KEY_INTENT_BUNDLE_APPROVE_BEINVITE_NAME = "approve_beinvitename";



    //</editor-fold>
}
