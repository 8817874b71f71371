/*
 * Holds a head count plus ten lists, each a separate group of AbsenteeismBean entries that carry a
 * uid and a uname. All ten lists share the one nested type, so the same person can appear in
 * several groups. Nothing here keeps the groups disjoint or consistent with peoplenum. Getters
 * return the stored lists as they are, null until set.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

public class DailyStatisticalFragmentBean implements Serializable {
    /**
     * An int, so it reads 0 when never set. It is independent of the list sizes, which a caller
     * must count itself.
     */
    private int peoplenum;

    public int getPeoplenum() {
        return peoplenum;
    }

    public void setPeoplenum(int peoplenum) {
        this.peoplenum = peoplenum;
    }

    /**
     * All ten groups use AbsenteeismBean whatever their name, so one entry type serves every
     * category.
     */
    private List<AbsenteeismBean> outAtt;
    private List<AbsenteeismBean> tardy;
    private List<AbsenteeismBean> early;
    private List<AbsenteeismBean> lackblock;
    private List<AbsenteeismBean> absenteeism;
    private List<AbsenteeismBean> outwork;
    private List<AbsenteeismBean> leave;
    private List<AbsenteeismBean> goout;
    private List<AbsenteeismBean> evection;
    private List<AbsenteeismBean> other;

    /**
     * Returns the stored reference, so adding to it changes this bean; the same holds for every
     * list getter below.
     */
    public List<AbsenteeismBean> getOutAtt() {
        return outAtt;
    }

    public void setOutAtt(List<AbsenteeismBean> outAtt) {
        this.outAtt = outAtt;
    }

    public List<AbsenteeismBean> getTardy() {
        return tardy;
    }

    public void setTardy(List<AbsenteeismBean> tardy) {
        this.tardy = tardy;
    }

    public List<AbsenteeismBean> getEarly() {
        return early;
    }

    public void setEarly(List<AbsenteeismBean> early) {
        this.early = early;
    }

    public List<AbsenteeismBean> getLackblock() {
        return lackblock;
    }

    public void setLackblock(List<AbsenteeismBean> lackblock) {
        this.lackblock = lackblock;
    }

    public List<AbsenteeismBean> getAbsenteeism() {
        return absenteeism;
    }

    public void setAbsenteeism(List<AbsenteeismBean> absenteeism) {
        this.absenteeism = absenteeism;
    }

    public List<AbsenteeismBean> getOutwork() {
        return outwork;
    }

    public void setOutwork(List<AbsenteeismBean> outwork) {
        this.outwork = outwork;
    }

    public List<AbsenteeismBean> getLeave() {
        return leave;
    }

    public void setLeave(List<AbsenteeismBean> leave) {
        this.leave = leave;
    }

    public List<AbsenteeismBean> getGoout() {
        return goout;
    }

    public void setGoout(List<AbsenteeismBean> goout) {
        this.goout = goout;
    }

    public List<AbsenteeismBean> getEvection() {
        return evection;
    }

    public void setEvection(List<AbsenteeismBean> evection) {
        this.evection = evection;
    }

    public List<AbsenteeismBean> getOther() {
        return other;
    }

    public void setOther(List<AbsenteeismBean> other) {
        this.other = other;
    }

    /**
     * Carries only a uid and a uname. The class declares no equals or hashCode, so two entries
     * with the same uid stay distinct in a HashSet and in List.contains.
     */
    public static class AbsenteeismBean {

        private String uid;
        private String uname;

        @Override
        public String toString() {
            // With uid "u1" and no name set, this returns AbsenteeismBean{uid='u1', uname='null'}.
            return "AbsenteeismBean{" +
                    "uid='" + uid + '\'' +
                    ", uname='" + uname + '\'' +
                    '}';
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

    }
}
