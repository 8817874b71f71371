/*
 * Holds one day's attendance as an AttendanceBean plus a list of AttendancelogBean entries. The
 * outer class and both nested classes implement Serializable, but the list is declared as the List
 * interface. Serializing a card therefore succeeds only if the list object actually stored is
 * itself serializable, as ArrayList is. Fields start null, and getters return the stored objects
 * unchanged, so changes made through them alter this card.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

public class TheDayCardDetailBean implements Serializable {

    private AttendanceBean attendance;
    /**
     * The setter stores the caller's list without copying, so adding or removing entries later
     * through either reference changes what this bean returns. The field is null until set, so
     * loops over getAttendancelog need a null check.
     */
    private List<AttendancelogBean> attendancelog;

    public AttendanceBean getAttendance() {
        return attendance;
    }

    public void setAttendance(AttendanceBean attendance) {
        this.attendance = attendance;
    }

    public List<AttendancelogBean> getAttendancelog() {
        return attendancelog;
    }

    public void setAttendancelog(List<AttendancelogBean> attendancelog) {
        this.attendancelog = attendancelog;
    }

    /**
     * All ten fields, including longitude, latitude and the times, are Strings, so distance or
     * time arithmetic must parse them first. Double.parseDouble throws NumberFormatException on
     * non-numeric text and NullPointerException on null.
     */
    public static class AttendanceBean implements Serializable {

        private String longitude;
        private String peoplenum;
        private String aname;
        private String uptime;
        private String worksite;
        private String overtime;
        private String id;
        private String participant;
        private String latitude;
        private String downtime;

        public String getDowntime() {
            return downtime;
        }

        public void setDowntime(String downtime) {
            this.downtime = downtime;
        }

        /**
         * Prints all ten fields in its own order, with id first and peoplenum last rather than in
         * declaration order. A null field shows as null inside quotes, e.g. downtime='null'.
         */
        @Override
        public String toString() {
            return "AttendanceBean{" +
                    "id='" + id + '\'' +
                    ", uptime='" + uptime + '\'' +
                    ", downtime='" + downtime + '\'' +
                    ", overtime='" + overtime + '\'' +
                    ", aname='" + aname + '\'' +
                    ", worksite='" + worksite + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", participant='" + participant + '\'' +
                    ", peoplenum='" + peoplenum + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getOvertime() {
            return overtime;
        }

        public void setOvertime(String overtime) {
            this.overtime = overtime;
        }

        public String getAname() {
            return aname;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }

        public String getWorksite() {
            return worksite;
        }

        public void setWorksite(String worksite) {
            this.worksite = worksite;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getParticipant() {
            return participant;
        }

        public void setParticipant(String participant) {
            this.participant = participant;
        }

        public String getPeoplenum() {
            return peoplenum;
        }

        public void setPeoplenum(String peoplenum) {
            this.peoplenum = peoplenum;
        }
    }

    /**
     * Each entry is six String fields, null until set. Entries hold no reference to the
     * AttendanceBean, so their grouping comes only from the list they sit in.
     */
    public static class AttendancelogBean implements Serializable {

        private String clocktime;
        private String atype;
        private String clocksite;
        private String legwork;
        private String status;
        private String attendanceway;

        /**
         * Prints all six fields with status moved to third place, after atype and before
         * clocksite; only the order differs from the declarations.
         */
        @Override
        public String toString() {
            return "AttendancelogBean{" +
                    "clocktime='" + clocktime + '\'' +
                    ", atype='" + atype + '\'' +
                    ", status='" + status + '\'' +
                    ", clocksite='" + clocksite + '\'' +
                    ", legwork='" + legwork + '\'' +
                    ", attendanceway='" + attendanceway + '\'' +
                    '}';
        }

        public String getClocktime() {
            return clocktime;
        }

        public void setClocktime(String clocktime) {
            this.clocktime = clocktime;
        }

        public String getAtype() {
            return atype;
        }

        public void setAtype(String atype) {
            this.atype = atype;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getClocksite() {
            return clocksite;
        }

        public void setClocksite(String clocksite) {
            this.clocksite = clocksite;
        }

        public String getLegwork() {
            return legwork;
        }

        public void setLegwork(String legwork) {
            this.legwork = legwork;
        }

        public String getAttendanceway() {
            return attendanceway;
        }

        public void setAttendanceway(String attendanceway) {
            this.attendanceway = attendanceway;
        }
    }
}
