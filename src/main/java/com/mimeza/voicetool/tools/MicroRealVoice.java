/*
 * Records 16 kHz mono 16-bit PCM from the microphone and feeds it both to a continuous speech
 * recognizer through a push stream and to a PCM file. Partial text, finished sentences, raw
 * samples and the final joined text go to an IRealVoice delegate. start() wires the recognizer
 * events and, once continuous recognition has started, launches a thread that reads the recorder
 * while mRecordState is RECORD_STATE_ING. stop() stops recognition, hands over the collected text
 * when that completes, stops the recorder and ends the read loop; close() or destory() release the
 * recorder.
 */
package com.mimeza.voicetool.tools;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.base.MyApplication;
import com.mimeza.voicetool.manager.GlobalConst;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MicroRealVoice {
    /**
     * Also used in start to size the read buffer, so both must match the recorder format.
     */
    private static final int SAMPLE_RATE = 16000;//设置采样率
    private AudioRecord recorder;//录音器

    private PushAudioInputStream pushStream = null;
    private SpeechConfig config = null;
    private SpeechRecognizer recognizer = null;

    /**
     * Receives the result of a Future once setOnTaskCompletedListener has waited for it on the
     * pool.
     */
    private interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }

    /**
     * One pool for the whole class; each pending Future keeps one pool thread blocked in get until
     * it completes.
     */
    protected static ExecutorService s_executorService;
    /**
     * If still empty when recording begins, it is replaced by a file in the app's files directory.
     */
    protected String pcmFile;

    static {
        s_executorService = Executors.newCachedThreadPool();
    }

    protected int RECORD_STATE_READY = 0;
    protected int RECORD_STATE_ING = 1;
    protected int RECORD_STATE_END = 2;
    /**
     * Volatile because the read thread polls it while stop() writes it from another thread.
     */
    protected volatile int mRecordState = RECORD_STATE_READY;

    /**
     * Finished sentences, cleared on each start and joined by getText.
     */
    protected ArrayList<String> recognizedContent = new ArrayList<>();
    protected IRealVoice _call = null;
    /**
     * Reset on start and after each recognized event, so the gap before a sentence is measured
     * from the end of the previous one.
     */
    protected long _lastSpeechTime = 0;
    protected String _addStr = "";
    /**
     * Makes the line-break check run once per sentence, on its first partial result.
     */
    protected boolean _isFirstCheck = true;

    public interface IRealVoice {

        void onSendData(short[] data,int len);
        void onRecognized(String txt);
        void onRecognizing(String txt);
        void onRecognizeText(String txt);
    }

    public MicroRealVoice(){
        initMicrophone();
        // If this throws, config stays null and start() later fails inside its own try, only
        // logging.
        try {
            config = SpeechConfig.fromSubscription("YOUR_SPEECH_SUBSCRIPTION_KEY", "chinaeast2");
        }catch (Exception exp){

        }
    }

    public void setDelegate(IRealVoice call){
        _call = call;
    }

    //距上次识别结束超过指定秒数时，下一句前加上换行字符
    protected void checkLastSpeechAddStr() {
        long now = System.currentTimeMillis();
        long off = now - _lastSpeechTime;
        long seconds = off / 1000;
        if(seconds > GlobalConst.RE_LINE_SECONDS){
            _addStr = GlobalConst.RE_LINE_STR;
        }
    }

    public void start(String language,String pcmPath){
        pcmFile=pcmPath;
        try{
            config.setSpeechRecognitionLanguage(language);

            pushStream = AudioInputStream.createPushStream();
            AudioConfig audioInput = AudioConfig.fromStreamInput(pushStream);
            recognizer = new SpeechRecognizer(config, audioInput);
            // Without this reset the first sentence's gap would be measured from an old timestamp.
            _lastSpeechTime = System.currentTimeMillis();
            recognizedContent.clear();
            // Samples wait in the recorder until the read thread starts after recognition has
            // started.
            recorder.startRecording();
            mRecordState = RECORD_STATE_ING;

            recognizer.recognizing.addEventListener((s, recoEventArgs) -> {
                // Partial results arrive repeatedly per sentence; only the first decides the
                // prefix so it stays the same for the whole sentence.
                if(_isFirstCheck){
                    checkLastSpeechAddStr();
                    _isFirstCheck = false;
                }
                System.out.println("RECOGNIZING: Text=" + recoEventArgs.getResult().getText());
                IRealVoice call = _call;
                if(call != null) {
                    call.onRecognizing(_addStr + recoEventArgs.getResult().getText());
                }
            });

            recognizer.recognized.addEventListener((s, recognitionEventArgs) -> {
                if (recognitionEventArgs.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    System.out.println("RECOGNIZED: Text=" + recognitionEventArgs.getResult().getText());
                    String info = _addStr + recognitionEventArgs.getResult().getText();
                    // Empty only when both the prefix and the text are empty.
                    if(!info.isEmpty()){
                        recognizedContent.add(info);
                        IRealVoice call = _call;
                        if(call != null){
                            call.onRecognized(info);
                        }
                    }
                }
                else if (recognitionEventArgs.getResult().getReason() == ResultReason.NoMatch) {
                    System.out.println("NOMATCH: Speech could not be recognized.");
                }
                // Runs for matches and no-matches alike, so a no-match also restarts the gap timer
                // and clears the prefix.
                _lastSpeechTime = System.currentTimeMillis();
                _addStr = "";
                _isFirstCheck = true;
            });

            recognizer.canceled.addEventListener((s, cancellationEventArgs) -> {
                System.out.println("CANCELED: Reason=" + cancellationEventArgs.getReason());
                if (cancellationEventArgs.getReason() == CancellationReason.Error) {
                    System.out.println("CANCELED: ErrorCode=" + cancellationEventArgs.getErrorCode());
                    System.out.println("CANCELED: ErrorDetails=" + cancellationEventArgs.getErrorDetails());
                    System.out.println("CANCELED: Did you update the subscription info?");
                }
            });

            recognizer.sessionStarted.addEventListener((s, sessionEventArgs) -> {
                System.out.println("SESSION STARTED: " + "    Session started event.");
            });

            recognizer.sessionStopped.addEventListener((s, sessionEventArgs) -> {
                System.out.println("SESSION STOPPED: " + "   Session stopped event.");
            });

            // The read loop starts only after the start Future completes; a new thread is used so
            // the pool thread is not held by the loop.
            setOnTaskCompletedListener(recognizer.startContinuousRecognitionAsync(), result -> {
                new Thread(()->{
                    // Each read returns at most this many bytes.
                    int bufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);
                    byte[] audioData = new byte[bufferSizeInBytes];
                    FileOutputStream out = null;
                    try{
                        if(!Tool.isOkStr(pcmFile)){
                            String path=MyApplication.getContext().getFilesDir().getAbsolutePath() + File.separatorChar + "66.pcm";
                            pcmFile=path;
                        }
                        out = new FileOutputStream(pcmFile);
                        // Ends once stop() sets RECORD_STATE_END; a read already in progress still
                        // finishes.
                        while(mRecordState == RECORD_STATE_ING){
                            int readSize = recorder.read(audioData,0,bufferSizeInBytes);
                            if(readSize > 0){
                                short[] samples = null;
                                // Only the bytes read this time go on; the rest of the buffer is
                                // left from earlier reads.
                                pushStream.write(Arrays.copyOf(audioData, readSize));
                                out.write(audioData, 0, readSize);
                                // Two bytes per 16-bit sample in the machine's byte order, e.g.
                                // 1280 bytes read give 640 samples.
                                if(!Tools.isBigEnd()){
                                    samples = Tools.byteArray2ShortArrayLittle(audioData, readSize/2);
                                }
                                else{
                                    samples = Tools.byteArray2ShortArrayBig(audioData, readSize/2);
                                }
                                IRealVoice call = _call;
                                if(call != null){
                                    call.onSendData(samples, samples.length);
                                }
                            }
                        }
                    }catch (Exception exp){
                        Log.e("MicroRealVoice: record", "" + exp.getMessage());
                    }finally {
                        // Closing the push stream ends the recognizer's audio input; it runs on
                        // every exit from the loop, including errors.
                        pushStream.close();
                        try {
                            if(out != null){
                                out.close();
                            }
                        }catch (Exception exp){}
                    }
                }).start();
            });
        }
        catch(Exception ex){
            Log.e("Exception", ex.getMessage());
        }
    }

    public String getText(){
        // Sentences are joined with no separator; only their prefixes carry line breaks.
        return TextUtils.join("", recognizedContent);
    }

    public void stop(){
        try{
            // The text is handed over only after recognition has stopped, so the last sentence is
            // included. The recognizer is closed and cleared there.
            // Kept here, as close() may clear the field before the stop completes.
            final SpeechRecognizer stopping = recognizer;
            setOnTaskCompletedListener(stopping.stopContinuousRecognitionAsync(),
                    result -> {
                        IRealVoice call = _call;
                        if(call != null) {
                            call.onRecognizeText(getText());
                        }
                        stopping.close();
                        recognizer = null;
                    });
            // The recorder stops right after the stop request is queued, without waiting for
            // recognition to end.
            if(recorder != null){
                recorder.stop();
            }
        }catch (Exception exp){
            Log.e("MicroRealVoice: stop", exp.getMessage());
        }
        // Set even when an exception was logged, so the read loop always gets to finish.
        mRecordState = RECORD_STATE_END;
    }

    public void close(){
        try {
            // The recognizer is only dropped here; closing it is left to the stop callback, which
            // holds its own reference.
            if(recorder != null) {
                recorder.release();
                recorder = null;
            }
            if(recognizer != null){
                recognizer = null;
            }
        }catch (Exception exp){}
    }

    private void initMicrophone(){
        // Same rate, encoding and channel as the buffer size computed in start.
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
        recorder = new AudioRecord.Builder().setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                .setAudioFormat(audioFormat).build();

    }

    /**
     * Releases only the recorder; the recognizer and config are left as they are.
     */
    public void destory(){
        if(recorder!=null){
            recorder.release();
            recorder=null;
        }
    }

    /**
     * An exception from get or the listener ends up in the Future returned by submit, which is
     * discarded, so on failure the listener simply does not run.
     */
    private <T> void setOnTaskCompletedListener(final Future<T> future, OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = future.get();
            listener.onCompleted(result);
            return null;
        });
    }
}
