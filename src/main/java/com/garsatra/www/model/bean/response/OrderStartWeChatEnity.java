package com.garsatra.www.model.bean.response;

/** WeChat prepay reply read by OrderWeChatGsonParser; "package" is set by hand. */
public class OrderStartWeChatEnity {
    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
