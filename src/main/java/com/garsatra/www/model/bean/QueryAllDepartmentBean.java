package com.garsatra.www.model.bean;

/**
 * A department as listed by api/department/queryAllDepartment.
 */
public class QueryAllDepartmentBean {
    private String depid;
    private String depname;

    public String getDepid() {
        return depid;
    }

    public String getDepname() {
        return depname;
    }
}
