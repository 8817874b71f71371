/*
 * Loads the home screen's data for a fragment through four method names. m.main.getIndexInfo goes
 * through HomeFragmentModel with a callback, and the reply is parsed here with Gson. The three
 * api/ methods post the merged, signed parameters to the router endpoint with OkGo. Every path
 * reports to backData with the method name, but the OkGo branches forward only replies whose code
 * is 0000, and the model branch sends null on failure.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.HomeFragmentModel;
import com.garsatra.www.model.bean.HomeBannerBean;
import com.garsatra.www.model.bean.HomeFragmentBean;
import com.garsatra.www.model.bean.MessageNumberBean;
import com.garsatra.www.model.bean.ReprotRedBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseFragmentView;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;

public class HomeFragmenterPresenter extends BaseFragmentPresenter {

    private BaseFragmentView baseFragmentView;
    private final HomeFragmentModel homeFragmentModel;


    public HomeFragmenterPresenter(BaseFragmentView baseFragmentView) {
        this.baseFragmentView = baseFragmentView;
        homeFragmentModel = new HomeFragmentModel();
    }

    @Override
    public void initData(Object o, final String method) {
        // o must be a HashMap; its entries are merged into map, which only the OkGo branches use.
        HashMap hashmap = (HashMap) o;
        map.putAll(hashmap);
        putCommonParams(method);
        if ("m.main.getIndexInfo".equals(method)) {
            // The model gets the caller's original o, not the merged map, so the common parameters
            // added above are not in what it receives, and map.clear() below does not affect it.
            homeFragmentModel.getData(new CallBack<Object>() {
                @Override
                public void onFail(Object s) {
                    // Failure reaches the view as null data, so the view must handle null for this
                    // method.
                    baseFragmentView.backData(null, method);
                }

                @Override
                public void onSuccess(Object obj) {
                    Log.d("devlog", "success " + obj);
                    // obj is cast to String, so the model must deliver the raw JSON text; any
                    // other type throws ClassCastException here, and malformed JSON makes Gson
                    // throw.
                    HomeFragmentBean homeFragmentBean = new Gson().fromJson((String) obj, HomeFragmentBean.class);
                    baseFragmentView.backData(homeFragmentBean, method);
                }
            }, o, method);
        } else if ("api/msg/redpoint".equals(method)) {
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MessageNumberBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MessageNumberBean>> response) {
                            // A reply with any code other than 0000 is dropped, and the view gets
                            // neither data nor an error call.
                            if (response != null && response.body().code.equals("0000")) {
                                baseFragmentView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<MessageNumberBean>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/banner/querybanner".equals(method)) {
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<HomeBannerBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<HomeBannerBean>>> response) {
                            // Same 0000 filter as the red-point request; here the view receives a
                            // List of banners.
                            if (response != null && response.body().code.equals("0000")) {
                                baseFragmentView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<HomeBannerBean>>> response) {
                            super.onError(response);
                        }
                    });
        } else if ("api/main/redpoint".equals(method)) {
            PostRequest postRequest = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            postRequest.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<ReprotRedBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                            // The report red-point reply is a List of ReprotRedBean, forwarded
                            // under the same 0000 rule.
                            if (response != null && response.body().code.equals("0000")) {
                                baseFragmentView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<ReprotRedBean>>> response) {
                            super.onError(response);
                        }
                    });

        }
        // Runs before any callback fires and whether or not a branch matched.
        map.clear();
    }
}
