/*
 * Shows one saved audio file from the library: it plays the file with a live spectrum, 10-second
 * seeks and a speed choice, and it shows, produces and translates the file's transcript. The
 * "data" intent extra is parsed into fileLibraryBean, which holds the shared state. Renaming,
 * transcription and translation all change it, and each writes it back through
 * DbHelper.fileDepotModifyFile. Playback is driven by playState and isPlaying, with a Timer thread
 * updating the progress views. Transcription starts in aiVoiceFile on a worker thread, reports
 * through _callback and is then polled by checkTransDone until the text reaches toTextSuccessUi.
 */
package com.mimeza.voicetool.tabFile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.baidu.BaiduApi;
import com.mimeza.voicetool.base.MyApplication;
import com.mimeza.voicetool.bean.AliMp3QueryRep;
import com.mimeza.voicetool.bean.BaiduCheckVoiceToTextBean;
import com.mimeza.voicetool.bean.BaiduFileToTextBean;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.bean.TransBean;
import com.mimeza.voicetool.databinding.ShowFileActivityBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.ShareManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.toolBox.tool1.ActivitySmarterRecorder;
import com.mimeza.voicetool.toolBox.tool7.ActivitySplit;
import com.mimeza.voicetool.tools.AlibabaCenter;
import com.mimeza.voicetool.tools.EndTimeShow;
import com.mimeza.voicetool.tools.MircroVoiceFile;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.EidtTitleDialog;
import com.mimeza.voicetool.weight.FileTransDialog;
import com.mimeza.voicetool.weight.VoiceSpeedDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fields here are shared between the UI thread, the Timer threads from initPlay and
 * checkTransDone, and the worker thread started by aiVoiceFile.
 */
public class ShowFileActivity extends FastActivity {
    private static final String TAG = "ShowFileActivity";
    protected ShowFileActivityBinding _binding;

    private boolean isPlaying = false;
    /**
     * Playback state: -1 means no player has been created, 0 playing, 1 paused and 2 completed.
     * Seeks and live speed changes act only in state 0.
     */
    private int playState = -1;
    /**
     * Set from the "isToText" extra. When it is true and the file has no text yet, initView starts
     * transcription at once.
     */
    private boolean isToText = false;

    //倍速
    private float speed = 1.0f;
    //频谱
    private Visualizer mVisualizer;
    private AudioManager audioManager;
    private static int CLOSE_SPEAKER = 1;
    private static int OPEN_SPEAKER = 0;
    private int VoiceType = OPEN_SPEAKER;

    private VoiceSpeedDialog voiceSpeedDialog;
    private FileTransDialog fileTransDialog;

