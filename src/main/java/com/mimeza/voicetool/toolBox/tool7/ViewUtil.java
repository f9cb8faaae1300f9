package com.mimeza.voicetool.toolBox.tool7;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    /**
     * Sets the view's margins in px and lays it out again. Views whose parent gives no margin
     * params are left as they are.
     */
    public static void setMargins(View v, int left, int top, int right, int bottom) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }
}
