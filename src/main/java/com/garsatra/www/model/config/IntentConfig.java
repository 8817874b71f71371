/*
 * Defines the request and result codes for screen-to-screen calls and one permission request, plus
 * the string keys for values carried between screens. The codes run without gaps from 10000 to
 * 10013, so each one is distinct and a handler can branch on the code alone.
 */
package com.garsatra.www.model.config;

public class IntentConfig {

    /**
     * Each result code is its request code plus one, as with 10000 and 10001. 10004 has no
     * partner, so the pairs from 10005 onward start on an odd value.
     */
    public static final int CODE_REQUEST_ADD_MANAGER = 10000;  // 添加管理员请求码

    public static final int CODE_RESULT_ADD_MANAGER = 10001;  // 添加管理员返回码

    public static final int CODE_REQUEST_ADD_FUNCTION = 10002;  // 添加功能请求码

    public static final int CODE_RESULT_ADD_FUNCTION = 10003;  // 添加功能返回码

    public static final int CODE_REQUEST_MANAGER_CONNECT = 10004;  // 转交管理

    public static final int CODE_REQUEST_ADD_MANAGER_RESULT = 10005;  // 添加管理员权限请求码

    public static final int CODE_RESULT_ADD_MANAGER_RESULT = 10006;  // 添加管理员权限返回码

    public static final int CODE_REQUEST_CHOOSE_PICTURE_RESULT = 10007;  // 选择图片码

    public static final int CODE_RESULT_CHOOSE_PICTURE_RESULT = 10008;  // 选择图片结果处理

    public static final int CODE_REQUEST_APPROVE_DEAL_RESULT = 10009;  // 验证管理员操作结果处理 请求码

    public static final int CODE_RESULT_APPROVE_DEAL_RESULT = 10010;  // 验证管理员操作结果处理 回调结果码

    public static final int CODE_REQUEST_COMPANY_INFO = 10011;  // 企业资料

    public static final int CODE_RESULT_COMPANY_INFO = 10012;  // 企业资料

    /**
     * This is the last code in the sequence; a new code continuing from 10014 stays clear of all
     * the existing ones.
     */
    public static final int RC_CAMERA_AND_WIFI = 10013;  // 相机与WiFi权限请求码

    /**
     * These keys carry a manager's account id, the add result and the owned permissions; only the
     * string value is stored.
     */
    public static final String KEY_INTENT_BUNDLE_PERMISSION_MANAGER_ACCOUNT_ID = "permission_manager_account_id";
    public static final String KEY_INTENT_BUNDLE_PERMISSION_MANAGER_ADD_RESULT = "permission_manager_add_result";
    public static final String KEY_INTENT_BUNDLE_PERMISSION_MANAGER_OWER_PERMISSONS = "permission_manager_ower_permissions";


    public static final String KEY_INTENT_BUNDLE_CHOOSE_ADDRESSBOOK = "choose_address_book";

    /**
     * Unlike the other keys, these values are camel case with no prefix, so they must be matched
     * exactly as written, including case.
     */
    public static final String KEY_INTENT_BUNDLE_CHOOSE_ADDRESSBOOK_SINGLEDATA = "singleData";

    public static final String KEY_INTENT_BUNDLE_CHOOSE_ADDRESSBOOK_MULTDATA = "multData";

    public static final String KEY_INTENT_BUNDLE_CHOOSE_ADDRESSBOOK_WHILE_LIST = "while_list";

    public static final String KEY_INTENT_BUNDLE_CHOOSE_ADDRESSBOOK_TITLE = "choose_address_book_title";

    public static final String KEY_INTENT_BUNDLE_HOME_ACTIVITY = "home_activity";


}
