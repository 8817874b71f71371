/*
 * Holds eight int counters and a month list of MonthBean day and code pairs for one statistics
 * view.
 */
package com.garsatra.www.model.bean;

import java.util.List;

public class MyStatisticalFragmentBean {
    /**
     * Every counter is an int, so an absent value reads as 0, the same as a real zero.
     */
    private int outAtt;
    private int leave;
    private int tardy;
    private int early;
    private int lackblock;
    private int absenteeism;
    private int outwork;
    private int goout;
    private List<MonthBean> month;

    public int getOutAtt() {
        return outAtt;
    }

    public int getLeave() {
        return leave;
    }

    public int getTardy() {
        return tardy;
    }

    public int getEarly() {
        return early;
    }

    public int getLackblock() {
        return lackblock;
    }

    public int getAbsenteeism() {
        return absenteeism;
    }

    public int getOutwork() {
        return outwork;
    }

    public int getGoout() {
        return goout;
    }

    public List<MonthBean> getMonth() {
        return month;
    }

    /**
     * Each MonthBean pairs a day String with a code String. No lookup from day to code is built
     * here, so finding a given day means scanning the list.
     */
    public static class MonthBean {
        private String day;
        private String code;

        public String getDay() {
            return day;
        }

        public String getCode() {
            return code;
        }
    }
}
