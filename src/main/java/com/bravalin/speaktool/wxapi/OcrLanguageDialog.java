/*
 * A LinearLayout subclass whose three constructors only pass their arguments to the matching
 * LinearLayout constructors, adding no behavior or layout of its own.
 */
package com.bravalin.speaktool.wxapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OcrLanguageDialog extends LinearLayout {
    public OcrLanguageDialog(Context context) {
        super(context);
    }

    public OcrLanguageDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OcrLanguageDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
