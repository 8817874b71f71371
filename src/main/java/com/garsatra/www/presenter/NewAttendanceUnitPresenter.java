/*
 * Sends attendance requests to the server and returns their replies to the view, choosing the
 * reply type by method string. Every call merges the caller's HashMap into the inherited map, adds
 * the common parameters, and posts the signed parameters with OkGo. setAtt and updateAtt expect a
 * NewCommonBean, and getAttIndex expects a GetAttendancePageDataBean. The map is cleared at the
 * end of every call whatever the method, so an unrecognised method builds parameters and then
 * drops them without sending anything.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.MapTestModel;
import com.garsatra.www.model.bean.GetAttendancePageDataBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class NewAttendanceUnitPresenter extends BasePresenter{

    private final BaseView baseView;

    MapTestModel mapTestModel;

    public NewAttendanceUnitPresenter(BaseView baseView) {
        this.baseView = baseView;
        mapTestModel = new MapTestModel();
    }

    @Override
    public void initData(Object o, final String method) {
        // The merge happens before the method check, so the cast to HashMap applies to every
        // method, including ones that no branch handles.
        map.putAll((HashMap<String,Object>)o);
        putCommonParams(method);
        if ("api/ets/setAtt".equals(method)) {
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response!=null){
                                // For the two write methods, only the data part of the envelope
                                // reaches the view.
                                baseView.backData(response.body().data, method);
                            }
                        }

                        // onError only defers to the handling in NewJsonCallback; the view
                        // receives no backData call on error, so it cannot count on a reply for
                        // every request.
                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if("api/ets/updateAtt".equals(method)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response!=null){
                                baseView.backData(response.body().data,method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<NewCommonBean>> response) {
                            super.onError(response);
                        }
                    });
        }else if ("api/ets/getAttIndex".equals(method)){
            OkGo.<NewLzyResponse<GetAttendancePageDataBean>>post("https://www.api-host.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map),true)
                    .execute(new NewJsonCallback<NewLzyResponse<GetAttendancePageDataBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                            if (response!=null){
                                // Unlike the other two branches, this passes the whole
                                // NewLzyResponse, code included, rather than only its data, so the
                                // view must unwrap it for getAttIndex.
                                baseView.backData(response.body(),method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<GetAttendancePageDataBean>> response) {
                            super.onError(response);
                        }
                    });
        }
        // Clears after dispatch; the parameters were already read when .params(...) was built.
        map.clear();
    }
}
