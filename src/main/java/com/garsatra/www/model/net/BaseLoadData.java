/*
 * Sends signed form requests through the Retrofit service from RetrofitFactory and hands the raw
 * response text to a presenter CallBack. loadNetData and newUploadImage each fill one of the
 * public maps with common fields plus the method name, pass it through Utils.getNewMd5Parameters,
 * copy the result into a new map, clear the source map and enqueue the call. Both replies go
 * through analysisResponse, which gives the body string to onSuccess. A network failure, a missing
 * body, a read error or an exception thrown by onSuccess each become onFail(null).
 */
package com.garsatra.www.model.net;

import android.util.Log;

import com.garsatra.www.presenter.CallBack;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseLoadData {

  protected String TAG = getClass().getSimpleName();

  /**
   * Fields for loadNetData. Callers may add entries before the call, but putCommonParams
   * overwrites any entry with the same key, and the map is emptied once the request is built.
   */
  public HashMap<String, String> params = new HashMap<String, String>();

  public HashMap<String, Object> imageParams = new HashMap<String, Object>();

  public HashMap<String, String> getParams = new HashMap<String, String>();

  public HashMap<String, String> map = new HashMap<String, String>();

  public HttpParams postParams = new HttpParams();

  /**
   * Fields for newUploadImage, filled by newPutPhotoParams and cleared the same way as params.
   */
  public HashMap<String, String> newImageParams = new HashMap<String, String>();

  protected Class mResultTypeClazz;


  public BaseLoadData() {

  }


  public void loadNetData(final CallBack callBack, String method) {
    long currentTimeMillis = System.currentTimeMillis();

    RetrofitService retrofitService = RetrofitFactory.getInstance();
    putCommonParams(method);
    Log.d("davi", "params " + params.keySet());
    HashMap<String, String> transformationMap = new HashMap<>();
    // The signed map is copied into a fresh HashMap before params is cleared, so the clear below
    // does not empty what is sent and leaves this instance ready for the next call.
    transformationMap.putAll(Utils.getInstance().getNewMd5Parameters(params));
    params.clear();
    Log.d("davi", "transformationMap " + transformationMap.keySet());

    // The call runs asynchronously, so the callback may fire after this method returns. If
    // callBack is null, every outcome is dropped.
    retrofitService.newCommonRequset(transformationMap).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // With a null response or body, or a failed body read, onFail(null) runs.
        if (response != null && response.body() != null) {
          try {

            analysisResponse(response.body().string(), callBack);
          } catch (IOException e) {
            e.printStackTrace();
            if (callBack != null) {
              callBack.onFail(null);
            }
          }
        } else if (callBack != null) {
          callBack.onFail(null);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("davi", "t " + t);

        if (callBack != null) {
          callBack.onFail(null);
        }
      }
    });


  }


  /**
   * 上传单张图片
   *
   * @param callBack
   * @param method
   * @param photoPath
   */
  public void newUploadImage(final CallBack callBack, String method, String photoPath) {
    RetrofitService retrofitService = RetrofitFactory.getInstance();
    newPutPhotoParams(method);
    HashMap<String, String> transformationMap = new HashMap<>();
    // Signed the same way as in loadNetData, but using newImageParams instead of params.
    transformationMap.putAll(Utils.getInstance().getNewMd5Parameters(newImageParams));
    newImageParams.clear();
    Log.d("davi", "transformationMap " + transformationMap.keySet());

    File file = new File(photoPath);

    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part filePart =
        MultipartBody.Part.createFormData("file", file.getName(), fileBody);
    // The request sends the whole file as one image/jpeg body together with the signed map.
    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

    List<MultipartBody.Part> list = new ArrayList<>();

    retrofitService.newUploadPicture(transformationMap, requestBody).enqueue(
        new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response != null && response.body() != null) {
              try {
                analysisResponse(response.body().string(), callBack);
              } catch (IOException e) {
                e.printStackTrace();
                if (callBack != null) {
                  callBack.onFail(null);
                }
              }
            } else if (callBack != null) {
              callBack.onFail(null);
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.d("davi", "t " + t);
            if (callBack != null) {
              callBack.onFail(null);
            }
          }
        });
  }

  /**
   * Passes the raw response text to onSuccess without parsing it. If onSuccess throws, the same
   * callback then gets onFail(null).
   */
  public void analysisResponse(String responseStr, CallBack callBack) {
    Gson gson = new Gson();
    if (callBack != null) {
      try {
        Log.i(TAG,"responseStr:"+responseStr);
        callBack.onSuccess(responseStr);
      } catch (Exception e) {
        e.printStackTrace();
        callBack.onFail(null);
      }
    }
  }

  /**
   * These entries are written after any caller entries, so they win over caller values with the
   * same key. The ticket comes straight from Constants.APPTICKEY.
   */
  private void putCommonParams(String method) {
    params.put("ticket", Constants.APPTICKEY);
    params.put("app_key", "YOUR_APP_KEY");
    params.put("appType", Constants.APPTPYE);
    params.put("timestamp", Utils.getInstance().getCurrentTime());
    params.put("format", "json");
    params.put("sign_method", "md5");
    params.put("v", "2.2.0");
    params.put("method", method);
  }

  /**
   * Fills imageParams with image fields. Here format is JPEG, and no ticket or appType is set.
   */
  private void putPhotoParams(String method) {
    imageParams.put("method", method);
    imageParams.put("app_key", "andirod");
    imageParams.put("timestamp", Utils.getInstance().getCurrentTime());
    imageParams.put("format", "JPEG");
    imageParams.put("sign_method", "md5");
    imageParams.put("v", "2.2.0");
  }

  /**
   * Fills map with the common fields except ticket.
   */
  private void putNewCommonParams(String method) {
    map.put("app_key", "YOUR_APP_KEY");
    map.put("timestamp", Utils.getInstance().getCurrentTime());
    map.put("format", "json");
    map.put("appType", Constants.APPTPYE);
    map.put("sign_method", "md5");
    map.put("v", "2.2.0");
    /**method代表请求的方法名，根据接口的类型去判断
     * */
    map.put("method", method);
  }

  /***************   新的上传图片的使用    ************************/

  private void newPutPhotoParams(String method) {

    // Same fields as putCommonParams, written into newImageParams for newUploadImage.
    newImageParams.put("ticket", Constants.APPTICKEY);
    newImageParams.put("app_key", "YOUR_APP_KEY");
    newImageParams.put("appType", Constants.APPTPYE);
    newImageParams.put("timestamp", Utils.getInstance().getCurrentTime());
    newImageParams.put("format", "json");
    newImageParams.put("sign_method", "md5");
    newImageParams.put("v", "2.2.0");
    newImageParams.put("method", method);
  }
}
