/*
 * Builds a bottom-sheet speed picker from the select_speed_view layout. The constructor inflates
 * and binds it and colours the entry equal to currentSpeed. set_dlg hands over the sheet to close,
 * and setCallBack wires the six entries to close that sheet and report their value. Cancel only
 * closes the sheet.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.SelectSpeedViewBinding;

/**
 * Bottom sheet with six playback speeds. The current speed is highlighted; a tap closes the sheet
 * and reports the chosen speed.
 */
public class VoiceSpeedDialog extends LinearLayout {

    /**
     * SPEEDS[i] belongs to the i-th view from buttons(), so both orders must stay aligned. For
     * example, speed3 reports 1.0.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private Context context;
    private View view;
    private SelectSpeedViewBinding _binding;

    private BottomSheetDialog _dlg = null;

    private CallBack callBack;

    public VoiceSpeedDialog(Context context, float currentSpeed) {
        super(context);
        initView(context, currentSpeed);
    }

    public void set_dlg(BottomSheetDialog _dlg) {
        this._dlg = _dlg;
    }

    /**
     * set_dlg must already have been called: each speed dismisses the sheet before reporting.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        TextView[] buttons = buttons();
        for (int i = 0; i < buttons.length; i++) {
            final float speed = SPEEDS[i];
            buttons[i].setOnClickListener(v -> {
                // Each listener captures its own final speed from its loop pass.
                _dlg.dismiss();
                callBack.speedBack(speed);
            });
        }
    }

    private TextView[] buttons() {
        return new TextView[]{_binding.speed1, _binding.speed2, _binding.speed3, _binding.speed4, _binding.speed5, _binding.speed6};
    }

    private void initView(Context context, float currentSpeed) {
        view = View.inflate(context, R.layout.select_speed_view, this);
        view.setTag("layout/select_speed_view_0");
        _binding = DataBindingUtil.bind(view);
        this.context = context;

        // Cancel closes without calling the callback, and it needs set_dlg to have been called
        // before it is tapped.
        _binding.cancel.setOnClickListener(view -> {
            _dlg.dismiss();
        });

        TextView[] buttons = buttons();
        for (int i = 0; i < buttons.length; i++) {
            // Exact float comparison: only one of the listed values is highlighted, e.g. 1.25f
            // colours speed4, while 1.1f colours nothing.
            if (SPEEDS[i] == currentSpeed) {
                buttons[i].setTextColor(context.getResources().getColor(R.color.baseColor));
            }
        }
    }

    public interface CallBack {

        /**
         * 倍速
         */
        void speedBack(float speed);

    }
}
