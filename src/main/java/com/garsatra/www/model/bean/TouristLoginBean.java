/*
 * Holds a status string, a message string and a nested payload that pairs one account record with
 * one company record. Every level implements Serializable, so the whole tree can be written with
 * Java serialization; a nested object whose class lacked that interface would make serialization
 * fail with NotSerializableException. Each getter returns exactly what the matching setter last
 * stored, and nothing is checked, converted or derived. No call order is required: an unset object
 * field reads as null and an unset int as 0, so readers walking from the outer bean down to the
 * account or company must check each level for null.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;

public class TouristLoginBean implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable after the class is recompiled;
     * changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7833363437855747646L;
    /**
     * Null until setDate is called, so a chain such as getDate().getAccount() throws
     * NullPointerException on a bean that was never filled.
     */
    private DateBean date;
    /**
     * Kept as text rather than a number, so callers compare it with equals; the bean itself never
     * interprets the value.
     */
    private String status;
    /**
     * Free text stored next to status; the class does not tie one to the other.
     */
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
     * Static nested, so it can be created and serialized without an enclosing TouristLoginBean
     * instance. It declares no serialVersionUID, so its id is computed from the class structure
     * and changes whenever members are added, removed or retyped.
     */
    public static class DateBean implements Serializable {

        /**
         * The two parts are independent; either may be null when only the other was set.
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
         * Account record of ten String fields and two int fields. The int fields read as 0 when
         * never set, so a stored 0 cannot be told apart from a missing value.
         */
        public static class AccountBean implements Serializable {

            private String certificateno;
            private int departmentid;
            private String headimg;
            private int id;
            private String level;
            private String mail;
            private String mobileno;
            private String occupationname;
            private String showname;
            private String sole;

            private String username;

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

            /**
             * Declared after several accessors, yet it is an ordinary instance field like the
             * others; its position in the source affects neither the accessors nor serialization.
             */
            private String departmentname;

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
         * Company record of fourteen String fields and one int id; like the account, it only keeps
         * what the setters pass in.
         */
        public static class CompanyBean implements Serializable {

            private String buildingCode;
            private String buildingName;
            private String companyCode;
            private String companyName;
            private String companyOwner;
            private String companyType;
            /**
             * Reads as 0 until setCompanyid is called.
             */
            private int companyid;
            private String ctype;
            private String introduce;
            private String louceng;
            private String monthlyClose;
            private String projectname;
            private String reality;
            private String roomNumber;
            private String servedtype;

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

            public String getCtype() {
                return ctype;
            }

            public void setCtype(String ctype) {
                this.ctype = ctype;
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
