// Stand-in for com.tencent.tauth.UiError (Tencent QQ open SDK), which is not served here. Only the
// type is named by the app; the stand-in service never fails, so none is ever made.
package com.tencent.tauth;

public class UiError {
}
