/*
 * Date helpers using the device's default time zone and the pattern yyyy-MM-dd HH:mm:ss. They read
 * the current time, format epoch milliseconds, parse strings back, test whether now lies between
 * two strings, and format time spans and second counts in Chinese units. Several methods overwrite
 * the shared static formatter before using it, so that field holds only the most recently made
 * formatter.
 */
package com.garvonix.qlbuy.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Each method that uses this field assigns a new formatter first, so no formatter carries over
     * between calls; formatDate2YMD and subtractDate use locals instead.
     */
    private static SimpleDateFormat simpleDateFormat = null;

    /**
     * 获取当前系统时间
     *
     * @return long
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前日期 获取yyyy-MM-dd HH:mm:ss 格式的当前日期
     *
     * @return String
     */
    public static String getCurrentDate() {
        Date d = new Date();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(d);
    }

    /**
     * 时间戳转日期
     *
     * @return String
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(d);
    }

    /**
     * 字符串转日期
     *
     * @return long
     */
    public static long getStringToDate(String time) {

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Fallback value: if parsing fails, the stack trace is printed and the current time is
        // returned.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 判断当前系统时间是否在给定时间范围内
     *
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    public static boolean isInTime(String startTimeStr, String endTimeStr) {
        long nowTime = DateUtil.getCurrentTime();
        long startTime = DateUtil.getStringToDate(startTimeStr);
        long endTime = DateUtil.getStringToDate(endTimeStr);
        // Both bounds are exclusive, so a current time equal to either bound gives false.
        if (nowTime < endTime && nowTime > startTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将日期格式化成 "yyyy-MM-dd"格式字符串
     *
     * @param date
     * @return
     */
    public static String formatDate2YMD(Date date) {
        // A null date gives null rather than a string.
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 显示时间差 第二种格式
     *
     * @return
     */
    public static String subtractDate(String date1, String date2) {
        LogUtil.i("时间：" + date1 + "   ，   " + date2);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            // The result is date1 minus date2. For example, 93784000 ms splits into 1 day, 2 h, 3
            // min and 4 s, giving "1天2小时3分4秒". Zero parts are left out. If date1 is earlier, every
            // part is zero or negative, so the result is "", and a parse failure also gives "".
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (60 * 1000)) / 1000;

            if (days > 0)
                stringBuilder.append(days + "天");
            if (hours > 0)
                stringBuilder.append(hours + "小时");
            if (minutes > 0)
                stringBuilder.append(minutes + "分");
            if (seconds > 0)
                stringBuilder.append(seconds + "秒");
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }

    /**
     * 将秒数格式化为“X时X分”
     */
    public static String formatSecond(int time)
    {
        StringBuilder stringBuilder = new StringBuilder();
        int h = 0;
        int m = 0;
        int s = 0;
        int temp = 0;

        temp = time % 3600;
        // 3600 gives "1时" and 3660 "1时1分". Under 60 seconds the result is "".
        if (time >= 3600)
        {
            h = time / 3600;
            if (temp != 0)
            {
                if (temp >= 60)
                {
                    m = temp / 60;
                    if (temp % 60 != 0)
                    {
                        s = temp % 60;
                    }
                }

            }
        }
        else
        {
            // Under an hour, minutes come straight from the total, and seconds never reach the
            // output: 125 gives "2分".
            m = time / 60;
            if (time % 60 != 0)
            {
                s = time % 60;
            }
        }



        if (h > 0){
            stringBuilder.append(h + "时");
        }
        if (m > 0){
        	stringBuilder.append(m + "分");
        }
        return stringBuilder.toString();
    }
}
