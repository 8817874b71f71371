/*
 * Retrofit interface that declares two form-encoded POST calls. Each call sends the entries of a
 * HashMap as form fields and returns a typed Call, which the caller must execute or enqueue before
 * any request is sent. Both annotations carry absolute URLs, and Retrofit uses those in place of
 * any configured base URL.
 */
package com.garsatra.www.model.http;

import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.bean.CommunityBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitService {

    //============================================通讯录接口================================================

    @FormUrlEncoded
    @POST("http://203.0.113.10:8082/router/rest")
    Call<AddressBookBean> postAddressBook(@FieldMap HashMap<String,Object> params);

    //============================================社区接口================================================
    @FormUrlEncoded
    @POST("http://192.168.0.108:8080/uploadfile/download.do")
    Call<CommunityBean> postCommunity(@FieldMap HashMap<String,Object> params);
}
