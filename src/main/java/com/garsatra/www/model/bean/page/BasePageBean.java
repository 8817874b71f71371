/*
 * Carries one page of results: page counters as ints and the content, of type T, in contexts.
 */
package com.garsatra.www.model.bean.page;

/**
 * Every int field is 0 until set, and no field is checked against another, so currntPage and
 * totalPage stay whatever the caller stores.
 */
public class BasePageBean<T> implements java.io.Serializable {

    private int currntPage;
    private int showPage;
    private int totalNumber;
    private int totalPage;
    /**
     * Subclasses fix T; Java serialization of a page succeeds only if the object stored here is
     * itself serializable.
     */
    private T contexts;

    public int getCurrntPage() {
        return currntPage;
    }

    public void setCurrntPage(int currntPage) {
        this.currntPage = currntPage;
    }

    public int getShowPage() {
        return showPage;
    }

    public void setShowPage(int showPage) {
        this.showPage = showPage;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public T getContexts() {
        return contexts;
    }

    public void setContexts(T contexts) {
        this.contexts = contexts;
    }

    @Override
    public String toString() {
        return "BasePageBean{" +
                "currntPage=" + currntPage +
                ", showPage=" + showPage +
                ", totalNumber=" + totalNumber +
                ", totalPage=" + totalPage +
                ", contexts=" + contexts +
                '}';
    }
}
