/*
 * Posts a parameter map to the community endpoint through a Retrofit service built by
 * ServiceGenerate. putCommonParams adds the method name, client key, timestamp, format, signing
 * method and version before the asynchronous call is queued. The map is an instance field, so
 * entries persist between calls and repeated keys are overwritten. fromToJson is a generic Gson
 * helper.
 */
package com.garsatra.www.model;

import android.util.Log;

import com.garsatra.www.model.bean.CommunityBean;
import com.garsatra.www.model.http.RetrofitService;
import com.garsatra.www.model.http.ServiceGenerate;
import com.garsatra.www.presenter.CallBack;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainModel implements BaseModel {

    /**
     * Shared by getData and putCommonParams. putCommonParams must run before the map is posted, or
     * the request goes out without its common fields.
     */
    HashMap<String, Object> map = new HashMap<>();

    // 网络请求
    @Override
    public void getData(CallBack baseLoadDataCallBack, Object object, String method) {


        RetrofitService service = ServiceGenerate.createService(RetrofitService.class);


        map.put("id", "11");
        putCommonParams("m.public.UploadFileServlet");
        HashMap<String, String> transformationMaps = new HashMap<>();

        Log.d("alex", "map " + map);
        Log.d("alex", "transformationMaps " + transformationMaps);
        Call<CommunityBean> call = service.postCommunity(map);
        // enqueue returns at once; onResponse or onFailure runs later.
        call.enqueue(new Callback<CommunityBean>() {
            @Override
            public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                if (response == null) {
                    return;
                }

                CommunityBean communityBean = response.body();
            }

            @Override
            public void onFailure(Call<CommunityBean> call, Throwable t) {

            }
        });


    }


    //通用转json方法
    public <T> T fromToJson(String list, Type type) {
        Gson gson = new Gson();

        return gson.fromJson(list, type);
    }


    private void putCommonParams(String method) {
        map.put("method", method);
        map.put("app_key", "andirod");//android 为固定值,表示移动端调用
        map.put("timestamp", Utils.getInstance().getCurrentTime());
        map.put("format", "json");//固定为json
        map.put("sign_method", "md5");
        map.put("v", "2.2.0");

    }
}
