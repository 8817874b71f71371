package com.garsatra.www.presenter.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** True when the time ("yyyy-MM-dd HH:mm:ss") lies within the last seven days. */
    public static boolean isWithinOneWeek(String time) throws ParseException {
        Date d = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        return System.currentTimeMillis() - d.getTime() <= 7L * 24 * 3600 * 1000;
    }

    /** "yyyy-MM-dd HH:mm:ss" shown as "yyyy-MM-dd HH:mm"; other text stays as it is. */
    public static String getNormalTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time));
        } catch (Exception e) {
            return time;
        }
    }
}
