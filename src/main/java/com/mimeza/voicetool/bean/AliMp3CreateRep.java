package com.mimeza.voicetool.bean;

/**
 * Reply of the backend's CreateTrans call: error 0 when the task was created, msg its task id.
 */
public class AliMp3CreateRep {
    private int error;
    private String msg;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