    private FileLibraryBean fileLibraryBean;
    private BaiduApi baiduApi;
    /**
     * Created by checkVoiceToText to drive its status queries on the main looper. onDestroy clears
     * its pending messages.
     */
    Handler handler;
    private MediaPlayer mediaPlayer;
    /**
     * Read by the progress timer. While playerEnd is true every tick is skipped, and while
     * seekBarTouch is true the progress bar is not moved.
     */
    boolean playerEnd, seekBarTouch;
    /**
     * Progress timer from initPlay. It is cancelled on completion, before a new one is scheduled,
     * and in onDestroy.
     */
    private Timer timer;

    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without a "data" extra, fileLibraryBean stays null, and refresh and the click handlers
        // read it.
        _binding = DataBindingUtil.setContentView(this, R.layout.show_file_activity);
        promptDialog = new PromptDialog(this);
        String data = getIntent().getStringExtra("data");
        isToText = getIntent().getBooleanExtra("isToText", false);
        baiduApi = new BaiduApi();
        if (Tool.isOkStr(data)) {
            fileLibraryBean = new Gson().fromJson(data, FileLibraryBean.class);
            if (Tool.isOkStr(fileLibraryBean.getText())) {
                _binding.etShow.setText(fileLibraryBean.getText());
                refreshHaveText();
            }
            if (Tool.isOkStr(fileLibraryBean.getTranslate())) {
                _binding.transText.setText(fileLibraryBean.getTranslate());
            }
            // A task that was still running when the bean was saved is resumed with its stored
            // task id, start time, speed and total, so the remaining-time estimate carries on
            // instead of starting again.
            if (fileLibraryBean.isFileTransIsRunning()) {
                showLoadingText("正在转换中...");
                checkTransDone(_callback, fileLibraryBean.getFileTransTaskId(), fileLibraryBean.getFileTransStartTime(), fileLibraryBean.getFileTransSpeed(), fileLibraryBean.getFileTransTotal());
            } else {
                // Automatic transcription happens only when the screen was opened with isToText
                // and the file has no text. Non-VIP users get a prompt that can open the purchase
                // screen.
                if (isToText && !Tool.isOkStr(fileLibraryBean.getText())) {
                    if (UserManager.getInstance().isVip()) {
                        SeverVoiceToText();
                    } else {
                        DataManager.ShowNormalDialog(this, "该功能仅限VIP用户使用,是否成为VIP？", "取消", "开通VIP", isConfirm -> {
                            if (isConfirm) {
                                startActivity(new Intent(this, ActivityBuyVip.class));
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Loading views that showLoadingText updates only when they are set.
     */
    protected View dlgBtOut;
    private TextView dlgTip;

    @Override
    protected void refresh() {
        // setSelected(true) lets a marquee-ellipsized TextView scroll a long title.
        _binding.title.setText(ScanManager.getFileNameNoEx(ScanManager.getLastName(fileLibraryBean.getName())));
        _binding.title.setSelected(true);
        // getLen is treated as seconds, the same unit initPlay passes to secToTime after dividing
        // the position in ms by 1000.
        _binding.endTime.setText(ToolsUtil.secToTime(fileLibraryBean.getLen()));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        initClick();
    }

    /**
     * Any earlier player is stopped and released first, so only one MediaPlayer exists at a time.
     * Preparation is asynchronous, and the actual start happens in the prepared listener below.
     */
    public void setMediaPlayer(String path) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            // prepareAsync returns at once. Anything that needs the duration or the audio session
            // id must wait for the prepared listener.
            mediaPlayer.prepareAsync();
            _binding.audioWave.startView();
            // Only FFT data is used. Each capture is converted to shorts in the platform byte
            // order, with fft.length / 2 passed as the count, so a 1024-byte capture gives 512
            // values for setWaveView.
            Visualizer.OnDataCaptureListener mCaptureListener = new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {

                }

                @Override
                public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                    short[] store;
                    if (!Tools.isBigEnd()) {
                        store = Tools.byteArray2ShortArrayLittle(fft, fft.length / 2);
                    } else {
                        store = Tools.byteArray2ShortArrayBig(fft, fft.length / 2);
                    }
                    setWaveView(store, store.length);
                }
            };
            //设置播放器参数
            PlaybackParams pp = mediaPlayer.getPlaybackParams();
            // The current speed is applied to each new player, so a speed picked before the first
            // play takes effect.
            pp.setSpeed(speed);
            mediaPlayer.setPlaybackParams(pp);

            //设置监听器
            MediaPlayer.OnPreparedListener preparedListener = mediaPlayer -> {
                //设置播放条
                _binding.progressBar.setMax(mediaPlayer.getDuration());
                // Enabling the bar here also lets the progress timer run, because its ticks are
                // skipped while the bar is disabled.
                _binding.progressBar.setEnabled(true);
                mediaPlayer.start();
                // playState becomes 0 only after preparation, so seeks and speed changes before
                // that point are ignored.
                playState = 0;
                // On completion the button, spectrum bars and progress are reset and the progress
                // timer is stopped. Pressing play again takes the resume branch and starts the
                // same player from the beginning.
                MediaPlayer.OnCompletionListener completionListener = mediaPlayer1 -> {
                    ShowFileActivity.this.runOnUiThread(() -> _binding.btnStart.setBackgroundResource(R.drawable.real_record2));
                    isPlaying = false;
                    _binding.audioWave.getRecList().clear();
                    _binding.progressBar.setProgress(0);
                    playState = 2;
                    if (timer != null) {
                        timer.cancel();
                    }
                };
                mediaPlayer.setOnCompletionListener(completionListener);
                // The Visualizer attaches to this player's audio session. Creating it needs the
                // RECORD_AUDIO permission listed in permissions.
                mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                // Index 1 of getCaptureSizeRange is the largest capture size.
                mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                // Captures arrive at half the maximum rate. Waveform and FFT callbacks are both
                // requested, but the waveform one is empty.
                mVisualizer.setDataCaptureListener(mCaptureListener, Visualizer.getMaxCaptureRate() / 2, true, true);
                mVisualizer.setEnabled(true);
            };
            mediaPlayer.setOnPreparedListener(preparedListener);

        } catch (Exception e) {
            // Nothing will play, so the button goes back to its stopped state.
            isPlaying = false;
            _binding.btnStart.setBackgroundResource(R.drawable.real_record2);
            Tool.Tip("播放失败", this);
        }
    }

    /**
     * Splits the FFT values into blocks of 400 and appends one bar per block to the audioWave
     * list: the largest value in that block. tempData keeps the last peak found, and it is 0
     * before any positive value.
     */
    private void setWaveView(short[] store, int waveLength) {
        short dataColSpace;
        int VoiceCount;
        ArrayList<Short> recList = _binding.audioWave.getRecList();

        if (recList != null) {
            //波柱条数
            VoiceCount = ActivitySmarterRecorder.getScreenWidth(this) / ActivitySmarterRecorder.dip2px(this, 1);
            dataColSpace = 400;

            short max_store = 0;
            short min_store = 1000;
            short tempData = 0;
            Short curData;
            int colTemp = 0;
            // The block count is waveLength / 400, rounded down, and leftover values are dropped.
            // With 512 values, only one block (indices 0 to 399) is drawn, and a capture under 400
            // values draws nothing.
            for (int count = 0; count < (waveLength / dataColSpace); count++) {
                for (int i = colTemp; i < (colTemp + dataColSpace); i++) {
                    if (store[i] > max_store) {
                        max_store = store[i];
                        tempData = max_store;
                    } else {
                        if (store[i] < min_store) {
                            min_store = store[i];
                        }
                    }
                }
                //超出屏幕宽度则丢弃前面的点
                if (recList.size() > VoiceCount) {
                    recList.remove(0);
                }
                curData = tempData;

                recList.add(curData);
                max_store = 0;
                min_store = 1000;
                colTemp += dataColSpace;
            }
        }
    }

    /**
     * Receives the transcription events. Progress text is posted to the UI thread, a successful
     * result is shown and saved, and a newly created task is persisted and then polled.
     */
    protected MircroVoiceFile.IOnGetMsgEx _callback = new MircroVoiceFile.IOnGetMsgEx() {
        @Override
        public void onStateMsg(String msg) {
            ShowFileActivity.this.runOnUiThread(() -> {
                showLoadingText(msg);
            });
        }

        @Override
        public void onGet(Object obj, boolean bOk) {
            if (bOk) {
                toTextSuccessUi(obj.toString(), true);
            }
        }

        @Override
        public void onTransCreatOk(long startTimer, float speed, int len, String taskId) {
            // Storing the task id, timing and running flag in the database is what lets initView
            // resume polling when the screen is reopened.
            fileLibraryBean.setFileTransStartTime(startTimer);
            fileLibraryBean.setFileTransSpeed(speed);
            fileLibraryBean.setFileTransTotal(len);
            fileLibraryBean.setFileTransTaskId(taskId);
            fileLibraryBean.setFileTransIsRunning(1);
            new DbHelper(ShowFileActivity.this).fileDepotModifyFile(fileLibraryBean);
            // Polling starts its estimate from now at speed 1. The start time and speed passed in
            // are only stored for a later reopen.
            ShowFileActivity.this.checkTransDone(_callback, taskId, System.currentTimeMillis(), 1f, len);
        }
    };

    protected ArrayList<String> _list = new ArrayList<>();

    private void initClick() {
        _binding.btBack.setOnClickListener(view -> finish());
        _binding.btnStart.setOnClickListener(view -> {
            // isPlaying is toggled first, and the button image then follows its new value.
            isPlaying = !isPlaying;
            if (isPlaying) {
                _binding.btnStart.setBackgroundResource(R.drawable.playing_big);
                // The first press creates and prepares the player. Later presses resume the
                // existing one and reapply speed, because a speed chosen while paused is only
                // stored.
                if (playState == -1) {
                    setMediaPlayer(fileLibraryBean.getName());
                } else {
                    //恢复播放
                    playState = 0;
                    PlaybackParams pp = mediaPlayer.getPlaybackParams();
                    pp.setSpeed(speed);
                    mediaPlayer.setPlaybackParams(pp);
                    mediaPlayer.start();
                }
                //监听器
                initPlay();
                // On the very first press the visualizer does not exist yet, and the prepared
                // listener enables it instead.
                if (mVisualizer != null) {
                    mVisualizer.setEnabled(true);
                }
            } else {
                _binding.btnStart.setBackgroundResource(R.drawable.real_record2);
                if (mediaPlayer != null) {
                    // Pausing leaves the progress timer running, so its ticks keep showing the
                    // paused position.
                    playState = 1;
                    mediaPlayer.pause();
                    // The visualizer exists only once the player is prepared.
                    if (mVisualizer != null) {
                        mVisualizer.setEnabled(false);
                    }
                }
            }
        });
        _binding.modifyTile.setOnClickListener(view -> {
            modifyTitle();
        });

        // Copying needs existing text, a login and VIP status, checked in that order. The copied
        // text comes from the bean, not from the edit box.
        _binding.copy.setOnClickListener(view -> {//复制全文
            if (Tool.isOkStr(fileLibraryBean.getText())) {
                if (UserManager.getInstance().isLogin()) {
                    if (UserManager.getInstance().isVip()) {
                        ToolsUtil.copyClipboard(fileLibraryBean.getText(), this);
                        if (promptDialog != null) {
                            promptDialog.showInfoDelay("已复制到剪切板", 2000);
                        }
                    } else {
                        DataManager.ShowNormalDialog(this, "该功能仅限VIP用户使用,是否成为VIP？", "取消", "开通VIP", isConfirm -> {
                            if (isConfirm) {
                                startActivity(new Intent(this, ActivityBuyVip.class));
                            }
                        });
                    }
                } else {
                    UserManager.getInstance().wantLogin(this);
                }
            }
        });

        _binding.seekBack.setOnClickListener(v -> {
            seek(true);
        });

        _binding.seekTo.setOnClickListener(v -> {
            seek(false);
        });

        // Only the copy and translate icons follow the edit box. Typed edits are not written to
        // fileLibraryBean, so copy and the translate gate still see the stored text.
        _binding.etShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Tool.isOkStr(editable.toString())) {
                    //翻译和复制按钮可用
                    refreshHaveText();
                } else {
                    //不可用
                    _binding.copy.setBackgroundResource(R.drawable.show_pic_2);
                    _binding.trans.setBackgroundResource(R.drawable.show_pic_3);
                }
            }
        });

