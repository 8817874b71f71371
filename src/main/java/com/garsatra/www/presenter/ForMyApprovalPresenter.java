/*
 * Holds a view and a new address-book model; initData accepts parameters and a method name but
 * sends no request and never calls the view.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.model.AddressBookModel;
import com.garsatra.www.view.BaseView;

public class ForMyApprovalPresenter extends BasePresenter {

    private final BaseView baseView;
    AddressBookModel addressBookModel;

    public ForMyApprovalPresenter(BaseView baseView) {
        this.baseView = baseView;
        addressBookModel = new AddressBookModel();
    }

    @Override
    public void initData(Object o, final String method) {
    }
}
