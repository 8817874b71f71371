/*
 * Declares one call that fetches an order list by order type, menu code and company code.
 */
package com.garsatra.www.model;

import com.garsatra.www.model.net.LoadDataCallBack;

public interface IFuctionOrderModle {
    void getFuctionOrderList(LoadDataCallBack baseLoadDataCallBack, String orderType, String menuCode,
                          String companyCode);
}
