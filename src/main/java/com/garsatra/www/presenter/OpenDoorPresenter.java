/*
 * Asks AddressBookModel for a door code or an id, depending on the method string. It parses the
 * model's JSON string reply with Gson into OpenDoorCodeBean or GetLingLingIdBean and hands the
 * result to the view. Unlike the posting presenters, it passes o straight to the model and does
 * not use the inherited map.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.GetLingLingIdBean;
import com.garsatra.www.model.bean.OpenDoorCodeBean;
import com.garsatra.www.view.BaseView;
import com.google.gson.Gson;

public class OpenDoorPresenter extends BasePresenter{

    private final BaseView baseView;
    AddressBookModel addressBookModel;


    public OpenDoorPresenter(BaseView baseView) {
        this.baseView = baseView;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object o, final String method) {
        if ("m.acs.door.code".equals(method)){
            addressBookModel.getData(new CallBack() {
                @Override
                public void onSuccess(Object o) {
                    // Logs the raw reply under the OpenDoor tag before parsing.
                    Log.d("OpenDoor","success "+o);
                    // The callback's o, cast to String, shadows the outer o, so the request
                    // parameters are not visible here.
                    OpenDoorCodeBean openDoorCodeBean = new Gson().fromJson((String) o, OpenDoorCodeBean.class);
                    baseView.backData(openDoorCodeBean,method);
                }

                // onFail does nothing, so on failure the view receives no call.
                @Override
                public void onFail(Object o) {

                }
            },o,method);
        }else if("m.acs.door.linglingid".equals(method)){
            addressBookModel.getData(new CallBack() {
                @Override
                public void onSuccess(Object o) {
                    Log.d("OpenDoor","success "+o);
                    GetLingLingIdBean getLingLingIdBean = new Gson().fromJson((String) o, GetLingLingIdBean.class);
                    baseView.backData(getLingLingIdBean,method);
                }

                @Override
                public void onFail(Object o) {

                }
            },o,method);
        }
    }
}
