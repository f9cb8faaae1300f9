/*
 * RadioButton subclass whose context-and-group constructor inflates the button_view layout into
 * the given group. The other two constructors only hand their arguments on to RadioButton.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.mimeza.voicetool.R;

public class RadioButtonView extends RadioButton {

    private View view;

    public RadioButtonView(Context context, ViewGroup group) {
        super(context);
        view = View.inflate(context, R.layout.button_view, group);
    }

    public RadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(){


    }
}
