/*
 * Keeps one shared set of session helpers. Account and company fields come from a login bean that
 * login() loads lazily from the application and caches in dateBean, and the two setters write that
 * bean back through save() to the application and to preferences as JSON. Menu lookups flatten the
 * saved menu tree into childMenuBeanMap on first use. Request signing copies the parameters in
 * sorted key order and adds an MD5 "sign". The time helpers format and parse with a new
 * SimpleDateFormat on each call, and the private parse() tries three patterns so that strings of
 * mixed precision can be compared.
 */
package com.garsatra.www.view.utils;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.garsatra.www.MyApplication;
import com.garsatra.www.model.MD5;
import com.garsatra.www.model.bean.AllWorkPlacesBean;
import com.garsatra.www.model.bean.EnterpriseEmployeeLoginBean;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the logged-in account, the menu, request signing and time formats.
 */
public class Utils {
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking and always returns
     * this one object.
     */
    private static final Utils INSTANCE = new Utils();
    /**
     * Time of the last click that isFastClick() accepted; clicks rejected as fast leave it
     * unchanged.
     */
    private static long lastClickTime;

    /** Login data cached from MyApplication.getLoginData(); set to null to reload. */
    public EnterpriseEmployeeLoginBean dateBean;
    /** Every menu node by module code, built from the saved "homemenu"; set to null to rebuild. */
    public Map<String, HomeMenuBean> childMenuBeanMap;

    public static Utils getInstance() {
        return INSTANCE;
    }

    /** True when the last click was less than 500 ms ago (uptime clock). */
    public static boolean isFastClick() {
        // Uptime is used rather than wall time, so changing the device clock cannot make a click
        // look fast or slow.
        long now = SystemClock.uptimeMillis();
        // The window counts from the last accepted click: clicks at 1000, 1300 and 1600 ms give
        // false, true and false, because 1300 is 300 ms after 1000 but 1600 is 600 ms after it.
        boolean fast = now >= lastClickTime && now - lastClickTime < 500;
        if (!fast) lastClickTime = now;
        return fast;
    }

