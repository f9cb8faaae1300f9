/*
 * Records microphone audio to an MP3 in the app cache, with a live waveform and a seconds label,
 * then hands the file to MainActivity. The record button works on two flags: mIsRecord means a
 * recording exists, and isRunning means it is advancing. The first press asks for storage and
 * microphone permission and calls resolveRecord. Later presses toggle pause through resolvePause,
 * and leaving the screen calls resolveStopRecord. A main-looper handler counts seconds while
 * isRunning holds, Save copies the cache file into the files directory, and resolveError deletes
 * the partial file and resets both flags.
 */
package com.mimeza.voicetool.toolBox.tool1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ActivitySmarterRecorderBinding;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ToolsUtil;
import com.czt.mp3recorder.MP3Recorder;
import com.shuyu.waveview.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Timer;

public class ActivitySmarterRecorder extends FastActivity {

    /**
     * 录音文件路径
     */
    String filePath;
    /**
     * Only cancelled and cleared in onDestroy; nothing in this class schedules it.
     */
    Timer timer;
    Handler handler;
    protected ActivitySmarterRecorderBinding _binding;
    /**
     * 是否正在录音
     */
    boolean mIsRecord = false;
    /**
     * Created anew by each resolveRecord; resolvePause touches it only when mIsRecord is true,
     * which is set only after start succeeded on it.
     */
    MP3Recorder mRecorder;
    private int clickTime = 0;
    Long recordTime;
    /**
     * Both start at 0. At each pause recordTime adds the current time minus startTime in
     * milliseconds, so a run from 1000 to 4000 adds 3000; startTime is set again on every start or
     * resume.
     */
    Long startTime = recordTime = 0L;


    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_smarter_recorder);
        // Keeps the display awake so a long recording is not cut off by the screen sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Seconds shown in playText; resolveRecord resets it to 0, while a resume keeps counting from
     * where the pause left it.
     */
    int time = 0;
    private boolean isRunning = false;

    @Override
    protected void refresh() {
        // A timestamp in the name gives each visit its own cache file instead of overwriting an
        // earlier one.
        filePath = Tools.GetCacheDir(this) + "录音文件" + new Date().getTime() + ".mp3";
        initClick();
        // Message 1 is a one-second tick. It re-posts itself only while isRunning is true, and a
        // start or resume drops a pending tick before posting its own, so one chain runs. The
        // first tick runs without delay, so the label shows 1 second right after starting.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (isRunning) {
                            time++;
                            _binding.playText.setText(ToolsUtil.secToTime(time));
                            this.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                }
            }
        };
    }


    private void initClick() {
        _binding.btBack.setOnClickListener(v -> {
            finish();
        });
        _binding.record.setOnClickListener(v -> {
            if (isRunning) {
                // The length of the run that ends now is added before resolvePause toggles the
                // recorder into pause.
                recordTime += System.currentTimeMillis() - startTime;
                resolvePause();
                _binding.record.setBackgroundResource(R.drawable.real_record1);
                // Save is shown only between runs and hidden again on resume.
                _binding.save.setVisibility(View.VISIBLE);
                isRunning = false;
            } else {
                _binding.record.setBackgroundResource(R.drawable.playing_big);
                _binding.save.setVisibility(View.GONE);
                clickTime++;
                startTime = System.currentTimeMillis();
                // A press creates the recorder, after permissions are granted, unless a recording
                // is under way; then presses only toggle pause.
                if (mIsRecord) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                    resolvePause();
                    isRunning = true;
                } else {
                    // Request code 2. startTime is taken again inside the callback so time spent
                    // on the permission prompt is not counted.
                    Tool.getPermission(this, 2, () -> {
                        startTime = System.currentTimeMillis();
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                        resolveRecord();
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                }
            }
        });
        _binding.save.setOnClickListener(v -> {
            // The destination uses Tools.GetFileName of the cache path plus .mp3 in the files
            // directory; if that file already exists, the press does nothing.
            String l_path = Tools.GetFileDir(this) + Tools.GetFileName(filePath) + ".mp3";
            File f = new File(l_path);
            if (!f.exists()) {
                boolean copied = Tools.copyFile(filePath, f.getAbsolutePath());
                if (copied) {
                    // Only a successful copy moves on: MainActivity receives the saved path, tab
                    // 1, the current GlobalConst.language and an empty TXT, and this screen
                    // closes.
                    Intent i = new Intent(ActivitySmarterRecorder.this, MainActivity.class);
                    i.putExtra("path", l_path);
                    i.putExtra("tab", 1);
                    i.putExtra("language", GlobalConst.language);
                    i.putExtra("TXT", "");
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends the recording and shows it paused, ready to save. mIsRecord
        // becomes false, so a later record press starts a new recording.
        if (mIsRecord) {
            resolveStopRecord();
            isRunning = false;
            _binding.record.setBackgroundResource(R.drawable.real_record1);
            _binding.save.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始录音
     */
    private void resolveRecord() {
        // Set before start so the tick queued by the caller keeps going; resolveError clears it
        // again if starting fails.
        isRunning = true;
        time = 0;
        // One dip in pixels, rounded: at density 3 this is 3, so a 1080-pixel-wide screen gives
        // perDataSize 360, one waveform entry per dip of width.
        int px = dip2px(this, 1);
        if (!Tool.isOkStr(filePath)) {
            filePath = Tools.GetCacheDir(this) + "录音文件" + new Date().getTime() + ".mp3";
        }
        mRecorder = new MP3Recorder(new File(filePath));
        int perDataSize = getScreenWidth(this) / px;
        // The recorder and the wave view share the view's list, sized by perDataSize.
        mRecorder.setDataList(_binding.audioWave.getRecList(), perDataSize);
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 22 is handled; it shows the no-microphone toast and discards the
                // recording through resolveError.
                if (msg.what == 22) {
                    Toast.makeText(ActivitySmarterRecorder.this, "没有麦克风权限", Toast.LENGTH_SHORT).show();
                    resolveError();
                }
            }
        });
        try {
            mRecorder.start();
            _binding.audioWave.startView();//绘制

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "录音出现异常", Toast.LENGTH_SHORT).show();
            resolveError();
            return;
        }

        // Set only after start succeeded, so resolvePause and onPause never act on a recorder that
        // failed to start.
        mIsRecord = true;
    }

    /**
     * 停止录音
     */
    private void resolveStopRecord() {
        try {
            if (mRecorder != null && mRecorder.isRecording()) {
                // Pause is cleared before stop, so a recording ended while paused is stopped the
                // same way as a running one.
                mRecorder.setPause(false);
                mRecorder.stop();
                _binding.audioWave.stopView();//停止绘制
            }
            // After a normal stop this marks that no recording exists, so the next record press
            // builds a new recorder and file.
            mIsRecord = false;
        } catch (Exception e) {

        }
    }

    private void resolveError() {
        // The partial file is deleted and filePath blanked, so resolveRecord builds a fresh
        // timestamped path when Tool.isOkStr rejects it.
        FileUtils.deleteFile(filePath);
        filePath = "";
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
            _binding.audioWave.stopView();//停止绘制
        }
        // Nothing is recorded any more, so the counter stops and the next press starts anew.
        isRunning = false;
        mIsRecord = false;
        _binding.record.setBackgroundResource(R.drawable.real_record1);
    }

    /**
     * 录音暂停
     */
    private void resolvePause() {
        if (!mIsRecord) {
            return;
        }
        // The wave view is given the same pause state as the recorder so drawing and capture stay
        // in step.
        if (mRecorder.isPause()) {
            _binding.audioWave.setPause(false);
            mRecorder.setPause(false);
        } else {
            _binding.audioWave.setPause(true);
            mRecorder.setPause(true);
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // widthPixels of the default display; resolveRecord divides it by one dip to get
        // perDataSize.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 1 dip at density 2.75 gives 3.25, so 3.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            // A null token removes every pending message, including a queued tick, so no tick
            // updates the binding after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
