/*
 * Sends door-access requests for an entrance-guard screen. initData merges the caller's HashMap
 * into the inherited map and adds common parameters for the method name. It then matches one of
 * six method strings, posts the signed parameters to the router endpoint, and parses the reply
 * into that method's bean type. Each success passes the parsed data and the method name to
 * backData, so one view callback serves every request. A failed request hides the progress
 * indicator, except a failed remote open, which calls the view's blueOpenDoor; the map is emptied
 * after every call.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.GetEntranceListBean;
import com.garsatra.www.model.bean.GetLingLingIdBean;
import com.garsatra.www.model.bean.GetOpenDoorKeyBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.bean.OpenDoorCodeBean;
import com.garsatra.www.model.bean.OpenDoorRemoteBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.EntranceGuardView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;

public class EntranceGuardPresenter extends BasePresenter {

    /**
     * Holds the same object as entranceGuardView, typed as BaseView for the generic backData and
     * hideProgress calls; the other field is needed to reach blueOpenDoor.
     */
    private final BaseView baseView;
    EntranceGuardView entranceGuardView;
    AddressBookModel addressBookModel;

    public EntranceGuardPresenter(EntranceGuardView baseView) {
        this.baseView = baseView;
        entranceGuardView = baseView;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object o, final String method) {
        // The caller must pass a HashMap; any other type fails this cast before map is touched.
        HashMap hashMap = (HashMap) o;
        map.putAll(hashMap);
        // This runs after putAll, so if it writes a key the caller also sent, its value is the one
        // posted.
        putCommonParams(method);
        if ("api/door/linglingid".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            // Signs the merged map through Utils; the true flag makes OkGo replace, not append,
            // values already held under the same key. execute with a callback returns at once, and
            // the callbacks fire later.
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<GetLingLingIdBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<GetLingLingIdBean>> response) {
                            // Only the data part of the envelope goes to the view, tagged with the
                            // method string so one backData can tell this reply from the others.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<GetLingLingIdBean>> response) {
                            // Hides progress before the base callback's error handling, so the
                            // view does not stay in a loading state after a failed request.
                            baseView.hideProgress();
                            super.onError(response);
                        }
                    });
        } else if ("api/door/key".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<GetOpenDoorKeyBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<GetOpenDoorKeyBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<GetOpenDoorKeyBean>> response) {
                            baseView.hideProgress();
                            super.onError(response);
                        }
                    });
        } else if ("api/door/list".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<List<GetEntranceListBean>>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<List<GetEntranceListBean>>> response) {
                            // This branch hands the view a List of entrance beans rather than a
                            // single bean, so the view has to cast by method string.
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<List<GetEntranceListBean>>> response) {
                            baseView.hideProgress();
                            super.onError(response);
                        }
                    });
        } else if ("api/log/door/open".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            baseView.hideProgress();
                            super.onError(response);
                        }
                    });
        } else if ("api/door/code".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<OpenDoorCodeBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<OpenDoorCodeBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<OpenDoorCodeBean>> response) {
                            baseView.hideProgress();
                            super.onError(response);
                        }
                    });
        } else if ("api/door/remoteopen".equals(method)) {
            PostRequest post = OkGo.post("https://backend.example:8995/openapi/router/rest?");
            post.params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<OpenDoorRemoteBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<OpenDoorRemoteBean>> response) {
                            baseView.backData(response.body().data, method);
                        }

                        // Unlike the other five branches, hideProgress is not called here; the
                        // view's fallback runs first and the base error handling after it.
                        @Override
                        public void onError(Response<NewLzyResponse<OpenDoorRemoteBean>> response) {
                            // remote opening failed, let the view open the door over Bluetooth
                            entranceGuardView.blueOpenDoor();
                            super.onError(response);
                        }
                    });
        }
        // Runs whether or not a branch matched, so an unknown method sends nothing and only
        // empties the map; clearing keeps one call's keys out of the next call on this presenter.
        map.clear();
    }
}
