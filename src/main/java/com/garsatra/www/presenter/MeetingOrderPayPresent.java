/*
 * Holds a view like the other presenters, but initData does nothing, so calls send no request.
 */
package com.garsatra.www.presenter;

import com.garsatra.www.view.BaseView;

public class MeetingOrderPayPresent extends BasePresenter{
    private final BaseView baseView;

    public MeetingOrderPayPresent(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void initData(Object object, String method) {

    }
}
