/*
 * Carries three text values, mynum, anbao and wuguan, as plain mutable fields; each stays null
 * until its setter runs, and nothing checks or converts them.
 */
package com.garsatra.www.model.bean;

public class ReleaseNumBean {
    private String mynum;
    private String anbao;
    private String wuguan;

    public String getWuguan() {
        return wuguan;
    }

    public void setWuguan(String wuguan) {
        this.wuguan = wuguan;
    }

    public String getMynum() {
        return mynum;
    }

    public void setMynum(String mynum) {
        this.mynum = mynum;
    }

    public String getAnbao() {
        return anbao;
    }

    public void setAnbao(String anbao) {
        this.anbao = anbao;
    }
}
