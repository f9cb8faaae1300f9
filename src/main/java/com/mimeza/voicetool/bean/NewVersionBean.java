/*
 * Parsed version reply. msg must be converted to a number before it is compared with the installed
 * version code.
 */
package com.mimeza.voicetool.bean;

/**
 * Reply of GetClientVersion: msg holds the latest version code as text.
 */
public class NewVersionBean {
    private int error;
    private String msg;
    private ObjBean obj;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * obj also carries buyTime, the same kind of string that GoodsBean returns in msg, along with
     * sellDec and goodTalk.
     */
    public static class ObjBean {
        private String sellDec;
        private String buyTime;
        private String goodTalk;

        public String getSellDec() {
            return sellDec;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public String getGoodTalk() {
            return goodTalk;
        }
    }
}
