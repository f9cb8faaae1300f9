/*
 * The reply is parsed from JSON, with the snake_case field names as its keys; only getters exist,
 * so the values are read-only after parsing.
 */
package com.mimeza.voicetool.bean;

/**
 * Reply of the Aliyun text-to-speech task calls.
 */
public class AliTextToVoiceBean {
    private int error_code;
    private String error_message;
    private String request_id;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested data object holding the task id and the audio address, both null when the reply omits
     * them.
     */
    public static class DataBean {
        private String task_id;
        private String audio_address;

        public String getTask_id() {
            return task_id;
        }

        public String getAudio_address() {
            return audio_address;
        }
    }
}
