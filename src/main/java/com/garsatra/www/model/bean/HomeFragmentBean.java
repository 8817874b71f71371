/*
 * Wraps a response as a status, a message and a nested DateBean holding a banner string plus two
 * lists of entries. FunctionListBean and IntelligentListBean are nested inside DateBean. Each
 * level overrides toString, so printing the outer bean prints the whole tree, lists included,
 * through List.toString. Fields are only stored and returned; no method reads across levels.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeFragmentBean implements Serializable {
    /**
     * Fixed stream version; altering it makes earlier serialized forms unreadable, raising
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7833363437855747646L;

    @Override
    public String toString() {
        // Reads fields declared further down, which Java allows in methods regardless of order.
        // With nothing set it gives HomeFragmentBean{date=null, status='null', msg='null'}.
        return "HomeFragmentBean{" +
                "date=" + date +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    private DateBean date;
    /**
     * Text, not a number; any success check must compare strings.
     */
    private String status;
    private String msg;

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DateBean {

        /**
         * A single string, not a list; no format is checked.
         */
        private String banner;
        /**
         * Held by reference as set and may stay null; toString then prints functionList=null.
         */
        private List<FunctionListBean> functionList;
        private List<IntelligentListBean> intelligentList;

        @Override
        public String toString() {
            return "DateBean{" +
                    "banner='" + banner + '\'' +
                    ", functionList=" + functionList +
                    ", intelligentList=" + intelligentList +
                    '}';
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public List<FunctionListBean> getFunctionList() {
            return functionList;
        }

        public void setFunctionList(List<FunctionListBean> functionList) {
            this.functionList = functionList;
        }

        public List<IntelligentListBean> getIntelligentList() {
            return intelligentList;
        }

        public void setIntelligentList(List<IntelligentListBean> intelligentList) {
            this.intelligentList = intelligentList;
        }

        /**
         * One function entry; servedid is an int, unlike the String id of IntelligentListBean, so
         * the two kinds of id need conversion before being compared.
         */
        public static class FunctionListBean {

            private String appsign;
            private String buildcode;
            /**
             * Primitive, so an unset servedid reads 0, and toString prints it without quotes.
             */
            private int servedid;
            private String servedname;

            @Override
            public String toString() {
                // Example: appsign a, buildcode b, servedid 7, servedname c gives
                // FunctionListBean{appsign='a', buildcode='b', servedid=7, servedname='c'}.
                return "FunctionListBean{" +
                        "appsign='" + appsign + '\'' +
                        ", buildcode='" + buildcode + '\'' +
                        ", servedid=" + servedid +
                        ", servedname='" + servedname + '\'' +
                        '}';
            }

            public String getAppsign() {
                return appsign;
            }

            public void setAppsign(String appsign) {
                this.appsign = appsign;
            }

            public String getBuildcode() {
                return buildcode;
            }

            public void setBuildcode(String buildcode) {
                this.buildcode = buildcode;
            }

            public int getServedid() {
                return servedid;
            }

            public void setServedid(int servedid) {
                this.servedid = servedid;
            }

            public String getServedname() {
                return servedname;
            }

            public void setServedname(String servedname) {
                this.servedname = servedname;
            }
        }

        /**
         * Lighter entry with only an id, a name and appsign; its id is held as text.
         */
        public static class IntelligentListBean {

            private String id;
            private String servedname;
            /**
             * Shares the appsign name with FunctionListBean, but the two classes are separate
             * types with no common parent beyond Object.
             */
            private String appsign;

            @Override
            public String toString() {
                return "IntelligentListBean{" +
                        "id='" + id + '\'' +
                        ", servedname='" + servedname + '\'' +
                        ", appsign='" + appsign + '\'' +
                        '}';
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getServedname() {
                return servedname;
            }

            public void setServedname(String servedname) {
                this.servedname = servedname;
            }

            public String getAppsign() {
                return appsign;
            }

            public void setAppsign(String appsign) {
                this.appsign = appsign;
            }
        }
    }


}
