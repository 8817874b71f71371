/*
 * Screen that only supplies the activity_new_folder layout to the base activity; it has no
 * presenter, does no setup and ignores backData.
 */
package com.garsatra.www.view.activity;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;

public class NewFolderActivity extends SecondBaseActivity {
    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    public int getView() {
        return R.layout.activity_new_folder;
    }

    @Override
    protected void initdata() {

    }

    @Override
    public void backData(Object data, String url) {

    }
}
