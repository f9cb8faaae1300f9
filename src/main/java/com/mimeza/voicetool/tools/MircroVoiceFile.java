package com.mimeza.voicetool.tools;

/**
 * File transcription: the callbacks a transcription job reports through.
 */
public class MircroVoiceFile {

    public interface IOnGetMsgEx {
        /**
         * 进度文字
         */
        void onStateMsg(String msg);

        /**
         * 结果: the text when bOk is true
         */
        void onGet(Object obj, boolean bOk);

        /**
         * 转写任务已创建: start time (ms), speed, audio length (s) and the task id to poll
         */
        void onTransCreatOk(long startTime, float speed, int len, String taskId);
    }
}
