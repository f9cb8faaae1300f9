/*
 * Unrelated static helpers: copying and pasting clipboard text, media duration in seconds,
 * converting between seconds and colon-separated text, title truncation, reflective object-to-map
 * conversion, and switching whether an EditText can take focus. None of them keeps state.
 */
package com.mimeza.voicetool.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.EditText;

import com.minelio.fast.Tool;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ToolsUtil {

    /**
     * 自定义函数，复制字符串数据到剪切板
     * */
    public static void copyClipboard(String data,Context context){
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", data);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /***
     * 自定义函数，从剪切板粘贴数据
     */
    public static String pasteData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = cm.getPrimaryClip();
        // getPrimaryClip returns null when the clipboard is empty, and getText returns null for a
        // non-text item. Either case pastes an empty string.
        if (mClipData == null || mClipData.getItemAt(0).getText() == null) {
            return "";
        }
        ClipData.Item item = mClipData.getItemAt(0);
        return item.getText().toString();
    }

    /**
     * 获取指定文件的时长（秒）
     * @param path
     */
    public static int  GetFileMP3Time(String path){
        // The result is whole seconds, rounded down: a 125,900 ms file gives 125. An IOException
        // returns 0, while other MediaPlayer exceptions propagate. The player is released either way.
        int duration =0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            duration = mp.getDuration();
            if( duration != 0 )
            {
                duration /= 1000;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration ;
    }
    //秒转成分:秒
    public static String secToTime(int time) {
        StringBuilder sb = new StringBuilder();
        Integer minute = 0;
        Integer second = 0;
        minute = time / 60;
        second = (time % 60);
        if (minute < 10)
            sb.append("0");

        sb.append(minute);
        sb.append(":");

        if (second < 10)
            sb.append("0");
        sb.append(second);

        return sb.toString();
    }


    //时:分转成秒
    public static int secToTime(String t) {
        Integer r = 0;
        String[] s = t.split(":");
        Integer hour = Integer.valueOf(s[0]);
        Integer minute = Integer.valueOf(s[1]);
        r += hour * 3600 + minute * 60 ;
        return r;
    }

    /**
     * Keeps at most the first 13 characters: a 20-character title is cut to its first 13, and
     * shorter titles come back whole.
     */
    public static String GetTitleText(String text){
        int len =13;
        if( text.length()>len)
        {
            return text.substring(0,len);
        }
        else
            return text;
    }

    /**
     * 将Java对象转换成Map对象
     */
    public static  Map<String, Object> java2Map(Object obj) {

        Class<?> clazz = obj.getClass();
        Class<?> superClazz = clazz.getSuperclass();
        Field[] fields = clazz.getDeclaredFields();
        Field[] superFields = superClazz.getDeclaredFields();

        //如果该类不含有属性则返回空map
        if (null == fields || 0 == fields.length) {
            return Collections.emptyMap();
        }

        //存储转换结果的map
        Map<String, Object> resultMap = new HashMap<>();

        try {
            //子类属性转换
            for (Field field : fields) {
                field.setAccessible(true);
                String value = String.valueOf(field.get(obj));

                if(Tool.isOkStr(value) && !field.toString().contains("shadow")&& !value.equals("null") && !value.equals("NULL")) {
                    resultMap.put(field.getName(), value);
                }
            }

            //父类属性转换
            for (Field field : superFields) {
                field.setAccessible(true);
                String value = String.valueOf(field.get(obj));
                if(Tool.isOkStr(value)&& !field.toString().contains("shadow") && !value.equals("null") && !value.equals("NULL")) {
                    resultMap.put(field.getName(), value);
                }
            }

        } catch (Exception e) {
        }
        return resultMap;
    }

    /**
     * 设置editText可编辑或者只可读
     * @param et
     * @param context
     * @param editOrText
     */
    public static void setEditTextFocus(EditText et, Context context, boolean editOrText) {
        // True makes the field focusable by key and touch and takes focus at once; false only
        // turns focusability off.
        if (editOrText) {
            et.setFocusable(true); //设置输入框可聚集
            et.setFocusableInTouchMode(true);//设置触摸聚焦
            et.requestFocus();
        }
        else{// 设置只可读不可编辑
            et.setFocusable(false);
        }
    }

}
