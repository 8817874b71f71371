/*
 * Base presenter that holds request parameter maps and fills them with fixed common fields: app
 * key, timestamp, format, sign method, version and method name. Subclasses override initData to
 * put their own parameters into map, call putCommonParams, send the request, and clear map
 * themselves. The maps are instance fields, so values stay between calls until cleared.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;

import java.util.HashMap;

/**
 * 基类P层，可以在此加入自己的网络请求方法，子类可继承后使用。
 */

public class BasePresenter {
    /**
     * Shared by every request this instance makes. Values are typed as Object, though subclasses
     * fill it from HashMap<String,String> parameters.
     */
    public HashMap<String, Object> map = new HashMap<>(); //请求参数

    public HashMap<String, String> ticketmap = new HashMap<>(); //请求参数

    public HashMap<String, String> oldParams = new HashMap<>();  //请求旧版本参数
    /**
     * Taken from the runtime class, so log tags name the subclass, such as BeenProcessPresenter.
     */
    public String TAG = getClass().getSimpleName();


    /**
     * 请求需要公共的参数
     */
    public void putCommonParams(String method) {
        map.put("app_key", "YOUR_APP_KEY");
        map.put("timestamp", Utils.getInstance().getCurrentTime());
        map.put("format", "json");
        map.put("sign_method", "md5");
        map.put("v", "2.2.0");
        map.put("method", method);
        map.put("appType", Constants.APPTPYE);
        // When Constants.APPTICKEY is empty, the ticket is read from SpUtil's stored "APPTICKEY"
        // value instead.
        map.put("ticket", Constants.APPTICKEY.equals("")? SpUtil.getInstance().getString("APPTICKEY"):Constants.APPTICKEY);
    }


    /**
     * 请求需要公共的参数
     */
    public void putTicketCommonParams(String method) {
        ticketmap.put("app_key", "YOUR_APP_KEY");
        ticketmap.put("timestamp", Utils.getInstance().getCurrentTime());
        ticketmap.put("format", "json");
        ticketmap.put("sign_method", "md5");
        ticketmap.put("v", "2.2.0");
        ticketmap.put("appType", Constants.APPTPYE);
        // Unlike putCommonParams, this writes into ticketmap and adds no ticket.
        ticketmap.put("method", method);
    }

    /**
     * 请求需要公共的参数
     */
    private void oldCommonParams(String method) {
        // Fills oldParams with the same basic fields but its own app_key, and without appType or
        // ticket.
        oldParams.put("method", method);
        oldParams.put("app_key", "andirod");
        oldParams.put("timestamp", Utils.getInstance().getCurrentTime());
        oldParams.put("format", "json");
        oldParams.put("sign_method", "md5");
        oldParams.put("v", "2.2.0");
    }

    /**
     * 发送网络请求，目的是希望能够接受到数据。
     * @param method 请求标识
     * @param params 参数
     */
    public void initData(Object params, String method) {


    }

}
