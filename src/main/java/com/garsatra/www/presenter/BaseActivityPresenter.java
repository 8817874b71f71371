package com.garsatra.www.presenter;

import com.garsatra.www.view.base.BaseActivity;

/**
 * 基类presenter，可以在此加入自己的公共方法，子类可继承后使用。
 */
public class BaseActivityPresenter<T extends BaseActivity> extends BasePresenter {

    /**
     * 所属页面
     */
    protected T activity;


}
