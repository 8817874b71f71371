/*
 * Carries one attendance point's settings together with a list of log entries, both as nested
 * beans. The outer class and both nested classes implement Serializable, so the whole structure
 * can pass through Java serialization as long as the list assigned is itself serializable, such as
 * an ArrayList. No method here links the settings to the log entries; they are simply held side by
 * side. Only the log entry class overrides toString.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.util.List;

public class GetAttendancePageDataBean implements Serializable {

    /**
     * Single attendance-point record; null until setAttendance is called.
     */
    private AttendanceBean attendance;
    /**
     * Held by reference as set; the bean neither copies nor sorts the list, and it stays null if
     * never set.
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
     * Settings of one attendance point, all stored as strings with no parsing or checks. It has no
     * toString override, so printing it shows only the class name and hash code.
     */
    public static class AttendanceBean implements Serializable {
        private String id;
        private String uptime;//最早上班时间
        private String downtime;//最晚下班时间
        private String overtime;//最晚加班时间
        private String aname;//考勤点名称
        /**
         * Coordinates are kept as text; a caller measuring distance must parse them to numbers and
         * handle null.
         */
        private String longitude;
        private String latitude;
        private String worksite;
        /**
         * Stored as text with no unit or range enforced here.
         */
        private String scope;
        private String workperiod;
        private String attendancetype;
        private String participant;
        /**
         * Stored as a String, so a numeric count must be parsed by the caller.
         */
        private String peoplenum;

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
     * One log entry; every field is a String, so times and coordinates are neither validated nor
     * converted.
     */
    public static class AttendancelogBean implements Serializable {
        /**
         * Kept as given text; nothing in this class orders entries by it.
         */
        private String clocktime;
        private String atype;
        private String status;
        private String clocksite;
        /**
         * Coordinates of the log entry as text, held separately from the attendance point's own
         * longitude and latitude.
         */
        private String longitude;
        private String latitude;
        private String legwork;
        private String attendanceway;

        @Override
        public String toString() {
            // Renders all eight fields in declaration order, printing 'null' for unset ones; since
            // List.toString calls each element's toString, a printed list of entries shows every
            // field.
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
