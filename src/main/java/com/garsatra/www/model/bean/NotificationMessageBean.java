/*
 * Carries one page of notification rows plus a page count. Each ListBean has an int id, a message
 * code, name, content, time, sender, read flag and jump parameter.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/**
 * One page of notifications.
 */
public class NotificationMessageBean {
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * id is an int and messagecode is a String; the two identifiers are kept separately, and
         * nothing here requires them to match.
         */
        private int id;
        private String messagecode;
        private String messagename;
        private String messagecontent;
        private String createtime;
        private String sender;
        /**
         * isread is text rather than a boolean.
         */
        private String isread;
        /**
         * jumpparameter is held as given; any parsing of it into a target happens outside this
         * class.
         */
        private String jumpparameter;

        public int getId() {
            return id;
        }

        public String getMessagecode() {
            return messagecode;
        }

        public String getMessagename() {
            return messagename;
        }

        public String getMessagecontent() {
            return messagecontent;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSender() {
            return sender;
        }

        public String getIsread() {
            return isread;
        }

        public String getJumpparameter() {
            return jumpparameter;
        }
    }
}
