package com.garsatra.www.model.bean;

/** Pending repair reports; only the row shape is read (same fields as RePortHistoryBean.ListBean). */
public class ReportPendBean {
    public static class DateBean {
        public static class ListBean extends RePortHistoryBean.ListBean {
        }
    }
}
