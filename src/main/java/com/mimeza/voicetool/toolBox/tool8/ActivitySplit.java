/*
 * Lets the user play an audio file, place a cursor on a waveform editor and split the file at that
 * cursor into two new MP3 files, which are then added through DbHelper. The file arrives as a
 * JSON-encoded FileLibraryBean in the intent's "data" extra. initView decodes it, and refresh
 * turns on the editor's cut mode and wires the controls. While audio plays, a runnable on the
 * main-thread handler polls the MediaPlayer every refreshInterval milliseconds and posts the
 * position as the message code; that moves the cursor and enables the cut button once the position
 * is past zero. Confirming a cut runs the encoding on a worker thread, then splitHandler reopens
 * MainActivity and closes this screen.
 */
package com.mimeza.voicetool.toolBox.tool8;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.SplitAudioActivityBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.toolBox.tool7.TimerUtils;
import com.mimeza.voicetool.toolBox.tool7.ViewUtil;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.AudioEditView;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ActivitySplit extends FastActivity {

    protected SplitAudioActivityBinding _binding;
    private FileLibraryBean fileLibraryBean;
    private PromptDialog promptDialog;
    /**
     * Pixel width of the display, needed to turn the end thumb's x position into a right margin
     * for the end-time label.
     */
    private int screenWidth;
    //当前时间
    protected int currentTime;
    //播放起始时间
    private int currentStartTime;
    //终止时间
    protected int currentEndTime;
    /**
     * Length in milliseconds: first estimated from the MP3 length in seconds times 1000, then
     * replaced by the player's own duration once it is prepared.
     */
    private int voiceDuration;
    private MediaPlayer voicePlayer;
    /**
     * Keeps the polling runnable alive; stopPlay clears it, so the next tick neither reads the
     * player nor reschedules itself.
     */
    private boolean isRun;
    private int refreshInterval = 20;
    /**
     * Runs on the main looper so the posted positions can touch views; the message code is the
     * position itself, not a command.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                resetUi(false);
            } else {
                resetUi(true);
            }
            // Storing the polled position here makes the cut point follow playback, not only
            // manual cursor drags.
            currentTime = msg.what;
            _binding.audioEditView.updateCursor(msg.what, false);
        }
    };
    /**
     * Counts taps on the play button; only the first tap builds and prepares the player, and later
     * taps just pause or resume it.
     */
    private int clickPlay = 0;
    /**
     * Desired play state, flipped on each tap; stopPlay leaves it unchanged, which the cursor
     * listener relies on to resume after a drag.
     */
    private boolean isPlaying = false;
    /**
     * Last known playback position in milliseconds, updated by polling and by cursor or thumb
     * moves.
     */
    private int playPosition;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isRun && voicePlayer != null) {
                // Each tick (20 ms) reads the player's position, so the cursor and the cut follow
                // what is heard.
                playPosition = voicePlayer.getCurrentPosition();
                // msg.what carries the playback position in milliseconds; a value of 0 makes the
                // cut button unclickable.
                handler.sendEmptyMessage(playPosition);
                handler.postDelayed(this, refreshInterval);
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.split_audio_activity);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        promptDialog = new PromptDialog(this);
        String data = getIntent().getStringExtra("data");
        if (Tool.isOkStr(data)) {
            Gson gson = new Gson();
            fileLibraryBean = gson.fromJson(data, FileLibraryBean.class);
            _binding.title.setText(Tools.getLastName(fileLibraryBean.getName()));
            _binding.tvEndTime.setText(ToolsUtil.secToTime(ToolsUtil.GetFileMP3Time(fileLibraryBean.getName())) + "");
            // The helper's result is scaled by 1000 here, so it is taken as seconds; a 90 s file
            // gives 90000 ms for the editor.
            voiceDuration = ToolsUtil.GetFileMP3Time(fileLibraryBean.getName()) * 1000;
            _binding.audioEditView.setDuration(voiceDuration);
        }

    }

    @Override
    protected void refresh() {
        _binding.audioEditView.setCutModel(true);
        initClick();
    }

    @Override
    public void finish() {
        super.finish();
        // Stopping and releasing here frees the player as soon as the screen is left; onDestroy
        // repeats it, which does nothing once voicePlayer is null.
        stopPlay();
        release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlay();
        release();
        if (promptDialog != null) {
            promptDialog.dismiss();
        }

        if (handler != null) {
            // Passing null drops every pending tick and position message, so nothing updates views
            // after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (splitHandler != null) {
            splitHandler.removeCallbacksAndMessages(null);
        }
    }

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
                clickPlay++;
                isPlaying = !isPlaying;
                // On the first tap isPlaying has just become true and the player is created;
                // afterwards the flipped flag alone picks resume or pause.
                if (clickPlay == 1) {
                    playVoice(fileLibraryBean.getName());
                } else {
                    if (isPlaying) {
                        startPlayVoice(false);
                    } else {
                        stopPlay();
                    }
                }
            }
        });
        _binding.audioEditView.setOnScrollListener(new AudioEditView.OnScrollListener() {
            @Override
            public void onScrollThumb(AudioEditView.ScrollInfo scrollInfo) {

                currentStartTime = scrollInfo.getStartTime();
                currentEndTime = scrollInfo.getEndTime();
                _binding.tvStartTime.setText(TimerUtils.intToTime(scrollInfo.getStartTime() / 1000));
                _binding.tvEndTime.setText(TimerUtils.intToTime(scrollInfo.getEndTime() / 1000));
                _binding.tvIndexTime.setText(TimerUtils.intToTime(scrollInfo.getIndexTime() / 1000));

                // Centres the start and cursor labels on their thumbs by subtracting half the
                // label width.
                int startLeftMargin = (int) scrollInfo.getStartPx() - _binding.tvStartTime.getWidth() / 2;
                int currentTimeMargin = (int) scrollInfo.getIndexPx() - _binding.tvIndexTime.getWidth() / 2;
                // Right margin that puts the label's left edge at the end thumb: with a width of
                // 1080, endPx 900 and a 100 px label the margin is 80, so the label spans 900 to
                // 1000.
                int endRightMargin = (int) (screenWidth - scrollInfo.getEndPx() - _binding.tvEndTime.getWidth());
                ViewUtil.setMargins(_binding.tvStartTime, startLeftMargin, 0, 0, 0);
                ViewUtil.setMargins(_binding.tvIndexTime, currentTimeMargin, 0, 0, 0);
                ViewUtil.setMargins(_binding.tvEndTime, 0, 0, endRightMargin, 0);
                //播放到右端时停止并回到左端
                if (scrollInfo.getIndexPx() == scrollInfo.getEndPx()) {

                    // When the cursor reaches the end thumb, playback pauses and the player is
                    // rewound to the start thumb, so the next play stays inside the selection.
                    stopPlay();
                    playPosition = scrollInfo.getStartTime();
                    if (voicePlayer != null) {
                        voicePlayer.seekTo(scrollInfo.getStartTime());
                    }
                    isPlaying = false;
                }

            }

            @Override
            public void onScrollCursor(AudioEditView.ScrollInfo scrollInfo) {

                if (scrollInfo.getIndexPx() == 0) {
                    resetUi(false);
                } else {
                    currentTime = scrollInfo.getIndexTime();
                    resetUi(true);
                }
                if (voicePlayer != null) {
                    voicePlayer.seekTo(scrollInfo.getIndexTime());
                }
                playPosition = scrollInfo.getIndexTime();
                // Pausing before the check below means a plain cursor move leaves audio paused;
                // only a move the view reports as scrolled restarts it, because isPlaying is still
                // true.
                if (isPlaying) {
                    stopPlay();
                }
                if (scrollInfo.isScolled()) {
                    if (isPlaying) {
                        startPlayVoice(false);
                    }
                }
            }
        });

        _binding.seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float result = seekBar.getProgress() * 1.0f;
                // Maps seek bar progress to the player's 0 to 1 volume, for example progress 50
                // gives 0.5, the same level a new player starts with.
                float volume = result / 100;
                if (voicePlayer != null) {
                    voicePlayer.setVolume(volume, volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        _binding.btn1.setOnClickListener(view -> {
            resetUi(false);
            // Besides resetting the editor, the cursor and playback go back to zero and the cut
            // button is disabled.
            _binding.audioEditView.resetView();
            if (voicePlayer != null) {
                voicePlayer.seekTo(0);
                playPosition = 0;
                stopPlay();
            }
            isPlaying = false;
        });
        _binding.btn2.setOnClickListener(view -> {
            showCutDialog();
        });
    }

    private void playVoice(String url) {
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
            voicePlayer.setVolume(0.5f, 0.5f);
        } else {
            // An existing player must be stopped and reset before setDataSource can be called
            // again.
            voicePlayer.stop();
            voicePlayer.reset();
        }
        voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            voicePlayer.setDataSource(url);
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
        // Playback starts only after asynchronous preparation, and the exact duration from the
        // player then replaces the estimate from initView.
        voicePlayer.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.start();
            voiceDuration = mediaPlayer.getDuration();
            _binding.audioEditView.setDuration(voiceDuration);
        });
        isRun = true;
        _binding.playVoice.setBackgroundResource(R.drawable.playing_big);
        // Removing any queued runnable first keeps a single polling loop, so positions are not
        // posted twice per interval.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshInterval);
    }

    private void startPlayVoice(boolean isStart) {
        if (voicePlayer != null) {
            voicePlayer.start();
            if (isStart) {
                // With isStart true playback jumps to the start thumb; the shown callers pass
                // false, which resumes at the player's current position.
                voicePlayer.seekTo(currentStartTime);
            }
        }
        isRun = true;
        _binding.playVoice.setBackgroundResource(R.drawable.playing_big);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshInterval);
    }

    private void stopPlay() {
        // Only pauses, keeping the player and its position so startPlayVoice can resume it.
        isRun = false;
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
        _binding.playVoice.setBackgroundResource(R.drawable.real_record2);
    }

    private void showCutDialog() {
        DataManager.ShowNormalDialog(ActivitySplit.this, "是否分割该音频?", "取消", "确定", new DataManager.DialogCallBack() {
            @Override
            public void callBack(boolean confirmed) {
                if (confirmed) {
                    // Created inside the dialog callback, so it binds to the looper of the thread
                    // that runs that callback and receives the worker's completion message there.
                    splitHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == 1) {
                                promptDialog.dismiss();
                                Intent intent = new Intent(ActivitySplit.this, MainActivity.class);
                                intent.putExtra("tab", 1);
                                startActivity(intent);
                                finish();

                            }
                        }
                    };
                    new Thread(() -> {
                        // The worker thread cannot touch views, so the loading prompt is shown
                        // through the UI thread.
                        runOnUiThread(() -> {
                            if (promptDialog != null) {
                                promptDialog.showLoading("正在分割", false);
                            }
                        });
                        String[] names = new String[2];
                        // Both outputs go to the app's file directory, named with a split prefix,
                        // a millisecond timestamp and a (1) or (2) suffix.
                        names[0] = Tools.GetFileDir(ActivitySplit.this) + "分割" + new Date().getTime() + "(1)" + ".mp3";
                        names[1] = Tools.GetFileDir(ActivitySplit.this) + "分割" + new Date().getTime() + "(2)" + ".mp3";
                        // Part one runs from 0 s up to the cursor; currentTime is milliseconds, so
                        // a cursor at 12500 ms gives 12.5 s.
                        int resultCode = Tools.CutAudio(fileLibraryBean.getName(), names[0], 0, currentTime / 1000f);
                        if (resultCode == 0) {
                            // Part two starts at the cursor and runs to the end thumb: with the
                            // cursor at 12500 and the end at 30000 it covers 17.5 s from 12.5 s.
                            float secondLength = (currentEndTime - currentTime) / 1000f;
                            // Only tried when part one returned 0, so a failed first cut skips the
                            // second.
                            resultCode = Tools.CutAudio(fileLibraryBean.getName(), names[1], currentTime / 1000f, secondLength);
                        }
                        if (resultCode == 0) {
                            // Runs only when both cuts returned 0; each new file gets a row with
                            // its modification time, size, MP3 length, current language and empty
                            // text.
                            for (int i = 0; i < 2; i++) {
                                FileLibraryBean bean = new FileLibraryBean();
                                File f = new File(names[i]);
                                bean.setName(names[i]);
                                bean.setTime(f.lastModified());
                                bean.setSize(f.length());
                                bean.setLen(ToolsUtil.GetFileMP3Time(names[i]));
                                bean.setLanguage(GlobalConst.language);
                                bean.setText("");
                                DbHelper db = new DbHelper(ActivitySplit.this);
                                long id = db.fileDepotAddFile(bean);
                                bean.setId((int) id);
                            }
                        }
                        // Sent whatever resultCode is, so the loading prompt closes and the screen
                        // leaves in every case.
                        splitHandler.sendEmptyMessage(1);

                    }).start();
                }
            }
        });
    }

    /**
     * Swaps the look of both buttons; only the cut button's clickability changes, and it is off
     * when canCut is false.
     */
    private void resetUi(boolean canCut) {
        if (!canCut) {
            _binding.btn1.setBackgroundResource(R.drawable.cut_cancel1);
            _binding.btn1.setTextColor(getResources().getColor(R.color.lightGray));
            _binding.btn2.setBackgroundResource(R.drawable.cut_icon_sure1);
            _binding.btn2.setTextColor(getResources().getColor(R.color.white));
            _binding.btn2.setClickable(false);
        } else {
            _binding.btn1.setBackgroundResource(R.drawable.cut_cancel2);
            _binding.btn1.setTextColor(getResources().getColor(R.color.baseColor));
            _binding.btn2.setBackgroundResource(R.drawable.tra_bg1);
            _binding.btn2.setTextColor(getResources().getColor(R.color.white));
            _binding.btn2.setClickable(true);
        }

    }

    /**
     * Handler for the split result, assigned each time a cut is confirmed; onDestroy clears its
     * pending messages.
     */
    private Handler splitHandler;

    /**
     * Sets the reference to null after releasing so later null checks skip the freed player and
     * the next play tap builds a new one.
     */
    private void release() {
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
    }
}