        _binding.noText.setOnClickListener(v -> {//转文字
            SeverVoiceToText();
        });

        // Playback is paused before leaving. The bean goes to the split screen as JSON, and this
        // activity finishes, which releases the player in onDestroy.
        _binding.cut.setOnClickListener(v -> {//分割
            if (isPlaying) {
                isPlaying = !isPlaying;
                playState = 1;
                mediaPlayer.pause();
                if (mVisualizer != null) {
                    mVisualizer.setEnabled(false);
                }
            }
            Intent intent = new Intent(this, ActivitySplit.class);
            intent.putExtra("data", new Gson().toJson(fileLibraryBean));
            startActivity(intent);
            finish();
        });

        // A stored translation is simply shown. Otherwise a login and stored text are needed
        // before the language dialog opens.
        _binding.trans.setOnClickListener(v -> {//翻译
            if (Tool.isOkStr(fileLibraryBean.getTranslate())) {
                _binding.transView.setVisibility(View.VISIBLE);
            } else {
                if (UserManager.getInstance().isLogin()) {
                    if (Tool.isOkStr(fileLibraryBean.getText())) {
                        showTransDialog();
                    }
                } else {
                    UserManager.getInstance().wantLogin(this);
                }

            }
        });

        _binding.setSpeed.setOnClickListener(v -> {//倍速
            setSpeedDialog();
        });

