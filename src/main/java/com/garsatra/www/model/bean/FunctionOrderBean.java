/*
 * Reuses BasePageBean with a list of ContextsBean as its content type, so the paging fields come
 * from the base class and only the row shape is declared here.
 */
package com.garsatra.www.model.bean;

import com.garsatra.www.model.bean.page.BasePageBean;

import java.util.List;

/** A page of service requests sent to the provider (api/company/funlist). */
public class FunctionOrderBean extends BasePageBean<List<FunctionOrderBean.ContextsBean>> {

    public static class ContextsBean {
        private String id;
        private String companyName;
        private String categoryname;
        private String createtime;
        /**
         * status stays raw text; any mapping to a label happens outside this class.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus() {
            return status;
        }
    }
}
