/*
 * Handles two complaint API names by posting a signed parameter map with OkGo and returning the
 * response data to the view under the same apiName. The inherited map is filled from data, passed
 * to putCommonParams with the apiName, signed with getNewMd5Parameters, and cleared at the end of
 * initData. Because putAll adds to whatever the map holds, the clear keeps one call's entries out
 * of the next.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.bean.ComplaintHistoryDetilBean;
import com.garsatra.www.model.bean.NewCommonBean;
import com.garsatra.www.model.net.NewJsonCallback;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ComplaintHistoryPresenter extends BasePresenter{
    private final BaseView baseView;


    public ComplaintHistoryPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object data, final String apiName) {
        // data must be a HashMap of String to String, or this cast throws.
        map.putAll((HashMap<String, String>) data);
        putCommonParams(apiName);
        // The detail query forwards data whatever the response code is, while the update forwards
        // only when code equals "0000". An unknown apiName sends nothing.
        if("api/complain/querycomplainInfo".equals(apiName)){
            OkGo.<NewLzyResponse<ComplaintHistoryDetilBean>>post("https://app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<ComplaintHistoryDetilBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<ComplaintHistoryDetilBean>> response) {
                            if (response==null)return;
                            baseView.backData(response.body().data, apiName);

                        }
                    });
        }else if("api/complain/updatecomplain".equals(apiName)){
            OkGo.<NewLzyResponse<NewCommonBean>>post("https://app.example:8995/openapi/router/rest?")
                    .params(Utils.getInstance().getNewMd5Parameters(map), true)
                    .execute(new NewJsonCallback<NewLzyResponse<NewCommonBean>>() {
                        @Override
                        public void onSuccess(Response<NewLzyResponse<NewCommonBean>> response) {
                            if (response==null)return;
                            if(response.body().code.equals("0000"))
                                baseView.backData(response.body().data, apiName);
                        }
                    });
        }
        // Runs on every path, including an unmatched apiName.
        map.clear();
    }
}
