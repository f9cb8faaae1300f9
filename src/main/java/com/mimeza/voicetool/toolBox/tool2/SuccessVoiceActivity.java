/*
 * Shows a finished text-to-speech result and lets the user preview and save it. The launching
 * intent supplies the request as JSON and the audio file path. The play button drives the shared
 * MediaPlayerManager singleton, while refreshPro polls the player once a second through the
 * handler to update the progress bar and to stop non-VIP playback at 30 seconds. Saving reports
 * the text length to the server to update the user's remaining count. It then transcodes if
 * needed, copies the audio on a worker thread and returns to MainActivity with the path.
 * Confirming exit, or destroying the screen, releases the shared player.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.CommonRetBean;
import com.mimeza.voicetool.bean.TtsAlilBean;
import com.mimeza.voicetool.bean.UserCountReq;
import com.mimeza.voicetool.databinding.ActivitySuccessVoiceBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class SuccessVoiceActivity extends FastActivity {

    protected ActivitySuccessVoiceBinding _binding;
    PromptDialog promptDialog;

    /**
     * Replaced in initView by the request decoded from the "data" extra; save reads its text and
     * format.
     */
    private TtsAlilBean.PayloadBean.TtsRequestBean ttsRequestBean = new TtsAlilBean.PayloadBean.TtsRequestBean();
    /**
     * Path of the audio to preview and save; save may swap in the transcoded file's path, so later
     * reads see the new file.
     */
    private String url = "";

    /**
     * True while playback is wanted. The click handler toggles it, while the completion callback
     * and the 30-second limit clear it, and the polling loop stops once it is false.
     */
    private boolean isPlay = false;
    String[] permissions = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};


    /**
     * Created on the main thread, so handleMessage runs there. The worker in refreshPro sends
     * message 1 after a one-second sleep, which turns refreshPro into a repeating poll for as long
     * as isPlay stays true.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //刷新播放进度
                if (isPlay) {
                    refreshPro();
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_success_voice);
        Intent intent = getIntent();
        // The "data" extra must hold valid JSON for this request, since the next lines dereference
        // the decoded object.
        ttsRequestBean = new Gson().fromJson(intent.getStringExtra("data"), TtsAlilBean.PayloadBean.TtsRequestBean.class);
        url = intent.getStringExtra("url");
        // The original text is shown only when Tool.isOkStr accepts it; otherwise the layout's own
        // text remains.
        if (Tool.isOkStr(ttsRequestBean.getOldText())) {
            _binding.showTV.setText(ttsRequestBean.getOldText());
        }
    }

    @Override
    protected void refresh() {
        _binding.btBack.setOnClickListener(v -> {
            // Leaving discards the unsaved audio, so the user must confirm; only on confirm is the
            // shared player released and the screen closed.
            DataManager.ShowNormalDialog(SuccessVoiceActivity.this, "音频未保存，您确定要退出吗？", "取消", "确定", isOK -> {
                if (isOK) {
                    MediaPlayerManager.getInstance().release();
                    finish();
                }
            });
        });

        //音频播放
        _binding.openMusic.setOnClickListener(v -> {
            // Each tap flips the state, so odd taps start playback and even taps stop it.
            isPlay = !isPlay;
            if (isPlay) {
                _binding.openMusic.setBackgroundResource(R.drawable.music_playing);
                // When the callback reports true, the idle icon is restored and isPlay reset, so
                // the next tap plays again.
                MediaPlayerManager.getInstance().setMediaPlayer(url, isOK -> {
                    if (isOK) {
                        _binding.openMusic.setBackgroundResource(R.drawable.cz_file6);
                        isPlay = false;
                    }
                }, 1f, 0);
                // Starts the once-a-second progress poll for this playback.
                refreshPro();
            } else {
                _binding.openMusic.setBackgroundResource(R.drawable.cz_file6);
                MediaPlayerManager.getInstance().stop();
            }

        });

        //保存文件
        _binding.start.setOnClickListener(v -> {
            // VIPs and users with a positive point balance save at once. Everyone else gets a
            // dialog: a true answer opens the VIP purchase screen, and any other answer saves
            // anyway.
            if (UserManager.getInstance().isVip()) {
                save();
            } else {
                if (UserManager.getInstance().getUserInfo().getPoint() > 0) {
                    save();
                } else {
                    DataManager.ShowNormalDialog(SuccessVoiceActivity.this, "您尚未开通会员，每次转换仅30字（30次试用机会）。" +
                            "开通会员即可转换全部文字！", "直接保存", "开通会员", i -> {
                        if (i) {
                            startActivity(new Intent(SuccessVoiceActivity.this, ActivityBuyVip.class));
                        } else {
                            save();
                        }
                    });
                }
            }
        });
    }

    /**
     * The usage report and the file work run independently; copying and leaving the screen do not
     * wait for the server's answer.
     */
    private void save() {
        //保存到本地音乐
        UserCountReq req = new UserCountReq();
        // The report carries the full text length, type 3, locale zh-CN and the user id.
        req.setLen(ttsRequestBean.getText().length());
        req.setLocale("zh-CN");
        req.setUid(UserManager.getInstance().getUserInfo().getUid());
        req.setType(3);
        NetManager.getInstance().create(Net.Req.class).UseCount(ToolsUtil.java2Map(req)).enqueue(new NetManager.CallbackEx<CommonRetBean>() {
            @Override
            public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean bean = response.body();
                if (bean != null) {
                    // The returned count becomes the stored point balance that the save button
                    // checks next time. For example, count 5 shows "剩余转换次数:5" and stores 5, while
                    // 0 is stored without a toast.
                    if (bean.getCount() > 0) {
                        tip(String.format("剩余转换次数:%d", bean.getCount()));
                    }
                    UserManager.getInstance().getUserInfo().setPoint(bean.getCount());
                    UserManager.getInstance().saveUserInfo(SuccessVoiceActivity.this);
                }
            }

            @Override
            public void onFailed() {

            }
        });

        if (ttsRequestBean != null) {
            // The destination is derived from the original url before any transcoding, with all
            // spaces removed.
            String oldPath = Tools.GetSolePath(SuccessVoiceActivity.this, url, null).replaceAll(" ", "");
            // Transcoding and the copy run off the main thread; MainActivity is opened back on it.
            new Thread(() -> {
                // For a format such as "WAV", the new file is the value Tools.GetholePathEX
                // returns for url plus ".wav". Only a result of 0 switches url to it; otherwise
                // the original file is copied.
                if (!ttsRequestBean.getFormat().equals("mp3")) {
                    //格式转换
                    String newPath = Tools.GetholePathEX(url) + "." + ttsRequestBean.getFormat().toLowerCase();
                    int result = Tools.ConverAudio(url, newPath);
                    if (result == 0) {
                        //转码成功，替换原来的路径
                        url = newPath;
                    }
                }
                // MainActivity opens only when the copy succeeds; a failed copy leaves this screen
                // open with no message.
                boolean copied = Tools.copyFile(url, oldPath);
                if (copied) {
                    runOnUiThread(() -> {
                        Intent intent = new Intent(SuccessVoiceActivity.this, MainActivity.class);
                        intent.putExtra("path", url);
                        intent.putExtra("tab", 1);
                        intent.putExtra("language", GlobalConst.language);
                        intent.putExtra("TXT", ttsRequestBean.getText());
                        startActivity(intent);
                        finish();
                    });
                }
            }).start();
        }
    }


    /**
     * 刷新进度条
     */
    private void refreshPro() {
        // Returns without polling when no player exists, for example before any playback has
        // started.
        if (MediaPlayerManager.getInstance().getMediaPlayer() == null)
            return;
        new Thread(() -> {
            // These reads and updates run on the main thread. Progress and max both use the
            // player's milliseconds, and the time label shows the duration in whole seconds.
            runOnUiThread(() -> {
                _binding.progressBar.setProgress(MediaPlayerManager.getInstance().getMediaPlayer().getCurrentPosition());
                _binding.progressBar.setMax(MediaPlayerManager.getInstance().getMediaPlayer().getDuration());
                _binding.time.setText(ToolsUtil.secToTime(MediaPlayerManager.getInstance().getMediaPlayer().getDuration() / 1000));
                // Non-VIP playback stops at 30 s: a position of 30500 ms gives 30 and stops, while
                // 29999 ms gives 29 and continues. A true answer in the dialog opens the VIP
                // purchase screen.
                if (MediaPlayerManager.getInstance().getMediaPlayer().getCurrentPosition() / 1000 >= 30 && !UserManager.getInstance().isVip()) {
                    _binding.openMusic.setBackgroundResource(R.drawable.cz_file6);
                    MediaPlayerManager.getInstance().stop();
                    isPlay = false;

                    if (promptDialog == null) {
                        promptDialog = new PromptDialog(SuccessVoiceActivity.this);
                    }
                    //开通会员
                    if (!UserManager.getInstance().isVip())
                        DataManager.ShowNormalDialog(SuccessVoiceActivity.this, "普通用户只能试听30S，开通会员可享受全部特权！", "知道了", "开通VIP", i -> {
                            if (i) {
                                startActivity(new Intent(SuccessVoiceActivity.this, ActivityBuyVip.class));
                            }
                        });
                }
            });
            // This check runs on the worker right after posting, not after the UI update has
            // finished.
            if (MediaPlayerManager.getInstance().getMediaPlayer() == null || !Tool.isOkStr("" + MediaPlayerManager.getInstance().getMediaPlayer().getCurrentPosition()))
                return;
            if (isPlay) {
                // At or past the end no further tick is scheduled. Otherwise the worker sleeps a
                // second and asks the handler for the next refresh.
                if (MediaPlayerManager.getInstance().getMediaPlayer().getCurrentPosition() >= MediaPlayerManager.getInstance().getMediaPlayer().getDuration()) {
                    handler.sendEmptyMessage(2);
                } else {
                    try {
                        Thread.sleep(1000L);
                        handler.sendEmptyMessage(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    @Override
    public void onBackPressed() {
        // Same confirmation as the on-screen back button.
        DataManager.ShowNormalDialog(SuccessVoiceActivity.this, "音频未保存，您确定要退出吗？", "取消", "确定", isOK -> {
            if (isOK) {
                MediaPlayerManager.getInstance().release();
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player even when the screen closes without the dialog, such as when
        // the system finishes the activity.
        MediaPlayerManager.getInstance().release();
    }
}
