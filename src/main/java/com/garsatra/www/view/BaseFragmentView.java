package com.garsatra.www.view;

/**
 * @Description:  公共富于frgament 的代理
 */

public interface BaseFragmentView extends BaseView {


}
