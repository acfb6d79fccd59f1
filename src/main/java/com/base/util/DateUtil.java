/*
 * Static helpers that format and parse times with SimpleDateFormat and read calendar fields for
 * the current moment. A new formatter is made on each call, so the methods share no state. Parse
 * failures print a stack trace and fall back to the current time instead of throwing.
 */
package com.base.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * ----------------------------------------date format----------------------------------------------
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"; //normal
    public static final String MM_DD_HH_MM = "MM-dd HH:mm";
    public final static String YY_MM_DD = "yyyy-MM-dd";
    public final static String YY_MM = "yyyy-MM";
    public final static String MM = "MM";
    public static final String HH_MM = "HH:mm";
    public final static String YY_MM_DD_ALL = "yyyy年MM月dd日";
    public static final String YYYY_MM_DD_HH_MM_SS_ALL = "yyyy年MM月dd日 HH时mm分ss秒";
    public final static String YY = "yyyy";

    public static long getCurTimeLong(){
        return System.currentTimeMillis();
    }

    public static String getCurDate(String format){
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    public static String getDateToString(long time,String format) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    /**
     * On a ParseException the Date created above is kept, so the result is the current time in
     * milliseconds rather than an error.
     */
    public static long getStringToDate(String time,String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getTime(Date date,String format) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String getTime(String time,String format){
        // Expects a timestamp in the form yyyy-MM-dd'T'HH:mm:ss.SSS followed by a zone. Z is
        // rewritten to +0000 because SimpleDateFormat's Z pattern letter takes a numeric offset,
        // not the letter. The parsed instant is then re-formatted with the given pattern.
        time = time.replace("Z", "+0000");
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date d = new Date();
        try
        {
            d = input.parse(time);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return getDateToString(d.getTime(),format);
    }
    public static  String second2MS(Long second){
        // There is no zero padding: 125 seconds gives 2 minutes and 5 seconds, returned as 2:5.
        Long m = second/ 60;
        Long s = second % 60;
        return  m + ":" + s;

    }
    public static int getYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth(){
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH)+1;
    }
    public static int getDay(){
        return Calendar.getInstance().get(Calendar.DATE);
    }
    public static int getHour(){
        // Calendar.HOUR is the 12-hour field, so this returns 0 to 11.
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    public static int getMinute(){
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

}
