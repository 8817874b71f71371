package com.garsatra.www.view.utils;

import java.util.Locale;

public class TimeTools {

    /** Remaining time as "HH:mm:ss" (e.g. 600000 ms gives "00:10:00"). */
    public static String getCountTimeByLong(long ms) {
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
