package com.mimeza.voicetool.bean;

/**
 * Reply of Baidu's audio transcription "create" call.
 */
public class BaiduFileToTextBean {
    private String task_id;

    public String getTask_id() {
        return task_id;
    }
}
