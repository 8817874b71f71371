/*
 * Groups a title with a list of EmployeApplyEntity records so a caller can handle one titled
 * section as a unit; the constructor stores the list reference as given, so later changes to that
 * list show through getEmployeApplyEntities.
 */
package com.garsatra.www.model.bean.adapter;

import com.garsatra.www.model.bean.response.EmployeApplyEntity;

import java.util.List;

public class ApproveManagerModuleEnity {
    private String title;
    private List<EmployeApplyEntity> employeApplyEntities;

    public ApproveManagerModuleEnity(String title, List<EmployeApplyEntity> employeApplyEntities)
    {
        this.title = title;
        this.employeApplyEntities = employeApplyEntities;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EmployeApplyEntity> getEmployeApplyEntities() {
        return employeApplyEntities;
    }

    public void setEmployeApplyEntities(List<EmployeApplyEntity> employeApplyEntities) {
        this.employeApplyEntities = employeApplyEntities;
    }
}