        _binding.close.setOnClickListener(v -> {
            _binding.transView.setVisibility(View.GONE);
        });

        _binding.share.setOnClickListener(v -> {
            ShareManager.showShareDialog(this, fileLibraryBean, promptDialog);
        });

        _binding.voiceType.setOnClickListener(view -> {
        });


    }

    /**
     * A new dialog is built on each open, seeded with the current speed.
     */
    private void setSpeedDialog() {
        BottomSheetDialog _dlg = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        voiceSpeedDialog = new VoiceSpeedDialog(this, speed);
        voiceSpeedDialog.set_dlg(_dlg);
        voiceSpeedDialog.setCallBack(newSpeed -> {
            //回调,设置新的播放速度
            speed = newSpeed;
            // The new speed is always stored, but it is applied at once only while playing.
            // Otherwise resume or setMediaPlayer applies it, and the label shows it as, for
            // example, "1.5X".
            if (playState == 0) {
                PlaybackParams pp = mediaPlayer.getPlaybackParams();
                pp.setSpeed(newSpeed);
                mediaPlayer.setPlaybackParams(pp);
            }
            _binding.speed.setText(newSpeed + "X");
        });
        _dlg.setContentView(voiceSpeedDialog);
        _dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        _dlg.setCancelable(true);
        _dlg.setCanceledOnTouchOutside(true);
        _dlg.show();

        //处理一下背景
        try {
            ((ViewGroup) (voiceSpeedDialog.getParent())).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Jumps 10 s back or forward, clamped to the track: from 4000 ms back gives -6000, so it seeks
     * to 0, and from 55000 ms forward in a 60000 ms track gives 65000, so it seeks to the end.
     * Nothing happens unless the track is playing.
     */
    private void seek(boolean bPre) {
        if (playState == 0) {
            int curTime = mediaPlayer.getCurrentPosition();
            if (isPlaying) {
                if (bPre) {
                    curTime -= 10000;
                    if (curTime > 0) {
                        mediaPlayer.seekTo(curTime);
                    } else {
                        mediaPlayer.seekTo(0);
                    }

                } else {
                    int endTime = mediaPlayer.getDuration();
                    curTime += 10000;
                    if (endTime > curTime) {
                        mediaPlayer.seekTo(curTime);
                    } else {
                        mediaPlayer.seekTo(mediaPlayer.getDuration());
                    }
                }
            }
        }
    }

    /**
     * Picking a language closes the sheet. Non-VIP users go straight to the purchase screen
     * without translating.
     */
    private void showTransDialog() {
        BottomSheetDialog _dlg = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        fileTransDialog = new FileTransDialog(this);
        fileTransDialog.setDialog(_dlg);
        fileTransDialog.setCallBack(bEn -> {
            _dlg.dismiss();
            if (UserManager.getInstance().isVip()) {
                if (bEn) {//英语
                    TextTrans(true);
                } else {//中文
                    TextTrans(false);
                }
            } else {
                startActivity(new Intent(ShowFileActivity.this, ActivityBuyVip.class));
            }
        });
        _dlg.setContentView(fileTransDialog);
        _dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        _dlg.setCancelable(true);
        _dlg.setCanceledOnTouchOutside(true);
        _dlg.show();

        try {
            ((ViewGroup) (fileTransDialog.getParent())).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Translates the edit box content, not the stored text, with the source language set to
     * "auto". The target is the code DataManager gives for "中文", replaced by "en" when isEn is
     * true.
     */
    private void TextTrans(boolean isEn) {
        //百度翻译
        String content = _binding.etShow.getText().toString();
        // Text made only of whitespace is refused with a warning.
        if (Tool.isOkStr(content.replaceAll("\\s*", ""))) {
            promptDialog.showLoading("正在翻译", false);
            String transType = DataManager.getVoiceEnginCode("中文", 3, this);
            if (isEn) {
                transType = "en";//翻译英文
            }
            // All whitespace is stripped before sending, so "hello world\nagain" is sent as
            // "helloworldagain".
            content = content.replaceAll("\\s*", "");
            baiduApi.transText(content, "auto", transType, response -> {
                promptDialog.dismiss();
                if (Tool.isOkStr(response)) {
                    _binding.transView.setVisibility(View.VISIBLE);
                    TransBean transBean = new Gson().fromJson(response, TransBean.class);
                    // Only the first translation result is shown and saved. An error reply carries
                    // no result list.
                    if (transBean.getTrans_result() != null && Tool.isOkStr(transBean.getTrans_result().get(0).getDst())) {
                        _binding.transText.setText(transBean.getTrans_result().get(0).getDst());
                        fileLibraryBean.setTranslate(transBean.getTrans_result().get(0).getDst());
                        new DbHelper(ShowFileActivity.this).fileDepotModifyFile(fileLibraryBean);
                    }
                }
            }, ShowFileActivity.this);
        } else {
            promptDialog.showWarn("请输入需要翻译的文本");
        }
    }

    /**
     * Shows the text box, hides the "to text" entry and switches the copy and translate icons to
     * their enabled images.
     */
    private void refreshHaveText() {
        _binding.etShow.setVisibility(View.VISIBLE);
        _binding.noText.setVisibility(View.GONE);
        //可用
        _binding.copy.setBackgroundResource(R.drawable.show_pic_9);
        _binding.trans.setBackgroundResource(R.drawable.show_pic_1);
    }

    /**
     * Ticks run on the Timer thread after a 1 s delay and then every 1 s. The position is read
     * there, and the views are updated through runOnUiThread.
     */
    private void initPlay() {
        // A resume schedules a new timer, so the one from the previous play is cancelled first.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks are skipped until a player exists and its prepared listener has enabled
                // the progress bar.
                if (playerEnd || mediaPlayer == null || !_binding.progressBar.isEnabled()) {
                    return;
                }
                if (mediaPlayer != null) {
                    ShowFileActivity.this.isDestroyed();
                }
                // If a player call throws, for example because onDestroy released the player
                // meanwhile, the tick just ends.
                try {
                    long position = mediaPlayer.getCurrentPosition();
                    ShowFileActivity.this.runOnUiThread(() -> {
                        if (mediaPlayer != null) {
                            // The position in ms is shown in whole seconds, so 65400 ms becomes 65
                            // for secToTime.
                            _binding.curTime.setText(ToolsUtil.secToTime(mediaPlayer.getCurrentPosition() / 1000));
                            _binding.curTime2.setText(ToolsUtil.secToTime(mediaPlayer.getCurrentPosition() / 1000));
                            if (position > 0 && !seekBarTouch) {
                                _binding.progressBar.setProgress((int) position);
                            }
                        }
                    });
                } catch (Exception e) {
                    return;
                }
            }
        }, 1000, 1000);

    }

    /**
     * Playback, timers, pending handler messages, the visualizer and transcription polling are all
     * torn down. An exception in any step is swallowed, and it skips the steps after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            _binding.audioWave.stopView();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (promptDialog != null) {
                promptDialog = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (handler != null) {
                // Stops any queued status query from checkVoiceToText.
                handler.removeCallbacksAndMessages(null);
            }

            if(mVisualizer!=null){
                mVisualizer.release();
                mVisualizer = null;
            }
            // Stops both the transcription poll and its remaining-time display.
            deleteCheckTimer();
        } catch (Exception e) {
        }
    }

    /**
     * Can be called from any thread, because the work is posted to the UI thread. The cancel view
     * shows only while the bean marks a transcription as running.
     */
    protected void showLoadingText(String tip) {
        runOnUiThread(() -> {
            // the loading views are not always created
            if (dlgTip != null) {
                dlgTip.setText(tip);
            }
            if (dlgBtOut != null) {
                if (fileLibraryBean.isFileTransIsRunning()) {
                    dlgBtOut.setVisibility(View.VISIBLE);
                } else {
                    dlgBtOut.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Created in initView and nulled in onDestroy, so later callbacks check it before use.
     */
    private PromptDialog promptDialog;

    protected void hideLoadingText() {
        runOnUiThread(() -> {
        });
    }

    /**
     * 修改文件名
     */
    private void modifyTitle() {
        EidtTitleDialog titleDialog = new EidtTitleDialog(this);
        titleDialog.setTitle(ScanManager.getFileNameNoEx(ScanManager.getLastName(fileLibraryBean.getName())));
        titleDialog.setBtnSureClick(newTitle -> {
            String oldName = fileLibraryBean.getName();
            // The bean's name is replaced with whatever path FixFileName returns, and an unchanged
            // path means the rename did not happen.
            fileLibraryBean.setName(Tools.FixFileName(fileLibraryBean.getName(), newTitle));
            // FixFileName keeps the old path when the name is taken or the rename fails.
            if (oldName.equals(fileLibraryBean.getName())) {
                Tool.Tip("文件已存在，请重新命名", this);
                return;
            }
            DbHelper dbHelper = new DbHelper(this);
            // The title is refreshed only when the database update reports success.
            if (dbHelper.fileDepotModifyFile(fileLibraryBean)) {
                _binding.title.setText(ScanManager.getFileNameNoEx(ScanManager.getLastName(fileLibraryBean.getName())));
                _binding.title.setSelected(true);
                Tool.Tip("修改成功", this);
            }
        });
        titleDialog.show();
    }

    /**
     * Non-VIP users get the upgrade prompt. VIP users go on to aiVoiceFile.
     */
    private void SeverVoiceToText() {
        if (!UserManager.getInstance().isVip()) {
            DataManager.ShowNormalDialog(this, "该功能仅限vip用户使用,是否成为vip？", "取消", "开通VIP", isConfirm -> {
                if (isConfirm) {
                    startActivity(new Intent(this, ActivityBuyVip.class));
                }
            });
        } else {
            aiVoiceFile();
        }
    }

    /**
     * 文件URL路径转文字
     *
     * @param url
     */
    private void UrlToText(String url) {
        if (promptDialog != null) {
            promptDialog.showLoading("正在创建转写任务", false);
        }
        String format = Tools.GetFileEx(fileLibraryBean.getName());
        baiduApi.voiceToTextCreate(url, format, 80001, 16000, response -> {
            BaiduFileToTextBean bean = new Gson().fromJson(response, BaiduFileToTextBean.class);
            //获取taskId进行结果查询
            if (Tool.isOkStr(bean.getTask_id())) {
                checkVoiceToText(bean.getTask_id());
            }
        }, ShowFileActivity.this);
    }

    private void checkVoiceToText(String taskId) {
        // Each call replaces handler. Message 1 triggers one status query; "Running" queues
        // another, "Success" delivers the first result string, and any other status stops polling.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    baiduApi.voiceToTextCheck(taskId, response -> {
                        if (promptDialog != null) {
                            promptDialog.showLoading("正在查询转写结果", false);
                        }
                        BaiduCheckVoiceToTextBean bean = new Gson().fromJson(response, BaiduCheckVoiceToTextBean.class);
                        if (bean.getTasks_info().get(0).getTask_status().equals("Running")) {
                            //转写中，再次查询
                            handler.sendEmptyMessage(1);
                        } else if (bean.getTasks_info().get(0).getTask_status().equals("Success")) {
                            toTextSuccessUi(bean.getTasks_info().get(0).getTask_result().getResult().get(0), true);
                        }

                    }, ShowFileActivity.this);
                }
            }
        };
        handler.sendEmptyMessage(1);
    }

    /**
     * Runs on the UI thread. Clearing the running flag stops initView from resuming polling on the
     * next open. Setting the text fires the watcher, which enables copy and translate.
     */
    private void toTextSuccessUi(String originText, boolean saveToDB) {
        runOnUiThread(() -> {
            fileLibraryBean.setText(originText);
            fileLibraryBean.setFileTransIsRunning(0);
            _binding.etShow.setText(originText);
            _binding.noText.setVisibility(View.GONE);
            if (saveToDB) {
                //结束他的转圈
                hideLoadingText();
                DbHelper dbHelper = new DbHelper(this);
                dbHelper.fileDepotModifyFile(fileLibraryBean);
            }
        });
    }

    /**
     * Starts an EndTimeShow countdown when a callback is given. It then polls CheckTrans every 5 s
     * after a 2 s delay until a reply has error 0.
     */
    public void checkTransDone(MircroVoiceFile.IOnGetMsgEx callBack, final String taskId, long startTime, float speed, int totalLen) {
        if (callBack != null) {
            _endTimeShow = new EndTimeShow(startTime, speed, totalLen);
            _endTimeShow.start(callBack);
        }

        _timerCheckDone = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                NetManager.getInstance().create(Net.Req.class).CheckTrans(taskId).enqueue(new NetManager.CallbackEx<AliMp3QueryRep>() {
                    @Override
                    public void onOk(Call<AliMp3QueryRep> call, Response<AliMp3QueryRep> response) {
                        AliMp3QueryRep rep = response.body();
                        // Error 0 means finished: polling stops, the sentence texts are joined
                        // with no separator (for example "Hi." and " Bye." give "Hi. Bye."), and
                        // the temporary file named in the reply's msg is deleted. Other replies
                        // and failures just wait for the next tick.
                        if (rep.getError() == 0) {
                            deleteCheckTimer();
                            // With a null callback no countdown runs and no text is delivered, but
                            // polling and deletion still happen.
                            if (callBack != null) {
                                String ret = "";
                                if (rep.getObj() != null && rep.getObj().getResult() != null && rep.getObj().getResult().getSentences() != null) {
                                    for (int i = 0; i < rep.getObj().getResult().getSentences().size(); i++) {
                                        ret += rep.getObj().getResult().getSentences().get(i).getText();
                                    }
                                }

                                callBack.onGet(ret, true);
                            }

                            //删除临时文件
                            AlibabaCenter.delFile(MyApplication.getContext(), rep.getMsg());
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        };

        _timerCheckDone.schedule(task, 2000, 5000);
    }

    /**
     * Countdown owned by checkTransDone and stopped by deleteCheckTimer.
     */
    protected EndTimeShow _endTimeShow;

    /**
     * Status-poll timer owned by checkTransDone and cancelled by deleteCheckTimer.
     */
    protected Timer _timerCheckDone;

    /**
     * Can be called repeatedly, because each member is nulled after it is stopped and later calls
     * then skip it.
     */
    protected void deleteCheckTimer() {
        if (_endTimeShow != null) {
            _endTimeShow.stop();
            _endTimeShow = null;
        }

        if (_timerCheckDone != null) {
            _timerCheckDone.cancel();
            _timerCheckDone = null;
        }
    }

    /**
     * Runs on a worker thread because format conversion and the size check touch the file. Results
     * come back through _callback.
     */
    private void aiVoiceFile() {
        _list.clear();
        new Thread(() -> {
            String voicePath = fileLibraryBean.getName();
            String mp3Path = fileLibraryBean.getName();

            // The check is on the lowercased last name, so "a.MP3" skips conversion, and any other
            // file is converted into the cache directory.
            if (!Tools.getLastName(voicePath).toLowerCase().contains(".mp3")) {
                showLoadingText("格式转换中...");
                mp3Path = Tools.GetCacheDir(this) + Tools.changeName(Tools.getLastName(voicePath), ".mp3");
                Tools.ConverAudio(voicePath, mp3Path);
                showLoadingText("格式转换完成...");
            }

            long length = 0;
            try {
                File mp3File = new File(mp3Path);
                if (mp3File.exists()) {
                    InputStream stream = new FileInputStream(mp3File);
                    length = stream.available();
                }

                // Integer division turns bytes into whole MB, so 512.9 MB counts as 512 and
                // passes, while 513 MB is refused. A missing file leaves 0 and passes.
                length /= 1024 * 1024;
            } catch (Exception e) {

            }

            if (length > 512) {
                runOnUiThread(() -> {
                    Tool.Tip("文件转写最大不能超过512MB", this);
                });
                return;
            }

            // The transcription engine code comes from the file's language, and the user id, MP3
            // path and length in seconds go to mp3Trans.
            String voiceEn = DataManager.getVoiceEnginCode(fileLibraryBean.getLanguage(), 2, this);
            AlibabaCenter.mp3Trans(this, UserManager.getInstance().getUserInfo().getUid(), voiceEn, mp3Path, fileLibraryBean.getLen(), _callback);
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the purchase screen updates the "to text"
        // area.
        if (UserManager.getInstance().isVip()) {
            _binding.noTextImage.setVisibility(View.GONE);
            _binding.noTextView.setVisibility(View.VISIBLE);
        } else {
            _binding.noTextImage.setVisibility(View.VISIBLE);
            _binding.noTextView.setVisibility(View.GONE);
        }
    }
}
