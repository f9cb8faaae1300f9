/*
 * Bottom-sheet content view with two SeekBars, one for volume and one for speed, whose values go
 * back together through CallBack.sureClick when confirm is tapped. Each bar's listener updates a
 * field and moves a text label so it sits over the thumb. Speed is stored offset by 50, so a bar
 * progress of 50 means speed 0, and setProgress adds the offset back. The host calls setDialog
 * before cancel or confirm is tapped and setCallBack to make confirm respond; confirm calls back
 * first and then dismisses.
 */
package com.mimeza.voicetool.weight;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.TextToVoiceDialogBinding;
import com.mimeza.voicetool.toolBox.tool1.ActivitySmarterRecorder;

public class TextToVoiceDialog extends LinearLayout {

    private Context context;
    private View view;
    protected TextToVoiceDialogBinding _binding;

    private BottomSheetDialog _dlg = null;

    private CallBack callBack;

    /**
     * These are the values sent if the bars are never moved: volume 50 and speed 0, where speed 0
     * matches a bar progress of 50.
     */
    private int voice = 50;
    private int speed = 0;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
        // Confirm sends the current fields, so unmoved bars send the defaults 50 and 0.
        _binding.btSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.sureClick(voice, speed);
                _dlg.dismiss();
            }
        });
    }

    /**
     * Expects speed on the offset scale, so speed -10 puts the bar at 40. When a value changes,
     * setProgress fires the listeners below, which update voice, speed and the labels.
     */
    public void setProgress(int voice, int speed) {
        _binding.seekBarVoice.setProgress(voice);
        _binding.seekBarVoiceSpeed.setProgress(speed+50);
    }

    public TextToVoiceDialog(Context context) {
        super(context);
        initView(context);
    }

    public TextToVoiceDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextToVoiceDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.text_to_voice_dialog, this);
        view.setTag("layout/text_to_voice_dialog_0");
        _binding = DataBindingUtil.bind(view);

        _binding.cancel.setOnClickListener(view -> {
            _dlg.dismiss();
        });

        _binding.seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The value is read from the bar itself, which equals progress here, and is shown
                // in the label.
                voice = seekBar.getProgress();

                _binding.voiceSeek.setText(String.valueOf(voice));
                // Label x is the bar's left edge, minus half the label width, plus a 15dp margin,
                // plus the progress share of the track with 15dp taken off at each end. Example:
                // left 0, width 600px, 15dp = 30px, max 100, progress 50 and a 40px label give an
                // offset of (600−60)/100×50 = 270, so x = 0 − 20 + 30 + 270 = 280.
                float labelWidth = _binding.voiceSeek.getWidth();
                float seekBarLeft = seekBar.getLeft();
                float max = Math.abs(seekBar.getMax()*1f);
                float spMarginLeft = ActivitySmarterRecorder.dip2px(context,15);
                float touchOffset = (seekBar.getWidth()-spMarginLeft*2)/max*progress;
                float thumbx = seekBarLeft - labelWidth/2 + spMarginLeft + touchOffset;
                _binding.voiceSeek.setX(thumbx);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        _binding.seekBarVoiceSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Subtracts 50, so a progress of 0 gives -50 and a progress of 50 gives 0.
                speed = seekBar.getProgress() - 50;
                _binding.speedSeek.setText(String.valueOf(speed));
                // Places the label with the same formula as the volume bar.
                float labelWidth = _binding.speedSeek.getWidth();
                float seekBarLeft = seekBar.getLeft();
                float max = Math.abs(seekBar.getMax()*1f);
                float spMarginLeft = ActivitySmarterRecorder.dip2px(context,15);
                float touchOffset = (seekBar.getWidth()-spMarginLeft*2)/max*progress;
                float thumbx = seekBarLeft - labelWidth/2 + spMarginLeft + touchOffset;
                _binding.speedSeek.setX(thumbx);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setDialog(BottomSheetDialog _dlg) {
        this._dlg = _dlg;
    }

    public interface CallBack {
        /**
         * 确定
         */
        void sureClick(int voice, int speed);

    }
}
