/*
 * Carries one event type string plus an optional payload object, built with one of two
 * constructors and read through the public opType field and getObj. Callers pick opType from the
 * shared name constants here; WXEntryActivity posts these events on EventBus, and subscribers
 * branch on opType.
 */
package com.bravalin.speaktool.wxapi;

public class MessageEvent {
    public static String MsgChangeInfo = "MsgChangeInfo";
    public static String MsgOnWxPayOk = "MsgOnWxPayOk";
    public static String MsgWxLoginOk = "MsgWxLoginOk";
    public static String MsgOnLoginOut = "MsgOnLoginOut";
    public static String MsgRegistOk = "MsgRegistOk";
    public static String MsgPayVipOk = "MsgPayVipOk";
    public static String MsgWx = "MsgWx";
    public static String MsgOnLoginOk = "MsgOnLoginOk";
    public static String MsgOnReSelfEvaluation = "MsgOnReSelfEvaluation";
    public static String MsgOnModifyCountDown = "MsgOnModifyCountDown";
    public static String MsgGetWxOpenIdOk = "MsgGetWxOpenIdOk";
    public static String MsgSubmitGeYanOk = "MsgSubmitGeYanOk";
    public static String MsgModifyUserPlanList = "MsgModifyUserPlanList";
    public String opType;//当前操作事件

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * The payload is untyped, so receivers must cast it according to opType; for MsgWxLoginOk,
     * WXEntryActivity stores a WeiXinBean here. The single-argument constructor leaves it null.
     */
    private Object obj;

    public MessageEvent(String opType) {
        this.opType = opType;
    }

    public MessageEvent(String opType, Object obj) {
        this.opType = opType;
        this.obj = obj;
    }
}
