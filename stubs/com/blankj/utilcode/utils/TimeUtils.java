// Stand-in for library utilcode 1.x (com.blankj.utilcode.utils): TimeUtils, parses "yyyy-MM-dd HH:mm:ss".
package com.blankj.utilcode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Like the library: an unparsable time gives new Date(-1). */
    public static Date string2Date(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return new Date(-1);
        }
    }
}
