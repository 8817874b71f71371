/*
 * Adds to BaseView one callback that receives a list of unspecified element type to display.
 */
package com.garsatra.www.view;

import java.util.List;

public interface CommonlView  extends BaseView{

    void bindRecycleView(List<?> mDatas);
}
