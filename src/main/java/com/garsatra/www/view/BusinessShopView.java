/*
 * Fragment view callback that receives network results as a map keyed by String.
 */
package com.garsatra.www.view;

import java.util.HashMap;

public interface BusinessShopView extends BaseFragmentView{
    void bindNetDataView(HashMap<String,Object>map);

}
