/*
 * Lets the user pick a time range in one audio file and cut it into a new MP3. initView decodes
 * the file bean from the "data" JSON extra and gives the AudioEditView an estimated duration.
 * Scroll callbacks from that view set the range fields, labels and button styles, and seek a
 * MediaPlayer that is created lazily. A runnable reads the player's position every 100 ms to move
 * the cursor. The cut runs Tools.CutAudio on a background thread; on success it opens MainActivity
 * with the new path and finishes.
 */
package com.mimeza.voicetool.toolBox.tool7;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.ActivitySplitBinding;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.AudioEditView;
import com.mimeza.voicetool.weight.EidtTitleDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Date;

public class ActivitySplit extends FastActivity {
    protected ActivitySplitBinding _binding;
    /**
     * Set only in initView from the "data" extra; the play, scroll and cut handlers all read its
     * name.
     */
    FileLibraryBean fileLibraryBean;
    PromptDialog promptDialog;
    private int screenWidth;
    /**
     * Created on the first play tap and set back to null by release(), and every use checks it for
     * null.
     */
    private MediaPlayer voicePlayer;//语音播放器
    /**
     * Gate for the polling runnable: once stopPlay clears it, the next tick stops rescheduling
     * itself.
     */
    private boolean isRun;
    private int refreshInterval = 100;//刷新时间，单位毫秒
    /**
     * Messages carry the play position in ms in their what field. Handling them on the main
     * looper keeps cursor updates on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            _binding.audioEditView.updateCursor(msg.what, false);
        }
    };
    /**
     * Counts play taps. Only the first tap (value 1) builds and prepares the player; later taps
     * toggle between resume and pause. It returns to 0 when the file fails to open, so the next
     * tap tries again.
     */
    private int clickPlay = 0;
    private boolean isPlaying = false;//是否正在播放 ，点击播放按钮时，赋值
    /**
     * Starts as the estimated length in seconds times 1000, and is replaced by the player's exact
     * duration once the player is prepared.
     */
    private int voiceDuration;//音乐时长：毫秒 ，
    String path = "";
    /**
     * 播放时间，定时通知刷新游标用
     */
    private int playPosition;

