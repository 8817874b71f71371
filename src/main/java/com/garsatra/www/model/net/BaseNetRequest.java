/*
 * Wraps a single Retrofit request. The caller fills the map from getParams, then calls doLoad,
 * uploadFile or uploadFileWithPartMap with a method name. Each of these adds common fields to that
 * map, signs it through Utils.getNewMd5Parameters and sends it. On a reply, the BaseParser turns
 * the Response into a call on the LoadDataCallBack. The map is cleared when the reply or failure
 * arrives, so fields must be set before the send call, and another request on the same instance
 * must put them again.
 */
package com.garsatra.www.model.net;

import android.util.Log;

import com.garsatra.www.model.net.parser.BaseParser;
import com.garsatra.www.view.utils.Constants;
import com.garsatra.www.view.utils.SpUtil;
import com.garsatra.www.view.utils.Utils;

import java.io.File;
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

public class BaseNetRequest {

  protected String TAG = getClass().getSimpleName();

  /**
   * Shared by all three send methods and by the callbacks that clear it. Keys and values are
   * strings.
   */
  private HashMap<String, String> params = new HashMap<String, String>();
  BaseParser mParser;
  LoadDataCallBack mCallBack;

  public BaseNetRequest(BaseParser parser, LoadDataCallBack callBack) {
    mParser = parser;
    mCallBack = callBack;
    params.clear();
  }

  /**
   * Returns the live map, not a copy, so entries the caller puts here are the ones the next send
   * signs.
   */
  public HashMap<String, String> getParams() {
    return params;
  }

  /**
   * 没有携带文件
   *
   * @param method
   */
  public void doLoad(String method) {
    RetrofitService retrofitService = RetrofitFactory.getInstance();
    putCommonParams(method);

    Log.d("davi", "params " + params.keySet());
    // The map returned here is what the request carries as its fields.
    HashMap<String, String> transformationMap =
        Utils.getInstance().getNewMd5Parameters(params);
    Log.d("davi", "transformationMap " + transformationMap.keySet());

    retrofitService.newCommonRequset(transformationMap).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // The parser decides success or failure from the response. If it throws, the callback
          // gets onFail with the exception message, and params is cleared in finally whichever
          // path runs.
          mParser.doParser(mCallBack, response);
        } catch (Exception e) {
          e.printStackTrace();
          mCallBack.onFail(e.getMessage());
        } finally {
          params.clear();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("davi", "t " + t);
        params.clear();
        if (mCallBack != null) {
          // Network-level failures carry a fixed message, not the Throwable.
          mCallBack.onFail("加载异常");
        }
      }
    });
  }

  private void putCommonParams(String method) {
    // These are added after the caller's entries, so they replace any caller value with the same
    // key.
    params.put("app_key", "YOUR_APP_KEY");
    params.put("timestamp", Utils.getInstance().getCurrentTime());
    params.put("format", "json");
    params.put("sign_method", "md5");
    params.put("v", "2.2.0");
    /**method代表请求的方法名，根据接口的类型去判断*/
    params.put("method", method);
    params.put("appType", Constants.APPTPYE);
    // When Constants.APPTICKEY is empty, the ticket is read from SpUtil under the key APPTICKEY
    // instead.
    params.put("ticket", Constants.APPTICKEY.equals("") ? SpUtil.getInstance().getString("APPTICKEY") : Constants.APPTICKEY);
  }

  /**
   * 没进行压缩
   *
   * @param method
   * @param filePath
   */
  public void uploadFile(String method, String filePath) {
    RetrofitService retrofitService = RetrofitFactory.getInstance();
    putCommonParams(method);

    HashMap<String, String> transformationMap = new HashMap<>();
    transformationMap.putAll(Utils.getInstance().getNewMd5Parameters(params));

    File file = new File(filePath);

    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // The file is sent as one multipart part named file, typed multipart/form-data.
    MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

    Call<ResponseBody> call = retrofitService.newUploadFile(transformationMap, filePart);

    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          mParser.doParser(mCallBack, response);
        } catch (Exception e) {
          e.printStackTrace();
          mCallBack.onFail(e.getMessage());
        } finally {
          params.clear();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        params.clear();
        if (mCallBack != null) {
          mCallBack.onFail("加载异常");
        }
      }
    });
  }

  /**
   * 不进行压缩
   *
   * @param method
   * @param fileList
   */
  public void uploadFileWithPartMap(String method, List<String> fileList) {
    RetrofitService retrofitService = RetrofitFactory.getInstance();
    putCommonParams(method);
    HashMap<String, String> transformationMap = new HashMap<>();
    transformationMap.putAll(Utils.getInstance().getNewMd5Parameters(params));
    List<File> files = new ArrayList<File>();
    // Paths are kept in list order, so parts go out in the same order as fileList. An empty list
    // sends no file parts.
    for (String filePath : fileList) {
      files.add(new File(filePath));
    }
    List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);

    retrofitService.uploadFilesWithParts(transformationMap, parts)
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            try {
              mParser.doParser(mCallBack, response);
            } catch (Exception e) {
              e.printStackTrace();
              mCallBack.onFail(e.getMessage());
            } finally {
              params.clear();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            params.clear();
            if (mCallBack != null) {
              mCallBack.onFail("加载异常");
            }
          }
        });
  }

  /**
   * Builds one part per file, all under the field name file and typed image/png. For example, two
   * files give two parts, both named file.
   */
  private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
    List<MultipartBody.Part> parts = new ArrayList<>(files.size());
    for (File file : files) {
      RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
      MultipartBody.Part part =
          MultipartBody.Part.createFormData("file", file.getName(), requestBody);
      parts.add(part);
    }
    return parts;
  }
}
