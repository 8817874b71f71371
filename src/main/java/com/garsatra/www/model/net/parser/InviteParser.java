/*
 * Reads the "url" string from the "date" object of a successful response and passes it to
 * onSuccess. If "date" is absent, optJSONObject returns null and the next call throws.
 */
package com.garsatra.www.model.net.parser;

import com.garsatra.www.model.net.LoadDataCallBack;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 解析类
 */

public class InviteParser extends BaseParser {

    protected Class mParserTypeClazz;

    public InviteParser(Class parserType) {
        mParserTypeClazz = parserType;
    }

    public InviteParser(){

    }

    @Override
    public void doParser(LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        super.doParser(back, response);

            JSONObject jsonObject = rootJsonObject.optJSONObject("date");
            back.onSuccess(jsonObject.optString("url"));
    }
}
