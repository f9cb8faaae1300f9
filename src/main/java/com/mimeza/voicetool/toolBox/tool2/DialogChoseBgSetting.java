/*
 * Edits the background-music settings for text playback in a bottom sheet: an on/off switch, the
 * chosen track, the volume and two delays kept between 0 and 30 seconds. `setInfo` loads the
 * current settings and must be called before the delay buttons or confirm are used, because both
 * read `_info`. A track is picked by registering this view in the static `sDlgChose` and opening
 * `ActivityChoseMusic`, which reports back through `onChose`. Confirming builds a new
 * `UseMp3SettingInfo` and passes it to `IBgMp3Setting`.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.DialogBgMusicSettingBinding;

public class DialogChoseBgSetting extends LinearLayout implements ItemChoseMusic.IchoseMusic {

    // receives the music picked in ActivityChoseMusic
    public static ItemChoseMusic.IchoseMusic sDlgChose = null;

    protected View view;
    protected DialogBgMusicSettingBinding _binding;
    protected Context context;
    protected BottomSheetDialog _dlg = null;

    /**
     * Delay changes are written straight into this object, so the caller's settings instance
     * changes even if the dialog is cancelled.
     */
    protected UseMp3SettingInfo _info;

    public DialogChoseBgSetting(Context context) {
        super(context);
        initView(context);
    }

    public DialogChoseBgSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DialogChoseBgSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface IBgMp3Setting {
        void onGetMp3SettingInfo(UseMp3SettingInfo info);
    }

    protected IBgMp3Setting _delegate = null;

    public void setDelegate(IBgMp3Setting callback) {
        _delegate = callback;
    }

    /**
     * Either comes from `setInfo` or from the last `onChose`.
     */
    protected String mFilePath;
    protected String mFileName;

    protected void initView(Context context) {
        this.context = context;
        view = inflate(context, R.layout.dialog_bg_music_setting, this);
        view.setTag("layout/dialog_bg_music_setting_0");
        _binding = DataBindingUtil.bind(view);

        _binding.cancel.setOnClickListener(v -> _dlg.dismiss());

        _binding.btSure.setOnClickListener(v -> {
            boolean bOpen = _binding.switchOpen.isChecked();
            int mp3Volume = _binding.seekBarVoice.getProgress();
            // A track is required only when music is enabled; with the switch off, a null name and
            // path are passed on.
            if (bOpen) {
                if (!Tool.isOkStr(mFileName)) {
                    Tool.Tip("请选择背景音乐", context);
                    return;
                }
            }

            // With no delegate nothing is reported, but the dialog still closes.
            if (_delegate != null) {
                UseMp3SettingInfo info = new UseMp3SettingInfo();
                info.bUseMp3 = bOpen;
                info.mp3Name = mFileName;
                info.mp3Path = mFilePath;
                info.mp3Volume = mp3Volume;
                // The delays come from `_info`, which the plus and minus buttons have already
                // updated in place.
                info.delay1 = _info.delay1;
                info.delay2 = _info.delay2;
                _delegate.onGetMp3SettingInfo(info);
                Tool.Tip("修改配置成功", context);
            }
            _dlg.dismiss();

        });

        // Only shows or hides the music section; the on/off state is read when the user confirms.
        _binding.switchOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                _binding.useNode.setVisibility(View.VISIBLE);
            } else {
                _binding.useNode.setVisibility(View.GONE);
            }
        });

        _binding.btChangeNode.setOnClickListener(v -> {
            // Registers this view as the receiver before the picker activity starts, so the pick
            // arrives in `onChose`.
            sDlgChose = this;

            Intent intent = new Intent(this.context, ActivityChoseMusic.class);
            this.context.startActivity(intent);
        });
        _binding.seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the numeric label in step with the slider, including changes made by
                // `setProgress` in `setInfo`.
                _binding.voiceSeek.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        _binding.btAdd1.setOnClickListener(v -> delay1Add(1));
        _binding.btDec1.setOnClickListener(v -> delay1Add(-1));
        _binding.btAdd2.setOnClickListener(v -> delay2Add(1));
        _binding.btDec2.setOnClickListener(v -> delay2Add(-1));
    }

    /**
     * Clamps the lead-in delay to 0–30 and refreshes both labels, e.g. 30 plus 1 stays 30 and 0
     * minus 1 stays 0; a value of 0 only redraws. Without `_info`, the labels show the clamped
     * step from 0 and nothing is stored.
     */
    protected void delay1Add(int value) {
        int iDelay = 0;
        if (_info != null) {
            iDelay = _info.delay1;
        }
        iDelay += value;
        if (iDelay < 0) {
            iDelay = 0;
        }
        if (iDelay > 30) {
            iDelay = 30;
        }

        if (_info != null) {
            _info.delay1 = iDelay;
        }
        String str = String.format("背景音乐播报%d秒后，再开始播报文本", iDelay);
        _binding.delay1Text1.setText(str);
        _binding.delay1Text2.setText(iDelay + "秒");
    }

    /**
     * Same clamping for the delay after the text ends, e.g. a stored 2 with -1 gives 1.
     */
    protected void delay2Add(int value) {
        int iDelay = 0;
        if (_info != null) {
            iDelay = _info.delay2;
        }
        iDelay += value;
        if (iDelay < 0) {
            iDelay = 0;
        }
        if (iDelay > 30) {
            iDelay = 30;
        }
        if (_info != null) {
            _info.delay2 = iDelay;
        }
        String str = String.format("文本播报结束后，%d秒后背景音乐停止", iDelay);
        _binding.delay2Text1.setText(str);
        _binding.delay2Text2.setText(iDelay + "秒");
    }

    /**
     * Music name and path are loaded only when music is enabled; otherwise the previously picked
     * file is kept and the name label is cleared.
     */
    public void setInfo(UseMp3SettingInfo info) {
        _info = info;
        _binding.switchOpen.setChecked(info.bUseMp3);
        if (info.bUseMp3) {
            mFilePath = info.mp3Path;
            mFileName = info.mp3Name;
            _binding.musicName.setText(Tool.getOkStr(info.mp3Name));
            _binding.useNode.setVisibility(View.VISIBLE);
        } else {
            _binding.musicName.setText("");
            _binding.useNode.setVisibility(View.GONE);
        }
        _binding.seekBarVoice.setProgress(info.mp3Volume);
        // Adding 0 just redraws both delay labels from the loaded values.
        delay1Add(0);
        delay2Add(0);
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    /**
     * Defaults: music off, volume 50 and two-second delays.
     */
    public static class UseMp3SettingInfo {
        public String mp3Name;
        public String mp3Path;
        public boolean bUseMp3 = false;
        public int mp3Volume = 50;
        public int delay1 = 2;
        public int delay2 = 2;

    }

    /**
     * Only the name label and the pending file change; nothing is reported until the user
     * confirms.
     */
    @Override
    public void onChose(String url, String title) {
        _binding.musicName.setText(title);
        mFileName = title;
        mFilePath = url;
    }
}
