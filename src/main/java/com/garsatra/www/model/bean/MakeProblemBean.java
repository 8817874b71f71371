/*
 * Models a questionnaire as header fields plus an ordered list of questions, each holding its own
 * list of answer options. Apart from getters and setters, the only behavior is toString, which
 * nests: the questionnaire's text includes problemsList, and each element prints its own option
 * list. The option type also carries per-option state: a result string and an isChecked flag that
 * starts false.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as do ProblemsListBean and ProblemsItemListBean.
 */
public class MakeProblemBean implements Serializable{
    private String questCode;
    private String name;
    private String discript;
    private String status;
    /**
     * Null until setProblemsList runs, and toString then prints problemsList=null instead of
     * failing.
     */
    private List<ProblemsListBean> problemsList;

    @Override
    public String toString() {
        // For a standard java.util list, problemsList prints in square brackets using each
        // element's own toString, so one call renders the whole questionnaire tree.
        return "MakeProblemBean{" +
                "questCode='" + questCode + '\'' +
                ", name='" + name + '\'' +
                ", discript='" + discript + '\'' +
                ", status='" + status + '\'' +
                ", problemsList=" + problemsList +
                '}';
    }

    public String getQuestCode() {
        return questCode;
    }

    public void setQuestCode(String questCode) {
        this.questCode = questCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscript() {
        return discript;
    }

    public void setDiscript(String discript) {
        this.discript = discript;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProblemsListBean> getProblemsList() {
        return problemsList;
    }

    public void setProblemsList(List<ProblemsListBean> problemsList) {
        this.problemsList = problemsList;
    }

    public static class ProblemsListBean implements Serializable {
        /**
         * The numeric fields are ints and default to 0 when never set, so a 0 can't be told apart
         * from a missing value.
         */
        private int problemsId;
        private int questionnaireId;
        private int problemstype;
        private String title;
        /**
         * An int rather than a boolean, so callers decide which values mean required; nothing here
         * checks its range.
         */
        private int isrequired;
        private int sort;
        public List<ProblemsItemListBean> problemsItemList;

        @Override
        public String toString() {
            // Includes the nested problemsItemList, so each question's text carries all of its
            // options.
            return "ProblemsListBean{" +
                    "questionnaireId=" + questionnaireId +
                    ", problemstype=" + problemstype +
                    ", title='" + title + '\'' +
                    ", isrequired=" + isrequired +
                    ", sort=" + sort +
                    ", problemsItemList=" + problemsItemList +
                    '}';
        }

        public int getProblemsId() {
            return problemsId;
        }

        public void setProblemsId(int problemsId) {
            this.problemsId = problemsId;
        }

        public int getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(int questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public int getProblemstype() {
            return problemstype;
        }

        public void setProblemstype(int problemstype) {
            this.problemstype = problemstype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsrequired() {
            return isrequired;
        }

        public void setIsrequired(int isrequired) {
            this.isrequired = isrequired;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<ProblemsItemListBean> getProblemsItemList() {
            return problemsItemList;
        }

        public void setProblemsItemList(List<ProblemsItemListBean> problemsItemList) {
            this.problemsItemList = problemsItemList;
        }

        /**
         * One answer option. subjectItem and sort describe it, while result and isChecked hold
         * extra per-option state that callers set.
         */
        public static class ProblemsItemListBean implements Serializable {
            private String subjectItem;
            private int sort;

            public String result;

            @Override
            public String toString() {
                return "ProblemsItemListBean{" +
                        "subjectItem='" + subjectItem + '\'' +
                        ", sort=" + sort +
                        ", result='" + result + '\'' +
                        ", isChecked=" + isChecked +
                        '}';
            }

            public String getSubjectItem() {
                return subjectItem;
            }

            public void setSubjectItem(String subjectItem) {
                this.subjectItem = subjectItem;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            /**
             * Starts false for every new option and is changed through setChecked or direct
             * package access. toString reports it as isChecked=.
             */
            boolean isChecked=false;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            private int problemsitemId;

            public int getProblemsitemId() {
                return problemsitemId;
            }

            public void setProblemsitemId(int problemsitemId) {
                this.problemsitemId = problemsitemId;
            }

            /**
             * Package-private and defaulting to 0, separate from problemsitemId. The two ids are
             * set independently, and nothing keeps them equal.
             */
            int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


        }
    }
}
