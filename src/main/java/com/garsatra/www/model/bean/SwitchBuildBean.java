/*
 * Models a response with status and msg strings and a date payload that nests one AccountBean and
 * one CompanyBean, each a flat set of mutable fields with getters and setters. Getters hand back
 * the held objects themselves, so changing a returned AccountBean changes the record in place. No
 * class here implements Serializable, so Java serialization of any of them throws
 * NotSerializableException. Every object reference starts null. On a fresh instance,
 * getDate().getAccount().getId() throws NullPointerException because getDate returns null; the
 * chain reaches the int only after setDate and setAccount have run.
 */
package com.garsatra.www.model.bean;

public class SwitchBuildBean {

    /**
     * Null until setDate runs. The setter stores the given object without copying, so later
     * changes the caller makes to it show here.
     */
    private DateBean date;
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

    /**
     * Static nested, so it holds no reference to a SwitchBuildBean and can be built alone. It
     * shares its simple name with ReportSelectAuthorityBean.DateBean, so a file importing both
     * must qualify one of them.
     */
    public static class DateBean {

        /**
         * The two parts are set independently: account may be filled while company stays null, and
         * nothing links the account's values to the company's.
         */
        private AccountBean account;
        private CompanyBean company;

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        /**
         * Twelve account fields: departmentid and id are int, the other ten are String.
         */
        public static class AccountBean {

            private String certificateno;
            /**
             * departmentid and id default to 0 when not set, so 0 cannot be told apart from a
             * missing value; the String fields default to null instead.
             */
            private int departmentid;
            private String headimg;
            private String occupationname;
            private String departmentname;
            private String mobileno;
            private int id;
            private String username;
            /**
             * level is a String, so any numeric check must parse it first; Integer.parseInt throws
             * NumberFormatException on null or non-digit text.
             */
            private String level;
            private String showname;
            private String sole;
            private String mail;

            /**
             * mail's accessors come first but behave like the rest: a plain get and set with no
             * format check.
             */
            public String getMail() {
                return mail;
            }

            public void setMail(String mail) {
                this.mail = mail;
            }

            public String getCertificateno() {
                return certificateno;
            }

            public void setCertificateno(String certificateno) {
                this.certificateno = certificateno;
            }

            public int getDepartmentid() {
                return departmentid;
            }

            public void setDepartmentid(int departmentid) {
                this.departmentid = departmentid;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getOccupationname() {
                return occupationname;
            }

            public void setOccupationname(String occupationname) {
                this.occupationname = occupationname;
            }

            public String getDepartmentname() {
                return departmentname;
            }

            public void setDepartmentname(String departmentname) {
                this.departmentname = departmentname;
            }

            public String getMobileno() {
                return mobileno;
            }

            public void setMobileno(String mobileno) {
                this.mobileno = mobileno;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getShowname() {
                return showname;
            }

            public void setShowname(String showname) {
                this.showname = showname;
            }

            public String getSole() {
                return sole;
            }

            public void setSole(String sole) {
                this.sole = sole;
            }
        }

        /**
         * Fourteen company fields: only companyid is int, and the other thirteen are String.
         */
        public static class CompanyBean {

            /**
             * companyCode and companyid differ in type as well as case: one is a String defaulting
             * to null, the other an int defaulting to 0. Name-based mapping keeps them apart only
             * by exact spelling.
             */
            private String buildingCode;
            private String companyName;
            private String companyCode;
            private String companyOwner;
            private int companyid;
            private String roomNumber;
            private String companyType;
            private String servedtype;
            /**
             * monthlyClose is a String like the rest, so checks on it compare text and must allow
             * null when it was never set.
             */
            private String monthlyClose;
            private String louceng;
            private String reality;
            private String projectname;
            private String introduce;
            private String buildingName;

            public String getBuildingName() {
                return buildingName;
            }

            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getProjectname() {
                return projectname;
            }

            public void setProjectname(String projectname) {
                this.projectname = projectname;
            }

            public String getReality() {
                return reality;
            }

            public void setReality(String reality) {
                this.reality = reality;
            }

            public String getBuildingCode() {
                return buildingCode;
            }

            public void setBuildingCode(String buildingCode) {
                this.buildingCode = buildingCode;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public String getCompanyOwner() {
                return companyOwner;
            }

            public void setCompanyOwner(String companyOwner) {
                this.companyOwner = companyOwner;
            }

            /**
             * Returns 0 for a company never given an id, since int fields cannot be null.
             */
            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public void setRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
            }

            public String getCompanyType() {
                return companyType;
            }

            public void setCompanyType(String companyType) {
                this.companyType = companyType;
            }

            public String getServedtype() {
                return servedtype;
            }

            public void setServedtype(String servedtype) {
                this.servedtype = servedtype;
            }

            public String getMonthlyClose() {
                return monthlyClose;
            }

            public void setMonthlyClose(String monthlyClose) {
                this.monthlyClose = monthlyClose;
            }

            public String getLouceng() {
                return louceng;
            }

            public void setLouceng(String louceng) {
                this.louceng = louceng;
            }
        }
    }
}
