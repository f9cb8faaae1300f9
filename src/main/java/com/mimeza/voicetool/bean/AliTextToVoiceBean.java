package com.mimeza.voicetool.bean;

/**
 * Reply of the Aliyun text-to-speech task calls.
 */
public class AliTextToVoiceBean {
    private int error_code;
    private String error_message;

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }
}
