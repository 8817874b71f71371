/*
 * Builds a fresh BaseNetRequest for each call. The request parses the reply into a
 * FunctionOrderBean and hands it to the caller's callback.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.bean.FunctionOrderBean;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.ObjectGsonParser;

/** Service requests sent to a provider company (api/company/funlist). */
public class FunctionOrderModel implements IFuctionOrderModle {

    @Override
    public void getFuctionOrderList(LoadDataCallBack baseLoadDataCallBack, String orderType, String menuCode, String companyCode) {
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(FunctionOrderBean.class), baseLoadDataCallBack);
        // The server keys are the lowercase companycode and ftype, and orderType is the value sent
        // as ftype.
        request.getParams().put("companycode", companyCode);
        request.getParams().put("ftype", orderType);
        request.doLoad("api/company/funlist");
    }
}
