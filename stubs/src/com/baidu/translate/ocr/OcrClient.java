// Stand-in for com.baidu.translate.ocr's client (Baidu picture-translation SDK), which is not served
// here. No screen reaches it; without Baidu's service there is nothing to translate, so
// getOcrResult does nothing and the callback is never called.
package com.baidu.translate.ocr;

import android.graphics.Bitmap;

public class OcrClient {
    OcrClient() {
    }

    public void getOcrResult(String from, String to, Bitmap image, OcrCallback callback) {
    }
}
