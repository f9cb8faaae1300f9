/*
 * Message object that pairs an operation-type string with an optional payload of any type. The
 * static strings are predefined values for opType; they are public and not final, so they can be
 * reassigned at runtime. Both fields have getters and setters, so an event can be changed after it
 * is built.
 */
package com.minelio.fast;

public class MessageEvent {
    public static String MsgNot = "";
    public static String MsgWx = "MsgWx";
    public static String MsgOnLoginOk = "MsgOnLoginOk";
    public static String MsgOnPayOk = "MsgOnPayOk";
    public static String MsgOnReSelfEvaluation = "MsgOnReSelfEvaluation";
    public static String MsgWxLoginOk = "MsgWxLoginOk";
    public static String MsgGetWxOpenIdOk = "MsgGetWxOpenIdOk";
    public static String MsgOnWxPayOk = "MsgOnWxPayOk";
    public static String MsgSubmitGeYanOk = "MsgSubmitGeYanOk";
    public static String MsgOnGetVoiceStringAndNext = "MsgOnGetVoiceStringAndNext";
    public static String MsgOnModifyCountDown = "MsgOnModifyCountDown";

    private String opType;
    private Object obj;

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * Leaves obj null; use the two-argument constructor to attach a payload.
     */
    public MessageEvent(String opType) {
        this.opType = opType;
    }

    public MessageEvent(String opType, Object obj) {
        this.opType = opType;
        this.obj = obj;
    }
}
