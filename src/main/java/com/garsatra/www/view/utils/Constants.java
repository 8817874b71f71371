/*
 * Holds app-wide values in static fields. They include server base URLs and REST path fragments
 * for production and test hosts, image servlet prefixes that take a file id, a login page address,
 * and string key names for login, account, password, first-run, company code and level values.
 */
package com.garsatra.www.view.utils;

/**
 * 常量类
 */
public class Constants {

    /**
     * These fields are mutable statics, so any code may overwrite the location, ticket, type and
     * token values below, and every reader sees the latest write.
     */
    public  static String LATITUDE="";//纬度

    public  static String LONGITUDE="";//经度

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String APPTICKEY = "";
    public static String APPTPYE = "0";
    public static String TYPE = "1";//用户类型
    public  static String KINGDEEAPPTOKEN = "";

    public static final String BASE_URL = "https://www.app-host.example:8995/";
    public static final String BASE_URL2 = "https://www.app-host.example:6448/sell/rest?";
    /**
     * BASE_TEST2 and URL2 hold the same string.
     */
    public static final String BASE_TEST2 = "http://203.0.113.10:8088/sell/rest?";
    public static final String URL2 = "http://203.0.113.10:8088/sell/rest?";
    /**
     * These fragments end in "?", so query parameters can be appended directly.
     */
    public static final String BASE_REST = "openapi/router/rest?";
    public static final String rest = "sell/rest?";


    public static final String TEST_BASE_URL = "http://203.0.113.10:8995/";
    public static final String PRODUC_BASE_URL = "https://www.app-host.example:8995/";
    /**
     * Ends in "id=", so a file id is appended as-is to form the image address; the test prefix
     * works the same way.
     */
    public static final String PHOTO_PRODUCTION_PATH = "https://www.app-host.example:8995/router/m/public/UploadFileServlet?id=";
    public static final String PHOTO_TEST_PATH = "http://203.0.113.10:8082/router/m/public/UploadFileServlet?id=";
    public static final String MYCOULDLOGINURL = "https://login.cloud-portal.example/";
    public static final String USER_LOGIN_DATE_BEAN = "user_login_date_bean";
    public static final String PASSWORD = "PASSWORD";
    public static final String ACOUNT = "acount";
    /**
     * PASSWORD_1 and ACOUNT_1 hold key strings distinct from PASSWORD and ACOUNT, so the two pairs
     * never collide.
     */
    public static final String PASSWORD_1 = "PASSWORD_2";
    public static final String ACOUNT_1 = "acount_1";
    public static final String FIRST_INTO = "first_into";
    public static final String FIRST_RED_DOT = "first_red_dot";
    public static final String FIRST_GUIDE_PAGE = "first_guide_page";
    public static final String COMPANY_CODE = "company_code";

    public static final String Level = "Level";
}
