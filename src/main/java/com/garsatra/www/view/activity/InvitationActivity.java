/*
 * Shows the invitation layout. initPresent creates no presenter and backData ignores every result,
 * so the screen only displays its layout.
 */
package com.garsatra.www.view.activity;

import com.garsatra.www.R;
import com.garsatra.www.presenter.CompanyInfoPresenter;
import com.garsatra.www.view.base.BaseActivity;

public class InvitationActivity extends BaseActivity<CompanyInfoPresenter> {



    @Override
    protected CompanyInfoPresenter initPresent() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_invitation;
    }

    @Override
    public void backData(Object o, String type) {

    }
}
