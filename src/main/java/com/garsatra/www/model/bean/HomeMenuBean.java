/*
 * Describes one menu entry that can contain child entries of the same type, forming a tree through
 * childMenu. Its natural order compares the numeric value of the sort string, so Collections.sort
 * on a list of these orders entries by ascending sort. Nothing here sorts or filters childMenu;
 * the show and isnative flags are only stored.
 */
package com.garsatra.www.model.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:首页菜单，按 sort 排序
 */
public class HomeMenuBean implements Serializable, Comparable<HomeMenuBean> {

    private String moduleCode;
    private String moduleName;
    private String menuicon;//菜单图标的base64 字符串
    private String isnative;//否原生功能
    private String jumpurl;//跳转URL
    private String sort;//排序值
    private String show;//否显示 0显示,1不显示默认为0
    /**
     * Plain int with no meaning enforced here; toString leaves it out.
     */
    private int redpiont;
    /**
     * Nested menus of the same type; may be null, and toString prints them recursively.
     */
    private List<HomeMenuBean> childMenu;

    public String getModuleCode() {
        return moduleCode;
    }

    public int getRedpiont() {
        return redpiont;
    }

    public void setRedpiont(int redpiont) {
        this.redpiont = redpiont;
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

    public String getMenuicon() {
        return menuicon;
    }

    public void setMenuicon(String menuicon) {
        this.menuicon = menuicon;
    }

    public String getIsnative() {
        return isnative;
    }

    public void setIsnative(String isnative) {
        this.isnative = isnative;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public List<HomeMenuBean> getChildMenu() {
        return childMenu;
    }

    public void setChildMenu(List<HomeMenuBean> childMenu) {
        this.childMenu = childMenu;
    }

    @Override
    public String toString() {
        return "HomeMenuBean{" +
                "moduleCode='" + moduleCode + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", menuicon='" + menuicon + '\'' +
                ", isnative='" + isnative + '\'' +
                ", jumpurl='" + jumpurl + '\'' +
                ", sort='" + sort + '\'' +
                ", show='" + show + '\'' +
                ", childMenu=" + childMenu +
                '}';
    }

    @Override
    public int compareTo(@NonNull HomeMenuBean another) {
        // Parses both sort strings as ints, so a null or non-numeric sort throws
        // NumberFormatException. Example: sort 3 against 10 gives 3 - 10 = -7, so 3 comes first,
        // unlike string order where 10 precedes 3.
        return Integer.parseInt(this.getSort()) - Integer.parseInt(another.getSort());
    }
}
