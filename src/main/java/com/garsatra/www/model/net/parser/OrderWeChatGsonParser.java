/*
 * Builds an OrderStartWeChatEnity from the "data" object nested inside "date" and passes it to
 * onSuccess. After the Gson mapping, the payload's "package" value is copied onto the entity
 * through setPackageName.
 */
package com.garsatra.www.model.net.parser;

import com.garsatra.www.model.bean.response.OrderStartWeChatEnity;
import com.garsatra.www.model.net.LoadDataCallBack;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class OrderWeChatGsonParser  extends BaseParser {

    protected Class mParserTypeClazz;

    public OrderWeChatGsonParser(Class parserType) {
        mParserTypeClazz = parserType;
    }

    public OrderWeChatGsonParser(){

    }

    @Override
    public void doParser(LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        super.doParser(back, response);

        JSONObject jsonObject1 = rootJsonObject.optJSONObject("date");
        // Both levels come from optJSONObject, so a missing level yields null and the following
        // call throws a NullPointerException.
        JSONObject jsonObject = jsonObject1.optJSONObject("data");
        OrderStartWeChatEnity order = (OrderStartWeChatEnity) jsonObjectToObject(jsonObject.toString(),OrderStartWeChatEnity.class);
        order.setPackageName(jsonObject.optString("package"));
        back.onSuccess(order);
    }
}
