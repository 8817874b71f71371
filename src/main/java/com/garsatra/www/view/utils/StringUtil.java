package com.garsatra.www.view.utils;

import java.util.List;

public class StringUtil {

    public static boolean isEmtpy(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean emptyList(List list) {
        return list == null || list.isEmpty();
    }

    /** Joins the strings with sep: ["1","2"] and "," give "1,2". */
    public static String strListTostr(List<String> list, String sep) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (sb.length() > 0) sb.append(sep);
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /** The price text as a number rounded to cents (0 when unreadable). */
    public static double getPriceD(String price) {
        try {
            return Math.round(Double.parseDouble(price) * 100) / 100.0;
        } catch (Exception e) {
            return 0;
        }
    }
}
