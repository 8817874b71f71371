/*
 * Holds one list-row description: left and right icon resource ints, a title, a numeric id, and a
 * module code and name. The only constructor takes all six values, so Java supplies no no-argument
 * constructor and new NormalColumnBean() does not compile.
 */
package com.garsatra.www.model.bean;

public class NormalColumnBean {
    /**
     * An int that is stored and returned unchanged. A 0 is kept as given, with no check that it
     * names a real resource.
     */
    private int leftIconResource;
    private String title;
    private int rightIconResource;
    private int id;
    private String moduleCode;
    private String moduleName;

    public NormalColumnBean(int leftIconResource, String title, int rightIconResource, int id, String moduleCode, String moduleName) {
        this.leftIconResource = leftIconResource;
        this.title = title;
        this.rightIconResource = rightIconResource;
        this.id = id;
        this.moduleCode = moduleCode;
        this.moduleName = moduleName;
    }

    public int getLeftIconResource() {
        return leftIconResource;
    }

    public void setLeftIconResource(int leftIconResource) {
        this.leftIconResource = leftIconResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRightIconResource() {
        return rightIconResource;
    }

    public void setRightIconResource(int rightIconResource) {
        this.rightIconResource = rightIconResource;
    }

    /**
     * id is independent of moduleCode, so changing one leaves the other as it was.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
