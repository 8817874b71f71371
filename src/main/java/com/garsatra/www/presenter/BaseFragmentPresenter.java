package com.garsatra.www.presenter;

/**
 * fragment页面基类Presenter，可以在此加入自己的公共方法，子类可继承后使用。
 */
public class BaseFragmentPresenter extends BasePresenter{

}
