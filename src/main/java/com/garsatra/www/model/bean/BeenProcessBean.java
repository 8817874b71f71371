/*
 * A page of rows shaped exactly like IStart1Bean.ContextsBean, which this row class extends
 * without adding anything.
 */
package com.garsatra.www.model.bean;

import com.garsatra.www.model.bean.page.BasePageBean;

import java.util.List;

public class BeenProcessBean extends BasePageBean<List<BeenProcessBean.ContextsBean>> {

    public static class ContextsBean extends IStart1Bean.ContextsBean {
    }
}
