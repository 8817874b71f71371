/*
 * Sends order requests to the server: QR product lookup, create, cancel, deliver, confirm,
 * consume, paged lists, details and monthly totals. Each implemented method builds a
 * BaseNetRequest from a response parser and the caller's callback. It puts string form fields into
 * its params map and then calls doLoad with an endpoint, and the result reaches the caller only
 * through that callback. Most methods take the operator id, telephone and company code from the
 * Utils singleton rather than from arguments. Whatever Utils holds at call time is therefore what
 * gets sent. Appending "" turns values into strings, and any null reference is sent as the text
 * "null".
 */
package com.garsatra.www.model.impl;

import com.garsatra.www.model.IBusinessOrderModel;
import com.garsatra.www.model.bean.BusinessOrderDetailProductEntity;
import com.garsatra.www.model.bean.page.BusinessOrderPageBean;
import com.garsatra.www.model.bean.request.OrderProduct;
import com.garsatra.www.model.bean.response.BusinessOrderDetailEntity;
import com.garsatra.www.model.bean.response.OrderMonthAccountEnity;
import com.garsatra.www.model.config.ConstantConfig;
import com.garsatra.www.model.net.BaseNetRequest;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.model.net.parser.ArrayListGsonParser;
import com.garsatra.www.model.net.parser.BusinessOrderSubmitParser;
import com.garsatra.www.model.net.parser.ObjectGsonParser;
import com.garsatra.www.view.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderModel implements IBusinessOrderModel{


    @Override
    public void autoproduct(LoadDataCallBack loadDataCallBack, String sweep) {
        // The scanned QR content is sent unchanged under QRCodeInfo, and the reply is read as a
        // plain String.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("QRCodeInfo",sweep);
        request.doLoad("api/order/autoproduct");
    }

    @Override
    public void orderCreate(LoadDataCallBack loadDataCallBack,
                            String sellName,
                            int sellType,
                            int orderType,
                            int chargeType,
                            String machineNo,
                            String aisleNo,
                            List<BusinessOrderDetailProductEntity> productEntities) {
        // BusinessOrderSubmitParser handles the create response instead of the generic
        // ObjectGsonParser.
        BaseNetRequest request = new BaseNetRequest(new BusinessOrderSubmitParser(), loadDataCallBack);
        // Identity fields come from Utils, not from the arguments.
        request.getParams().put("accountid", Utils.getInstance().getOperator() + "");
        request.getParams().put("mobileno", Utils.getInstance().getTelephone() + "");
        request.getParams().put("companycode", Utils.getInstance().getCompanyCode() + "");
        request.getParams().put("selltype", sellType + "");
        request.getParams().put("ordertype", orderType + "");
        // The chargeType argument is sent under the key producttype.
        request.getParams().put("producttype", chargeType + "");

        // Machine and aisle numbers are added only for machine sales. For any other sell type
        // these keys are left out, so the values passed in are ignored.
        if (sellType == ConstantConfig.CODE_SELL_TYPE_MACHINE){
            request.getParams().put("machineNo", machineNo);
            request.getParams().put("aisleNo", aisleNo);
        }

        List<OrderProduct> list = new ArrayList<>();
        // Only products with a positive count go into the order. For example, entities with counts
        // 2, 0 and 1 give a list of two OrderProduct items.
        for (BusinessOrderDetailProductEntity entity : productEntities) {
            if (entity.getNum() > 0) {
                // The product id and total money are turned into strings, while the count is
                // passed as a number.
                OrderProduct productEntity = new OrderProduct("" + entity.getPid(), entity.getNum(), "" + entity.getTotalMoney());
                list.add(productEntity);
            }
        }
        Gson gson = new Gson();
        // Gson writes the list as JSON array text. If no product has a positive count, this is
        // "[]".
        String json = gson.toJson(list);

        // The whole product list travels as one form field, parray, holding that JSON text.
        request.getParams().put("parray", json);
        request.doLoad("api/order/create");
    }

    @Override
    public void orderCancel(LoadDataCallBack loadDataCallBack, long accountid, String mobileno, String companycode, String ordercd) {
        // Unlike the other order calls, cancel takes account, mobile and company code as arguments
        // instead of reading them from Utils.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",accountid+"");
        request.getParams().put("mobileno",mobileno+"");
        request.getParams().put("companycode",companycode+"");
        request.getParams().put("ordercd",ordercd+"");
        request.doLoad("api/order/cancel");
    }

    @Override
    public void orderDeliver(LoadDataCallBack loadDataCallBack, String orderCode, int type, int id, String expresName, String expressNumber) {
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",Utils.getInstance().getOperator()+"");
        request.getParams().put("mobileno",Utils.getInstance().getTelephone()+"");
        request.getParams().put("companycode",Utils.getInstance().getCompanyCode());
        request.getParams().put("ordercd",orderCode);
        request.getParams().put("distribution",type+"");
        request.getParams().put("id",id+"");
        // Express name and tracking number are sent only for logistics distribution. Other
        // distribution types omit them.
        if (type == ConstantConfig.CODE_DISTRIBUTION_LOGISTICS){
            request.getParams().put("expressname",expresName);
            request.getParams().put("trackingnumber",expressNumber);
        }
        request.doLoad("api/order/deliver");
    }

    @Override
    public void orderSure(LoadDataCallBack loadDataCallBack, String orderCode) {
        // Confirm sends only the identity fields and the order code.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("accountid",Utils.getInstance().getOperator()+"");
        request.getParams().put("mobileno",Utils.getInstance().getTelephone()+"");
        request.getParams().put("companycode",Utils.getInstance().getCompanyCode());
        request.getParams().put("ordercd",orderCode);
        request.doLoad("api/order/sure");
    }

    @Override
    public void orderPay(LoadDataCallBack loadDataCallBack, String orderCode, String payJason) {

    }

    @Override
    public void orderSuccess(LoadDataCallBack loadDataCallBack,int type, String orderCode) {

    }

    @Override
    public void orderConsume(LoadDataCallBack loadDataCallBack, String identCode) {
        // Consume identifies the order by the code alone and sends no account id.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(String.class),loadDataCallBack);
        request.getParams().put("mobileno",Utils.getInstance().getTelephone()+"");
        request.getParams().put("companycode",Utils.getInstance().getCompanyCode());
        request.getParams().put("code",identCode);
        request.doLoad("api/order/consume");
    }

    @Override
    public void orderStartWeChat(LoadDataCallBack loadDataCallBack, String orderCode) {

    }

    @Override
    public void getOrderList(LoadDataCallBack loadDataCallBack, int type, int status, int currentPage, int pageNum) {
        // One request object serves both list kinds. If type matches neither case below, doLoad is
        // never called and the callback is never invoked.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(BusinessOrderPageBean.class),loadDataCallBack);

        // type 1: company orders, type 2: the account's own orders; status CODE_ORDER_STATUS_ALL means no status filter
        switch (type){
            // The company list also sends company code and mobile, which the account list leaves
            // out.
            case ConstantConfig.CODE_ORDER_COMPANY:
                request.getParams().put("companycode",Utils.getInstance().getCompanyCode());
                request.getParams().put("mobileno",Utils.getInstance().getTelephone()+"");
                request.getParams().put("accountid",Utils.getInstance().getOperator()+"");
                request.getParams().put("currentpage",currentPage+"");
                request.getParams().put("pagenum",pageNum+"");
                // Leaving out status when it equals CODE_ORDER_STATUS_ALL is what asks for every
                // status.
                if (status!= ConstantConfig.CODE_ORDER_STATUS_ALL) {
                    request.getParams().put("status", status + "");
                }
                request.doLoad("api/order/company");
                break;
            // The account's own list sends only account id and paging, plus status when a filter
            // is chosen.
            case ConstantConfig.CODE_ORDER_ACC:
                request.getParams().put("accountid",Utils.getInstance().getOperator()+"");
                request.getParams().put("currentpage",currentPage+"");
                request.getParams().put("pagenum",pageNum+"");
                if (status != ConstantConfig.CODE_ORDER_STATUS_ALL)
                    request.getParams().put("status",status+"");
                request.doLoad("api/order/acc");
                break;
        }
    }

    @Override
    public void getOrderDetail(LoadDataCallBack loadDataCallBack, String orderCode) {
        // The detail response is parsed into a BusinessOrderDetailEntity.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(BusinessOrderDetailEntity.class),loadDataCallBack);
        request.getParams().put("companycode",Utils.getInstance().getCompanyCode()+"");
        request.getParams().put("mobileno",Utils.getInstance().getTelephone()+"");
        request.getParams().put("accountid",Utils.getInstance().getOperator()+"");
        request.getParams().put("ordercd",orderCode);
        request.doLoad("api/order/detail");
    }

    @Override
    public void getMonthMoney(LoadDataCallBack loadDataCallBack) {
        // ArrayListGsonParser returns a list of OrderMonthAccountEnity to the callback, not a
        // single object.
        BaseNetRequest request = new BaseNetRequest(new ArrayListGsonParser(OrderMonthAccountEnity.class),loadDataCallBack);
        request.getParams().put("companycode",Utils.getInstance().getCompanyCode()+"");
        request.getParams().put("mobileno",Utils.getInstance().getTelephone()+"");
        request.getParams().put("accountid",Utils.getInstance().getOperator()+"");
        // The method-style name is passed to doLoad as it stands, just like the path-style
        // endpoints.
        request.doLoad("m.order.monthmoney");
    }

    @Override
    public void getMerOrderDetail(LoadDataCallBack loadDataCallBack, String orderCode) {
        // Same fields and parser as getOrderDetail, but the request goes to the merdetail
        // endpoint.
        BaseNetRequest request = new BaseNetRequest(new ObjectGsonParser(BusinessOrderDetailEntity.class),loadDataCallBack);
        request.getParams().put("companycode",Utils.getInstance().getCompanyCode()+"");
        request.getParams().put("mobileno",Utils.getInstance().getTelephone()+"");
        request.getParams().put("accountid",Utils.getInstance().getOperator()+"");
        request.getParams().put("ordercd",orderCode);
        request.doLoad("api/order/merdetail");
    }
}
