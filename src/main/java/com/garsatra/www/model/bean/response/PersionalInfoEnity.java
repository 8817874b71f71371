/*
 * Holds one record of a long id and seven text fields, with toString declared before the
 * accessors.
 */
package com.garsatra.www.model.bean.response;

public class PersionalInfoEnity {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long id;
    private String mail;
    private String username;
    /**
     * A String here while TouristLoginBean.AccountBean keeps departmentid as an int, so moving a
     * value between them needs Integer.parseInt, which throws NumberFormatException on non-numeric
     * text, or String.valueOf the other way.
     */
    private String departmentid;
    private String occupationname;
    private String headimg;
    private String mobileno;
    private String depname;

    @Override
    public String toString() {
        // Prints id bare and every String in single quotes, so a null String shows as 'null'.
        return "PersionalInfoEnity{" +
                "id=" + id +
                ", mail='" + mail + '\'' +
                ", username='" + username + '\'' +
                ", departmentid='" + departmentid + '\'' +
                ", occupationname='" + occupationname + '\'' +
                ", headimg='" + headimg + '\'' +
                ", mobileno='" + mobileno + '\'' +
                ", depname='" + depname + '\'' +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getOccupationname() {
        return occupationname;
    }

    public void setOccupationname(String occupationname) {
        this.occupationname = occupationname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }
}