    /** "yyyy-MM-dd HH:mm:ss" to seconds since the epoch (0 when unreadable). */
    public static Integer transForMilliSecond(String time) {
        try {
            // Parses in the default time zone and divides milliseconds by 1000, so the result is
            // in seconds; a null or unreadable string throws inside the try and yields 0.
            return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- logged-in account ----

    private EnterpriseEmployeeLoginBean login() {
        // Only a non-null result from the application is cached. When there is none, each call
        // asks the application again and, if that also fails, returns a new empty bean that is not
        // kept.
        if (dateBean == null) dateBean = MyApplication.getApp().getLoginData();
        return dateBean != null ? dateBean : new EnterpriseEmployeeLoginBean();
    }

    public EnterpriseEmployeeLoginBean.AccountBean getAccountBean() {
        EnterpriseEmployeeLoginBean b = login();
        // A missing account is replaced with an empty one, so the getters below read null fields
        // instead of failing.
        if (b.getAccount() == null) b.setAccount(new EnterpriseEmployeeLoginBean.AccountBean());
        return b.getAccount();
    }

    public EnterpriseEmployeeLoginBean.CompanyBean getConpanyBean() {
        EnterpriseEmployeeLoginBean b = login();
        // The company is filled in the same way, so the company getters read null fields instead
        // of failing on a missing company.
        if (b.getCompany() == null) b.setCompany(new EnterpriseEmployeeLoginBean.CompanyBean());
        return b.getCompany();
    }

    private void save() {
        // The bean goes to the application first and is then stored as JSON under
        // USER_LOGIN_DATE_BEAN; both writes go through login(), so when a bean is cached both
        // receive the same object.
        MyApplication.getApp().setLoginData(login());
        SharedPreferenceUtil.getInstance().putString(Constants.USER_LOGIN_DATE_BEAN, new Gson().toJson(login()));
    }

    public int getOperator() {
        return getAccountBean().getId();
    }

    public String getTelephone() {
        return getAccountBean().getMobileno();
    }

    public String getUserName() {
        return getAccountBean().getUsername();
    }

    public void setUserName(String name) {
        getAccountBean().setUsername(name);
        // Saves at once, so the new name survives the next reload of the login data.
        save();
    }

    public void setHeadimg(String headimg) {
        getAccountBean().setHeadimg(headimg);
        save();
    }

    public int getStaffLevel() {
        try {
            // The level is held as text; null or non-numeric text gives 0.
            return Integer.parseInt(getAccountBean().getLevel());
        } catch (Exception e) {
            return 0;
        }
    }

    public String getCompanyCode() {
        return getConpanyBean().getCompanyCode();
    }

    public String getCompanyName() {
        return getConpanyBean().getCompanyName();
    }

    public String getCloudCode() {
        return getConpanyBean().getCloudCode();
    }

    public String getBuildingCode() {
        return getConpanyBean().getBuildingCode();
    }

    public String getBuildingName() {
        return getConpanyBean().getBuildingName();
    }

    public String getLouCeng() {
        return getConpanyBean().getLouceng();
    }

    public String getRoomNumber() {
        return getConpanyBean().getRoomNumber();
    }

    public String getCtype() {
        String t = getConpanyBean().getCtype();
        // A missing type becomes "", so callers can compare or join it without a null check.
        return t == null ? "" : t;
    }

    // ---- menu ----

    public HomeMenuBean getHomeMenu(String code) {
        // Built once and kept even when no menu is saved; an empty saved menu then gives null for
        // every code until childMenuBeanMap is set to null again.
        if (childMenuBeanMap == null) {
            Map<String, HomeMenuBean> m = new HashMap<>();
            String json = SpUtil.getInstance().getString("homemenu", "");
            if (!TextUtils.isEmpty(json))
                putMenus(m, new Gson().<List<HomeMenuBean>>fromJson(json, new TypeToken<List<HomeMenuBean>>() {}.getType()));
            childMenuBeanMap = m;
        }
        return childMenuBeanMap.get(code);
    }

    private void putMenus(Map<String, HomeMenuBean> m, List<HomeMenuBean> menus) {
        if (menus == null) return;
        for (HomeMenuBean b : menus) {
            // A node is stored before its children, so a child that shares its parent's module
            // code replaces the parent in the map; among any duplicates, the node visited last
            // wins.
            m.put(b.getModuleCode(), b);
            putMenus(m, b.getChildMenu());
        }
    }

    // ---- signing ----

    /** The parameters plus "sign": MD5 (upper-case hex) of the key/value pairs in key order. */
    public HashMap<String, String> getNewMd5Parameters(Map<String, ?> params) {
        HashMap<String, String> out = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy orders the keys alphabetically, which fixes the order of the signed
        // text whatever map type the caller passes.
        for (Map.Entry<String, ?> e : new TreeMap<String, Object>(params).entrySet()) {
            // Null values are dropped from both the output and the signed text, and an incoming
            // "sign" is skipped. For {b=2, a=1, c=null} the signed text is "a1b2".
            if (e.getValue() == null || "sign".equals(e.getKey())) continue;
            out.put(e.getKey(), String.valueOf(e.getValue()));
            sb.append(e.getKey()).append(e.getValue());
        }
        // Added after the loop, so the returned map holds every non-null parameter as text plus
        // this single sign entry.
        out.put("sign", MD5.byte2hex(MD5.encryptMD5(sb.toString())));
        return out;
    }

    public HashMap<String, String> getMd5Parameters(Map<String, ?> params) {
        // Gives the same result as getNewMd5Parameters for any input.
        return getNewMd5Parameters(params);
    }

    // ---- time ----

    private static String format(String pattern, Date date) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads. Locale.CHINA fixes the language of names such as the weekday, while the time
        // zone stays the device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public String getCurrentTime1() {
        return format("HH:mm:ss", new Date());
    }

    public String getCurrentTime2() {
        return format("HH:mm", new Date());
    }

    public String getCurrentTime3() {
        return format("yyyy-MM-dd", new Date());
    }

    public String getCurrentTime4() {
        return format("yyyy", new Date());
    }

    public String getCurrentTime5() {
        return format("yyyy-MM", new Date());
    }

    public String getCurrentTime7() {
        return format("MM月dd日", new Date());
    }

    public String getCurrentYearMonthDay() {
        return format("yyyy-MM-dd", new Date());
    }

    public String getCurrentYearMonthDayHms() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public String StringData() {
        // Because of the fixed locale, "EEEE" prints the full weekday name in Chinese.
        return format("yyyy年MM月dd日 EEEE", new Date());
    }

    public String getTime2(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public String getTime5(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public String getTimeMMDD(Date date) {
        return format("MM月dd日", date);
    }

    public String getYMDHM(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public Date stringToDate(String time, String pattern) throws ParseException {
        // Unlike the other parsers here, failures are not caught: an unreadable string throws
        // ParseException to the caller.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    public long dateToLong(Date date) {
        return date.getTime();
    }

    /** True when date1 is not later than date2 ("yyyy-MM-dd[ HH:mm[:ss]]"). */
    public boolean compareDate(String date1, String date2) {
        // Unreadable input parses to 0 and so counts as earliest. A bare day counts as its
        // midnight, so comparing a day with a time later that same day gives true.
        return parse(date1) <= parse(date2);
    }

    private static long parse(String s) {
        // The longest pattern comes first because SimpleDateFormat.parse(String) reads only a
        // prefix and ignores the rest; trying "yyyy-MM-dd" first would accept a full timestamp and
        // lose its time.
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                // Null input fails on trim() inside the try, so it also falls through to 0.
                return new SimpleDateFormat(p, Locale.CHINA).parse(s.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /** Chat-style time of "yyyy-MM-dd HH:mm:ss": today HH:mm, yesterday, this year MM-dd HH:mm, else the date. */
    public String getWebChatTime(String time) {
        long t = parse(time);
        // Text that cannot be read is returned unchanged rather than formatted.
        if (t == 0) return time;
        Calendar now = Calendar.getInstance(), c = Calendar.getInstance();
        c.setTimeInMillis(t);
        Date d = c.getTime();
        if (now.get(Calendar.YEAR) != c.get(Calendar.YEAR)) return format("yyyy-MM-dd", d);
        // This is the difference in day of year within one year. A time from yesterday gives 1,
        // and a time later in the year than today gives a negative number, which falls through to
        // "MM-dd HH:mm".
        int days = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
        if (days == 0) return format("HH:mm", d);
        if (days == 1) return "昨天 " + format("HH:mm", d);
        return format("MM-dd HH:mm", d);
    }

    // ---- other ----

    /** Text avatar: the last two characters of the name on a round colour. */
    public void setTextImage(AvatarImageView view, String name, Context context) {
        // Names of up to two characters are shown whole and null shows as empty; "abcd" shows
        // "cd".
        String text = name == null ? "" : name.length() > 2 ? name.substring(name.length() - 2) : name;
        view.setTextAndColor(text, Color.parseColor("#4A90E2"));
    }

    public boolean isMobileNO(String mobile) {
        // Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9.
        // "13800000000" passes, while "12000000000" and numbers written with "+" or spaces fail.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public boolean isLocationEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS provider or the network provider is on; a missing
        // LocationManager gives false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public AllWorkPlacesBean getLoctionDate(Context context, String json) {
        // Null or empty JSON gives null; malformed JSON is not caught here, so Gson's exception
        // reaches the caller.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AllWorkPlacesBean.class);
    }
}
