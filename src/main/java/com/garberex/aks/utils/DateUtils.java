/*
 * Converts between epoch timestamps and formatted date strings, and reads the current time. Each
 * conversion parses its String argument with Long.parseLong, scales it to milliseconds where the
 * input is in seconds, wraps it in a Date and formats it with a new SimpleDateFormat in the
 * device's default time zone and locale, so no formatter is shared between calls. DateTomilli goes
 * the other way, parsing formatted text back to epoch milliseconds.
 */
package com.garberex.aks.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils{


    /**
     * 秒级时间戳 转 yyyy-MM-dd HH:mm:ss 格式日期
     *
     * @param yyyymmddss 秒级时间戳
     */
    public static String onDateKmAdapterToString(String yyyymmddss) {
        // The input is in seconds, and multiplying by 1000 gives the milliseconds Date expects, so
        // "90" becomes 90000. Non-numeric, empty or null input throws NumberFormatException.
        long time = Long.parseLong(yyyymmddss) * 1000L;

        Date date1 = new Date(time);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = dateformat.format(date1);
        return format;
    }

    /**
     * 秒级时间戳 转 yyyy-MM-dd 格式日期
     *
     * @param yyyymmddss 秒级时间戳
     */
    public static String onDateKmAdapterToString1(String yyyymmddss) {
        long time = Long.parseLong(yyyymmddss) * 1000L;

        Date date1 = new Date(time);
        // Only the date part is kept, so hour, minute and second are dropped from the output.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dateformat.format(date1);
        return format;
    }
    /**
     * 秒级时间戳 转 yyyy-MM-dd HH:mm:ss 格式日期
     *
     * @param yyyymmddss 秒级时间戳
     */
    public static String onDateKmAdapterToString3(String yyyymmddss) {
        long time = Long.parseLong(yyyymmddss) * 1000L;

        Date date1= new Date(time);
        SimpleDateFormat dateformat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String format= dateformat.format(date1);
        return format;
    }
    /**
     * 毫秒级别转换为日期格式
     *
     * @param milli 毫秒级时间戳
     */
    public static String milliToDate(String milli) {
        // Unlike the methods above, the value is already in milliseconds and is not scaled.
        long milli1 = Long.parseLong(milli);
        Date date1= new Date(milli1);
        SimpleDateFormat dateformat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format= dateformat.format(date1);
        return format;
    }

    /**
     * A Long argument, or a primitive long boxed to reach this overload, is formatted with the
     * yyyy年MM月dd日 pattern instead of the String overload's time-of-day pattern. A null Long throws
     * NullPointerException when unboxed.
     */
    public static String milliToDate(Long  milli) {

        Date date1= new Date(milli);
        SimpleDateFormat dateformat= new SimpleDateFormat("yyyy年MM月dd日");
        String format= dateformat.format(date1);
        return format;
    }
    /**
     * 把日期换成毫秒值
     * @param time yyyy-MM-dd HH:mm:ss SSS 格式的日期
     */
    public static String  DateTomilli(String time) {
        // If parsing fails an IllegalArgumentException is thrown rather than returning a value.
        Calendar lastDate = Calendar.getInstance();
        try {
            // The text must end with milliseconds after a space, as in "yyyy-MM-dd HH:mm:ss SSS".
            // It is read in the default time zone.
            lastDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + time, e);
        }
        int year = lastDate.get(Calendar.YEAR);
        int month=lastDate.get(Calendar.MONTH);
        int date=lastDate.get(Calendar.DATE);
        // Epoch milliseconds are returned as decimal text, so 1000 becomes "1000".
        return lastDate.getTimeInMillis()+"";
    }


    //得到当前时间64位数的时间戳
    public static long getData(){

        Date date1= new Date();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = dateformat.format(date1);
        Date date2 = new Date();
        long timeTemp = date2.getTime();
        Calendar instance = Calendar.getInstance();
        // The result is the current epoch time in milliseconds, read from Calendar.
        long timeInMillis = instance.getTimeInMillis();
        return timeInMillis;
    }

    //得到当前时间的年月日
    public static String getDataYearMonthDay(){
        Date date1= new Date();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dateformat.format(date1);
        return  format;
    }


    //得到当前时间
    public static String getDataTime(){

        String time = null;
        Date date1= new Date();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         time = dateformat.format(date1);
        Date date2 = new Date();
        long timeTemp = date2.getTime();
        Calendar instance = Calendar.getInstance();
        long timeInMillis = instance.getTimeInMillis();
        return time;
    }

    //得到64位数的当前时间
    public static String getTimeSpan() {

        // Returns the current epoch milliseconds as decimal text. getTimeSpanTolong returns the
        // same value as a long.
        return System.currentTimeMillis() +"";
    }

    //得到64位数的当前时间
    public static long getTimeSpanTolong() {
         return   System.currentTimeMillis();

    }

    public static String onMillToMontnDay( String milli) {

        // The argument is read as seconds and multiplied by 1000, so "60" becomes 60000 ms. Only
        // the month and day are output.
        long milli1 = Long.parseLong(milli) * 1000L;
        Date date1= new Date(milli1);
        SimpleDateFormat dateformat= new SimpleDateFormat("MM/dd");
        String format= dateformat.format(date1);

        return format;
    }
    //将秒转换为月日的时间显示
    public static String onMillToMDHM( String milli) {
        long milli1 = Long.parseLong(milli) * 1000L;
        Date date1= new Date(milli1);
        SimpleDateFormat dateformat= new SimpleDateFormat("MM/dd HH:mm");

        String format= dateformat.format(date1);

        return format;
    }
    //将秒转换为月日的时间显示
    public static String onMillToMDHM1( String milli) {

        long milli1 = Long.parseLong(milli)*1000L;
        Date date1= new Date(milli1);
        // Same as onMillToMDHM, except that a hyphen replaces the slash between month and day.
        SimpleDateFormat dateformat= new SimpleDateFormat("MM-dd HH:mm");

        String format= dateformat.format(date1);

        return format;
    }

    public static String onMillToDay(String milli) {

        // The input is in seconds, and only the two-digit day of the month is returned.
        long milli1 = Long.parseLong(milli) * 1000L;
        Date date1= new Date(milli1);
        SimpleDateFormat dateformat= new SimpleDateFormat("dd");
        String format= dateformat.format(date1);

        return format;
    }

    public static String onMillToDay1(  String milli) {

        // Unlike onMillToDay, the argument is taken as milliseconds and not scaled, so the same
        // text can yield a different day from the two methods.
        long milli1 = Long.parseLong(milli);
        Date date1= new Date(milli1);
        SimpleDateFormat dateformat= new SimpleDateFormat("dd");
        String format= dateformat.format(date1);
        return format;
    }
}
