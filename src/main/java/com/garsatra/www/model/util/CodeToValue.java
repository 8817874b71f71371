/*
 * Converts integer codes for payment method, order type, order status, delivery mode, service mode
 * and approval state into Chinese display labels, and parses some labels back into codes.
 * Order-status labels depend on the order type: getOrderStatus sends a status to the company or
 * personal table, while getOrderStatusCode parses text without any type. Because of that, labels
 * from the two tables that share a number (待支付 and 待确认 give 1, 待消费 and 待发货 give 2) come back as
 * the same code. Unknown codes give an empty string, and unknown text gives the "all" code.
 */
package com.garsatra.www.model.util;

import com.garsatra.www.model.config.ConstantConfig;

import java.util.ArrayList;
import java.util.List;

public class CodeToValue {

    public static String getPayMethod(int payMethod) {
        String s = "";
        switch (payMethod) {
            case ConstantConfig.CODE_PAYMETHOD_COMPANY:
                s = "企业月结";
                break;
            case ConstantConfig.CODE_PAYMETHOD_ACC:
                s = "个人支付";
                break;
        }
        return s;
    }

    public static String getOrderType(int orderType) {
        String s = "";
        switch (orderType) {
            case ConstantConfig.CODE_ORDER_COMPANY:
                s = "企业订单";
                break;
            case ConstantConfig.CODE_ORDER_ACC:
                s = "个人订单";
                break;
        }
        return s;
    }

    /**
     * An order type other than company or personal returns "" for every status, because neither
     * table is consulted.
     */
    public static String getOrderStatus(int orderType, int status) {
        String s = "";
        switch (orderType) {
            case ConstantConfig.CODE_ORDER_COMPANY:
                s = getCompanyOrderStatus(status);
                break;
            case ConstantConfig.CODE_ORDER_ACC:
                s = getAccOrderStatus(status);
                break;
        }
        return s;
    }

    private static String getCompanyOrderStatus(int status) {
        String s = "";
        switch (status) {
            case ConstantConfig.CODE_ORDER_STATUS_ALL:
                s = "全部";
                break;
            // Statuses -1 and 3 have no company label and fall through to "", the same result as
            // any unmatched status.
            case -1:
                break;
            case 0:
                s = "取消";
                break;
            case 1:
                s = "待确认";
                break;
            case 2:
                s = "待发货";
                break;
            case 3:
                break;
            case 4:
                s = "已发货";
                break;
            case 5:
                s = "已完成";
                break;
            case 6:
                s = "待结算";
                break;
            case 7:
                s = "已结算";
                break;
        }
        return s;
    }

    /**
     * Differs from the company table only at 1 and 2. Statuses -1, 3, 6 and 7 produce "" here.
     */
    private static String getAccOrderStatus(int status) {
        String s = "";
        switch (status) {
            case ConstantConfig.CODE_ORDER_STATUS_ALL:
                s = "全部";
                break;
            case -1:
                break;
            case 0:
                s = "取消";
                break;
            case 1:
                s = "待支付";
                break;
            case 2:
                s = "待消费";
                break;
            case 3://个人订单没有消费中
                break;
            case 4:
                s = "已发货";
                break;
            case 5:
                s = "已完成";
                break;
            case 6://个人订单没有待结算
                break;
            case 7://个人订单没有已结算
                break;
        }
        return s;
    }

    public static String getDistribution(int distMode) {
        String s = "";
        switch (distMode) {
            case ConstantConfig.CODE_DISTRIBUTION_TIMELY:
                s = "及时配送";
                break;
            case ConstantConfig.CODE_DISTRIBUTION_LOGISTICS:
                s = "物流";
                break;
        }
        return s;
    }

    public static String getServiceMode(int serviceMode) {
        String s = "";
        switch (serviceMode) {
            case 0:
                s = "到店消费";
                break;
            case 1:
                s = "快递配送";
                break;
            case 2:
                // Mode 2 is the combined label for both services. Any other value gives "".
                s = "到店消费、快递配送";
                break;
        }
        return s;
    }

    /**
     * Titles are listed in tab order. Each string is one that getOrderStatusCode recognises, so a
     * selected title converts back to its filter code. An unknown order type gives an empty list.
     * A new list is built on each call.
     */
    public static List<String> getOrderListTopTitles(int orderType) {
        List<String> mTitileList = new ArrayList<>();
        switch (orderType) {
            case ConstantConfig.CODE_ORDER_COMPANY://企业订单
                mTitileList.add("全部");
                mTitileList.add("待确认");
                mTitileList.add("已完成");
                mTitileList.add("待结算");
                mTitileList.add("已结算");
                break;
            case ConstantConfig.CODE_ORDER_ACC://个人订单
                mTitileList.add("全部");
                mTitileList.add("待支付");
                mTitileList.add("已完成");
                break;
        }
        return mTitileList;
    }

    /**
     * Type 1 adds the status to 1073741823 and type 2 subtracts it. Any other type returns 0.
     * Example: type 1 with status 5 gives 1073741828, and type 2 with status 5 gives 1073741818. A
     * type 1 status above 1073741824 overflows int.
     */
    public static int detailStatusToNormalCode(int type, int status) {
        int new_status = 0;
        switch (type){
            case 1:
                new_status = 1073741823+status;
                break;
            case 2:
                new_status = 1073741823-status;
                break;
        }
        return new_status;
    }

    public static int normalCodeToStatus(int normalCode) {
        // Undoes type 1 directly: 1073741828 gives 5. A type 2 code comes back negated: 1073741818
        // gives -5.
        return normalCode-1073741823;
    }

    public static int getOrderStatusCode(String text) {
        // Null or unrecognised text keeps this default, because the literal-first equals calls
        // return false for null.
        int orderStatus = ConstantConfig.CODE_ORDER_STATUS_ALL;
        if ("全部".equals(text)) {
            orderStatus = ConstantConfig.CODE_ORDER_STATUS_ALL;
        } else if ("取消".equals(text)) {
            orderStatus = 0;
        } else if ("待支付".equals(text)) {
            orderStatus = 1;
        } else if ("待确认".equals(text)) {
            orderStatus = 1;
        } else if ("待消费".equals(text)) {
            orderStatus = 2;
        } else if ("待发货".equals(text)) {
            orderStatus = 2;
        } else if ("已发货".equals(text)) {
            orderStatus = 4;
        } else if ("已完成".equals(text)) {
            orderStatus = 5;
        }else if ("待结算".equals(text)) {
            orderStatus = 6;
        }else if ("已结算".equals(text)) {
            orderStatus = 7;
        }
        return orderStatus;
    }

    public static int getApproveTitleCode(String text) {
        // Any text other than the two recognised labels, including null, counts as already
        // handled.
        int status = ConstantConfig.CODE_APPROVE_MANAGER_STATUS_HAD;
        if ("已处理".equals(text)) {
            status = ConstantConfig.CODE_APPROVE_MANAGER_STATUS_HAD;
        } else if ("待处理".equals(text)) {
            status = ConstantConfig.CODE_APPROVE_MANAGER_STATUS_NOT;
        }
        return status;
    }

    /**
     * Inverse of getApproveTitleCode for its two codes. Other codes give "".
     */
    public static String getApproveTitleStatus(int approveTitleCode) {
        String status = "";
        switch (approveTitleCode){
            case ConstantConfig.CODE_APPROVE_MANAGER_STATUS_NOT:
                status = "待处理";
                break;
            case ConstantConfig.CODE_APPROVE_MANAGER_STATUS_HAD:
                status = "已处理";
                break;
        }
        return status;
    }
}
