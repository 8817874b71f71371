/*
 * A BaseActivity that only inflates R.layout.activity_business_order; backData ignores its input,
 * and initPresent returns null instead of a presenter.
 */
package com.garsatra.www.view.activity;

import com.garsatra.www.R;
import com.garsatra.www.presenter.CompanyInfoPresenter;
import com.garsatra.www.view.base.BaseActivity;

public class PersionalInfoActivity extends BaseActivity <CompanyInfoPresenter>{
    @Override
    public int initContentView() {
        return R.layout.activity_business_order;
    }

    @Override
    public void backData(Object data, String tag) {

    }

    @Override
    protected CompanyInfoPresenter initPresent() {
        return null;
    }
}
