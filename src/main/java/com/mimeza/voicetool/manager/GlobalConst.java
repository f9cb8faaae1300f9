package com.mimeza.voicetool.manager;

/**
 * App-wide constants and the few globals the screens share.
 */
public class GlobalConst {
    /**
     * WeChat AppID and secret, QQ (Tencent) appId: placeholders, like the other keys in the code.
     */
    public static String WX_ID = "YOUR_WX_APP_ID";
    public static String WX_SECRET = "YOUR_WX_APP_SECRET";
    public static String QQ_ID = "YOUR_QQ_APP_ID";

    /**
     * Default recognition language; MainActivity resets it when destroyed.
     */
    public static String language = "普通话";

    /**
     * Coupon value in yuan; the version check overwrites it.
     */
    public static int SALE_PRICE = 3;

    /**
     * Pay-per-use offer, "price&times&maxFontLen&goodType&desc"; empty until the server sends it.
     */
    public static String buyTime = "";

    /**
     * A pause of more than RE_LINE_SECONDS between two recognised sentences puts RE_LINE_STR before
     * the next one.
     */
    public static long RE_LINE_SECONDS = 3;
    public static String RE_LINE_STR = "\n";
}
