package com.garsatra.www.view.model;

import com.garsatra.www.model.bean.page.BasePageBean;

import java.util.List;

/** One page of community posts. */
public class CommunityPageBean extends BasePageBean<List<CommunityBean>> {
}
