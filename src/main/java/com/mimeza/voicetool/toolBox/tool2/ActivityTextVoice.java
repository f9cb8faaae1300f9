/*
 * Collects a conversion request on one screen and carries it through an asynchronous chain.
 * refresh wires the controls and may prefill text, speaker and music from a JSON template extra.
 * The speaker and ready-made text come back from other screens through onActivityResult, while the
 * music, volume and speed dialogs write straight into fields. convert checks the input and submits
 * the task on a worker thread. queryResult polls the task through the main-thread handler, and
 * saveVoice downloads and optionally mixes the audio on another worker before going back to the UI
 * thread, while onDestroy drops any pending poll.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.aliyun.AliApi;
import com.mimeza.voicetool.bean.AliTextToVoiceBean;
import com.mimeza.voicetool.bean.MaterailDetailBean;
import com.mimeza.voicetool.bean.TtsAlilBean;
import com.mimeza.voicetool.databinding.ActivityTextVoiceBinding;
import com.mimeza.voicetool.homePage.ChoseTemplateAdapter;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.TextToVoiceDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Text to speech: text, speaker, background music, volume and speed, then the Aliyun task, its
 * audio file and SuccessVoiceActivity.
 */
public class ActivityTextVoice extends FastActivity {

    /**
     * Result code of ActivitySellText.
     */
    public static final int RESULT_CODE = 2;

    /**
     * Request codes tell the two picker screens apart in onActivityResult. REQ_SELL_TEXT and
     * RESULT_CODE are both 2, but one is matched against requestCode and the other against
     * resultCode.
     */
    protected static final int REQ_HOST = 1;
    protected static final int REQ_SELL_TEXT = 2;

    protected ActivityTextVoiceBinding _binding;
    private PromptDialog promptDialog;
    /**
     * Created on the main thread, so the delayed polls in queryResult run there; onDestroy clears
     * it.
     */
    private Handler handler = new Handler();

