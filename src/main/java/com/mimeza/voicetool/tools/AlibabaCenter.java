package com.mimeza.voicetool.tools;

import android.app.Activity;
import android.content.Context;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.bean.AliMp3CreateRep;
import com.mimeza.voicetool.bean.UploadMp3Bean;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 阿里云录音文件转写, through the backend: the mp3 is uploaded (SendVoiceFile), then the backend
 * creates the transcription task (CreateTrans), which CheckTrans polls later.
 */
public class AlibabaCenter {

    /**
     * Uploads mp3Path and creates its task. CreateTrans gets the form fields uid, fileName (the
     * uploaded file's name), language (the engine's language code) and len (seconds); its reply's
     * msg is the task id. Progress goes to onStateMsg, the task to onTransCreatOk, a failure to
     * onGet(reason, false).
     */
    public static void mp3Trans(Activity ctx, int uid, String voiceEngineCode, String mp3Path, int len, MircroVoiceFile.IOnGetMsgEx callback) {
        callback.onStateMsg("正在上传音频...");
        Net.sendVoiceFile(mp3Path, new NetManager.CallbackEx<UploadMp3Bean>() {
            @Override
            public void onOk(Call<UploadMp3Bean> call, Response<UploadMp3Bean> response) {
                callback.onStateMsg("正在创建转写任务...");
                Map<String, Object> map = new HashMap<>();
                map.put("uid", uid);
                map.put("fileName", new File(mp3Path).getName());
                map.put("language", voiceEngineCode);
                map.put("len", len);
                NetManager.getInstance().create(Net.Req.class).CreateTrans(map).enqueue(new NetManager.CallbackEx<AliMp3CreateRep>() {
                    @Override
                    public void onOk(Call<AliMp3CreateRep> call, Response<AliMp3CreateRep> response) {
                        AliMp3CreateRep rep = response.body();
                        if (rep.getError() == 0) {
                            callback.onTransCreatOk(System.currentTimeMillis(), 1f, len, rep.getMsg());
                        } else {
                            callback.onStateMsg(rep.getMsg());
                            callback.onGet(rep.getMsg(), false);
                        }
                    }

                    @Override
                    public void onFailed() {
                        callback.onStateMsg("创建转写任务失败");
                        callback.onGet("创建转写任务失败", false);
                    }
                });
            }

            @Override
            public void onFailed() {
                callback.onStateMsg("音频上传失败");
                callback.onGet("音频上传失败", false);
            }
        }, "" + uid);
    }

    /**
     * Deletes the temporary mp3 that was made for the upload: fileName (CheckTrans's msg) in the
     * cache folder.
     */
    public static void delFile(Context context, String fileName) {
        if (Tool.isOkStr(fileName)) {
            new File(Tools.GetCacheDir(context) + fileName).delete();
        }
    }
}
