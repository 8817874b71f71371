/*
 * Gson fills these private fields by name from the prepay reply. There are no setters, so the
 * getters only hand back what deserialisation wrote.
 */
package com.garsatra.www.model.bean;

import com.google.gson.annotations.SerializedName;

/** WeChat prepay fields of m/order/payOrder (JSON "package" is packageX). */
public class WeChatBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field needs another name, and the annotation value must
     * stay exactly the JSON key.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * The underscore is kept so Gson's default field-name matching finds the key.
     */
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
