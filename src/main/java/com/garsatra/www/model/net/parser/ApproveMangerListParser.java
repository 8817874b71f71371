/*
 * Turns a successful response into an ApproveManagerPageBean and hands it to the callback after
 * the base status check. Any mapping failure, including a missing "data" object, is reported
 * through onFail instead of being thrown.
 */
package com.garsatra.www.model.net.parser;

import android.util.Log;

import com.garsatra.www.model.bean.page.ApproveManagerPageBean;
import com.garsatra.www.model.net.LoadDataCallBack;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ApproveMangerListParser extends BaseParser {

    @Override
    public void doParser(LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        super.doParser(back, response);

        ApproveManagerPageBean page;
        try {
            Log.i(TAG, "response:" + rootJsonObject.toString());
            // optJSONObject returns null when "data" is absent or not an object, so toString
            // throws here and the catch sets page to null.
            page = (ApproveManagerPageBean) jsonObjectToObject(rootJsonObject.optJSONObject("data").toString(), ApproveManagerPageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            page = null;
        }
        if (page == null) {
            back.onFail("列表数据异常");
        } else {
            back.onSuccess(page);
        }
    }
}
