/*
 * Shared base for the response parsers. doParser reads the body into rootJsonObject and accepts
 * only code "0000", throwing the server message otherwise. Subclasses call super.doParser first
 * and then read rootJsonObject, so that field is only valid after that call. The two Gson helpers
 * map strings to a list or an object and replace any error with a fixed message.
 */
package com.garsatra.www.model.net.parser;

import com.garsatra.www.model.net.LoadDataCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class BaseParser {

    public JSONObject rootJsonObject;//根json
    public String TAG = getClass().getSimpleName();

    /**
     * 对返回的json进行解析
     */
    public void doParser(LoadDataCallBack back, Response<ResponseBody> response) throws Exception {
        try {
            // string() consumes the body, so each response can be parsed only once.
            String jsonStr = response.body().string();

            rootJsonObject = new JSONObject(jsonStr);

            if (rootJsonObject == null)
                throw new Exception("网络数据格式错误");
            //返回的字段
            String code = rootJsonObject.optString("code");
            // optString returns an empty string for a missing key, so a body without "code" fails
            // with whatever "message" holds.
            String message = rootJsonObject.optString("message");

            if (code.equals("0000"))
                return;
            else {
                throw new Exception(message);
            }
        } catch (Exception e) {
            // Rethrows a plain Exception carrying only the message, so JSON syntax errors and
            // server error codes reach the caller in the same form.
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Reads json as an array of generic objects, then maps each element to clazz one by one; null
     * input returns null and "[]" returns an empty list.
     */
    public <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) throws Exception {

        if (json == null) {
            return null;
        }
        try {
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> jsonObjs = new Gson().fromJson(json, type);
            ArrayList<T> arrayList = new ArrayList<>();
            for (JsonObject jsonObj : jsonObjs) {
                arrayList.add(new Gson().fromJson(jsonObj, clazz));
            }
            return arrayList;
        } catch (Exception e) {
            throw new Exception("json字符串转为数据list——异常");
        }
    }

    /**
     * json转对象
     *
     * @param json 需要转换的json字符串
     * @param c    对象的class对象
     * @throws Exception 解析json时发生异常
     */
    public Object jsonObjectToObject(String json, Class c) throws Exception {
        try {
            return new Gson().fromJson(json, c);
        } catch (Exception e) {
            throw new Exception("json字符串转为对象——异常");
        }
    }


}
