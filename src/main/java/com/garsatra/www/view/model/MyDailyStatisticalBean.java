/*
 * Groups people under one statistics category. type names the section and dataList holds its
 * members as uid and name pairs; both are set at construction and have no setters.
 */
package com.garsatra.www.view.model;

import java.util.List;

/** One section of the day statistics: its category and the people in it. */
public class MyDailyStatisticalBean {
    private String type;
    private List<Data> dataList;

    public MyDailyStatisticalBean(String type, List<Data> dataList) {
        this.type = type;
        this.dataList = dataList;
    }

    public String getType() {
        return type;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Declared static, so entries can be created without an outer MyDailyStatisticalBean instance.
     */
    public static class Data {
        private String uid;
        private String uname;

        public Data(String uid, String uname) {
            this.uid = uid;
            this.uname = uname;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }
    }
}
