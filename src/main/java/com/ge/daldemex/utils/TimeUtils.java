/*
 * Converts between 24-hour hour and minute pairs and "h:mm AM/PM" text, and builds an FtsSort from
 * an FtsModel's text times, filling defaults. It also compares compact timestamp strings and
 * derives UTC values from the device zone. It gives daylight-saving start and end strings from
 * resource tables for 2017 to 2026, or computes them for other years, and checks whether two dates
 * fall on the same day.
 */
package com.ge.daldemex.utils;

import android.text.TextUtils;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.FtsModel;
import com.ge.daldemex.bean.greenDao.FtsSort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 作用：时间工具类
 */

public class TimeUtils {

    /**
     * 获取当前时间
     *
     * @return 当前时间字符串
     */
    public static String getTime() {
        // Formats the current time in the device's default zone, with 24-hour hours.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(new Date());
    }

    /*
* 将时间转换为时间戳
*/
    public static long dateToStamp(String s) throws ParseException {
        // Parses the same pattern in the default zone and returns whole seconds since the epoch;
        // the division drops milliseconds, and text that does not match throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        ts = ts / (1000);
        return ts;
    }

    /**
     * Renders a 24-hour time as 12-hour text with the minute padded to two digits and the hour
     * unpadded: (0,5) gives "12:05 AM", (12,0) gives "12:00 PM" and (18,7) gives "6:07 PM";
     * textToTime reverses it.
     */
    public static String timeToText(int hour, int minute) {
        String timeText = "";
        if (hour < 12) {
            if (minute < 10) {
            timeText = (hour == 0 ? 12 : hour) + ":0" + minute + " AM";
            } else {
                timeText = (hour == 0 ? 12 : hour) + ":" + minute + " AM";
            }
        } else if (hour == 12) {
            if (minute < 10) {
            timeText = hour + ":0" + minute + " PM";
            } else {
                timeText = hour + ":" + minute + " PM";
            }
        } else {
            if (minute < 10) {
                timeText = (hour - 12) + ":0" + minute + " PM";
            } else {
                timeText = (hour - 12) + ":" + minute + " PM";
            }
        }
        return timeText;
    }

    public static FtsSort ftsModelToFtsSort(FtsModel ftsModel) {
        FtsSort ftsSort = new FtsSort();
        // An empty sleep time clears all four fields on the passed model itself, so every slot
        // falls back to its default: 7:00, 11:00, 15:00 and 23:00.
        if (TextUtils.isEmpty(ftsModel.getSleep())) {
            ftsModel.setAm(null);
            ftsModel.setDay(null);
            ftsModel.setPm(null);
            ftsModel.setSleep(null);
        }
        Integer[] am = null;
        Integer[] day = null;
        Integer[] pm = null;
        Integer[] sleep = null;
        if (TimeUtils.textToTime(ftsModel.getAm()) == null) {
            am = new Integer[]{7, 0};
        } else {
            am = TimeUtils.textToTime(ftsModel.getAm());
        }
        if (TimeUtils.textToTime(ftsModel.getDay()) == null) {
            day = new Integer[]{11, 0};
        } else {
            day = TimeUtils.textToTime(ftsModel.getDay());
        }
        if (TimeUtils.textToTime(ftsModel.getPm()) == null) {
            pm = new Integer[]{15, 0};
        } else {
            pm = TimeUtils.textToTime(ftsModel.getPm());
        }
        if (TimeUtils.textToTime(ftsModel.getSleep()) == null) {
            sleep = new Integer[]{23, 0};
        } else {
            sleep = TimeUtils.textToTime(ftsModel.getSleep());
        }
        ftsSort.setAmHour(am[0]);
        ftsSort.setAmMinute(am[1]);
        ftsSort.setDayHour(day[0]);
        ftsSort.setDayMinute(day[1]);
        ftsSort.setPmHour(pm[0]);
        ftsSort.setPmMinute(pm[1]);
        ftsSort.setSleepHour(sleep[0]);
        ftsSort.setSleepMinute(sleep[1]);
        return ftsSort;
    }

    /**
     * Parses timeToText output back into {hour, minute} in 24-hour form: "6:07 PM" gives {18, 7},
     * "12:15 PM" stays {12, 15} and "12:05 AM" gives {0, 5}. Null or empty text gives null, text
     * with neither suffix returns the starting {7, 30}, and non-numeric parts throw
     * NumberFormatException.
     */
    public static Integer[] textToTime(String timeText) {
        FtsSort ftsSort;
        Integer[] realTime = null;
        if (!TextUtils.isEmpty(timeText)) {
            ftsSort = new FtsSort();
            realTime = new Integer[]{7, 30};
            //如果时间格式有PM
            if (timeText.contains(" PM")) {
                timeText = timeText.replace(" PM", "");
                String[] time = timeText.split(":");
                realTime[0] = Integer.parseInt(time[0]);
                realTime[1] = Integer.parseInt(time[1]);
                if (realTime[0] != 12) {
                    realTime[0] = realTime[0] + 12;
                }
            } else if (timeText.contains(" AM")) {
                timeText = timeText.replace(" AM", "");
                String[] time = timeText.split(":");
                realTime[0] = Integer.parseInt(time[0]);
                realTime[1] = Integer.parseInt(time[1]);
                if (realTime[0] == 12) {
                    realTime[0] = realTime[0] - 12;
                }
            }
        }
        return realTime;
    }

