/*
 * Carries one problemsId with a list of AnswerListBean entries, each holding an item id and a
 * result as text, plus a toString on both classes for printing.
 */
package com.garsatra.www.model.bean;

import java.util.List;

public class CreateAnswerBran {

    /**
     * An int, so it reads 0 until setProblemsId is called, and toString then prints problemsId=0.
     */
    private int problemsId;
    private List<AnswerListBean> answerList;

    @Override
    public String toString() {
        // With problemsId 5 and no list set, this returns CreateAnswerBran{problemsId=5,
        // answerList=null}.
        return "CreateAnswerBran{" +
                "problemsId=" + problemsId +
                ", answerList=" + answerList +
                '}';
    }

    public int getProblemsId() {
        return problemsId;
    }

    public void setProblemsId(int problemsId) {
        this.problemsId = problemsId;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public static class AnswerListBean {

        /**
         * Kept as a String while problemsId above is an int, so matching the two needs a
         * conversion.
         */
        private String problemsIdItemId;
        private String result;

        @Override
        public String toString() {
            return "AnswerListBean{" +
                    "problemsIdItemId='" + problemsIdItemId + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }

        public String getProblemsIdItemId() {
            return problemsIdItemId;
        }

        public void setProblemsIdItemId(String problemsIdItemId) {
            this.problemsIdItemId = problemsIdItemId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
