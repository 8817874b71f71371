/*
 * An activity that only gives the rename-folder layout to its base class; it creates no presenter,
 * loads nothing and ignores any data passed to backData.
 */
package com.garsatra.www.view.activity;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.base.SecondBaseActivity;

/**
 * 重命名文件夹
 */
public class RenameFolderActivity extends SecondBaseActivity {
    @Override
    public int getView() {
        return R.layout.activity_rename_folder;

    }
    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    protected void initdata() {

    }

    @Override
    public void backData(Object data, String tag) {

    }
}
