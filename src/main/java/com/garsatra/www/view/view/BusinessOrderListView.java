package com.garsatra.www.view.view;

import com.garsatra.www.model.bean.page.BusinessOrderPageBean;
import com.garsatra.www.view.BaseFragmentView;

/** One order-status tab: a loaded page or a failure. */
public interface BusinessOrderListView extends BaseFragmentView {
    void bindRecycleView(BusinessOrderPageBean pageBean);

    void loadFail();
}
