/*
 * Read-only row value built in one constructor call. The four texts are only positional, so
 * whoever builds and whoever reads a row must agree on what data1 to data4 mean.
 */
package com.garsatra.www.view.model;

/** A service provider row: logo and four texts. */
public class FunctionBean {
    private String icon;
    private String data1;
    private String data2;
    private String data3;
    private String data4;

    public FunctionBean(String icon, String data1, String data2, String data3, String data4) {
        this.icon = icon;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
    }

    public String getIcon() {
        return icon;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getData3() {
        return data3;
    }

    public String getData4() {
        return data4;
    }
}
