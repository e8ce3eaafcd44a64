/*
 * Date helpers that compute the start of a day, parse second-precision stamps, read an age, a
 * birth date and a parity code out of an ID number string, and compute an age from a yyyy-MM-dd
 * birthday. Most methods keep no state. BirthdayToAge depends on stringToInt writing the static
 * fields year, month and day just before it reads them, so those fields always hold the most
 * recent parse. Parse failures are mostly turned into 0 or an empty string; dateToStamp instead
 * lets ParseException reach the caller.
 */
package com.fh.baselib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static long getDayHourZero(long time) {
        // Clears hour, minute and second of the given millisecond time in the default time zone.
        Calendar can = Calendar.getInstance();
        can.setTimeInMillis(time);

        can.set(Calendar.HOUR_OF_DAY, 0);
        can.set(Calendar.MINUTE, 0);
        can.set(Calendar.SECOND, 0);
        return can.getTimeInMillis();
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为秒级时间戳
     */
    public static String dateToStamp(String time) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Text that does not match the pattern throws ParseException, which this method declares
        // and passes on.
        Date date = simpleDateFormat.parse(time);
        //获取时间戳并截取前10位
        long ts = date.getTime();
        // Integer division drops the milliseconds, so 1500 ms gives "1".
        res = String.valueOf(ts / 1000);
        return res;
    }

    public static Integer calcAgeByIdNumber(String num) {
        Date now = new Date();
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM");
        Calendar cd = Calendar.getInstance();
        int year_now = cd.get(Calendar.YEAR);
        int month_now = cd.get(Calendar.MONTH) + 1;
        int day_now = cd.get(Calendar.DATE);
        LogUtil.Companion.i("当前年月日、年：" + year_now + "月：" + month_now + "日：" + day_now);
        try {
            // With 18 characters, indexes 6–9 are the year, 10–11 the month and 12–13 the day. For
            // example, birth month and day 06-15 with today 06-14 gives the year difference minus
            // one, because the birthday has not yet passed.
            if (num.length() == 18) {
                int year_person = Integer.parseInt(num.substring(6).substring(0, 4)); // 身份证年
                int month_person = Integer.parseInt(num.substring(10, 12)); // 身份证月
                int day_person = Integer.parseInt(num.substring(12, 14)); // 身份证日
                int age;
                if (month_person < month_now || (month_person == month_now
                        && day_person <= day_now))
                    age = year_now - year_person;// 当前月日大于身份证月日周岁已过，否则-1
                else
                    age = year_now - year_person - 1;
                return age;
            } else {
//               不足18位年份不信任默认填19
                String fyear = formatDate.format(now).substring(0, 4);
                // A string shorter than 8 characters throws StringIndexOutOfBoundsException, which
                // is caught below and gives 0.
                int year_person = Integer.parseInt("19" + num.substring(6, 8)); // 身份证年
                // For any other length, indexes 6–7 are read as a year in the 1900s ("85" gives
                // 1985). The result is the plain year difference, with no month or day check.
                return Integer.parseInt(fyear) - year_person;
            }

        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            return 0;
        }
    }


    /**
     * Uses the same index layout as calcAgeByIdNumber. Because the parts are joined as ints,
     * leading zeros are dropped: month 06 and day 05 give "1990-6-5".
     */
    public static String calcBirthdayByIdNumber(String num) {
        String birthday = "";
        Calendar cd = Calendar.getInstance();
        int year_now = cd.get(Calendar.YEAR);
        int month_now = cd.get(Calendar.MONTH) + 1;
        int day_now = cd.get(Calendar.DATE);
        LogUtil.Companion.i("当前年月日、年：" + year_now + "月：" + month_now + "日：" + day_now);
        try {
            int year_person;
            int month_person;
            int day_person;
            if (num.length() == 18) {
                year_person = Integer.parseInt(num.substring(6).substring(0, 4)); // 身份证年
                month_person = Integer.parseInt(num.substring(10, 12)); // 身份证月
                day_person = Integer.parseInt(num.substring(12, 14)); // 身份证日
                // If the year is after the current one, the month is above 12 or the day is above
                // 31, the result stays the empty string.
                if (year_person <= year_now && month_person <= 12 && day_person <= 31)
                    birthday = year_person + "-" + month_person + "-" + day_person;
            } else {
                birthday = "";//不符合信任证件号
            }
            return birthday;
        } catch (NumberFormatException e) {
            return "";
        }
    }


    /**
     * 根据身份证号算性别
     *
     * @param idNum 18位身份证号
     * @return 0 无法判断，1 第17位为奇数，2 第17位为偶数
     */
    public static int isSex(String idNum) {
        int se = 0;
        try {
            if (TextUtils.isEmpty(idNum) || idNum.length() != 18) {
                se = 0;
            } else {
                // Index 16 is the 17th character. If it is not a digit, parseInt throws and the
                // empty catch leaves se at 0.
                String sCardNum = idNum.substring(16, 17);
                int iCardNum = Integer.parseInt(sCardNum);
                int mod = iCardNum % 2;
                if (mod == 0) {
                    se = 2;
                } else {
                    se = 1;
                }
            }
        } catch (NumberFormatException e) {

        }
        return se;
    }


    /**
     * Output of stringToInt, read by BirthdayToAge right after the call; 0 in year means the parse
     * failed.
     */
    private static int year;
    private static int month;
    private static int day;

    /**
     * 根据生日计算周岁
     * @param birthday yyyy-MM-dd 格式
     */
    public static String BirthdayToAge(String birthday) {
        // If parsing fails, year, month and day are 0 and the age is 0.
        stringToInt(birthday, "yyyy-MM-dd");
        //获取当前系统时间
        Calendar cd = Calendar.getInstance();
        int year_now = cd.get(Calendar.YEAR);
        int month_now = cd.get(Calendar.MONTH) + 1;
        int day_now = cd.get(Calendar.DATE);

        // For example, a year difference of 24 with the birthday in month 8, day 20 and today
        // month 8, day 19 gives month_minus 0 and day_minus -1, so age becomes 23.
        int year_minus = year_now - year;
        int month_minus = month_now - month;
        int day_minus = day_now - day;

        int age = year_minus;//先大致赋值
        if (year_minus <= 0 || year == 0)
            return String.valueOf(age = 0);//出生年份不早于今年，按0岁
        else {//只是单纯的根据年份差距，来判断年龄
            if (month_minus < 0)//当前月份在生日之前，年龄--
                age--;
            else if (month_minus == 0) {//如果仅仅是月份相等，则判断天
                if (day_minus < 0)//当前天数在生日之前，年龄--
                    age--;
            }
        }
        return String.valueOf(age);
    }

    /**
     * 将字符串转为时间
     */
    private static Date stringToDate(String strTime, String formatType) {
        try {
            // SimpleDateFormat is lenient by default, so "2000-13-01" is accepted and rolls over
            // to 2001-01-01 instead of failing.
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            Date date = formatter.parse(strTime);
            return date;
        } catch (Exception e) {
            // Any parse failure, including null input, comes back as null.
            return null;
        }
    }

    /**
     * 解析日期字符串，结果写入 year、month、day
     *
     * @param strTime    要转换时间
     * @param formatType 时间格式
     */
    private static void stringToInt(String strTime, String formatType) {
        // Resetting first makes a failed parse report 0 instead of the values left by the previous
        // call.
        year = 0;
        month = 0;
        day = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = stringToDate(strTime, formatType);
            // A null date makes setTime throw; the catch below swallows it, so the fields stay
            // 0.
            calendar.setTime(date);
            if (date != null) {
                year = calendar.get(Calendar.YEAR);
                // Calendar months are 0-based, so 1 is added to give 1–12.
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
        }
    }

}
