// Stand-in for com.tencent.connect.common.Constants (Tencent QQ open SDK), which is not served here:
// the request codes LoginActivity.onActivityResult compares against.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;

    private Constants() {
    }
}
