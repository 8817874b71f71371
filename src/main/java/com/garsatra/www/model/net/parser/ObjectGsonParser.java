/*
 * Maps the "data" field of a successful response according to the class given to the constructor.
 * For String the raw "data" text is passed on; for any other class the "data" object is mapped
 * with Gson; with no class the fixed success text is sent.
 */
package com.garsatra.www.model.net.parser;

import com.garsatra.www.model.net.LoadDataCallBack;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 解析类
 */

public class ObjectGsonParser extends BaseParser {

    protected Class mParserTypeClazz;

    public ObjectGsonParser(Class parserType) {
        mParserTypeClazz = parserType;
    }

    public ObjectGsonParser(){

    }

    @Override
    public void doParser(final LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        super.doParser(back, response);
        // Checked first because a string "data" value is not returned by optJSONObject.
        if (mParserTypeClazz == String.class) {
            back.onSuccess(rootJsonObject.optString("data"));
            return;
        }
        final JSONObject object = rootJsonObject.optJSONObject("data");
        JSONObject object2 = rootJsonObject.optJSONObject("data");
        {
            if (null != mParserTypeClazz) {
                String json = null;
                if (object != null) {
                    json = object.toString();
                } else if (object2 != null) {
                    json = object2.toString();
                }
                // If "data" is missing or not an object, json stays null, Gson returns null, and
                // onSuccess receives null.
                back.onSuccess(jsonObjectToObject(json, mParserTypeClazz));
            } else {
                back.onSuccess("成功");
            }
        }
    }
}
