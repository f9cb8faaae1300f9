// Stand-in for com.tencent.tauth.IUiListener (Tencent QQ open SDK), which is not served here.
// Written from LoginActivity's listeners.
package com.tencent.tauth;

public interface IUiListener {
    /** response: a org.json.JSONObject; its toString() is the JSON text. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
