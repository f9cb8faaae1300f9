// Stand-in for com.baidu.translate.ocr.OcrCallback (Baidu picture-translation SDK), which is not
// served here. Only the type is passed along (BaiduApi, BaiduPhotoTrans); the stand-in client never
// answers, so it declares no callback method.
package com.baidu.translate.ocr;

public interface OcrCallback {
}
