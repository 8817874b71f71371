/*
 * Carries one page of questionnaire rows and a page count. Each ListBean row has a questcode, a
 * name, a creation time and three status texts.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/** One page of questionnaires pushed to the account (api/quest/queryquestpush). */
public class QuestionnaireListBean {
    private List<ListBean> list;
    /**
     * pages reads 0 when it is absent.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String questcode;
        private String name;
        private String createtime;
        /**
         * isJoin, isread and substatus are independent Strings, and nothing here ties one to
         * another.
         */
        private String isJoin;
        private String isread;
        private String substatus;

        public String getQuestcode() {
            return questcode;
        }

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public String getIsread() {
            return isread;
        }

        public String getSubstatus() {
            return substatus;
        }
    }
}
