/*
 * Creates an order through PersonalInformationModel rather than OkGo. For the m.order.create
 * method it hands the raw parameters and method to the model. On success it parses the returned
 * JSON string into a GenerateOrderBean with Gson and passes it to the view. Other methods do
 * nothing.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.PersonalInformationModel;
import com.garsatra.www.model.bean.GenerateOrderBean;
import com.garsatra.www.view.BaseView;
import com.google.gson.Gson;

public class MonthlyStatementPresenter extends BasePresenter {
    private final BaseView baseView;
    PersonalInformationModel personalInformationModel;

    public MonthlyStatementPresenter(BaseView baseView) {
        this.baseView = baseView;
        personalInformationModel = new PersonalInformationModel();
    }

    @Override
    public void initData(Object o, String method) {
        if ("m.order.create".equals(method)) {
            Log.d("devlog", "success1");
            personalInformationModel.getData(new CallBack() {
                @Override
                public void onFail(Object o) {
                    // Failure is reported as null data under the same method tag, so the view must
                    // handle a null bean.
                    baseView.backData(null, method);
                }

                @Override
                public void onSuccess(Object o) {
                    Log.d("devlog", "success1 " + o);
                    // The success value must be a JSON String; any other type fails this cast.
                    GenerateOrderBean generateOrderBean = new Gson().fromJson((String) o, GenerateOrderBean.class);
                    baseView.backData(generateOrderBean, method);
                }
            }, o, method);

        }
    }
}
