/*
 * After the base status check, logs the body and passes the "ordercd" string of the "data" object
 * to onSuccess. If that key is missing, optString yields an empty string.
 */
package com.garsatra.www.model.net.parser;

import android.util.Log;

import com.garsatra.www.model.net.LoadDataCallBack;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class BusinessOrderSubmitParser extends BaseParser {

    @Override
    public void doParser(LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        super.doParser(back, response);

        Log.i(TAG, "response" + rootJsonObject.toString());
        JSONObject jsonObject = rootJsonObject.optJSONObject("data");
        back.onSuccess(jsonObject.optString("ordercd"));
    }
}
