package com.garsatra.www.model.bean;

import com.garsatra.www.model.bean.page.BasePageBean;

import java.util.List;

public class PendingApprovalBean extends BasePageBean<List<PendingApprovalBean.ContextsBean>> {

    public static class ContextsBean {
        private int id;
        private String username;
        private String subject;
        private String createtime;
        private int approvestate;
        private int approvetype;
        private int isshow;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getSubject() {
            return subject;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getApprovestate() {
            return approvestate;
        }

        public int getApprovetype() {
            return approvetype;
        }

        public int getIsshow() {
            return isshow;
        }
    }
}
