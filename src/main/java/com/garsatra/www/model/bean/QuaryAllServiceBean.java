package com.garsatra.www.model.bean;

/** A service category of the providers (api/function/typelist). */
public class QuaryAllServiceBean {
    private String categoryname;

    public String getCategoryname() {
        return categoryname;
    }
}
