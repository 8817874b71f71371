/*
 * Fixes BasePageBean's content type to a list of EmployeApplyEntity records and adds a
 * serialization version id.
 */
package com.garsatra.www.model.bean.page;

import com.garsatra.www.model.bean.response.EmployeApplyEntity;

import java.io.Serializable;
import java.util.List;

public class ApproveManagerPageBean extends BasePageBean<List<EmployeApplyEntity>> implements Serializable {
    private static final long serialVersionUID = 7833363437855747649L;
}
