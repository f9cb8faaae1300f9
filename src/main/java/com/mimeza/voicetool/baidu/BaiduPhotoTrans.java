/*
 * Decodes an image file into a Bitmap and passes it, with the source and target languages, to the
 * OCR translation client, which reports through the given OcrCallback.
 */
package com.mimeza.voicetool.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.translate.ocr.OcrCallback;
import com.baidu.translate.ocr.OcrClientFactory;

import java.io.File;

public class BaiduPhotoTrans {
    //翻译
    protected String appId = "YOUR_BAIDU_TRANS_APP_ID";
    protected String appKey = "YOUR_BAIDU_TRANS_APP_KEY";

    public BaiduPhotoTrans(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void start(String src, String dst, String filePath, OcrCallback ocrCallback, Context context) {
        try {
            File imgFile = new File(filePath);
            // A missing file and any exception both end the call silently, so ocrCallback then
            // receives nothing.
            if (imgFile.exists()) {
                // 将图片转成Bitmap
                Bitmap image = BitmapFactory.decodeFile(imgFile.getPath());
                // 将原图片及翻译结果回调给开发者自己处理
                OcrClientFactory.create(context, appId, appKey).getOcrResult(src, dst, image, ocrCallback);
            }
        } catch (Exception e) {

        }
    }

}
