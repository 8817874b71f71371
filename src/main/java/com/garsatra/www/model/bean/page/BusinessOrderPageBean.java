/*
 * Fixes BasePageBean's content type to a list of BusinessOrderListEntity records and adds a
 * serialization version id.
 */
package com.garsatra.www.model.bean.page;

import com.garsatra.www.model.bean.response.BusinessOrderListEntity;

import java.io.Serializable;
import java.util.List;

public class BusinessOrderPageBean extends BasePageBean<List<BusinessOrderListEntity>> implements Serializable {
    private static final long serialVersionUID = 7833363437855747646L;

}
