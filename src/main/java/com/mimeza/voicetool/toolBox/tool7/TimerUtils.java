/*
 * Formats a count of seconds as a zero-padded minutes:seconds string.
 */
package com.mimeza.voicetool.toolBox.tool7;

public class TimerUtils {
    //int时间转为String
    public static String intToTime(int duration){
        // Zero or a negative number gives 00:00. Minutes are not capped at 59, so 125 gives 02:05
        // and 3725 gives 62:05.
        if (duration <= 0) {
            return "00:00";
        } else {
            String timeMinute = "";
            //分
            int minute = duration / 60;
            if (minute < 10) {
                timeMinute += ("0" + minute + ":");
            } else {
                timeMinute += (minute + ":");
            }
            //秒
            int second = duration - minute * 60;
            if (second < 10) {
                timeMinute += ("0" + second);
            } else {
                timeMinute += second;
            }
            return timeMinute;
        }
    }
}
