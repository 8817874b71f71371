/*
 * Pairs one AttendanceBean with a list of AttendancelogBean entries, reached through plain getters
 * and setters. Both nested classes are static and store every value as a String, the coordinates
 * included, so range checks or distance math must parse them first. Neither the outer class nor
 * its nested classes implement Serializable, so Java object serialization of an instance throws
 * NotSerializableException.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/**
 * No toString is declared here, so printing the outer object gives the class name and hash code,
 * not the nested data.
 */
public class ClockInBean {

    /**
     * A single object, null until setAttendance runs, while the logs below form a list.
     */
    private AttendanceBean attendance;
    /**
     * Stored and returned as the same reference, so it keeps the order of the list it was given,
     * and caller edits to that list show up here.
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
     * Static, so it needs no ClockInBean instance. Its toString comes before the accessors but
     * lists all thirteen fields in declaration order.
     */
    public static class AttendanceBean {
        private String id;
        private String uptime;
        private String downtime;
        private String overtime;
        private String aname;
        private String worksite;
        /**
         * longitude, latitude and scope are text. Any numeric use needs parsing, and
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on text
         * that is not a number.
         */
        private String longitude;
        private String latitude;
        private String scope;
        private String workperiod;
        private String attendancetype;
        private String participant;
        /**
         * Held as text here, while DailyStatisticalFragmentBean keeps its peoplenum as an int.
         * Moving a value between the two needs Integer.parseInt or String.valueOf.
         */
        private String peoplenum;

        @Override
        public String toString() {
            // Null fields print as 'null' in quotes. With only id "3" and uptime "a" set, the
            // output begins AttendanceBean{id='3', uptime='a', downtime='null', overtime='null'
            // and goes on the same way through peoplenum.
            return "AttendanceBean{" +
                    "id='" + id + '\'' +
                    ", uptime='" + uptime + '\'' +
                    ", downtime='" + downtime + '\'' +
                    ", overtime='" + overtime + '\'' +
                    ", aname='" + aname + '\'' +
                    ", worksite='" + worksite + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", scope='" + scope + '\'' +
                    ", workperiod='" + workperiod + '\'' +
                    ", attendancetype='" + attendancetype + '\'' +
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

        public String getDowntime() {
            return downtime;
        }

        public void setDowntime(String downtime) {
            this.downtime = downtime;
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

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getWorkperiod() {
            return workperiod;
        }

        public void setWorkperiod(String workperiod) {
            this.workperiod = workperiod;
        }

        public String getAttendancetype() {
            return attendancetype;
        }

        public void setAttendancetype(String attendancetype) {
            this.attendancetype = attendancetype;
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
     * One log entry with eight text fields. It reuses the names longitude and latitude from
     * AttendanceBean, so code copying coordinates between the two must read from the right object.
     */
    public static class AttendancelogBean {
        private String clocktime;
        private String atype;
        private String status;
        private String clocksite;
        private String longitude;
        private String latitude;
        private String legwork;
        private String attendanceway;

        @Override
        public String toString() {
            // Prints all eight fields quoted, in declaration order. With only status "1" set, it
            // returns AttendancelogBean{clocktime='null', atype='null', status='1', ...} with
            // 'null' for the rest.
            return "AttendancelogBean{" +
                    "clocktime='" + clocktime + '\'' +
                    ", atype='" + atype + '\'' +
                    ", status='" + status + '\'' +
                    ", clocksite='" + clocksite + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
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
