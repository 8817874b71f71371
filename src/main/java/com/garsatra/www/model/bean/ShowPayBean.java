package com.garsatra.www.model.bean;

/** A pay method offered by the menu (module code). */
public class ShowPayBean {
    private boolean isShow;
    private String moduleCode;

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
