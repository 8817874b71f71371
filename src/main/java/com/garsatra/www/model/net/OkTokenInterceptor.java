/*
 * OkHttp interceptor for OkGo requests. When an openapi response carries code 1004, it fetches a
 * new ticket and replays the request once with a refreshed form body. It peeks at the response
 * body without consuming it, clears the stored ticket, asks GetTicketPresenter for a new one, and
 * on success saves it in SpUtil and Constants. putMapParameter and getNewFormBody then rebuild the
 * form in its original field order with the new ticket, a fresh timestamp and a recomputed sign.
 * If a step before the replay fails, the error is printed and the first response is returned.
 */
package com.garsatra.www.model.net;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.garsatra.www.presenter.GetTicketPresenter;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.request.base.ProgressRequestBody;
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


public class OkTokenInterceptor implements Interceptor {
    private static String CODE="code";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();

        // The original request always goes out first; the ticket check only inspects its answer.
        response = chain.proceed(request);

        // Only URLs containing openapi are inspected; all others pass straight through.
        if(request.url().toString().contains("openapi")){
            BufferedSource source = response.body().source();
            // Pulls the whole body into the source's buffer so it can be read here without taking
            // it from the next reader.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = response.body().contentType();
            if (contentType != null) {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            // Reading a clone leaves the buffered bytes in place, so the caller can still read the
            // full body.
            String body = buffer.clone().readString(charset);
            LogUtils.d("LOG","拦截前的body参数："+body.toString());
            if(!body.isEmpty()){

                // Set just before the replay, so that only an IOException from the replay
                // propagates; earlier failures are only printed.
                boolean retried = false;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // If the body has no code field, opt returns null and toString throws. The
                    // general catch prints that, and the first response is returned.
                    if(jsonObject.opt(CODE).toString().equals("1004")) {
                        // The ticket is cleared before the refresh, so a failed refresh leaves an
                        // empty ticket rather than the rejected one.
                        SpUtil.getInstance().putString("APPTICKEY","");
                        Constants.APPTICKEY="";
                        HashMap<String,String> tpMap=new HashMap<>();
                        tpMap.put("userCode",""+ Utils.getInstance().getTelephone());
                        tpMap.put("cloudCode",Utils.getInstance().getCloudCode());
                        tpMap.put("companyCode",Utils.getInstance().getCompanyCode());
                        // Returns the ticket reply as JSON text, which is parsed on the next line.
                        String  mString = GetTicketPresenter.getInstance().getTicket(tpMap,"api/user/getticket");
                        JSONObject jsonTickrt = new JSONObject(mString);
                        // Only a 0000 reply stores the new ticket and triggers the replay; any
                        // other reply keeps the first response.
                        if(jsonTickrt.opt(CODE).toString().equals("0000")) {
                            String token = jsonTickrt.getJSONObject("data").getString("ticket");
                            SpUtil.getInstance().putString("APPTICKEY",token);
                            Constants.APPTICKEY=token;

                            // OkGo wraps the form in ProgressRequestBody, so the FormBody is
                            // unwrapped before its fields are read.
                            ProgressRequestBody requestBody  = (ProgressRequestBody ) request.body();
                            FormBody.Builder builder = new FormBody.Builder();
                            FormBody bodyParams = (FormBody) requestBody.getRequestBody();
                            // putMapParameter builds the signing map from the old fields, then
                            // getNewFormBody writes the new fields into builder in the original
                            // order.
                            getNewFormBody(bodyParams,builder, putMapParameter(bodyParams,token) );
                            Request requestTepm = request.newBuilder().post(builder.build()).build();
                            retried = true;
                            // The first response is discarded here, so its body is closed before
                            // the retry.
                            response.body().close();
                            // Only logs the rebuilt body; the request itself is not changed.
                            bodyToString(requestTepm);
                            // There is a single replay per call, and its response is returned even
                            // if it again reports 1004.
                            response = chain.proceed(requestTepm);
                        }



                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // An IOException from the replay reaches OkHttp as a network failure; all
                    // other exceptions are printed and the current response is returned.
                    if (retried && e instanceof IOException) {
                        throw (IOException) e;
                    }
                    e.printStackTrace();
                }



            }
        }

        return response;
    }


    /**
     * Returns the content type's charset, or UTF-8 when there is no content type or it names none.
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
     * Writes a copy of the request body into a separate buffer only to log it. Any exception is
     * logged and ignored, so logging cannot make the request fail.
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
     * Rebuilds each original field by position, keeping its name and order. For example,
     * ticket=old, timestamp=t0, sign=s0, page=1 becomes ticket=token, timestamp=current time, sign
     * taken from getNewMd5Parameters, page=1. A field absent from the original form is not added.
     */
    public void getNewFormBody(FormBody params, FormBody.Builder builder, HashMap<String, String> mapParams) {
        for (int i = 0; i < params.size(); i++) {
            if (params.encodedName(i).equals("ticket")) {
                builder.add(params.name(i), mapParams.get("ticket"));
            } else if (params.encodedName(i).equals("timestamp")) {
                // Values are URL-decoded because FormBody.Builder.add encodes them again; passing
                // encoded text would encode it twice.
                builder.add(params.name(i), EncodeUtils.urlDecode(mapParams.get("timestamp")));
            } else if (params.encodedName(i).equals("sign")) {
                // Only the sign entry of the map returned by getNewMd5Parameters is used.
                HashMap<String, String> map = Utils.getInstance().getNewMd5Parameters(mapParams);
                builder.add(params.name(i), EncodeUtils.urlDecode(map.get("sign")));
            } else {
                builder.add(params.name(i), EncodeUtils.urlDecode(params.encodedValue(i)));
            }
        }
    }


    /**
     * Collects the old fields, keyed by encoded name with decoded values, then overrides timestamp
     * and ticket and drops sign. The result is the map the new sign is derived from; repeated
     * names keep only the last value.
     */
    public HashMap<String, String> putMapParameter(FormBody params, String token) {
        HashMap<String, String> maps = new HashMap<>();
        for (int i = 0; i < params.size(); i++) {

            maps.put(params.encodedName(i), EncodeUtils.urlDecode(params.encodedValue(i)));
        }

        maps.put("timestamp", EncodeUtils.urlDecode(Utils.getInstance().getCurrentTime()));
        maps.put("ticket", token);
        maps.remove("sign");
        return maps;
    }

}
