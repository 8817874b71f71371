/*
 * Performs the same ticket refresh and single replay as OkTokenInterceptor, for requests whose
 * body is a plain FormBody, such as newCommonRequset. On an openapi response with code 1004, it
 * clears and refetches the ticket and saves it in SpUtil and Constants. It then re-sends the form
 * with the new ticket, a current timestamp and a recomputed sign. Here any IOException raised
 * inside the refresh path propagates, not only one from the replay.
 */
package com.garsatra.www.model.net;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.garsatra.www.presenter.GetTicketPresenter;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.utils.OkLogger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;


public class TokenInterceptor implements Interceptor {
    private static String CODE="code";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();

        // This first call is always made, and its response is returned unless a refresh succeeds.
        response = chain.proceed(request);
        if(request.url().toString().contains("openapi")){
            BufferedSource source = response.body().source();
            // Pulls the full body into the source's buffer; the clone read below leaves those
            // bytes for the caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = response.body().contentType();
            if (contentType != null) {
                // UTF-8 is the default when the content type has no charset.
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            String body = buffer.clone().readString(charset);
            LogUtils.d("LOG","拦截前的body参数："+body.toString());
            if(!body.isEmpty()){

                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // With no code field, opt gives null and toString throws; the final catch
                    // prints it and the first response is returned.
                    if(jsonObject.opt(CODE).toString().equals("1004")) {
                        // Clearing first means a failed refresh leaves an empty ticket in storage
                        // and in Constants.
                        SpUtil.getInstance().putString("APPTICKEY","");
                        Constants.APPTICKEY="";
                        HashMap<String,String> tpMap=new HashMap<>();
                        tpMap.put("userCode",""+ Utils.getInstance().getTelephone());
                        tpMap.put("cloudCode",Utils.getInstance().getCloudCode());
                        tpMap.put("companyCode",Utils.getInstance().getCompanyCode());
                        // The user identity fields sent for the new ticket come from the Utils
                        // singleton.
                        String  mString = GetTicketPresenter.getInstance().getTicket(tpMap,"api/user/getticket");
                        JSONObject jsonTickrt = new JSONObject(mString);
                        // Any reply other than 0000 skips the replay.
                        if(jsonTickrt.opt(CODE).toString().equals("0000")) {
                            String token = jsonTickrt.getJSONObject("data").getString("ticket");
                            SpUtil.getInstance().putString("APPTICKEY",token);
                            Constants.APPTICKEY=token;


                            FormBody.Builder builder = new FormBody.Builder();
                            // The body is taken as a FormBody directly; there is no progress
                            // wrapper to remove.
                            FormBody bodyParams = (FormBody) request.body();
                            getNewFormBody(bodyParams,builder, putMapParameter(bodyParams,token) );
                            Request requestTepm = request.newBuilder().post(builder.build()).build();
                            // Closing the discarded first response frees it before the retry.
                            response.body().close();
                            bodyToString(requestTepm);
                            // Only one replay happens per call, and its response is returned even
                            // if it again reports 1004.
                            response = chain.proceed(requestTepm);
                        }



                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    // An IOException from any step inside the try is rethrown to OkHttp; other
                    // exceptions are printed and the current response is kept.
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
            }

        return response;
    }


    /**
     * Uses the content type's charset, or UTF-8 if there is none.
     */
    private static Charset getCharset(MediaType contentType){
        Charset charset = null;
        if (null != contentType) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        } else {
            charset = StandardCharsets.UTF_8;
        }
        if (charset == null) charset = StandardCharsets.UTF_8;
        return charset;
    }

    /**
     * Debug log of the rebuilt request body; errors are logged and swallowed.
     */
    private void bodyToString(final Request request){

        try {
            final Request copy =  request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) return;
            Buffer mBuffer=new Buffer();

            body.writeTo(mBuffer);

            LogUtils.d("LOG","拦截后的body参数："+mBuffer.readString(getCharset(body.contentType())));
        } catch (Exception e) {
            OkLogger.printStackTrace(e);

        }
    }


    /**
     * Keeps every original field in place and order and swaps in the new ticket, timestamp and
     * sign. Values go to add as they are: params.value(i) is already decoded, and timestamp and
     * sign are passed exactly as stored in mapParams.
     */
    public void getNewFormBody(FormBody params, FormBody.Builder builder, HashMap<String, String> mapParams) {
        for(int i =0;i<params.size();i++) {
            if (params.encodedName(i).equals("ticket")) {
                builder.add(params.name(i), mapParams.get("ticket"));
            }else if(params.encodedName(i).equals("timestamp")){
                builder.add(params.name(i), mapParams.get("timestamp"));
            }else if(params.encodedName(i).equals("sign")){
                HashMap<String,String> map = Utils.getInstance().getNewMd5Parameters(mapParams);
                // sign comes from the map that getNewMd5Parameters returns for the fields
                // collected in putMapParameter.
                builder.add(params.name(i), map.get("sign"));
            }else {
                builder.add(params.name(i), params.value(i));
            }
        }
    }

    /**
     * Builds a map of the old fields with decoded values, keyed by encoded name, then sets
     * timestamp to now and ticket to the new token and removes sign. For page=1, sign=s0 it yields
     * page=1, timestamp=now, ticket=token; repeated names keep the last value.
     */
    public HashMap<String,String> putMapParameter(FormBody params, String token) {
        HashMap<String,String> maps = new HashMap<>();
        for(int i =0;i<params.size();i++) {

            maps.put(params.encodedName(i), EncodeUtils.urlDecode(params.encodedValue(i)));
        }

        maps.put("timestamp", EncodeUtils.urlDecode(Utils.getInstance().getCurrentTime()));
        maps.put("ticket",token);
        maps.remove("sign");
        return maps;
    }

}
