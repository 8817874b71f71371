/*
 * Requests the "api/ets/getMyMonthAtt" data and passes the decoded MyStatisticalFragmentBean,
 * unwrapped from its envelope, to the view. The params are merged with the common fields, signed
 * by Utils and posted to the rest router. Any other method name sends nothing.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.MyStatisticalFragmentBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;

public class PersonalMonthDetailPresenter extends BasePresenter {
    private final BaseView baseView;
    AddressBookModel addressBookModel;
    public PersonalMonthDetailPresenter(BaseView baseView) {
        this.baseView=baseView;
        addressBookModel=new AddressBookModel();
    }
    @Override
    public void initData(Object params,final String method) {
        // params must be a HashMap of String to Serializable; the raw cast throws
        // ClassCastException otherwise.
        map.putAll((HashMap<String, Serializable>) params);
        putCommonParams(method);
        if("api/ets/getMyMonthAtt".equals(method)) {
            OkGo.<NewLzyResponse<MyStatisticalFragmentBean>>post("https://api.example:8995/openapi/router/rest?").params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<MyStatisticalFragmentBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<MyStatisticalFragmentBean>> response) {
                            if(response!=null) {
                                // Only the data inside the envelope is forwarded, together with
                                // the method name, so the view can cast it back.
                                baseView.backData(response.body().data, method);
                            }
                        }

                        @Override
                        public void onError(Response<NewLzyResponse<MyStatisticalFragmentBean>> response) {
                            super.onError(response);
                        }
                    });
        }
                // Clearing the inherited map after each call keeps earlier keys out of later
                // requests, whether or not a request was sent.
                map.clear();

        }
    }
