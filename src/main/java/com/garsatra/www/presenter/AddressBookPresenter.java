/*
 * Fetches the address book list for a view. initData copies the caller's parameters into the
 * inherited map, adds common parameters, posts them, and clears the map. Later it hands the
 * reply's data, a List<AddressBookBean>, to BaseView.backData with the method string.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class AddressBookPresenter extends BasePresenter {
    private final BaseView baseView;
    AddressBookModel addressBookModel;
    public AddressBookPresenter(BaseView baseView) {
        this.baseView = baseView;
        addressBookModel=new AddressBookModel();
    }

    @Override
    public void initData(Object o, final String method) {
        map.putAll((HashMap<String, String>) o);
        putCommonParams(method);
        // There is no branch on method: whatever method is passed is sent, and the reply is always
        // decoded as a list of address book beans.
        OkGo.<NewLzyResponse<List<AddressBookBean>>>post("https://service.example:8995/openapi/router/rest?")
                .params(Utils.getInstance().getNewMd5Parameters(map), true)
                .execute(new NewJsonCallback<NewLzyResponse<List<AddressBookBean>>>() {
                    @Override
                    public void onSuccess(final Response<NewLzyResponse<List<AddressBookBean>>> response) {
                        if (response!=null){
                            baseView.backData(response.body().data, method);
                        }
                    }

                    @Override
                    public void onError(Response<NewLzyResponse<List<AddressBookBean>>> response) {
                        // On error the view gets no backData call; only the default callback
                        // handling runs.
                        super.onError(response);
                    }

        });
        // The map is cleared as soon as the request is queued, before the reply arrives.
        map.clear();
    }
}