    /**
     * Selection bounds in ms from the edit view's thumbs. Both stay 0 until the first thumb
     * callback.
     */
    int currentStartTime;
    protected int currentEndTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_split);
        // Used to turn the end thumb's x position into a right margin for the end label.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        promptDialog = new PromptDialog(this);
        String jsonData = getIntent().getStringExtra("data");
        // Without a usable extra, the bean stays null and the labels keep their layout defaults.
        if (Tool.isOkStr(jsonData)) {
            fileLibraryBean = new Gson().fromJson(jsonData, FileLibraryBean.class);
            _binding.title.setText(Tools.getLastName(fileLibraryBean.getName()));
            _binding.tvEndTime.setText("" + ToolsUtil.secToTime(ToolsUtil.GetFileMP3Time(fileLibraryBean.getName())));
            // GetFileMP3Time gives whole seconds, as its use with secToTime shows; a 95 s file
            // becomes 95000 ms for the edit view.
            voiceDuration = ToolsUtil.GetFileMP3Time(fileLibraryBean.getName()) * 1000;
            _binding.audioEditView.setDuration(voiceDuration);
        }
    }

    @Override
    protected void refresh() {
        initClick();
    }

    /**
     * Stops and releases the player before the activity goes away.
     */
    @Override
    public void finish() {
        super.finish();
        stopPlay();
        release();
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release has already nulled the player by now, so this pass skips the player and only
        // clears isRun and resets the button image.
        stopPlay();
        release();
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }

    /**
     * 控件事件
     */
    private void initClick() {
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _binding.playVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs before the branch. Tap 1 sets isPlaying to true and prepares the
                // player, tap 2 sets it false and pauses, and tap 3 sets it true and resumes from
                // where playback paused.
                clickPlay++;
                isPlaying = !isPlaying;
                if (clickPlay == 1) {
                    playVoice(fileLibraryBean.getName());
                } else {//是否是播放的
                    if (isPlaying) {
                        startPlayVoice(false);
                    } else {
                        stopPlay();
                    }
                }
            }
        });
        //矩形选框 滑动 监听
        _binding.audioEditView.setOnScrollListener(new AudioEditView.OnScrollListener() {
            @Override
            public void onScrollThumb(AudioEditView.ScrollInfo info) {
                // Fired whenever a thumb moves; it updates the range, the labels, their positions
                // and the cut-button style.
                currentStartTime = info.getStartTime();
                currentEndTime = info.getEndTime();
                _binding.tvStartTime.setText(TimerUtils.intToTime(info.getStartTime() / 1000));
                _binding.tvEndTime.setText(TimerUtils.intToTime(info.getEndTime() / 1000));
                // Labels show whole seconds, since each time is divided by 1000 before formatting.
                _binding.tvIndexTime.setText(TimerUtils.intToTime(info.getIndexTime() / 1000));

                //更新时间文本位置
                int startLeftMargin = (int) info.getStartPx() - _binding.tvStartTime.getWidth() / 2;
                int indexLeftMargin = (int) info.getIndexPx() - _binding.tvIndexTime.getWidth() / 2;
                // The start and index labels are centred on their x positions, while the end label
                // is right-aligned to the end thumb. A 1080 px screen with endPx 900 and a 100 px
                // label gives a right margin of 80.
                int endRightMargin = (int) (screenWidth - info.getEndPx() - _binding.tvEndTime.getWidth());
                ViewUtil.setMargins(_binding.tvStartTime, startLeftMargin, 0, 0, 0);
                ViewUtil.setMargins(_binding.tvIndexTime, indexLeftMargin, 0, 0, 0);
                ViewUtil.setMargins(_binding.tvEndTime, 0, 0, endRightMargin, 0);
                // Compares in whole seconds, because the integer division drops the remainder. For
                // a 95 s file, a 95000 ms selection keeps the default style, while 94999 ms counts
                // as 94 s and enables the cut style.
                if (ToolsUtil.GetFileMP3Time(fileLibraryBean.getName()) <= (info.getEndTime() - info.getStartTime()) / 1000) {
                    //选取大于等于原时长，反正选框长了，不能剪切
                    resetUi(false);
                } else {
                    resetUi(true);
                }
                //游标到达结尾，停止播放并回到开头
                if (info.getIndexTime() >= info.getEndTime()) {
                    // Pausing and parking the player at the selection start means the next play
                    // tap resumes from there.
                    stopPlay();
                    playPosition = info.getStartTime();
                    if (voicePlayer != null)
                        voicePlayer.seekTo(info.getStartTime());//定位位置
                    // Keeps the play toggle in step with the paused player, so the next tap counts
                    // as a start.
                    isPlaying = false;
                }
            }

            @Override
            public void onScrollCursor(AudioEditView.ScrollInfo info) {
                //更新播放、定位
                if (voicePlayer != null)
                    voicePlayer.seekTo(info.getIndexTime());
                // The counter follows every seek; while playing, each tick reads it from the
                // player again.
                playPosition = info.getIndexTime();
                if (isPlaying) {//点击播放按钮，状态是播放的，则停止播放
                    stopPlay();
                }
                //移动后，定位同时，播放
                if (info.isScolled() && isPlaying) {
                    // When isScolled is true and the toggle is on, playback resumes from the
                    // position just sought; otherwise the player stays paused.
                    startPlayVoice(false);
                }
            }
        });
        //播放音量设置
        _binding.seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as a percentage, so 40 gives volume 0.4 on both channels. A
                // player created later still starts at 0.5, whatever the bar shows.
                float currentVolume = seekBar.getProgress() * 1f / 100f;
                if (voicePlayer != null) {
                    voicePlayer.setVolume(currentVolume, currentVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //重置
        _binding.btn1.setOnClickListener(view -> {
            // Restores the default button style and the edit view's selection. playPosition and
            // the player go back to 0 only if a player exists.
            resetUi(false);
            _binding.audioEditView.resetView();
            //播放到起始位置
            if (voicePlayer != null) {
                voicePlayer.seekTo(0);
                playPosition = 0;
            }
        });
        //确定剪切
        _binding.btn2.setOnClickListener(view -> {
            showCutDialog();
        });
    }

    private void playVoice(String path) {
        // An existing player is stopped and reset, which returns it to the idle state so that
        // setDataSource is allowed again.
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
            voicePlayer.setVolume(0.5f, 0.5f);
        } else {
            voicePlayer.stop();
            voicePlayer.reset();
        }
        voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            voicePlayer.setDataSource(path);
            // prepareAsync returns at once. Starting, reading the real duration and seeking to
            // currentStartTime all wait for the prepared listener below.
            voicePlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // The file can't be opened: no player and no timer, and the next tap tries again.
            release();
            clickPlay = 0;
            isPlaying = false;
            Tool.Tip("音频文件无法打开", this);
            return;
        }
        // start runs before seekTo, so playback opens at 0 and then jumps to currentStartTime. The
        // player's duration replaces the seconds-based estimate on the edit view.
        voicePlayer.setOnPreparedListener(mp -> {
            mp.start();
            //获取时长
            voiceDuration = mp.getDuration();
            //定位开始位置
            mp.seekTo(currentStartTime);
            //设置时长
            _binding.audioEditView.setDuration(voiceDuration);
        });
        // The cursor timer starts now, while preparation may still be running, and reads the
        // player's position at each tick.
        isRun = true;
        _binding.playVoice.setBackgroundResource(R.drawable.playing_big);
        // Removing pending callbacks first keeps a single polling chain, even when play is tapped
        // again quickly.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshInterval);
    }

    /**
     * 开始播放 isInitSeek是否从 currentStartTime 开始
     *
     * @param isInitSeek
     */
    private void startPlayVoice(boolean isInitSeek) {
        if (voicePlayer != null) {
            // With a null player, only the button image and the timer start, and the timer's first
            // tick ends because the player is null.
            voicePlayer.start();
            if (isInitSeek) {
                voicePlayer.seekTo(currentStartTime);
            }
        }
        isRun = true;
        _binding.playVoice.setBackgroundResource(R.drawable.playing_big);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshInterval);
    }

    /**
     * 取消播放
     */
    private void stopPlay() {
        // pause keeps the player's position, so startPlayVoice(false) later resumes from the same
        // point.
        isRun = false;
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
        _binding.playVoice.setBackgroundResource(R.drawable.real_record2);
    }

    /**
     * 显示对话框
     */
    private void showCutDialog() {
        // The default name is built from the current time in milliseconds; the dialog title is
        // this path reduced by ScanManager.
        path = Tools.GetFileDir(this) + "裁剪" + new Date().getTime() + ".mp3";
        EidtTitleDialog dialog = new EidtTitleDialog(this);
        dialog.setTitle(ScanManager.getFileNameNoEx(ScanManager.getLastName(path)));
        dialog.setType(3);
        dialog.setBtnSureClick(newTitle -> {
            dialog.dismiss();
            // The cut runs off the UI thread; the prompt dialog is touched only inside
            // runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (promptDialog != null) {
                                promptDialog.showLoading("正在保存文件", false);
                            }
                        }
                    });

                    // The path built from the name entered in the dialog replaces the default one,
                    // and it is the path later sent to MainActivity.
                    path = Tools.GetFileDir(ActivitySplit.this) + newTitle + ".mp3";
                    // CutAudio takes a start and a length in float seconds. A selection from 12500
                    // to 30000 ms cuts 17.5 s starting at 12.5 s.
                    int resultCode = Tools.CutAudio(fileLibraryBean.getName(), path, currentStartTime / 1000f, (currentEndTime - currentStartTime) / 1000f);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // resultCode 0 sends the new path to MainActivity with the bean's
                            // language, or GlobalConst.language when the bean has none. Any other
                            // value closes the loading dialog and reports the failure.
                            if (resultCode == 0) {//裁剪完成，提示保存成功
                                if (promptDialog != null) {
                                    promptDialog.dismiss();
                                    promptDialog.showSuccess("裁剪成功");
                                }
                                Intent intent = new Intent(ActivitySplit.this, MainActivity.class);
                                intent.putExtra("path", path);
                                intent.putExtra("tab",1);
                                if (Tool.isOkStr(fileLibraryBean.getLanguage())) {
                                    intent.putExtra("language", "" + fileLibraryBean.getLanguage());
                                } else {
                                    intent.putExtra("language", GlobalConst.language);
                                }
                                intent.putExtra("TXT","");
                                startActivity(intent);
                                finish();
                            } else if (promptDialog != null) {
                                promptDialog.dismiss();
                                promptDialog.showInfoDelay("裁剪失败", 2000);
                            }
                        }
                    });
                }
            }).start();
        });
        dialog.show();
    }

    /**
     * canCut true:选区可剪切，按钮高亮 false:恢复默认样式
     *
     * @param canCut
     */
    private void resetUi(boolean canCut) {
        if (!canCut) {
            _binding.btn1.setBackgroundResource(R.drawable.cut_cancel1);
            _binding.btn1.setTextColor(getResources().getColor(R.color.lightGray));
            _binding.btn2.setBackgroundResource(R.drawable.cut_icon_sure1);
            _binding.btn2.setTextColor(getResources().getColor(R.color.white));
        } else {
            _binding.btn1.setBackgroundResource(R.drawable.cut_cancel2);
            _binding.btn1.setTextColor(getResources().getColor(R.color.baseColor));
            _binding.btn2.setBackgroundResource(R.drawable.tra_bg1);
            _binding.btn2.setTextColor(getResources().getColor(R.color.white));
        }


    }

    /**
     * 释放资源
     */
    private void release() {
        // Nulling the field is what ends the polling runnable and makes later handlers skip the
        // player.
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick (100 ms) reads the player's position and sends it as the message what, so
            // the cursor shows what is heard. The chain ends once isRun is false or the player is
            // released.
            if (isRun && voicePlayer != null) {
                playPosition = voicePlayer.getCurrentPosition();  //时间更新
                handler.sendEmptyMessage(playPosition);
                handler.postDelayed(this, refreshInterval);
            }
        }
    };
}
