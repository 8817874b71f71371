/*
 * Parses the "data" array of a successful response into a list of the element class given to the
 * constructor, then passes that list to onSuccess. Any failure after the base check, such as a
 * missing array, is rethrown as a generic parse error.
 */
package com.garsatra.www.model.net.parser;

import com.garsatra.www.model.net.LoadDataCallBack;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Response;

/**
 * 解析类
 */

public class ArrayListGsonParser extends BaseParser {

    protected Class mParserTypeClazz;

    public ArrayListGsonParser(Class parserType) {
        mParserTypeClazz = parserType;
    }

    @Override
    public void doParser(LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        super.doParser(back, response);
        try {
            JSONArray array = rootJsonObject.optJSONArray("data");
            back.onSuccess(jsonToArrayList(array.toString(),mParserTypeClazz));
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("解析错误");
        }
    }
}
