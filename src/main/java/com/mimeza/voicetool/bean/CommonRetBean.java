package com.mimeza.voicetool.bean;

/**
 * Common reply of the backend: error 0 on success, msg the message (the order number for
 * CreateOrder), count the remaining uses (UseCount) or the order state (CheckOrder, 2 = paid).
 */
public class CommonRetBean {
    private int error;
    private String msg;
    private int count;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }
}