    /**
     * Empty until setHost runs, and convert refuses to start while it is empty.
     */
    private String voiceCode = "";
    /**
     * Volume 50 and speed 0 seed TextToVoiceDialog the first time it opens and go into the request
     * unchanged unless the user moves them.
     */
    private int volume = 50;
    private int speed = 0;
    /**
     * Replaced as a whole by the music dialog's delegate; saveVoice takes its own reference, so a
     * later replacement does not change a conversion already running.
     */
    private DialogChoseBgSetting.UseMp3SettingInfo mp3Info = new DialogChoseBgSetting.UseMp3SettingInfo();
    /**
     * Server address of the template's music, fetched to mp3Info.mp3Path at conversion.
     */
    private String bgUrl = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_text_voice);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void refresh() {
        _binding.btBack.setOnClickListener(v -> finish());

        _binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts every char, spaces and line breaks included.
                _binding.textCount.setText(s.length() + "字");
            }
        });

        // A template from the home page fills text, speaker and music.
        String tempInfo = getIntent().getStringExtra("tempInfo");
        // Prefill runs only when the extra is a usable string; the extra is parsed as
        // ChoseTemplateAdapter.Info JSON.
        if (Tool.isOkStr(tempInfo)) {
            ChoseTemplateAdapter.Info info = new Gson().fromJson(tempInfo, ChoseTemplateAdapter.Info.class);
            // Html.fromHtml followed by toString keeps only the text, so template markup never
            // reaches the editor or the request.
            _binding.editText.setText(Html.fromHtml(Tool.getOkStr(info.content)).toString());
            setHost(info.nickName, info.voiceCode);
            if (Tool.isOkStr(info.bgUrl)) {
                bgUrl = ConfigManager.getInstance().getFullUrl(info.bgUrl);
                mp3Info.bUseMp3 = true;
                mp3Info.mp3Name = info.bg;
                // Only the local path is worked out here; the file itself is fetched in saveVoice
                // if it is not already on disk.
                mp3Info.mp3Path = Tools.getBgMp3SavePath(bgUrl, this);
                _binding.btBgMusic.setText(info.bg);
            }
        }

        _binding.hostNode.setOnClickListener(v -> startActivityForResult(new Intent(this, ActivityChoseHost.class), REQ_HOST));
        _binding.btSellText.setOnClickListener(v -> startActivityForResult(new Intent(this, ActivitySellText.class), REQ_SELL_TEXT));
        _binding.btBgMusic.setOnClickListener(v -> showBgMusicDialog());
        _binding.btVoiceSpeed.setOnClickListener(v -> showVoiceSpeedDialog());
        _binding.btConvert.setOnClickListener(v -> convert());
    }

    private void setHost(String name, String code) {
        voiceCode = code;
        _binding.hostName.setText(name);
        // The speaker's picture comes from the assets under head/<code>.png, so each code needs a
        // matching image there.
        DataManager.getInstance().setAssetImg(_binding.hostHead, "head/" + code + ".png", this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The speaker screen answers with the literal result code 1 and hostName/hostCode extras;
        // any other result, such as a plain back press, changes nothing.
        if (requestCode == REQ_HOST && resultCode == 1 && data != null) {
            setHost(data.getStringExtra("hostName"), data.getStringExtra("hostCode"));
        } else if (requestCode == REQ_SELL_TEXT && resultCode == RESULT_CODE && data != null) {
            // The chosen text arrives as JSON under dataText and is stripped of markup the same
            // way as template content.
            MaterailDetailBean.DataBean.ListBean bean = new Gson().fromJson(data.getStringExtra("dataText"), MaterailDetailBean.DataBean.ListBean.class);
            _binding.editText.setText(Html.fromHtml(Tool.getOkStr(bean.getContent())).toString());
        }
    }

    private void showBgMusicDialog() {
        BottomSheetDialog _dlg = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        DialogChoseBgSetting dialog = new DialogChoseBgSetting(this);
        dialog.setDialog(_dlg);
        dialog.setInfo(mp3Info);
        dialog.setDelegate(info -> {
            // The dialog hands back an info object that replaces the current one; the button shows
            // its name when music is on and the default label otherwise.
            mp3Info = info;
            _binding.btBgMusic.setText(info.bUseMp3 ? info.mp3Name : "背景音乐");
        });
        showSheet(_dlg, dialog);
    }

    private void showVoiceSpeedDialog() {
        BottomSheetDialog _dlg = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        TextToVoiceDialog dialog = new TextToVoiceDialog(this);
        dialog.setDialog(_dlg);
        dialog.setProgress(volume, speed);
        dialog.setCallBack((progress1, progress2) -> {
            // The first value is the volume and the second the speed, matching the order given to
            // setProgress.
            volume = progress1;
            speed = progress2;
        });
        showSheet(_dlg, dialog);
    }

    private void showSheet(BottomSheetDialog _dlg, ViewGroup content) {
        _dlg.setContentView(content);
        // The translucent status flag is set on the sheet's window before show.
        _dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        _dlg.setCancelable(true);
        _dlg.setCanceledOnTouchOutside(true);
        _dlg.show();

        //处理一下背景
        try {
            ((ViewGroup) (content.getParent())).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            // Clearing the background of the sheet container that holds the content is cosmetic,
            // so a failure is only logged and the sheet stays open.
            e.printStackTrace();
        }
    }

    private void convert() {
        String text = _binding.editText.getText().toString();
        // Text made only of whitespace is rejected, but the untrimmed text is what gets sent.
        if (!Tool.isOkStr(text.trim())) {
            tip("请输入要转换的文字");
            return;
        }
        if (!Tool.isOkStr(voiceCode)) {
            tip("请选择主播");
            return;
        }
        TtsAlilBean.PayloadBean.TtsRequestBean requestBean = new TtsAlilBean.PayloadBean.TtsRequestBean();
        requestBean.setText(text);
        requestBean.setVoice(voiceCode);
        requestBean.setVolume(volume);
        // The dialog's speed -50..50 spread over the service's speech_rate -500..500.
        requestBean.setSpeech_rate(speed * 10);
        // The loading prompt gets false; it stays up until onConvertFail or a successful saveVoice
        // dismisses it.
        promptDialog.showLoading("正在转换", false);
        // TextToVoice waits for the token, so it runs off the main thread. Users without VIP get
        // the trial cut.
        new Thread(() -> AliApi.TextToVoice(requestBean, !UserManager.getInstance().isVip(), new Callback<AliTextToVoiceBean>() {
            @Override
            public void onResponse(Call<AliTextToVoiceBean> call, Response<AliTextToVoiceBean> response) {
                AliTextToVoiceBean bean = response.body();
                // A null body, any error_code other than 20000000, or missing data counts as
                // failure; only the task id and request id go on to polling.
                if (bean != null && bean.getError_code() == 20000000 && bean.getData() != null) {
                    queryResult(requestBean, bean.getData().getTask_id(), bean.getRequest_id());
                } else {
                    onConvertFail();
                }
            }

            @Override
            public void onFailure(Call<AliTextToVoiceBean> call, Throwable t) {
                onConvertFail();
            }
        })).start();
    }

    /**
     * Asks for the task until it is done; a running task is asked again two seconds later.
     */
    private void queryResult(TtsAlilBean.PayloadBean.TtsRequestBean requestBean, String taskId, String requestId) {
        AliApi.TextToVoiceResult(this, taskId, requestId, new AliApi.CallBack() {
            @Override
            public void onSuccess(AliTextToVoiceBean bean) {
                // onSuccess carries the finished task's audio address, which saveVoice downloads.
                saveVoice(requestBean, bean.getData().getAudio_address());
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    // A task that is not ready is asked again 2000 ms later. The chain only stops
                    // on success, on error, or when the activity is finishing.
                    handler.postDelayed(() -> queryResult(requestBean, taskId, requestId), 2000);
                }
            }

            @Override
            public void onError(AliTextToVoiceBean bean) {
                onConvertFail();
            }
        });
    }

    /**
     * Downloads the audio, mixes in the background music when it is on, and opens the result.
     */
    private void saveVoice(TtsAlilBean.PayloadBean.TtsRequestBean requestBean, String audioUrl) {
        // This snapshot keeps the music settings fixed for the whole background run.
        DialogChoseBgSetting.UseMp3SettingInfo info = mp3Info;
        new Thread(() -> {
            // A millisecond timestamp keeps each output name distinct, e.g. a conversion at time
            // 1700000000123 yields a name ending in 1700000000123.mp3.
            String name = "文字转语音" + new Date().getTime() + ".mp3";
            String path = Tools.GetFileDir(this) + name;
            // With music, the plain voice waits in the cache and the mix lands in the library.
            String voicePath = info.bUseMp3 ? Tools.GetCacheDir(this) + name : path;
            // Without music the voice is downloaded straight to the final path; with music it goes
            // to the cache and the mix writes path.
            boolean ok = download(audioUrl, voicePath);
            if (ok && info.bUseMp3) {
                // An existing music file is reused; only a missing one is fetched from bgUrl.
                ok = Tools.isExistFile(info.mp3Path) || download(bgUrl, info.mp3Path);
                // Music for delay1 seconds, then the voice (whole seconds, rounded up), then
                // delay2 seconds of music.
                ok = ok && Tools.AddBgMp3(voicePath, info.mp3Path, path, info.mp3Volume, info.delay2, info.delay1, ToolsUtil.GetFileMP3Time(voicePath) + 1) == 0;
            }
            // The lambda below needs an effectively final copy of ok.
            final boolean bOk = ok;
            // Dialogs and startActivity must run on the UI thread.
            runOnUiThread(() -> {
                if (bOk) {
                    promptDialog.dismiss();
                    Intent intent = new Intent(this, SuccessVoiceActivity.class);
                    // SuccessVoiceActivity receives the request as JSON and the local path of the
                    // final mp3.
                    intent.putExtra("data", new Gson().toJson(requestBean));
                    intent.putExtra("url", path);
                    startActivity(intent);
                } else {
                    onConvertFail();
                }
            });
        }).start();
    }

    /**
     * Blocking call through execute(), so it is only used from worker threads. It returns false
     * for a non-2xx status or any exception.
     */
    private boolean download(String url, String path) {
        try {
            okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute();
            boolean ok = response.isSuccessful();
            if (ok) {
                // The body is written only after a successful status, so a failed response leaves
                // no file.
                Tools.writeBytesToFile(response.body().byteStream(), new File(path));
            }
            response.close();
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void onConvertFail() {
        promptDialog.dismiss();
        // The loading prompt is closed first, then the failure message shows for 2000 ms.
        promptDialog.showInfoDelay("转换失败", 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed poll, so queryResult is not started again after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
