// Replaces com.czt.mp3recorder.MP3Recorder (GSYRecordWave's recorder), with the members that
// ActivitySmarterRecorder calls. It records 16-bit mono sound from android.media.AudioRecord into
// a PCM file beside the mp3 and has the machine's ffmpeg encode that file into the mp3 whenever
// recording pauses or stops, so the mp3 holds everything recorded so far at those moments (the
// app saves a recording while it is paused). Wave points go into the list given to setDataList.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class MP3Recorder {

    /** Message what sent to the error handler when the microphone cannot be used. */
    private static final int ERROR_TYPE = 22;
    private static final int SAMPLE_RATE = 44100;
    /** One wave point, the loudest sample, for every 1/50 s of sound. */
    private static final int WAVE_STEP = SAMPLE_RATE / 50;

    private final File mRecordFile;
    private final File mPcmFile;
    private final Object mLock = new Object();
    private AudioRecord mAudioRecord;
    private OutputStream mPcmOut;
    private Thread mThread;
    private ArrayList<Short> mDataList;
    private int mMaxSize;
    private Handler mErrorHandler;
    private volatile boolean mIsRecording = false;
    private volatile boolean mPause = false;
    private volatile boolean mError = false;

    public MP3Recorder(File recordFile) {
        mRecordFile = recordFile;
        mPcmFile = new File(recordFile.getAbsolutePath() + ".pcm");
    }

    /** The wave points are appended to dataList, which keeps at most maxSize of the latest. */
    public void setDataList(ArrayList<Short> dataList, int maxSize) {
        mDataList = dataList;
        mMaxSize = maxSize;
    }

    public void setErrorHandler(Handler errorHandler) {
        mErrorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (mIsRecording) {
            return;
        }
        mPcmOut = new BufferedOutputStream(new FileOutputStream(mPcmFile));
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.release();
            mPcmOut.close();
            mPcmFile.delete();
            sendError();
            return;
        }
        mAudioRecord.startRecording();
        mError = false;
        mPause = false;
        mIsRecording = true;
        final short[] buffer = new short[bufferSize / 2];
        mThread = new Thread(() -> record(buffer));
        mThread.start();
    }

    private void record(short[] buffer) {
        long startNanos = System.nanoTime();
        long samplesRead = 0;
        byte[] bytes = new byte[buffer.length * 2];
        short peak = 0;
        int stepCount = 0;
        while (mIsRecording) {
            int n = mAudioRecord.read(buffer, 0, buffer.length);
            if (n < 0) {
                mError = true;
                sendError();
                return;
            }
            samplesRead += n;
            synchronized (mLock) {
                if (!mPause) {
                    for (int i = 0; i < n; i++) {
                        bytes[i * 2] = (byte) buffer[i];
                        bytes[i * 2 + 1] = (byte) (buffer[i] >> 8);
                        if (Math.abs(buffer[i]) > Math.abs(peak)) {
                            peak = buffer[i];
                        }
                        if (++stepCount == WAVE_STEP) {
                            addWavePoint(peak);
                            peak = 0;
                            stepCount = 0;
                        }
                    }
                    try {
                        mPcmOut.write(bytes, 0, n * 2);
                    } catch (IOException e) {
                        mError = true;
                        sendError();
                        return;
                    }
                }
            }
            // A device's read waits for the sound; a source that answers at once (the host's)
            // is held to the clock here, so a second of recording is a second of sound.
            long aheadMs = samplesRead * 1000 / SAMPLE_RATE - (System.nanoTime() - startNanos) / 1000000;
            if (aheadMs > 0) {
                try {
                    Thread.sleep(aheadMs);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void addWavePoint(short value) {
        if (mDataList == null) {
            return;
        }
        synchronized (mDataList) {
            mDataList.add(value);
            while (mMaxSize > 0 && mDataList.size() > mMaxSize) {
                mDataList.remove(0);
            }
        }
    }

    private void sendError() {
        if (mErrorHandler != null) {
            mErrorHandler.sendEmptyMessage(ERROR_TYPE);
        }
    }

    /** Ends the recording and leaves the whole of it in the mp3 file. */
    public void stop() {
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        try {
            mThread.join();
        } catch (InterruptedException ignored) {
        }
        mAudioRecord.stop();
        mAudioRecord.release();
        synchronized (mLock) {
            if (!mError) {
                encode();
            }
            try {
                mPcmOut.close();
            } catch (IOException ignored) {
            }
            mPcmFile.delete();
            mPause = false;
        }
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    public boolean isPause() {
        return mPause;
    }

    /** While paused the sound is read and dropped; pausing brings the mp3 up to date. */
    public void setPause(boolean pause) {
        synchronized (mLock) {
            boolean encode = pause && !mPause && mIsRecording && !mError;
            mPause = pause;
            if (encode) {
                encode();
            }
        }
    }

    /** Encodes the PCM recorded so far into the mp3 file. Call with mLock held. */
    private void encode() {
        try {
            mPcmOut.flush();
        } catch (IOException e) {
            return;
        }
        FFmpeg.execute(String.format("-y -f s16le -ar %d -ac 1 -i \"%s\" -c:a libmp3lame -f mp3 \"%s\"",
                SAMPLE_RATE, mPcmFile.getAbsolutePath(), mRecordFile.getAbsolutePath()));
    }
}
