/*
 * Department entry with its member list. Both the bean and its member class are Serializable, so a
 * whole department can be serialized together with its members.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One department of the company directory (api/account/queryAllByCode) with its members.
 */
public class AddressBookBean implements Serializable {
    private String dname;
    private String dip;
    private List<AlistBean> alist;

    public String getDname() {
        return dname;
    }

    /**
     * The department name is the only field of the outer bean that has a setter.
     */
    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDip() {
        return dip;
    }

    public List<AlistBean> getAlist() {
        return alist;
    }

    public static class AlistBean implements Serializable {
        private String accid;
        private String username;
        private String occupationname;
        private String headimg;
        /**
         * choosed is the only member field with a setter, and it starts false because nothing in
         * this class sets it.
         */
        private boolean choosed;

        public String getAccid() {
            return accid;
        }

        public String getUsername() {
            return username;
        }

        public String getOccupationname() {
            return occupationname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
