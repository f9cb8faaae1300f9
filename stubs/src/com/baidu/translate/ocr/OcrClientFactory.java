// Stand-in for com.baidu.translate.ocr.OcrClientFactory (Baidu picture-translation SDK), which is
// not served here. Called by BaiduPhotoTrans.
package com.baidu.translate.ocr;

import android.content.Context;

public class OcrClientFactory {
    public static OcrClient create(Context context, String appId, String appKey) {
        return new OcrClient();
    }
}