    /**
     * Strips spaces, dashes and colons so a "yyyy-MM-dd HH:mm:ss" string becomes a 14-digit
     * number, then compares numerically; this follows time order only when both strings use the
     * same fixed-width format. Equal times count as local new, and an empty value on either side
     * gives false.
     */
    public static boolean isLocalNew(String localTime, String serverTime){
        if (!TextUtils.isEmpty(localTime) && !TextUtils.isEmpty(serverTime)){
            String timeLocal = replaceAll(localTime);
            String timeHost = replaceAll(serverTime);
            long dateLocal = Long.parseLong(timeLocal);
            long dateHost = Long.parseLong(timeHost);
            return dateLocal >= dateHost;
        }else
            return false;
    }
    private static String replaceAll(String time){
        return time.replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "");
    }

    /**
     * Returns the current epoch milliseconds minus the zone and daylight offsets, so at UTC+8 with
     * no daylight saving the result is 28,800,000 less than System.currentTimeMillis().
     */
    public static long GetUTCTime() {
        Calendar cal = Calendar.getInstance();

        //zone offset
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        //daylightsaving time
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);

        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));

        return cal.getTimeInMillis(); //time without daylight
    }

    /**
     * Returns the raw zone offset in milliseconds without daylight saving; UTC+8 gives 28,800,000.
     */
    public static int GetUTCOffset() {
        TimeZone tz = TimeZone.getDefault(); //get current timezone
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(tz);
        return cal.get(java.util.Calendar.ZONE_OFFSET);
    }

    public static String getDaylightStart() {
        // Each year from 2017 to 2026 maps to index year - 2017 in the resource array, and that
        // entry is returned as stored; the year comes from a default-zone calendar.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int dex = 0;
        switch (year) {
            case 2017:
                dex = 0;
                break;
            case 2018:
                dex = 1;
                break;
            case 2019:
                dex = 2;
                break;
            case 2020:
                dex = 3;
                break;
            case 2021:
                dex = 4;
                break;
            case 2022:
                dex = 5;
                break;
            case 2023:
                dex = 6;
                break;
            case 2024:
                dex = 7;
                break;
            case 2025:
                dex = 8;
                break;
            case 2026:
                dex = 9;
                break;
            default:
                // Years outside the table follow its rule: the second Sunday of March
                return sundayAtTwo(year, Calendar.MARCH, 2);
        }
        return MyApp.getApp().getResources().getStringArray(R.array.daylight_start_time_array)[dex];
    }

    public static String getDaylightEnd() {
        // Uses the same year-to-index mapping as getDaylightStart, against the end-time array.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int dex = 0;
        switch (year) {
            case 2017:
                dex = 0;
                break;
            case 2018:
                dex = 1;
                break;
            case 2019:
                dex = 2;
                break;
            case 2020:
                dex = 3;
                break;
            case 2021:
                dex = 4;
                break;
            case 2022:
                dex = 5;
                break;
            case 2023:
                dex = 6;
                break;
            case 2024:
                dex = 7;
                break;
            case 2025:
                dex = 8;
                break;
            case 2026:
                dex = 9;
                break;
            default:
                // Years outside the table follow its rule: the first Sunday of November
                return sundayAtTwo(year, Calendar.NOVEMBER, 1);
        }
        return MyApp.getApp().getResources().getStringArray(R.array.daylight_end_time_array)[dex];
    }

    /** The given Sunday of the month at 02:00, in the tables' "yyyy-MM-dd HH:mm" form. */
    private static String sundayAtTwo(int year, int month, int sundayInMonth) {
        // Works in GMT so the device zone cannot shift the day. Setting DAY_OF_WEEK and
        // DAY_OF_WEEK_IN_MONTH makes the calendar resolve to that Sunday. The month is zero-based,
        // hence month + 1 in the text: if March 1 is a Friday, the second Sunday is day 10, giving
        // "-03-10 02:00" after the year.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        day.set(year, month, 1);
        day.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        day.set(Calendar.DAY_OF_WEEK_IN_MONTH, sundayInMonth);
        return String.format(Locale.US, "%d-%02d-%02d 02:00", year, month + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } else {
            throw  new IllegalArgumentException("The date must not be null");
        }
    }

    /**
     * Compares era, year and day of year, each read in its own calendar's zone; the Date overload
     * builds both calendars in the default zone, and a null argument throws
     * IllegalArgumentException.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
