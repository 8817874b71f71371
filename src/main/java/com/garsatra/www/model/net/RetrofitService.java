/*
 * Retrofit endpoints, all POST and each returning a raw ResponseBody for the caller to parse. One
 * is a form-encoded call whose fields come from a map. The others are multipart uploads that send
 * their parameters as query strings with one file, a list of files or a picture body.
 */
package com.garsatra.www.model.net;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface RetrofitService {

/**
 * Retrofit sends this as a FormBody, which is the body type TokenInterceptor casts to when it
 * rebuilds a request after a ticket refresh.
 */
@FormUrlEncoded
@POST("openapi/router/rest")
Call<ResponseBody> newCommonRequset(@FieldMap HashMap<String, String> map);

    @Multipart
    @POST("openapi/router/rest?")
    Call<ResponseBody> newUploadFile(@QueryMap HashMap<String, String> map, @Part MultipartBody.Part file);


    @Multipart
    @POST("openapi/router/rest?")
    Call<ResponseBody> uploadFilesWithParts(@QueryMap HashMap<String, String> map, @Part List<MultipartBody.Part> file);



    /**
     * The path has no openapi prefix, so the ticket interceptors never inspect its responses. The
     * part name adds filename="image.png" to the part's disposition header.
     */
    @Multipart
    @POST("router/rest")
    Call<ResponseBody> uploadPicture(@QueryMap HashMap<String, Object> map,
                                     @Part("file\"; filename=\"image.png") RequestBody picture);

    @Multipart
    @POST("openapi/router/rest?")
    Call<ResponseBody> newUploadPicture(@QueryMap HashMap<String, String> map,
                                        @Part("file\"; filename=\"image.png") RequestBody picture);

}
