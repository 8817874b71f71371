/*
 * Holds one provider's service introduction: an id, a category name and detail, and free text. All
 * are read-only Strings that stay null if never filled.
 */
package com.garsatra.www.model.bean;

/** The provider's service introduction (api/company/funinfo). */
public class FunctionGoodsManageBean {
    private String id;
    private String servcategoryname;
    private String servcategorydetail;
    private String introduction;

    public String getId() {
        return id;
    }

    public String getServcategoryname() {
        return servcategoryname;
    }

    public String getServcategorydetail() {
        return servcategorydetail;
    }

    public String getIntroduction() {
        return introduction;
    }
}
