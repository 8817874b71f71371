/*
 * Holds a reply code, a message and a nested DataBean with the new id. message has no getter, so
 * only code and data.id can be read.
 */
package com.garsatra.www.model.bean;

public class UploadImageResultBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
