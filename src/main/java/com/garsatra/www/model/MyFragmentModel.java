/*
 * Implements BaseFragmenterModel with a getData whose body is empty, so it sends nothing and calls
 * no callback.
 */
package com.garsatra.www.model;

import com.garsatra.www.presenter.CallBack;

public class MyFragmentModel implements BaseFragmenterModel {
    @Override
    public void getData(CallBack callBack, Object object, String method) {

    }

}
