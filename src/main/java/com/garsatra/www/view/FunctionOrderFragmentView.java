/*
 * Fragment view callback that binds one FunctionOrderBean page to a list.
 */
package com.garsatra.www.view;

import com.garsatra.www.model.bean.FunctionOrderBean;

public interface FunctionOrderFragmentView extends BaseFragmentView{

    void bindFunctionOrderRecycleView(FunctionOrderBean mPageBean);


}
